package com.ralvaro.hair.core.render;

/**
 * A reference point of the face in the photo, in image pixels.
 */
public class FacePoint {
	public final float x;
	public final float y;

	public FacePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
