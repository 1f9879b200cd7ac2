package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's SendAuth: the sign-in request and response types. */
public final class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
	}

	public static class Resp extends BaseResp {
		public String token;
	}
}
