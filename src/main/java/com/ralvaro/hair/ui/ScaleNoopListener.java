/*
 * MoveListener whose onMove ignores the offset and does nothing; the stored activity reference is
 * never read.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.MoveListener;

class ScaleNoopListener implements MoveListener {
    
    final HairContourConfirmActivity activity;
    
    ScaleNoopListener(final HairContourConfirmActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onMove(final float xOffset) {

    }
    
}
