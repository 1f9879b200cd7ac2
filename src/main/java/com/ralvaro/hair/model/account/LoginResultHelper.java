package com.ralvaro.hair.model.account;

import android.app.Activity;
import android.content.Intent;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.R;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.ui.view.LoadingDialog;

/**
 * Goes on from the login screen's result to what the user wanted before signing in.
 */
public class LoginResultHelper {

	/**
	 * RESULT_OK with a session on the device reaches callback. RESULT_OK without one reaches
	 * errorListener, if given, as an invalid session (9999). Any other result ends here.
	 */
	public static void handleResult(int resultCode, Intent data, Activity activity,
			RequestManager requestManager, LoadingDialog loadingDialog, LoginCallback callback,
			v errorListener) {
		if (resultCode == Activity.RESULT_OK) {
			if (UserSession.getInstance().isLoggedIn()) {
				callback.onLoginSuccess();
			} else if (errorListener != null) {
				errorListener.a(new ab(9999, activity.getString(R.string.login_first)));
			}
		}
	}
}
