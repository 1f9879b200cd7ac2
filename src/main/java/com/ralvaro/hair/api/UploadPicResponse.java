/*
 * Holds an upload reply: an integer error value and the list of PicResponse entries, reached
 * through plain getters and setters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class UploadPicResponse {

	private int error;
	private List<PicResponse> pics;
	
	public int getError() {
		return error;
	}

	public List<PicResponse> getPics() {
		return pics;
	}
	
	public void setError(int error) {
		this.error = error;
	}
	
	public void setPics(List<PicResponse> pics) {
		this.pics = pics;
	}
}
