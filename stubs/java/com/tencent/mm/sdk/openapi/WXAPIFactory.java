package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/* Stand-in for the WeChat SDK's WXAPIFactory: hands out an IWXAPI that reports WeChat as not
 * installed, sends nothing and never calls the event handler. */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				return false;
			}
		};
	}
}
