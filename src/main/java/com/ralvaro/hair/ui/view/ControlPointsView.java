package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.renrolin.android.gestures.detectors.MoveGestureDetector;
import com.renrolin.android.gestures.detectors.RotationGestureDetector;
import com.renrolin.android.gestures.detectors.SimpleMoveGestureListener;
import com.renrolin.android.gestures.detectors.SimpleRotationGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent view over a picture that shows its control points and lets the user drag them one by
 * one; while a point is dragged, a loupe shows the pixels around it. Away from the points, drags,
 * pinches and two-finger turns go to the move, scale and rotate listeners. Points are kept as
 * fractions of the picture's width and height; the picture covers the view size set with
 * setViewSize from the top left corner, or the whole view until one is set.
 */
public class ControlPointsView extends View {
	private final List<PointF> points = new ArrayList<PointF>();
	private int viewWidth = 0;
	private int viewHeight = 0;
	private boolean ctrlPtsEnabled = true;
	private boolean paused = false;
	private int dragIndex = -1;
	private boolean moved = false;
	private Bitmap loupe = null;

	private ControlPointsListener pointListener = null;
	private OnMatrixChangeListener moveListener = null;
	private OnScaleEndListener scaleListener = null;
	private MoveListener rotateListener = null;

	private final MoveGestureDetector moveDetector;
	private final ScaleGestureDetector scaleDetector;
	private final RotationGestureDetector rotationDetector;

	private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public ControlPointsView(Context context) {
		this(context, null);
	}

	public ControlPointsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		pointPaint.setColor(0xFFE8546B);
		ringPaint.setColor(0xFFFFFFFF);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(2 * density);
		moveDetector = new MoveGestureDetector(context, new SimpleMoveGestureListener() {

			@Override
			public boolean onMove(MoveGestureDetector detector) {
				PointF delta = detector.getTransDelta();
				if (delta.x != 0 || delta.y != 0) {
					moved = true;
				}
				if (moveListener != null) {
					moveListener.onMatrixChanged(delta.x, delta.y);
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				moved = true;
				if (scaleListener != null) {
					scaleListener.onScaleEnd(detector.getScaleFactor());
				}
				return true;
			}
		});
		rotationDetector = new RotationGestureDetector(context, new SimpleRotationGestureListener() {

			@Override
			public boolean onRotate(RotationGestureDetector detector) {
				moved = true;
				if (rotateListener != null) {
					rotateListener.onMove(-detector.getRotationDegrees());
				}
				return true;
			}
		});
	}

	public void setOnPointChangedListener(ControlPointsListener listener) {
		pointListener = listener;
	}

	public void setOnMoveListener(OnMatrixChangeListener listener) {
		moveListener = listener;
	}

	public void setOnScaleListener(OnScaleEndListener listener) {
		scaleListener = listener;
	}

	public void setOnRotateListener(MoveListener listener) {
		rotateListener = listener;
	}

	public void setPoints(List<PointF> list) {
		points.clear();
		points.addAll(list);
		invalidate();
	}

	/**
	 * While disabled the points are hidden and cannot be dragged.
	 */
	public void setCtrlPtsEnabled(boolean enabled) {
		ctrlPtsEnabled = enabled;
		invalidate();
	}

	/**
	 * True while the points may be moved as a whole: they are shown and none is being dragged.
	 */
	public boolean canTransform() {
		return ctrlPtsEnabled && !paused && dragIndex == -1 && !points.isEmpty();
	}

	/**
	 * The pixels around the dragged point, rows from the top, shown in the loupe until the drag
	 * ends.
	 */
	public void setPixels(int[] pixels, int width, int height) {
		if (pixels == null || width <= 0 || height <= 0 || pixels.length < width * height
				|| dragIndex == -1) {
			return;
		}
		loupe = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		invalidate();
	}

	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Ends a drag and ignores touches until resume.
	 */
	public void pause() {
		paused = true;
		dragIndex = -1;
		loupe = null;
		invalidate();
	}

	public void resume() {
		paused = false;
	}

	private int areaWidth() {
		return viewWidth > 0 ? viewWidth : getWidth();
	}

	private int areaHeight() {
		return viewHeight > 0 ? viewHeight : getHeight();
	}

	/**
	 * The point nearest to (x, y) within reach of a finger, or -1.
	 */
	private int findPoint(float x, float y) {
		float reach = 24 * density;
		float best = reach * reach;
		int index = -1;
		for (int i = 0; i < points.size(); i++) {
			float dx = points.get(i).x * areaWidth() - x;
			float dy = points.get(i).y * areaHeight() - y;
			float d2 = dx * dx + dy * dy;
			if (d2 <= best) {
				best = d2;
				index = i;
			}
		}
		return index;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (paused) {
			return false;
		}
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_DOWN) {
			moved = false;
			dragIndex = ctrlPtsEnabled ? findPoint(event.getX(), event.getY()) : -1;
		}

		if (dragIndex != -1) {
			if (action == MotionEvent.ACTION_MOVE && areaWidth() > 0 && areaHeight() > 0) {
				moved = true;
				PointF point = points.get(dragIndex);
				point.x = Math.min(1.0f, Math.max(0.0f, event.getX() / areaWidth()));
				point.y = Math.min(1.0f, Math.max(0.0f, event.getY() / areaHeight()));
				if (pointListener != null) {
					pointListener.onPointChanged(dragIndex, new PointF(point.x, point.y));
				}
				invalidate();
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				dragIndex = -1;
				loupe = null;
				invalidate();
			}
			return true;
		}

		scaleDetector.onTouchEvent(event);
		rotationDetector.onTouchEvent(event);
		moveDetector.onTouchEvent(event);
		if (action == MotionEvent.ACTION_UP && !moved) {
			performClick();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!ctrlPtsEnabled) {
			return;
		}
		float radius = 6 * density;
		for (int i = 0; i < points.size(); i++) {
			float x = points.get(i).x * areaWidth();
			float y = points.get(i).y * areaHeight();
			canvas.drawCircle(x, y, i == dragIndex ? radius * 1.5f : radius, pointPaint);
			canvas.drawCircle(x, y, i == dragIndex ? radius * 1.5f : radius, ringPaint);
		}
		if (loupe != null && dragIndex != -1) {
			// The loupe sits in the top corner away from the finger.
			int size = getWidth() / 3;
			int margin = (int) (8 * density);
			boolean fingerLeft = points.get(dragIndex).x * areaWidth() < getWidth() / 2;
			int left = fingerLeft ? getWidth() - size - margin : margin;
			Rect dest = new Rect(left, margin, left + size, margin + size);
			canvas.drawBitmap(loupe, null, dest, null);
			canvas.drawRect(dest, ringPaint);
			canvas.drawCircle(dest.centerX(), dest.centerY(), radius, ringPaint);
		}
	}
}
