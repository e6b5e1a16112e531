/*
 * Handles a long press on the right side of an option market row: it shows the adapter's price
 * popup for the call stock at this row's position, with the flag false.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

class OptionMarketPageScrollAdapterRightLongClickListener
  implements View.OnLongClickListener
{
  final OptionMarketPage.ScrollAdapter adapter;
  final int position;

  OptionMarketPageScrollAdapterRightLongClickListener(OptionMarketPage.ScrollAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public boolean onLongClick(View view)
  {
    try
    {
      this.adapter.showPricePopup(view, this.adapter.page.callStocks.get(this.position), this.adapter.page.callStocks, false);
      // Any exception is swallowed, and both paths report the press as consumed.
      return true;
    }
    catch (Exception e) {}
    return true;
  }
}
