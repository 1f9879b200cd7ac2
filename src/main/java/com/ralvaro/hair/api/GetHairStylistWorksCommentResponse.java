/*
 * Carries one page of comments for a work, together with the paging state: page, pre, mark,
 * timeStamp and totalNumber.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value = true)
public class GetHairStylistWorksCommentResponse {
    
    /**
     * Until a setter runs, the initializers supply these values: page 1, pre 20, totalNumber 1,
     * zero for the ids and timestamp, and a null comment list.
     */
    private long workId = 0;
    
    private int page = 1;

    private long timeStamp = 0;

    private int pre = 20;

    private int totalNumber = 1;

    private long mark = 0;

    /**
     * This list is null, not empty, until setCommentList runs, so callers must check it before
     * iterating.
     */
    private List<WorkCommentResponse> commentList = null;

    public List<WorkCommentResponse> getCommentList() {
        return commentList;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getTotalNumber() {
        return totalNumber;
    }
    
    public long getWorkId() {
        return workId;
    }


    public void setCommentList(List<WorkCommentResponse> commentList) {
        this.commentList = commentList;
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


    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }


    /**
     * The text lists every field except workId, so responses for two different works can print
     * identically.
     */
    @Override
    public String toString() {
        return "GetHairStylistWorksCommentResponse [page=" + page + ", timeStamp=" + timeStamp + ", pre=" + pre
                + ", totalNumber=" + totalNumber + ", mark=" + mark + ", commentList="
                + commentList + "]";
    }

}
