package com.ralvaro.hair.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralvaro.hair.R;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.BitmapUtils;
import com.ralvaro.hair.util.MessageSender;

/**
 * Composes the picture of a show: the hair region of the try-on photo, fitted into the middle of a
 * 640x400 frame (the proportion the show list gives its pictures) on one of the background colours,
 * and saved to the cache.
 */
public class JigsawHelper {

	/**
	 * The backgrounds to choose from, by position.
	 */
	public static final int[] BACKGROUNDS = new int[] { 0xFFFFFFFF, 0xFFF9C6D0, 0xFFE8546B, 0xFFB3D4F5,
			0xFF333333 };

	private static final int WIDTH = 640;
	private static final int HEIGHT = 400;

	private final Context context;

	/**
	 * The try-on photo, the region of its hair and, once composed, the picture to post.
	 */
	public static class JigSawInfo implements Parcelable {

		public Uri originalPhoto;
		public Rect hairRegion;
		public Uri resultUri;

		public static final Parcelable.Creator<JigSawInfo> CREATOR = new Parcelable.Creator<JigSawInfo>() {

			@Override
			public JigSawInfo createFromParcel(Parcel source) {
				return new JigSawInfo(source);
			}

			@Override
			public JigSawInfo[] newArray(int size) {
				return new JigSawInfo[size];
			}
		};

		public JigSawInfo(Uri originalPhoto, Rect hairRegion) {
			this.originalPhoto = originalPhoto;
			this.hairRegion = hairRegion;
		}

		JigSawInfo(Parcel source) {
			originalPhoto = source.readParcelable(Uri.class.getClassLoader());
			hairRegion = source.readParcelable(Rect.class.getClassLoader());
			resultUri = source.readParcelable(Uri.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(originalPhoto, flags);
			dest.writeParcelable(hairRegion, flags);
			dest.writeParcelable(resultUri, flags);
		}
	}

	public JigsawHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * On a worker thread: msg_compose_jigsaw_success with the Uri of the composed picture, turned
	 * by degrees, or msg_compose_jigsaw_failure when the photo can't be read or the picture saved.
	 */
	public void composeJigsaw(final int background, final Uri originalPhoto, final Rect hairRegion,
			final Handler handler, final int degrees) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				Bitmap photo = BitmapUtils.decodeBitmap(context, originalPhoto);
				if (photo == null) {
					MessageSender.sendMessage(handler, R.id.msg_compose_jigsaw_failure, 0, 0, null);
					return;
				}
				Bitmap result = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(result);
				canvas.drawColor(BACKGROUNDS[background]);
				// The region keeps its proportion and fills the frame's height or width.
				float scale = Math.min((float) WIDTH / hairRegion.width(), (float) HEIGHT / hairRegion.height());
				int width = (int) (hairRegion.width() * scale);
				int height = (int) (hairRegion.height() * scale);
				Rect dest = new Rect((WIDTH - width) / 2, (HEIGHT - height) / 2, (WIDTH + width) / 2,
						(HEIGHT + height) / 2);
				canvas.drawBitmap(photo, hairRegion, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
				photo.recycle();
				Uri uri = BitmapUtils.saveBitmap(context, result, degrees, false);
				result.recycle();
				if (uri != null) {
					MessageSender.sendMessage(handler, R.id.msg_compose_jigsaw_success, 0, 0, uri);
				} else {
					MessageSender.sendMessage(handler, R.id.msg_compose_jigsaw_failure, 0, 0, null);
				}
			}
		});
	}
}
