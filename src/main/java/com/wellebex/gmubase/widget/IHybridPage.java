package com.wellebex.gmubase.widget;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Map;

/**
 * 页面接口
 *
 */
public interface IHybridPage {

    /**
     * 设置页面id
     * @param id
     */
    void setPageId(String id);

    /**
     * 获取页面id
     * @return
     */
    String getPageId();

    /**
     * 是否是page
     * @return
     */
    boolean isPage();

    /**
     * 设置是否是page
     * @param isPage
     */
    void setIsPage(boolean isPage);

    /**
     * 输出参数
     * @return
     */
    Map<String, String> outputParams( );

    /**
     * 获取fragment所属的Activity
     */
    FragmentActivity getActivity();

    /**
     * 关闭当前页面前,执行一些销毁的工作
     *
     */
    void prepareToClose();

    /**
     * 关闭页面
     *
     */
    void close();

    /**
     * 刷新页面
     */
    void refreshPage();

    /**
     * 用于跨Page通信
     * @param msgName
     * @param msgData
     * @return
     */
    Object onMessage(String msgName, Object msgData);

    /**
     * 底部TabBar类型Page的回调
     * @param callback
     */
    void setTabBarCallback(FragmentGroup.ITabBarCallback callback);

    //------------------------以下部分用于默认实现的标题栏-----------------------------

    /**
     * 左1按钮点击事件
     */
    void onLeft1ButtonClicked(View view);

    /**
     * 左2按钮点击事件
     */
    void onLeft2ButtonClicked(View view);

    /**
     * 右1按钮点击事件
     */
    void onRight1ButtonClicked(View view);

    /**
     * 右2按钮点击事件
     */
    void onRight2ButtonClicked(View view);

    /**
     * 返回按钮点击事件
     */
    void onBackButtonClicked(View view);

    //--------------------------------------------------------------------------------

    /**
     * 设置是否预加载页面
     * @param preLoad
     */
    void setPreLoad(boolean preLoad);

    /**
     * 是否需要预加载页面
     * @return
     */
    boolean isPreLoad( );

    /**
     * 是否支持页面切换动画
     * @return
     */
    boolean isEnableAnimation( );

    /**
     * 设置页面缓存标志
     * @param b
     */
    void setCached(boolean b);

    /**
     * 是否缓存，即是否不关闭页面，前端隐藏
     * @return
     */
    boolean isCached();
}
