/*
 * Once started by a message from the exit button, polls every 200 ms until the push manager is
 * gone or reports stopped. It then clears all pages and ends the process.
 */
package com.wellebex.gmubase.widget;

import android.os.Handler;
import android.os.Message;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.manager.HybridCore;

//why：循环检测服务停止
class ProgressDialogActivityPushStatusHandler extends Handler{

    final ProgressDialogActivity activity;
    ProgressDialogActivityPushStatusHandler(ProgressDialogActivity activity){this.activity=activity;}

    @Override
    public void dispatchMessage(Message msg) {
        // The status check follows normal dispatch of every message, whatever its what code.
        super.dispatchMessage(msg);
        if(AbstractPushManager.getInstance()==null||AbstractPushManager.getInstance().isStop()){
            //停止检测，退出应用
            HybridCore.getInstance().getPageManager().clearAllPages();
            System.exit(0);
        }else{
            sendEmptyMessageDelayed(1,200);
        }
    }
}
