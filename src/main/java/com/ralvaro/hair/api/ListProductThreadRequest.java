/*
 * Builds a request for listProductThread.do in the same shape as the review request. pre, mark and
 * productId all come from the one Builder constructor, and create returns the single request made
 * along with the Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listProductThread.do")
public class ListProductThreadRequest extends ApiRequest{
	
	public static class Builder {
		
		private ListProductThreadRequest mRequest = new ListProductThreadRequest();
		
		public Builder(int pre, long mark, long productId) {
			mRequest.pre = pre;
			mRequest.mark = mark;
			mRequest.productId = productId;
			
		}
		
		public ListProductThreadRequest create() {
			return mRequest;
		}
		
	}
	
	/**
	 * The default 20 holds only when the request is created without the Builder.
	 */
	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam(value = "mark")
	long mark = 0;
	
	@RequestParam(value = "productId")
	long productId = 0;

}
