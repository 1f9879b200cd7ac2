package com.ralvaro.hair.model.event;

/**
 * A stage of refreshing an order's state, e.g. after a payment came back.
 */
public class OrderChangeEvent {

	public enum Status {
		REFRESH_BEGIN, REFRESH_END_SUCC, REFRESH_END_FAIL
	}

	private final Status status;

	public OrderChangeEvent(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}
}
