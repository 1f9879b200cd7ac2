package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.message.ChatItem;

import java.util.ArrayList;

/**
 * Opens the photo viewer on a picture sent from this device, from the uri it was sent from.
 */
class PicClickListener implements View.OnClickListener {

	final SixinChatActivity activity;
	final ChatItem item;

	PicClickListener(SixinChatActivity activity, ChatItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ArrayList<PicInfo> pics = new ArrayList<PicInfo>();
		pics.add(PicInfo.create(item.getOriginalUri().toString()));
		ViewPhotoActivity.launch(activity, pics, 0);
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
