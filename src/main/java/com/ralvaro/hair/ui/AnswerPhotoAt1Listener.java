/*
 * Handles taps on the second thumbnail slot of an answer row. It rebuilds the answer's pictures as
 * PicInfo entries from each original image, not the small thumbnail shown in the row, and opens
 * ViewPhotoActivity at index 1, the second picture.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;
import java.util.List;

class AnswerPhotoAt1Listener implements View.OnClickListener{
	final QuestionDetailAdapter adapter;
	final List pics;

	AnswerPhotoAt1Listener(QuestionDetailAdapter adapter, List pics) {
		this.adapter = adapter;
		this.pics = pics;
	}

	@Override
	public void onClick(View v) {
		final ArrayList<PicInfo> getThreadPics = new ArrayList<PicInfo>();
		for (int i = 0; i < pics.size(); i++) {
			getThreadPics.add(PicInfo.create(((PicResponse) pics
					.get(i)).getOrgImg()));
		}
		ViewPhotoActivity.launch(adapter.activity,
				getThreadPics, 1);
		adapter.activity.overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}
}
