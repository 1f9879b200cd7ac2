package com.ralvaro.hair.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream and file helpers.
 */
public class IoUtils {

	/**
	 * Copies until the end of the input. Neither stream is closed; false means an IOException.
	 */
	public static boolean copy(InputStream in, OutputStream out) {
		byte[] buffer = new byte[8192];
		int count;
		try {
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * null is allowed; a failing close is ignored.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	public static boolean isSdcardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * A new file name in the app's cache directory, made unique by the current time.
	 */
	public static String getTempFilePath(Context context) {
		return new File(context.getCacheDir(), "tmp_" + System.currentTimeMillis() + ".jpg")
				.getAbsolutePath();
	}

	/**
	 * The local file behind a file or content uri, such as a finished download, or null when the
	 * provider does not tell it.
	 */
	public static String getFilePath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, null,
				null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
