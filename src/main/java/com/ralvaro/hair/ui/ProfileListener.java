/*
 * Handler for UserProfileActivity that picks its work by msg.what and reads msg.obj as the
 * response. A loaded profile is stored in activity.info before bindProfile and updateExperience
 * run. FollowHelper's set changes only when a follow or unfollow succeeds; failures only show the
 * error when msg.obj is an HttpException.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetUserPostsAndCommentNumResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the answers to UserProfileActivity's requests: the user's profile, the numbers of posts
 * and comments, and following or unfollowing the user, which FollowHelper then remembers.
 */
class ProfileListener extends Handler {
	final UserProfileActivity activity;

	ProfileListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_profile_success:
			// info has to be set first because the two calls after it run with no argument.
			activity.info = (HairStylistInfoItem) msg.obj;
			activity.bindProfile();
			activity.updateExperience();
			break;
		case R.id.msg_load_counts_success: {
			GetUserPostsAndCommentNumResponse counts = (GetUserPostsAndCommentNumResponse) msg.obj;
			// Both numbers are stored before updatePostCounts is called.
			activity.postNum = counts.getPostsNum();
			activity.commentNum = counts.getCommentsNum();
			activity.updatePostCounts();
		}
			break;
		case R.id.msg_follow_success:
			// The set gains the user only after the server confirms; no button is redrawn here.
			FollowHelper.getInstance(activity).addFollow(activity.userId);
			break;
		case R.id.msg_unfollow_success:
			FollowHelper.getInstance(activity).removeFollow(activity.userId);
			break;
		case R.id.msg_load_profile_failure:
		case R.id.msg_follow_failure:
		case R.id.msg_unfollow_failure:
			// A failed follow or unfollow changes no local state; an obj that is not an
			// HttpException shows nothing.
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
