/*
 * Holds a single CenterControlData for the whole process through one shared instance. The value
 * lives only in memory and is null until it is set or after it is cleared.
 */
package com.wellebex.main.ad;

import com.wellebex.business.center.CenterControlData;

/**
 * 广告配置管理
 */
public class AdvertiseManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private final static AdvertiseManager INSTANCE = new AdvertiseManager();
    private CenterControlData controlData;

    public static AdvertiseManager getInstance() {
        return INSTANCE;
    }

    private AdvertiseManager() {
    }

    public CenterControlData getControlData() {
        return controlData;
    }

    public void setControlData(CenterControlData controlData) {
        this.controlData = controlData;
    }

    public boolean hasControlData() {
        return controlData != null;
    }

    public void clearControlData() {
        controlData = null;
    }

}
