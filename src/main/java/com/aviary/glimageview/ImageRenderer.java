/*
 * Drives a GLProgram from GLSurfaceView callbacks. onSurfaceCreated runs init once and replays a
 * bitmap that arrived before GL was ready. onSurfaceChanged records sizes. Once both the bitmap
 * size and the view size are known, updateLayout resizes the view to the bitmap's aspect ratio and
 * queues the program's setSize. onDrawFrame draws, serves a requested full-surface read as a
 * Bitmap and a changed read rectangle as raw pixels, then notifies the frame listener. The read
 * request fields are written from the callers' threads, hence the volatile fields and locking.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.util.DebugLog;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ImageRenderer implements GLSurfaceView.Renderer {
	/**
	 * Created in onSurfaceCreated before glInitialized is set, so updateLayout never sees it null.
	 */
	protected RectF viewRect;
	private BitmapLoadedListener bitmapLoadedListener;
	GLProgram program;
	boolean glInitialized;
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	private int surfaceWidth = 0;
	private int surfaceHeight = 0;

	/**
	 * Size of the first non-empty surface only. Later surface changes update surfaceWidth and
	 * surfaceHeight, and the fit keeps using these.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * onDrawFrame clears this before reading, so one request yields at most one read.
	 */
	private volatile boolean readRequested = false;
	/**
	 * Limits updateLayout to one resize. A replacement bitmap or a new surface resets it.
	 */
	private boolean layoutApplied = false;
	private boolean firstSurface = true;
	private boolean hasBitmap = false;
	GLImageView view = null;

	private Matrix transformMatrix = new Matrix();
	private Bitmap pendingBitmap = null;

	private volatile PixelsReadListener pixelsListener = null;
	private BitmapReadListener bitmapReadListener;

	public volatile Rect readRect = null;

	/**
	 * Last rectangle delivered to pixelsListener. An equal rectangle is not read again on later
	 * frames.
	 */
	private Rect lastReadRect = null;
	private FrameDrawnListener frameDrawnListener;

	public ImageRenderer(final GLImageView view, final GLProgram program) {
		this.program = program;
		this.view = view;

		if (null == program) {
			throw new IllegalArgumentException("program cannot be null");
		}

	}

	private void log(String message) {
		DebugLog.logPair("GLImageView", message);
	}

	/**
	 * Fits the bitmap inside the first surface size while keeping its aspect ratio. Example:
	 * bitmap 1000x500 in view 1080x1920 gives 500*1080 < 1000*1920, so width 1080 and height
	 * 1080*500/1000 = 540. The cast requires RelativeLayout params. The params are applied on the
	 * main thread, while the viewport and program size are queued on the GL thread.
	 */
	private void updateLayout() {
		if (bitmapHeight != 0 && bitmapWidth != 0 && viewHeight != 0 && viewWidth != 0) {
			viewRect.set(-1, 1, 1, -1);

			if (!layoutApplied) {
				layoutApplied = true;
				int newWidth;
				int newHeight;

				if (bitmapHeight * viewWidth < bitmapWidth * viewHeight) {
					newWidth = viewWidth;
					newHeight = (int) ((viewWidth * (float) bitmapHeight) / (float) bitmapWidth);
				} else {
					newWidth = (int) ((bitmapWidth * (float) viewHeight) / (float) bitmapHeight);
					newHeight = viewHeight;
				}

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

				params.width = newWidth;
				params.height = newHeight;

				DbnApp.getMainHandler().post(new LayoutParamsTask(this, params));
				view.queueEvent(new ViewportTask(this, params));

				view.requestRender();
			}
		}
	}

	public void requestRead() {
		readRequested = true;
	}

	/**
	 * A rectangle equal to the current one keeps the old listener. The lock pairs the rectangle
	 * and the listener with the read in onDrawFrame.
	 */
	public void setReadRect(int x, int y, int w, int h, PixelsReadListener listener) {
		Rect r = new Rect(x, y, x + w, y + h);

		synchronized (this) {
			if (readRect == null || !readRect.equals(r)) {
				readRect = r;
				pixelsListener = listener;
			}
		}
	}

	/**
	 * Sets the image.
	 * 
	 * @param bitmap
	 */
	public void setBitmap(final Bitmap bitmap) {
		if (hasBitmap) {
			layoutApplied = false;
		}

		// Before GL is up, the bitmap is only stored, and onSurfaceCreated feeds it back here.
		// Once GL is up, a non-null bitmap is required.
		if (glInitialized) {
			pendingBitmap = null;
			program.setBitmap(bitmap);

			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();

			if (null != bitmapLoadedListener) {
				bitmapLoadedListener.onBitmapLoaded(bitmap);
			}

			updateLayout();
		} else {
			// queue the image since the GL was not initialized yet.
			pendingBitmap = bitmap;
		}

		hasBitmap = true;
	}

	public void setBitmapReadListener(BitmapReadListener listener) {
		bitmapReadListener = listener;
	}

	/**
	 * Sets the bitmap loaded listener.
	 * 
	 * @param listener
	 *            the new bitmap loaded listener
	 */
	public void setBitmapLoadedListener(BitmapLoadedListener listener) {
		bitmapLoadedListener = listener;
	}

	public void setFrameDrawnListener(FrameDrawnListener listener) {
		frameDrawnListener = listener;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		log("drawFrame ====>");

		if (program == null) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
			return;
		}

		program.draw(transformMatrix, viewRect);

		if (readRequested) {
			readRequested = false;

			// A new ARGB_8888 bitmap of the whole surface is created for each request.
			int[] readPixels = program.readPixels(0, 0, surfaceWidth, surfaceHeight);

			Bitmap bitmap = Bitmap.createBitmap(readPixels, surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888);

			if (null != bitmapReadListener) {
				bitmapReadListener.onBitmapRead(bitmap);
			}
		}

		// Reads the rectangle only when it differs from the last one delivered, so unchanged
		// frames skip the readback.
		synchronized (this) {
			if (null != pixelsListener) {
				if (readRect != null && !readRect.equals(lastReadRect)) {

					int[] pixels = program.readPixels(readRect.left, readRect.top, readRect.width(), readRect.height());

					pixelsListener.onPixelsRead(pixels);
					lastReadRect = readRect;
				}
			}
		}

		if (null != frameDrawnListener) {
			frameDrawnListener.onFrameDrawn();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.i("GLImageView", "onSurfaceChanged. " + width + "x" + height);
		surfaceWidth = width;
		surfaceHeight = height;

		// Only the first non-empty surface sets the view size that updateLayout fits against.
		if (firstSurface && width > 0 && height > 0) {
			viewWidth = width;
			viewHeight = height;
			firstSurface = false;
		}

		updateLayout();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.i("GLImageView", "onSurfaceCreated");

		viewRect = new RectF();

		// init runs only while glInitialized is false. A recreated surface still resets
		// layoutApplied so the view is refitted.
		if (!glInitialized) {
			program.init();

			glInitialized = true;
		}

		layoutApplied = false;

		// pending image
		if (null != pendingBitmap) {
			setBitmap(pendingBitmap);
		}
	}

}
