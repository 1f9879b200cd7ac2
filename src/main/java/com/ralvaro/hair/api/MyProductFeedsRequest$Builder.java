/*
 * Builds a MyProductFeedsRequest by filling its uID, mark and pre fields in the constructor, and
 * create() hands back that same instance.
 */
package com.ralvaro.hair.api;

public class MyProductFeedsRequest$Builder {

	MyProductFeedsRequest mRequest = null;

	public MyProductFeedsRequest$Builder(long uid, long mark, int pre) {
		mRequest = new MyProductFeedsRequest();
		mRequest.uID = uid;
		mRequest.mark = mark;
		mRequest.pre = pre;
	}

	public MyProductFeedsRequest create() {
		return mRequest;
	}

}
