/*
 * Posted by ShareImageCallback after the bitmap is saved. It shares the saved image path to Qzone
 * using the editor's share title and content strings and reports through qqListener. The path is
 * null if the save returned no Uri.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.ShareHelper;

class QzoneShareRunnable implements Runnable {
	final ShareImageCallback parent;
	final String imagePath;
	
	QzoneShareRunnable(ShareImageCallback parent, String imagePath) {
		this.parent = parent;
		this.imagePath = imagePath;
	}
	
	@Override
	public void run() {
		ShareHelper.shareImageToQzone(parent.activity, parent.activity.getString(R.string.hair_edit_share_title),
				parent.activity.getString(R.string.hair_edit_share_content), imagePath, parent.activity.qqListener);
	}
}
