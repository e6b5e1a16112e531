package com.wellebex.main.baseView.productwidget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;

import java.util.Calendar;

/**
 * Opens the selected product in HtmlActivity, ignoring clicks that come within a second of the
 * last accepted one.
 */
class ProductInformationWidget$2 implements android.widget.AdapterView.OnItemClickListener {

    final ProductInformationWidget widget;

    ProductInformationWidget$2(ProductInformationWidget productInformationWidget) {
        widget = productInformationWidget;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only a gap strictly greater than 1000 ms counts, so a click exactly one second later is
        // still dropped.
        long interval = 1000L;
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        long elapsed = now - widget.lastClickTime;
        // ignore repeated clicks within one second
        if (elapsed > interval) {
            widget.lastClickTime = now;
            String productId = ((ProductInformationWidget.FundProduct) widget.products.get(position)).getProductId();
            Intent intent = new Intent(widget.context, HtmlActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the widget
            // context may not be an activity.
            intent.setFlags(268435456);
            // The URL is the "tzyj_hot_products_parameter" config value followed by "?prod_id="
            // and the product id.
            String url = ((new StringBuilder()).append(HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_hot_products_parameter")).append("?prod_id=").toString()) + productId;
            intent.putExtra("key_url", url);
            intent.putExtra("activity_title_key", "基金商城");
            intent.putExtra("activity_id", "2-57");
            intent.putExtra("icon_home_id", "2-57");
            intent.putExtra("hyt_product", "product");
            widget.context.startActivity(intent);
        }
    }
}
