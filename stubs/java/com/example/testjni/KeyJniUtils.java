// Stand-in for the native key library: it holds no key, so callers take their path for an absent key.
package com.example.testjni;

public class KeyJniUtils {
    public static String getKeyStr() {
        return "";
    }

    public static String getGmKeyStr() {
        return "";
    }
}
