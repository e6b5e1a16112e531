/*
 * Runs a one-to-one video session between the logged-in user and a manager on an AnyChat server,
 * and reports the review outcome through VideoCallbackOld. start stores the session parameters. On
 * the first call it also initialises the SDK and builds the video views, then connects. SDK events
 * then drive the rest of the flow: connect leads to login, login to entering the room, and the
 * online-user event to onRestart, which binds and enables the streams. CheckVideoStatus attaches
 * the surfaces once each stream reports a size. Text messages from the manager end the session.
 * quitCount, isPaused and the two ready flags are shared across these handlers.
 */
package com.beldavia.video.sjkh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatStateChgEvent;
import com.bairuitech.anychat.AnyChatTextMsgEvent;
import com.bairuitech.anychat.AnyChatTransDataEvent;
import com.beldavia.video.R;
import com.beldavia.video.common.VideoConfig;

import java.io.UnsupportedEncodingException;

/**
 * 视频客户端-管理器
 */
public class VideoManager implements View.OnClickListener, AnyChatBaseEvent, AnyChatStateChgEvent, AnyChatTextMsgEvent, AnyChatTransDataEvent
{
	/** AnyChat核心对象 */
	public AnyChatCoreSDK anychat = null;

	/** 上下文 */
	public Context context;
	/** 父容器 */
	public View view;
	/** 视频客户端活动 */
	public VideoActivity activity;
	/** 视频客户端回调 */
	private VideoCallbackOld videoCallback;

	/** 登录用户ID */
	private int loginUserId;
	/** 客户经理ID */
	private int managerId;
	/** 服务器地址 */
	private String serverAddress;
	/** 服务器端口 */
	private int serverPort;
	/** 视频房间ID */
	private int roomId;
	/** 视频房间密码 */
	private String roomPassword;
	/** 是否需要暂停标识 */
	boolean isPaused = false;
	/** 是否加载本地视频标识 */
	private boolean localVideoReady = false;
	/** 是否加载远程视频标识 */
	private boolean remoteVideoReady = false;
	/** 退出计数 */
	public int quitCount = 0;

	/** 本人视频视图 */
	private SurfaceView localVideoView;
	/** 客户经理视频视图 */
	private SurfaceView remoteVideoView;
	/** 切换摄像头按钮 */
	private ImageView switchCameraButton;
	/** 显示正在连接 */
	private Button connectingButton;
	/** 客户经理视频背景 */
	private ImageView otherViewBg;
	/** 显示屏宽度 */
	public int _width;
	/** 显示屏高度 */
	public int _height;

	/**
	 * 构造函数
	 * 
	 * @param context - 上下文
	 * @param view - 父容器
	 */
	public VideoManager(Context context, View view)
	{
		this.context = context;
		this.view = view;
	}
	/**
	 * 构造函数 - 用于Activity类
	 * 
	 * @param context - 上下文
	 * @param activity - 视频客户端活动
	 * @param videoCallback - 视频客户端回调
	 */
	public VideoManager(Context context, VideoActivity activity, VideoCallbackOld videoCallback)
	{
		// The size is measured once here and stored in _width and _height, which createVideoViews
		// uses for every window position. initSdk and createVideoViews read activity, so they need
		// this constructor rather than the two-argument one.
		this(context, activity.relativeLayout);
		this.activity = activity;
		this.videoCallback = videoCallback;
		getDisplaySize();
	}

	/**
	 * 初始化SDK
	 */
	private void initSdk()
	{
		// Handlers are registered before InitSDK so that all four event kinds reach this object
		// from the start.
		anychat = AnyChatCoreSDK.getInstance(context);
		anychat.SetBaseEvent(this);
		anychat.SetTextMessageEvent(this);
		anychat.SetTransDataEvent(this);
		anychat.SetStateChgEvent(this);
		anychat.InitSDK(Build.VERSION.SDK_INT, 0);
		VideoConfig.setVideoConfig();
		anychat.mSensorHelper.InitSensor(context);
		AnyChatCoreSDK.mCameraHelper.SetContext(activity);
	}

