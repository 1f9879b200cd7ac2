/*
 * Plain row holder pairing a work id with a thumbnail URL; both fields are wrapper or String
 * types, so either may be null.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table WORK_ITEM.
 */
public class WorkItem {

    private Long workId;
    private String thumbUrl;

    public WorkItem() {
    }

    public WorkItem(Long workId) {
        this.workId = workId;
    }

    public WorkItem(Long workId, String thumbUrl) {
        this.workId = workId;
        this.thumbUrl = thumbUrl;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

}
