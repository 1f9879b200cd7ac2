/*
 * Handler for HairStylistProfileActivity that picks its work by msg.what and reads msg.obj as the
 * response. A profile load binds the info, stats and prices in turn and then updates the reserve
 * button. An avatar change or a blog deletion starts a new profile load with this handler as
 * target, so the reply comes back here. Follow results redraw the button from FollowHelper's set.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyWorkListResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the results of HairStylistProfileActivity's requests: the stylist's info, the pages of
 * works, the avatar upload, follows and blog deletions. A follow that fails is taken back from
 * the local follow set, which the screen changed when it sent the request.
 */
class ProfileHandler extends Handler {
	final HairStylistProfileActivity activity;

	ProfileHandler(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Fetched once per message, even for cases that never use it.
		FollowHelper followHelper = FollowHelper.getInstance(activity);
		switch (msg.what) {
		case R.id.msg_load_profile_success:
			activity.stylistInfo = (HairStylistInfoItem) msg.obj;
			activity.bindStylistInfo(activity.stylistInfo);
			activity.bindStats(activity.stylistInfo);
			activity.bindPrices(activity.stylistInfo);
			activity.updateReserveButton();
			break;
		case R.id.msg_load_works_success:
			activity.showWorks((GetMyWorkListResponse) msg.obj);
			break;
		case R.id.msg_load_works_failure:
			// The footer goes to state 0 when lastMark is not 0, otherwise to 2.
			activity.footerView.setState(activity.lastMark != 0 ? 0 : 2);
			showError(msg);
			break;
		case R.id.msg_change_avatar_photo_success:
		case R.id.msg_delete_blog_success:
			// The reply to this reload comes back as msg_load_profile_success and rebinds the
			// whole screen.
			activity.profileModel.loadProfile(this, activity.stylistId);
			break;
		case R.id.msg_follow_failure:
			// Takes back the follow that was added locally when the request was sent, so the
			// button shows follow again.
			followHelper.removeFollow(activity.stylistId);
			updateFollowButton(followHelper);
			showError(msg);
			break;
		case R.id.msg_unfollow_failure:
			// Restores the follow that was removed locally for the failed unfollow.
			followHelper.addFollow(activity.stylistId);
			updateFollowButton(followHelper);
			showError(msg);
			break;
		case R.id.msg_follow_success:
		case R.id.msg_unfollow_success:
			// On success the local change stays, and the button is redrawn from the set.
			updateFollowButton(followHelper);
			break;
		case R.id.msg_load_profile_failure:
		case R.id.msg_change_avatar_photo_failure:
		case R.id.msg_delete_blog_failure:
			showError(msg);
			break;
		default:
			break;
		}
	}

	private void updateFollowButton(FollowHelper followHelper) {
		// A followed stylist shows the unfollow icon, any other the follow icon.
		activity.followButton.setBackgroundResource(followHelper.isFollowing(activity.stylistId)
				? R.drawable.unfollow_icon : R.drawable.follow_icon);
	}

	private void showError(Message msg) {
		// A failure whose obj is not an HttpException shows nothing.
		if (msg.obj instanceof HttpException) {
			HttpException.showError(activity, (HttpException) msg.obj);
		}
	}
}
