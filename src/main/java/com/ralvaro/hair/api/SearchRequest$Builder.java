/*
 * Fills a SearchRequest from the constructor arguments; create() returns that same instance on
 * every call.
 */
package com.ralvaro.hair.api;

public class SearchRequest$Builder {
	private SearchRequest mRequest = null;

	public SearchRequest$Builder(String keyword, int pre, long mark,
			SearchRequest$SearchType searcheType) {
		mRequest = new SearchRequest();
		mRequest.keyword = keyword;
		mRequest.pre = pre;
		mRequest.mark = mark;
		// Stores the enum's code, so TYPE_QUESTION gives 2; a null searcheType throws here.
		mRequest.type = searcheType.getType();
	}

	public SearchRequest create() {
		return mRequest;
	}
}
