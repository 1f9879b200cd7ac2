package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

/* Stand-in for the WeChat SDK's WXImageObject (modelmsg spelling): an image share payload. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
	public WXImageObject(Bitmap bitmap) {
	}
}
