package com.aviary.glimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.aviary.glimageview.helper.ImageViewHelper;

/**
 * GLSurfaceView that draws through an ImageRenderer. setupRendererWithProgram must run before any
 * method that uses renderer.
 */
public class GLImageView extends GLSurfaceView {
	ImageRenderer renderer;

	ImageViewHelper imageHelper = new ImageViewHelper();
	private LayoutParamsListener layoutListener;
	PointF focusPoint;

	/**
	 * Instantiates a new aviary gL image view.
	 * 
	 * @param context
	 *            the context
	 */
	public GLImageView(Context context) {
		this(context, null);
	}

	/**
	 * Instantiates a new aviary gL image view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public GLImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Must precede setRenderer; the EGL context is created for OpenGL ES 2.0.
		setEGLContextClientVersion(2);

		// An alpha channel with no depth or stencil buffer, matching the translucent surface
		// format.
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);

		/*
		 * Change surfaceview format to translucent
		 */
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// Places this surface above other media surfaces while staying below the window.
		setZOrderMediaOverlay(true);

		focusPoint = new PointF();

	}

	public void setDisplayRect(int x, int y, int w, int h,	PixelsReadListener listener) {
		// Does nothing until a renderer exists.
		if (renderer != null) {

			renderer.setReadRect(x, y, w, h, listener);
			// The render mode is when-dirty, so a frame must be requested for the read to happen.
			requestRender();
		}
	}

	public void requestBitmap(BitmapReadListener listener, final Bitmap bitmap) {
		renderer.setBitmapReadListener(listener);
		renderer.requestRead();
		requestRender();
	}

	/**
	 * Sets the image., just in case you have to replace the current one
	 * 
	 * @param bitmap
	 *            the new image
	 */

	public void setImage(final Bitmap bitmap) {
		// Queued so setBitmap runs on the GL thread, where the renderer touches GL state.
		queueEvent(new BitmapSetTask(this, renderer, bitmap));
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);

		if (null != layoutListener) {
			layoutListener.onLayoutParamsChanged(this, params);
		}
	}

	/**
	 * Sets the on image bitmap loaded listener.
	 * 
	 * @param listener
	 *            the new on image bitmap loaded listener
	 */
	public void setOnImageBitmapLoadedListener(BitmapLoadedListener listener) {
		renderer.setBitmapLoadedListener(listener);
	}

	/**
	 * Sets the on layout params change listener.
	 * 
	 * @param listener
	 *            the new on layout params change listener
	 */
	public void setOnLayoutParamsChangeListener(LayoutParamsListener listener) {
		this.layoutListener = listener;
	}

	/**
	 * Sets the on render completed listener.
	 * 
	 * @param listener
	 *            the new on render completed listener
	 */
	public void setOnRenderCompletedListener(FrameDrawnListener listener) {
		renderer.setFrameDrawnListener(listener);
	}

	/**
	 * Setup renderer with program.
	 * 
	 */
	public void setupRendererWithProgram(GLProgram program) {
		renderer = new ImageRenderer(this, program);
		// GLSurfaceView allows setRenderer only once, so this can be called once per view.
		setRenderer(renderer);
		/* Render the view only when there is a change in the drawing data */
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		requestRender();
	}
}
