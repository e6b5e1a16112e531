package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Constructor;

/** The settings file that save() writes is read back when the store is made again (an app restart). */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private static FileUtils load() throws Exception {
        Constructor<FileUtils> constructor = FileUtils.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void savedSettingsAreReadBackAfterARestart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils settings = load();
        settings.put("site_current", "127.0.0.1:9999");
        settings.save();

        assertEquals("127.0.0.1:9999", load().get("site_current"));
    }
}
