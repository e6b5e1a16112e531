package com.wellebex.main.control.messagecenter.requeathttps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.main.control.messagecenter.MessageCenterContentTextViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a push notification opens the message it names in the message-detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private String lightCentre;

    @After
    public void tearDown() {
        HsConfiguration.getInstance().getParamConfig().setValue("is_use_light_message_center", lightCentre);
        MyReceiver.setAlertShowing(false);
    }

    @Test
    public void tappedNotificationOpensItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().init(app);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        lightCentre = params.getValue("is_use_light_message_center");
        params.setValue("is_use_light_message_center", "false");

        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        tap.putExtra("cn.jpush.android.ALERT", "交易所调整保证金");
        tap.putExtra("cn.jpush.android.EXTRA",
                "{\"push_msg_id\":\"m42\",\"link\":\"http://127.0.0.1/msg/42\",\"title\":\"通知\"}");
        new MyReceiver().onReceive(app, tap);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterContentTextViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m42", opened.getStringExtra("msg_id"));
        assertEquals("http://127.0.0.1/msg/42", opened.getStringExtra("link"));
        assertEquals("通知", opened.getStringExtra("title"));
    }
}
