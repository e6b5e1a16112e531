package com.wellebex.business.utils;

/**
 * State of a page opened from a URL scheme: whether the app came in through a scheme, the scheme
 * URL, the page title it asked for and the trade direction it carried. Pages clear it once used.
 */
public class SchemeUtils {

    private static SchemeUtils instance;

    private boolean fromScheme;
    private String schemeUrl = "";
    private String title = "";
    private String direction = "";

    /**
     * Created lazily under the class lock; the whole app shares this one state.
     */
    public static synchronized SchemeUtils getInstance() {
        if (instance == null) {
            instance = new SchemeUtils();
        }
        return instance;
    }

    public void setFromScheme(boolean fromScheme) {
        this.fromScheme = fromScheme;
    }

    public void setSchemeUrl(String schemeUrl) {
        // Null becomes "", so the URL is never null.
        this.schemeUrl = schemeUrl == null ? "" : schemeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        // Null becomes "", so getDirection never returns null.
        this.direction = direction == null ? "" : direction;
    }
}
