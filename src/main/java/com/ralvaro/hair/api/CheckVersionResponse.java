package com.ralvaro.hair.api;

/**
 * Reply of checkVersion.do. type 0 needs no update, 1 offers one and 2 forces one; content is the
 * text shown in the update dialog and updateUrl the apk to fetch.
 */
public class CheckVersionResponse extends CommonResponse {

	private int type;

	private String version;

	private String updateUrl;

	public int getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
}
