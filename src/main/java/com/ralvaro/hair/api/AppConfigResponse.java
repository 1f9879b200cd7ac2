/*
 * Holds app settings: an asset server address, an HTTP service address and a retry count for
 * failed requests. It does not extend CommonResponse, and toString prints all three fields.
 */
package com.ralvaro.hair.api;

public class AppConfigResponse {

	private String assetServerAddress;

	private String httpServiceAddress;

	/**
	 * Primitive int, so it reads 0 when never set, never null.
	 */
	private int failRequestRetryNum;

	public String getAssetServerAddress() {
		return assetServerAddress;
	}

	public int getFailRequestRetryNum() {
		return failRequestRetryNum;
	}

	public String getHttpServiceAddress() {
		return httpServiceAddress;
	}

	public void setAssetServerAddress(String assetServerAddress) {
		this.assetServerAddress = assetServerAddress;
	}

	public void setFailRequestRetryNum(int failRequestRetryNum) {
		this.failRequestRetryNum = failRequestRetryNum;
	}

	public void setHttpServiceAddress(String httpServiceAddress) {
		this.httpServiceAddress = httpServiceAddress;
	}

	@Override
	public String toString() {
		return "AppConfigResponse [assetServerAddress=" + assetServerAddress
				+ ", httpServiceAddress=" + httpServiceAddress
				+ ", failRequestRetryNum=" + failRequestRetryNum + "]";
	}

	
}
