package com.wellebex.winner.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.network.inter.Callback;
import com.wellebex.network.manager.HsNetWorkManager;
import com.wellebex.winner.AppStart;
import com.wellebex.winner.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The launcher's start: on Allow the splash starts the hybrid framework, connects to the site,
 * takes the parameters (function 300) and the quote session, and on a first start hands over to
 * the guide, whose last page opens the main screen. Opens the MACS connection: a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.StartApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // as the start runs: the trade connection's TLS on the JDK's provider
public class SplashActivityStartTest {

    @Test
    public void allowedTheLauncherReachesTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = AppStart.follow(splash);
        assertEquals(HsMainActivity.class, main.getClass());

        // on a first start the 行情 tab opens on the watch list's default group
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_down_layout);
        // The tab's tag is the page id that is checked below.
        tabs.findViewWithTag("1-21-31").performClick();
        // Runs the work the click posted, so the current view is the new page before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1-21-31", UiManager.getInstance().getCurrentView().getPageId());

        // a trade request (subsystem 111) after the start gets the counter's answer
        final String[] answer = new String[1];
        // Success stores the function id and failure stores the error number, so a failed
        // assertion shows which one came back. The array gives the anonymous class a slot it can
        // write.
        Callback funds = new Callback() {
            @Override
            public void onPacket(int functionId, TablePacket packet) {
                answer[0] = String.valueOf(functionId);
            }

            @Override
            public void onError(String errorNo, String errorInfo, String rawData) {
                answer[0] = errorNo;
            }
        };
        HashMap<String, String> query = new HashMap<String, String>();
        query.put("function_id", "1508");
        query.put("fund_account", "8001");
        HsNetWorkManager.sendRequest(query, funds);
        // Waits up to 300 rounds of 50 ms, 15 s in all. Each round idles the main looper so an
        // answer posted there can run.
        for (int i = 0; i < 300 && answer[0] == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout leaves null here, and an error leaves its error number; both fail.
        assertEquals("1508", answer[0]);
    }
}
