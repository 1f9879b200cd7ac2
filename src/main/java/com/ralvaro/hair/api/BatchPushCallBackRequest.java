package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/******************************************************
 * DESC        : 推送接收回执API     
 *****************************************************/

@RequestPath(path = "batchPushCallBack.do")
public class BatchPushCallBackRequest extends ApiRequest {
	
	@FormField(name = "pushId")
	long pushId;

	public static class Builder {
		private BatchPushCallBackRequest mRequest = null; 
		
		/**
		 * Carries exactly one pushId per request, sent unchanged as the pushId form field.
		 */
		public Builder(long pushId) {
			mRequest = new BatchPushCallBackRequest();
			mRequest.pushId = pushId;
		}
		
		public BatchPushCallBackRequest create() {
			return mRequest;
		}
	}
}
