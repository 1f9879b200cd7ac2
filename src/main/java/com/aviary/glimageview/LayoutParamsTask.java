/*
 * ImageRenderer.updateLayout posts this to the main handler so the fitted size is applied to the
 * view outside the GL thread.
 */
package com.aviary.glimageview;

import android.widget.RelativeLayout;

class LayoutParamsTask implements Runnable {
    final ImageRenderer renderer;
    final RelativeLayout.LayoutParams params;

    LayoutParamsTask(ImageRenderer renderer, RelativeLayout.LayoutParams params) {
        this.renderer = renderer;
        this.params = params;
    }

    public void run() {
        renderer.view.setLayoutParams(params);
    }

}
