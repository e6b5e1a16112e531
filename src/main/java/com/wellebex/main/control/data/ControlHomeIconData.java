package com.wellebex.main.control.data;

import com.wellebex.business.center.CenterControlData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组首页功能图标: 组信息和组内图标; 图标列表创建时为空列表, 不为 null.
 */
public class ControlHomeIconData implements Serializable {
    private ControlHomeIconGroupData mGroupData;
    private ArrayList<CenterControlData> mIconList = new ArrayList<CenterControlData>();

    public ControlHomeIconData(ControlHomeIconGroupData groupData) {
        this.mGroupData = groupData;
    }

    public ControlHomeIconGroupData getmGroupData() {
        return mGroupData;
    }

    /**
     * Returns the live list, so changes made by callers change this group.
     */
    public ArrayList<CenterControlData> getmIconList() {
        return mIconList;
    }

    public void addIconData(CenterControlData data) {
        mIconList.add(data);
    }

    /**
     * Replaces the list itself. Anyone holding the old list no longer sees this group's changes.
     */
    public void setmIconList(ArrayList<CenterControlData> iconList) {
        this.mIconList = iconList;
    }
}
