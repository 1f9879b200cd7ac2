/*
 * Bean for the hot-keyword reply: a list of wrappers, each holding one keyword. The list stays
 * null when the reply omits it.
 */
package com.ralvaro.hair.api;

import java.util.List;

/**
 * <code>ListHotKeywordsResponse</code> 热门搜索词响应
 */
public class ListHotKeywordsResponse extends CommonResponse {

	private List<HotKeywordBean> hotKeywordList = null;

	public List<HotKeywordBean> getHotKeywordList() {
		return hotKeywordList;
	}

	public void setHotKeywordList(List<HotKeywordBean> hotKeywordList) {
		this.hotKeywordList = hotKeywordList;
	}

	/**
	 * Wraps each keyword in an object, so callers map entries through getKeyword to get plain
	 * strings.
	 */
	public static class HotKeywordBean {
		private String keyword;

		public String getKeyword() {
			return keyword;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}
	}
}
