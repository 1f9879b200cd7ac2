/*
 * Opens the full photo viewer for an answer's pictures, starting at the third one. Each list
 * element is cast to PicResponse, and its original image is wrapped in a PicInfo.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;
import java.util.List;

class ThirdPhotoClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final List pics;

	ThirdPhotoClickListener(UserFeedAdapter adapter, List pics) {
		this.adapter = adapter;
		this.pics = pics;
	}

	@Override
	public void onClick(View view) {
		ArrayList<PicInfo> photoList = new ArrayList<PicInfo>();
		for (int i = 0; i < pics.size(); i++) {
			photoList.add(PicInfo.create(((PicResponse) pics.get(i)).getOrgImg()));
		}
		// Index 2 selects the tapped third thumbnail. The adapter attaches this listener only when
		// the list has at least three pictures.
		ViewPhotoActivity.launch(adapter.activity, photoList, 2);
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
