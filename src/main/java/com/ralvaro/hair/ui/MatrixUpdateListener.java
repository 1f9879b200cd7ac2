/*
 * Whenever the gesture view's matrix changes, copies its current matrix onto the activity's photo
 * view so the photo follows the gesture; the offsets passed in are ignored.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.OnMatrixChangeListener;

class MatrixUpdateListener implements OnMatrixChangeListener {
    
    final HairContourConfirmActivity activity;
    
    MatrixUpdateListener(final HairContourConfirmActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onMatrixChanged(final float xOffset, final float yOffset) {
        
        activity.photoView.setImageMatrix(activity.gestureView.getCurrentMatrix());
    }
    
}
