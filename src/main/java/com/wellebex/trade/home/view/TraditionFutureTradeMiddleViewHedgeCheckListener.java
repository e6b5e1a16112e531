/*
 * Swaps the check box label to follow its checked state. Checked shows the touji_label string and
 * unchecked shows the taobao_label string, both read from the view context's resources on each
 * change.
 */
package com.wellebex.trade.home.view;

import android.widget.CompoundButton;

import com.wellebex.trade.R;

class TraditionFutureTradeMiddleViewHedgeCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewHedgeCheckListener(TraditionFutureTradeMiddleView view)
  {
    this.middleView = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      this.middleView.tbtjCheckBox.setText(this.middleView.getContext().getResources().getText(R.string.touji_label));
      return;
    }
    this.middleView.tbtjCheckBox.setText(this.middleView.getContext().getResources().getText(R.string.taobao_label));
  }
}
