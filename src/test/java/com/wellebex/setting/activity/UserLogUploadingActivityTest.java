package com.wellebex.setting.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLogUploadingActivityTest {

    @Test
    public void uploadAsksForFourDigitsThenForALogDay() {
        // The configuration is set up before the screen reads it.
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        UserLogUploadingActivity activity = Robolectric.buildActivity(UserLogUploadingActivity.class).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.phone_et);

        // Two digits fail the length check before any log choice is looked at.
        phone.setText("12");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入手机号后四位", ShadowToast.getTextOfLatestToast());

        // Four digits pass, and with no log chosen the next check answers.
        phone.setText("1234");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择需要上传的日志", ShadowToast.getTextOfLatestToast());
    }
}
