package com.wellebex.trade.spare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.spare.activity.SoftDownLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download list shows the apps of the tl_soft_config parameter and opens their url. */
@RunWith(RobolectricTestRunner.class)
public class SoftDownLoadActivityTest {

    @Test
    public void configuredAppsAreListedAndDownloadOpensTheUrl() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setConfig("tl_soft_config",
                "[{\"name\":\"行情分析\",\"url\":\"http://127.0.0.1/soft.apk\"},{\"name\":\"期权助手\",\"url\":\"\"}]");
        SoftDownLoadActivity activity = TradeGateway.open(null, SoftDownLoadActivity.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.appListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("行情分析", ((TextView) list.getChildAt(0).findViewById(R.id.appNameTextView)).getText().toString());

        list.getChildAt(0).findViewById(R.id.appDownLoadBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/soft.apk", view.getDataString());
    }
}
