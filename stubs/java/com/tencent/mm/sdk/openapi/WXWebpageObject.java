package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's WXWebpageObject (openapi spelling): a web page share payload. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
