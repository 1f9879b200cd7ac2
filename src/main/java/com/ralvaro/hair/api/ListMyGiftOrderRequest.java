package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.AuthRequired;
import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Marked AuthRequired(true), unlike ListGiftRequest, which uses the same pre and mark paging
 * fields.
 */
@RequestPath(value = "listMyGiftOrder.do")
@AuthRequired(value = true)
public class ListMyGiftOrderRequest extends ApiRequest {

	@FormField(name = "pre")
	int pre = 20;

	@FormField(name = "mark")
	long mark = 0;

	public static class Builder {
		private ListMyGiftOrderRequest mRequest = null;

		/**
		 * The Builder always overwrites the defaults 20 and 0 with the given pre and mark.
		 */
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
