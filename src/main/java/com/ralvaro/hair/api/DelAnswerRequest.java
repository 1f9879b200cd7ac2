/*
 * Builds the delAnswer.do request that deletes one answer, identified by the answerId given to the
 * Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 删除回答
 *
 */
@ApiPath(path = "delAnswer.do")
@Cacheable
public class DelAnswerRequest extends ApiRequest {

	/**
	 * Set once by the Builder's only constructor. create returns that same instance.
	 */
	@RequestParam(name = "answerId")
	long answerId;
	
	public static class Builder {
		DelAnswerRequest mRequest = null;
		
		public Builder(long answerId) {
			mRequest = new DelAnswerRequest();
			mRequest.answerId = answerId;
		}
		
		public DelAnswerRequest create() {
			return mRequest;
		}
	}
}
