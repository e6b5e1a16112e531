package com.wellebex.main.control.data;

import com.wellebex.business.center.CenterControlData;

/**
 * 编辑首页图标时各组网格的事件.
 */
public interface ControlHomeIconSettingListListener {
    void onIconAdded(CenterControlData data);

    /**
     * Sent for taps on the icon itself, whether or not edit mode is on.
     */
    void onIconClicked(CenterControlData data);

    void onIconRemoved(CenterControlData data);
}
