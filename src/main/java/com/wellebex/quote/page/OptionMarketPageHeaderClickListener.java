/*
 * Routes header clicks on the page: the kind and date selectors open their dropdown popups, and
 * the option_biaodi view opens a detail screen for selectedStock. Stock, fund and index types go
 * to a native detail activity. Other types go through ForwardUtils with a web address built from
 * the code, an exchange suffix, the device id and the current colour mode. Clicks on any other
 * view id do nothing.
 */
package com.wellebex.quote.page;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.QHStcokDetailActivity;

class OptionMarketPageHeaderClickListener implements View.OnClickListener {
    final OptionMarketPage page;

    OptionMarketPageHeaderClickListener(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.kind_layout) {
            // The kind popup is built first and then anchored 100 pixels left of the clicked view.
            this.page.showKindPopup(this.page.kinds);
            this.page.kindPopup.showAsDropDown(view, -100, 0);
        } else if (id == R.id.date_layout) {
            // Dates are looked up by the kind label now shown in kindText, so the list follows the
            // kind last applied by the quote handler.
            this.page.showDatePopup(this.page.datesByKind.get(this.page.kindText.getText().toString()));
            this.page.datePopup.showAsDropDown(view, 0, 0);
        } else if (id != R.id.option_biaodi) {
        } else {
            // Without a selected stock or its code info the click does nothing, since every later
            // step reads them.
            if (this.page.selectedStock == null || this.page.selectedStock.getmCodeInfoNew() == null) {
                return;
            }
            if (Tool.isStockType(this.page.selectedStock.getmCodeInfoNew().getStockTypeCode()) || Tool.isFundTypeCode(this.page.selectedStock.getmCodeInfoNew().getStockTypeCode()) || Tool.isIndexType(this.page.selectedStock.getmCodeInfoNew().getStockTypeCode())) {
                Intent intent = new Intent(this.page.context, MyStockDetail53Activity.class);
                intent.putExtra("stock_key", this.page.selectedStock);
                this.page.context.startActivity(intent);
                return;
            }
            // The stock name is copied from the code info so the title extra below carries it.
            this.page.selectedStock.setStockName(this.page.selectedStock.getmCodeInfoNew().getStockName());
            Intent detailIntent = new Intent(this.page.context, QHStcokDetailActivity.class);
            String suffix = "";
            // The suffix follows the exchange marker in the type code: with a type containing
            // XSHG, a code 123456 is sent as 123456.SS; XSHE gives .SZ; any other type gets no
            // suffix.
            if (this.page.selectedStock.getmCodeInfoNew().getStockTypeCode().contains("XSHG")) {
                suffix = ".SS";
            } else if (this.page.selectedStock.getmCodeInfoNew().getStockTypeCode().contains("XSHE")) {
                suffix = ".SZ";
            }
            String openId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
            StringBuilder sb = new StringBuilder();
            sb.append("https://compinfo.example/stock/stocks_detail_composite.html?prod=demohtml5&chnl=demoqhysb");
            sb.append("&stock_code=");
            sb.append(this.page.selectedStock.getmCodeInfoNew().getCode());
            sb.append(suffix);
            sb.append("&user_impType=android");
            sb.append("&openid=");
            sb.append(openId);
            // The skin parameter is white in day mode and black in every other mode.
            if (ColorUtils.currentMode == ColorUtils.MODE_DAY) {
                sb.append("&skinColor=white");
            } else {
                sb.append("&skinColor=black");
            }
            detailIntent.putExtra("URL", sb.toString());
            detailIntent.putExtra("title", this.page.selectedStock.getStockName());
            detailIntent.putExtra("stock_code", this.page.selectedStock.getCode());
            detailIntent.putExtra("stock_key", this.page.selectedStock);
            // The stock is also stored as the runtime config's current stock before the screen is
            // opened.
            HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(this.page.selectedStock);
            ForwardUtils.forward(this.page.context, "1-21-31-10", detailIntent);
        }
    }
}
