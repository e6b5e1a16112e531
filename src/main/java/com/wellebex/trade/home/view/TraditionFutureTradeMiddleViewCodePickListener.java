/*
 * When an entry in the code dropdown is picked, the shared middle view is flagged for a refresh,
 * its quote state and info panel are cleared, and any numeric keyboard popups are closed.
 */
package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.AdapterView;

class TraditionFutureTradeMiddleViewCodePickListener
  implements AdapterView.OnItemClickListener
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewCodePickListener(TraditionFutureTradeMiddleView view)
  {
    this.middleView = view;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.middleView.needRefresh = true;
    this.middleView.autoDirection = false;
    this.middleView.numericKeyBoard.dismissPopups();
    this.middleView.quoteLoaded = false;
    // Setting quoteLoaded to false before the reset lets the next quote reply be treated as a
    // fresh load.
    this.middleView.stockInfoView.reset();
  }
}
