package com.ralvaro.hair.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a tapped photo's position to the strip's photo operation listener, if one is set.
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoSetUploadView owner;

    PhotoItemClickListener(PhotoSetUploadView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.photoOperationListener != null) {
            owner.photoOperationListener.onPhotoRemoved(position);
        }
    }
}
