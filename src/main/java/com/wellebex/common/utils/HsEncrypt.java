package com.wellebex.common.utils;

import android.content.Context;

import java.io.InputStream;

/**
 * Opens the app's hidden config resources (raw winner_config, client_info_config,
 * requirementscfg). These resources are not part of this build and no decoder is provided, so
 * every open reports the resource as absent (null) and the callers take their own path for a
 * missing config: defaults, saved values and the settings.
 */
public class HsEncrypt {

    public static InputStream openRawStream(Context context, int resId) {
        HsLog.error("HsEncrypt", "hidden resource 0x" + Integer.toHexString(resId) + " not available");
        // This is null for every resId, so callers must treat each resource as absent.
        return null;
    }

    public static InputStream decryptRawResource(Context context, int resId) {
        return openRawStream(context, resId);
    }

    /** The hidden scheme is not part of this build either: nothing is encrypted (null). */
    public static byte[] encrypt(byte[] data) {
        HsLog.error("HsEncrypt", "encryption not available");
        // This is null for every input, so callers must not use the result as data.
        return null;
    }
}
