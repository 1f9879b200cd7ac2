/*
 * Opens the full-screen photo viewer at the second picture of an answer. Each tap converts every
 * PicResponse in the list to a PicInfo from its original image. This allows paging through the
 * whole set.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;
import java.util.List;

class SecondPicClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final List pics;

    SecondPicClickListener(final FeedAdapter adapter, final List pics) {
        this.adapter = adapter;
        this.pics = pics;
    }
	@Override
	public void onClick(View v) {
		// The elements are cast from the raw list; the adapter supplies the answer's PicResponse
		// list.
		ArrayList<PicInfo> imageInfo = new ArrayList<PicInfo>();

        for (int i = 0; i < pics.size(); i++) {
            imageInfo.add(PicInfo.create(((PicResponse) pics.get(i)).getOrgImg()));
        }

        // Index 1 opens the viewer on the second picture; this listener is attached only when
        // there are at least two pictures.
        ViewPhotoActivity.launch(adapter.activity, imageInfo, 1);
        adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

}
