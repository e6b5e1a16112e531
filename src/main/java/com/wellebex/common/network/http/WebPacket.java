package com.wellebex.common.network.http;

/** A request to the web (calendar/quote) server, whose address comes from the param update. */
public class WebPacket extends HsHttpPacket {
    private static String quoteUrl = "";
    private int functionId;

    public static void setQuoteUrl(String url) {
        quoteUrl = url;
    }

    public static void setCalendarUrl(String url) {
        setQuoteUrl(url);
    }

    public static String getQuoteUrl() {
        return quoteUrl;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getFunctionId() {
        return functionId;
    }
}
