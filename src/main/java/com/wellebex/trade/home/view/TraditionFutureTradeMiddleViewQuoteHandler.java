/*
 * Applies quote data center replies, delivered on this handler's thread, to the shared middle
 * view. Message 3001 carries one realtime snapshot for the current stock. Message 3002 carries the
 * instruments matching the typed code, and the one whose code equals the code field's tag becomes
 * the current stock. Message 4001 carries pushed realtime items. Both quote paths copy the name,
 * prices and other quote fields into the stock and then call updateRealtime, so a stock must first
 * be chosen by a 3002 reply. List handling drives the UI handler with messages 11, 22 and 44.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.HsMessageContants;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;
import java.util.List;

class TraditionFutureTradeMiddleViewQuoteHandler extends Handler
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewQuoteHandler(TraditionFutureTradeMiddleView view)
  {
    super();
    this.middleView = view;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case HsMessageContants.MsgCode3001:
    {
      DataCenterMessage dataMessage = (DataCenterMessage)message.obj;
      this.middleView.realtime = dataMessage.getData(this.middleView.realtime);
      // Without a current stock the snapshot is stored, but nothing else changes.
      if (this.middleView.stock == null)
        return;
      this.middleView.numericKeyBoard.setFuturesType(Tool.isFuturesType(this.middleView.stock.getStockTypeCode()));
      // This comparison is case-sensitive, unlike the 4001 path, and a snapshot for any other code
      // leaves the stock and views untouched.
      if (this.middleView.stock.getmCodeInfoNew().getStockCode().equals(this.middleView.realtime.getCodeInfo().getCode()))
      {
        this.middleView.stock.setStockName(this.middleView.realtime.getStockName());
        this.middleView.stock.getmCodeInfoNew().setStockName(this.middleView.realtime.getStockName());
        this.middleView.stock.setNewPrice(this.middleView.realtime.getNewPrice());
        this.middleView.stock.setPrevClosePrice(this.middleView.realtime.getPrevClosePrice());
        this.middleView.stock.setPrevSettlementPrice((float) this.middleView.realtime.getPrevSettlementPrice());
        this.middleView.stock.setChiCang(this.middleView.realtime.getChiCang());
        this.middleView.stock.setRiZeng("" + this.middleView.realtime.getRiZeng());
        this.middleView.stock.setAmount("" + this.middleView.realtime.getAmount());
        // updateRealtime gets false here and true for the pushed items handled in 4001. After it,
        // the contract code, entrust price and available amount are queried in that order.
        TraditionFutureTradeMiddleView.updateRealtime(this.middleView, this.middleView.realtime, false);
        this.middleView.queryCodeMessage(this.middleView.realtime.getContractCode().toUpperCase());
        this.middleView.queryEntrustPrice();
        this.middleView.refreshEnableAmount();
        // The view subscribes to pushes only when the runtime config's trade_style flag is set and
        // the view is not destroyed. It is unregistered before being added again on each matching
        // snapshot.
        boolean tradeStyle = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style");
        if ((!this.middleView.isDestroyed) && (tradeStyle))
        {
          AutoPushUtil.unregisterListener(this.middleView);
          AutoPushUtil.addListener(this.middleView);
        }
      }
      break;
    }
    case HsMessageContants.MsgCode3002:
      // A null payload leaves every field unchanged.
      if (message.obj != null)
      {
        DataCenterMessage dataMessage = (DataCenterMessage)message.obj;
        this.middleView.stockList = dataMessage.getData(this.middleView.stockList);
        // Message 11 is posted before the stock is cleared. It makes the UI handler push the
        // current price step and order params to the keyboards.
        this.middleView.timerHandler.sendEmptyMessage(11);
        this.middleView.stock = null;
        // With no result, an empty list replaces null and message 44 detaches the dropdown.
        if (this.middleView.stockList == null)
        {
          this.middleView.stockList = new ArrayList<>();
          this.middleView.timerHandler.sendEmptyMessage(44);
          return;
        }
        int size = this.middleView.stockList.size();
        for (int j = 0; j < size; j++)
        {
          // With exactly one match, that item becomes the current stock even if its code differs
          // from the tag, but the contract name and market type are set only when the codes match
          // ignoring case, e.g. tag "ab01" against item "AB01".
          if (size == 1)
          {
            Stock item = this.middleView.stockList.get(j);
            if (item.getCode().equalsIgnoreCase(this.middleView.stockNameEdit.getTag().toString()))
            {
              this.middleView.contractName = item.getStockName();
              this.middleView.marketType = MarketTypeUtils.getMarketType(item.getCodeType());
            }
            this.middleView.stock = item;
            this.middleView.stockInfoView.setStock(this.middleView.stock);
          }
          else
          {
            Stock item = this.middleView.stockList.get(j);
            // With several matches, only items that pass Tool.checkCodeType and whose code equals
            // the tag are taken, and if more than one qualifies the last one wins.
            if ((Tool.checkCodeType(item.getStockTypeCode())) && (item.getCode().equalsIgnoreCase(this.middleView.stockNameEdit.getTag().toString())))
            {
              this.middleView.contractName = item.getStockName();
              this.middleView.marketType = MarketTypeUtils.getMarketType(item.getCodeType());
              this.middleView.stock = item;
              this.middleView.stockInfoView.setStock(this.middleView.stock);
            }
          }
        }
        // Message 22 rebuilds the search adapter from the list, removing excluded codes from it.
        this.middleView.timerHandler.sendEmptyMessage(22);
        // A lone non-matching item kept by the single-result case fails this check and is cleared
        // below.
        if ((this.middleView.stock != null) && (this.middleView.stock.getCode().equalsIgnoreCase(this.middleView.stockNameEdit.getTag().toString())))
        {
          // setContract runs unless skipNextQuery is set, though a pick from stock selection
          // forces it and clears fromStockSelect.
          if ((!this.middleView.skipNextQuery) || (this.middleView.fromStockSelect))
          {
            this.middleView.needRefresh = true;
            this.middleView.autoDirection = false;
            this.middleView.fromStockSelect = false;
            this.middleView.setContract(this.middleView.stock.getCode(), this.middleView.stock.getStockName(), "", "0", false);
            this.middleView.quoteLoaded = false;
            this.middleView.stockInfoView.reset();
          }
          // In every case needRefresh and pendingSubmit both end up false after this block.
          if ((this.middleView.searchAdapter.getCount() == 0) || (this.middleView.needRefresh) || (this.middleView.pendingSubmit))
          {
            this.middleView.needRefresh = false;
            this.middleView.pendingSubmit = false;
          }
          this.middleView.onStockSelected();
          break;
        }
        // When no stock matches the tag, the stock is dropped and skipNextQuery is reset.
        this.middleView.stock = null;
        this.middleView.skipNextQuery = false;
      }
      break;
    case HsMessageContants.MsgCode4001:
    {
      // Each pushed item overwrites the view's realtime field in turn, so after the loop it holds
      // the last item.
      List list = ((DataCenterMessage)message.obj).getData(new ArrayList());
      for (int k = 0; k < list.size(); k++)
      {
        this.middleView.realtime = (Realtime)list.get(k);
        // If no stock is current, the method returns at the first item, which has already been
        // stored.
        if (this.middleView.stock == null)
          return;
        if (this.middleView.stock.getCode().toUpperCase().equals(this.middleView.realtime.getCodeInfo().getCode().toUpperCase()))
        {
          this.middleView.stock.setStockName(this.middleView.realtime.getStockName());
          this.middleView.stock.getmCodeInfoNew().setStockName(this.middleView.realtime.getStockName());
          this.middleView.stock.setNewPrice(this.middleView.realtime.getNewPrice());
          this.middleView.stock.setPrevClosePrice(this.middleView.realtime.getPrevClosePrice());
          this.middleView.stock.setPrevSettlementPrice((float) this.middleView.realtime.getPrevSettlementPrice());
          this.middleView.stock.setChiCang(this.middleView.realtime.getChiCang());
          this.middleView.stock.setRiZeng("" + this.middleView.realtime.getRiZeng());
          this.middleView.stock.setAmount("" + this.middleView.realtime.getAmount());
          TraditionFutureTradeMiddleView.updateRealtime(this.middleView, this.middleView.realtime, true);
          // Unlike 3001, the contract lookup here uses the code field's tag, and no entrust price
          // query follows.
          this.middleView.queryCodeMessage(this.middleView.stockNameEdit.getTag().toString().toUpperCase());
          this.middleView.refreshEnableAmount();
        }
      }
      break;
    }
    default:
      break;
    }
  }
}
