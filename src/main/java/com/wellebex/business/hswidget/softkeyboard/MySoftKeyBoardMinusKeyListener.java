package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

/**
 * Minus key: the mirror of the plus key. It starts from presetPrices[0] and never lets a quantity
 * drop below 1.
 */
class MySoftKeyBoardMinusKeyListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardMinusKeyListener(MySoftKeyBoard keyboard) {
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
      if (text.equals((this.keyboard.keyButtons[15]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[16]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[17]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[18]).getText().toString()) || text
        .equals((this.keyboard.keyButtons[19]).getText().toString())) {
        this.keyboard.usePresetPrice = true;
        text = this.keyboard.presetPrices[0];
      } 
      if (Tool.isTrimEmpty(text) && "num".equals(focusView.getTag().toString())) {
        this.keyboard.usePresetPrice = true;
        text = this.keyboard.presetPrices[0];
      } 
      // For a stop-loss field showing the "排队价" label, stepping starts from 0.
      if ("stopLossPrice".equals(focusView.getTag().toString()) && "排队价".equals(text)) {
        this.keyboard.usePresetPrice = true;
        text = "0";
      } 
      // Quantity input: step by whole units, never below one
      if (this.keyboard.keyboardMode != 1 && this.keyboard.keyboardMode != 3 && this.keyboard.keyboardMode != 4) {
        try {
          String wholeText = text;
          if (text.indexOf(".") > 0)
            wholeText = text.substring(0, text.indexOf(".")); 
          Integer quantity = Integer.valueOf((Integer.valueOf(Integer.parseInt(wholeText)).intValue() - 1));
          // At a quantity of 1 the key does nothing, because 0 is not written back.
          if (quantity.intValue() > 0) {
            editText.setText("" + quantity);
            Editable editable = editText.getText();
            Selection.setSelection(editable, editable.length());
          } 
        } catch (NumberFormatException numberFormatException) {
          numberFormatException.printStackTrace();
        } 
        return;
      } 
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
        return;
      } 
      int digits = 0;
      try {
        String step = Tool.toPlainString(this.keyboard.priceTick);
        int dotIndex = step.indexOf(".");
        if (dotIndex != -1)
          digits = step.length() - dotIndex - 1; 
        if (!Tool.isNumeric(text))
          return; 
        // Prices have no lower bound here, so the result can go below zero.
        Double difference = Double.valueOf((Double.parseDouble(text) - this.keyboard.priceTick));
        editText.setText(Tool.formatDecimal(digits, difference.toString()).replace(",", ""));
        Editable editable = editText.getText();
        Selection.setSelection(editable, editable.length());
      } catch (NumberFormatException numberFormatException) {
        numberFormatException.printStackTrace();
      } 
    } 
  }
}
