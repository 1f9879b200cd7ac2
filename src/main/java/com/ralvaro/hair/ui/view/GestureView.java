/*
 * Keeps one Matrix that the three gesture detectors and the public setters all change in place.
 * onTouchEvent hands each event to the scale, rotation and move detectors, in that order. Each
 * detector callback posts its step onto the matrix before it tells its listener, and the listener
 * gets that single step rather than a running total. setTransform drops all earlier gestures,
 * rotate adds a turn without telling any listener, and owners read the result through
 * getCurrentMatrix.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.renrolin.android.gestures.detectors.MoveGestureDetector;
import com.renrolin.android.gestures.detectors.RotationGestureDetector;
import com.renrolin.android.gestures.detectors.SimpleMoveGestureListener;
import com.renrolin.android.gestures.detectors.SimpleRotationGestureListener;

/**
 * Transparent view over a picture that turns drags, pinches and two-finger turns into a matrix
 * for it. Each step changes the matrix first and then tells the listener of its kind.
 */
public class GestureView extends View {
	private final Matrix matrix = new Matrix();
	/**
	 * Gates only the two-finger turn; rotate and setTransform still turn the matrix when this is
	 * false.
	 */
	private boolean rotateGestureEnabled = true;
	private OnMatrixChangeListener moveListener = null;
	private OnScaleEndListener scaleListener = null;
	private MoveListener rotateListener = null;
	private final MoveGestureDetector moveDetector;
	private final ScaleGestureDetector scaleDetector;
	private final RotationGestureDetector rotationDetector;

	public GestureView(Context context) {
		this(context, null);
	}

	public GestureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		moveDetector = new MoveGestureDetector(context, new SimpleMoveGestureListener() {

			@Override
			public boolean onMove(MoveGestureDetector detector) {
				PointF delta = detector.getTransDelta();
				matrix.postTranslate(delta.x, delta.y);
				if (moveListener != null) {
					moveListener.onMatrixChanged(delta.x, delta.y);
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Scaling about the pinch focus keeps the point between the fingers in place: a
				// factor of 1.1 about (100, 100) moves (200, 100) to (210, 100).
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				if (scaleListener != null) {
					scaleListener.onScaleEnd(factor);
				}
				return true;
			}
		});
		rotationDetector = new RotationGestureDetector(context, new SimpleRotationGestureListener() {

			@Override
			public boolean onRotate(RotationGestureDetector detector) {
				if (rotateGestureEnabled) {
					// The same negated angle both turns the matrix and reaches the listener.
					float degrees = -detector.getRotationDegrees();
					// Turns about the view's centre, not about the fingers, so a 300 by 200 view
					// turns about (150, 100).
					matrix.postRotate(degrees, getWidth() / 2.0f, getHeight() / 2.0f);
					if (rotateListener != null) {
						rotateListener.onMove(degrees);
					}
				}
				return true;
			}
		});
	}

	/**
	 * Scales by scale, then moves by the translation, then turns by rotation degrees about the
	 * origin.
	 */
	public void setTransform(float scale, float rotation, float translateX, float translateY) {
		// Scale, translation and rotation apply in that order, with the rotation about the origin.
		// Scale 2, translation (10, 0) and rotation 90 take the point (1, 0) to (2, 0), then (12,
		// 0), then (0, 12).
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postTranslate(translateX, translateY);
		matrix.postRotate(rotation);
	}

	public void setRotateGestureEnabled(boolean enabled) {
		rotateGestureEnabled = enabled;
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

	/**
	 * Turns by the degrees about the centre of the view; tells no listener.
	 */
	public void rotate(float degrees) {
		matrix.postRotate(degrees, getWidth() / 2.0f, getHeight() / 2.0f);
	}

	/**
	 * A copy of the matrix.
	 */
	public Matrix getCurrentMatrix() {
		return new Matrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps the gesture's later events coming to this view.
		scaleDetector.onTouchEvent(event);
		rotationDetector.onTouchEvent(event);
		moveDetector.onTouchEvent(event);
		return true;
	}
}
