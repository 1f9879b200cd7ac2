package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's SendMessageToWX: the share request and response types. */
public final class SendMessageToWX {
	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
		public String transaction;
	}

	public static class Resp extends BaseResp {
	}
}
