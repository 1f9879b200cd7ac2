/*
 * Receives the bitmap read from the editor and sends it to the chosen share channel. Weibo, WeChat
 * and WeChat timeline get the bitmap directly. SAVE, QQ and QZONE first write it to storage with
 * BitmapUtils.saveBitmap. SAVE records a non-null result in the history and posts a success or
 * failure toast to the UI thread. QQ and QZONE post a share runnable through the activity's
 * packageListener, carrying the saved path.
 */
package com.ralvaro.hair.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.aviary.glimageview.BitmapReadListener;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.ShareHelper;
import com.ralvaro.hair.model.history.HistoryDao;
import com.ralvaro.hair.util.BitmapUtils;

class ShareImageCallback implements BitmapReadListener {
	final HairStyleEditorActivity activity;
	final ShareChannel shareTarget;
	
	ShareImageCallback(HairStyleEditorActivity activity, ShareChannel shareTarget) {
		this.activity = activity;
		this.shareTarget = shareTarget;
	}
	
	@Override
	public void onBitmapRead(Bitmap bitmap) {
		switch (shareTarget) {
		case WEIBO:
			ShareHelper.sendWeiboMessage(activity.weiboApi,
					activity.getString(R.string.hair_edit_share_content), bitmap);
			// The bitmap is recycled as soon as sendWeiboMessage returns, so it must not be used
			// after that call.
			bitmap.recycle();
			break;
		case SAVE:
			// Saving uses the application context. A null Uri counts as a failure and selects the
			// failure toast, and the bitmap is recycled in either case.
			Uri saveResult = BitmapUtils.saveBitmap(DbnApp.getAppContext(), bitmap, 0, true);
			if (saveResult != null) {
				HistoryDao.getInstance(activity).addSavedItem(saveResult);
				activity.runOnUiThread(new SaveSuccessToastRunnable(this));
			} else {
				activity.runOnUiThread(new SaveFailureToastRunnable(this));
			}
			bitmap.recycle();
			break;
		case QQ:
			Uri result = BitmapUtils.saveBitmap(DbnApp.getAppContext(), bitmap, 0, true);
			// A failed save does not stop the share: the runnable gets a null path instead.
			activity.packageListener.post(new QqShareRunnable(this,
					result == null ? null : result.getPath()));
			break;
			
		case QZONE:
			Uri qzoneResult = BitmapUtils.saveBitmap(DbnApp.getAppContext(), bitmap, 0, true);
			activity.packageListener.post(new QzoneShareRunnable(this,
					qzoneResult == null ? null : qzoneResult.getPath()));
			break;
			
		case WECHAT:
			ShareHelper.shareImageToWeChat(activity, activity.getString(R.string.hair_edit_share_title),
					activity.getString(R.string.hair_edit_share_content), bitmap);
			break;
		case TIMELINE:
			ShareHelper.shareImageToWeChatTimeline(activity, 
					activity.getString(R.string.hair_edit_share_title),
					activity.getString(R.string.hair_edit_share_content), bitmap);
			break;
			// Other channels are ignored.
			default:
		}
	}
}
