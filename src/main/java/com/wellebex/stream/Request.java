package com.wellebex.stream;

import java.util.Map;

/** An HTTP request of the stream module: url, method, headers, body and timeout (ms). */
public class Request {
    public String url;
    public String method;
    public Map<String, String> headers;
    public String body;
    /**
     * Unless it is set, the timeout is 30000 ms, or 30 seconds.
     */
    public int timeoutMs = 30000;
}
