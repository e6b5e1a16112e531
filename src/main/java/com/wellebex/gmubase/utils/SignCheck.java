package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks that the app is signed with the certificate whose SHA-1 fingerprint the app names
 * (meta-data SIGN_SHA1), so a repackaged app is told apart.
 */
public class SignCheck {

    private final Context mContext;
    private final String mRealFinger;

    public SignCheck(Context context, String realFinger) {
        mContext = context;
        mRealFinger = realFinger;
    }

    /** SHA-1 of the signing certificate as "AA:BB:...", or null when it can't be read. */
    @SuppressWarnings("deprecation")
    public String getCertificateSHA1Fingerprint() {
        try {
            // Only signatures[0], the first signer, is compared.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // SHA-1 gives 20 bytes, which makes 20 hex pairs and 59 characters with the colons.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) sb.append(':');
                // Without & 0xff a negative byte would sign-extend. With it, byte -1 prints as FF.
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e("SignCheck", String.valueOf(e.getMessage()));
            return null;
        }
    }

    /** Whether the signature matches the fingerprint (case and ':' ignored). */
    public boolean check() {
        String finger = getCertificateSHA1Fingerprint();
        // An unreadable certificate or an absent expected fingerprint counts as a mismatch.
        if (finger == null || mRealFinger == null) {
            return false;
        }
        return normalize(finger).equals(normalize(mRealFinger));
    }

    private static String normalize(String finger) {
        // "aa:bb " and "AABB" compare equal. Only colons and outer spaces are dropped; spaces
        // inside the text remain.
        return finger.replace(":", "").trim().toUpperCase();
    }
}
