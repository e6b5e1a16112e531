package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.R;

/**
 * Clear button handler: empties the search box, drops the results and their adapter, and shows the
 * hint again.
 */
class MySoftKeyBoard$24 implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoard$24(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    if (view.getId() == R.id.clear_button) {
      this.keyboard.searchHintView.setVisibility(0);
      if (this.keyboard.searchEditText != null) {
        this.keyboard.searchEditText.setText("");
        this.keyboard.searchResultList.setAdapter(null);
      } 
      this.keyboard.searchHintView.setVisibility(0);
      this.keyboard.searchResultList.setAdapter(null);
      // Nulling the adapter field as well keeps a later restore from reattaching the old results.
      this.keyboard.searchAdapter = null;
      if (this.keyboard.clearView != null)
        this.keyboard.clearView.setVisibility(8); 
      this.keyboard.onSearchCleared();
    } 
  }
}
