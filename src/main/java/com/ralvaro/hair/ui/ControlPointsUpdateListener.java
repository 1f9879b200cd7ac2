package com.ralvaro.hair.ui;

import com.aviary.glimageview.h;
import com.ralvaro.hair.ui.view.ControlPointsView;

/**
 * Each a() call hands its values to the UI thread, because the control points view may only be
 * changed there.
 */
class ControlPointsUpdateListener implements h {
    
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
    public void a(final int[] values) {
        
        activity.runOnUiThread(new ControlPointsUpdateTask(this, values));
    }
    
}
