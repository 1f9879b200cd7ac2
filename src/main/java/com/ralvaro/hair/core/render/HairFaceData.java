package com.ralvaro.hair.core.render;

import android.graphics.Bitmap;

/**
 * What is drawn of one hairstyle: the model picture, its hair mask (white is hair), the model's
 * reference points in picture pixels as x,y pairs, and the dye colour as red, green and blue from 0
 * to 1, or null to keep the hair's own colour.
 */
public class HairFaceData {
	private final Bitmap hairBitmap;
	private final Bitmap maskBitmap;
	private final float[] stylePoints;
	private final float[] color;

	public HairFaceData(Bitmap hairBitmap, Bitmap maskBitmap, float[] stylePoints, float[] color) {
		this.hairBitmap = hairBitmap;
		this.maskBitmap = maskBitmap;
		this.stylePoints = stylePoints;
		this.color = color;
	}

	public Bitmap getHairBitmap() {
		return hairBitmap;
	}

	public Bitmap getMaskBitmap() {
		return maskBitmap;
	}

	public float[] getStylePoints() {
		return stylePoints;
	}

	public float[] getColor() {
		return color;
	}
}
