package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The H5 page's certificate events (6 set password, 7 save, 9 check SN, 8 sign). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhMainActivityCertTest {

    private static String lastJs(SjkhMainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private static Map<String, String> event(String... kv) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void pageLoadsTheBrokersOpeningUrlAndSignsWithItsCertificate() throws Exception {
        Intent intent = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090")
                .putExtra("channel", "c9");
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:8090/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20200301"
                + "&brokerId=0001&channel=c9", activity.homeUrl);

        activity.wvHasClickEnventImpl(event("type", "6", "pass", "111111"));
        Matcher m = Pattern.compile("javascript:APP_cert\\.setPassCallBack\\('-2','([^']+)'\\)").matcher(lastJs(activity));
        assertTrue(m.matches());
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(m.group(1), Base64.DEFAULT)));

        activity.wvHasClickEnventImpl(event("type", "9", "sn", "SN42", "callback", "checkCb"));
        assertEquals("javascript:checkCb('-1')", lastJs(activity));

        activity.wvHasClickEnventImpl(event("type", "7", "sn", "SN42", "cert", "issued-by-ca"));
        assertEquals("javascript:clickPopButton_cer_create();", lastJs(activity));

        activity.wvHasClickEnventImpl(event("type", "9", "sn", "SN42", "callback", "checkCb"));
        assertEquals("javascript:checkCb('0')", lastJs(activity));

        activity.wvHasClickEnventImpl(event("type", "8", "sn", "SN42", "text", "同意开户协议"));
        m = Pattern.compile("javascript:APP_cert\\.certSignCallBack\\('0','([^']+)'\\)").matcher(lastJs(activity));
        assertTrue(m.matches());
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        verifier.update("同意开户协议".getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.decode(m.group(1), Base64.DEFAULT)));
    }

    @Test
    public void signingWithoutACertificateIsASystemError() {
        Intent intent = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090");
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();
        activity.wvHasClickEnventImpl(event("type", "8", "sn", "NOPE", "text", "x"));
        assertEquals("javascript:APP_cert.certSignCallBack('-2','-102')", lastJs(activity));
    }
}
