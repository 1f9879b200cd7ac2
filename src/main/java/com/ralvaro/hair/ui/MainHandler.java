/*
 * Delivers the results of user, login and feed requests to MainActivity on the UI thread, updating
 * its toasts, login dialog, user info and product feed. The feed paging state lives in the
 * activity: feedCursor, feedItems and feedAdapter are read and written here, and feedList's pull
 * mode follows the cursor. The activity is held weakly, and messages that arrive after it is gone
 * are dropped.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductFeedResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class MainHandler extends Handler {
    private WeakReference<MainActivity> activityRef = null;

    MainHandler(MainActivity activity) {
        activityRef = new WeakReference<MainActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what)
        {
            case R.id.msg_get_userinfo_success:
            {
                Toast.makeText(activity, activity.getString(R.string.settingactiviy_logout), Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.msg_get_userinfo_failure:
            {
                if (msg.obj != null)
                    HttpException.showError(activity, (HttpException)msg.obj);
            }
            break;
            case R.id.msg_login_success:
            {
                // shareManager may be null, so it is dismissed only when present. The user info is
                // refreshed before the toast is shown.
                if (activity.shareManager != null) {
                    activity.shareManager.dismiss();
                }

                activity.refreshUserInfo();
                Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_success), Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.msg_login_failure:
            {
                if (activity.shareManager != null) {
                    activity.shareManager.dismiss();
                }
                Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_error), Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.msg_change_user_info_success:
            {
                Toast.makeText(activity, activity.getString(R.string.settingactivity_modify_success), Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.msg_change_user_info_failure:
            {
                if (msg.obj != null) {
                    HttpException.showError(activity, (HttpException)msg.obj);
                }
            }
            break;
            case R.id.list_product_feed_success:
            {
                // The pull indicator is stopped first so it never keeps spinning, even when the
                // message carries no response.
                activity.feedList.onRefreshComplete();
                if (msg.obj != null) {
                    ListProductFeedResponse response = (ListProductFeedResponse)msg.obj;

                    // A cursor of 0 means the request was for the first page, so the old items are
                    // replaced; any other cursor appends to them. This check must run before
                    // feedCursor is overwritten below.
                    if (activity.feedCursor == 0) {
                        activity.feedItems.clear();
                    }

                    if (response.getFeedList() != null) {
                        activity.feedItems.addAll(response.getFeedList());
                    }

                    activity.feedAdapter.notifyDataSetChanged();

                    activity.feedCursor = response.getMark();

                    // The mark becomes the next request's cursor, and a mark of 0 means there is
                    // no further page, so only pull from start stays enabled. For example, from
                    // cursor 0 a reply with 20 items and mark 37 replaces the list, stores 37 and
                    // enables both directions; a later reply with mark 0 appends its items and
                    // allows only pull from start.
                    if (response.getMark() == 0) {
                        activity.feedList.setMode(Mode.PULL_FROM_START);
                    }
                    else {
                        activity.feedList.setMode(Mode.BOTH);
                    }
                }
            }
            break;
            case R.id.list_product_feed_failure:
            {
                activity.feedList.onRefreshComplete();

                if (msg.obj != null) {
                    HttpException.showError(activity, (HttpException) msg.obj);
                }
            }
            break;
            default:
                break;
        }
    }
}
