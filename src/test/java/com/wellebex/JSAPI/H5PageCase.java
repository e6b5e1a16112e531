package com.wellebex.JSAPI;

import android.app.Application;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tests of a JS API called from an H5 page opened as the app opens it; the page is closed after each test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class H5PageCase {
    protected H5TestPage page;

    @Before
    public void openPage() throws Exception {
        // A fresh page is opened for each test, so no state carries over between tests.
        page = new H5TestPage();
    }

    @After
    public void closePage() {
        // This runs after every test, whether it passed or failed.
        page.close();
    }
}
