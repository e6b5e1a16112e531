package com.wellebex.gmubase.manager;

/**
 * What PageManager records of an opened page: its id, start URL and the gmu it came from.
 */
public class PageInfoItem {
    /**
     * A plain holder: every field starts null and no setter checks its value.
     */
    private String pageid;
    private String url;
    private String gmuurl;
    private String gmuname;

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGmuurl() {
        return gmuurl;
    }

    public void setGmuurl(String gmuurl) {
        this.gmuurl = gmuurl;
    }

    public String getGmuname() {
        return gmuname;
    }

    public void setGmuname(String gmuname) {
        this.gmuname = gmuname;
    }
}
