package com.beldavia.app.cfmmckh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldavia.common.handle.HandleCode;
import com.beldavia.common.handle.MyHandle;
import com.beldavia.common.view.LLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cfmmckh engine loads the broker's page behind the start screen, then shows it once the page has finished. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeldaviaMainActivityTest {

    @Test
    public void skipShowsLoadingUntilThePageFinishesThenThePage() {
        Intent intent = new Intent().putExtra("beldaviaUrl", "http://127.0.0.1:8090/kh/index.html")
                .putExtra("brokerId", "0017").putExtra("channel", "app");
        BeldaviaMainActivity activity = Robolectric.buildActivity(BeldaviaMainActivity.class, intent).setup().get();
        ViewGroup start = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        start.getChildAt(0).performClick(); // the "跳过" button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, start.getChildCount());
        assertTrue(start.getChildAt(0) instanceof LLoading);

        MyHandle.getMyHandle().sendEmptyMessage(HandleCode.CALLBACK_PAGE_FINSH);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) start.getChildAt(0);
        assertEquals("http://127.0.0.1:8090/kh/index.html?brokerId=0017&channel=app", shadowOf(page).getLastLoadedUrl());
    }
}
