package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** push.getNotificationStatus tells the page that the user has turned the app's notices off. */
public class PushJSAPITest extends H5PageCase {
    @Test
    public void notificationsTurnedOffAnswerStatus0() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Importance none means notices are off for the app, which the page receives as
        // authorizationStatus 0.
        shadowOf(nm).setImportance(NotificationManager.IMPORTANCE_NONE);
        String js = page.call("push.getNotificationStatus", "{}");
        assertTrue(js, js.contains("hsbcb_t") && js.contains("\"authorizationStatus\":0"));
    }
}
