package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.webview.WinnerWebView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.QHStcokDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Composite info page: the configured H5 page is loaded, and the contract can be added to the watch-list. */
@RunWith(RobolectricTestRunner.class)
public class QHStcokDetailActivityTest {

    @Test
    public void loadsTheInfoPageAndAddsTheContract() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        // The loaded URL must start with this value, followed by user_impType=android.
        HsConfiguration.getInstance().getParamConfig().setValue("composite_information_url", "http://127.0.0.1:1/info?x=1");
        MyStockTool.resetMyStocks();
        StockInfoNew info = new StockInfoNew("RB2401", 0);
        info.setStockTypeCode("XSGE.F");
        info.setStockName("螺纹钢2401");
        // The Stock is built from a CodeInfo and then given the StockInfoNew that carries the
        // name. The toast and the watch-list check both read it.
        Stock stock = new Stock(new CodeInfo("RB2401", 0));
        stock.setmCodeInfoNew(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QHStcokDetailActivity.class)
                .putExtra("title", "螺纹钢2401").putExtra("stock_code", "RB2401").putExtra("stock_key", stock);

        QHStcokDetailActivity activity = Robolectric.buildActivity(QHStcokDetailActivity.class, intent).create().start().resume().get();
        // WinnerWebView wraps the WebView, so the shadow is taken on getWebView().
        WinnerWebView web = (WinnerWebView) activity.findViewById(R.id.webview);
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().startsWith("http://127.0.0.1:1/info?x=1&user_impType=android"));

        activity.findViewById(R.id.add_my_stock_button).performClick();
        // The success toast arrives through the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals("螺纹钢2401 添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MyStockTool.isInMyStocks(info));
    }
}
