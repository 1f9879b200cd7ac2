package com.ralvaro.hair.dao;

/**
 * Entity mapped to table WORK_LOVE_STATUS.
 *
 * A work the user loves, with the thumbnail shown in the lists of loved works.
 */
public class WorkLoveStatus {

    private Long workId;
    private String thumbUrl;

    public WorkLoveStatus() {
    }

    public WorkLoveStatus(Long workId) {
        this.workId = workId;
    }

    public WorkLoveStatus(Long workId, String thumbUrl) {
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
