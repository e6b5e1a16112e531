package com.wellebex.base;

import static org.junit.Assert.assertTrue;

import com.wellebex.jresplus.security.gm.GMCryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sdk.common.device.DeviceInfo;

/** The collected device fields, as the trade login sends them (the key library holds no key here). */
@RunWith(RobolectricTestRunner.class)
public class HsSysInfoUtilsTest {

    @Implements(DeviceInfo.class)
    public static class WifiDeviceInfo {
        @Implementation
        protected static String getMacAddress() {
            return "aa:bb:cc:dd:ee:ff";
        }
    }

    @Test
    @Config(shadows = WifiDeviceInfo.class)
    public void theReportHoldsTheWholeMac() {
        HsSysInfoUtils.getInstance().init(RuntimeEnvironment.getApplication());
        String report = GMCryptoUtil.decrypt(HsSysInfoUtils.getInstance().getEncryptedReport(), "");
        assertTrue(report, report.contains("@aabbccddeeff@"));
    }

    @Test
    public void anUnreadSerialCountsAsFailed() {
        HsSysInfoUtils.getInstance().init(RuntimeEnvironment.getApplication());
        String failed = HsSysInfoUtils.getInstance().getFailedItems();
        assertTrue(failed, failed.contains("设备序列号"));
    }
}
