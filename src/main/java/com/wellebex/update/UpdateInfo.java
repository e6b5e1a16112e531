/*
 * Plain holder for the fields that describe one available update: its type, version, download url,
 * md5, size and local path, plus how the update is offered to the user. It has no logic: every
 * getter returns exactly what the matching setter stored. Unset ints read as 0 and unset strings
 * as null.
 */
package com.wellebex.update;

public class UpdateInfo {
    /**
     * The values are not checked. Any int, or any string including null, is stored as given.
     */
    private  int type;
    private  String version;
    private  String url;
    private  String md5;
    private  int size;
    private  String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** How the update is offered (1: once per version, ...), the source page, current version,
     *  description and how many days before asking again. */
    private int upgradeMode;
    private String sourceUrl;
    private String curVersion;
    private String versionDesc;
    private int notifyDay;

    /**
     * The second group of accessors follows the same unchecked pattern as the first.
     */
    public int getUpgradeMode() { return upgradeMode; }
    public void setUpgradeMode(int upgradeMode) { this.upgradeMode = upgradeMode; }
    public String getSourceUrl() { return sourceUrl; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public String getCurVersion() { return curVersion; }
    public void setCurVersion(String curVersion) { this.curVersion = curVersion; }
    public String getVersionDesc() { return versionDesc; }
    public void setVersionDesc(String versionDesc) { this.versionDesc = versionDesc; }
    public int getNotifyDay() { return notifyDay; }
    public void setNotifyDay(int notifyDay) { this.notifyDay = notifyDay; }
}
