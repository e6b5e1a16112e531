package com.wellebex.stream;

/** Sends the stream module's HTTP requests. */
public interface IHttpAdapter {
    /**
     * Progress and the final result of the request are reported to the listener.
     */
    void send(Request request, OnHttpListener listener);
}
