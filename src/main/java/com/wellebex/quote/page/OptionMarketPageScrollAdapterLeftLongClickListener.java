/*
 * Handles a long press on the left side of an option market row: it shows the adapter's price
 * popup for the call stock at this row's position, with the whole call list and the flag true.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

class OptionMarketPageScrollAdapterLeftLongClickListener
  implements View.OnLongClickListener
{
  final OptionMarketPage.ScrollAdapter adapter;
  final int position;

  OptionMarketPageScrollAdapterLeftLongClickListener(OptionMarketPage.ScrollAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public boolean onLongClick(View view)
  {
    try
    {
      this.adapter.showPricePopup(view, this.adapter.page.callStocks.get(this.position), this.adapter.page.callStocks, true);
      // Any exception from the lookup or the popup is swallowed, and the press is reported as
      // consumed either way.
      return true;
    }
    catch (Exception e) {}
    return true;
  }
}
