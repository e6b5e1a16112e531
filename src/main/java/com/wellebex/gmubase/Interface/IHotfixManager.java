package com.wellebex.gmubase.Interface;

import android.content.Context;

/**
 * Hotfix 模块接口
 */
public interface IHotfixManager {
    /**
     * hotfix init
     * @param context
     */
    void initAndLoadPatch(Context context);

    /**
     * 分析热更新包
     */
    void queryAndPatch();

}
