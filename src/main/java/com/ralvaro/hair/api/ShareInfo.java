/*
 * Parcelable url and content pair for sharing. The Parcel constructor reads fields in the order
 * writeToParcel writes them, url then content, so the two orders must stay matched.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfo implements Parcelable {
	private String content;
	private String url;
	
	/**
	 * The no-arg constructor sets both fields to "". A null parcel passed to the Parcel
	 * constructor leaves both null.
	 */
	public ShareInfo() {
		url = "";
		content = "";
	}
	
	public ShareInfo(Parcel p) {
		if (p != null) {
			url = p.readString();
			content = p.readString();
		}
	}
	
	public ShareInfo(String url, String content) {
		this.url = url;
		this.content = content;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	@Override
	public String toString() {
		return "ShareInfo [url=" + url + ", content="
				+ content + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			dest.writeString(url);
			dest.writeString(content);
		}
	}

	public static final Parcelable.Creator<ShareInfo> CREATOR = new ShareInfoCreator();
	
	
}
