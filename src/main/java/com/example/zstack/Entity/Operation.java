package com.example.zstack.Entity;

/**
 * One recent operation of the web back end, shown by OperationAdapter; fields stay null until set.
 */
public class Operation {
    private String title;
    private String status;
    /**
     * updateTime is kept as text. Nothing here parses or orders it.
     */
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
