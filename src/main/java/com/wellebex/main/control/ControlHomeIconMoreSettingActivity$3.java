package com.wellebex.main.control;

import android.view.View;

/**
 * Header "edit"/"done" link; each click toggles edit mode through saveScreenSize.
 */
class ControlHomeIconMoreSettingActivity$3
    implements android.view.View.OnClickListener
{

    ControlHomeIconMoreSettingActivity$3(ControlHomeIconMoreSettingActivity controlhomeiconmoresettingactivity)
    {
        activity = controlhomeiconmoresettingactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.saveScreenSize();
    }

    final ControlHomeIconMoreSettingActivity activity;
}
