/*
 * Shows a frame-by-frame loading animation as the view's background. Every constructor runs setup,
 * which loads the animation resource, keeps its AnimationDrawable for stopAnimation, and registers
 * an AnimationStartListener built with this view as a pre-draw listener.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.ralvaro.hair.R;

/**
 * 播放加载动画的ImageView
 */
public class AnimationImageView extends ImageView{
	AnimationDrawable animationDrawable;
	/**
	 * Field initializers run before each constructor body, so this listener already exists when
	 * setup registers it.
	 */
	ViewTreeObserver.OnPreDrawListener preDrawListener = new AnimationStartListener(this);
	
	public AnimationImageView(Context context) {
		super(context);
		setup();
	}
	
	public AnimationImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup();
    }
	
	public AnimationImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup();
    }
	
	private void setup(){
		setBackgroundResource(R.anim.anim_big_loading_anim_icon); 
		// The cast requires the background resource to inflate to an AnimationDrawable; any other
		// drawable type throws ClassCastException here.
		animationDrawable = (AnimationDrawable) getBackground(); 
		this.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	}
	
	public void stopAnimation(){
		// Stopping is skipped when no drawable was kept or it is not running, so repeated calls do
		// nothing.
		if (animationDrawable != null && animationDrawable.isRunning()){
			animationDrawable.stop();
		}
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
	
}
