/*
 * Holds a category and a url that together identify an image. create swaps null or empty parts for
 * fixed defaults, so neither field is ever null. equals and hashCode both use the two fields.
 */
package com.ralvaro.hair.image;

import android.text.TextUtils;

public final class ImageInfo {
	private String category = "default";
	private String url = "default_image_url";
	
	private ImageInfo() {
		super();
	}
	
	public static ImageInfo create(String url) {
		return create(null, url);
	}

	public static ImageInfo create(String category, String url) {
		final ImageInfo ii = new ImageInfo();
		ii.category = TextUtils.isEmpty(category) ? "default" : category;
		ii.url = TextUtils.isEmpty(url) ? "default_image_url" : url;
		return ii;
	}

	public String getCategory() {
		return category;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof ImageInfo)) {
			// For null or another type this is Object's identity test, which gives false.
			return super.equals(o);
		}

		final ImageInfo ii = (ImageInfo) o;
		return url.equals(ii.url) && category.equals(ii.category);
	}

	@Override
	public int hashCode() {
		return url.hashCode() + category.hashCode();
	}

	@Override
	public String toString() {
		return "ImageInfo [category=" + category + ", url=" + url + "]";
	}
	
}
