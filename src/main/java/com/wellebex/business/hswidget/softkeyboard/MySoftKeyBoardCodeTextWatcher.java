package com.wellebex.business.hswidget.softkeyboard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Drives the search from the code field after each edit.
 */
class MySoftKeyBoardCodeTextWatcher
 implements TextWatcher
{
  final MySoftKeyBoard board;

  MySoftKeyBoardCodeTextWatcher(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    String input = this.board.codeEdit.getText().toString().trim();
    if (input.length() > 0)
      this.board.clearButton.setVisibility(0);
    else
      this.board.clearButton.setVisibility(4);
    // Input starting with "." is handled as a special code and never searched; the field is
    // cleared only when that handling reports true.
    if (input.startsWith("."))
    {
      if (this.board.handleSpecialCode(input))
        this.board.codeEdit.setText("");
      return;
    }
    // Repeating the last input does not start a new search.
    if ((!"".equals(input)) && (this.board.searchEnabled) && (!input.equals(this.board.lastSearch)))
    {
      this.board.searchIcon.setVisibility(8);
      this.board.loading = false;
      this.board.stockListView.removeFooterView(this.board.clearHistoryView);
      // The untrimmed text is stored, while the comparison above uses the trimmed text.
      this.board.lastSearch = this.board.codeEdit.getText().toString();
      this.board.queryCloudQuote(this.board.lastSearch);
      return;
    }
    // An empty field clears the list but keeps the hint layout as it was.
    if (("".equals(input)) && (this.board.stockListView != null))
    {
      this.board.lastSearch = this.board.codeEdit.getText().toString();
      this.board.stockListView.setAdapter(null);
      return;
    }
    this.board.lastSearch = this.board.codeEdit.getText().toString();
    this.board.searchIcon.setVisibility(0);
    this.board.myDataArray = null;
    this.board.stockListView.removeFooterView(this.board.clearHistoryView);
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
