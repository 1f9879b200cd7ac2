package com.ralvaro.hair.ui.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a loaded picture for a GussianBlurImageView: the picture is shrunk by the view's scale
 * factor, then smoothed by three box blurs, which together come close to a Gaussian blur.
 */
class BlurImageLoadCallback implements Transformation {

	private static final int RADIUS = 4;

	final GussianBlurImageView view;
	final String url;

	BlurImageLoadCallback(GussianBlurImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		int factor = Math.max(1, view.scaleFactor);
		int width = Math.max(1, source.getWidth() / factor);
		int height = Math.max(1, source.getHeight() / factor);
		Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
		int[] pixels = new int[width * height];
		small.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] buffer = new int[pixels.length];
		for (int pass = 0; pass < 3; pass++) {
			boxBlur(pixels, buffer, width, height, true);
			boxBlur(buffer, pixels, width, height, false);
		}
		Bitmap result = small.isMutable() && small != source ? small
				: small.copy(Bitmap.Config.ARGB_8888, true);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		if (small != result && small != source) {
			small.recycle();
		}
		// Picasso needs the source recycled when another bitmap is returned.
		if (source != result) {
			source.recycle();
		}
		return result;
	}

	/**
	 * Averages each pixel with its RADIUS neighbours on each side along rows or columns, channel
	 * by channel, from in into out.
	 */
	private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
		int lines = horizontal ? height : width;
		int length = horizontal ? width : height;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, count = 0;
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
					int p = horizontal ? in[line * width + k] : in[k * width + line];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					count++;
				}
				int index = horizontal ? line * width + i : i * width + line;
				out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
			}
		}
	}

	@Override
	public String key() {
		return "blur:" + view.scaleFactor + ":" + url;
	}
}
