/*
 * Builds the answer.do request that posts an answer to a question. questionId, content and a pics
 * string are set once by the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 回答，content长度500
 *
 */
@ApiPath(path = "answer.do")
@Cacheable
public class AnswerRequest extends ApiRequest {

	/**
	 * Upper limit on content length. Neither the Builder nor this class checks it.
	 */
	public  static final int CONTENT_TOP_BOUND = 500;//content长度

	@RequestParam(name = "questionId")
	long questionId;
	
	@RequestParam(name = "content")
	String content;

	@RequestParam(name = "pics")
	String pics;
	
	public static class Builder {
		AnswerRequest mRequest = null;
		
		public Builder(long questionId, String content, String pics) {
			mRequest = new AnswerRequest();
			mRequest.questionId = questionId;
			mRequest.content = content;
			mRequest.pics = pics;
		}
		
		public AnswerRequest create() {
			return mRequest;
		}
	}
}
