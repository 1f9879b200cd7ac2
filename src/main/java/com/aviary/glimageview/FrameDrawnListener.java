package com.aviary.glimageview;

/**
 * Listener called after each frame has been drawn.
 */
public interface FrameDrawnListener {
	/**
	 * On render completed.
	 */
	void onFrameDrawn();
}
