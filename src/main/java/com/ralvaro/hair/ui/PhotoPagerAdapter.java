package com.ralvaro.hair.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvaro.hair.R;

import java.lang.ref.WeakReference;

/**
 * One page per work of WorkDetailActivity's swipe set: the work's details as the header of the
 * list of its comments. A page shows what is cached of its work, and asks for the details the first
 * time they are missing, so that the pages next to the shown one are ready when reached.
 */
class PhotoPagerAdapter extends PagerAdapter {
	final WorkDetailActivity activity;

	PhotoPagerAdapter(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.workIds.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		long workId = activity.workIds.get(position);
		ListView listView = new ListView(activity);
		View header = View.inflate(activity, R.layout.work_detail_page, null);
		listView.addHeaderView(header, null, false);
		WorkViewHolder holder = new WorkViewHolder(header, new WorkCommentAdapter(activity, workId));
		listView.setAdapter(holder.commentAdapter);
		// The page keeps its holder alive; the activity holds it only weakly.
		listView.setTag(holder);
		activity.workViewRefs.put(workId, new WeakReference<WorkViewHolder>(holder));

		WorkCacheEntry entry = activity.workCache.get(workId);
		if (entry != null && entry.workDetail != null) {
			activity.bindWorkDetail(header, entry.workDetail);
			if (entry.commentResponse != null) {
				holder.commentAdapter.setComments(entry.commentResponse.getCommentList());
			}
		} else if (!activity.requestedDetailIds.contains(Long.valueOf(workId).hashCode())) {
			activity.requestedDetailIds.add(Long.valueOf(workId).hashCode());
			activity.workDetailLoader.loadWorkDetail(workId, activity.workCallback);
		}
		container.addView(listView);
		return listView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
