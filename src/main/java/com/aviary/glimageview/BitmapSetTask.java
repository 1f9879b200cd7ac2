/*
 * GLImageView.setImage queues this onto the GL thread through queueEvent, so the renderer's
 * setBitmap and the GL calls it leads to run with the context current.
 */
package com.aviary.glimageview;

import android.graphics.Bitmap;

class BitmapSetTask implements Runnable {
    final ImageRenderer renderer;
    final Bitmap bitmap;
    final GLImageView view;

    BitmapSetTask(GLImageView view, ImageRenderer renderer, Bitmap bitmap) {
        this.view = view;
        this.renderer = renderer;
        this.bitmap = bitmap;
    }

    public void run() {
        renderer.setBitmap(bitmap);
    }

}
