package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.EditMyStockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Watch-list editing: the saved contracts are listed, and all of them are deleted after the confirm. */
@RunWith(RobolectricTestRunner.class)
public class EditMyStockActivityTest {

    @Test
    public void selectAllAndConfirmEmptiesTheGroup() {
        EditMyStockActivity activity = openWithRbAndCu();
        ListView list = (ListView) activity.findViewById(R.id.edit_mystock_list);
        assertEquals(2, list.getAdapter().getCount());

        activity.findViewById(R.id.all_stock_check_box).performClick();
        assertEquals("(2)", ((TextView) activity.findViewById(R.id.quote_mystock_delete_num)).getText().toString());
        activity.findViewById(R.id.delete_btn_layout).performClick();
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, MyStockTool.getGroupStocks(MyStockTool.MY_STOCKS_GROUP).size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractTheQuoteLeavesUnnamedStaysInTheGroup() {
        EditMyStockActivity activity = openWithRbAndCu();

        // the quote names CU2401 "--": the screen leaves it out
        Stock unnamed = new Stock(new CodeInfo("CU2401", 0));
        unnamed.setStockName("--");
        Realtime realtime = new Realtime();
        realtime.setStock(unnamed);
        ArrayList<Realtime> reply = new ArrayList<Realtime>();
        reply.add(realtime);
        DataCenterMessage message = new DataCenterMessage();
        message.setData(reply);
        activity.mInfoHandler.obtainMessage(3001, message).sendToTarget();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.edit_mystock_list);
        assertEquals(1, list.getAdapter().getCount());
        // moving the shown one to the top keeps the hidden one as well
        list.getAdapter().getView(0, null, list).findViewById(R.id.setTop).performClick();
        assertEquals(2, MyStockTool.getGroupStocks(MyStockTool.MY_STOCKS_GROUP).size());

        activity.findViewById(R.id.all_stock_check_box).performClick();
        activity.findViewById(R.id.delete_btn_layout).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();

        ArrayList<StockInfoNew> left = MyStockTool.getGroupStocks(MyStockTool.MY_STOCKS_GROUP);
        assertEquals(1, left.size());
        assertEquals("CU2401", left.get(0).getCode());
    }

    /** Saves RB2401 and CU2401 in the watch list and opens the edit screen. */
    private static EditMyStockActivity openWithRbAndCu() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        // no quote server here: the list's prices stay empty
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_sdk_add", "127.0.0.1:1");
        MyStockTool.resetMyStocks();
        ArrayList<StockInfoNew> saved = new ArrayList<StockInfoNew>();
        for (String code : new String[]{"RB2401", "CU2401"}) {
            StockInfoNew info = new StockInfoNew(code, 0);
            info.setStockTypeCode("XSGE.F");
            saved.add(info);
        }
        MyStockTool.setGroupStocks(MyStockTool.MY_STOCKS_GROUP, saved);
        return Robolectric.buildActivity(EditMyStockActivity.class).create().start().resume().get();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
