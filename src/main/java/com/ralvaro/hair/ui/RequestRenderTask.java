/*
 * Runnable that asks the editor activity's GL view to draw another frame through requestRender.
 */
package com.ralvaro.hair.ui;

class RequestRenderTask implements Runnable {
    
    final HairContourEditorActivity activity;
    
    RequestRenderTask(final HairContourEditorActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run() {
        
        activity.glView.requestRender();
    }
    
}
