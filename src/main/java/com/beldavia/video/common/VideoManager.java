/*
 * Singleton that drives the session up to the call screen. loginVideo initialises the SDK and
 * connects, OnAnyChatConnectMessage logs in, and OnAnyChatLoginMessage stores the user id and
 * enters the broker through enterBroker. queue, qryQueue and queueLeave set queueState, and
 * changeQueue turns that state and the SDK queue values into VideoCallback.queue reports; queue
 * event 501 also runs it. Agent call events are answered and reported through callVideo, and a
 * call start launches VideoActivity with ids, room password, agent details and the callback as
 * intent extras. The static callback and context are fixed by the first getInstance call.
 */
package com.beldavia.video.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatObjectEvent;
import com.bairuitech.anychat.AnyChatVideoCallEvent;
import com.beldavia.video.activity.VideoActivity;

import java.util.HashMap;
import java.util.Map;

public class VideoManager implements AnyChatBaseEvent,AnyChatObjectEvent,AnyChatVideoCallEvent {

    private AnyChatCoreSDK anyChat;
    private static VideoManager instance;
    /**
     * Set only on the first getInstance; the logging methods use it without a null check, so the
     * first caller must pass a non-null callback.
     */
    private static VideoCallback callback;
    private static Context context;

    //客服id
    private int empId;
    //用户id
    private int userId;
    //房间id
    private int roomId;

    //登录名
    private String userName = "user666666666666666666";
    //服务器代码
    private int serveNum = 0;
    //队列Id
    private int queueId = 0;
    //排队状态
    private int queueState = 0;
    //是否进入营业部
    private boolean brokerEntered = false;

    /**
     * Agent details that arrive with a call request as a semicolon-separated string; case 3 splits
     * them into name, organisation and cert number.
     */
    private String empInfo = "";
    private String empNo = "";

    //登录参数
    private boolean reconnecting = false;
    //密码
    private String password = "";
    //登录类型
    private int loginType = 0;
    //第三方登录参数
    private String loginExtra = "";

    //视频房间密码
    private String roomPassword = "123456";

    //优先级
    private int priority = 10;

    private void initSdk(){
        callback.log("初始化视频插件");
        if(anyChat == null){
            anyChat = AnyChatCoreSDK.getInstance(context);
        }
        // Registers the manager for base, object and video-call events, then initialises the SDK
        // with the device's API level.
        anyChat.SetBaseEvent(VideoManager.this);
        anyChat.SetObjectEvent(VideoManager.this);
        anyChat.SetVideoCallEvent(VideoManager.this);
        anyChat.InitSDK(Build.VERSION.SDK_INT, 0);
    }

    private void connectServer(String url,int port){
        //---连接服务器---
        int errorCode = anyChat.Connect(url, port);
        // errorCode is only logged here; the connection result arrives later in
        // OnAnyChatConnectMessage.
        callback.log("连接视频服务器:"+errorCode+"     URL:"+ url+":"+port);

    }




    /**
     * The arguments count only on the first call; later calls return the existing instance and
     * ignore ctx and respCallback.
     */
    public static VideoManager getInstance(Context ctx, VideoCallback respCallback){
        if(instance == null){
            instance = new VideoManager();
            context = ctx;
            callback = respCallback;
        }
        return instance;
    }


    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {
        callback.log("服务器连接结果："+bSuccess);

        // Logs in with userName as both account and display name only on success while not
        // reconnecting; a failure or a reconnect reports login -1 and resets queueState to 0.
        if (bSuccess && !reconnecting) {
            //登录服务器
            int errorCode = anyChat.LoginEx(userName,-1, userName, password, loginType, loginExtra, "");
            callback.log("服务器登录:"+errorCode+"   用户："+userName);
        } else {
            callback.login(-1);
            queueState = 0;
        }
    }

