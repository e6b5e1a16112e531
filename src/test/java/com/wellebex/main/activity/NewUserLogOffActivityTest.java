package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 9: log-off asks for an 11-digit phone before it sends a code or asks for confirmation (the stand-in user centre has no code-only log-off yet). */
@RunWith(RobolectricTestRunner.class)
public class NewUserLogOffActivityTest {

    @Test
    public void shortPhoneIsRefusedBeforeAnythingIsSent() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        NewUserLogOffActivity activity = Robolectric.buildActivity(NewUserLogOffActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("1380000000");
        ((EditText) activity.findViewById(R.id.edit_code)).setText("123456");

        activity.findViewById(R.id.btn_logoff).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
