package com.wellebex.business.hswidget.softkeyboard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Drives the search from the code field after each edit.
 */
class MySoftKeyBoard$6
 implements TextWatcher
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$6(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    String str = this.board.codeEdit.getText().toString().trim();
    if (str.length() > 0)
      this.board.clearButton.setVisibility(0);
    else
      this.board.clearButton.setVisibility(4);
    // Input starting with "." is handled as a special code and never searched; the field is
    // cleared only when that handling reports true.
    if (str.startsWith("."))
    {
      if (this.board.handleSpecialCode(str))
        this.board.codeEdit.setText("");
      return;
    }
    // Repeating the last input does not start a new search.
    if ((!"".equals(str)) && (this.board.searchEnabled) && (!str.equals(this.board.lastInput)))
    {
      this.board.hintLayout.setVisibility(8);
      this.board.loadingMore = false;
      this.board.stockListView.removeFooterView(this.board.footerView);
      // The untrimmed text is stored, while the comparison above uses the trimmed text.
      this.board.lastInput = this.board.codeEdit.getText().toString();
      this.board.searchCode(this.board.lastInput);
      return;
    }
    // An empty field clears the list but keeps the hint layout as it was.
    if (("".equals(str)) && (this.board.stockListView != null))
    {
      this.board.lastInput = this.board.codeEdit.getText().toString();
      this.board.stockListView.setAdapter(null);
      return;
    }
    this.board.lastInput = this.board.codeEdit.getText().toString();
    this.board.hintLayout.setVisibility(0);
    this.board.searchResults = null;
    this.board.stockListView.removeFooterView(this.board.footerView);
    this.board.stockListView.setAdapter(null);
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
