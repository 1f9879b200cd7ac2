package com.ralvaro.hair.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralvaro.hair.DbnApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding, shaping and saving, and the files they go to.
 */
public class BitmapUtils {

	// ------------- Files -------------

	/**
	 * A file of the given name in the app's cache directory, on the SD card when it is mounted.
	 */
	public static File getCacheFile(String name) {
		Context context = DbnApp.getAppContext();
		File dir = IoUtils.isSdcardMounted() ? context.getExternalCacheDir() : null;
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		return new File(dir, name);
	}

	/**
	 * A file of the given name in the public pictures directory, where the camera and the gallery
	 * can reach it. null when the SD card is not mounted.
	 */
	public static File createImageFile(String name) {
		if (!IoUtils.isSdcardMounted()) {
			return null;
		}
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return new File(dir, name);
	}

	// ------------- Decoding -------------

	/**
	 * Width and height of the image, read without decoding it. {0, 0} when it cannot be read.
	 */
	public static int[] getImageSize(ContentResolver resolver, Uri uri) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeSampledBitmap(resolver, uri, options);
		return new int[] { Math.max(options.outWidth, 0), Math.max(options.outHeight, 0) };
	}

	/**
	 * Decodes with the given options; null when the image cannot be opened or decoded. A
	 * file:///android_asset/ uri is read from the app's assets.
	 */
	public static Bitmap decodeSampledBitmap(ContentResolver resolver, Uri uri,
			BitmapFactory.Options options) {
		InputStream in = null;
		try {
			String path = uri.getPath();
			in = "file".equals(uri.getScheme()) && path != null && path.startsWith("/android_asset/")
					? DbnApp.getAppContext().getAssets().open(path.substring("/android_asset/".length()))
					: resolver.openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * The whole image at full size.
	 */
	public static Bitmap decodeBitmap(Context context, Uri uri) {
		return decodeSampledBitmap(context.getContentResolver(), uri, null);
	}

	/**
	 * The image scaled down, keeping its aspect ratio, to fit in maxWidth x maxHeight pixels;
	 * smaller images keep their size.
	 */
	public static Bitmap decodeScaledBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
		ContentResolver resolver = context.getContentResolver();
		int[] size = getImageSize(resolver, uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize(size[0], size[1], maxWidth, maxHeight);
		return fitIn(decodeSampledBitmap(resolver, uri, options), maxWidth, maxHeight);
	}

	/**
	 * Like decodeScaledBitmap, with both bounds multiplied by scale (for example the screen
	 * density), so 720 x 720 at scale 2 fits the image in 1440 x 1440.
	 */
	public static Bitmap decodeBitmap(ContentResolver resolver, Uri uri, int maxWidth,
			int maxHeight, int scale) {
		int width = maxWidth * scale;
		int height = maxHeight * scale;
		int[] size = getImageSize(resolver, uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize(size[0], size[1], width, height);
		return fitIn(decodeSampledBitmap(resolver, uri, options), width, height);
	}

	/**
	 * The image file at path, scaled to fit in maxWidth x maxHeight.
	 */
	public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return fitIn(BitmapFactory.decodeFile(path, options), maxWidth, maxHeight);
	}

	/**
	 * The largest power of two that keeps the sampled image at least as large as the bounds, so
	 * 2000 x 1500 into 512 x 512 samples by 2.
	 */
	private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
		int sample = 1;
		while (maxWidth > 0 && maxHeight > 0
				&& width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		return sample;
	}

	/**
	 * Scales a bitmap larger than the bounds down to fit in them. null stays null.
	 */
	private static Bitmap fitIn(Bitmap bitmap, int maxWidth, int maxHeight) {
		if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
			return bitmap;
		}
		float ratio = Math.min((float) maxWidth / bitmap.getWidth(),
				(float) maxHeight / bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
				Math.max(1, (int) (bitmap.getWidth() * ratio)),
				Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	// ------------- Shapes -------------

	/**
	 * The largest centered circle of the bitmap, on a transparent square.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
				new Rect(0, 0, size, size), paint);
		return output;
	}

	/**
	 * The bitmap with its corners rounded by the given radii, in pixels.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int radiusX, int radiusY) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radiusX,
				radiusY, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	private static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
				true);
	}

	// ------------- Saving -------------

	/**
	 * Writes the bitmap, turned by the given degrees, as a JPEG: into the pictures directory and
	 * the gallery when toGallery is set, otherwise into the cache directory. Returns the file's
	 * uri, or null when it could not be written.
	 */
	public static Uri saveBitmap(Context context, Bitmap bitmap, int degrees, boolean toGallery) {
		String name = "dbn_" + System.currentTimeMillis() + ".jpg";
		File file = toGallery ? createImageFile(name) : getCacheFile(name);
		if (file == null || !writeJpeg(rotate(bitmap, degrees), file)) {
			return null;
		}
		Uri uri = Uri.fromFile(file);
		if (toGallery) {
			scanFile(context, uri, 0);
		}
		return uri;
	}

	/**
	 * Saves a copy of the image at uri into the gallery, like saveBitmap.
	 */
	public static Uri saveImage(Context context, Uri uri, int degrees) {
		Bitmap bitmap = decodeBitmap(context, uri);
		if (bitmap == null) {
			return null;
		}
		return saveBitmap(context, bitmap, degrees, true);
	}

	/**
	 * Copies the image at uri, turned by the given degrees, as a JPEG into the cache directory.
	 */
	public static Uri copyToCache(Context context, Uri uri, int degrees) {
		Bitmap bitmap = decodeBitmap(context, uri);
		if (bitmap == null) {
			return null;
		}
		return saveBitmap(context, bitmap, degrees, false);
	}

	/**
	 * Adds a photo the camera wrote into file (uri points at it) to the gallery, upright as its
	 * EXIF orientation says. Returns the gallery's content uri, or null on failure.
	 */
	public static Uri insertImage(Context context, Uri uri, File file) {
		Bitmap bitmap = decodeBitmap(context, uri);
		if (bitmap == null) {
			return null;
		}
		int degrees = 0;
		try {
			switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			}
		} catch (IOException e) {
		}
		String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(),
				rotate(bitmap, degrees), file.getName(), null);
		return inserted == null ? null : Uri.parse(inserted);
	}

	/**
	 * Makes the gallery show an image: a file uri is handed to the media scanner; a uri already in
	 * the media store gets the given orientation recorded.
	 */
	public static void scanFile(Context context, Uri uri, int orientation) {
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.ORIENTATION, orientation);
			context.getContentResolver().update(uri, values, null, null);
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		}
	}

	private static boolean writeJpeg(Bitmap bitmap, File file) {
		if (bitmap == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (FileNotFoundException e) {
			return false;
		} finally {
			IoUtils.closeQuietly(out);
		}
	}
}
