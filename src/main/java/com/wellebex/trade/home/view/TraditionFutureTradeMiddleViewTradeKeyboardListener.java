/*
 * Connects the numeric trade keyboard to the middle view. Input changes refresh the available
 * amount, visibility changes go to the stock info view, and a confirmed input re-syncs the
 * direction from the scheme. The listener also hands the keyboard the stock name (null when no
 * stock is chosen), the shared order params array and the code field, and always reports trade
 * mode.
 */
package com.wellebex.trade.home.view;

import android.widget.EditText;

import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;

class TraditionFutureTradeMiddleViewTradeKeyboardListener
  implements TradeKeyBoardListener
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewTradeKeyboardListener(TraditionFutureTradeMiddleView view)
  {
    this.middleView = view;
  }

  @Override
  public void onInputChanged()
  {
    this.middleView.refreshEnableAmount();
  }

  @Override
  public void onShowChanged(boolean shown)
  {
    this.middleView.stockInfoView.onKeyBoardChanged(shown);
  }

  @Override
  public void onInputConfirmed()
  {
    this.middleView.syncDirectionFromScheme();
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public String getStockName()
  {
    if (this.middleView.stock != null)
      return this.middleView.stock.getStockName();
    return null;
  }

  @Override
  public String[] getOrderParams()
  {
    return this.middleView.orderParams;
  }

  @Override
  public boolean isTradeMode()
  {
    return true;
  }

  @Override
  public EditText getCodeEditText()
  {
    return this.middleView.stockNameEdit;
  }
}
