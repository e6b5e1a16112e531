package com.ixneria.uicalulatelibrary;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Design pixels (414 x 736 design) scale to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w828dp-h1472dp-mdpi")
public class UIUtilsTest {

    @Test
    public void designPixelsScaleWithTheScreen() {
        UIUtils utils = UIUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(828, utils.getScreenWidth());
        assertEquals(200, UIUtils.getInstance().scaleWidth(100));
        assertEquals(30, utils.scaleHeight(15));
    }

    @Test
    @Config(qualifiers = "w1472dp-h828dp-land-mdpi")
    public void landscapeUsesTheShortSideAsWidth() {
        UIUtils utils = UIUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(828, utils.getScreenWidth());
        assertEquals(1472, utils.getScreenHeight());
    }
}
