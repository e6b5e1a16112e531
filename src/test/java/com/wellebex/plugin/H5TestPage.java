package com.wellebex.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;

import java.net.URLEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support: an H5 page opened as the app opens it (gmu://web through GmuManager into a
 * FragmentWrapperActivity holding WebGMUFragment), and JS calls made on its "hsbridge" object.
 * close() destroys the page so that the page stack is left empty.
 */
public class H5TestPage {
    public static final String URL = "http://127.0.0.1:8080/h5/index.html";

    private final ActivityController<FragmentActivity> from;
    private final ActivityController<FragmentWrapperActivity> page;
    public final FragmentWrapperActivity activity;
    public final WebView webView;
    private final WellebexJSBridge bridge;

    /** A new HybridCore and GmuManager for this test's application (GmuManager registers the templates). */
    public static void resetFramework() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        java.lang.reflect.Field g = GmuManager.class.getDeclaredField("mInstance");
        g.setAccessible(true);
        g.set(null, null);
        // This runs after the fields are nulled, so new instances are built for this application.
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
    }

    public H5TestPage() throws Exception {
        resetFramework();
        from = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The start page is a query parameter value, so its ':' and '/' are URL-encoded.
        GmuManager.getInstance().openGmu(from.get(), "gmu://web?startPage=" + URLEncoder.encode(URL, "UTF-8"));
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        page = Robolectric.buildActivity(FragmentWrapperActivity.class, next).setup();
        activity = page.get();
        // Idling lets the fragment attach and create its WebView before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        webView = findWebView(activity.getWindow().getDecorView());
        bridge = (WellebexJSBridge) shadowOf(webView).getJavascriptInterface("hsbridge");
    }

    /**
     * The search is depth-first and returns the first WebView found, or null if there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** LightJSBridge.call(action, args): exec on a bridge thread; returns the JS sent back. */
    public String call(final String action, final String args) throws Exception {
        // exec runs off the main thread, as JS bridge calls do. The main looper is idled while it
        // runs, so work it posts there gets done.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                bridge.exec(URL, action, "hsbcb_t", args);
            }
        });
        t.start();
        while (t.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // If this call sent no JS back, this returns whatever JS was evaluated last, possibly from
        // an earlier call.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    public void close() {
        // The page is destroyed before the activity that opened it, and the looper is then idled
        // so the destruction completes and the page stack is left empty.
        page.pause().stop().destroy();
        from.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
