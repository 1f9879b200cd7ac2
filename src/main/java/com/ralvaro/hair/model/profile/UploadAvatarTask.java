/*
 * Turns a picked image into a downscaled JPEG file and uploads it as the user's avatar. It writes
 * the file, then runs a ProfileUpdateTask with a ModifyAvatarRequest for that file, so that task
 * reports success or failure; each earlier failure posts msg_change_avatar_photo_failure straight
 * to the handler.
 */
package com.ralvaro.hair.model.profile;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ModifyAvatarRequest;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class UploadAvatarTask implements Runnable {

	final ProfileManager manager;
	final Uri uri;
	final long userId;
	final Handler handler;
	
	UploadAvatarTask(ProfileManager manager, Uri uri, long userId, Handler handler) {
		this.manager = manager;
		this.userId = userId;
		this.uri = uri;
		this.handler = handler;
	}
	
	@Override
	public void run() {

		// The millisecond clock gives each call its own name, e.g. avatar_1000.jpg; a null result
		// means no file could be created.
		File outFile = BitmapUtils.createImageFile("avatar_"
				+ System.currentTimeMillis() + ".jpg");
		if (outFile != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(outFile);

				// Scale the picked image down before writing it as JPEG
				Bitmap resizedBitmap = BitmapUtils.decodeScaledBitmap(manager.context, uri, 512,
						512);
				if (resizedBitmap != null) {
					// Quality 90 on JPEG's 0 to 100 scale; false means the image was not written.
					boolean compressed = resizedBitmap.compress(
							Bitmap.CompressFormat.JPEG, 90, fos);
					if (compressed) {
						ModifyAvatarRequest modifyAvatarReq = new ModifyAvatarRequest.Builder(
								userId, Uri.fromFile(outFile)).create();
						ProfileUpdateTask runnable = new ProfileUpdateTask(manager.context,
								modifyAvatarReq,
								R.id.msg_change_avatar_photo_success,
								R.id.msg_change_avatar_photo_failure,handler);
						// Called directly rather than queued, so the upload runs on this thread
						// and the stream is closed only after it returns.
						runnable.run();
					} else {
						this.handler
								.sendEmptyMessage(R.id.msg_change_avatar_photo_failure);
					}
				} else
					this.handler
							.sendEmptyMessage(R.id.msg_change_avatar_photo_failure);
			} catch (FileNotFoundException e) {
				this.handler
						.sendEmptyMessage(R.id.msg_change_avatar_photo_failure);
			} finally {
				IoUtils.closeQuietly(fos);
			}
		} else {
			this.handler
					.sendEmptyMessage(R.id.msg_change_avatar_photo_failure);
		}
	}
}
