/*
 * Bound to one PrivateMessagePicInfo in SixinChatActivity. A tap builds a one-element PicInfo list
 * from the picture's original URL and opens ViewPhotoActivity at index 0, so the viewer shows only
 * that picture.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PrivateMessagePicInfo;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;

/**
 * Opens the photo viewer on the original of a received picture.
 */
class ThumbClickListener implements View.OnClickListener {

	final SixinChatActivity activity;
	final PrivateMessagePicInfo picInfo;

	ThumbClickListener(SixinChatActivity activity, PrivateMessagePicInfo picInfo) {
		this.activity = activity;
		this.picInfo = picInfo;
	}

	@Override
	public void onClick(View v) {
		ArrayList<PicInfo> pics = new ArrayList<PicInfo>();
		pics.add(PicInfo.create(picInfo.getOrigUrl()));
		ViewPhotoActivity.launch(activity, pics, 0);
		// This runs right after the launch so that the viewer slides in with the left_in and
		// left_out animations.
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
