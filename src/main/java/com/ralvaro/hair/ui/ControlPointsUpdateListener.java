/*
 * Takes pixel values read back for one index and hands them to the UI thread, where
 * ControlPointsUpdateTask writes them into the control-points view using this listener's index.
 */
package com.ralvaro.hair.ui;

import com.aviary.glimageview.PixelsReadListener;
import com.ralvaro.hair.ui.view.ControlPointsView;

class ControlPointsUpdateListener implements PixelsReadListener {
    
    final HairContourEditorActivity activity;
    final ControlPointsView controlPoints;
    final int index;
    
    ControlPointsUpdateListener(final HairContourEditorActivity activity,
            final ControlPointsView controlPoints, final int index) {
        
        this.activity = activity;
        this.controlPoints = controlPoints;
        this.index = index;
    }
    
    @Override
    public void onPixelsRead(final int[] values) {
        
        // The view is touched only inside the task posted through runOnUiThread, not on whatever
        // thread delivers this callback.
        activity.runOnUiThread(new ControlPointsUpdateTask(this, values));
    }
    
}
