package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.CheckBoxPreference;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSetActivityTest {

    private RuntimeConfig runtime;

    @Before
    public void setUp() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        // what the (hidden) requirementscfg and the param config would give
        HsConfiguration.getInstance().getRequirementConfig().setAppType("trade");
        HsConfiguration.getInstance().getParamConfig().setValue("app_theme_style", "0");
        runtime = HsConfiguration.getInstance().getRuntimeConfig();
    }

    @Test
    public void invertedSwitchShowsTheFlagNegatedAndATapFlipsIt() {
        // A stored true shows unchecked, because the switch shows the flag negated.
        runtime.setConfig("trade_confirm", "true");
        UserSetActivity activity = Robolectric.buildActivity(UserSetActivity.class).setup().get();

        CheckBoxPreference confirm = (CheckBoxPreference) activity.findPreference("trade_confirm");
        assertFalse(confirm.isChecked());
        // Called directly on the activity; a tap stores the flipped flag, here false.
        activity.onPreferenceClick(confirm);
        assertEquals("false", runtime.getValue("trade_confirm"));
    }

    @Test
    public void confirmingTheFlowResetClearsTheStoredTotal() {
        // A non-zero total, so the reset to 0 is visible.
        runtime.setConfig("flow_history", "125");
        UserSetActivity activity = Robolectric.buildActivity(UserSetActivity.class).setup().get();

        // The reset asks first; only the dialog's confirm button clears the total.
        activity.findPreference("pref_reset_flux_key").getOnPreferenceClickListener()
                .onPreferenceClick(activity.findPreference("pref_reset_flux_key"));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();

        assertEquals("0", runtime.getValue("flow_history"));
    }
}
