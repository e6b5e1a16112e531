package com.beldavia.video.sjkh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 视频见证界面: 全屏容器, 由 VideoManager 放入本地/客户经理视频视图并连接 AnyChat 房间.
 * Extras (from SjkhMainActivity): userId, empId, videoServer, videoPort, roomId, pwd, callback.
 */
public class VideoActivity extends Activity
{
	/** VideoManager 放置视频视图的父容器 */
	public RelativeLayout relativeLayout;
	private VideoManager videoManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the screen on for the whole video session.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		relativeLayout = new RelativeLayout(this);
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		relativeLayout.setBackgroundColor(Color.BLACK);
		setContentView(relativeLayout);

		Intent intent = getIntent();
		// Missing int extras default to 0. The string extras and the callback may be null.
		final int userId = intent.getIntExtra("userId", 0);
		final int empId = intent.getIntExtra("empId", 0);
		final String videoServer = intent.getStringExtra("videoServer");
		final int videoPort = intent.getIntExtra("videoPort", 0);
		final int roomId = intent.getIntExtra("roomId", 0);
		final String pwd = intent.getStringExtra("pwd");
		final VideoCallbackOld callback = (VideoCallbackOld) intent.getSerializableExtra("callback");

		// 视图布局完成后才能取得显示区域尺寸
		relativeLayout.post(new Runnable()
		{
			public void run()
			{
				// The activity may already be finishing when the posted task runs; no VideoManager
				// is built then.
				if (isFinishing())
				{
					return;
				}
				videoManager = new VideoManager(VideoActivity.this, VideoActivity.this, callback);
				videoManager.start(userId, empId, videoServer, videoPort, roomId, pwd);
			}
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// videoManager stays null until the posted task has run, so lifecycle calls before that
		// are skipped.
		if (videoManager != null)
		{
			videoManager.onPause();
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		if (videoManager != null)
		{
			videoManager.onRestart();
		}
	}

	/** 返回键结束视频: 未完成见证 (回调 2) 并退出房间 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Until VideoManager exists, back falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && videoManager != null)
		{
			videoManager.onDestroy();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
