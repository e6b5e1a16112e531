package com.wellebex.gmubase.network;

/**
 * The "lconf" part of the Light config (also stored as JSON in light_newlconf): gateway, auth and
 * config urls and the H5 host suffix.
 */
public class LConfigInfo {
    /**
     * A plain holder: fields stay null until set, and nothing here checks that the urls are well
     * formed or agree with each other.
     */
    private String gwUrl;
    private String authUrl;
    private String confUrl;
    private String h5HostSuffix;

    public String getGwUrl() { return gwUrl; }
    public void setGwUrl(String gwUrl) { this.gwUrl = gwUrl; }
    public String getAuthUrl() { return authUrl; }
    public void setAuthUrl(String authUrl) { this.authUrl = authUrl; }
    public String getConfUrl() { return confUrl; }
    public void setConfUrl(String confUrl) { this.confUrl = confUrl; }
    public String getH5HostSuffix() { return h5HostSuffix; }
    public void setH5HostSuffix(String h5HostSuffix) { this.h5HostSuffix = h5HostSuffix; }
}
