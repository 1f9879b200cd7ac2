package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

@RequestPath(value = "listGift.do")
public class ListGiftRequest extends ApiRequest {

	@FormField(name = "pre")
	int pre = 20; // 每页大小

	@FormField(name = "mark")
	long mark = 0; // 时间戳

	public static class Builder {
		private ListGiftRequest mRequest = null;

		/**
		 * pre is the page size and mark the timestamp sent as given. The defaults 20 and 0 apply
		 * only without the Builder.
		 */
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
