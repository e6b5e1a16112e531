package com.wellebex.main.activity;

import android.view.View;

/**
 * Click listener that closes resultDialog.
 */
class NewPersonalInformationActivityResultDialogCloseListener
  implements View.OnClickListener
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityResultDialogCloseListener(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.resultDialog.dismiss();
  }
}
