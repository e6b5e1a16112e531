package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ProviderInfo;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.quote.trend.FenshiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: the line-drawn order panel keeps the lots typed within the chart's lot limit. */
@RunWith(RobolectricTestRunner.class)
public class HuaXianBottomLayoutTest {

    @Before
    public void setUp() {
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void lotsAboveTheLimitLoseTheirLastDigit() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        FenshiView fenshiView = new FenshiView(activity);
        HuaXianBottomLayout layout = new HuaXianBottomLayout(activity, fenshiView);
        fenshiView.volumeLimit = "50";

        layout.volumeEdit.setText("12");
        assertEquals("12", layout.volumeEdit.getText().toString());

        layout.volumeEdit.setText("60");
        assertEquals("6", layout.volumeEdit.getText().toString());
    }
}
