/*
 * Reacts to each edit of the code field by clearing match state and stop-loss settings. When the
 * trimmed text is empty, it wipes all quote and order state and returns. Otherwise it asks the
 * data center for matching instruments, and the reply arrives on the view's quote handler. For
 * empty text, the first check clears the amount and sets the price to "--", and the second check
 * then runs the fuller reset.
 */
package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

class TraditionFutureTradeMiddleViewCodeWatcher extends TextViewWatcher
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewCodeWatcher(TraditionFutureTradeMiddleView view, int integerLength, int decimalLength)
  {
    super(integerLength, decimalLength);
    this.middleView = view;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    super.afterTextChanged(editable);
    this.middleView.matchCount = 0;
    this.middleView.directionSet.clear();
    if (editable.toString().trim().length() == 0)
    {
      this.middleView.amountEdit.setText("");
      this.middleView.priceEdit.setText("--");
    }
    this.middleView.stopLossView.reset();
    // A threshold of 1 lets dropdown suggestions start after a single typed character.
    this.middleView.stockNameEdit.setThreshold(1);
    if (editable.toString().trim().length() <= 0)
    {
      this.middleView.resetQuoteViews();
      this.middleView.stopAutoPush();
      this.middleView.stockInfoView.reset();
      if (this.middleView.realtime != null)
        this.middleView.realtime = null;
      // Four empty option names replace the order params. The numeric keyboard and the stop-loss
      // view receive them together with a zero price step, so no figures from the previous
      // contract remain.
      this.middleView.orderParams = new String[] { "", "", "", "" };
      this.middleView.numericKeyBoard.setOptionNames(this.middleView.orderParams);
      this.middleView.stopLossView.setPriceItems(this.middleView.orderParams);
      this.middleView.stopLossView.setPriceStep(0.0F);
      this.middleView.numericKeyBoard.setOrderOptions(null, this.middleView.orderParams, 0.0F, 0.0D, 0.0D, 0);
      return;
    }
    this.middleView.stockNameEdit.setSelection(this.middleView.stockNameEdit.getText().toString().length());
    this.middleView.contractName = "";
    this.middleView.resetQuoteViews();
    // Only text that Tool.isInvalidInput accepts starts a lookup. Both branches send the same
    // filtered request, and the branch not coming from stock selection also drops the cached
    // realtime quote first.
    if (!Tool.isInvalidInput(editable.toString()))
    {
      if (this.middleView.fromStockSelect)
      {
        H5DataCenter.getInstance().requestStockInfoFiltered(editable.toString(), false, 0, this.middleView.quoteHandler, null);
      }
      else
      {
        this.middleView.realtime = null;
        H5DataCenter.getInstance().requestStockInfoFiltered(editable.toString(), false, 0, this.middleView.quoteHandler, null);
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    super.onTextChanged(text, start, before, count);
  }
}
