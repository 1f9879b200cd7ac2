package com.ralvaro.hair.ui;

/**
 * Runnable calling release() on the activity's render program.
 */
class RefreshViewTask implements Runnable {
    
    final HairContourEditorActivity activity;
    
    RefreshViewTask(final HairContourEditorActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run() {
        
        activity.renderProgram.release();
    }
    
}
