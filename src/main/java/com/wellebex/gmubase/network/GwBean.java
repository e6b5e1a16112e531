package com.wellebex.gmubase.network;

/**
 * One gateway of the Light platform config (mgw, deploygw, gmuconfgw, ...): its server url, the
 * scheme and host parsed from it, its app secret and its gateway service version.
 */
public class GwBean {
    /**
     * The scheme and host are set on their own and nothing here parses them out of server, so
     * whoever sets server must also set them to match.
     */
    private String server;
    private String appsecret;
    private String gsv;
    private String scheme;
    private String host;

    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public String getAppsecret() { return appsecret; }
    public void setAppsecret(String appsecret) { this.appsecret = appsecret; }
    public String getGsv() { return gsv; }
    public void setGsv(String gsv) { this.gsv = gsv; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
}
