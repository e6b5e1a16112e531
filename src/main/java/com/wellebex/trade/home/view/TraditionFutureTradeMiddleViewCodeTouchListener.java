/*
 * Handles touches on the code field by routing the event to the field while the system keyboard is
 * held off, then showing the app's own stock keyboard in its place. The stock keyboard is created
 * on the first touch, tied to the code field and shared with the stop-loss view. Later touches
 * reuse it and reload its stock list. Only one keyboard stays up, because the numeric keyboard's
 * popups are closed when it is showing.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;

class TraditionFutureTradeMiddleViewCodeTouchListener
  implements View.OnTouchListener
{
  final TraditionFutureTradeMiddleView middleView;

  TraditionFutureTradeMiddleViewCodeTouchListener(TraditionFutureTradeMiddleView view)
  {
    this.middleView = view;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Let the EditText handle the touch without popping up the system keyboard
    int inputType = this.middleView.stockNameEdit.getInputType();
    TransformationMethod transformationMethod = this.middleView.stockNameEdit.getTransformationMethod();
    this.middleView.stockNameEdit.setTransformationMethod(null);
    this.middleView.stockNameEdit.setInputType(0);
    this.middleView.stockNameEdit.onTouchEvent(event);
    // The saved input type and transformation are put back only after the event is processed, so
    // the field keeps its normal behaviour for later typing.
    this.middleView.stockNameEdit.setInputType(inputType);
    this.middleView.stockNameEdit.setTransformationMethod(transformationMethod);
    this.middleView.stockNameEdit.setCursorVisible(true);
    // The caret moves to the end of the text, so for a four-character code it sits at index 4.
    this.middleView.stockNameEdit.setSelection(this.middleView.stockNameEdit.getText().toString().length());
    // This is lazy creation: the same instance then serves every later touch, and the stop-loss
    // view gets it only once.
    if (this.middleView.stockKeyBoard == null)
    {
      this.middleView.stockKeyBoard = new MyStockSoftkeyboard((Activity)this.middleView.getContext(), 0);
      this.middleView.stockKeyBoard.setTargetView(this.middleView.stockNameEdit);
      this.middleView.stopLossView.setStockSoftKeyboard(this.middleView.stockKeyBoard);
    }
    this.middleView.stockKeyBoard.loadStocks();
    this.middleView.stockKeyBoard.show();
    if ((this.middleView.numericKeyBoard != null) && (this.middleView.numericKeyBoard.isKeyboardShowing()))
      this.middleView.numericKeyBoard.dismissPopups();
    // Returning true consumes the touch, so the view does no further default handling of it.
    return true;
  }
}
