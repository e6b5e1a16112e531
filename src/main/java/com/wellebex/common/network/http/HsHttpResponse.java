package com.wellebex.common.network.http;

/** The reply of an HTTP packet: its function id, status code and body (null when it failed). */
public class HsHttpResponse {
    private final int functionId;
    private final int statusCode;
    /**
     * null for a failed request or a non-2xx status. statusCode is -1 when no reply came at all.
     */
    private final byte[] data;

    public HsHttpResponse(int functionId, int statusCode, byte[] data) {
        this.functionId = functionId;
        this.statusCode = statusCode;
        this.data = data;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getData() {
        return data;
    }
}
