package com.wellebex.scanninggmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.gmubase.manager.HybridCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan result page shows a link, saves it under a label, and then shows the label with saving disabled. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeResultActivityTest {

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
    }

    @Test
    public void linkIsSavedWithItsLabel() {
        Intent intent = new Intent().putExtra("scan_bar_code_result", "https://127.0.0.1/kh/index.html");
        QRCodeResultActivity activity = Robolectric.buildActivity(QRCodeResultActivity.class, intent).setup().get();
        View addLink = activity.findViewById(R.id.qii_qr_code_add_link);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qii_qr_code_open_link).getVisibility());
        assertTrue(addLink.isEnabled());

        addLink.performClick();
        activity.mLabelInputEt.setText("开户页");
        activity.mPopupWindow.findViewById(R.id.qii_qr_code_save).performClick();
        activity.mPopupWindow.findViewById(R.id.qii_qr_code_cancel).performClick();

        assertEquals("开户页", ((TextView) activity.findViewById(R.id.qii_qr_code_label)).getText().toString());
        assertFalse(addLink.isEnabled());
    }
}
