package com.tencent.mm.sdk.openapi;

/* Stand-in for the WeChat SDK's WXMediaMessage (openapi spelling): a plain message holder. */
public class WXMediaMessage {
	public IMediaObject mediaObject;
	public byte[] thumbData;
	public String title;
	public String description;

	public interface IMediaObject {
	}
}
