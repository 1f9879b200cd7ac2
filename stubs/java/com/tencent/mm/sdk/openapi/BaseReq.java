package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's BaseReq: base type of the requests the app builds. */
public class BaseReq {
	public int getType() {
		return 0;
	}
}
