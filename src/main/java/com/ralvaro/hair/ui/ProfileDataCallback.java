/*
 * Handler for ProfileActivity that picks its work by msg.what and reads msg.obj as the matching
 * response type. Posts and comments share one mark, totalNum and currentCount, so both tabs page
 * through the same cursor. Each success updates the list, then the counters, then notifies the
 * adapter, then sets the footer. Failures change no data and show an error only when msg.obj is an
 * HttpException.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyCommentsResponse;
import com.ralvaro.hair.api.GetUserInfoResponse;
import com.ralvaro.hair.api.GetUserLoveListResponse;
import com.ralvaro.hair.api.GetUserPostsAndCommentNumResponse;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.update.UserPreferences;

/**
 * Takes the answers to ProfileActivity's loads: the signed-in user's info, the numbers under the
 * tabs, the loved works, and the pages of posts and comments. A page read from mark 0 replaces
 * the list; the footer offers more while the server returns a mark.
 */
class ProfileDataCallback extends Handler {
	final ProfileActivity activity;

	ProfileDataCallback(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_get_userinfo_success:
			// The user info is stored in UserPreferences before the header and avatar refresh.
			UserPreferences.getInstance().saveDetailInfo(((GetUserInfoResponse) msg.obj).getUserInfo());
			activity.refreshUserInfo();
			activity.refreshAvatar();
			break;
		case R.id.msg_load_counts_success: {
			GetUserPostsAndCommentNumResponse counts = (GetUserPostsAndCommentNumResponse) msg.obj;
			// The posts count shows posts plus comments: 3 posts and 5 comments show "8".
			activity.postsCountView.setText("" + (counts.getPostsNum() + counts.getCommentsNum()));
		}
			break;
		case R.id.msg_load_fav_styles_success: {
			GetUserLoveListResponse loves = (GetUserLoveListResponse) msg.obj;
			// The loved list is replaced whole on each answer; a null works list leaves it empty
			// and the count at "0".
			activity.favStyles.clear();
			if (loves.getWorksList() != null) {
				activity.favStyles.addAll(loves.getWorksList());
			}
			activity.favStylesAdapter.setData(activity.favStyles);
			activity.favStylesAdapter.notifyDataSetChanged();
			activity.favStylesCountView.setText("" + activity.favStyles.size());
		}
			break;
		case R.id.msg_load_posts_success: {
			ListPostsResponse page = (ListPostsResponse) msg.obj;
			// The mark is checked before it is overwritten below, so it still tells whether this
			// page began a fresh load.
			if (activity.mark == 0) {
				activity.posts.clear();
			}
			if (page.getThreads() != null) {
				activity.posts.addAll(page.getThreads());
			}
			// The returned mark starts the next request; when it is 0, showFooter receives true.
			activity.mark = page.getMark();
			activity.totalNum = page.getTotalNumber();
			// currentCount follows the size of the whole list, not the size of this page.
			activity.currentCount = activity.posts.size();
			activity.postsAdapter.notifyDataSetChanged();
			activity.showFooter(activity.mark == 0);
		}
			break;
		case R.id.msg_load_comments_success: {
			GetMyCommentsResponse page = (GetMyCommentsResponse) msg.obj;
			// Comments use the same mark as posts, so a page read at mark 0 replaces the comments
			// list.
			if (activity.mark == 0) {
				activity.comments.clear();
			}
			if (page.getReplies() != null) {
				activity.comments.addAll(page.getReplies());
			}
			activity.mark = page.getMark();
			activity.totalNum = page.getTotalNumber();
			activity.currentCount = activity.comments.size();
			activity.commentsAdapter.notifyDataSetChanged();
			activity.showFooter(activity.mark == 0);
		}
			break;
		case R.id.msg_load_posts_failure:
		case R.id.msg_load_comments_failure:
			// A failed page leaves the lists and the mark unchanged and only sets the footer
			// again.
			activity.showFooter(activity.mark == 0);
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
