package com.wellebex.update;

/**
 * Plain holder for one update entry. The class does not check its values; type and size default to
 * 0, and the other fields default to null.
 */
public class UpdateInfo {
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
}
