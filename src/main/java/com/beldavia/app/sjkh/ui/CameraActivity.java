package com.beldavia.app.sjkh.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.beldavia.app.sjkh.util.ImageCompressor;

import java.io.File;

/**
 * Landscape camera for the account-opening photos: a preview with the card frame over it and a
 * shutter button. The JPEG goes to the "fileFullName" extra; the result is RESULT_OK once it is
 * written ("pictureNo", the photo type, is passed back unchanged).
 */
public class CameraActivity extends Activity {
	private Camera camera;
	private CameraPreview preview;
	private String fileFullName;
	/**
	 * Set on the first shutter press and never reset, since the activity finishes after the
	 * picture. It blocks a second takePicture while one is running.
	 */
	private boolean taking = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		fileFullName = getIntent().getStringExtra("fileFullName");

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Landscape is forced, so the longer side is taken as width whatever orientation the
		// metrics still report.
		int width = Math.max(dm.widthPixels, dm.heightPixels);
		int height = Math.min(dm.widthPixels, dm.heightPixels);

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		preview = new CameraPreview(this, null);
		root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(new ScanFrameView(this, width, height), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Button shutter = new Button(this);
		shutter.setText("拍照");
		shutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
			}
		});
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lp.rightMargin = 20;
		root.addView(shutter, lp);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Opened in onResume and released in onPause, so the camera is free while this
			// activity is in the background. Any open error counts as no camera.
			camera = Camera.open();
		} catch (Exception e) {
			camera = null;
		}
		if (camera == null) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		preview.setCamera(camera);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The preview is detached before release so it never uses a released camera.
			preview.setCamera(null);
			camera.release();
			camera = null;
		}
	}

	private void takePicture() {
		if (camera == null || taking) {
			return;
		}
		taking = true;
		camera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera cam) {
				ImageCompressor.writeBytesToFile(data, new File(fileFullName));
				// The incoming intent is reused as the result, which is why its other extras go
				// back with it.
				getIntent().putExtra("fileFullName", fileFullName);
				setResult(RESULT_OK, getIntent());
				finish();
			}
		});
	}
}
