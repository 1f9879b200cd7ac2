package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/* Stand-in for the WeChat SDK's WXImageObject (openapi spelling): an image share payload. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
	public WXImageObject(Bitmap bitmap) {
	}
}
