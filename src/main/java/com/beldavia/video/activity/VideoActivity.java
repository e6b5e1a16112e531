/*
 * Full-screen call screen that VideoManager starts once a call begins. onCreate reads the agent,
 * room and user ids, the display text and the VideoCallback from the intent, registers itself for
 * SDK events, prepares the local camera and the remote surface, then enters the room. The
 * enter-room reply opens camera and audio for both sides through openScreen. A call-end event
 * (case 4) reports to the callback and finishes the activity, and onDestroy then stops media,
 * leaves the room, logs out and releases the SDK. The userExit flag links the back-key dialog to
 * the call-end handler.
 */
package com.beldavia.video.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatObjectEvent;
import com.bairuitech.anychat.AnyChatTextMsgEvent;
import com.bairuitech.anychat.AnyChatVideoCallEvent;
import com.beldavia.video.R;
import com.beldavia.video.common.VideoCallback;
import com.beldavia.video.common.VideoConfig;
import com.beldavia.video.common.VideoType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频主类
 */
public class VideoActivity extends Activity implements OnClickListener, AnyChatBaseEvent,
        AnyChatObjectEvent,AnyChatTextMsgEvent,AnyChatVideoCallEvent{

	/**
	 * Obtained in initAnyChat or onRestart; the media methods below rely on onCreate having run
	 * initAnyChat first.
	 */
	private AnyChatCoreSDK anyChat;

	//房间id
	private int roomId;
	//坐席id
	private int empId;
	/**
	 * This user's own id from the intent; closeVideo ends the call against it, and the call-end
	 * report includes it.
	 */
	private int userId;

	//用户名
	private String userName;

	//服务器代码
	private int serveNum;

	/**
	 * Set only when the intent extra is a VideoCallback; every use checks for null, and without it
	 * a call end shows a toast instead of a report.
	 */
	VideoCallback callback;

	private SurfaceView localScreen;
	private SurfaceView remoteScreen;
	private ImageButton switchButton;

	/**
	 * True only after the user confirms leaving in the back-key dialog; it then stops
	 * OnAnyChatVideoCallEvent from reporting VIDEO_SESSION_END.
	 */
	boolean userExit;
	private final String logTag = "VideoActivity";


	/**
	 * 初始化Anychat对象属性
	 */
	private void initAnyChat(){

		if(callback != null){
			callback.log("初始化视频和参数");
		}

		if(anyChat == null){
			anyChat = AnyChatCoreSDK.getInstance(this);
		}
		// Registers this activity for base, video-call and object events; onRestart repeats these
		// three calls when the activity comes back.
		anyChat.SetBaseEvent(this);
		anyChat.SetVideoCallEvent(this);
		anyChat.SetObjectEvent(this);
		anyChat.mSensorHelper.InitSensor(getApplicationContext());
		AnyChatCoreSDK.mCameraHelper.SetContext(getApplicationContext());

		// Applies the fixed SDK options before initCamera, initRemote and EnterRoom run in
		// onCreate.
		VideoConfig.setVideoConfig();

	}

	/**
	 *  关闭摄像头和双方扬声器和麦克风
	 */
	private void closeVideo(){
		if(callback != null){
			callback.log("关闭视频");
		}

		//结束通话
		anyChat.VideoCallControl(4, userId, 0, 0, 0, "");
		// Turns camera and speak off first for -1, then for the agent empId; openScreen makes the
		// same four calls with 1 to turn them on.
		anyChat.UserCameraControl(-1, 0);
		anyChat.UserSpeakControl(-1, 0);
		anyChat.UserCameraControl(empId, 0);
		anyChat.UserSpeakControl(empId, 0);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void OnAnyChatConnectMessage(boolean success) {

	}

	@Override
	public void OnAnyChatEnterRoomMessage(int enteredRoomId, int errorCode) {
		
		// Runs on every enter-room reply whatever errorCode holds, and reports the roomId from the
		// intent rather than enteredRoomId before opening media.
		Map<String,Object> resultRtn = new HashMap<>();
		resultRtn.put("roomId", roomId);
		if(callback != null){
			callback.video(VideoType.VIDEO_ENTER_ROOM,resultRtn);
		}

		//---进入房间成功，开始视频---
		openScreen();
		
		if(callback != null){
			callback.log("进入房间成功，打开视频流");
		}
	}

	@Override
	public void OnAnyChatLinkCloseMessage(int errorCode) {

	}

	@Override
	public void OnAnyChatLoginMessage(int userId, int errorCode) {

	}

	@Override
	public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
								  int dwEventType, int dwParam1, int dwParam2, int dwParam3, int dwParam4,
								  String strParam) {

	}

	@Override
	public void OnAnyChatOnlineUserMessage(int userCount, int onlineRoomId) {

	}

	@Override
	public void OnAnyChatTextMessage(int fromUserid, int toUserid,
									 boolean secret, String text) {
		if(this.callback != null){

			// Only these two exact strings are logged; any other text is ignored.
			if("RemoteVideoOpening".equals(text)){
				this.callback.log("坐席打开摄像头");
			}else if("RemoteVideoCloseing".equals(text)){
				this.callback.log("坐席关闭摄像头");
			}
		}

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int userId, boolean enter) {}

	/**
	 * 回调监听：通话事件消息
	 * */
	@Override
	public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode,
										int dwFlags, int dwParam, String userStr) {

		// Only event 4 is handled; any other event type does nothing.
		switch (dwEventType){
			//通话结束
			case 4:

				// The callback hears about the end only when the ending party is the agent, but
				// finish() below runs for a call-end from any user.
				if(dwUserId == empId) {
					if(this.callback == null){
						Toast.makeText(this,"视频结束",Toast.LENGTH_LONG).show();
					}else{
						Map<String, Object> resultMap = new HashMap<>();
						resultMap.put("empId", empId);
						resultMap.put("userId", userId);
						// A nonzero error forces status 2: dwErrorCode 5 with dwParam 0 reports
						// status 2, while error 0 passes dwParam through unchanged.
						if(dwErrorCode != 0){
							dwParam = 2;
						}

						resultMap.put("status", dwParam);

						this.callback.log("视频会话结束：" + resultMap.toString());

						if(!userExit){
							callback.video(VideoType.VIDEO_SESSION_END,resultMap);
						}else{
							callback.log("主动退出视频");
						}
					}
				}
				finish();
				break;

		}
	}

	public void initCamera(){
		if(callback != null){
			callback.log("初始化本地摄像头和视频流");
		}
		anyChat.mSensorHelper.InitSensor(this);
		AnyChatCoreSDK.mCameraHelper.SetContext(this);
		localScreen.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Registers the camera helper on the local surface so that it receives this surface's
		// lifecycle callbacks.
		localScreen.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
		//Java 采集驱动
		if(AnyChatCoreSDK.GetSDKOptionInt(95) == 3)
		{
			//切换到前置摄像头
			if(AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1)
			{

				// Index 1 is chosen only when more than one camera exists; with a single camera
				// the default stays.
				AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
			}
		}else{
			String[] videoCaptures = anyChat.EnumVideoCapture();
			if(null != videoCaptures && videoCaptures.length > 1){
				for(int i = 0; i < videoCaptures.length; i++){
					String temp = videoCaptures[i];
					// Takes the first capture whose name contains "Front", and only when at least
					// two captures are listed; otherwise the SDK's current choice stays.
					if(temp.indexOf("Front") >= 0){
						anyChat.SelectVideoCapture(temp);
						break;
					}
				}
			}
		}
	}

	/**
	 * Slot returned by bindVideo; it is reassigned whenever initRemote or onRestart binds the
	 * remote surface again.
	 */
	int remoteVideoIndex = 0;

	public void initRemote(){
		if(callback != null){
			callback.log("初始化远程视频流");
		}
		//Java 显示驱动
		if(AnyChatCoreSDK.GetSDKOptionInt(83) == 5){
			// Binds the remote surface to the agent empId so the agent's stream is drawn there; in
			// other display modes nothing is bound here.
			remoteVideoIndex = anyChat.mVideoHelper.bindVideo(remoteScreen.getHolder());
			anyChat.mVideoHelper.SetVideoUser(remoteVideoIndex, empId);
		}

	}

	@Override
	public void onClick(View v) {
		// Tapping the local surface shows or hides the switch-camera button; the button itself
		// calls switchVideo.
		if(v.getId() == R.id.bScreen){
			int visible = switchButton.getVisibility();
			switchButton.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
		}else if(v.getId() == R.id.switchVideo){
			switchVideo();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.video);
		//---获取控件对象---
		userExit = false;

		localScreen = (SurfaceView)findViewById(R.id.bScreen);
		remoteScreen = (SurfaceView)findViewById(R.id.lScreen);
		// Places the remote surface above the window's other surfaces, so it stays visible where
		// it overlaps the local one.
		remoteScreen.setZOrderOnTop(true);
		switchButton = (ImageButton)findViewById(R.id.switchVideo);

		TextView userNameVedio = (TextView)findViewById(R.id.user_name);
		TextView empName = (TextView)findViewById(R.id.emp_name);
		TextView empNo = (TextView)findViewById(R.id.emp_no);
		TextView certNo = (TextView)findViewById(R.id.cert_no);
		TextView endTip = (TextView)findViewById(R.id.end_tip);

		//---设置按钮的监听函数---
		localScreen.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		// Hidden at start; it appears only after a tap on the local surface.
		switchButton.setVisibility(View.GONE);

		// Missing int extras default to 0 and missing strings to null, which the labels below
		// print as "null".
		empId = this.getIntent().getIntExtra("empId",0);
		userId = this.getIntent().getIntExtra("userId",0);
		roomId = this.getIntent().getIntExtra("roomId",0);
		userName = this.getIntent().getStringExtra("userName");
		String empNameInfo = this.getIntent().getStringExtra("empName");
		String empNoInfo = this.getIntent().getStringExtra("empNo");
		String orgName = this.getIntent().getStringExtra("orgName");
		String certNoInfo = this.getIntent().getStringExtra("certNo");
		//房间密码
		String roomPassword = this.getIntent().getStringExtra("roomPassword");
		serveNum = this.getIntent().getIntExtra("serveNum",0);

		// The callback arrives as a Serializable extra; anything that is not a VideoCallback
		// leaves callback null.
		Serializable callbackTmp = this.getIntent().getSerializableExtra("callback");
		if(callbackTmp instanceof VideoCallback){
			callback = (VideoCallback) callbackTmp;
		}

		if(callback != null){
			callback.log("开始视频  客服："+empNameInfo +"   房间号："+  roomId + "  用户：" + userName );
		}

		userNameVedio.setText(orgName+"  欢迎您\n");
		empName.setText("客服："+empNameInfo);
		empNo.setText("工号："+empNoInfo);
		certNo.setText("执行编号："+ certNoInfo);
		endTip.setText("\n很高兴为您服务");

		// Order matters: initAnyChat obtains anyChat, which initCamera and initRemote use, and
		// EnterRoom comes last so the surfaces are set up before the enter-room reply calls
		// openScreen.
		initAnyChat();
		
		//---打开摄像头---
		initCamera();
		initRemote();

		//---进入房间---
		anyChat.EnterRoom(roomId, roomPassword);

	}

	@Override
	protected void onDestroy() {

		// Issues the same object-control call as VideoManager.enterBroker, using serveNum and
		// userName from the intent.
		AnyChatCoreSDK.ObjectControl(4, this.serveNum, 401, 0, 0, 0, 0, userName);
		
		//---关闭视频---
		closeVideo();

		//---退出房间---
		anyChat.LeaveRoom(roomId);

		anyChat.Logout();

		// Teardown runs as: close media, leave room, log out, release; the callback only logs
		// after that.
		anyChat.Release();

		if(callback != null){
			callback.log("释放资源");
		}
		super.onDestroy();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if(keyCode == KeyEvent.KEYCODE_BACK){

			AlertDialog.Builder builder = new AlertDialog.Builder(VideoActivity.this);
			builder.setTitle("提示");
			builder.setMessage("是否退出视频");
	        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

	            public void onClick(DialogInterface dialog, int which) {
	            	// Set before finish so that a later call-end event logs a user exit instead of
	            	// reporting VIDEO_SESSION_END.
	            	userExit = true;
					VideoActivity.this.finish();

	            }
	        });
	        builder.setNegativeButton("否", null);
	        builder.show();
	    } 
	    // Returns false for every key, the back key included.
	    return false; 
	}

	@Override
	protected void onRestart() {

		// anyChat is normally still set from onCreate; the handlers are registered again either
		// way.
		if(anyChat == null){
			anyChat = AnyChatCoreSDK.getInstance(this);
		}
		anyChat.SetBaseEvent(this);
		anyChat.SetVideoCallEvent(this);
		anyChat.SetObjectEvent(this);

		super.onRestart();


		//---rebind the remote video after returning from background---
		if(AnyChatCoreSDK.GetSDKOptionInt(83) == 5){
			remoteVideoIndex = anyChat.mVideoHelper.bindVideo(remoteScreen.getHolder());
			anyChat.mVideoHelper.SetVideoUser(remoteVideoIndex, empId);
			// openScreen is called here only in the Java display mode, after the rebind.
			openScreen();
		}

		if(callback != null){
			callback.log("视频重启");
		}

	}


	public void openScreen(){
		if(callback != null){
			callback.log("打开视频");
		}
		// Called from the enter-room reply and from onRestart.
		anyChat.UserCameraControl(-1, 1);
		anyChat.UserSpeakControl(-1, 1);
		anyChat.UserCameraControl(empId, 1);
		anyChat.UserSpeakControl(empId, 1);
	}
	
	/**
	 *  切换摄像头
	 */
	public void switchVideo(){
		if(callback != null){
			callback.log("切换摄像头");
		}
		if(AnyChatCoreSDK.GetSDKOptionInt(95) == 3)
		{
			// In the Java capture mode the camera helper does the switch itself.
			AnyChatCoreSDK.mCameraHelper.SwitchCamera();
		}else{
			String[] videoCaptures = anyChat.EnumVideoCapture();
			String curCapture = anyChat.GetCurVideoCapture();
			for(int i = 0; videoCaptures != null && i < videoCaptures.length; i++){
				// Picks the first listed capture that differs from the current one, stopping and
				// restarting the camera around the change; with Front and Back listed and Front
				// active it selects Back.
				if(!curCapture.equals(videoCaptures[i]))
				{
					anyChat.UserCameraControl(-1, 0);
					anyChat.SelectVideoCapture(videoCaptures[i]);
					anyChat.UserCameraControl(-1, 1);
					break;
				}
			}
		}
	}

}
