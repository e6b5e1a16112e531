package com.wellebex.business.inter;

/**
 * 分享的接口
 */

public interface OnShareDataFill {

    /**
     * 填充标题
     *
     * @param title
     */
    void onFillTitle(CharSequence title);

    /**
     * 填充描述
     *
     * @param desc
     */
    void onFillDescription(CharSequence desc);

    /**
     * 填充链接地址
     *
     * @param url
     */
    void onFillUrl(CharSequence url);

}
