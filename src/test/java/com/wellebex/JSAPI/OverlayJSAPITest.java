package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** overlay.show lays an H5 overlay over the page; its gmuOverlay.sendResult answers the page. */
public class OverlayJSAPITest extends H5PageCase {
    @Test
    public void theOverlayShowsAndItsResultGoesBackToThePage() throws Exception {
        page.call("overlay.show", "{\"data\":\"<p>sure?</p>\",\"callbackDataType\":\"json\"}");
        WebView overlay = null;
        List<View> views = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(page.activity.getWindowManager())).getViews();
        for (View v : views) {
            if (v instanceof WebView && v != page.webView) overlay = (WebView) v;
        }
        assertEquals("<p>sure?</p>", new String(Base64.decode(shadowOf(overlay).getLastLoadData().data, Base64.DEFAULT), "UTF-8"));

        ((OverlayViewJSBridge) shadowOf(overlay).getJavascriptInterface("gmuOverlay")).sendResult("{\"ok\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_t") && js.contains("\"ok\":1"));
    }
}
