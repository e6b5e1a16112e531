package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** social.isAppInstalled tells an H5 page whether QQ is on the device. */
public class SocialJSAPITest extends H5PageCase {
    @Test
    public void qqIsFoundOnceItIsInstalled() throws Exception {
        // The shadow package manager starts without this package, so the first query answers
        // false.
        assertTrue(page.call("social.isAppInstalled", "{\"type\":\"qq\"}").contains("\"status\":false"));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package with the shadow package manager is enough for the next query to
        // answer true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        assertTrue(page.call("social.isAppInstalled", "{\"type\":\"qq\"}").contains("\"status\":true"));
    }
}
