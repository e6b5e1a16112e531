/*
 * Runs the gmu startup sequence in a fixed order: data migration, storing the screen width as a
 * config string, preparing offline resources, copying 3w resources, then calling init only while
 * the main config is still null. When every step completes, it posts a message with what 1 to the
 * manager's handler. Any exception skips the remaining steps and posts what 2 instead.
 */
package com.wellebex.gmubase.manager;

import android.os.Message;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;

/**
 * 异步初始化任务
 */
class GmuManagerAsyncInitRunnable implements Runnable {

    final GmuManager manager;

    GmuManagerAsyncInitRunnable(GmuManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogUtils.d("splash", "start initGmu!");

            // 数据迁移
            HybridCore.getInstance().dataMigrate();

            //设置屏幕宽度
            AppConfig.setConfig("screen_width", ""+ GmuManager.mAppContext.getResources().getDisplayMetrics().widthPixels);

            // 检测离线包
            if(manager.getOfflineUpdateManager() != null && manager.getOfflineUpdateManager().checkOfflinePack()) {
                // 解压离线包，失败时从assets拷贝
                boolean isSuccess = manager.getOfflineUpdateManager().unzip();
                // A failed unzip falls back to the assets copy, as does a missing or unavailable
                // offline pack. So every run that does not throw takes resources from either the
                // pack or assets.
                if (!isSuccess) {
                    GmuUtils.copyFilesFromAssets();
                }
            } else {
                GmuUtils.copyFilesFromAssets();
            }
            // 拷贝3W资源
            H5ResourceUpdateSessionManager.copyTo3w();

            // 主配置未加载时进行初始化
            if (GmuManager.mMainGmuConfig==null) {
                manager.init();
            }

            // 1: 初始化成功，2: 初始化失败
            Message msg = manager.mHandler.obtainMessage();
            msg.what = 1;
            manager.mHandler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = manager.mHandler.obtainMessage();
            msg.what = 2;
            manager.mHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
