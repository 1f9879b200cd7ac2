/*
 * Lets the user mirror a photo and turn it by quarter turns, then saves it as a JPEG and returns
 * its file Uri as the activity result. onCreate takes the image Uri from saved state or the
 * intent, sets up the views and starts a PhotoBitmapTask for it. The preview is drawn letterboxed
 * on a SurfaceView after each surface change and each edit. Each edit replaces the shared bitmap
 * with a transformed copy and updates isFlipped and orientation. Those two values are saved across
 * recreation so that restoreEdits can apply them to a newly decoded bitmap.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PhotoEditActivity extends BaseActivity 
	implements SurfaceHolder.Callback, View.OnClickListener, NavigationListener {
	
	/**
	 * isFlipped and orientation together describe the current image as an optional mirror followed
	 * by a clockwise turn of 0, 90, 180 or 270 degrees.
	 */
	private boolean isFlipped = false;
	private int orientation = 0;
	private Uri imageUri = null;
	Bitmap bitmap = null;
	private int viewWidth = 0;
	private int viewHeight = 0;
	TextView turnLeftButton = null;
	TextView turnRightButton = null;
	TextView flipButton = null;
	private SurfaceView previewView = null;
	private TitleBar titleBar = null;
	private Matrix matrix = new Matrix();
	/**
	 * Set only by drawPreview; the edit methods do nothing while it is null, so edits are ignored
	 * until a preview has been drawn.
	 */
	private RectF destRect = null;
	private Paint paint = new Paint();
		
	private void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.photo_edit);
		
		flipButton = (TextView) findViewById(R.id.photo_edit_flip);
		turnLeftButton = (TextView) findViewById(R.id.photo_edit_turn_left);
		turnRightButton = (TextView) findViewById(R.id.photo_edit_turn_right);
		previewView = (SurfaceView) findViewById(R.id.photo_edit_preview);
		titleBar = (TitleBar) findViewById(R.id.photo_edit_title_bar);
		titleBar.setTitle(R.string.title_edit_photo);
		titleBar.setNextBtnText(R.string.actionbar_next);
		
		flipButton.setEnabled(false);
		turnLeftButton.setEnabled(false);
		turnRightButton.setEnabled(false);
	}
	
	public static void start(final Activity activity, final Uri uri, final int requestCode) {
		Intent intent = new Intent(activity, PhotoEditActivity.class);
		intent.setData(uri);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Accepts null and already recycled bitmaps, so a bitmap may be passed more than once.
	 */
	private void recycleBitmap(final Bitmap bitmap) {
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
	
	private Bitmap mirrorBitmap(final Bitmap bitmap) {
		// Reads all pixels, swaps column c with column width-1-c in each row and builds a new
		// ARGB_8888 bitmap; the source is left for the caller to recycle. With width 5, columns
		// 0↔4 and 1↔3 swap and column 2 stays.
		final int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		final int halfWidth = bitmap.getWidth() / 2;
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int col = 0; col < halfWidth; col++) {
			for (int row = 0; row < height; row++) {
				final int offset = row * width;
				final int temp = pixels[offset + col];
				pixels[offset + col] = pixels[offset + width - col - 1];
				pixels[offset + width - col - 1] = temp; 
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
	
	private void bindListeners() {
		previewView.getHolder().addCallback(this);
		flipButton.setOnClickListener(this);
		turnLeftButton.setOnClickListener(this);
		turnRightButton.setOnClickListener(this);
		titleBar.setOnNavigationListener(this);
	}
	
	/**
	 * Returns the file Uri only when JPEG compression at quality 100 succeeded; a missing file, a
	 * failed open or a failed compress gives null. Every path recycles the bitmap, so nothing can
	 * be drawn afterwards.
	 */
	private Uri saveImage() {
		if (null == bitmap || bitmap.isRecycled()) {
			recycleBitmap(bitmap);
			return null;
		} 
		if (null == bitmap) return null;
		final File bitmapFile = BitmapUtils.createImageFile(
				"dbn_orig_" + System.currentTimeMillis() + ".jpg");
		if (null != bitmapFile) {
			Uri resultUri = null;
			FileOutputStream outputStream = null;
			try {
				outputStream = new FileOutputStream(bitmapFile);
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
					recycleBitmap(bitmap);
					resultUri = Uri.fromFile(bitmapFile);
				}
			} catch (FileNotFoundException e) {
				// the file could not be opened; no uri is returned
			}
			finally {
				IoUtils.closeQuietly(outputStream);
			}
			recycleBitmap(bitmap);
			return resultUri;
		} else {
			recycleBitmap(bitmap);
			return null;
		}
	}
	
	final void drawPreview() {
		if (viewWidth <= 0 || viewHeight <= 0 || 
				null == bitmap || bitmap.isRecycled()) {
			return;
		}
		// Compares aspect ratios by cross-multiplying: a relatively wider bitmap fills the width
		// and is centred vertically, otherwise it fills the height. For a 400x300 bitmap in a
		// 200x300 view, 120000 > 60000, so h = 150 and destRect is (0, 75, 200, 225).
		if (bitmap.getWidth() * viewHeight > viewWidth * bitmap.getHeight()) {
			float h = viewWidth * bitmap.getHeight() / (float) bitmap.getWidth();
			destRect = new RectF(0, (viewHeight - h) / 2, viewWidth, (viewHeight - h) / 2 + h);
		}
		else {
			float w = viewHeight * bitmap.getWidth() / (float) bitmap.getHeight();
			destRect = new RectF((viewWidth - w) / 2, 0, (viewWidth - w) / 2 + w, viewHeight);
		}
		final Rect sourceRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final SurfaceHolder holder = previewView.getHolder();
		// lockCanvas can return null while the surface is not ready; the frame is then skipped.
		final Canvas canvas = holder.lockCanvas();
		if (null != canvas) {
			// Filling the whole surface first clears the bands that an earlier frame left around
			// the letterboxed image.
			canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight), paint);
			canvas.drawBitmap(bitmap, sourceRect, destRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
	
	private void applyMatrix() {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		// Builds a transformed copy with the shared matrix and then recycles the old bitmap;
		// callers reset and set the matrix first.
		final Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		recycleBitmap(bitmap);
		bitmap = temp;
	}
	
	private void rotateLeft() {
		if (null != bitmap && !bitmap.isRecycled() && null != destRect) {
			matrix.reset();
			matrix.postRotate(-90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			applyMatrix();
			// Adding 270 rather than subtracting 90 keeps the value in 0..270: 0 becomes 270 and
			// 90 becomes 0.
			orientation = (orientation + 270) % 360;
		}
	}
	
	private void rotateRight() {
		if (null != bitmap && !bitmap.isRecycled() && null != destRect) {
			matrix.reset();
			matrix.postRotate(90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			applyMatrix();
			orientation = (orientation + 90) % 360;
		}
	}
	
	private void flipHorizontal() {
		if (null != bitmap && !bitmap.isRecycled() && null != destRect) {
			final Bitmap temp = mirrorBitmap(bitmap);
			bitmap.recycle();
			bitmap = temp;
			// The edits are kept as a mirror followed by a turn; mirroring after a turn reverses it.
			isFlipped = !isFlipped;
			// For example, after a right turn stored as 90, flipping stores 270, since a mirror
			// followed by a 270 turn gives the same image.
			orientation = (360 - orientation) % 360;
		}
	}

	/**
	 * Applies the edits restored after recreation to the newly decoded bitmap in one matrix: the
	 * mirror, then the turn.
	 */
	final void restoreEdits() {
		// Skipped when nothing was edited, so no copy is made.
		if (isFlipped || orientation != 0) {
			matrix.reset();
			matrix.postScale(isFlipped ? -1 : 1, 1);
			matrix.postRotate(orientation);
			applyMatrix();
		}
	}
	
	@Override
	public void onPreBtnClick() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onNextBtnClick() {
		// A null Uri from saveImage is reported as a cancel.
		final Uri uri = saveImage();
		if (null != uri) {
			final Intent intent = new Intent();
			intent.setData(uri);
			setResult(RESULT_OK, intent);
		}
		else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public void onTitleClick() {}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.photo_edit_flip:
			flipHorizontal();
			drawPreview();
			break;
			
		case R.id.photo_edit_turn_left:
			rotateLeft();
			drawPreview();
			break;
			
		case R.id.photo_edit_turn_right:
			rotateRight();
			drawPreview();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		if (null != intent) {
			imageUri = intent.getData();
		}
		if (null != savedInstanceState) {
			// A saved Uri replaces the intent's; the flip and turn saved with it are the edits
			// restoreEdits applies.
			final String uriString = savedInstanceState.getString("image_uri");
			if (!TextUtils.isEmpty(uriString)) {
				imageUri = Uri.parse(uriString);
			}
			isFlipped = savedInstanceState.getBoolean("image_flipped", false);
			orientation = savedInstanceState.getInt("orientation", 0);
		}
		// Without an image there is nothing to edit, so the screen closes as cancelled before any
		// view is built.
		if (null == imageUri) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		initViews();
		bindListeners();
		// paint is used only for the background fill in drawPreview.
		paint.setColor(0xFFF2F2F2);
		new PhotoBitmapTask(this, imageUri).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is nulled after recycling so that later checks see no bitmap.
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the Uri and the edit state are saved, not pixels; a recreated screen decodes the
		// image again in onCreate.
		if (null != outState) {
			outState.putBoolean("image_flipped", isFlipped);
			outState.putInt("orientation", orientation);
			if (null != imageUri) {
				outState.putString("image_uri", imageUri.toString());
			}
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Stores the surface size that drawPreview needs; drawing returns early until both the
		// size and the bitmap are present.
		viewWidth = width;
		viewHeight = height;
		drawPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {}
}
