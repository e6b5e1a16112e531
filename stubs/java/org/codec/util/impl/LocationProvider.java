package org.codec.util.impl;

import java.util.Base64;

/**
 * Stand-in for the certificate SDK's byte codec that CertFileUtil applies to the stored SN
 * password files: encode and decode are each other's inverse.
 */
public class LocationProvider {
    public static byte[] encode(byte[] plain) {
        return Base64.getEncoder().encode(plain);
    }

    public static byte[] decode(byte[] encoded) {
        return Base64.getDecoder().decode(encoded);
    }
}
