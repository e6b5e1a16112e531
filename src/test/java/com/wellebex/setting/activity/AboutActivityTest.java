package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsFollowTheParamConfigAndUpToDateVersionIsReported() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("official_website", "https://www.example.com");
        params.setValue("email", "");
        params.setValue("c_update_force_ver", "6.0.0.0");
        params.setValue("c_update_sug_ver", "6.2.8.3");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("6.2.8.3", ((TextView) activity.findViewById(R.id.version_number)).getText().toString());
        assertEquals("https://www.example.com", ((TextView) activity.findViewById(R.id.website)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.e_mail_total).getVisibility());

        activity.findViewById(R.id.software_upgrade).performClick();
        assertEquals("已是最新版本.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesTheSuggestedUpdateDialog() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("c_update_force_ver", "6.0.0.0");
        params.setValue("c_update_sug_ver", "6.2.9.0");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.findViewById(R.id.software_upgrade).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        FutureTradeDialog.getInstance().getCancelButton().performClick();
        assertFalse(update.isShowing());
    }
}
