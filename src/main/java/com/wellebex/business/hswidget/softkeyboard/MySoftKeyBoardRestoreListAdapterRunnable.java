package com.wellebex.business.hswidget.softkeyboard;

/**
 * Reattaches the current searchAdapter to the result list. Being a Runnable, it is meant to run on
 * the UI thread.
 */
class MySoftKeyBoardRestoreListAdapterRunnable implements Runnable {
  final MySoftKeyBoardHistoryStockListHandler outer;

  MySoftKeyBoardRestoreListAdapterRunnable(MySoftKeyBoardHistoryStockListHandler outer) {
    this.outer = outer;
  }
  
  public void run() {
    this.outer.board.stockListView.setAdapter(this.outer.board.listAdapter);
  }
}
