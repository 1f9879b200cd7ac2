package com.ralvaro.hair.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.color.ColorMode;
import com.ralvaro.hair.core.render.FacePoint;
import com.ralvaro.hair.core.render.HairFaceData;
import com.ralvaro.hair.core.render.RefPoints;
import com.ralvaro.hair.dao.ColorItem;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;

import java.util.Collections;
import java.util.List;

/**
 * The hair data one editor draws: the reference points of the face in the photo (image pixels,
 * x,y pairs), which the user drags, moves, turns and scales, and the hairstyle fitted to them. The
 * UI thread changes the points while the GL thread reads them, so every access is synchronized.
 */
public class HairDataCache {
	/**
	 * The reference points of the 320x412 contour frame: the face contour, then the hairline.
	 * Model pictures of the styles put their faces on these points.
	 */
	public static final float[] REFERENCE_CONTOUR = new float[] { //
			160, 126, //
			77, 188, //
			246, 188, //
			80, 259, //
			239, 259, //
			105, 313, //
			212, 313, //
			160, 66, //
			62, 125, //
			259, 125 //
	};

	/**
	 * A point list with no points; its text form is the JSON "[]".
	 */
	public static final List<Point> EMPTY = Collections.emptyList();

	private final Context context;
	private HairDataListener listener = null;
	private boolean paused = false;
	private float[] refPoints = null;
	private FaceDetectResult faceResult = null;
	private int faceIndex = 0;
	/**
	 * Counts hairstyle changes, so the renderer knows when to load the style's pictures again.
	 */
	private int frameIndex = 0;

	public HairDataCache(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * A null array puts the points of the reference contour in place.
	 */
	public void setRefPoints(float[] points) {
		synchronized (this) {
			refPoints = points == null ? REFERENCE_CONTOUR.clone() : points.clone();
		}
		notifyChanged();
	}

	/**
	 * A copy of the points, or null before any were set.
	 */
	public synchronized float[] getRefPoints() {
		return refPoints == null ? null : refPoints.clone();
	}

	public void setPoint(int idx, float x, float y) {
		synchronized (this) {
			if (refPoints == null || idx < 0 || 2 * idx + 1 >= refPoints.length) {
				return;
			}
			refPoints[2 * idx] = x;
			refPoints[2 * idx + 1] = y;
		}
		notifyChanged();
	}

	public void move(int dx, int dy) {
		synchronized (this) {
			if (refPoints == null) {
				return;
			}
			for (int i = 0; i < refPoints.length / 2; i++) {
				refPoints[2 * i] += dx;
				refPoints[2 * i + 1] += dy;
			}
		}
		notifyChanged();
	}

	/**
	 * Turns the points about their centre by the angle in radians.
	 */
	public void rotate(float theta) {
		synchronized (this) {
			if (refPoints == null || refPoints.length < 2) {
				return;
			}
			float[] center = center();
			float cos = (float) Math.cos(theta);
			float sin = (float) Math.sin(theta);
			for (int i = 0; i < refPoints.length / 2; i++) {
				float x = refPoints[2 * i] - center[0];
				float y = refPoints[2 * i + 1] - center[1];
				refPoints[2 * i] = center[0] + x * cos - y * sin;
				refPoints[2 * i + 1] = center[1] + x * sin + y * cos;
			}
		}
		notifyChanged();
	}

	/**
	 * Scales the points about their centre.
	 */
	public void scale(float factor) {
		synchronized (this) {
			if (refPoints == null || refPoints.length < 2) {
				return;
			}
			float[] center = center();
			for (int i = 0; i < refPoints.length / 2; i++) {
				refPoints[2 * i] = center[0] + (refPoints[2 * i] - center[0]) * factor;
				refPoints[2 * i + 1] = center[1] + (refPoints[2 * i + 1] - center[1]) * factor;
			}
		}
		notifyChanged();
	}

	private float[] center() {
		float x = 0;
		float y = 0;
		int count = refPoints.length / 2;
		for (int i = 0; i < count; i++) {
			x += refPoints[2 * i];
			y += refPoints[2 * i + 1];
		}
		return new float[] { x / count, y / count };
	}

	/**
	 * Drops the hairstyle; the photo is drawn alone until the next updateItem. The points stay.
	 */
	public void reset() {
		synchronized (this) {
			faceResult = null;
			frameIndex++;
		}
		notifyChanged();
	}

	/**
	 * Fits the style to the face: reads its model picture, hair mask and reference points, and its
	 * dye colour when its color mode asks for one. A style without points or pictures leaves the
	 * photo alone. Reads files, so it runs off the UI thread.
	 */
	public void updateItem(HairStyleItem item) {
		HairFaceData data = null;
		List<Point> stylePoints = parsePoints(item.getHairPoint());
		if (stylePoints.size() > 0 && !TextUtils.isEmpty(item.getOrigPath())
				&& !TextUtils.isEmpty(item.getMaskPath())) {
			Bitmap hair = BitmapFactory.decodeFile(item.getOrigPath());
			Bitmap mask = BitmapFactory.decodeFile(item.getMaskPath());
			if (hair != null && mask != null) {
				RefPoints points = new RefPoints();
				points.setHairContour(stylePoints);
				data = new HairFaceData(hair, mask, points.toFloatArray(), loadColor(item));
			}
		}
		synchronized (this) {
			faceResult = data == null ? null : new FaceDetectResult(data);
			frameIndex++;
		}
		notifyChanged();
	}

	private List<Point> parsePoints(String json) {
		List<Point> points = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, Point.class);
		return points == null ? EMPTY : points;
	}

	/**
	 * The colour of the item's color row as red, green and blue, or null when the hair keeps its
	 * own colour.
	 */
	private float[] loadColor(HairStyleItem item) {
		if (item.getColorMode() == null || item.getColorMode() != ColorMode.DYE
				|| item.getColorId() == null) {
			return null;
		}
		ColorItemDao dao = DaoManager.getInstance(context).getDao(ColorItemDao.class);
		ColorItem colorItem = dao.load(item.getColorId().longValue());
		if (colorItem == null || TextUtils.isEmpty(colorItem.getColor())) {
			return null;
		}
		String[] parts = colorItem.getColor().split(",");
		if (parts.length < 3) {
			return null;
		}
		float[] color = new float[3];
		for (int i = 0; i < 3; i++) {
			color[i] = Float.parseFloat(parts[i].trim());
		}
		return color;
	}

	/**
	 * The points as face points, or null before any were set.
	 */
	public synchronized FacePoint[] getFacePoints() {
		if (refPoints == null) {
			return null;
		}
		FacePoint[] points = new FacePoint[refPoints.length / 2];
		for (int i = 0; i < points.length; i++) {
			points[i] = new FacePoint(refPoints[2 * i], refPoints[2 * i + 1]);
		}
		return points;
	}

	/**
	 * null while no hairstyle is fitted.
	 */
	public synchronized FaceDetectResult getFaceDetectResult() {
		return faceResult;
	}

	/**
	 * Index of the face being edited; the photo has one.
	 */
	public synchronized int getFaceIndex() {
		return faceIndex;
	}

	public synchronized int getFrameIndex() {
		return frameIndex;
	}

	public synchronized void setListener(HairDataListener listener) {
		this.listener = listener;
	}

	/**
	 * While paused, changes tell the listener nothing.
	 */
	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
	}

	private void notifyChanged() {
		HairDataListener current;
		synchronized (this) {
			current = paused ? null : listener;
		}
		if (current != null) {
			current.onDataChanged(this);
		}
	}
}
