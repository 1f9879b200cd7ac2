package com.tencent.mm.sdk.modelmsg;

/* Stand-in for the WeChat SDK's WXWebpageObject (modelmsg spelling): a web page share payload. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
