package com.aviary.glimageview;

/**
 * Listener that receives the pixels read from the display rect set with
 * {@link GLImageView#setDisplayRect(int, int, int, int, PixelsReadListener)}.
 */
public interface PixelsReadListener {

	/**
	 * On pixels read.
	 * 
	 * @param pixels
	 *            the pixels
	 */
	void onPixelsRead(int[] pixels);
}
