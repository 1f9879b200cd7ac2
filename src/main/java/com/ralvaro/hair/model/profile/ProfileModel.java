package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.FollowRequest;
import com.ralvaro.hair.api.GetHairStylistInfoByUidRequest$Builder;
import com.ralvaro.hair.api.GetMyAttentionListRequest;
import com.ralvaro.hair.api.GetMyAttentionListResponse;
import com.ralvaro.hair.api.GetMyFollowerListRequest;
import com.ralvaro.hair.api.GetUserLovePostListRequest;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.api.ModifyHairStylistInfoRequest$Builder;
import com.ralvaro.hair.api.PicLoveResponse;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.api.SubmitUnloveRequest$Builder;
import com.ralvaro.hair.api.UnFollowRequest;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.model.forum.CallbackTask;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;

/**
 * A user's profile as the server keeps it: loading and editing a user's or a stylist's info, the
 * avatar, following users and the lists of follows, the loved columns and the favourite posts. Requests run on the TaskExecutor;
 * their results arrive as messages to the given handler, or at the given callback.
 */
public class ProfileModel {

	/**
	 * The instance of the application context, for the screens that only read the follow state.
	 */
	public static final ProfileModel Instance = new ProfileModel(DbnApp.getAppContext());

	final Context context;

	public ProfileModel(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * The user's info: msg_load_profile_success with the HairStylistInfoItem, or
	 * msg_load_profile_failure.
	 */
	public void loadProfile(Handler handler, long uid) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new GetHairStylistInfoByUidRequest$Builder(uid).create(), HairStylistInfoItem.class,
				handler, R.id.msg_load_profile_success, R.id.msg_load_profile_failure, 0));
	}

	/**
	 * Uploads the picked image as the stored user's avatar, answered with
	 * msg_change_avatar_photo_success or msg_change_avatar_photo_failure.
	 */
	public void uploadHeadImage(Uri uri, Handler handler) {
		new ProfileManager(context).changeAvatar(uri, handler);
	}

	/**
	 * Saves the stored user's stylist info: msg_update_profile_success or
	 * msg_update_profile_failure.
	 */
	public void updateProfile(String nick, String price, String salonName, String regionId,
			String address, String biography, Handler handler) {
		ModifyHairStylistInfoRequest$Builder builder = new ModifyHairStylistInfoRequest$Builder()
				.setNick(nick).setPrice(price).setSalonName(salonName).setRegionId(regionId)
				.setAddress(address).setBiography(biography);
		TaskExecutor.getInstance().execute(new LoadTask(context, builder.create(),
				CommonResponse.class, handler, R.id.msg_update_profile_success,
				R.id.msg_update_profile_failure, 0));
	}

	/**
	 * Saves the stored user's nickname and region: msg_change_user_info_success or
	 * msg_change_user_info_failure.
	 */
	public void modifyUserInfo(String nick, long regionId, Handler handler) {
		TaskExecutor.getInstance().execute(new ProfileUpdateTask(context,
				new ChangeUserInfoRequest.Builder().setNick(nick).setRegionId(regionId).create(),
				R.id.msg_change_user_info_success, R.id.msg_change_user_info_failure, handler));
	}

	public boolean isFollowed(long uid) {
		return FollowHelper.getInstance(context).isFollowing(uid);
	}

	/**
	 * msg_follow_success or msg_follow_failure.
	 */
	public void follow(long uid, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new FollowRequest.Builder(uid).create(), CommonResponse.class, handler,
				R.id.msg_follow_success, R.id.msg_follow_failure, 0));
	}

	/**
	 * msg_unfollow_success or msg_unfollow_failure.
	 */
	public void unfollow(long uid, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new UnFollowRequest.Builder(uid).create(), CommonResponse.class, handler,
				R.id.msg_unfollow_success, R.id.msg_unfollow_failure, 0));
	}

	/**
	 * One page of the users uid follows, at the callback on the main thread.
	 */
	public void loadFollowings(ResponseCallback<GetMyAttentionListResponse> callback, int pre,
			long mark, long uid) {
		TaskExecutor.getInstance().execute(new CallbackTask<GetMyAttentionListResponse>(context,
				new GetMyAttentionListRequest.Builder(uid, pre, mark).create(),
				GetMyAttentionListResponse.class, callback));
	}

	/**
	 * One page of the users following uid, at the callback on the main thread.
	 */
	public void loadFollowers(ResponseCallback<GetMyAttentionListResponse> callback, int pre,
			long mark, long uid) {
		TaskExecutor.getInstance().execute(new CallbackTask<GetMyAttentionListResponse>(context,
				new GetMyFollowerListRequest.Builder(uid, pre, mark).create(),
				GetMyAttentionListResponse.class, callback));
	}

	/**
	 * Loves a column (a special topic, type "ST") as the stored user: msg_love_success or
	 * msg_love_failure.
	 */
	public void love(long columnId, Handler handler) {
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SubmitLoveRequest$Builder(UserPreferences.getInstance().getUid(), columnId, "ST")
						.create(), PicLoveResponse.class, handler, R.id.msg_love_success,
				R.id.msg_love_failure, 0));
	}

	/**
	 * Takes back the love of a column: msg_cancel_love_success or msg_cancel_love_failure.
	 */
	public void cancelLove(long columnId, Handler handler) {
		UserPreferences preferences = UserPreferences.getInstance();
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new SubmitUnloveRequest$Builder(preferences.getUid(), columnId, "ST",
						preferences.getDeviceId()).create(), PicLoveResponse.class, handler,
				R.id.msg_cancel_love_success, R.id.msg_cancel_love_failure, 0));
	}

	/**
	 * One page of the posts the user has made favourites, at the callback on the main thread.
	 */
	public void fetchFavPosts(long userId, int pre, long mark,
			ResponseCallback<ListPostsResponse> callback) {
		TaskExecutor.getInstance().execute(new CallbackTask<ListPostsResponse>(context,
				new GetUserLovePostListRequest.Builder(userId, pre, mark).create(),
				ListPostsResponse.class, callback));
	}
}
