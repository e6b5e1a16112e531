package com.wellebex.business.center;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 中控数据展示控件
 */
public interface ControlViewInterface {

    /**
     * Builds the view for one entry.
     */
    View createControlDataView(CenterControlData data);

    void forward(CenterControlData data);

    Context getControlContext();

    void update(List<CenterControlData> list);
}
