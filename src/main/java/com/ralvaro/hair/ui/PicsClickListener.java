/*
 * Turns each show picture into a PicInfo from its original url, in list order, and launches
 * ViewPhotoActivity at index 0.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.PrivateMessagePicInfo;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a show's pictures, full size, at the first one.
 */
class PicsClickListener implements View.OnClickListener {

	final ShowOffListActivity activity;
	final List<PrivateMessagePicInfo> pics;

	PicsClickListener(ShowOffListActivity activity, List<PrivateMessagePicInfo> pics) {
		this.activity = activity;
		this.pics = pics;
	}

	@Override
	public void onClick(View v) {
		ArrayList<PicInfo> picList = new ArrayList<PicInfo>();
		// An empty pics list still calls launch, with an empty list.
		for (PrivateMessagePicInfo pic : pics) {
			picList.add(PicInfo.create(pic.getOrigUrl()));
		}
		ViewPhotoActivity.launch(activity, picList, 0);
	}
}
