package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.quote.kline.StockKlineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: picking a period in the K-line period sheet relabels the title and keeps it as the default. */
@RunWith(RobolectricTestRunner.class)
public class MyBottomDialogTest {

    @Before
    public void setUp() {
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedPeriodRelabelsTheTitleAndBecomesTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // the user's favourite periods, as the period settings store them
        HsConfiguration.getInstance().getRuntimeConfig().setValue("kline_date", "1分钟:5分钟:1日");
        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        Stock stock = new Stock(info);
        TextView title = new TextView(activity);
        MyBottomDialog sheet = new MyBottomDialog(activity, title, new ImageButton(activity));
        sheet.setStock(stock);
        sheet.bindKlineView(new StockKlineView(activity, stock));

        withText(sheet.dialog.getWindow().getDecorView(), "5m").performClick();

        assertEquals("5分钟", title.getText().toString());
        assertEquals("5m", HsConfiguration.getInstance().getRuntimeConfig().getValue("default_kline_date"));
    }
}
