/*
 * Builds a request for listProductReview.do for one product. The single Builder constructor takes
 * pre, mark and productId, so using the Builder always overwrites the field defaults.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listProductReview.do")
public class ListProductReviewRequest extends ApiRequest{
	
	public static class Builder {
		
		/**
		 * Created together with the Builder; create returns this one instance each time.
		 */
		private ListProductReviewRequest mRequest = new ListProductReviewRequest();
		
		public Builder(int pre, long mark, long productId) {
			mRequest.pre = pre;
			mRequest.mark = mark;
			mRequest.productId = productId;
			
		}
		
		public ListProductReviewRequest create() {
			return mRequest;
		}
		
	}
	
	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam(value = "mark")
	long mark = 0;
	
	@RequestParam(value = "productId")
	long productId = 0;

}
