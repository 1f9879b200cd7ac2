/*
 * Animation callback for the contour editor. When the animation finishes, it makes the activity's
 * tipsEntry view visible. Start and repeat events do nothing.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ContourAnimationListener implements AnimationListener {
	final HairContourEditorActivity activity;
	
	ContourAnimationListener(HairContourEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.tipsEntry.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
