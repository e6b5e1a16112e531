package com.wellebex.servicegmu;

/**
 * A log pull task of the log gateway: which app and user, and the time span whose log files are
 * to be uploaded (also as day folders and hour file names).
 */
public class LogTaskBean {
    /**
     * App and user the log pull task belongs to.
     */
    private String appId;
    private String userId;
    /**
     * Task id sent back when the task's file list is saved.
     */
    private long taskId;
    /**
     * starTime and endTime bound the span whose log files are uploaded.
     */
    private long starTime;
    private long endTime;
    /**
     * The YMD and Hour strings give the same span as day folder names and hour file names.
     */
    private String startYMD;
    private String startHour;
    private String endYMD;
    private String endHour;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTaskId() { return taskId; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public long getStarTime() { return starTime; }
    public void setStarTime(long starTime) { this.starTime = starTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getStartYMD() { return startYMD; }
    public void setStartYMD(String startYMD) { this.startYMD = startYMD; }
    public String getStartHour() { return startHour; }
    public void setStartHour(String startHour) { this.startHour = startHour; }
    public String getEndYMD() { return endYMD; }
    public void setEndYMD(String endYMD) { this.endYMD = endYMD; }
    public String getEndHour() { return endHour; }
    public void setEndHour(String endHour) { this.endHour = endHour; }
}
