/*
 * When a scale gesture ends, copies the gesture view's current matrix onto the activity's photo
 * view; the final scale value passed in is ignored.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.OnScaleEndListener;

class ScaleMatrixListener implements OnScaleEndListener {
    
    final HairContourConfirmActivity activity;
    
    ScaleMatrixListener(final HairContourConfirmActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onScaleEnd(final float scale) {
        
        activity.photoView.setImageMatrix(activity.gestureView.getCurrentMatrix());
    }
    
}
