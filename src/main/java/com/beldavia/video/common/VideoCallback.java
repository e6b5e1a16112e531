package com.beldavia.video.common;

import java.io.Serializable;
import java.util.Map;

/**
 * 视频回调方法
 */
public interface VideoCallback extends Serializable{

    /**
     * 登录结果
     * @param result 0-成功，-1-失败
     */
    void login(int result);

    /**
     *
     * @param queueRtn 排队信息
     */
    void queue(Map<String, Object> queueRtn);

    /**
     *
     * @param status 坐席操作信息
     */
    void callVideo(int status);

    /**
     *
     * @param type 视频操作类型
     * @param videoInfo 视频操作信息
     */
    void video(int type,Map<String, Object> videoInfo);

    /**
     * 打印日志
     * @param logMsg
     */
    void log(String logMsg);

    /**
     * 错误信息提示
     * @param errorInfo
     */
    void errorInfo(String errorInfo);
}
