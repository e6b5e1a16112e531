package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

/**
 * Plus key: adds one to a quantity, or one priceStep to a price, in the focused or last edited
 * field.
 */
class MySoftKeyBoardPlusKeyListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardPlusKeyListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  @SuppressLint({"NewApi"})
  public void onClick(View view) {
    View focusView = this.keyboard.getFocusView();
    if (!(focusView instanceof EditText))
      focusView = this.keyboard.targetEdit; 
    if (focusView != null && focusView instanceof EditText) {
      EditText editText = (EditText)focusView;
      String text = editText.getText().toString();
      int index = 15;
      while (index < 20) {
        if (this.keyboard.keyButtons[index] != null)
          (this.keyboard.keyButtons[index]).setBackgroundResource(R.drawable.keyboard_but_b); 
        index++;
      } 
      // If the field holds a strategy label rather than a number, stepping starts from
      // presetPrices[1], which is formatted and shown without being incremented.
      if (text.equals((this.keyboard.keyButtons[15]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[16]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[17]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[18]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[19]).getText().toString())) {
        this.keyboard.usePresetPrice = true;
        text = this.keyboard.presetPrices[1];
      } 
      // An empty field tagged "num" also falls back to presetPrices[1].
      if (Tool.isTrimEmpty(text) && "num".equals(focusView.getTag().toString())) {
        this.keyboard.usePresetPrice = true;
        text = this.keyboard.presetPrices[1];
      } 
      // Quantity input: step by whole units
      if (this.keyboard.keyboardMode != 1 && this.keyboard.keyboardMode != 3 && this.keyboard.keyboardMode != 4) {
        // A fraction is cut off before the increment, for example "12.7" becomes 13.
        if (text.indexOf(".") > 0)
          text = text.substring(0, text.indexOf(".")); 
        if (text.trim().length() <= 0) {
          // An empty quantity starts at 1.
          editText.setText("1");
          Editable editable = editText.getText();
          Selection.setSelection(editable, editable.length());
        } else {
          try {
            Integer quantity = Integer.valueOf((Integer.valueOf(Integer.parseInt(text)).intValue() + 1));
            editText.setText("" + quantity);
            Editable editable = editText.getText();
            Selection.setSelection(editable, editable.length());
          } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
          } 
        } 
        return;
      } 
      if (this.keyboard.usePresetPrice) {
        // The number of decimals comes from priceStep, so a step of 0.02 gives 2 digits, and 3.1
        // plus 0.02 shows "3.12".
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
        return;
      } 
      int digits = 0;
      try {
        String step = Tool.toPlainString(this.keyboard.priceTick);
        int dotIndex = step.indexOf(".");
        if (dotIndex != -1)
          digits = step.length() - dotIndex - 1; 
        // Non-numeric text is left as it is.
        if (!Tool.isNumeric(text))
          return; 
        Double sum = Double.valueOf((Double.parseDouble(text) + this.keyboard.priceTick));
        // Grouping commas from formatting are removed so the text can be parsed again later.
        editText.setText(Tool.formatDecimal(digits, sum.toString()).replace(",", ""));
        Editable editable = editText.getText();
        Selection.setSelection(editable, editable.length());
      } catch (NumberFormatException numberFormatException) {
        numberFormatException.printStackTrace();
      } 
    } 
  }
}
