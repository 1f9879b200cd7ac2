/*
 * Binds a list of CommentResponse to forum_item rows: getView reuses a recycled row, shows an
 * avatar only when the comment's author is known and differs from userId, and fills in the text
 * and a relative time from the reply time. The list is held by reference, not copied, so a change
 * to it needs notifyDataSetChanged.
 */
package com.ralvaro.hair.model.forum;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommentResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.util.UiUtil;

import java.util.List;

/**
 * Rows of a user's forum comments: what each says and how long ago it was written. The user is
 * the one whose comments these are, so the rows show the author only for someone else's comment.
 */
public class CommentsAdapter extends BaseAdapter {

	private final Context context;
	private final List<CommentResponse> comments;
	private final long userId;

	public CommentsAdapter(Context context, List<CommentResponse> comments, long userId) {
		this.context = context;
		this.comments = comments;
		this.userId = userId;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.forum_item, null);
		}
		CommentResponse comment = comments.get(position);
		AsyncImageView avatar = (AsyncImageView) convertView.findViewById(R.id.forum_item_image);
		// A comment with no user, or one written by userId, gets null and so no avatar; with
		// userId 7, a comment by user 7 shows no image.
		String avatarUrl = comment.getUser() == null || comment.getUser().getuID() == userId
				? null : comment.getUser().getAvatarURL();
		// A recycled row keeps its earlier visibility, so both branches must set it.
		if (TextUtils.isEmpty(avatarUrl)) {
			avatar.setVisibility(View.GONE);
		} else {
			avatar.setVisibility(View.VISIBLE);
			avatar.setImageInfo(ImageInfo.create(avatarUrl));
		}
		((TextView) convertView.findViewById(R.id.forum_item_title)).setText(comment.getContent());
		((TextView) convertView.findViewById(R.id.forum_item_subtitle)).setText(
				UiUtil.formatTimeAgo(context, 0, comment.getReplyTime()));
		return convertView;
	}

}
