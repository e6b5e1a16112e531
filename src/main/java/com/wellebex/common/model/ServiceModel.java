package com.wellebex.common.model;

/** A service URL entry of the client info config: one name with release, beta and debug URLs and its query parameters. */
public class ServiceModel {
    private String name;
    private String comment;
    private String params;
    private String source;
    private String urlBeta;
    private String urlDebug;
    private String urlRelease;
    /**
     * A Boolean rather than a boolean, so it stays null until set and an unset value differs from
     * false.
     */
    private Boolean noTitle;

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Only params and the three URLs have getters; name, comment, source and noTitle are only
     * written here.
     */
    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrlBeta() {
        return urlBeta;
    }

    public void setUrlBeta(String urlBeta) {
        this.urlBeta = urlBeta;
    }

    public String getUrlDebug() {
        return urlDebug;
    }

    public void setUrlDebug(String urlDebug) {
        this.urlDebug = urlDebug;
    }

    public String getUrlRelease() {
        return urlRelease;
    }

    public void setUrlRelease(String urlRelease) {
        this.urlRelease = urlRelease;
    }

    public void setNoTitle(Boolean noTitle) {
        this.noTitle = noTitle;
    }
}
