/*
 * Shows up to nine pictures: one picture fills the width at its own aspect ratio, four form a 2x2
 * grid, and any other count fills rows of three 80dp squares with 5dp gaps. The constructor
 * creates nine hidden AsyncImageView children once, each with a click listener carrying its index.
 * setPics copies the list, fills and shows the leading views, hides the rest, then requests
 * layout. onMeasure derives the size from the picture count, and onLayout places the visible views
 * through layoutGrid.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class NineGridPhotoView extends FrameLayout {

	/**
	 * Screen density that turns the dp sizes below into pixels; it falls back to 1 when the
	 * reported value is not positive.
	 */
	private float density = 1;
	private int contentWidth = 0;

	List<PicResponse> pics = new ArrayList<PicResponse>();
	private List<AsyncImageView> photoViews = new ArrayList<AsyncImageView>();
	OnPhotoClickedListener onPhotoClickedListener;

	public NineGridPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		density = dm.density > 0 ? dm.density : 1;
		// getWidth() is 0 before the first layout, and onMeasure overwrites contentWidth with the
		// measured width minus padding.
		contentWidth = getWidth();
		for (int i = 0; i < 9; i++) {
			AsyncImageView photoView = new AsyncImageView(context);
			photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int size = (int) (80 * density);
			LayoutParams params = new LayoutParams(size, size);
			photoView.setVisibility(GONE);
			addView(photoView, params);

			photoViews.add(photoView);
			photoView.setOnClickListener(new PhotoIndexClickListener(this, i));
		}

	}

	private void layoutGrid(final int column,final int width) {
		if (column == 1) {
			// A single picture stretches view 0 over the whole measured area, starting at the
			// origin.
			photoViews.get(0).layout(0, 0, getMeasuredWidth(),
					getMeasuredHeight());
		} else {
			for (int i = 0; i < pics.size(); i++) {
				AsyncImageView pv = photoViews.get(i);
				if (pv.getVisibility() != VISIBLE)
					break;

				// Grid positions are dp scaled by density. With width 80 and density 2, picture 4
				// in three columns sits at column 1, row 1, so left and top are 1*85*2=170 and it
				// spans 160px.
				int left = (int) (i % column * (width + 5) * density);
				int top = (int) (i / column * (width + 5) * density);
				pv.layout(left, top, (int) (left + width * density),
						(int) (top + width * density));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (pics.size() == 0)
			return;

		if (pics.size() == 1) {
			layoutGrid(1,contentWidth);
		} else if (pics.size() == 4) {
			layoutGrid(2,80);
		} else {
			layoutGrid(3,80);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();

		// Computed on every measure so that later layouts see the current width.
		contentWidth = getMeasuredWidth() - paddingLeft - paddingRight;

		int measuredWidth = 0;
		int measuredHeight = 0;
		if (pics.size() == 0) {

		} else if (pics.size() == 1) {
			measuredWidth = contentWidth;
			// Keeps the picture's aspect ratio: width 600 and an 800x400 picture give a height of
			// 600*400/800=300. The picture width must be non-zero for this integer division.
			measuredHeight = contentWidth * pics.get(0).getHeight() / pics.get(0).getWidth();
		} else if (pics.size() == 4) {
			int colum = pics.size() > 2 ? 2 : pics.size();

			// Two columns mean two 80dp cells plus one 5dp gap, 165dp in all, which is 330px at
			// density 2.
			measuredWidth = pics.size() == 0 ? 0 : (int) (
					(colum - 1) * 5 * density + 80 * colum
					* density);

			int row = pics.size() % 2 == 0 ? pics.size() / 2 : pics.size() / 2 + 1;
			measuredHeight = row == 0 ? 0 : (int) (
					(row - 1) * 5 * density + 80 * row * density);
		} else {
			// Counts under three shrink the column count, so two pictures measure 165dp wide and
			// 80dp tall, matching layoutGrid's three-column placement on a single row.
			int colum = pics.size() > 3 ? 3 : pics.size();

			measuredWidth = pics.size() == 0 ? 0 : (int) (
					(colum - 1) * 5 * density + 80 * colum
					* density);

			int row = pics.size() % 3 == 0 ? pics.size() / 3 : pics.size() / 3 + 1;
			measuredHeight = row == 0 ? 0 : (int) (
					(row - 1) * 5 * density + 80 * row * density);
		}

		setMeasuredDimension(measuredWidth + paddingLeft + paddingRight,
				measuredHeight + paddingTop + paddingBottom);
	}

	public void setOnPhotoClickedListener(OnPhotoClickedListener listener) {
		this.onPhotoClickedListener = listener;
	}

	public void setPics(List<PicResponse> pics) {
		int count = pics == null? 0 : pics.size();

		// subList is a view of the caller's list, and its items are then copied into this.pics, so
		// later additions or removals on the argument do not reach the layout.
		if (count > 9){
			count = 9;
			pics = pics.subList(0, 9);
		}
		
		this.pics.clear();
		if(pics != null)
			this.pics.addAll(pics);

		int i = 0;
		if (count == 1) {
			photoViews.get(0)
					.setPlaceHolderResourceId(
							R.drawable.dbn_logo_placeholder_large);
			photoViews.get(0).setImageInfo(
					ImageInfo.create("original_pic",
							pics.get(0).getOrgImg()));
			photoViews.get(0).setVisibility(VISIBLE);
			
			// Starting the hiding loop at 1 clears views 1 to 8 after a single picture; with no
			// pictures it starts at 0 and hides all nine.
			i = 1;
		} else {
			for (; i < count; i++) {
				photoViews.get(i).setPlaceHolderResourceId(
						R.drawable.dbn_logo_placeholder_small);
				photoViews.get(i).setImageInfo(
						ImageInfo.create("forum_thumbnail",
								pics.get(i).getSmallThumb()));
				photoViews.get(i).setVisibility(VISIBLE);
			}
		}

		for (; i < photoViews.size(); i++) {
			photoViews.get(i).setImageInfo(null);
			photoViews.get(i).setVisibility(GONE);
		}
		
		// Needed because the measured size depends on the picture count.
		requestLayout();
	}
}
