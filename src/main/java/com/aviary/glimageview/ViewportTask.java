/*
 * updateLayout queues this on the GL thread. It sets the viewport to the fitted size and passes
 * that size to the program's setSize, which HairGLProgram.draw needs before it renders anything.
 */
package com.aviary.glimageview;

import android.opengl.GLES20;
import android.widget.RelativeLayout;

class ViewportTask implements Runnable {
    private final ImageRenderer renderer;
    private final RelativeLayout.LayoutParams params;

    ViewportTask(ImageRenderer renderer, RelativeLayout.LayoutParams params) {
        this.renderer = renderer;
        this.params = params;
    }

    public void run() {
        GLES20.glViewport(0, 0, params.width, params.height);
        renderer.program.setSize(params.width, params.height);
    }
}
