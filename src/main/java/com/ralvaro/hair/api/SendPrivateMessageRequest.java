/*
 * Builds the form for a private message to sendPrivateMessage.do, which requires login; each
 * annotated field becomes one form parameter. The Builder starts from the recipient. setMessage
 * adds the text, and setPics adds the picture and turns the ispic flag on.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Sends a private message to the user toUID: a text, or a picture as the picID the upload gave
 * it.
 */
@ApiPath(value = "sendPrivateMessage.do")
@LoginRequired(value = true)
public class SendPrivateMessageRequest extends ApiRequest {

	@RequestParam(value = "toUID")
	long toUID = 0;

	@OptionalParam(value = "message")
	String message;

	/**
	 * This flag is always sent and stays false unless setPics ran.
	 */
	@RequestParam(value = "ispic")
	boolean isPic = false;

	@OptionalParam(value = "pics")
	String pics;

	public static class Builder {
		private SendPrivateMessageRequest request = null;

		public Builder(long toUID) {
			request = new SendPrivateMessageRequest();
			request.toUID = toUID;
		}

		public Builder setMessage(String message) {
			request.message = message;
			return this;
		}

		/**
		 * Any call, even with null, marks the message as a picture.
		 */
		public Builder setPics(String pics) {
			request.pics = pics;
			request.isPic = true;
			return this;
		}

		public SendPrivateMessageRequest create() {
			return request;
		}
	}
}
