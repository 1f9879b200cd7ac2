/*
 * Asks the server for one stylist's details by uid on the shared TaskExecutor. A LoadTask posts
 * the parsed reply, or the failure, to the caller's handler.
 */
package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistDetailRequest$Builder;
import com.ralvaro.hair.api.HairStylistDetailResponse;
import com.ralvaro.hair.model.forum.LoadTask;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * Loads the details of one stylist on the TaskExecutor.
 */
public class StylistProfileLoader {

	private final Context context;

	public StylistProfileLoader(Context context) {
		// Holding the application context keeps queued tasks from holding the calling screen.
		this.context = context.getApplicationContext();
	}

	/**
	 * msg_load_profile_success with the HairStylistDetailResponse, or msg_load_profile_failure.
	 */
	public void loadDetail(long uid, Handler handler) {
		// Uses the same message ids as ProfileModel.loadProfile.
		TaskExecutor.getInstance().execute(new LoadTask(context,
				new HairStylistDetailRequest$Builder(uid).create(), HairStylistDetailResponse.class,
				handler, R.id.msg_load_profile_success, R.id.msg_load_profile_failure, 0));
	}
}
