package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** social.isAppInstalled tells an H5 page whether QQ is on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialJSAPITest {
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
    public void qqIsFoundOnceItIsInstalled() throws Exception {
        assertTrue(page.call("social.isAppInstalled", "{\"type\":\"qq\"}").contains("\"status\":false"));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        assertTrue(page.call("social.isAppInstalled", "{\"type\":\"qq\"}").contains("\"status\":true"));
    }
}
