/*
 * Holds two lists of Long ids, likeList and suckList. Each is bound to its same-named JSON key on
 * both getter and setter.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

/**
 * 查询用户看过此作品后，是否喜欢过的列表
 *
 */
@ResponseFlag(value = true)
public class GetShowPostsLikeListResponse {
    /**
     * Both lists stay null when their key is missing from the reply. Null-check them before
     * looking up an id.
     */
    private List<Long> likeList = null;
    private List<Long> suckList = null;
    
    @JSONField(name = "likeList")
    public List<Long> getLikeList() {
        return likeList;
    }
    
    @JSONField(name = "suckList")
    public List<Long> getSuckList() {
        return suckList;
    }
    
    @JSONField(name = "likeList")
    public void setLikeList(List<Long> likeList) {
        this.likeList = likeList;
    }
    
    @JSONField(name = "suckList")
    public void setSuckList(List<Long> suckList) {
        this.suckList = suckList;
    }
    
    
}
