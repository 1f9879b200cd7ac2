package com.ralvaro.hair.show;

import android.app.Activity;
import android.os.Handler;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PrivateMessagePicInfo;
import com.ralvaro.hair.api.ShowItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * List header with a horizontal strip of try-on show pictures. The shows are loaded once, when the
 * header is created. While resumed, the strip advances by one picture every few seconds and
 * starts over at the end.
 */
public class ShowListHeader extends HorizontalScrollView {

	private static final long ADVANCE_DELAY = 3000L;

	final Handler handler = new ShowListHandler(this);

	private final Runnable advanceRunnable = new ShowListAdvanceRunnable(this);

	private LinearLayout picsLayout = null;

	/**
	 * Side of one square picture and the margin around it, in pixels.
	 */
	private int picSize = 0;
	private int picMargin = 0;

	public ShowListHeader(Activity activity) {
		super(activity);

		float density = getResources().getDisplayMetrics().density;
		picSize = (int) (96 * density);
		picMargin = (int) (4 * density);

		setHorizontalScrollBarEnabled(false);
		picsLayout = new LinearLayout(activity);
		picsLayout.setOrientation(LinearLayout.HORIZONTAL);
		picsLayout.setPadding(picMargin, picMargin, picMargin, picMargin);
		addView(picsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		new ShowController(activity).loadShows(handler, 0, 1);
	}

	/**
	 * Shows the first picture of each show. Shows without pictures are left out.
	 */
	final void setShows(List<ShowItem> shows) {
		picsLayout.removeAllViews();
		for (ShowItem show : shows) {
			List<PrivateMessagePicInfo> pics = show.getPics();
			if (pics == null || pics.isEmpty()) {
				continue;
			}
			AsyncImageView picView = new AsyncImageView(getContext());
			picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			picView.setPlaceHolderResourceId(R.drawable.img_place_holder);
			picView.setImageInfo(ImageInfo.create("normal_picture", pics.get(0).getSmallThumbUrl()));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picSize, picSize);
			params.setMargins(picMargin, 0, picMargin, 0);
			picsLayout.addView(picView, params);
		}
		scrollTo(0, 0);
	}

	/**
	 * Scrolls one picture further, or back to the start once the last picture is in view, and
	 * schedules the next step.
	 */
	final void advance() {
		int maxScroll = picsLayout.getWidth() - getWidth();
		if (maxScroll > 0) {
			int next = getScrollX() >= maxScroll ? 0
					: Math.min(getScrollX() + picSize + 2 * picMargin, maxScroll);
			scrollTo(next, 0);
		}
		handler.postDelayed(advanceRunnable, ADVANCE_DELAY);
	}

	/**
	 * Stops advancing the pictures.
	 */
	public void pause() {
		handler.removeCallbacks(advanceRunnable);
	}

	/**
	 * Starts advancing the pictures again.
	 */
	public void resume() {
		handler.removeCallbacks(advanceRunnable);
		handler.postDelayed(advanceRunnable, ADVANCE_DELAY);
	}
}
