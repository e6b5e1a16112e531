package com.wellebex.common.utils.autopush;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description:实现此接口，在回调方法中获得主动推送
 */

public interface AutoPushListener {
     /**
      * 获得主动推送接口
      * @param stockInfo
      */
     void receiveAuto(Realtime stockInfo);

     /**
      * 实现此方法用于获得本页面的stockInfo，如：A股的推送就应返回A股集合
      * @return
      */
     CopyOnWriteArrayList<StockInfoNew> getCodeInfos();
}
