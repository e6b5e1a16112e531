/*
 * Performs UI updates posted to it by message number. Message 11 pushes the price step and order
 * params to the keyboards, 22 rebuilds the code search dropdown from the stock list, 33 chooses
 * the open or close selection, and 44 installs an empty adapter. Each case reads the middle view's
 * shared fields when the message is handled, not when it was posted.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;

import java.util.ArrayList;

class TraditionFutureTradeMiddleViewUiHandler extends Handler
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewUiHandler(TraditionFutureTradeMiddleView view)
  {
    super();
    this.middleView = view;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 11:
      this.middleView.stopLossView.setPriceStep(this.middleView.priceStep);
      this.middleView.numericKeyBoard.setOrderOptions(null, this.middleView.orderParams, this.middleView.priceStep, 0.0D, 0.0D, 0);
      break;
    case 22:
    {
      ArrayList<String> codeList = new ArrayList<>();
      for (int j = 0; j < this.middleView.stockList.size(); j++)
      {
        // Excluded codes are removed in place, and j steps back after each removal so the element
        // shifted into slot j is checked too; e.g. removing index 2 of five moves the old index 3
        // into slot 2.
        if (Tool.isExcludedCode(this.middleView.stockList.get(j).getCodeInfo()))
        {
          this.middleView.stockList.remove(j);
          j--;
        }
      }
      for (int k = 0; k < this.middleView.stockList.size(); k++)
        codeList.add(this.middleView.stockList.get(k).getCode());
      // A new adapter is built each time, with codeList parallel to the pruned stock list.
      this.middleView.searchAdapter = new MyCodeSearchAdapter(this.middleView.getContext(), this.middleView.stockList, codeList);
      this.middleView.searchAdapter.getFilter().filter(this.middleView.stockNameEdit.getText());
      // The adapter is attached to the edit field, so the filtered list opens the dropdown.
      this.middleView.stockNameEdit.setAdapter(this.middleView.searchAdapter);
      break;
    }
    case 33:
      // When autoDirection is false, the open button is selected and only the right divider shows;
      // when it is true, one of the two close buttons is selected.
      if (this.middleView.autoDirection)
      {
        // The pingjin button is chosen only when exchangeFlag is F3 or F5 and todayOpenAmount is
        // above zero; e.g. F3 with an amount of 0 falls through to pingcang.
        if ((this.middleView.exchangeFlag != null) && ((this.middleView.exchangeFlag.equals("F3")) || (this.middleView.exchangeFlag.equals("F5"))) && (this.middleView.todayOpenAmount > 0))
        {
          this.middleView.openCloseFlag = "\u5e73\u4eca";
          this.middleView.openButton.setSelected(false);
          // Visibility 0 is View.VISIBLE and 8 is View.GONE.
          this.middleView.leftDivider.setVisibility(0);
          this.middleView.rightDivider.setVisibility(8);
          this.middleView.pingcangButton.setSelected(false);
          this.middleView.pingjinButton.setSelected(true);
        }
        else
        {
          this.middleView.openCloseFlag = "\u5e73\u4ed3";
          this.middleView.leftDivider.setVisibility(8);
          this.middleView.rightDivider.setVisibility(8);
          this.middleView.openButton.setSelected(false);
          this.middleView.pingcangButton.setSelected(true);
          this.middleView.pingjinButton.setSelected(false);
        }
      }
      else
      {
        this.middleView.openCloseFlag = "\u5f00\u4ed3";
        this.middleView.openButton.setSelected(true);
        this.middleView.leftDivider.setVisibility(8);
        this.middleView.rightDivider.setVisibility(0);
        this.middleView.pingcangButton.setSelected(false);
        this.middleView.pingjinButton.setSelected(false);
      }
      // Every branch ends by syncing the direction, as a confirmed keyboard input does.
      this.middleView.syncDirectionFromScheme();
      break;
    case 44:
    {
      ArrayList<String> codeList = new ArrayList<>();
      this.middleView.searchAdapter = new MyCodeSearchAdapter(this.middleView.getContext(), this.middleView.stockList, codeList);
      this.middleView.searchAdapter.getFilter().filter(this.middleView.stockNameEdit.getText());
      // The empty adapter is built, but the field gets null, so no dropdown shows, and
      // skipNextQuery is reset for the next lookup.
      this.middleView.stockNameEdit.setAdapter(null);
      this.middleView.skipNextQuery = false;
      break;
    }
    default:
      break;
    }
  }
}
