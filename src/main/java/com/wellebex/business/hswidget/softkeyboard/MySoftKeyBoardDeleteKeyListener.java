package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;

/**
 * Delete key: removes the character before the cursor or the selected range, and first clears any
 * non-numeric text such as a strategy label.
 */
class MySoftKeyBoardDeleteKeyListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardDeleteKeyListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    if (this.keyboard.keyboardMode != 0) {
      View focusView = this.keyboard.getFocusView();
      if (!(focusView instanceof EditText))
        focusView = this.keyboard.targetEdit; 
      if (focusView != null && focusView instanceof EditText) {
        EditText editText = (EditText)focusView;
        // Text that does not start like a number, such as a strategy label, is erased as a whole
        // when inputMode is not 0.
        boolean isNumber = editText.getText().toString().matches("-?[0-9]+.*[0-9]*");
        int index = 15;
        while (index < 20) {
          if (this.keyboard.keyButtons[index] != null)
            (this.keyboard.keyButtons[index]).setBackgroundResource(R.drawable.keyboard_but_b); 
          index++;
        } 
        if (!isNumber)
          editText.setText(""); 
      } 
    } 
    View focusView = this.keyboard.getFocusView();
    if (!(focusView instanceof EditText))
      focusView = this.keyboard.targetEdit; 
    if (this.keyboard.useListView)
      focusView = this.keyboard.codeEdit; 
    if (this.keyboard.fastListener != null && 
      this.keyboard.fastListener.getTargetEdit() != null && this.keyboard.keyboardType == MySoftKeyBoard.TYPE_FUTURES)
      this.keyboard.fastListener.onDelete(); 
    if (focusView != null && focusView instanceof EditText) {
      EditText editText = (EditText)focusView;
      String text = editText.getText().toString();
      int selectionStart = editText.getSelectionStart();
      int selectionEnd = editText.getSelectionEnd();
      // Nothing in front of the cursor and nothing selected
      if (selectionStart == 0 && selectionEnd == 0)
        return; 
      if (selectionStart == selectionEnd && selectionStart != 0) {
        int cursor = selectionStart - 1;
        String remaining = text.substring(0, cursor) + text.substring(selectionEnd);
        // Deleting down to a lone "0" empties the field.
        if ("0".equals(remaining)) {
          editText.setText("");
        } else {
          editText.setText(remaining);
          editText.setSelection(cursor);
        } 
        if ("".equals(remaining) && (this.keyboard.keyboardType == MySoftKeyBoard.TYPE_FUTURES_SEARCH || this.keyboard.keyboardType == MySoftKeyBoard.TYPE_SEARCH))
          this.keyboard.stockListView.setAdapter(null); 
        return;
      } 
      // The selection start can be greater than the end when selecting backwards, so the two are
      // swapped before cutting.
      if (selectionStart > selectionEnd) {
        int swap = selectionEnd;
        selectionEnd = selectionStart;
        selectionStart = swap;
      } 
      String remaining = text.substring(0, selectionStart) + text.substring(selectionEnd);
      editText.setText(remaining);
      editText.setSelection(selectionStart);
      if ("".equals(remaining) && (this.keyboard.keyboardType == MySoftKeyBoard.TYPE_FUTURES_SEARCH || this.keyboard.keyboardType == MySoftKeyBoard.TYPE_SEARCH))
        this.keyboard.stockListView.setAdapter(null); 
    } 
  }
}
