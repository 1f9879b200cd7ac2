/*
 * When run, fetches one product's details through HttpClient and reports the outcome to the
 * caller's Handler through MessageSender. A non-null response goes out under
 * R.id.get_product_info_success. A null response or any exception thrown by the call goes out
 * under R.id.get_product_info_failure, carrying null or the exception.
 */
package com.ralvaro.hair.model.config;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetProductInfoRequest;
import com.ralvaro.hair.api.GetProductInfoRequest$Builder;
import com.ralvaro.hair.api.GetProductInfoResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.util.MessageSender;

class GetProductInfoTask implements Runnable {
	
	final RemoteApi api;
	final long productId;
	final int sourceType;
	final int imageSize;
	final long userId;
	
	final Handler handler;
	
	GetProductInfoTask(RemoteApi api,
			long productId,
			int sourceType,
			int imageSize,
			long userId,
			Handler handler) {
		this.api = api;
		this.productId = productId;
		this.sourceType = sourceType;
		this.imageSize = imageSize;
		this.userId = userId;
		
		this.handler = handler;
		
	}

	@Override
	public void run() {
		// The builder takes productId, sourceType, imageSize, userId in that order, which differs
		// from the parameter order of RemoteApi.fetchProductInfo.
		GetProductInfoRequest request = 
				new GetProductInfoRequest$Builder(
						this.productId,
						this.sourceType,
						this.imageSize,
						this.userId).create();
		try {
			GetProductInfoResponse response = 
					HttpClient.getInstance(api.context)
					.execute(request, GetProductInfoResponse.class);
			if (null != response) {
				MessageSender.sendMessage(handler,
						R.id.get_product_info_success,
						0,
						0,
						response);
			} else {
				MessageSender.sendMessage(handler,
						R.id.get_product_info_failure,
						0,
						0,
						null);
			}	
		} catch (Exception e) {
			MessageSender.sendMessage(handler,
					R.id.get_product_info_failure,
					0,
					0,
					e);
		}
	}

}
