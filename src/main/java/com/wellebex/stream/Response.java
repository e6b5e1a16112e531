package com.wellebex.stream;

import java.util.Map;

/**
 * The result of a request: status code ("-1" when it failed), the body bytes of a 2xx reply or
 * the error text, and the result map handed back to the page.
 */
public class Response {
    /**
     * It is a string so it can be passed straight to Status.getStatusText.
     */
    public String statusCode;
    public String errorCode;
    public String errorMsg;
    public byte[] originalData;
    public Map<String, Object> extendParams;
}
