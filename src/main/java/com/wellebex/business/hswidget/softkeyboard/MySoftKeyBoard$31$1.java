package com.wellebex.business.hswidget.softkeyboard;

/**
 * Reattaches the current searchAdapter to the result list. Being a Runnable, it is meant to run on
 * the UI thread.
 */
class MySoftKeyBoard$31$1 implements Runnable {
  final MySoftKeyBoard$31 outer;

  MySoftKeyBoard$31$1(MySoftKeyBoard$31 outer) {
    this.outer = outer;
  }
  
  public void run() {
    this.outer.board.stockListView.setAdapter(this.outer.board.listAdapter);
  }
}
