package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.business.utils.MobclickAgentUtils;

/**
 * Price strategy key handler for keys 15 to 19; it writes the key's label into the focused field
 * and highlights that key.
 */
class MySoftKeyBoardPriceStrategyKeyListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardPriceStrategyKeyListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    View focusView = this.keyboard.getFocusView();
    if (focusView != null && focusView instanceof EditText) {
      EditText editText = (EditText)focusView;
      Button button = (Button)view;
      if (this.keyboard.fastListener != null)
        this.keyboard.fastListener.getTargetEdit(); 
      // All five strategy keys are reset to the normal background first, so at most one stays
      // highlighted.
      for (int index = 15; index < 20; index++) {
        if (this.keyboard.keyButtons[index] != null)
          (this.keyboard.keyButtons[index]).setBackgroundResource(R.drawable.keyboard_but_b); 
      } 
      // Keys are matched by label text, not by identity; priceStrategy becomes the key's index
      // minus 15.
      if (button.getText().toString().equals((this.keyboard.keyButtons[15]).getText().toString())) {
        this.keyboard.priceStrategy = 0;
        MobclickAgentUtils.trackEvent(this.keyboard.activity, "trade_price_strategy_changing");
        (this.keyboard.keyButtons[15]).setBackgroundResource(R.drawable.keyboard_but_a);
      } else if (button.getText().toString().equals((this.keyboard.keyButtons[16]).getText().toString())) {
        this.keyboard.priceStrategy = 1;
        MobclickAgentUtils.trackEvent(this.keyboard.activity, "trade_price_strategy_changing");
        (this.keyboard.keyButtons[16]).setBackgroundResource(R.drawable.keyboard_but_a);
      } else if (button.getText().toString().equals((this.keyboard.keyButtons[17]).getText().toString())) {
        this.keyboard.priceStrategy = 2;
        MobclickAgentUtils.trackEvent(this.keyboard.activity, "trade_price_strategy_changing");
        (this.keyboard.keyButtons[17]).setBackgroundResource(R.drawable.keyboard_but_a);
      } else if (button.getText().toString().equals((this.keyboard.keyButtons[18]).getText().toString())) {
        this.keyboard.priceStrategy = 3;
        MobclickAgentUtils.trackEvent(this.keyboard.activity, "trade_price_strategy_changing");
        (this.keyboard.keyButtons[18]).setBackgroundResource(R.drawable.keyboard_but_a);
      } else if (button.getText().toString().equals((this.keyboard.keyButtons[19]).getText().toString())) {
        this.keyboard.priceStrategy = 4;
        MobclickAgentUtils.trackEvent(this.keyboard.activity, "trade_price_strategy_changing");
        (this.keyboard.keyButtons[19]).setBackgroundResource(R.drawable.keyboard_but_a);
      } 
      // The cursor is moved to the end of the inserted label.
      editText.setText(button.getText().toString());
      editText.setSelection(button.getText().length());
    } 
  }
}
