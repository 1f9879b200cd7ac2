/*
 * Holds an error code and three long timestamps: one for special topics, one for hair styles and
 * one for video topics. All four values are 0 until their setters are called.
 */
package com.ralvaro.hair.api;

public class GetAppContentStatusResponse {
	/**
	 * These fields are package-private, so same-package code can read them without the getters.
	 */
	int error = 0;
	long lastSpeTopicTime = 0;
	long lastHairStyleTime = 0;
	long lastVideoTopicTime = 0;

	public int getError() {
		return error;
	}

	public long getLastHairStyleTime() {
		return lastHairStyleTime;
	}

	public long getLastSpeTopicTime() {
		return lastSpeTopicTime;
	}

	public long getLastVideoTopicTime() {
		return lastVideoTopicTime;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setLastHairStyleTime(long lastHairStyleTime) {
		this.lastHairStyleTime = lastHairStyleTime;
	}

	public void setLastSpeTopicTime(long lastSpeTopicTime) {
		this.lastSpeTopicTime = lastSpeTopicTime;
	}

	public void setLastVideoTopicTime(long lastVideoTopicTime) {
		this.lastVideoTopicTime = lastVideoTopicTime;
	}

}
