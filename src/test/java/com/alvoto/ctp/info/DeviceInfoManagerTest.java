package com.alvoto.ctp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Calendar;

/** The device fingerprint is a dated 8-byte header and the '@'-joined record, encoded. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoManagerTest {

    @Test
    public void collectInfoCarriesHeaderDateAndFourteenItems() {
        byte[] data = DeviceInfoManager.getCollectInfo(RuntimeEnvironment.getApplication());
        assertNotNull(data);
        // undo the chaining over the whole record, then the keyed XOR of the payload
        for (int i = 1; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ data[i - 1]);
        }
        byte[] payload = new byte[data.length - 8];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (data[8 + i] ^ (0x5A + i));
        }
        String record = new String(payload, Charset.forName("UTF-8"));

        assertEquals(1, data[0]);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, data[2]);
        String[] items = record.split("@", -1);
        assertEquals(15, items.length);
        assertEquals("5", items[0]);
        assertTrue(items[1], items[1].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Build.VERSION.RELEASE, items[4]);
        // the device name is cut to 9 characters ("robolectric" -> "robolectr")
        assertEquals(Build.DEVICE.substring(0, Math.min(9, Build.DEVICE.length())), items[5]);
    }
}
