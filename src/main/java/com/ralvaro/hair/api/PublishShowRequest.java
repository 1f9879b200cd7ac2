package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Posts a try-on show: the style tried on, the text and the id of the uploaded picture.
 */
@ApiPath(value = "addTryOnPost.do")
@LoginRequired(value = true)
public class PublishShowRequest extends ApiRequest {

	@RequestParam(name = "styleId")
	long styleId = 0;

	@RequestParam(name = "content")
	String content = "";

	@RequestParam(name = "pics")
	long picId = 0;

	public static class Builder {
		private PublishShowRequest request = null;

		public Builder(long styleId, String content, long picId) {
			request = new PublishShowRequest();
			request.styleId = styleId;
			request.content = content;
			request.picId = picId;
		}

		public PublishShowRequest create() {
			return request;
		}
	}
}
