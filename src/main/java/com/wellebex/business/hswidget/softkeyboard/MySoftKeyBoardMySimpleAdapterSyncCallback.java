package com.wellebex.business.hswidget.softkeyboard;

import com.wellebex.common.inter.HsCommonCallBack;

/**
 * Both callbacks are empty, so the sync result does not affect the local add.
 */
class MySoftKeyBoardMySimpleAdapterSyncCallback
  implements HsCommonCallBack<String>
{
  final MySoftKeyBoardMySimpleAdapterAddButtonListener clickListener;

  MySoftKeyBoardMySimpleAdapterSyncCallback(MySoftKeyBoardMySimpleAdapterAddButtonListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void onSuccess(String result)
  {
  }

  @Override
  public void onError(String code, String message)
  {
  }
}
