/*
 * Background job, queued by DbnApp.onCreate, that checks the stored login against the server. With
 * a saved session key, it executes CheckAuthRequest and clears the stored user info on an
 * HttpException with error code 9998 or 9999. Without a key and with no saved user name, it asks
 * ProfileManager to refresh user info. After either branch, it loads the user's like list.
 */
package com.ralvaro.hair;

import android.text.TextUtils;

import com.ralvaro.hair.api.CheckAuthRequest;
import com.ralvaro.hair.api.CheckAuthResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.DebugLog;

class SessionCheckTask implements Runnable {

    final DbnApp app;

    SessionCheckTask(DbnApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        ProfileManager profileManager = new ProfileManager(DbnApp.getAppContext());
        if (UserPreferences.getInstance().hasSessionKey()) {
            try {
                DebugLog.logDetail("checkSesison Key ------------------------------->");
                CheckAuthRequest checkAuthRequest = new CheckAuthRequest();
                // The response object is not kept; only whether the call throws affects what
                // happens next.
                HttpClient.getInstance(app.getApplicationContext()).execute(checkAuthRequest, CheckAuthResponse.class);
                DebugLog.logDetail("checkSesison Key ------------------------------->");
            } catch (HttpException e) {
                DebugLog.logDetail(e.toString());
                if (e != null && (e.getErrorCode() == 9998 || e.getErrorCode() == 9999)) {
                    UserPreferences.getInstance().clearUserInfo();
                }
            }
        } else {
            String userName = UserPreferences.getInstance().getUserName();
            if (TextUtils.isEmpty(userName)) {
                profileManager.refreshUserInfo();
            }
        }

        profileManager.loadUserLikeList();
    }

}
