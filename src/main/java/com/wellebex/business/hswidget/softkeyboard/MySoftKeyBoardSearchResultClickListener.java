package com.wellebex.business.hswidget.softkeyboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * Handles a tap on a search result. Each result's data is comma-separated, with the code first and
 * the name second.
 */
class MySoftKeyBoardSearchResultClickListener implements AdapterView.OnItemClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardSearchResultClickListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions past the end of the results array, or with no data, are ignored.
    if (this.keyboard.myDataArray != null && this.keyboard.myDataArray.length >= position + 1 && (this.keyboard.myDataArray)[position].codeAndName != null) {
      if ((this.keyboard.myDataArray)[position].codeAndName.split(",").length < 1)
        return; 
      String code = (this.keyboard.myDataArray)[position].codeAndName.split(",")[0];
      String lastField = (this.keyboard.myDataArray)[position].codeAndName.split(",")[(this.keyboard.myDataArray)[position].codeAndName.split(",").length - 1];
      // This needs at least two fields; data without a comma throws
      // ArrayIndexOutOfBoundsException.
      String name = (this.keyboard.myDataArray)[position].codeAndName.split(",")[1];
      String stockTypeCode = (this.keyboard.myDataArray)[position].stockInfo.getStockTypeCode();
      Stock stock = new Stock();
      stock.setmCodeInfoNew((this.keyboard.myDataArray)[position].stockInfo);
      // Futures and options take their market type from the type code, and everything else uses
      // market 0.
      if (Tool.isFutures(stockTypeCode) || Tool.isStockOption(stockTypeCode) || Tool.isFuturesOption(stockTypeCode)) {
        stock.setCodeInfo(new CodeInfo(code, Integer.parseInt(Tool.getMarketType(stockTypeCode))));
      } else {
        stock.setCodeInfo(new CodeInfo(code, 0));
      } 
      stock.setStockName(name);
      // In select mode the pick fills targetTextView instead of opening a page. Only futures are
      // accepted here.
      if (this.keyboard.keyboardTargetFlag && this.keyboard.targetEdit != null) {
        if (MySoftKeyBoard.isTradeMode) {
          HsConfiguration.getInstance().getRuntimeConfig().addSearchStock(stock);
          if (Tool.isFutures(stockTypeCode)) {
            // In trade mode the tag holds the code string, while outside it the tag holds the
            // Stock object.
            this.keyboard.targetEdit.setTag(stock.getCode().toUpperCase());
            this.keyboard.targetEdit.setText(stock.getStockName().toUpperCase());
            this.keyboard.dismissPopups();
          } else {
            Tool.showToast("暂不支持该合约的交易！");
          } 
        } else if (Tool.isFutures(stockTypeCode)) {
          this.keyboard.targetEdit.setTag(stock);
          if (Tool.isShowCodeType(stockTypeCode)) {
            this.keyboard.targetEdit.setText(stock.getCode().toUpperCase());
          } else {
            this.keyboard.targetEdit.setText(name);
          } 
          this.keyboard.dismissPopups();
        } else {
          Tool.showToast("暂不支持该合约的预警！");
        } 
      } else if (code != null) {
        HsConfiguration.getInstance().getRuntimeConfig().addSearchStock(stock);
        if (!Tool.isStockOption(stockTypeCode) && !Tool.isFuturesOption(stockTypeCode) && !Tool.isFutures(stockTypeCode)) {
          Intent intent = new Intent();
          String suffix = "";
          // The exchange suffix is taken from the type code: XSHG gives ".SS", XSHE gives ".SZ",
          // and any other exchange gets no suffix.
          if (stockTypeCode.contains("XSHG")) {
            suffix = ".SS";
          } else if (stockTypeCode.contains("XSHE")) {
            suffix = ".SZ";
          } 
          String url = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl="
              + Tool.getChannel() + "&stock_code=" + code + suffix + "&user_impType=android&openid=" + this.keyboard.openId;
          // The page skin follows the app theme, so mobileTheme 1 means white and anything else
          // means black.
          String themedUrl = ColorUtils.currentMode == 1 ? url + "&skinColor=white" : url + "&skinColor=black";
          intent.putExtra("isSearch", true);
          intent.putExtra("URL", themedUrl);
          intent.putExtra("title", (this.keyboard.myDataArray)[position].codeAndName.split(",")[1]);
          intent.putExtra("stock_code", code);
          intent.putExtra("stock_key", stock);
          ForwardUtils.forward(this.keyboard.activity, "1-21-31-10", intent);
        } else {
          Intent intent = new Intent();
          intent.putExtra("isSearch", true);
          intent.putExtra("title", (this.keyboard.myDataArray)[position].codeAndName.split(",")[1]);
          intent.putExtra("stock_code", code);
          intent.putExtra("stock_key", stock);
          ForwardUtils.forward(this.keyboard.activity, "1-6", intent);
        } 
      } else if (code == null) {
        return;
      } 
    } 
  }
}
