package com.c.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/* Stand-in for the request type of the obfuscated image loader ak; hands on to Picasso's
 * RequestCreator: a() = fit, d() = centerCrop, a(int) = placeholder, a(Transformation) =
 * transform, a(ImageView) = into. */
public class ImageRequest {
	private final RequestCreator creator;

	ImageRequest(RequestCreator creator) {
		this.creator = creator;
	}

	public ImageRequest a() {
		creator.fit();
		return this;
	}

	public ImageRequest d() {
		creator.centerCrop();
		return this;
	}

	public ImageRequest a(int placeholderResId) {
		creator.placeholder(placeholderResId);
		return this;
	}

	public ImageRequest a(Transformation transformation) {
		creator.transform(transformation);
		return this;
	}

	public void a(ImageView target) {
		creator.into(target);
	}
}
