/*
 * Plain entity for one TASK_ITEM row: a task id plus two JSON strings kept as opaque text.
 * TaskItemDao builds it from cursor rows and reads its getters when binding insert and update
 * statements.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table TASK_ITEM.
 */
public class TaskItem {

    private Long taskId;
    private String paramPairsJson;
    private String uploadItemsJson;

    public TaskItem() {
    }

    /**
     * Leaves both JSON fields null; TaskItemDao then leaves those columns unbound, so they are
     * stored as NULL.
     */
    public TaskItem(Long taskId) {
        this.taskId = taskId;
    }

    public TaskItem(Long taskId, String paramPairsJson, String uploadItemsJson) {
        this.taskId = taskId;
        this.paramPairsJson = paramPairsJson;
        this.uploadItemsJson = uploadItemsJson;
    }

    public String getParamPairsJson() {
        return paramPairsJson;
    }

    public void setParamPairsJson(String paramPairsJson) {
        this.paramPairsJson = paramPairsJson;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getUploadItemsJson() {
        return uploadItemsJson;
    }

    public void setUploadItemsJson(String uploadItemsJson) {
        this.uploadItemsJson = uploadItemsJson;
    }

}