	/**
	 * 创建视频界面
	 */
	@SuppressLint("NewApi")
	private void createVideoViews()
	{
		Boolean isBig = true;
		int sdkVersion = Build.VERSION.SDK_INT; // SDK版本号
		// 1）计算本地窗口宽度与高度
		int lW; // 本地窗口宽度
		int lH; // 本地窗口高度
		float viedo_ratio = 3.0f / 4.0f;
		// Picks the largest 3:4 portrait window that fits inside a 10 px margin. For example,
		// 1080x1800 gives 1780/1060 = 1.68, which is above 1.33, so the window is width-bound.
		if (((1.0f * _height - 20) / (1.0f * _width - 20)) > (1 / viedo_ratio))
		{
			lW = (int) (1.0f * _width - 20);
			// lW/3 is truncated before the multiply. With lW = 1060 this gives 4*353 = 1412, so
			// the height is always a multiple of 4.
			lH = 4 * (lW / 3);
		}
		else
		{
			lH = _height - 20;
			// For example, 1080x1200 gives 1180/1060 = 1.11, so the window is height-bound: lH =
			// 1180 and lW = 3*295 = 885.
			lW = 3 * (lH / 4);
		}
		int lAWidth = lW;
		int lAHeight = lH;
		// 2）计算客户经理窗口宽度与高度
		int rAWidth;
		int rAHeight;
		// The remote window is 1.2 times a third of the local width, kept at 4:3. With lAWidth =
		// 1060 this gives (int)(353*1.2) = 423 wide and 317 high.
		rAWidth = (int) (lAWidth / 3 * 1.2);
		// 根据宽度，计算出来视频显示窗口高度，维持比例4：3
		rAHeight = rAWidth * 3 / 4;
		if (sdkVersion >= 15)
		{
			// 高版本（支持SoftKeyBoard）适配
			if (_height - 50 - lAHeight - rAHeight < 30)
			{
				isBig = false;
			}
			else
			{
				rAHeight = _height - 50 - lAHeight - 30;
				rAWidth = 4 * (rAHeight / 3);
			}
		}

		// 创建本地视频窗口
		localVideoView = new SurfaceView(context);
		ViewGroup.LayoutParams localViewCfg = new ViewGroup.LayoutParams(lAWidth, lAHeight);
		localVideoView.setLayoutParams(localViewCfg);
		localVideoView.setX(10);
		localVideoView.setY(10);

		// 创建远程视频窗口
		remoteVideoView = new SurfaceView(context);
		ViewGroup.LayoutParams remoteViewCfg = new ViewGroup.LayoutParams(rAWidth, rAHeight);
		remoteVideoView.setLayoutParams(remoteViewCfg);
		// Big mode puts the remote window directly under the local one at the right edge. Small
		// mode puts it near the bottom: with the example, x = 637 and y = 1800-317-50+30-10 =
		// 1453.
		if (isBig)
		{
			remoteVideoView.setX(_width - 10 - rAWidth);
			remoteVideoView.setY(lAHeight + 10 + 10);
		}
		else
		{
			remoteVideoView.setX(_width - 10 - rAWidth - 10);
			if (sdkVersion < 15)
				remoteVideoView.setY(_height - rAHeight - 10);
			else
				remoteVideoView.setY(_height - rAHeight - 50 + 30 - 10);
		}

		// 创建切换摄像头按钮
		switchCameraButton = new ImageView(context);
		switchCameraButton.setX(lAWidth - 20 - 178);
		switchCameraButton.setY(20);
		switchCameraButton.setImageResource(R.drawable.switchvideo);
		switchCameraButton.setOnClickListener(this);

		// 初始化视频对象
		remoteVideoView.getHolder().setKeepScreenOn(true);
		localVideoView.setOnClickListener(this);
		localVideoView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// 初始化切换摄像头按钮（选项95为3时由回调采集）
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3)
		{ // 回调采集
			// Frames come from the camera helper through the local surface's callbacks. The switch
			// button is shown only when there is more than one camera.
			localVideoView.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
			if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1)
			{
				switchCameraButton.setVisibility(View.VISIBLE);
			}
		}
		else
		{ // Sdk内部采集
			String[] configList = anychat.EnumVideoCapture();
			if (configList != null && configList.length > 1)
			{
				switchCameraButton.setVisibility(View.VISIBLE);
				// 取前置摄像头，默认打开
				for (int i = 0; i < configList.length; i++)
				{
					String temp = configList[i];
					if (temp.indexOf("Front") >= 0)
					{
						anychat.SelectVideoCapture(temp);
						break;
					}
				}
			}
		}

		// 初始化对方视频（选项83为5时绑定视频显示）
		if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5)
		{
			// The remote holder is bound to managerId here, and onRestart binds it again.
			int index = anychat.mVideoHelper.bindVideo(remoteVideoView.getHolder());
			anychat.mVideoHelper.SetVideoUser(index, managerId);
		}

		// 显示正在连接
		connectingButton = new Button(context);
		connectingButton.setWidth(lW);
		connectingButton.setHeight(_height / 10);
		connectingButton.setText("正在连接 . . .");
		connectingButton.setX(10);
		connectingButton.setY(_height - 5);
		connectingButton.setClickable(false);
		connectingButton.setTextColor(Color.WHITE);
		
		// 添加视图
		activity.relativeLayout.addView(localVideoView);
		activity.relativeLayout.addView(remoteVideoView);
		activity.relativeLayout.addView(switchCameraButton);

		// 创建视频背景
		otherViewBg = new ImageView(context);
		ViewGroup.LayoutParams bgViewCfg = new ViewGroup.LayoutParams(rAWidth + 4, rAHeight);
		otherViewBg.setVisibility(View.INVISIBLE);
		otherViewBg.setLayoutParams(bgViewCfg);
		// The background is 4 px wider than the remote view and shifted 2 px left, so it frames it
		// on both sides. It starts hidden, and only the manager's text messages toggle it.
		otherViewBg.setX(remoteVideoView.getX() - 2);
		otherViewBg.setY(remoteVideoView.getY());
		otherViewBg.setScaleType(ImageView.ScaleType.FIT_XY);
		otherViewBg.setImageResource(R.drawable.otherview_bg);
		activity.relativeLayout.addView(otherViewBg);
	}

	/**
	 * 获取界面显示数据
	 */
	public void getDisplaySize()
	{
		Rect frame = new Rect();
		activity.relativeLayout.getWindowVisibleDisplayFrame(frame);
		// The window's top offset is subtracted from the visible frame height before it is used as
		// the drawing height.
		_height = frame.height() - frame.top;
		_width = frame.width();
	}

	/**
	 * 启动视频
	 * 
	 * @param loginUserId - 登录用户ID
	 * @param managerId - 客户经理ID
	 * @param hostAddress - 服务器地址
	 * @param hostPort - 服务器端口
	 * @param roomId - 视频房间ID
	 * @param roomPassword - 视频房间密码
	 */
	@SuppressLint("HandlerLeak")
	public void start(int loginUserId, int managerId, String hostAddress, int hostPort, int roomId, String roomPassword)
	{
		this.loginUserId = loginUserId;
		this.managerId = managerId;
		this.serverAddress = hostAddress;
		this.serverPort = hostPort;
		this.roomId = roomId;
		this.roomPassword = roomPassword;

		// The per-session flags are reset so that a repeated start rebinds both surfaces and can
		// report a result again.
		quitCount = 0;
		isPaused = false;
		localVideoReady = false;
		remoteVideoReady = false;

		// The SDK and views are created only on the first start. Later starts reuse them and only
		// reconnect.
		if (anychat == null)
		{
			initSdk(); // 初始化SDK
			createVideoViews(); // 创建视频界面
		}

		connect(); // 连接服务器
		// Binds any stream that already reports a camera state and size. Streams that are not
		// ready yet stay unbound until CheckVideoStatus runs again.
		CheckVideoStatus();
	}
	/** 与服务器建立连接 */
	public void connect()
	{
		anychat.Connect(serverAddress, serverPort);
	}
	/**
	 * 销毁
	 */
	public void onDestroy()
	{
		// Reports 2 only if no other handler has claimed quitCount. Handlers that increment it
		// before calling here skip this report and send their own.
		if (quitCount == 0)
		{
			quitCount++;

			videoCallback.call(2);
		}
		shut();
	}
	/**
	 * 关闭
	 */
	public void shut()
	{
		if (anychat != null)
		{
			// Runs only once the SDK exists. It stops the streams, releases the sensor, leaves the
			// room, logs out and then closes the activity.
			onPause();
			anychat.mSensorHelper.DestroySensor();
			anychat.LeaveRoom(roomId);
			anychat.Logout();
			
			activity.finish();
		}
	}

	/**
	 * 暂停
	 */
	public void onPause()
	{
		if (anychat != null)
		{
			isPaused = true;
			// The manager's streams are turned off first, then the local user's, which is
			// addressed as -1 throughout this class.
			anychat.UserCameraControl(managerId, 0);
			anychat.UserSpeakControl(managerId, 0);
			anychat.UserCameraControl(-1, 0);
			anychat.UserSpeakControl(-1, 0);
		}
	}
	/**
	 * 恢复
	 */
	public void onResume()
	{
	}
	/**
	 * 重新开始
	 */
	public void onRestart()
	{
		if (anychat != null)
		{
			// Rebinding and re-enabling happen only in option-83 mode 5. In other modes isPaused
			// stays as it was.
			if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5)
			{
				int index = anychat.mVideoHelper.bindVideo(remoteVideoView.getHolder());
				anychat.mVideoHelper.SetVideoUser(index, managerId);

				// 重新启动会话，相当于重新刷新显示
				enableAllStreams();
				isPaused = false;
			}
		}
	}

	/**
	 * 启用所有视频
	 */
	private void enableAllStreams()
	{
		anychat.UserCameraControl(managerId, 1);
		anychat.UserSpeakControl(managerId, 1);

		anychat.UserCameraControl(-1, 1);
		anychat.UserSpeakControl(-1, 1);

		// Clearing both flags makes the next CheckVideoStatus attach the surfaces again.
		remoteVideoReady = false;
		localVideoReady = false;
	}

	/**
	 * 检查视频状态
	 */
	public void CheckVideoStatus()
	{
		// Nothing is bound while paused or before the SDK exists.
		if (isPaused)
			return;
		if (anychat == null)
			return;

		// 检查远程用户
		if (!remoteVideoReady)
		{
			// 当对方在摄像，并确定已经取得远程视频分辨率之后，开始分配视频显示资源
			if (anychat.GetCameraState(managerId) == 2 && anychat.GetUserVideoWidth(managerId) != 0)
			{
				SurfaceHolder holder = remoteVideoView.getHolder();
				// The RGB_565 format and fixed buffer size are set only when the surface was not
				// bound through mVideoHelper.
				if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5)
				{
					holder.setFormat(PixelFormat.RGB_565);
					holder.setFixedSize(anychat.GetUserVideoWidth(managerId), anychat.GetUserVideoHeight(managerId));
				}

				Surface surface = holder.getSurface();
				anychat.SetVideoPos(managerId, surface, 0, 0, 0, 0);

				// The flag keeps later calls from binding the same stream again until something
				// resets it.
				remoteVideoReady = true;
			}
		}

		// 检查本地视频
		if (!localVideoReady)
		{
			// 当确定已经取得本地视频分辨率之后，开始分配视频显示资源
			if (anychat.GetCameraState(-1) == 2 && anychat.GetUserVideoWidth(-1) != 0)
			{
				SurfaceHolder holder = localVideoView.getHolder();
				if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5)
				{
					holder.setFormat(PixelFormat.RGB_565);
					holder.setFixedSize(anychat.GetUserVideoWidth(-1), anychat.GetUserVideoHeight(-1));
				}

				Surface surface = holder.getSurface();
				anychat.SetVideoPos(-1, surface, 0, 0, 0, 0);

				localVideoReady = true;
			}
		}
	}

	@Override
	public void OnAnyChatActiveStateChgMessage(int dwUserid, int dwErrorCode)
	{
	}
	@Override
	public void OnAnyChatCameraStateChgMessage(int dwUserid, int state)
	{
	}
	@Override
	public void OnAnyChatChatModeChgMessage(int dwUserid, boolean bOpenChatMode)
	{
	}
	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess)
	{
		// On success, logs in with a name built from loginUserId, and OnAnyChatLoginMessage then
		// enters the room. On failure, onDestroy reports 2 and shuts down.
		if (bSuccess)
			anychat.Login("user" + loginUserId, "123456");
		else
			onDestroy();
	}
	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomid, int dwErrorCode)
	{
	}
	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode)
	{
		// Each stream is stopped only if it was bound, and its flag is cleared.
		if (remoteVideoReady) { // 释放资源
			anychat.UserCameraControl(managerId, 0);
			anychat.UserSpeakControl(managerId, 0);
			remoteVideoReady = false;
		}
		if (localVideoReady) {
			anychat.UserCameraControl(-1, 0);
			anychat.UserSpeakControl(-1, 0);
			localVideoReady = false;
		}
		if (quitCount == 0)
		{
			// quitCount is incremented first, so onDestroy skips its own report. The single
			// call(2) therefore comes from here.
			quitCount++;
			onDestroy();
			
			videoCallback.call(2);
		}
	}
	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode)
	{
		if (dwErrorCode == 0)
		{// 登录成功，进入房间
			// Enters the stored room and selects camera 1. A non-zero login error does nothing.
			anychat.EnterRoom(roomId, roomPassword);
			AnyChatCoreSDK.mCameraHelper.SelectCamera(1);
		}
	}
	@Override
	public void OnAnyChatMicStateChgMessage(int dwUserid, boolean bOpenMic)
	{
	}
	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomid)
	{
		// An online-user event, which arrives after entering the room, triggers the stream binding
		// in onRestart.
		onRestart();
	}
	@Override
	public void OnAnyChatP2PConnectStateMessage(int dwUserid, int iState)
	{
	}
	@Override
	public void OnAnyChatSDKFilterData(byte[] lpBuf, int nLen)
	{
	}
	@Override
	public void OnAnyChatTextMessage(int dwFromUserid, int dwToUserid, boolean bSecret, String message)
	{
		int n = 0;
		// The review results count only when they come from managerId. The video-open and
		// video-close notices are accepted from any sender.
		boolean fromManager = (dwFromUserid == managerId);
		if(fromManager && "verified".equals(message))
		{
			n = 1;//审核通过
			// The session is destroyed at most once, but the callback still gets the result even
			// if another handler has already quit.
			if(quitCount == 0)
			{
				quitCount++;
				onDestroy();
			}
			videoCallback.call(n);
		}else if(fromManager && "unverified".equals(message))
		{
			n = 3;//审核不通过
			if(quitCount == 0)
			{
				quitCount++;
				onDestroy();
			}
			videoCallback.call(n);
		}else if("RemoteVideoOpening".equals(message))
		{
			otherViewBg.setVisibility(View.INVISIBLE);
		}else if("RemoteVideoCloseing".equals(message))
		{//客户经理视频关闭，显示背景
			otherViewBg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 自定义传输数据接口的方法
	 * 
	 * @param dwUserid
	 * @param lpBuf
	 * @param dwLen
	 */
	@Override
	public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen)
	{
		try
		{
			// Decodes the received bytes as UTF-8 and relays them to the manager as a text
			// message, whoever sent them.
			String receivedStrInfo = new String(lpBuf, "utf-8"); // 接收到的数据
			//以文本消息转发给客户经理
			anychat.SendTextMessage(managerId, 1, receivedStrInfo);
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen, int wParam, int lParam, int dwTaskId)
	{
	}

	@Override
	public void OnAnyChatTransFile(int dwUserid, String FileName, String TempFilePath, int dwFileLength, int wParam, int lParam, int dwTaskId)
	{
	}
	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserid, boolean bEnter)
	{
		if(dwUserid == managerId)
		{
			// When the manager leaves, their streams are stopped and 2 is reported once. When the
			// manager enters, their video and audio are opened.
			if(!bEnter)
			{
				anychat.UserCameraControl(dwUserid, 0);
				anychat.UserSpeakControl(dwUserid, 0);
				remoteVideoReady = false;

				if (quitCount == 0)
				{
					quitCount++;
					onDestroy();
					
					videoCallback.call(2);
				}
				
			}else 
			{
				anychat.UserCameraControl(dwUserid, 1); // 打开视频
				anychat.UserSpeakControl(dwUserid, 1); // 打开音频
			}
		}
	}
	@Override
	public void onClick(View v)
	{
		if (v == switchCameraButton)
		{
			if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3)
			{
				// 切换摄像头
				AnyChatCoreSDK.mCameraHelper.SwitchCamera();
			}
			else
			{
				// Switches to the first listed device that differs from the current one, so with
				// two cameras each click alternates between them.
				String[] configList = anychat.EnumVideoCapture();
				String configName = anychat.GetCurVideoCapture();
				for (int i = 0; configList != null && i < configList.length; i++)
				{
					if (!configName.equals(configList[i]))
					{
						anychat.UserCameraControl(-1, 0);
						// Clearing the flag lets a later CheckVideoStatus bind the new camera's
						// surface.
						localVideoReady = false;
						anychat.SelectVideoCapture(configList[i]);
						anychat.UserCameraControl(-1, 1);
						break;
					}
				}
			}
		}
	}
}
