/*
 * Parcelable pair of a text snippet and a ThreadResponse, so it can be passed between Android
 * components. Fields are written and read back in the same order, content then thread.
 */
package com.ralvaro.hair.api;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendThreadResponse implements Parcelable {
	private String content = "";
	private ThreadResponse thread;
	
	public RecommendThreadResponse() {
	}
	
	/**
	 * Used through CREATOR. With a null parcel the fields keep their defaults: content "" and
	 * thread null.
	 */
	public RecommendThreadResponse(Parcel p) {
		if (p != null) {
			content = p.readString();
			thread = p.readParcelable(ThreadResponse.class.getClassLoader());
		}
	}
	
	public String getContent() {
		return this.content;
	}
	
	public ThreadResponse getThread() {
		return this.thread;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setThread(ThreadResponse thread) {
		this.thread = thread;
	}

	@Override
	public int describeContents() {
		return 0;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if(dest != null){
			// Null content is written as "", so the read side always gets a string.
			dest.writeString(content == null ? "" : content);
			dest.writeParcelable(this.thread, flags);
		}

	}


	public static final Parcelable.Creator<RecommendThreadResponse> CREATOR = new RecommendThreadResponseCreator();
}
