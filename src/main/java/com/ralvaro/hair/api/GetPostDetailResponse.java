/*
 * Carries one page of a post's detail: the thread, a list of replies, the paging values page, pre,
 * mark, hasMore and totalNumber, and a timestamp. Only the reply list is bound to a JSON key that
 * differs from its property name. That key is replyList, set on both its getter and its setter.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetPostDetailResponse {

    private boolean hasMore;
    private int page;
    private int pre;
    private List<ReplyResponse> replies;
    private long timeStamp; 
    private int totalNumber; 
    private ThreadResponse thread;
    /**
     * Feed this into GetPostDetailRequest.Builder.setMark to fetch the following page. Both sides
     * hold it as a long.
     */
    private long mark ;
    public boolean getHasMore() {
        return hasMore;
    }

    public long getMark() {
        return mark;
    }

    public int getPage() {
        return page;
    }

    public int getPre() {
        return pre;
    }

    /**
     * The key is set on both getter and setter, so reading and writing both use replyList. Without
     * it on one side, that direction would fall back to the property name replies.
     */
    @JSONField(name = "replyList")
    public List<ReplyResponse> getReplies() {
        return replies;
    }

    public ThreadResponse getThread() {
        return thread;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMark(long mark) {
        this.mark = mark;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPre(int pre) {
        this.pre = pre;
    }

    @JSONField(name = "replyList")
    public void setReplies(List<ReplyResponse> replies) {
        this.replies = replies;
    }

    public void setThread(ThreadResponse thread) {
        this.thread = thread;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    @Override
    public String toString() {
        // hasMore is left out of this string. thread and replies print through their own toString,
        // and a null list prints as null.
        return "GetPostDetailResponse [[ page=" + page
                + ",timeStamp=" + timeStamp + ",pre=" + pre +",totalNumber=" + totalNumber +
                ",mark=" + mark +",thread:\n" +  thread + "\n List[ReplyResonse]:" + "\n " +  replies + " ]]";
    }
    
    
    
}
