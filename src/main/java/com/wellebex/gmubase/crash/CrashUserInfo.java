package com.wellebex.gmubase.crash;

/**
 * What a crash report says about the app and its user: framework version, device id, user name
 * and id, a tag and the release channel.
 */
public class CrashUserInfo {
    /**
     * Plain holder with no checks: every field starts null and keeps whatever value was last set.
     */
    private String FWVersion;
    private String UDID;
    private String userName;
    private String userId;
    private String tag;
    private String channel;

    public String getFWVersion() { return FWVersion; }
    public void setFWVersion(String FWVersion) { this.FWVersion = FWVersion; }
    public String getUDID() { return UDID; }
    public void setUDID(String UDID) { this.UDID = UDID; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
