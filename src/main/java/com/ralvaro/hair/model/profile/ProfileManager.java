/*
 * Front for profile actions: each remote action builds a request or task and queues it on
 * TaskExecutor, and results come back as messages to the caller's Handler under the R.id codes the
 * tasks use. Favourite posts are kept through the DAO layer, loved ids only in memory, and like
 * and used marks in LikeStateCache. The tasks read the context field to reach HttpClient and to
 * decode images.
 */
package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest;
import com.ralvaro.hair.api.LikeRequest.LikeType;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.FavPost;
import com.ralvaro.hair.dao.FavPostDao;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;

import java.util.HashSet;
import java.util.Set;

public class ProfileManager {

	/**
	 * Package-visible so the task classes can read it; from getInstance it is the application
	 * context.
	 */
	Context context = null;

	private static ProfileManager instance = null;

	/**
	 * Ids of the special topics the user loves, as this run of the app has seen them.
	 */
	private final Set<Long> lovedIds = new HashSet<Long>();

	public ProfileManager(Context context) {
		this.context = context;
	}

	/**
	 * The shared manager, on the application context. It also keeps what the user favours.
	 */
	public static synchronized ProfileManager getInstance() {
		if (instance == null) {
			instance = new ProfileManager(DbnApp.getAppContext());
		}
		return instance;
	}

	/**
	 * Whether the post is in the FAV_POST table of favourite posts.
	 */
	public boolean isFavorite(long postId) {
		// load returns null when no row has this post id as its key, which gives false.
		return DaoManager.getInstance(context).getDao(FavPostDao.class).load(postId) != null;
	}

	public void setFavorite(long postId, boolean favorite) {
		FavPostDao dao = DaoManager.getInstance(context).getDao(FavPostDao.class);
		if (favorite) {
			// insertOrReplace keeps one row per post id, so favouriting the same post twice leaves
			// one row.
			dao.insertOrReplace(new FavPost(postId));
		} else {
			dao.deleteByKey(postId);
		}
	}

	/**
	 * Reflects only setLoved calls made in this process; nothing here loads or saves these ids.
	 */
	public synchronized boolean isLoved(long targetId) {
		return lovedIds.contains(targetId);
	}

	public synchronized void setLoved(long targetId, boolean loved) {
		if (loved) {
			lovedIds.add(targetId);
		} else {
			lovedIds.remove(targetId);
		}
	}

	public void loadUserLikeList() {
		TaskExecutor.getInstance().execute(new LoadLikeListTask(this));
	}

	/**
	 * changeSkinType, changeAges and changeNick each send a ChangeUserInfoRequest carrying one
	 * field and share the same success and failure codes, so a Handler cannot tell from the what
	 * code alone which change finished.
	 */
	public void changeSkinType(int skinType, Handler handler) {

		ChangeUserInfoRequest changeUserInfoReq = new ChangeUserInfoRequest.Builder()
				.setSkinType(skinType).create();
		TaskExecutor.getInstance().execute(
				new ProfileUpdateTask(context, changeUserInfoReq,
						R.id.msg_change_user_info_success,
						R.id.msg_change_user_info_failure,handler));
	}

	public void deleteAnswer(long answerId, Handler handler) {
		TaskExecutor.getInstance().execute(
				new DeleteAnswerTask(this, answerId, handler));
	}

	public void likeAnswer(long answerId, LikeType type) {
		// A null handler means LikeAnswerTask posts nothing back.
		likeAnswerWithHandler(answerId, type, null);
	}

	public void likeAnswerWithHandler(long answerId, LikeType type,
			Handler handler) {
		TaskExecutor.getInstance().execute(
				new LikeAnswerTask(this, answerId, type, handler));
	}

	public void changeAvatar(Uri avatarUri, Handler handler) {
		long uid = UserPreferences.getInstance().getUid();
		// With no signed-in uid (0 or below) nothing is queued and the handler receives no message
		// at all.
		if (uid > 0) {
			TaskExecutor.getInstance().execute(
					new UploadAvatarTask(this, avatarUri, uid, handler));
		}
	}

	public void getUserInfo(Handler handler) {
		TaskExecutor.getInstance().execute(
				new FetchUserInfoTask(this, handler));
	}

	public void changeAges(String agesStr, Handler handler) {
		ChangeUserInfoRequest changeUserInfoReq = new ChangeUserInfoRequest.Builder()
				.setAges(agesStr).create();

		TaskExecutor.getInstance().execute(
				new ProfileUpdateTask(context, changeUserInfoReq,
						R.id.msg_change_user_info_success,
						R.id.msg_change_user_info_failure, handler));
	}

	public void refreshUserInfo() {
		// Runs the fetch with no handler; its only effect is the refreshed info saved in
		// UserPreferences.
		getUserInfo(null);
	}

	/**
	 * Forgets the like and used marks of the user who was signed in.
	 */
	public void clear() {
		LikeStateCache.getInstance().clear();
	}

	public void changeNick(String newNick, Handler handler) {
		ChangeUserInfoRequest request = new ChangeUserInfoRequest.Builder()
				.setNick(newNick).create();
		TaskExecutor.getInstance().execute(
				new ProfileUpdateTask(context, request,
						R.id.msg_change_user_info_success,
						R.id.msg_change_user_info_failure, handler));

	}

}
