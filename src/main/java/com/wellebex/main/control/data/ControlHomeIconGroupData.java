package com.wellebex.main.control.data;

import java.io.Serializable;

/**
 * 首页功能图标组: 组名、组编号(serial_no)和排序号.
 */
public class ControlHomeIconGroupData implements Serializable {
    private String groupName;
    private String serialNo;
    /**
     * Stays 0 until setOrderNum is called.
     */
    private int orderNum;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
