/*
 * Creates one ListVideoTopicRequest holding the given page size and mark; create returns that
 * instance.
 */
package com.ralvaro.hair.api;

public class ListVideoTopicRequest$Builder {
	ListVideoTopicRequest mRequest = null;

	public ListVideoTopicRequest$Builder(int pre, long mark) {
		mRequest = new ListVideoTopicRequest();
		mRequest.pre = pre;
		mRequest.mark = mark;
	}

	public ListVideoTopicRequest create() {
		return mRequest;
	}
}
