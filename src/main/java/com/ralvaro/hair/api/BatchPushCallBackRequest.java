/*
 * Builds the batchPushCallBack.do request, which sends one pushId parameter taken from the
 * Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/******************************************************
 * DESC        : 推送接收回执API     
 *****************************************************/

@ApiPath(path = "batchPushCallBack.do")
public class BatchPushCallBackRequest extends ApiRequest {
	
	/**
	 * A primitive long that defaults to 0. The Builder's only constructor always assigns it before
	 * create returns the instance.
	 */
	@RequestParam(name = "pushId")
	long pushId;

	public static class Builder {
		private BatchPushCallBackRequest mRequest = null; 
		
		public Builder(long pushId) {
			mRequest = new BatchPushCallBackRequest();
			mRequest.pushId = pushId;
		}
		
		public BatchPushCallBackRequest create() {
			return mRequest;
		}
	}
}
