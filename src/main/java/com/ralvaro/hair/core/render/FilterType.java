package com.ralvaro.hair.core.render;

/**
 * The filters of the editor's filter strip, each a colour matrix: three rows that give red, green
 * and blue from the red, green and blue of a pixel. ORIGINAL has none and leaves the picture as it
 * is.
 */
public enum FilterType {
	ORIGINAL(null),

	VIVID(new float[] { //
			1.2103f, -0.1761f, -0.0342f, //
			-0.0897f, 1.1239f, -0.0342f, //
			-0.0897f, -0.1761f, 1.2658f }),

	WARM(new float[] { //
			1.1f, 0, 0, //
			0, 1.0f, 0, //
			0, 0, 0.85f }),

	COOL(new float[] { //
			0.9f, 0, 0, //
			0, 1.0f, 0, //
			0, 0, 1.15f }),

	SEPIA(new float[] { //
			0.393f, 0.769f, 0.189f, //
			0.349f, 0.686f, 0.168f, //
			0.272f, 0.534f, 0.131f }),

	GRAY(new float[] { //
			0.299f, 0.587f, 0.114f, //
			0.299f, 0.587f, 0.114f, //
			0.299f, 0.587f, 0.114f });

	private final float[] matrix;

	FilterType(float[] matrix) {
		this.matrix = matrix;
	}

	/**
	 * The nine values row by row, or null for ORIGINAL.
	 */
	public float[] getMatrix() {
		return matrix;
	}
}
