package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/* Stand-in for the WeChat SDK's IWXAPI: lets the app's calls run; sends nothing. */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean isWXAppInstalled();

	int getWXAppSupportAPI();

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
