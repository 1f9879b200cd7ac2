/*
 * Holds the loved items returned for one user along with a type code. The items are split across
 * seven lists: two of WorkLoveStatus, then pictures, blogs, threads, forums and special topics. No
 * JSON key is named, so each property binds by its Java name, and any list absent from the reply
 * stays null.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;
import com.ralvaro.hair.dao.FavPost;
import com.ralvaro.hair.dao.FaverateBlog;
import com.ralvaro.hair.dao.WorkLoveStatus;

import java.util.List;

/**
 *获取用户喜欢的评论和作品（A列表） 
 */
@ResponseFlag(value = true)
public class GetUserLoveListResponse {
    /**
     * Starts as TYPE_WORK, the same default the request uses, and is replaced only when setType is
     * called.
     */
    private String type = GetUserLoveListRequest.TYPE_WORK;
    /**
     * list and worksList share the WorkLoveStatus element type. Nothing here copies one into the
     * other, so a caller must check both.
     */
    private List<WorkLoveStatus> list = null;
    private List<WorkLoveStatus> worksList = null;
    private List<PicLoveStatus> picList = null;
    private List<FaverateBlog> blogList = null;
    private List<FavPost> threadList = null;
    private List<SubscribeCircle> forumList = null;
    private List<FavSpeTopic> speTopicList = null;
    
    public List<FaverateBlog> getBlogList() {
        return blogList;
    }

    public List<SubscribeCircle> getForumList() {
        return forumList;
    }

    public List<WorkLoveStatus> getList() {
        return list;
    }

    public List<PicLoveStatus> getPicList() {
        return picList;
    }

    public List<FavSpeTopic> getSpeTopicList() {
        return speTopicList;
    }

    public List<FavPost> getThreadList() {
        return threadList;
    }

    public String getType() {
        return type;
    }

    public List<WorkLoveStatus> getWorksList() {
        return worksList;
    }

    public void setBlogList(List<FaverateBlog> blogList) {
        this.blogList = blogList;
    }

    public void setForumList(List<SubscribeCircle> forumList) {
        this.forumList = forumList;
    }

    public void setList(List<WorkLoveStatus> list) {
        this.list = list;
    }

    public void setPicList(List<PicLoveStatus> picList) {
        this.picList = picList;
    }

    public void setSpeTopicList(List<FavSpeTopic> speTopicList) {
        this.speTopicList = speTopicList;
    }

    public void setThreadList(List<FavPost> threadList) {
        this.threadList = threadList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorksList(List<WorkLoveStatus> worksList) {
        this.worksList = worksList;
    }

    @Override
    public String toString() {
        // forumList and speTopicList are not included in this string.
        return "GetUserLoveListResponse [type=" + type + ", list=" + list + ", worksList=" + worksList + ", picList=" + picList + ", blogList="
                + blogList + ", threadList=" + threadList + "]";
    }

    
}
