package com.wellebex.gmubase.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error page gets the failing address whole, with its own query and fragment. */
@RunWith(RobolectricTestRunner.class)
public class ErrorViewWrapperTest {

    @Test
    public void errorPageGetsTheWholeFailingAddress() {
        ErrorViewWrapper wrapper = new ErrorViewWrapper(RuntimeEnvironment.application);
        String failing = "https://example.com/h5/index.html?a=1&b=2#/list";
        wrapper.show(failing);

        Uri loaded = Uri.parse(shadowOf(wrapper.getView()).getLastLoadedUrl());
        assertEquals(failing, loaded.getQueryParameter("failingUrl"));
    }
}
