/*
 * Starts the view's animationDrawable just before the next draw, then unregisters itself so it
 * starts it once; returning true lets that draw go ahead.
 */
package com.ralvaro.hair.ui.view;

import android.view.ViewTreeObserver;

/**
 * 在view被draw之前启动动画。
 */
class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener {

    final AnimationImageView view;

    AnimationStartListener(AnimationImageView animationImageView) {
        view = animationImageView;
    }

    public boolean onPreDraw() {
        view.animationDrawable.start();
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
