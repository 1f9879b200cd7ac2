package com.ralvaro.hair.model.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.aviary.glimageview.GLImageView;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.MessageSender;

import java.lang.ref.WeakReference;

/**
 * Decodes the photo of an editor, at the size the contour screen decoded it so that reference
 * points keep their place, and hands it to the GL view. The handler then gets
 * msg_base_image_load_success with the width and height in arg1 and arg2, or
 * msg_base_image_load_failure.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final Uri uri;
	private final WeakReference<GLImageView> viewRef;
	private final Handler handler;

	public ImageLoadTask(Uri uri, GLImageView view, Handler handler) {
		this.uri = uri;
		this.viewRef = new WeakReference<GLImageView>(view);
		this.handler = handler;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		Context context = DbnApp.getAppContext();
		int density = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
		return BitmapUtils.decodeBitmap(context.getContentResolver(), uri, 720, 720, density);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap == null) {
			MessageSender.sendMessage(handler, R.id.msg_base_image_load_failure, 0, 0, null);
			return;
		}
		GLImageView view = viewRef.get();
		if (view != null) {
			view.setImage(bitmap);
		}
		MessageSender.sendMessage(handler, R.id.msg_base_image_load_success, bitmap.getWidth(),
				bitmap.getHeight(), null);
	}
}
