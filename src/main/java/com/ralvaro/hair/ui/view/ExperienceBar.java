/*
 * Draws an experience bar between the bounds of the current level. Number labels sit at both ends
 * and at the fill point, with icons for the current and next level. Values can arrive before
 * layout: setExperience only stores the value until the first onMeasure has recorded the bar width
 * and side offset. After that, onMeasure and setExperience both call setProgress. setProgress asks
 * the ExperienceLevelTable singleton for the level containing the value, updates bounds, labels
 * and icons from it, then sizes the fill and positions the current-value label.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.RankListItemResponse;
import com.ralvaro.hair.data.ExperienceLevelTable;

public class ExperienceBar extends RelativeLayout {

	/**
	 * Set by the first onMeasure; until then barWidth is 0 and setExperience defers setProgress.
	 */
	boolean measured = false;
	int experience = 0;
	int lowerBound = 0;
	int higherBound = 20;

	TextView lowerBoundText = null;
	TextView higherBoundText = null;
	TextView currentPercentText = null;
	View levelView = null;
	View experienceBar = null;
	
	ImageView currentLevelIcon = null;
	ImageView nextLevelIcon = null;
	
	LinearLayout progressLayout = null;

	int barWidth = 0;
	int barOffset = 0;
	/**
	 * 27 icons in level order; setLevel shows entries level-1 and level as the current and next
	 * icons.
	 */
	int[] levelIcons = { R.drawable.lv1, R.drawable.lv2, R.drawable.lv3,
			R.drawable.lv4, R.drawable.lv5, R.drawable.lv6, R.drawable.lv7,
			R.drawable.lv8, R.drawable.lv9, R.drawable.lv10, R.drawable.lv11,
			R.drawable.lv12, R.drawable.lv13, R.drawable.lv14, R.drawable.lv15,
			R.drawable.lv16, R.drawable.lv17, R.drawable.lv18, R.drawable.lv19, R.drawable.lv20, 
			R.drawable.lv21, R.drawable.lv22, R.drawable.lv23, R.drawable.lv24, R.drawable.lv25, R.drawable.lv26, R.drawable.lv27};

	ExperienceLevelTable levelTable = null;
	
	/**
	 * Both constructors build the child views.
	 */
	public ExperienceBar(Context context) {
		super(context);
		initViews();
	}

	public ExperienceBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Rounds a non-negative quotient half up: 45/1.5 is 30 + 0.5, truncated to 30; 46/1.5 is about
	 * 30.67 + 0.5, truncated to 31.
	 */
	private int divideRounded(float dividend, float divisor) {
		return (int) (dividend / divisor + 0.5f);
	}

	private void updateLabelMargins() {
		float density = getContext().getResources().getDisplayMetrics().density;
		float lowerBoundTextWidth = lowerBoundText.getPaint().measureText(
				(String) lowerBoundText.getText());
		LayoutParams lowerBoundRowParams = (LayoutParams) lowerBoundText
				.getLayoutParams();
		// Moves each end label inward from the bar edge by its text width divided by density:
		// offset 40 with text 30 px wide at density 2 gives a margin of 40 - 15 = 25.
		lowerBoundRowParams.leftMargin = barOffset
				- divideRounded(lowerBoundTextWidth, density);
		lowerBoundText.setLayoutParams(lowerBoundRowParams);

		float higherBoundTextWidth = higherBoundText.getPaint().measureText(
				(String) higherBoundText.getText());
		LayoutParams higherBoundRowParams = (LayoutParams) higherBoundText
				.getLayoutParams();
		higherBoundRowParams.rightMargin = barOffset
				- divideRounded(higherBoundTextWidth, density);
		higherBoundText.setLayoutParams(higherBoundRowParams);
	}

	private void setProgress(int progress) {
		RankListItemResponse item = levelTable.getLevelInfo(progress);
		// Bounds come from the table before clamping, so the cap below uses the new level's upper
		// bound.
		setLowerBound(item.getLevelBegin());
		setHigherBound(item.getLevelEnd());
		setLevel(item.getLevel());
		// Values below 0 become 0 and values above higherBound become higherBound, so percent
		// stays at most 1 when higherBound is above lowerBound.
		if (progress <= 0) {
			progress = 0;
		}
		if (progress > higherBound){
			progress = higherBound;
		}
		float density = getContext().getResources().getDisplayMetrics().density;
		// Example: bounds 100 and 200, progress 150 and barWidth 400 give percent 0.5 and a fill
		// 200 wide.
		float percent = (float) (progress - lowerBound)
				/ (higherBound - lowerBound);
		LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) experienceBar
				.getLayoutParams();

		progressParams.width = (int) (barWidth * percent);
		experienceBar.setLayoutParams(progressParams);

		currentPercentText.setText(String.valueOf(progress));
		float curTextWidth = currentPercentText.getPaint().measureText(
				(String) currentPercentText.getText());
		LayoutParams curRowParams = (LayoutParams) currentPercentText
				.getLayoutParams();
		// The current-value label starts at the fill end, measured from the layout edge, and is
		// moved left by its text width over density.
		curRowParams.leftMargin = (int)(barWidth * percent) + barOffset
				- divideRounded(curTextWidth, density);
		currentPercentText.setLayoutParams(curRowParams);
	}

	public void initViews() {
		levelTable = ExperienceLevelTable.getInstance();
		RelativeLayout progressBar = (RelativeLayout) View.inflate(getContext(),
				R.layout.progress_bar, null);
		currentPercentText = (TextView) progressBar
				.findViewById(R.id.current_percent_txt);
		higherBoundText = (TextView) progressBar.findViewById(R.id.high_bound);
		lowerBoundText = (TextView) progressBar.findViewById(R.id.lower_bound);
		experienceBar = progressBar.findViewById(R.id.user_experience_bar);
		
		currentLevelIcon = (ImageView) progressBar
				.findViewById(R.id.user_current_level);
		nextLevelIcon = (ImageView) progressBar
				.findViewById(R.id.user_next_level);
		progressLayout = (LinearLayout) progressBar
				.findViewById(R.id.progress_layout);

		// The inflated layout fills this view; onMeasure later reads progress_layout's measured
		// width as the bar width.
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public int getHigherBound() {
		return higherBound;
	}

	public int getLowerBound() {
		return lowerBound;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		barWidth = progressLayout.getMeasuredWidth();
		// Half the space beside the bar, the left gap of a centered bar: 480 wide with a 400 bar
		// gives 40.
		barOffset = (getMeasuredWidth() - barWidth) / 2;

		measured = true;

		// Labels are repositioned on each measure, because barOffset can change with the width.
		updateLabelMargins();
		setProgress(experience);
	}

	public void setExperience(int experience) {
		this.experience = experience;
		// Before the first measure the value is only stored; onMeasure applies it.
		if (measured) {
			setProgress(this.experience);
		}
	}

	public void setHigherBound(int higherBound) {
		this.higherBound = higherBound;
		higherBoundText.setText(String.valueOf(higherBound));
	}

	public void setLevel(int level) {
		// Below 1 shows the first two icons, 27 or more shows the last two, and otherwise level 5
		// shows lv5 and lv6.
		if (level < 1) {
			currentLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[0]));
			nextLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[1]));
		} else if (level >= levelIcons.length) {
			currentLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[levelIcons.length - 2]));
			nextLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[levelIcons.length - 1]));
		} else {
			currentLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[level - 1]));
			nextLevelIcon.setImageDrawable(getResources().getDrawable(levelIcons[level]));			
		}
	}

	public void setLowerBound(int lowerBound) {
		this.lowerBound = lowerBound;
		lowerBoundText.setText(String.valueOf(lowerBound));
	}
}
