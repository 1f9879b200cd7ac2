package com.ralvaro.hair.ui.view;

/**
 * Reports a photo removed from the strip by its list position.
 */
public interface PhotoOperationListener {
    void onPhotoRemoved(int position);
}
