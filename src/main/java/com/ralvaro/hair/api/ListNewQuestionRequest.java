/*
 * Builds a cacheable listNewQuestion.do request for one page of questions, using pre as the page
 * size and mark as the position. The Builder sets both values from its arguments.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>ListNewQuestionRequest</code> 最新问答请求
 */
@ApiPath(value = "listNewQuestion.do")
@Cacheable
public class ListNewQuestionRequest extends ApiRequest {

	@RequestParam(name = "pre")
	int pre = 20; // 每页大小
	@RequestParam(name = "mark")
	long mark = 0; // 时间戳

	/**
	 * <code>ListNewQuestionRequest.Builder</code>的构造器
	 */
	public static class Builder {
		ListNewQuestionRequest mRequest = null;

		public Builder(int pre, long mark) {
			mRequest = new ListNewQuestionRequest();
			mRequest.pre = pre;
			mRequest.mark = mark;
		}

		public ListNewQuestionRequest create() {
			return mRequest;
		}
	}
}
