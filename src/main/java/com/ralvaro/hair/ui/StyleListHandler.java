/*
 * Handles the result messages of a style package list request for the style center screen. On
 * success it hides the progress panel, ends the pull-to-refresh, merges the returned packages,
 * stores the page mark and sets the refresh mode from the page size. It then shows the local or
 * the all list. On failure it ends the refresh and shows a toast. The activity is held through a
 * weak reference, so a message that arrives after the activity has been collected is ignored.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListHairPackResponse;
import com.ralvaro.hair.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class StyleListHandler extends Handler {

    private WeakReference<StyleCenterActivity> activityRef = null;

    public StyleListHandler(StyleCenterActivity activity) {
        activityRef = new WeakReference<StyleCenterActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case R.id.msg_list_style_packages_success: {
                StyleCenterActivity activity = activityRef.get();
                if (null != activity) {
                    activity.progressPanel.setVisibility(View.GONE);
                    activity.listView.onRefreshComplete();

                    // msg.obj is expected to be a ListHairPackResponse.
                    ListHairPackResponse resp = (ListHairPackResponse) msg.obj;
                    // A response without a package list still hides the panel and ends the
                    // refresh, but it leaves the list, the page mark and the tabs unchanged.
                    if (null != resp.getPackageList()) {
                        activity.mergePackages(resp.getPackageList());
                        activity.pageMark = resp.getMark();

                        // Example: with a page size of 20, a page of 12 packages leaves only
                        // pull-from-start, while a full page of 20 enables pulling from both ends.
                        if (resp.getPackageList().size() < activity.pageSize) {
                            // 不足一页，不再加载
                            activity.listView
                                    .setMode(Mode.PULL_FROM_START);
                        } else {
                            activity.listView.setMode(Mode.BOTH);
                        }

                        // 预先计算一遍
                        activity.refreshLocalPackages();

                        // localPackages is rebuilt first, so either view shows the merged data.
                        // The tab that matches localMode is selected before its list is shown.
                        if (activity.localMode) {
                            activity.localPackagesTab.setSelected(true);
                            activity.showLocalPackages();
                        } else {
                            activity.allPackagesTab.setSelected(true);
                            activity.showAllPackages();
                        }
                    }
                }
            }
            break;

            case R.id.msg_list_style_packages_failure: {
                StyleCenterActivity activity = activityRef.get();
                if (null != activity) {
                    activity.progressPanel.setVisibility(View.GONE);
                    activity.listView.onRefreshComplete();

                    int failureStrId = R.string.style_center_loading_failure;
                    UiUtil.showToast(activity, failureStrId);
                }
            }
            break;

            default:
                break;
        }
    }
}
