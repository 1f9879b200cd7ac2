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

/**
 * The activity is held weakly, so pending messages do not keep it alive. Messages that arrive
 * after it has been collected are ignored.
 */
class SearchHandler extends Handler {
    WeakReference<SearchActivity> activityRef = null;

    SearchHandler(SearchActivity paramSearchActivity) {
        activityRef = new WeakReference<SearchActivity>(paramSearchActivity);
    }

    @Override
    public void handleMessage(Message paramMessage) {
        SearchActivity localSearchActivity = this.activityRef.get();
        if (localSearchActivity != null) {
            super.handleMessage(paramMessage);
            switch (paramMessage.what) {
                case R.id.msg_login_success:
                    if (localSearchActivity.shareManager != null) {
                        localSearchActivity.shareManager.dismiss();
                    }
                    Toast.makeText(localSearchActivity, localSearchActivity.getString(R.string.settingactivity_login_did_success), 0).show();
                    // After login succeeds, the ask screen opens with the text currently in the
                    // search box.
                    String str6 = localSearchActivity.searchBar.getInputView().getText().toString();
                    AskActivity.start(localSearchActivity, str6, 1);
                    localSearchActivity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    break;
                case R.id.msg_login_failure:
                    if (localSearchActivity.shareManager != null) {
                        localSearchActivity.shareManager.dismiss();
                    }
                    Toast.makeText(localSearchActivity, localSearchActivity.getString(R.string.settingactivity_login_did_error), 0).show();
                    break;
                case R.id.search_success:
                    localSearchActivity.historyList.onRefreshComplete();
                    localSearchActivity.shareManager.dismiss();
                    // isSearching becomes true even when the response object is null.
                    localSearchActivity.isSearching = true;
                    if (paramMessage.obj != null) {
                        SearchResponse localSearchResponse = (SearchResponse) paramMessage.obj;
                        // An offset of 0 means a new search. The response replaces the stored one,
                        // and the list's adapter is set to historyScrollListener. Later pages
                        // append their questions to the stored response.
                        if (localSearchActivity.offset == 0L) {
                            localSearchActivity.searchResponse = localSearchResponse;
                            localSearchActivity.historyList.setAdapter(localSearchActivity.historyScrollListener);
                        } else {
                            // On later pages searchResponse must already be set. Its question list
                            // is created here if it is missing.
                            if (localSearchActivity.searchResponse.getQuestionList() == null) {
                                localSearchActivity.searchResponse.setQuestionList(new ArrayList<>());
                            }
                            if (localSearchResponse.getQuestionList() != null && localSearchResponse.getQuestionList().size() > 0) {
                                localSearchActivity.searchResponse.getQuestionList().addAll(localSearchResponse.getQuestionList());
                            }
                        }
                        // A nonzero mark is the offset for the next page and enables pulling from
                        // the bottom. A mark of 0 disables pulling.
                        localSearchActivity.offset = localSearchResponse.getMark();
                        if (localSearchResponse.getMark() != 0L) {
                            localSearchActivity.historyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        } else {
                            localSearchActivity.historyList.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        localSearchActivity.historyScrollListener.notifyDataSetChanged();
                    }
                    break;
                case R.id.search_failure:
                    localSearchActivity.historyList.onRefreshComplete();
                    localSearchActivity.shareManager.dismiss();
                    if (paramMessage.obj != null) {
                        HttpException.showError(localSearchActivity, (HttpException) paramMessage.obj);
                    }
                    break;
                case R.id.list_hot_keyword_success:
                    if (paramMessage.obj != null) {
                        ListHotKeywordsResponse localListHotKeywordsResponse = (ListHotKeywordsResponse) paramMessage.obj;
                        // keep at most seven hot keywords
                        if (localListHotKeywordsResponse.getHotKeywordList().size() >= 8) {
                            localSearchActivity.hotKeywords = localListHotKeywordsResponse.getHotKeywordList().subList(0, 7);
                        } else {
                            localSearchActivity.hotKeywords = localListHotKeywordsResponse.getHotKeywordList();
                        }
                        localSearchActivity.historyAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.list_hot_keyword_failed:
                    if (paramMessage.obj != null) {
                        HttpException.showError(localSearchActivity, (HttpException) paramMessage.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
