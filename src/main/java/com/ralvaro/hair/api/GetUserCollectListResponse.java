/*
 * Holds a page of CollectionBean entries under likeInfoList, with paging fields inherited from
 * CommonListResponse.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetUserCollectListResponse  extends CommonListResponse {

    List<CollectionBean> likeInfoList;

    public List<CollectionBean> getLikeInfoList() {
        return likeInfoList;
    }

    public void setLikeInfoList(List<CollectionBean> likeInfoList) {
        this.likeInfoList = likeInfoList;
    }


}
