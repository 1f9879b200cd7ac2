/*
 * Gives each shipping state an int code through getStatus(): NOT_SHIPPED is 0 and SHIPPED is 1.
 */
package com.ralvaro.hair.api;

public enum OrderBean$ShippingStatus {
	NOT_SHIPPED(0), SHIPPED(1);

	private int status;

	private OrderBean$ShippingStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
