/*
 * Builds a listHotKeywords.do request that sends no parameters. The Builder creates one empty
 * instance and returns it from create().
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>ListHotKeywordsRequest</code> 热门关键词请求
 */
@ApiPath(value = "listHotKeywords.do")
public class ListHotKeywordsRequest extends ApiRequest {

	/**
	 * <code>ListHotKeywordsRequest.Builder</code>的构造器
	 */
	public static class Builder {
		/**
		 * Set in the constructor, so create() never returns null.
		 */
		ListHotKeywordsRequest mRequest = null;

		public Builder() {
			mRequest = new ListHotKeywordsRequest();
		}

		public ListHotKeywordsRequest create() {
			return mRequest;
		}
	}
}
