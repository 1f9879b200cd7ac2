/*
 * Builds a listMyGiftOrder.do request that pages with pre as the page size and mark as the
 * position. The Builder always replaces both field defaults with its arguments.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Marked LoginRequired(true), unlike ListGiftRequest, which uses the same pre and mark paging
 * fields.
 */
@ApiPath(value = "listMyGiftOrder.do")
@LoginRequired(value = true)
public class ListMyGiftOrderRequest extends ApiRequest {

	@RequestParam(name = "pre")
	int pre = 20;

	@RequestParam(name = "mark")
	long mark = 0;

	public static class Builder {
		private ListMyGiftOrderRequest mRequest = null;

		public Builder(int pre, long mark) {
			mRequest = new ListMyGiftOrderRequest();
			mRequest.pre = pre;
			mRequest.mark = mark;
		}

		public ListMyGiftOrderRequest create() {
			return mRequest;
		}
	}

}
