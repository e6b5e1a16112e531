package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.R;

/**
 * Clear button handler: empties the search box, drops the results and their adapter, and shows the
 * hint again.
 */
class MySoftKeyBoardClearButtonListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardClearButtonListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    if (view.getId() == R.id.clear_button) {
      this.keyboard.searchIcon.setVisibility(0);
      if (this.keyboard.codeEdit != null) {
        this.keyboard.codeEdit.setText("");
        this.keyboard.stockListView.setAdapter(null);
      } 
      this.keyboard.searchIcon.setVisibility(0);
      this.keyboard.stockListView.setAdapter(null);
      // Nulling the adapter field as well keeps a later restore from reattaching the old results.
      this.keyboard.listAdapter = null;
      if (this.keyboard.clearButton != null)
        this.keyboard.clearButton.setVisibility(8); 
      this.keyboard.loadMyStocks();
    } 
  }
}
