/*
 * Runs on the UI thread to copy one pixel read into the parent listener's control-points view.
 */
package com.ralvaro.hair.ui;

class ControlPointsUpdateTask implements Runnable {
    
    final ControlPointsUpdateListener parent;
    final int[] values;
    
    ControlPointsUpdateTask(final ControlPointsUpdateListener parent,
            final int[] values) {
        
        this.parent = parent;
        this.values = values;
    }
    
    @Override
    public void run() {
        
        // With no view set, the read is dropped; the parent's index is passed for both index
        // arguments.
        if (parent.controlPoints != null) {
            parent.controlPoints.setPixels(this.values, parent.index, parent.index);
        }
    }
    
}
