/*
 * Shows a hint label followed by one clickable tag for each keyword entry, flowing them left to
 * right and wrapping into rows like text. setKeywordMap stores the map and calls rebuildTags,
 * which replaces every child with the hint plus one TextView per entry in the map's iteration
 * order. Each tag carries its key and is clicked through a KeywordTagClickListener. onMeasure
 * sizes each child unconstrained, records the tallest as rowHeight and counts rows with the same
 * wrap test that onLayout then uses to place children, so the measured height matches the laid-out
 * rows.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeywordBoardView extends LinearLayout {
	
	/**
	 * Created in the field initializer, which runs after the LinearLayout constructor, so
	 * getContext() is already set; every rebuildTags call reuses this same instance.
	 */
	private TextView hintView = new TextView(getContext());
	
	/**
	 * Plain pixel gaps: the top one is added above each row's children, and the left one goes
	 * before every child.
	 */
	private int elementMarginTop = 10; 
	private int elementMarginLeft = 15;
	/**
	 * Passed to TextView.setTextSize(float), so these sizes are in scaled pixels (sp).
	 */
	private float hintTextSize = 14;
	private float tagTextSize = 13;
	/**
	 * Tallest measured child plus elementMarginTop, computed in onMeasure and used by onLayout as
	 * the step between rows.
	 */
	private int rowHeight;
	
	private LinkedHashMap<String,String> keywordMap = null;
	
	KeywordTagListener keywordTagListener = null; 

	public KeywordBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public KeywordBoardView(Context context) {
		super(context);
		init();
	}
	
	public void init(){
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setBackgroundColor(this.getResources().getColor(R.color.white));
		
		hintView.setMaxLines(1);
		hintView.setTextSize(this.hintTextSize);
		hintView.setEllipsize(TextUtils.TruncateAt.END);
		hintView.setGravity(Gravity.LEFT);
		
	}
	
	public void rebuildTags(){
		// Clearing first keeps repeated calls from stacking duplicate tags. The hint is re-added
		// as child 0 so it leads the first row, and a null map leaves only the hint.
		this.removeAllViews();
		

		
		this.addView(hintView);
		
		if(keywordMap != null){
			
			for(Map.Entry<String, String> e:this.keywordMap.entrySet()){
				String key = e.getKey();
				TextView tagView = new TextView(getContext());
				// The key stays on the view and is handed to the click listener, while the value
				// is the text the user sees.
				tagView.setTag(key); 
				tagView.setText(e.getValue());
				
				tagView.setMaxLines(1);
				tagView.setTextSize(this.tagTextSize);
				tagView.setEllipsize(TextUtils.TruncateAt.END);
				tagView.setTextColor(getResources().getColor(R.color.white));
				tagView.setGravity(Gravity.CENTER);
				tagView.setOnClickListener(new KeywordTagClickListener(KeywordBoardView.this, key));
				
				tagView.setBackgroundResource(R.drawable.tagbg);
				this.addView(tagView);
			}
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = this.getChildCount();
		int childLeft = 0;
		int childTop = 0;
		// Cycle through the values.
		for (int i = 0; i < childCount; i++) {
			View child = this.getChildAt(i);
			
			int childMeasureWidth = child.getMeasuredWidth();
			int childMeasureHeight = child.getMeasuredHeight();
			// wrap to the next row when the child does not fit
			if(childLeft + childMeasureWidth + elementMarginLeft >= this.getMeasuredWidth()){
				childLeft = 0;
				childTop += rowHeight;
			}
			

			// Example with width 300, margin 15 and children 100, 120 and 90 wide: they land at x
			// 15 and 130, then 250+90+15 >= 300 wraps the third to x 15, one rowHeight lower.
			child.layout(childLeft + elementMarginLeft, childTop + elementMarginTop, childLeft + childMeasureWidth + elementMarginLeft, childTop + childMeasureHeight + elementMarginTop);
			childLeft += (elementMarginLeft + childMeasureWidth);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		rowHeight = 0;	//rowView特定的高度，默认为0
		
		int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int count = this.getChildCount();
		int thisWidthMeasureSpec = 0;
		for (int i = 0; i < count; i++) {
			View v = this.getChildAt(i);
			// UNSPECIFIED lets each tag report its natural single-line width; the sum of those
			// widths, without margins, is only the preferred width handed to resolveSize.
			v.measure(w, w);
			thisWidthMeasureSpec += v.getMeasuredWidth();
			if( rowHeight < v.getMeasuredHeight()){
				rowHeight = v.getMeasuredHeight();
			}			
		}
		rowHeight += elementMarginTop;
		int realWidth = resolveSize(thisWidthMeasureSpec, widthMeasureSpec);
		// Row count is found by wrapping the children the same way onLayout places them.
		int rows = 1;
		int childLeft = 0;
		for (int i = 0; i < count; i++) {
			int childMeasureWidth = this.getChildAt(i).getMeasuredWidth();
			if (childLeft + childMeasureWidth + elementMarginLeft >= realWidth) {
				childLeft = 0;
				rows++;
			}
			childLeft += (elementMarginLeft + childMeasureWidth);
		}
		// Height is rows times rowHeight, so every row reserves the top margin plus the tallest
		// child, even when its own children are shorter.
		this.setMeasuredDimension(realWidth, resolveSize(rows * rowHeight, heightMeasureSpec));
	}
	
	
	public void setElementMarginLeft(int marginLeft){
		// Negative values are ignored, and no relayout is requested, so a new gap appears at the
		// next measure and layout pass.
		if(marginLeft >= 0){
			this.elementMarginLeft = marginLeft;
		}
	}
	
	public void setElementMarginTop(int marginTop){
		if(marginTop >= 0){
			this.elementMarginTop = marginTop;
		}
	}
	
	public void setHint(String hint){
		this.hintView.setText(hint);
	}
	
	public void setHintColor(int color){
		this.hintView.setTextColor(color);
	}

	public void setKeywordMap(LinkedHashMap<String, String> keywordMap) {
		// The map is kept by reference, so later changes to it show only after another rebuildTags
		// call.
		this.keywordMap = keywordMap;
		this.rebuildTags();
	}
	
	public void setKeywordTagListener(KeywordTagListener keywordTagListener) {
		this.keywordTagListener = keywordTagListener;
	}

}
