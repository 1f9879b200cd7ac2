/*
 * Builds the ask.do request that posts a new question with a title and content, both set once in
 * the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 问题，content长度500
 *
 */
@ApiPath(path = "ask.do")
@Cacheable
public class AskRequest extends ApiRequest {

	/**
	 * Length limits are 30 for the title and 500 for content. Nothing in this class enforces them.
	 */
	public  static final int TITLE_TOP_BOUND = 30;//标题长度
	public  static final int CONTENT_TOP_BOUND = 500;//content长度
	
	@RequestParam(name = "content")
	String content;
		
	@RequestParam(name = "title")
	String title;
	
	public static class Builder {
		AskRequest mRequest = null;
		
		public Builder(String title, String content) {
			mRequest = new AskRequest();
			mRequest.title = title;
			mRequest.content = content;
		}
		
		public AskRequest create() {
			return mRequest;
		}
	}
}
