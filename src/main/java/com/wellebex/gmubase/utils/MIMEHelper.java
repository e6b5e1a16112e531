package com.wellebex.gmubase.utils;

import android.webkit.MimeTypeMap;

/**
 * MIME type of a local resource from its file extension (text/html when unknown).
 */
public class MIMEHelper {

    private static MIMEHelper sInstance;

    public static synchronized MIMEHelper getInstance() {
        if (sInstance == null) {
            sInstance = new MIMEHelper();
        }
        return sInstance;
    }

    public String getMimeType(String url) {
        String path = url == null ? "" : url;
        // The query and fragment are cut first, so "a.js?v=2#top" yields the extension js.
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        // A path without a dot has lastIndexOf -1, so the whole path is taken as the extension;
        // that is normally unknown and gives text/html.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        // js and css are answered here without asking MimeTypeMap.
        if ("js".equals(ext)) return "application/javascript";
        if ("css".equals(ext)) return "text/css";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "text/html";
    }
}
