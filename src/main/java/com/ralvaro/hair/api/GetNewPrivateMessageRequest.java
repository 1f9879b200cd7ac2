/*
 * Describes a getNewPrivateMessage.do call that is marked as needing login. It carries the other
 * user's id, toUID, and an optional messageId.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getNewPrivateMessage.do")
@LoginRequired(value = true)
public class GetNewPrivateMessageRequest extends ApiRequest {

	@RequestParam(value = "toUID")
	long toUID = 0;

	@OptionalParam(value = "messageId")
	long messageId = 0;

	public static class Builder {
		private GetNewPrivateMessageRequest request = null;

		/**
		 * The single Builder constructor sets both values at once. Passing 0 for messageId leaves
		 * it at its field default.
		 */
		public Builder(long toUID, long messageId) {
			request = new GetNewPrivateMessageRequest();
			request.toUID = toUID;
			request.messageId = messageId;
		}

		public GetNewPrivateMessageRequest create() {
			return request;
		}
	}
}
