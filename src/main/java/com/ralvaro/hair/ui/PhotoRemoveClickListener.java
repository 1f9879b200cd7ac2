/*
 * Removes a picked photo when its thumbnail in the selected panel is clicked. The clicked view's
 * tag holds the item, which leaves the selection; its thumbnail leaves the panel; the grid redraws
 * so the highlight clears; and the counter updates, so 3 picks out of 9 becomes (2/9).
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.ui.view.AsyncImageView;

class PhotoRemoveClickListener implements View.OnClickListener {
    final PickPhotoActivity activity;
    final AsyncImageView thumbnailView;

    PhotoRemoveClickListener(PickPhotoActivity activity, AsyncImageView thumbnailView) {
        this.activity = activity;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public void onClick(View v) {
        PickPhotoActivity$PhotoItem item = (PickPhotoActivity$PhotoItem) v.getTag();
        activity.selectedItems.remove(item);
        activity.selectedPanel.removeView(thumbnailView);
        activity.photoAdapter.notifyDataSetChanged();
        activity.selectedCount.setText("(" + activity.selectedItems.size() + "/" + activity.photoLimit + ")");

        if (activity.selectedItems.size() >= activity.photoLimit) {
        }
    }
}
