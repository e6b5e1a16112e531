package com.wellebex.business.inter;

/**
 * 返回按钮监听的接口
 */

public interface OnBackListener {

    /**
     * 返回按钮按下事件的处理
     *
     * @return 是否消耗掉此事件
     */
    boolean onBackPressed();
}
