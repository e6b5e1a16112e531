package com.wellebex.stream;

import java.util.HashMap;
import java.util.Map;

/** The options of a fetch from a light page: method, url, headers, body, response type, timeout. */
public class Options {

    /** How the response body is handed back: parsed JSON, JSONP or text. */
    public enum Type {
        json, jsonp, text
    }

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final String body;
    private final Type type;
    private final int timeout;

    private Options(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        // The builder's own header map is kept, so headers put on the builder after build also
        // show up here.
        this.headers = builder.headers;
        this.body = builder.body;
        this.type = builder.type;
        this.timeout = builder.timeout;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private String method;
        private String url;
        private final Map<String, String> headers = new HashMap<String, String>();
        private String body;
        /**
         * Text is the type when setType is never called.
         */
        private Type type = Type.text;
        /**
         * Stays 0 unless setTimeout is called.
         */
        private int timeout;

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder putHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        /** "json" and "jsonp" pick those types; anything else is text. */
        public Builder setType(String type) {
            // The match is exact and case-sensitive, so "JSON", "Jsonp" or null all give text.
            if (Type.json.name().equals(type)) {
                this.type = Type.json;
            } else if (Type.jsonp.name().equals(type)) {
                this.type = Type.jsonp;
            } else {
                this.type = Type.text;
            }
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Nothing is checked here; method, url and body may still be null.
         */
        public Options build() {
            return new Options(this);
        }
    }
}
