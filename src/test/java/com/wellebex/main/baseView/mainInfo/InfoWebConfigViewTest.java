package com.wellebex.main.baseView.mainInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.main.R;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.webgmu.WebGMUFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The info tab of the main screen opens the configured info home page in a web page. */
@RunWith(RobolectricTestRunner.class)
public class InfoWebConfigViewTest {

    private static final String[] KEYS = {"bottom_menu_function", "is_info_home", "info_home_url"};
    private final String[] saved = new String[KEYS.length];

    @After
    public void tearDown() {
        for (int i = 0; i < KEYS.length; i++) {
            HsConfiguration.getInstance().getParamConfig().setValue(KEYS[i], saved[i]);
        }
    }

    @Test
    public void infoTabLoadsTheInfoHomePage() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = params.getValue(KEYS[i]);
        }
        params.setValue("bottom_menu_function", "1-4,1-18,2-30-1");
        params.setValue("is_info_home", "true");
        params.setValue("info_home_url", "http://127.0.0.1:1/info/index.html");
        HsMainActivity activity = Robolectric.buildActivity(HsMainActivity.class).setup().get();

        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_down_layout);
        tabs.findViewWithTag("1-18").performClick();
        ShadowLooper.idleMainLooper();

        WebGMUFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebGMUFragment && fragment.isVisible()) {
                page = (WebGMUFragment) fragment;
            }
        }
        assertNotNull(page);
        assertNotNull(findWebView(page.getView()));
        assertEquals("http://127.0.0.1:1/info/index.html", page.parseUrlfromGmu());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