    @Override
    public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {

    }

    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {

    }

    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        //登录结果返回
        callback.log("登录结果："+dwErrorCode);
        // On success the user id is stored before enterBroker, which sets object values under that
        // id, and only then is login 0 reported.
        if (dwErrorCode == 0) {
            userId = dwUserId;
            enterBroker();
            callback.login(0);
        }else{
            callback.login(-1);
        }
    }

    @Override
    public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
                                  int dwEventType, int dwParam1, int dwParam2, int dwParam3, int dwParam4,
                                  String strParam) {
        //队列对象
        if (dwObjectType == 5) {
            // Queue event 501 refreshes the queue report through changeQueue; other queue events
            // are ignored.
            if (dwEventType == 501) {
                changeQueue();
            }
        } else if (dwObjectType == 4) {

        } else if (dwObjectType == 6) {
            switch (dwEventType) {
                case 602:
                    break;
                case 604:

                    // Other events of object type 6, 602 included, do nothing.
                    anyChat.VideoCallControl(1, dwObjectId, 0, 0, 0, "");

                    break;
            }
        }

    }

    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {

    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {

    }

    @Override
    public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam, String userStr) {

        switch (dwEventType) {
            //呼叫请求
            case 1:
                empId = dwUserId;
                // userStr replaces empInfo only when non-empty, so an empty string keeps the
                // details from an earlier request.
                if(!"".equals(userStr)){
                    this.empInfo = userStr;
                }

                callback.log("坐席同意呼叫");
                callback.callVideo(VideoType.CALL_EMP_AGREE);
                anyChat.VideoCallControl(2, dwUserId, 0, 0, 0, "");


                break;
            //呼叫回复
            case 2:


                if(dwErrorCode == 100101){
                    callback.callVideo(VideoType.CALL_EMP_CANCLE);
                }else if (dwErrorCode == 0){
                    callback.callVideo(VideoType.CALL_EMP_AGREE);
                }else if(dwErrorCode == 100105){
                    callback.callVideo(VideoType.CALL_EMP_TIMEOUT);
                }else{
                    callback.callVideo(VideoType.CALL_EMP_EXCEPTION);
                }




                break;
            //通话开始
            case 3:
                // Setting -2 first makes changeQueue ignore any later queue event once the call
                // starts.
                queueState = -2;
                AnyChatCoreSDK.ObjectControl(5, queueId, 502, 0, 0, 0, 0, "");
                empNo = AnyChatCoreSDK.ObjectGetStringValue(8, empId, 8);
                // The code treats dwParam as the room id here; it is stored and also passed as the
                // roomId extra.
                this.roomId = dwParam;
                this.empId = dwUserId;
                String empName = "";
                String orgName = "";
                String certNo = "";

                if(!"".equals(empInfo)){
                    // Limit 3 keeps extra semicolons in the last part: "A;B;C;D" gives name A, org
                    // B and certNo "C;D"; fewer than three parts leaves all three empty.
                    String[] empInfoList = empInfo.split(";",3);
                    if(empInfoList.length >= 3){
                        empName = empInfoList[0];
                        orgName = empInfoList[1];
                        certNo = empInfoList[2];

                    }
                }

                callback.log("坐席：empInfo="+empInfo);
                anyChat.SendTextMessage(empId, 1, userName);
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("empId", dwUserId);
                intent.putExtra("roomId", dwParam);
                intent.putExtra("roomPassword", roomPassword);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("serveNum", serveNum);
                intent.putExtra("userId", userId);
                // Works because VideoCallback extends Serializable; VideoActivity reads it back
                // with an instanceof check.
                intent.putExtra("callback", callback);
                intent.putExtra("empName", empName);
                intent.putExtra("empNo", empNo);
                intent.putExtra("orgName", orgName);
                intent.putExtra("certNo", certNo);
                // NEW_TASK is required because the stored context may be any Context, not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                Map<String,Object> resultRtn = new HashMap<>();
                resultRtn.put("empId", empId);
                resultRtn.put("userId", userId);
                resultRtn.put("serveNum", serveNum);
                resultRtn.put("userName", userName);
                callback.video(VideoType.VIDEO_SESSION_START,resultRtn);

                break;

        }

    }

    public void anychatRelease(){
        // Logs out and releases the SDK only if it was ever obtained.
        if(anyChat != null){
            callback.log("清理anychat缓存");
            anyChat.Logout();
            anyChat.Release();
        }
    }

    public void changeQueue(){
        Map<String,Object> queueRtn = new HashMap<>();
        // queueState picks the report: 0 gives QUEUE_NO, -1 gives QUEUE_LEAVE and then moves to -2
        // and logs out and releases the SDK, -2 reports nothing, and any other value (1 after
        // queue, 2 after qryQueue) reads the live queue values below.
        if(queueState == 0){
            queueRtn.put("type",VideoType.QUEUE_NO);
            callback.queue(queueRtn);
            return;
        }else if(queueState == -1){
            queueRtn.put("type",VideoType.QUEUE_LEAVE);
            callback.queue(queueRtn);

            queueState = -2;
            anyChat.Logout();
            anyChat.Release();
            return;
        }else if(queueState == -2){
            return;
        }

        String queueName = AnyChatCoreSDK.ObjectGetStringValue(5, queueId, 8);
        int mAllorder = AnyChatCoreSDK.ObjectGetIntValue(5, queueId, 504);
        int mMorder = AnyChatCoreSDK.ObjectGetIntValue(5, queueId, 502);
        queueRtn.put("queueId",queueId);
        queueRtn.put("name",queueName);
        queueRtn.put("number",mAllorder);
        // The position becomes one-based unless the 504 value is 0: a 504 value of 5 with a 502
        // value of 2 reports morder 3, and a 504 value of 0 reports 0.
        queueRtn.put("morder",mAllorder == 0 ? 0 : mMorder + 1);
        queueRtn.put("type",VideoType.QUEUE_QUARY);
        callback.log("查询队列："+queueRtn.toString());

        callback.queue(queueRtn);
    }

    public void enterBroker(){

        int nActionEnable = -1;
        callback.log("进入营业厅 priority："+priority);

        AnyChatCoreSDK.SetSDKOptionInt(200, 0);
        //设置优先级
        AnyChatCoreSDK.ObjectSetIntValue(8, userId, 9, priority);
        AnyChatCoreSDK.ObjectSetIntValue(8, userId, 10, nActionEnable);
        //进入营业厅
        AnyChatCoreSDK.ObjectControl(4, serveNum, 401, 0, 0, 0, 0, userName);

    }

    public void loginVideo( String brokerIp, int port, String userName,
                            String brokerId, String userPassword, int loginType,
                            String loginExtra, int priority, String vRoomPassword){

        this.password = userPassword;
        this.loginType = loginType;
        this.loginExtra = loginExtra;
        this.roomPassword = vRoomPassword;
        initSdk();
        AnyChatCoreSDK.SetSDKOptionString(300, userPassword);
        this.userName = userName;
        this.reconnecting = false;
        this.priority = priority;
        // brokerId must be a decimal integer string, or parseInt throws NumberFormatException
        // after the SDK is already initialised.
        serveNum = Integer.parseInt(brokerId);

        // With the broker already entered and a user id known, it enters again directly; otherwise
        // the connect, login and enterBroker chain runs.
        if(brokerEntered == true && userId != 0){
            enterBroker();
        }else{
            //连接服务器
            connectServer(brokerIp,port);

        }
    }

    public void qryQueue(){
        // State 2 only makes changeQueue fall through to reading the live values for the current
        // queueId.
        queueState = 2;
        changeQueue();
    }

    public void queue(int queueId){
        callback.log("进入队列："+queueId);
        this.queueId = queueId;
        // State 1 lets later 501 events report queue values through changeQueue.
        queueState = 1;
        //---开始排队---
        AnyChatCoreSDK.ObjectControl(5, queueId, 501, 0, 0, 0, 0, "");

    }

    public void queueLeave(){
        callback.log("离开队列："+queueId);
        //---离开队列---
        AnyChatCoreSDK.ObjectControl(5, queueId, 502, 0, 0, 0, 0, "");
        // Set after the leave request, so the changeQueue right after reports QUEUE_LEAVE and
        // shuts down the SDK.
        queueState = -1;
        changeQueue();
    }

}
