package com.wellebex.gmubase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Encodings of the gateway requests: MD5 hex, RFC 3986 percent-encoding for signing, and
 * encodeURIComponent-style encoding of rpc path parts.
 */
public class EncodingUtil {

    public static String md5(String text) {
        try {
            // Hashes the UTF-8 bytes and always gives 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits, e.g. 0x0A gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 3986 encoding: spaces as %20, '*' as %2A and '~' kept. */
    public static String percentEncode(String value) {
        // null becomes empty text rather than an exception.
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder does form encoding, and a literal '+' comes out as %2B, so this first
            // replace only touches spaces. Example: "a b*~" becomes a%20b%2A~.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like JavaScript's encodeURIComponent. */
    public static String EncodeURIComponentForRPC(String value) {
        // Undoes the encoding of ! ' ( ) *. Example: "it's (ok)!" gives it's%20(ok)!.
        return percentEncode(value).replace("%21", "!").replace("%27", "'").replace("%28", "(")
                .replace("%29", ")").replace("%2A", "*");
    }
}
