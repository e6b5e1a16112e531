package com.wellebex.main.control;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.data.ControlHomeIconSettingGridRecyclerAdapter;
import com.wellebex.main.control.data.ControlHomeIconSettingListListener;

/**
 * Relays icon events from the group grids to the activity's shared "my apps" group.
 */
class ControlHomeIconMoreSettingActivity$1
    implements ControlHomeIconSettingListListener
{
    
    ControlHomeIconMoreSettingActivity$1(ControlHomeIconMoreSettingActivity controlhomeiconmoresettingactivity)
    {
        activity = controlhomeiconmoresettingactivity;
    }

    @Override
    public void onIconAdded(CenterControlData centercontroldata)
    {
        // Searches "my apps" by serial number. A duplicate shows a toast and nothing is added.
        int j = 0;
        int i = 0;
        do
        {
            if(i >= activity.currentIconData.getmIconList().size())
                break;
            if(((CenterControlData)activity.currentIconData.getmIconList().get(i)).getSerialNo().equals(centercontroldata.getSerialNo()))
            {
                Tool.showToast("\u6211\u7684\u5E94\u7528\u91CC\u5DF2\u6DFB\u52A0\u8FC7");
                return;
            }
            i++;
        } while(true);
        // The icon is added only after the loop finds no match. All grids are then refreshed so
        // that every group reflects the membership change.
        activity.currentIconData.addIconData(centercontroldata);
        for(i = j; i < activity.iconAdapters.size(); i++)
            ((ControlHomeIconSettingGridRecyclerAdapter)activity.iconAdapters.get(i)).notifyDataSetChanged();

    }

    @Override
    public void onIconClicked(CenterControlData centercontroldata)
    {
        if(centercontroldata == null || Tool.isEmpty(centercontroldata.getEvt()))
        {
            return;
        } else
        {
            CenterControlUtils.handleEvent(centercontroldata, activity);
            return;
        }
    }

    @Override
    public void onIconRemoved(CenterControlData centercontroldata)
    {
        // Removes by equals(), so the object passed in must match an element of the list. If
        // nothing matches, the list is unchanged, but all grids still refresh.
        activity.currentIconData.getmIconList().remove(centercontroldata);
        for(int i = 0; i < activity.iconAdapters.size(); i++)
            ((ControlHomeIconSettingGridRecyclerAdapter)activity.iconAdapters.get(i)).notifyDataSetChanged();

    }

    final ControlHomeIconMoreSettingActivity activity;
}
