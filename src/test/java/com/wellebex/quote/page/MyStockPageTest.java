package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Watch-list page: the saved contracts of the group, named and priced by the quote server. */
@RunWith(RobolectricTestRunner.class)
public class MyStockPageTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getRequirementConfig().setAppType(null);
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void savedContractsGetTheirLivePrices() throws Exception {
        servers = QuoteStandIn.connect();
        saveTwoContracts();
        MyStockPage page = (MyStockPage) QuoteStandIn.marketPage(QuoteStandIn.marketHome(
                "<item id=\"2-4-1\" name=\"自选\" codes=\"\"/>", "market_mystock").setup().get());
        QuoteStandIn.until(() -> page.selected);

        assertEquals(2, page.listModels.size());
        assertEquals("M2401", page.listModels.get(0).stock.getCode());
        assertEquals("豆粕2401", page.listModels.get(0).stock.getStockName());
        assertEquals("螺纹钢2401", page.listModels.get(1).stock.getStockName());
        assertTrue(page.listModels.get(1).stock.getNewPrice() > 0);
    }

    @Test
    public void headerSwitchesTheColumnAndOpensTheGroupsAndAnEmptyListAdds() throws Exception {
        servers = QuoteStandIn.connect();
        HsConfiguration.getInstance().getRuntimeConfig().setString("key_quote_risk_name", "涨跌");
        // function 300's code keyboard pages (letters, digits); the app type the requirements config names
        HsConfiguration.getInstance().getParamConfig().setValue("softkeyboard_type", "1|0");
        HsConfiguration.getInstance().getRequirementConfig().setAppType("future");
        saveTwoContracts();
        MyStockTool.addGroup("分组二");
        MainMarketActivity home = QuoteStandIn.marketHome(
                "<item id=\"2-4-1\" name=\"自选\" codes=\"\"/>", "market_mystock").setup().get();
        MyStockPage page = (MyStockPage) QuoteStandIn.marketPage(home);
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.my_stock_rv);
        QuoteStandIn.until(() -> rows.getChildCount() == 2);

        // the header above the rows: the group switch and the two column switches
        TextView group = (TextView) page.findViewById(R.id.group_name);
        TextView risk = (TextView) page.findViewById(R.id.chage_risk_value);
        assertEquals("我的自选", group.getText().toString());
        assertEquals("涨跌", risk.getText().toString());
        assertTrue(group.isShown() && page.findViewById(R.id.chage_amount_value).isShown());
        assertTrue(risk.getHeight() > 0 && at(risk)[1] + risk.getHeight() <= at(rows)[1]);
        // 涨跌 switches both rows to their change in per cent
        risk.performClick();
        assertEquals("涨幅(%)", risk.getText().toString());
        QuoteStandIn.until(() -> percent(rows, page, 0) && percent(rows, page, 1));
        // the group switch lists the groups
        page.findViewById(R.id.group_layout).performClick();
        View groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        QuoteStandIn.until(() -> QuoteStandIn.find(groups, "我的自选") != null);
        // it lies over the rows on an opaque background
        assertEquals(0xFF, ((ColorDrawable) groups.getBackground()).getAlpha());
        // the empty group shows 添加自选 where the rows stand; its tap opens the code keyboard
        QuoteStandIn.find(page.findViewById(R.id.my_stock_tab), "分组二").performClick();
        TextView add = (TextView) page.findViewById(R.id.add_mystock);
        QuoteStandIn.until(() -> add.isShown() && rows.getChildCount() == 0);
        assertEquals("添加自选", add.getText().toString());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at(add)[0] + 5, at(add)[1] + 5, 0));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(home.closeMySoftKeyBoard());
    }

    private static void saveTwoContracts() {
        MyStockTool.resetMyStocks();
        ArrayList<StockInfoNew> saved = new ArrayList<StockInfoNew>();
        for (String code : new String[]{"M2401", "RB2401"}) {
            StockInfoNew info = new StockInfoNew(code, 0);
            info.setStockTypeCode(code.startsWith("M") ? "XDCE.F" : "XSGE.F");
            saved.add(info);
        }
        MyStockTool.setGroupStocks(MyStockTool.MY_STOCKS_GROUP, saved);
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static boolean percent(RecyclerView rows, MyStockPage page, int row) {
        String shown = ((TextView) rows.getChildAt(row).findViewById(R.id.stock_risk)).getText().toString();
        return shown.equals(Tool.formatPrecision(2, page.listModels.get(row).stock.getAnyPersent()));
    }
}
