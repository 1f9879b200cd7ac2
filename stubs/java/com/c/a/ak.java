package com.c.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

/* Stand-in for an image loader under obfuscated names (com.c.a.ak); hands on to Picasso:
 * a(Context) = Picasso.with, a(String) / a(int) = load. */
public class ak {
	private final Picasso picasso;

	private ak(Picasso picasso) {
		this.picasso = picasso;
	}

	public static ak a(Context context) {
		return new ak(Picasso.with(context));
	}

	public ImageRequest a(String url) {
		return new ImageRequest(picasso.load(url));
	}

	public ImageRequest a(int resourceId) {
		return new ImageRequest(picasso.load(resourceId));
	}
}
