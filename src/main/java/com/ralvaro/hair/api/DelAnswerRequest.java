package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 删除回答
 *
 */
@RequestPath(path = "delAnswer.do")
@Cacheable
public class DelAnswerRequest extends ApiRequest {

	@FormField(name = "answerId")
	long answerId;
	
	public static class Builder {
		DelAnswerRequest mRequest = null;
		
		/**
		 * The answerId is sent unchanged as a form field. Zero or negative ids are not rejected
		 * here.
		 */
		public Builder(long answerId) {
			mRequest = new DelAnswerRequest();
			mRequest.answerId = answerId;
		}
		
		public DelAnswerRequest create() {
			return mRequest;
		}
	}
}
