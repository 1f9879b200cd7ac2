package com.ralvaro.hair.ui.view;

public interface BoundsChangeListener {
    /**
     * Receives the new width and height of the view, then the old ones.
     */
    void onBoundsChanged(int width, int height, int oldWidth, int oldHeight);
}
