package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/* Stand-in for the Weibo SDK's ImageObject: the image part of a share message; keeps nothing. */
public class ImageObject {
	public void a(Bitmap bitmap) {
	}
}
