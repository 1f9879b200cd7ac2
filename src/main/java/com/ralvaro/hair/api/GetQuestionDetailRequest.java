package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>GetQuestionDetailRequest</code> 问题详情请求: one page of a question's answers, with the
 * question itself and its related questions and products when hasQuestion and hasRelated are 1.
 * answerId, when set, asks for that answer to be in the page.
 */
@ApiPath(value = "getQuestionDetail.do")
public class GetQuestionDetailRequest extends ApiRequest {

	@RequestParam(value = "questionId")
	long questionId;

	@RequestParam(value = "pre")
	int pre = 20;

	@RequestParam(value = "mark")
	long mark = 0;

	@RequestParam(value = "hasQuestion")
	int hasQuestion = 1;

	@RequestParam(value = "hasRelated")
	int hasRelated = 1;

	@OptionalParam(value = "answerId", defaultValue = "0")
	long answerId = 0;
}
