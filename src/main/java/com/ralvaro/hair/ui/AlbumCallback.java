package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.ListProductAlbumInfoResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * A first page (cursor 0) replaces the products, a later one is appended. The reply's mark is the
 * next page's cursor; 0 ends the paging.
 */
class AlbumCallback implements ResponseCallback<ListProductAlbumInfoResponse> {

    final AlbumActivity activity;

    AlbumCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ListProductAlbumInfoResponse response, boolean success) {
        activity.loadingDialog.dismiss();
        activity.listView.onRefreshComplete();

        if (response.getAlbum() != null) {
            activity.album = response.getAlbum();
        }
        if (activity.pageCursor == 0l) {
            activity.albumInfos.clear();
        }
        if (response.getAlbumInfos() != null) {
            activity.albumInfos.addAll(response.getAlbumInfos());
        }
        activity.pageCursor = response.getMark();
        activity.listView.setHasMore(activity.pageCursor != 0l);

        activity.refreshAlbumView();
    }
}
