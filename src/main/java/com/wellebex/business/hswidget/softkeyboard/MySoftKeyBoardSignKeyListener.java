package com.wellebex.business.hswidget.softkeyboard;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

/**
 * Sign key: negates the price in the focused field. It works only in input modes 1, 3 and 4.
 */
class MySoftKeyBoardSignKeyListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardSignKeyListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    View focusView = this.keyboard.getFocusView();
    if (!(focusView instanceof EditText))
      focusView = this.keyboard.targetEdit; 
    // Like the plus and minus keys, return when there is no field to edit.
    if (focusView == null)
      return;
    EditText editText = (EditText)focusView;
    String text = editText.getText().toString();
    int index = 15;
    while (index < 20) {
      if (this.keyboard.keyButtons[index] != null)
        (this.keyboard.keyButtons[index]).setBackgroundResource(R.drawable.keyboard_but_b); 
      index++;
    } 
    if (text.equals((this.keyboard.keyButtons[15]).getText().toString()) || text
      .equals((this.keyboard.keyButtons[16]).getText().toString()) || text
      .equals((this.keyboard.keyButtons[17]).getText().toString()) || text
      .equals((this.keyboard.keyButtons[18]).getText().toString()) || text
      .equals((this.keyboard.keyButtons[19]).getText().toString())) {
      this.keyboard.usePresetPrice = true;
      text = this.keyboard.presetPrices[3];
    } 
    // This fallback does not set usePresetPrice, so an empty "num" field is negated using
    // presetPrices[3].
    if (Tool.isTrimEmpty(text) && "num".equals(focusView.getTag().toString()))
      text = this.keyboard.presetPrices[3]; 
    if (1 != this.keyboard.keyboardMode && 4 != this.keyboard.keyboardMode && 3 != this.keyboard.keyboardMode)
      return; 
    if (this.keyboard.usePresetPrice) {
      String step = Tool.toPlainString(this.keyboard.priceTick);
      int dotIndex = step.indexOf(".");
      int digits = 0;
      if (dotIndex != -1)
        digits = step.length() - dotIndex - 1; 
      text = Tool.formatDecimal(digits, text);
      editText.setText(text);
      Editable editable = editText.getText();
      Selection.setSelection(editable, editable.length());
      this.keyboard.usePresetPrice = false;
    } else {
      try {
        if (!Tool.isNumeric(text))
          return; 
        // Toggle the sign of the price
        double negated = 0.0D - Double.parseDouble(text);
        // Whole-number input stays whole, for example "5" becomes "-5" rather than "-5.0".
        if (-1 == text.indexOf(".")) {
          editText.setText(Tool.formatDecimal(0, "" + negated));
        } else {
          editText.setText(String.valueOf(negated));
        } 
        Editable editable = editText.getText();
        Selection.setSelection(editable, editable.length());
      } catch (Exception exception) {}
    } 
  }
}
