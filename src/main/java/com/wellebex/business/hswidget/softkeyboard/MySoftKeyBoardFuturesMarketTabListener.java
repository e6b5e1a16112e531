package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;

import java.util.List;

/**
 * Click handler for the futures market tabs: shows the two key rows of the chosen market, hides
 * the other four markets' rows and loads that market's code list.
 */
class MySoftKeyBoardFuturesMarketTabListener implements View.OnClickListener {
  final MySoftKeyBoard keyboard;

  MySoftKeyBoardFuturesMarketTabListener(MySoftKeyBoard keyboard) {
    this.keyboard = keyboard;
  }
  
  public void onClick(View view) {
    View dlFirst = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_dl_first);
    View dlSecond = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_dl_second);
    View zzFirst = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_zz_first);
    View zzSecond = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_zz_second);
    View shFirst = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_sh_first);
    View shSecond = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_sh_second);
    View zjFirst = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_zj_first);
    View zjSecond = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_zj_second);
    View oilFirst = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_oil_first);
    View oilSecond = this.keyboard.keyboardRoot.findViewById(R.id.linearLayout_futures_oil_second);
    // Stays null when the clicked view is none of the five market tabs, so nothing is selected and
    // no search runs.
    List<String> list = null;
    if (view.getId() == R.id.futures_name_dl) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE; exactly one market's pair of rows is
      // visible after any tab click.
      dlFirst.setVisibility(0);
      dlSecond.setVisibility(0);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      // The map key is the market index as a string, and it matches the index passed to
      // selectFuturesMarket, for example "2" with 2.
      list = this.keyboard.futuresKeyMap.get("0");
      this.keyboard.selectFuturesTab(0);
    } else if (view.getId() == R.id.futures_name_zz) {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(0);
      zzSecond.setVisibility(0);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.keyboard.futuresKeyMap.get("1");
      this.keyboard.selectFuturesTab(1);
    } else if (view.getId() == R.id.futures_name_sh) {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(0);
      shSecond.setVisibility(0);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.keyboard.futuresKeyMap.get("2");
      this.keyboard.selectFuturesTab(2);
    } else if (view.getId() == R.id.futures_name_zj) {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(0);
      zjSecond.setVisibility(0);
      oilFirst.setVisibility(8);
      oilSecond.setVisibility(8);
      list = this.keyboard.futuresKeyMap.get("3");
      this.keyboard.selectFuturesTab(3);
    } else if (view.getId() == R.id.futures_name_oil) {
      dlFirst.setVisibility(8);
      dlSecond.setVisibility(8);
      zzFirst.setVisibility(8);
      zzSecond.setVisibility(8);
      shFirst.setVisibility(8);
      shSecond.setVisibility(8);
      zjFirst.setVisibility(8);
      zjSecond.setVisibility(8);
      oilFirst.setVisibility(0);
      oilSecond.setVisibility(0);
      list = this.keyboard.futuresKeyMap.get("4");
      this.keyboard.selectFuturesTab(4);
    } 
    // A market with a single entry is searched right away
    if (list != null && list.size() == 1) {
      View focusView = this.keyboard.activity.getCurrentFocus();
      // In search mode the search box is cleared instead of whatever view holds focus.
      if (this.keyboard.useListView)
        focusView = this.keyboard.codeEdit; 
      if (focusView instanceof EditText) {
        EditText editText = (EditText)focusView;
        editText.setText("");
      } 
      // Dropping the old adapter keeps stale results from showing while the single-code search
      // runs.
      if (this.keyboard.useListView)
        this.keyboard.stockListView.setAdapter(null); 
      this.keyboard.queryCloudQuote(list.get(0));
    } 
  }
}
