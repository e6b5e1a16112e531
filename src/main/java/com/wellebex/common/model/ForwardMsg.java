package com.wellebex.common.model;

/** The last page jump: its page id and when it happened, to drop a repeat within a second. */
public class ForwardMsg {
    /**
     * Null until the first jump is recorded.
     */
    private String activityId;
    /**
     * Starts at 0 until set. The unit is whatever clock the caller uses.
     */
    private long time;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
