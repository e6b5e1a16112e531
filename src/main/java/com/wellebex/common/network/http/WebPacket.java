package com.wellebex.common.network.http;

/** A request to the web (calendar/quote) server, whose address comes from the param update. */
public class WebPacket extends HsHttpPacket {
    private static String quoteUrl = "";
    private final WebRequest request;

    /** A request of the API apiName on the web server. */
    public WebPacket(String apiName) {
        // quoteUrl is read now, so a packet made before setQuoteUrl keeps the old address ("" at
        // first).
        request = new WebRequest(apiName, quoteUrl);
    }

    @Override
    public HsHttpRequest getRequest() {
        return request;
    }

    public static void setQuoteUrl(String url) {
        quoteUrl = url;
    }

    /**
     * Calendar and quote share one address; setting either replaces it for both.
     */
    public static void setCalendarUrl(String url) {
        setQuoteUrl(url);
    }

    public static String getQuoteUrl() {
        return quoteUrl;
    }
}
