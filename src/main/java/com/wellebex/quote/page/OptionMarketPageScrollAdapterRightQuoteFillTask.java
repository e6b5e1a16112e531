/*
 * Runnable that writes one stock's quote into the right-hand cells of a row holder and colors
 * them. The pairing of values to cells is given by the lines below: the new price goes into
 * rightAmount, the change into rightSellAmount, the sell amount into rightChange and the total
 * amount into rightPrice. Prices and change are formatted to the given precision. The adapter
 * reference is stored, but run does not read it.
 */
package com.wellebex.quote.page;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;

class OptionMarketPageScrollAdapterRightQuoteFillTask
  implements Runnable
{
  final OptionMarketPage.ScrollAdapter adapter;
  final OptionMarketPage.ViewHolder holder;
  final int precision;
  final Stock stock;
  final int color;

  OptionMarketPageScrollAdapterRightQuoteFillTask(OptionMarketPage.ScrollAdapter adapter, OptionMarketPage.ViewHolder holder, int precision, Stock stock, int color) {
    this.adapter = adapter;
    this.holder = holder;
    this.precision = precision;
    this.stock = stock;
    this.color = color;
  }
  
  @Override
  public void run()
  {
    this.holder.rightAmount.setText(Tool.formatDecimal(this.precision, this.stock.getNewPriceStr()));
    this.holder.rightSellAmount.setText(Tool.formatDecimal(this.precision, this.stock.getUpDownNum()));
    // A percent that starts with "--" is shown unchanged; any other value gets a trailing "%".
    if (this.stock.getAnyPersent().startsWith("--"))
    {
      this.holder.rightChangePercent.setText(this.stock.getAnyPersent());
    }
    else
    {
      this.holder.rightChangePercent.setText(this.stock.getAnyPersent() + "%");
    }
    this.holder.rightBuyPrice.setText(Tool.formatDecimal(this.precision, this.stock.getBuyPrice()));
    this.holder.rightBuyAmount.setText(this.stock.getBuyAmount());
    this.holder.rightSellPrice.setText(Tool.formatDecimal(this.precision, this.stock.getSellPrice()));
    this.holder.rightChange.setText(this.stock.getSellAmount());
    this.holder.rightPrice.setText(this.stock.getAmount());
    this.holder.rightAmount.setTextColor(this.color);
    this.holder.rightSellAmount.setTextColor(this.color);
    this.holder.rightChangePercent.setTextColor(this.color);
    this.holder.rightBuyPrice.setTextColor(this.color);
    this.holder.rightBuyAmount.setTextColor(this.color);
    this.holder.rightSellPrice.setTextColor(this.color);
    this.holder.rightChange.setTextColor(this.color);
    // rightPrice holds the total amount here and, like the left-hand amount, takes the detail
    // value color.
    this.holder.rightPrice.setTextColor(ColorUtils.getDetailValueColor());
  }
}
