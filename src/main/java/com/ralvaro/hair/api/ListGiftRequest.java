/*
 * Builds a listGift.do request for one page of gifts. pre is the page size, mark is the paging
 * timestamp, and the Builder sets both.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listGift.do")
public class ListGiftRequest extends ApiRequest {

	@RequestParam(name = "pre")
	int pre = 20; // 每页大小

	@RequestParam(name = "mark")
	long mark = 0; // 时间戳

	public static class Builder {
		private ListGiftRequest mRequest = null;

		public Builder(int pre, long mark) {
			mRequest = new ListGiftRequest();
			mRequest.pre = pre;
			mRequest.mark = mark;
		}

		public ListGiftRequest create() {
			return mRequest;
		}
	}

}
