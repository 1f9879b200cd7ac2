/*
 * Fills one new ListSpeTopicRequest with page size, mark and type in the constructor; create hands
 * back that same instance on every call.
 */
package com.ralvaro.hair.api;

public class ListSpeTopicRequest$Builder {
	private ListSpeTopicRequest mRequest = null;

	public ListSpeTopicRequest$Builder(int pre, long mark, int type) {
		mRequest = new ListSpeTopicRequest();
		mRequest.pre = pre;
		mRequest.mark = mark;
		mRequest.type = type;
	}

	public ListSpeTopicRequest create() {
		return mRequest;
	}
}
