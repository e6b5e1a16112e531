package com.wellebex.business.hswidget.softkeyboard;

import com.wellebex.common.inter.HsCommonCallBack;

/**
 * Both callbacks are empty, so the sync result does not affect the local add.
 */
class MySoftKeyBoard$MySimpleAdapter$1$1
  implements HsCommonCallBack<String>
{
  final MySoftKeyBoard$MySimpleAdapter$1 clickListener;

  MySoftKeyBoard$MySimpleAdapter$1$1(MySoftKeyBoard$MySimpleAdapter$1 clickListener)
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
