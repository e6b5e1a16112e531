package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** vibrator.vibrateLong from an H5 page vibrates for 400 ms. */
public class VibratorJSAPITest extends H5PageCase {
    @Test
    public void vibrateLongVibratesAndAnswers() throws Exception {
        String js = page.call("vibrator.vibrateLong", "{}");
        assertTrue(js, js.contains("hsbcb_t"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator records the duration of the last vibrate call, which for vibrateLong
        // is 400 ms.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }
}
