package com.wellebex.stream;

import android.net.Uri;
import android.text.TextUtils;

/** Resolves the URL a light page asks for against the page's own (bundle) URL. */
public class DefaultUriAdapter {
    public static final String REQUEST = "request";

    /**
     * An absolute uri is kept; a relative one is resolved against bundleUrl; without a bundle URL
     * a relative uri cannot be resolved (null).
     */
    public static Uri rewrite(String bundleUrl, String type, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Any uri with a scheme is returned unchanged.
        if (!TextUtils.isEmpty(uri.getScheme())) {
            return uri;
        }
        if (TextUtils.isEmpty(bundleUrl)) {
            return null;
        }
        try {
            return Uri.parse(java.net.URI.create(bundleUrl).resolve(uri.toString()).toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
