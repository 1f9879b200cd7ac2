/*
 * Shows up to nine pictures as 80dp square cells with 5dp gaps. One picture takes a single cell,
 * four form a 2x2 grid, and any other count runs three per row. The constructor creates all nine
 * image views once, hidden. setPics copies at most nine items into pics, fills and shows that many
 * views, hides the rest and requests layout. onMeasure and onLayout then derive size and positions
 * from pics.size() and the density read at construction.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures in a grid of fixed-size cells.
 */
public class FixedSizeNineGridImageView extends FrameLayout {

	OnPhotoClickedListener photoClickListener;
	private float density = 1;
	private int contentWidth = 0;
	List<PicResponse> pics = new ArrayList<PicResponse>();
	private List<AsyncImageView> photoViews = new ArrayList<AsyncImageView>();

	public FixedSizeNineGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// A non-positive density falls back to 1, so dp sizes never collapse to zero.
		density = metrics.density > 0 ? metrics.density : 1;
		contentWidth = this.getWidth();

		for (int i = 0; i < 9; i++) {
			AsyncImageView view = new AsyncImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each view is 80dp square, the cell size that measure and layout use.
			int length = (int) (80 * density);
			LayoutParams imageLayout = new FrameLayout.LayoutParams(length,
					length);
			view.setVisibility(View.GONE);
			addView(view, imageLayout);
			photoViews.add(view);
			// Each view's listener receives this grid and the cell index i.
			view.setOnClickListener(new PhotoClickListener(this, i));
		}
	}

	/**
	 * Places visible views row by row: index i goes to row i/perline and column i%perline, each
	 * step being 85dp. With perline 3 at density 2, i = 4 lands at row 1, column 1, so left and
	 * top are 170 px and the cell is 160 px.
	 */
	private void layoutPhotos(int perline, int length) {
		if (perline == 1) {
			// A single picture takes one cell at the top left.
			photoViews.get(0).layout(0, 0, (int) (length * density),
					(int) (length * density));
			return;
		}

		for (int i = 0; i < pics.size(); i++) {
			// Stops at the first hidden view; setPics shows exactly pics.size() views from index
			// 0, so normally every picture is placed.
			if (photoViews.get(i).getVisibility() != View.VISIBLE) {
				break;
			}
			int h = (int) (i / perline * (length + 5) * density);
			int w = (int) (i % perline * (length + 5) * density);
			photoViews.get(i).layout(w, h,
					(int) (w + length * density),
					(int) (h + length * density));

		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// Nothing is laid out for no pictures; the 1, 4 and other cases match the grid shapes in
		// onMeasure.
		if (pics.size() == 0) {
			return;
		}
		if (pics.size() == 1) {
			layoutPhotos(1, 80);
		} else if (pics.size() == 4) {
			layoutPhotos(2, 80);
		} else {
			layoutPhotos(3, 80);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();

		contentWidth = getMeasuredWidth() - paddingLeft - paddingRight;

		int length = 80;
		int measuredWidth = 0, measuredHeight = 0;

		if (pics.size() == 0) {
			measuredWidth = 0;
		} else if (pics.size() == 1) {
			// One picture measures 80dp square.
			measuredWidth += (80 * density);
			measuredHeight += (80 * density);
		} else if (pics.size() == 4) {
			// Four pictures are laid out two per line.
			int perLine = pics.size() > 2 ? 2 : pics.size();
			if (pics.size() == 0) {
				measuredWidth = 0;
			} else {
				measuredWidth += perLine * length * density
						+ (perLine - 1) * 5 * density;
			}

			// Rounds the row count up; four pictures make 2 rows, giving 2*80 + 5 = 165dp each
			// way.
			int line = pics.size() % 2 == 0 ? pics.size() / 2 : pics.size() / 2
					+ 1;

			if (line == 0) {
				measuredHeight = 0;
			} else {
				measuredHeight += line * length * density
						+ (line - 1) * 5 * density;
			}
		} else {
			// Any other count is laid out three per line.
			int perLine = pics.size() > 3 ? 3 : pics.size();
			if (pics.size() == 0) {
				measuredWidth = 0;
			} else {
				measuredWidth += perLine * length * density
						+ (perLine - 1) * 5 * density;
			}

			// Five pictures give 3 per row and 2 rows: 3*80 + 2*5 = 250dp wide and 2*80 + 5 =
			// 165dp high, or 500 x 330 px at density 2. Two or three pictures form one row as wide
			// as the count.
			int line = pics.size() % 3 == 0 ? pics.size() / 3 : pics.size() / 3
					+ 1;

			if (line == 0) {
				measuredHeight = 0;
			} else {
				measuredHeight += line * length * density
						+ (line - 1) * 5 * density;
			}
		}

		// Padding is added on top of the grid size, and the result is set directly without
		// consulting the parent's measure specs.
		measuredWidth += paddingLeft + paddingRight;
		measuredHeight += paddingTop + paddingBottom;
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public void setOnPhotoClickedListener(OnPhotoClickedListener listener) {
		photoClickListener = listener;
	}


	public void setPics(List<PicResponse> items) {
		// A null list counts as zero pictures, which clears pics and hides all nine views.
		int count = items == null ? 0 : items.size();
		
		List<PicResponse> shownList = items;

		if (count > 9) {
			count = 9;
			// More than nine items are cut to the first nine.
			shownList = items.subList(0, count);
		}
		
		pics.clear();
		if (items != null) {
			// addAll copies the elements into pics, so later changes to which items the caller's
			// list holds do not change pics.
			pics.addAll(shownList);
		}

		int i;
		// A single picture loads the original image with the large placeholder; several pictures
		// load small thumbnails with the small placeholder.
		if (count == 1) {
			photoViews.get(0).setPlaceHolderResourceId(R.drawable.dbn_logo_placeholder_large);
			photoViews.get(0).setImageInfo(
					ImageInfo.create(
							"original_pic",
							items.get(0).getOrgImg()));
			photoViews.get(0).setVisibility(View.VISIBLE);
			// Hiding resumes from index 1, since only view 0 was used.
			i = 1;
		} else {
			for (i = 0; i < count; i++) {
				photoViews.get(i).setPlaceHolderResourceId(R.drawable.dbn_logo_placeholder_small);
				photoViews.get(i).setImageInfo(
						ImageInfo.create(
								"forum_thumbnail",
								items.get(i).getSmallThumb()));
				photoViews.get(i).setVisibility(View.VISIBLE);
			}
		}

		// Hide the unused image views.
		for (; i < photoViews.size(); i++) {
			// Clearing the image info before hiding drops any earlier picture from reused views.
			photoViews.get(i).setImageInfo(null);
			photoViews.get(i).setVisibility(View.GONE);
		}
		requestLayout();
	}
	
}
