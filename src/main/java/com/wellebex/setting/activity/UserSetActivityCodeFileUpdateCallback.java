package com.wellebex.setting.activity;

import com.wellebex.common.config.CodeFileConfig;
import com.wellebex.common.utils.Tool;

/**
 * Reports the result of a forced code table update as a toast.
 */
class UserSetActivityCodeFileUpdateCallback
  implements CodeFileConfig.CallBack
{
  final UserSetActivityCodeFileDownloadClickListener clickListener;

  UserSetActivityCodeFileUpdateCallback(UserSetActivityCodeFileDownloadClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void onSuccess()
  {
    Tool.showToast("更新码表失败，请重新尝试");
  }

  @Override
  public void onError(String errorText)
  {
    // Shows the text from the updater when there is one; a null result falls back to the default
    // success message.
    Object toastText = errorText;
    if (errorText == null)
      toastText = "已重新更新码表";
    Tool.showToast((String)toastText);
  }
}
