/*
 * Holds quality constants and a frame rate; setVideoConfig pushes a fixed set of integer SDK
 * options, including a 640 by 480 video size, and VideoActivity calls it from initAnyChat.
 */
package com.beldavia.video.common;

import com.bairuitech.anychat.AnyChatCoreSDK;

public class VideoConfig {

    public static final int VIDEO_QUALITY_GOOD = 3;
    public static final int VIDEO_QUALITY_NORMAL = 2;
    public static final int VIDEO_QUALITY_BEST = 4;

    public static int videoFps = 10;


    /**
     * 参数配置
     */
    public static void setVideoConfig(){


        AnyChatCoreSDK.SetSDKOptionInt(30,0);
        AnyChatCoreSDK.SetSDKOptionInt(31,3);
        AnyChatCoreSDK.SetSDKOptionInt(33,25);
        // Derived from videoFps, so the default 10 passes 40; videoFps must be changed before
        // setVideoConfig runs.
        AnyChatCoreSDK.SetSDKOptionInt(32,videoFps*4);
        //视频宽度
        AnyChatCoreSDK.SetSDKOptionInt(38,640);
        //视频高度
        AnyChatCoreSDK.SetSDKOptionInt(39,480);
        AnyChatCoreSDK.SetSDKOptionInt(34,2);
        AnyChatCoreSDK.SetSDKOptionInt(105,1);


    }

}
