/*
 * When a request for AlbumActivity fails, closes the loading dialog, ends the list's refresh state
 * and shows the error's message as a toast.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.util.ToastUtil;

class AlbumErrorListener implements v {

    final AlbumActivity activity;

    AlbumErrorListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();
        ToastUtil.show(DbnApp.getAppContext(), error.getMessage());
    }
}
