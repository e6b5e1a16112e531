/*
 * Runnable that writes one stock's quote into the left-hand cells of a row holder and colors them.
 * Prices and change are formatted to the given decimal precision, while amounts are shown as the
 * stock gives them. Every cell but the total amount takes the color passed in. The adapter
 * reference is stored, but run does not read it.
 */
package com.wellebex.quote.page;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;

class OptionMarketPageScrollAdapterLeftQuoteFillTask
  implements Runnable
{
  final OptionMarketPage.ScrollAdapter adapter;
  final OptionMarketPage.ViewHolder holder;
  final int precision;
  final Stock stock;
  final int color;

  OptionMarketPageScrollAdapterLeftQuoteFillTask(OptionMarketPage.ScrollAdapter adapter, OptionMarketPage.ViewHolder holder, int precision, Stock stock, int color) {
    this.adapter = adapter;
    this.holder = holder;
    this.precision = precision;
    this.stock = stock;
    this.color = color;
  }
  
  @Override
  public void run()
  {
    this.holder.leftPrice.setText(Tool.formatDecimal(this.precision, this.stock.getNewPriceStr()));
    this.holder.leftChange.setText(Tool.formatDecimal(this.precision, this.stock.getUpDownNum()));
    // A percent that starts with "--" is a placeholder and is shown as is; any other value gets a
    // percent sign, so "1.25" is shown as "1.25%".
    if (this.stock.getAnyPersent().startsWith("--"))
    {
      this.holder.leftChangePercent.setText(this.stock.getAnyPersent());
    }
    else
    {
      this.holder.leftChangePercent.setText(this.stock.getAnyPersent() + "%");
    }
    this.holder.leftBuyPrice.setText(Tool.formatDecimal(this.precision, this.stock.getBuyPrice()));
    this.holder.leftBuyAmount.setText(this.stock.getBuyAmount());
    this.holder.leftSellPrice.setText(Tool.formatDecimal(this.precision, this.stock.getSellPrice()));
    this.holder.leftSellAmount.setText(this.stock.getSellAmount());
    this.holder.leftAmount.setText(this.stock.getAmount());
    this.holder.leftPrice.setTextColor(this.color);
    this.holder.leftChange.setTextColor(this.color);
    this.holder.leftChangePercent.setTextColor(this.color);
    this.holder.leftBuyPrice.setTextColor(this.color);
    this.holder.leftBuyAmount.setTextColor(this.color);
    this.holder.leftSellPrice.setTextColor(this.color);
    this.holder.leftSellAmount.setTextColor(this.color);
    // The total amount takes the detail value color instead of the color passed in.
    this.holder.leftAmount.setTextColor(ColorUtils.getDetailValueColor());
  }
}
