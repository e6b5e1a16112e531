package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** push.getNotificationStatus tells the page that the user has turned the app's notices off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushJSAPITest {
    private H5TestPage page;

    @Before
    public void setUp() throws Exception {
        page = new H5TestPage();
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void notificationsTurnedOffAnswerStatus0() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setImportance(NotificationManager.IMPORTANCE_NONE);
        String js = page.call("push.getNotificationStatus", "{}");
        assertTrue(js, js.contains("hsbcb_t") && js.contains("\"authorizationStatus\":0"));
    }
}
