package com.beldavia.common.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;

/** The certificate's SN password file is stored encoded and read back in plain text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CertFileUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void passwordFileRoundTripsEncoded() throws Exception {
        assertEquals("0", CertFileUtil.saveSnPassFile(context, "7788", "pa$$123"));

        FileInputStream in = context.openFileInput("sn_7788.sn");
        byte[] stored = new byte[in.available()];
        in.read(stored);
        in.close();
        assertFalse(new String(stored).contains("pa$$123"));

        assertEquals("pa$$123", CertFileUtil.readSnPassFile(context, "7788"));
    }

    @Test
    public void missingSnIsAParameterError() {
        assertEquals("-5", CertFileUtil.saveSnPassFile(context, "", "x"));
        assertEquals("-10", CertFileUtil.readSnPassFile(context, null));
    }

    @Test
    public void unknownSnCannotBeRead() {
        assertEquals("-2", CertFileUtil.readSnPassFile(context, "none"));
    }
}
