package com.ralvaro.hair.core;

import com.ralvaro.hair.core.render.HairFaceData;

/**
 * A hairstyle fitted to the face of the photo: the hair data the renderer draws over it.
 */
public class FaceDetectResult {
	private final HairFaceData hairFaceData;

	public FaceDetectResult(HairFaceData hairFaceData) {
		this.hairFaceData = hairFaceData;
	}

	public HairFaceData getHairFaceData() {
		return hairFaceData;
	}
}
