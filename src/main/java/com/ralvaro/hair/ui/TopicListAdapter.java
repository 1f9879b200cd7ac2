/*
 * Dispatches on the runtime class of each entry in activity.listItems. PicResponse entries get a
 * recycled image row from getImageView. Every other entry becomes a title, a subtitle, an optional
 * avatar and an optional click listener, drawn by ForumItemCell. Separate view types stop picture
 * rows, which depend on their ImageItemHolder tag, from being recycled as text rows or the
 * reverse.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Comment;
import com.ralvaro.hair.api.ContentBlock;
import com.ralvaro.hair.api.Link;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

/**
 * The rows of a feature topic, from the activity's mixed item list: introduction and conclusion,
 * text blocks, pictures (view type 2, tagged with an ImageItemHolder), links, the like count,
 * section titles and comments. A picture opens the topic's pictures, a product link shows the
 * product in the pager, a comment opens its menu.
 */
class TopicListAdapter extends BaseAdapter {
	final FeatureTopicDetailActivity activity;

	TopicListAdapter(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Each value returned by getItemViewType must stay below this count, or the ListView's
		// view recycler fails.
		return 3;
	}

	/**
	 * 2 for a picture, 1 for a comment, 0 for every other row.
	 */
	@Override
	public int getItemViewType(int position) {
		// Positions out of range fall back to the plain type instead of throwing.
		if (position < 0 || position >= activity.listItems.size()) {
			return 0;
		}
		Object item = activity.listItems.get(position);
		if (item instanceof PicResponse) {
			return 2;
		}
		return item instanceof Comment ? 1 : 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Object item = activity.listItems.get(position);
		if (item instanceof PicResponse) {
			return getImageView((PicResponse) item, convertView);
		}
		String title = "";
		String subtitle = "";
		String avatar = null;
		View.OnClickListener listener = null;
		if (item instanceof IntroductionItem) {
			title = ((IntroductionItem) item).text;
		} else if (item instanceof ConclusionItem) {
			title = ((ConclusionItem) item).text;
		} else if (item instanceof List) {
			StringBuilder text = new StringBuilder();
			for (ContentBlock block : (List<ContentBlock>) item) {
				if (block != null && block.getText() != null) {
					text.append(block.getText());
				}
			}
			title = text.toString();
		} else if (item instanceof Link) {
			final Link link = (Link) item;
			title = link.getDisplay();
			subtitle = link.getPrice();
			listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.scrollToLink(link);
				}
			};
		} else if (item instanceof Comment) {
			final Comment comment = (Comment) item;
			// A comment without a user keeps the empty title and gets no avatar.
			if (comment.getUser() != null) {
				avatar = comment.getUser().getAvatarURL();
				title = comment.getUser().getUserName();
			}
			subtitle = comment.getContent();
			// For content "hi", the subtitle becomes "hi", a newline, then the relative creation
			// time.
			if (comment.getCreationTime() != null) {
				subtitle = subtitle + "\n"
						+ UiUtil.formatTimeAgo(activity, 0, comment.getCreationTime());
			}
			listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.showCommentMenu(comment, true);
				}
			};
		} else if (item instanceof String) {
			title = (String) item;
		} else {
			// The like count, which may be null.
			title = activity.getString(R.string.feed_like) + " " + (item == null ? 0 : item);
		}
		View view = ForumItemCell.getView(activity, convertView, avatar, title, subtitle);
		// The listener and the clickable flag are set on every bind because convertView is reused.
		// Otherwise a recycled link or comment row would keep its old listener.
		view.setOnClickListener(listener);
		view.setClickable(listener != null);
		return view;
	}

	private View getImageView(final PicResponse pic, View convertView) {
		ImageItemHolder holder;
		// Only a new view is inflated and tagged. A recycled one already carries an
		// ImageItemHolder, because only picture rows share view type 2.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.forum_item, null);
			holder = new ImageItemHolder();
			holder.image = (AsyncImageView) convertView.findViewById(R.id.forum_item_image);
			convertView.findViewById(R.id.forum_item_title).setVisibility(View.GONE);
			convertView.findViewById(R.id.forum_item_subtitle).setVisibility(View.GONE);
			convertView.setTag(holder);
		}
		holder = (ImageItemHolder) convertView.getTag();
		holder.image.setImageInfo(ImageInfo.create(pic.getOrgImg()));
		// The listener is replaced on each bind so that it captures the picture now shown, not the
		// one from an earlier bind.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Looks up the first picList entry whose URL equals this picture's original image.
				// A match in the third entry opens the viewer at 2; no match opens it at 0.
				int index = 0;
				for (int i = 0; i < activity.picList.size(); i++) {
					PicInfo picInfo = activity.picList.get(i);
					if (picInfo.getUrl() != null && picInfo.getUrl().equals(pic.getOrgImg())) {
						index = i;
						break;
					}
				}
				ViewPhotoActivity.launch(activity, activity.picList, index);
			}
		});
		return convertView;
	}
}
