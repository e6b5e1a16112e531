/*
 * Int codes sent to VideoCallback: the 1x values go in the queue report's "type", the 2x values go
 * to callVideo, and the 3x values are the type argument of video.
 */
package com.beldavia.video.common;

public class VideoType {

    /**
	 * 排队回调类型
	 */
    public static int QUEUE_INSERT = 11;
    public static int QUEUE_QUARY = 12;
    public static int QUEUE_LEAVE = 13;
    public static int QUEUE_NO = 14;

    /**
	 * 呼叫回调类型
	 */
    public static int CALL_EMP_AGREE = 22;
    public static int CALL_EMP_CANCLE = 21;
	public static int CALL_EMP_TIMEOUT = 23;
	public static int CALL_EMP_EXCEPTION = 24;
    
    /**
	 * 视频服务器回调类型
	 */
    public static int VIDEO_SESSION_START = 31;
    public static int VIDEO_SESSION_END = 32;
    public static int VIDEO_ENTER_ROOM = 33;
    
    
}
