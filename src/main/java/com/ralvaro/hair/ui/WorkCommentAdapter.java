/*
 * Adapts a list of comments that WorkCallback hands in through setComments, with one recycled cell
 * per comment. Each bind fills the cell's PhotoThumbViews holder and also stores the comment on
 * it, and the adapter, as the one click listener of every cell, reads that comment back on a tap.
 * A signed-out user is sent to LoginActivity; otherwise PublishBlogCommentActivity opens in reply
 * mode 2, whose publication WorkCommentPublishListener answers by reloading this work's comments.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.WorkCommentResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one work in WorkDetailActivity: commenter, time, text (with the name it answers)
 * and up to three photos. A comment opens the form to answer it, after a login if needed.
 */
class WorkCommentAdapter extends BaseAdapter implements View.OnClickListener {
	final WorkDetailActivity activity;
	final long workId;
	private List<WorkCommentResponse> comments = new ArrayList<WorkCommentResponse>();

	WorkCommentAdapter(WorkDetailActivity activity, long workId) {
		this.activity = activity;
		this.workId = workId;
	}

	/**
	 * Null empties the list.
	 */
	void setComments(List<WorkCommentResponse> comments) {
		// Unlike WorkListAdapter.setWorks, the given list is kept itself rather than copied.
		this.comments = comments == null ? new ArrayList<WorkCommentResponse>() : comments;
		notifyDataSetChanged();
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
		// Ids are the comments' own ids rather than positions.
		return comments.get(position).getCommentId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		PhotoThumbViews views;
		// A new cell looks up its views once and keeps them in its tag, so a recycled cell skips
		// the findViewById calls.
		if (cell == null) {
			cell = View.inflate(activity, R.layout.work_comment_cell, null);
			views = new PhotoThumbViews();
			views.avatar = (AsyncImageView) cell.findViewById(R.id.work_comment_avatar);
			views.user = (TextView) cell.findViewById(R.id.work_comment_user);
			views.time = (TextView) cell.findViewById(R.id.work_comment_time);
			views.content = (TextView) cell.findViewById(R.id.work_comment_content);
			views.thumb1 = (AsyncImageView) cell.findViewById(R.id.work_comment_thumb1);
			views.thumb2 = (AsyncImageView) cell.findViewById(R.id.work_comment_thumb2);
			views.thumb3 = (AsyncImageView) cell.findViewById(R.id.work_comment_thumb3);
			cell.setTag(views);
			// The listener is set only once per cell; which comment it answers is decided at click
			// time from the tag.
			cell.setOnClickListener(this);
		} else {
			views = (PhotoThumbViews) cell.getTag();
		}
		WorkCommentResponse comment = comments.get(position);
		// Storing the comment at every bind keeps a recycled cell's tap tied to the comment it now
		// shows.
		views.comment = comment;
		String avatarUrl = comment.getUser() == null ? null : comment.getUser().getAvatarURL();
		// A missing user or a null or empty avatar URL passes null rather than an ImageInfo.
		views.avatar.setImageInfo(avatarUrl == null || avatarUrl.isEmpty() ? null
				: ImageInfo.create(avatarUrl));
		views.user.setText(comment.getUser() == null || comment.getUser().getUserName() == null
				? "" : comment.getUser().getUserName());
		views.time.setText(UiUtil.formatTimeAgo(activity, 0, comment.getCommentTime()));
		// For example, a comment "nice" answering user Ann reads "@Ann nice"; without an answered
		// user name only the content shows.
		String answered = comment.getRCommentUser() == null
				|| comment.getRCommentUser().getUserName() == null ? ""
				: "@" + comment.getRCommentUser().getUserName() + " ";
		views.content.setText(answered + (comment.getContent() == null ? "" : comment.getContent()));
		activity.bindPhotoThumbs(views, comment.getPics());
		return cell;
	}

	@Override
	public void onClick(View v) {
		WorkCommentResponse comment = ((PhotoThumbViews) v.getTag()).comment;
		// A uid of 0 is taken as not signed in.
		if (UserPreferences.getInstance().getUid() == 0L) {
			LoginActivity.start(activity, 1, "work");
		} else {
			// The commenter's name is null when the comment has no user.
			PublishBlogCommentActivity.startForReply(activity, workId, comment.getCommentId(),
					comment.getUser() == null ? null : comment.getUser().getUserName(), 2);
		}
	}
}
