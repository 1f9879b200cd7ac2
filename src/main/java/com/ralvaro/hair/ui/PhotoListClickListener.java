/*
 * Opens a photo viewer for a question's pictures when clicked. It converts each picture response
 * into a PicInfo, launches ViewPhotoActivity with the whole list and applies a left slide
 * animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;

import java.util.ArrayList;
import java.util.List;

class PhotoListClickListener implements View.OnClickListener {
    final QuestionDetailAdapter owner;
    final List picResponses;

    PhotoListClickListener(QuestionDetailAdapter owner, List picResponses) {
        this.owner = owner;
        this.picResponses = picResponses;
    }

    @Override
    public void onClick(View view) {
        ArrayList<PicInfo> pics = new ArrayList<>();
        int i = 0;
        while (i < picResponses.size()) {
            // Each element is cast to PicResponse and only its original image is kept. Order is
            // preserved, so three responses give three PicInfo entries at indexes 0 to 2.
            pics.add(PicInfo.create(((PicResponse) picResponses.get(i)).getOrgImg()));
            ++i;
        }
        ViewPhotoActivity.launch(this.owner.activity, pics, 2);
        // This runs right after the launch so the slide animation applies to that transition.
        this.owner.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
