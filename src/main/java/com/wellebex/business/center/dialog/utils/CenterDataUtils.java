/*
 * Converts a popup entry into CenterControlData for navigation. The Android jump URL becomes evt,
 * the title falls back to the activity name, and the name is also passed as the control_web_title
 * intent extra.
 */
package com.wellebex.business.center.dialog.utils;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.common.utils.Tool;

public class CenterDataUtils {

    public static CenterControlData toControlData(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityListBean) {
        CenterControlData temp = new CenterControlData();
        // Returns empty data rather than null when there is no entry or no Android jump address.
        if (activityListBean == null || activityListBean.getJump_address_android() == null) {
            return temp;
        }
        temp.setEvt(activityListBean.getJump_address_android().getClient_jump_url());
        temp.setTitle(activityListBean.getTitle());
        String name = activityListBean.getActivity_name();
        if (!Tool.isEmpty(name)) {
            if (Tool.isEmpty(temp.getTitle())) {
                temp.setTitle(name);
            }
            temp.addIntent("control_web_title", name);
        }
        return temp;
    }
}
