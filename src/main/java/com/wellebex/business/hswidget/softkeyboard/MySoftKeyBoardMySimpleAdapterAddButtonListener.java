package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

import org.greenrobot.eventbus.EventBus;

/**
 * Add button for a search row; only acts when existFlag ends in "false".
 */
class MySoftKeyBoardMySimpleAdapterAddButtonListener
  implements View.OnClickListener
{
  final MySoftKeyBoard.MySimpleAdapter adapter;
  final String existFlag;
  final String info;
  final int position;
  final StockInfoNew stockInfo;
  final MySoftKeyBoard.ViewHolder holder;
  final int index;

  MySoftKeyBoardMySimpleAdapterAddButtonListener(MySoftKeyBoard.MySimpleAdapter adapter, String existFlag, String info, int position, StockInfoNew stockInfo, MySoftKeyBoard.ViewHolder holder, int index)
  {
    this.adapter = adapter;
    this.existFlag = existFlag;
    this.info = info;
    this.position = position;
    this.stockInfo = stockInfo;
    this.holder = holder;
    this.index = index;
  }

  @Override
  public void onClick(View view)
  {
    if (this.existFlag.endsWith("false"))
    {
      String[] parts = this.info.split(",");
      // Futures with a "--" or empty name are treated as expired and show the failure dialog
      // without adding.
      if ((Tool.isFuturesType(this.adapter.board.myDataArray[this.position].stockInfo.getStockTypeCode())) && (("--".equals(this.adapter.board.myDataArray[this.position].stockInfo.getStockName())) || (Tool.isEmpty(this.adapter.board.myDataArray[this.position].stockInfo.getStockName()))))
      {
        this.adapter.board.quoteHandler.sendEmptyMessage(MySoftKeyBoard.defaultLimit);
        return;
      }
      // The info must split into at least a code and a name, or nothing is added.
      if ((parts != null) && (parts.length >= 2))
      {
        // Server sync is skipped for special market or stock types; the local add below still
        // runs.
        if ((HsMsgManager.getInstance().isEnabled()) && (!Tool.isSpecialMarketType(this.stockInfo.stockTypeCode)) && (!Tool.isSpecialStockType(this.stockInfo.stockTypeCode)))
          HsMsgManager.getInstance().getHsInterface().syncMyStock(this.adapter.board.activity, this.stockInfo.getStockCode(), false, new MySoftKeyBoardMySimpleAdapterSyncCallback(this));
        MyStockTool.addStock(this.stockInfo);
        String stockData = MyStockTool.getGroupOf(this.stockInfo);
        EventAction action = new EventAction();
        action.setAction("update_my_stock_date_now");
        action.setData(stockData);
        EventBus.getDefault().post(action);
        this.holder.addButton.setVisibility(8);
        // Marking the row data as existing keeps the add button hidden when the row view is
        // rebound.
        this.adapter.items.get(this.index).put("exist", "true");
        this.holder.existMarkView.setText(this.adapter.addedText);
        this.holder.existMarkView.setVisibility(0);
      }
      // Runs even when the add was skipped for a short info string.
      UiManager.getInstance().onMyStockChanged();
    }
  }
}
