package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Sends a product review (a rating and its text) to addProductReview.do, and login is required.
 * pics, the uploaded photos' ids joined, is left out when there are none.
 */
@ApiPath(path = "addProductReview.do")
@LoginRequired(required = true)
public class PublishReviewRequest extends ApiRequest {

	@RequestParam(name = "productId")
	long productId = 0;

	@RequestParam(name = "rating")
	int rating = 0;

	@RequestParam(name = "content")
	String content = "";

	@OptionalParam(name = "pics")
	String pics;

	public static class Builder {

		private PublishReviewRequest request = new PublishReviewRequest();

		public Builder(long productId, int rating, String content) {
			request.productId = productId;
			request.rating = rating;
			request.content = content;
		}

		public Builder setPics(String pics) {
			request.pics = pics;
			return this;
		}

		public PublishReviewRequest create() {
			return request;
		}
	}
}
