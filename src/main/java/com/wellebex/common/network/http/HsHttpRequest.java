package com.wellebex.common.network.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request: its URL and query parameters. */
public class HsHttpRequest {
    private String url = "";
    /**
     * Insertion order is the query order. Adding a name again replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // null becomes "", so getUrl never returns null here.
        this.url = url == null ? "" : url;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
