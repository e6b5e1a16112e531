/*
 * Runs when a keyboard reports it has been dismissed. It also closes the stop-loss view's keyboard
 * popups and the stock keyboard if either is still showing.
 */
package com.wellebex.trade.home.view;

import com.wellebex.business.hswidget.softkeyboard.KeyBoardDissMissListener;

class TraditionFutureTradeMiddleViewKeyboardDismissListener
  implements KeyBoardDissMissListener
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewKeyboardDismissListener(TraditionFutureTradeMiddleView view)
  {
    this.middleView = view;
  }

  @Override
  public void onDismiss()
  {
    if ((this.middleView.stopLossView.getSoftKeyBoard() != null) && (this.middleView.stopLossView.getSoftKeyBoard().isKeyboardShowing()))
      this.middleView.stopLossView.getSoftKeyBoard().dismissPopups();
    // The stock keyboard is created only on the first touch of the code field, so it can still be
    // null here.
    if ((this.middleView.stockKeyBoard == null) || (!this.middleView.stockKeyBoard.isShowing()))
      return;
    this.middleView.stockKeyBoard.dismiss();
  }
}
