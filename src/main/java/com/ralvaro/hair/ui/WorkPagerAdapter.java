package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ralvaro.hair.api.WorkListResponse;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

import java.lang.ref.WeakReference;

/**
 * One page per entry of the activity's currentTypes: a list of the works of that length or color
 * over a progress view. A page shows its cached result, or asks for its first works.
 */
class WorkPagerAdapter extends PagerAdapter {
	final BrowseHairActivity activity;

	WorkPagerAdapter(BrowseHairActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.currentTypes.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		FrameLayout page = new FrameLayout(activity);
		PageHolder holder = new PageHolder();
		holder.listView = new MultiColumnPullToRefreshListView(activity);
		holder.adapter = new WorkListAdapter(activity);
		holder.listView.setAdapter(holder.adapter);
		holder.listView.setOnLoadMoreListener(activity);
		holder.progressView = new ProgressBar(activity);
		page.addView(holder.listView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		page.addView(holder.progressView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The page keeps its holder alive; the activity holds it only weakly.
		page.setTag(holder);
		activity.pageHolders.put(position, new WeakReference<PageHolder>(holder));
		WorkListResponse cached = activity.worksByPage.get(position);
		if (cached != null) {
			holder.adapter.setWorks(cached.getWorks());
			holder.progressView.setVisibility(View.GONE);
		} else {
			activity.loadWorks(position);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
