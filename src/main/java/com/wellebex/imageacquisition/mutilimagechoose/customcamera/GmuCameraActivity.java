package com.wellebex.imageacquisition.mutilimagechoose.customcamera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellebex.gmubase.manager.ImageAdapterManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.imageacquisition.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 自定义相机: 预览上居中叠加背景图(宽为屏宽的 swRation 倍, 宽高比 aspectRatio), 拍照后把 JPEG 写到 outpath.
 */
public class GmuCameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
    private Camera camera;
    private int cameraId = 0;
    private SurfaceHolder holder;
    private String outPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hlig_gmu_camera);
        Bundle extras = getIntent().getExtras();
        outPath = extras.getString(GmuCameraConstants.KEY_OUTPATH);
        ImageView bg = (ImageView) findViewById(R.id.hlig_camera_bg);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * extras.getDouble(GmuCameraConstants.KEY_CAMERASWRATIO, 0.8));
        int height = (int) (width / extras.getDouble(GmuCameraConstants.KEY_CAMERAASPECTRATIO, 1.0));
        bg.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(this,
                GmuUtils.getCommonFilePath(extras.getString(GmuCameraConstants.KEY_BG_PATH)), bg);
        ((SurfaceView) findViewById(R.id.hlig_camera_preview)).getHolder().addCallback(this);

        findViewById(R.id.hlig_camera_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    camera.takePicture(null, null, GmuCameraActivity.this);
                }
            }
        });
        findViewById(R.id.hlig_camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.hlig_camera_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder != null && Camera.getNumberOfCameras() > 1) {
                    releaseCamera();
                    cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
                    surfaceCreated(holder);
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        try {
            FileOutputStream out = new FileOutputStream(outPath);
            out.write(data);
            out.close();
            setResult(RESULT_OK);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
