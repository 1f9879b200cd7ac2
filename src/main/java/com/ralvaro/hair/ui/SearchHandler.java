/*
 * Receives result messages for the search screen and applies them to the activity. Search results
 * either replace the stored response or extend its question list, depending on the activity's
 * offset. Hot keyword results are cut to at most seven and the keyword adapter is refreshed. On
 * login success it opens AskActivity with the current search text.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHotKeywordsResponse;
import com.ralvaro.hair.api.SearchResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class SearchHandler extends Handler {
    /**
     * The activity is held weakly, so messages that arrive after it is collected do nothing.
     */
    WeakReference<SearchActivity> activityRef = null;

    SearchHandler(SearchActivity activity) {
        activityRef = new WeakReference<SearchActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SearchActivity activity = this.activityRef.get();
        if (activity != null) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.msg_login_success:
                    if (activity.shareManager != null) {
                        activity.shareManager.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_success), Toast.LENGTH_SHORT).show();
                    // The text in the search bar at this moment is passed to AskActivity, together
                    // with the value 1.
                    AskActivity.start(activity, activity.searchBar.getInputView().getText().toString(), 1);
                    activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    break;
                case R.id.msg_login_failure:
                    if (activity.shareManager != null) {
                        activity.shareManager.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_error), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.search_success:
                    activity.historyList.onRefreshComplete();
                    activity.shareManager.dismiss();
                    // isSearching is set on every successful search message, even one without a
                    // response object.
                    activity.isSearching = true;
                    if (msg.obj != null) {
                        SearchResponse response = (SearchResponse) msg.obj;
                        // An offset of 0 marks a new search: the response replaces the stored one
                        // and the adapter is set on the list again.
                        if (activity.offset == 0L) {
                            activity.searchResponse = response;
                            activity.historyList.setAdapter(activity.historyScrollListener);
                        } else {
                            // On later pages a missing question list is created first, so the
                            // addAll below has a list to append to.
                            if (activity.searchResponse.getQuestionList() == null) {
                                activity.searchResponse.setQuestionList(new ArrayList<>());
                            }
                            if (response.getQuestionList() != null && response.getQuestionList().size() > 0) {
                                activity.searchResponse.getQuestionList().addAll(response.getQuestionList());
                            }
                        }
                        // The offset is overwritten only after the branch above has read its old
                        // value, so the next request continues from this mark.
                        activity.offset = response.getMark();
                        // A nonzero mark means more results exist, so pulling from the end is
                        // allowed. A mark of 0 disables pulling.
                        if (response.getMark() != 0L) {
                            activity.historyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        } else {
                            activity.historyList.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        activity.historyScrollListener.notifyDataSetChanged();
                    }
                    break;
                case R.id.search_failure:
                    activity.historyList.onRefreshComplete();
                    activity.shareManager.dismiss();
                    if (msg.obj != null) {
                        HttpException.showError(activity, (HttpException) msg.obj);
                    }
                    break;
                case R.id.list_hot_keyword_success:
                    if (msg.obj != null) {
                        ListHotKeywordsResponse response = (ListHotKeywordsResponse) msg.obj;
                        // keep at most seven hot keywords
                        if (response.getHotKeywordList().size() >= 8) {
                            // Worked example: ten keywords keep indexes 0 to 6, and exactly eight
                            // also keep seven. Seven or fewer are used as returned.
                            activity.hotKeywords = response.getHotKeywordList().subList(0, 7);
                        } else {
                            activity.hotKeywords = response.getHotKeywordList();
                        }
                        // Refreshing the history adapter rebuilds its rows from the new
                        // hotKeywords.
                        activity.historyAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.list_hot_keyword_failed:
                    if (msg.obj != null) {
                        HttpException.showError(activity, (HttpException) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
