package com.ralvaro.hair.core.render;

import com.ralvaro.hair.core.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The reference points of a face (the contour of the face and the hairline) as a point list, the
 * form they take in JSON, next to the flat x,y array the editor keeps.
 */
public class RefPoints {
	private List<Point> hairContour = new ArrayList<Point>();

	/**
	 * Reads x,y pairs; a null array gives no points and an odd last value is dropped.
	 */
	public static RefPoints parse(float[] values) {
		RefPoints refPoints = new RefPoints();
		if (values != null) {
			for (int i = 0; i < values.length / 2; i++) {
				refPoints.hairContour.add(new Point(values[2 * i], values[2 * i + 1]));
			}
		}
		return refPoints;
	}

	public List<Point> getHairContour() {
		return hairContour;
	}

	public void setHairContour(List<Point> hairContour) {
		this.hairContour = hairContour;
	}

	public float[] toFloatArray() {
		float[] values = new float[hairContour == null ? 0 : hairContour.size() * 2];
		for (int i = 0; i < values.length / 2; i++) {
			Point point = hairContour.get(i);
			values[2 * i] = point.getX();
			values[2 * i + 1] = point.getY();
		}
		return values;
	}
}
