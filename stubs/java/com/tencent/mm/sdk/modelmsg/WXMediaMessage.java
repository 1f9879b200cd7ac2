package com.tencent.mm.sdk.modelmsg;

/* Stand-in for the WeChat SDK's WXMediaMessage (modelmsg spelling): a plain message holder. */
public class WXMediaMessage {
	public IMediaObject mediaObject;
	public byte[] thumbData;
	public String title;
	public String description;

	public interface IMediaObject {
	}
}
