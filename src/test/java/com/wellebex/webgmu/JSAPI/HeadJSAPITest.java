package com.wellebex.webgmu.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.wellebex.JSAPI.H5PageCase;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.webgmu.WebGMUFragment;

import org.junit.Test;

/** head.setSearchHeader from an H5 page puts a search box in the page's header. */
public class HeadJSAPITest extends H5PageCase {
    @Test
    public void aSearchHeaderCallWithoutParamsKeepsTheSearchBox() throws Exception {
        page.call("head.setSearchHeader", "{\"placeholder\":\"合约\"}");
        WebGMUFragment fragment = (WebGMUFragment) HybridCore.getInstance().getPageManager().getCurrentPage();

        new HeadJSAPI().setSearchHeader(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("合约", String.valueOf(((EditText) fragment.getHeader().getCustomTitleView()).getHint()));
        assertTrue(fragment.mIsCustomForceCfg);
    }
}
