package com.wellebex.winner;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's R.java files name resources by fixed ids; the resource table must agree. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void fixedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each check reads a fixed id back to its entry name. A different name means the R
        // constant points at another resource.
        assertEquals("hlwg_activity", res.getResourceEntryName(com.wellebex.webgmu.R.layout.hlwg_activity));
        assertEquals("umeng_socialize_back_icon",
                res.getResourceEntryName(com.wellebex.umeng.R.drawable.umeng_socialize_back_icon));
        assertEquals("beep", res.getResourceEntryName(com.wellebex.scanninggmu.R.raw.beep));
    }
}
