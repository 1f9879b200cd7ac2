/*
 * A RelativeLayout that carries a small badge TextView pinned to its right edge, hidden until
 * setHintVisible(true). init never adds the badge. onMeasure detaches it and adds it again on
 * every pass, which keeps it last among the children so it is drawn after them. The size and
 * margin setters take dp values and convert them with the display density.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;

public  class RelativeNotifylayout extends RelativeLayout {
	
	private TextView hintView = null;
	private DisplayMetrics dm = null;
	

	public RelativeNotifylayout(Context context) {
		super(context);
		init();
	}

	public RelativeNotifylayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RelativeNotifylayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		dm = getContext().getResources().getDisplayMetrics();
		
		hintView = new TextView(getContext());
		hintView.setTextSize(11);
		hintView.setBackgroundResource(R.drawable.round_hint);
		hintView.setVisibility(View.GONE);
		
		// The default badge is a 7dp square aligned to the parent's right edge.
		LayoutParams layoutParams = new LayoutParams((int) (7* dm.density), (int) (7* dm.density));
		layoutParams.addRule(ALIGN_PARENT_RIGHT);
		
		hintView.setLayoutParams(layoutParams);
	}
	
	public void setHintMargin(float marginRight, float marginTop){
		LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
		// Example at density 2: setHintMargin(4, 3) gives a right margin of 8px and a top margin
		// of 6px.
		lp.topMargin = (int) (marginTop * dm.density);
		lp.rightMargin = (int) (marginRight * dm.density);
		hintView.setLayoutParams(lp);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Removing first is required because addView rejects a view that already has a parent.
		ViewGroup parent =(ViewGroup) hintView.getParent();
		if(parent != null)
			parent.removeView(hintView);
		
		addView(hintView);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setHintSize(int hintSize){
		LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
        lp.width = (int) (hintSize * dm.density);
        lp.height = (int) (hintSize * dm.density);
        hintView.setLayoutParams(lp);
	}
	
	public void setHintVisible(boolean visible){
		if(visible){
			hintView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.GONE);
		}
	}
	
	public void setText(CharSequence text){
		LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
		// Empty text gives a fixed 10dp width, and non-empty text lets the width grow to fit; the
		// height set by init or setHintSize is left unchanged.
		if(TextUtils.isEmpty(text)){
			lp.width = (int) (10 * dm.density);
		}else {
			lp.width = LayoutParams.WRAP_CONTENT;
		}
		hintView.setLayoutParams(lp);
		
		hintView.setText(text);
	}
}
