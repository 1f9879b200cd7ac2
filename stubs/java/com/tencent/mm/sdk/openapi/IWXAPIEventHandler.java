package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's IWXAPIEventHandler (the app implements it). */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
