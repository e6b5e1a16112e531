package com.wellebex.main.activity;

import android.view.View;

/**
 * Click listener that closes resultDialog.
 */
class NewPersonalInformationActivityClosure17
  implements View.OnClickListener
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityClosure17(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.resultDialog.dismiss();
  }
}
