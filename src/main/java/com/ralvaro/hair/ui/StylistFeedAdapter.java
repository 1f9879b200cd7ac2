/*
 * Adapts the FeedItem list passed in to feed_list_cell rows and is itself every row's click
 * listener. getView stores the bound item as the row's tag, which onClick reads to choose the
 * screen by type. Loved state comes from workRepository for works and localStore for blogs.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeedItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The entries of FeedListActivity's stylist feed: author, time, picture, text and counts, the
 * counts marked when the user loves the work or blog. A work opens its details, a blog its comment
 * form, a link its page.
 */
class StylistFeedAdapter extends BaseAdapter implements View.OnClickListener {
	final FeedListActivity activity;
	private final List<FeedItem> feedItems;

	StylistFeedAdapter(FeedListActivity activity, List<FeedItem> feedItems) {
		this.activity = activity;
		this.feedItems = feedItems;
	}

	@Override
	public int getCount() {
		return feedItems.size();
	}

	@Override
	public Object getItem(int position) {
		return feedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return feedItems.get(position).getFeedId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = View.inflate(activity, R.layout.feed_list_cell, null);
			// The listener is set once per inflated row; recycled rows keep it, and the tag set
			// below tells it which item the row now shows.
			cell.setOnClickListener(this);
		}
		FeedItem item = feedItems.get(position);
		cell.setTag(item);
		((TextView) cell.findViewById(R.id.feed_cell_user)).setText(
				item.getUser() == null || item.getUser().getUserName() == null ? ""
						: item.getUser().getUserName());
		((TextView) cell.findViewById(R.id.feed_cell_time)).setText(
				activity.formatTime(item.getSendTime()));
		AsyncImageView pic = (AsyncImageView) cell.findViewById(R.id.feed_cell_pic);
		// A null or empty thumbnail URL hides the picture; the visibility is set again at each
		// bind because rows are recycled.
		if (item.getThumbURL() == null || item.getThumbURL().isEmpty()) {
			pic.setVisibility(View.GONE);
		} else {
			pic.setVisibility(View.VISIBLE);
			pic.setImageInfo(ImageInfo.create(item.getThumbURL()));
		}
		// A non-empty title takes the place of info; if both are missing the text is empty.
		String text = item.getTitle() != null && !item.getTitle().isEmpty() ? item.getTitle()
				: item.getInfo();
		((TextView) cell.findViewById(R.id.feed_cell_info)).setText(text == null ? "" : text);
		TextView counts = (TextView) cell.findViewById(R.id.feed_cell_counts);
		counts.setText(activity.getString(R.string.love_comment_counts, item.getLoveNum(),
				item.getCommentsNum()));
		// Types other than work and blog, links for one, never show the counts as selected.
		boolean loved = false;
		if (item.getType() == FeedItem.TYPE_WORK) {
			loved = activity.workRepository.isLoved(item.getSourceId());
		} else if (item.getType() == FeedItem.TYPE_BLOG) {
			loved = activity.localStore.isBlogLoved(item.getSourceId());
		}
		counts.setSelected(loved);
		return cell;
	}

	@Override
	public void onClick(View v) {
		FeedItem item = (FeedItem) v.getTag();
		switch (item.getType()) {
		case FeedItem.TYPE_WORK:
			// The work opens with a one-entry id array holding only itself.
			WorkDetailActivity.start(activity, item.getSourceId(),
					new long[] { item.getSourceId() });
			break;
		case FeedItem.TYPE_BLOG:
			PublishBlogCommentActivity.startForBlog(activity, item.getSourceId(), 1);
			break;
		case FeedItem.TYPE_URL:
			WebViewActivity.start(activity, item.getUrl());
			break;
		default:
			break;
		}
	}
}
