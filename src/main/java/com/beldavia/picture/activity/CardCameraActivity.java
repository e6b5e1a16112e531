/*
 * A full-screen capture screen that takes one photo, crops it and writes it as a JPEG to the path
 * given in the dirAndFile extra. onCreate sizes a 4:3 preview surface to the screen height and
 * gives the leftover width to a column holding the take and cancel buttons. The surface callbacks
 * open the camera when the surface exists and release it when it goes. pictureCallback saves the
 * crop, sets result 1 or 0 and finishes. camera and previewing are shared by all these paths, and
 * previewing controls opening, refocusing and stopping the preview.
 */
package com.beldavia.picture.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldavia.picture.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CardCameraActivity extends Activity {
    /**
     * onCreate replaces this with the dirAndFile extra. The default stays only if that lookup
     * throws.
     */
    String savePath = "/img/temp.jpg";

    /**
     * 摄像头-屏幕尺寸, 摄像头的宽度为640*480, 所以最外层的SurfaceView的宽度应该遵循这个比例..
     */
    int screenWidth;
    /**
     * Filled from the display metrics in onCreate and used for every size computed there.
     */
    int screenHeight;

    /**
     * UI 主界面的拍照按钮和取消按钮
     */
    Button takeButton;
    Button cancelButton;
    View lineView;
    private String hintMessage = "请将照片对准取景框";
    /**
     * 照相机的前后方向
     */
    private int cameraFacing;

    /**
     * 相机的状态, 是否在预览, 预留变量, 是否处在两种UI切换的状态中...
     */
    boolean previewing = false;
    boolean busy = false;

    /**
     * 控制每次定焦(如果可以定焦)的时候的监听器
     * 5秒后继续自动定焦
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Each finished focus schedules another one 5 s later on a Handler tied to the calling
        // thread's looper. The loop ends once previewing is false, which capture sets. A failure
        // inside the retry is only printed.
        public void onAutoFocus(boolean success, Camera camera) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (previewing) {
                            CardCameraActivity.this.camera.autoFocus(autoFocusCallback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 5000);
        }
    };

    /**
     * 拍照时定焦定好后调用进行拍摄
     */
    Camera.AutoFocusCallback captureFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            try {
                // Shoots whether or not focusing succeeded, because success is ignored.
                CardCameraActivity.this.camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 调用相机进行拍摄时的监听器
     * 拍摄后, 程序结束Activity, 处理返回
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                File file = new File(savePath);
                // Creates any missing parent folders. saved becomes true only after the crop has
                // been written and the stream closed without an IOException.
                file.getParentFile().mkdirs();
                boolean saved = false;
                try {
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // w holds the bitmap's height and h holds its width.
                    int w = bitmap.getHeight();
                    int h = bitmap.getWidth();
                    // 按照照相机的参数进行剪切

                    Bitmap mb = Bitmap.createBitmap(bitmap, w / 6, (h - w) / 2, w, w * 2 / 3);
                    // Re-encodes at quality 100, apart from the jpeg-quality 80 the camera used
                    // for the data it delivered.
                    mb.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    fos.close();
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.stopPreview();
                setResult(saved ? 1 : 0);
                finish();
                busy = false;
                takeButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    Camera camera;
    /**
     * 根据下面的参数自己找到前置摄像头和后置摄像头
     */
    private int findFrontCamera() {
        // Returns the index of the first front-facing camera, or -1 when no camera faces front or
        // there are no cameras.
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    private int findBackCamera() {
        int cameraId = -1;
        //Search for the back facing camera
        //get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        //for every camera check
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * 打开相机, 开始预览并自动定焦
     */
    @SuppressLint("NewApi")
    final void openCamera() {
        // Does nothing while previewing is true. Otherwise it opens a camera, sets it up and
        // starts the preview. Every exception, including Camera.open failing, is printed and
        // swallowed, and camera keeps its earlier value.
        try {
            if (!previewing) {
                int cameraId = 0;
                // onCreate sets cameraFacing to CAMERA_FACING_BACK, which is 0, so the back camera
                // is searched for; -1 from a search then falls back to camera 0.
                if (cameraFacing == 0) {
                    cameraId = findBackCamera();
                } else if (cameraFacing == 1) {
                    cameraId = findFrontCamera();
                }
                cameraId = (cameraId == -1) ? 0 : cameraId;

                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(0);
            }
            if (!previewing && camera != null) {
                Camera.Parameters params = camera.getParameters();
                // Preview and picture are both fixed at 640x480, the 4:3 shape the surface is
                // given in onCreate.
                params.setPreviewSize(640, 480);
                params.setPictureFormat(ImageFormat.JPEG);
                params.set("jpeg-quality", 80);
                params.setPictureSize(640, 480);
                try {
                    camera.setParameters(params);
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();
                // Set before the first autoFocus so that autoFocusCallback keeps rescheduling.
                previewing = true;
                camera.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消拍摄时礼貌地Finish
     */
    public void cancel() {
        // Stops the preview, reports result 0 and finishes. If any step throws, for example
        // because camera is null, the exception is printed and the later steps do not run.
        try {
            camera.stopPreview();
            previewing = false;

            setResult(0);
            finish();

            busy = false;
            takeButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照时先定焦
     */
    public void capture() {
        try {
            // Clearing previewing first ends the 5 s refocus loop. Then one more autofocus leads
            // to takePicture through captureFocusCallback.
            if (camera != null) {
                previewing = false;
                camera.autoFocus(captureFocusCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // The activity is finished before the preview is stopped. Result 0 is set here only when a
        // preview was still running.
        super.finish();
        try {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
                setResult(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extras bundle throws here, and the outer catch then skips all of the setup
            // below.
            savePath = getIntent().getExtras().getString("dirAndFile");
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.camera_main);
            ((TextView) findViewById(R.id.cameraMsg)).setText(hintMessage);

            //获取屏幕大小
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            this.screenWidth = dm.widthPixels;
            this.screenHeight = dm.heightPixels;

            //根据屏幕高度定最外层的SurfaceView的大小, 和照相机一致 4:3的比例
            SurfaceView tool = (SurfaceView) this.findViewById(R.id.sView);
            RelativeLayout.LayoutParams toolParam = (RelativeLayout.LayoutParams) tool
                    .getLayoutParams();
            // The surface is 4/3 of the screen height wide. On a 2340x1080 landscape screen the
            // surface is 1440x1080 and the side column is 2340-1440 = 900 wide. Each button is
            // 1080/2-5 = 535 tall, so two buttons and the 10-pixel line fill 535+10+535 = 1080.
            // The column width is positive only when the screen is wider than 4:3.
            toolParam.width = screenHeight * 4 / 3;
            toolParam.height = screenHeight;
            tool.setLayoutParams(toolParam);

            takeButton = (Button) this.findViewById(R.id.take);
            takeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks further taps while the picture is being taken.
                    takeButton.setClickable(false);
                    if (camera != null) {
                        try {
                            boolean zoomSupported = camera.getParameters().isZoomSupported();
                            boolean smoothZoomSupported = camera.getParameters().isSmoothZoomSupported();
                            // Focuses before shooting only when the camera reports both zoom and
                            // smooth zoom support. Otherwise the picture is taken at the current
                            // focus.
                            if (zoomSupported && smoothZoomSupported) {
                                camera.autoFocus(new Camera.AutoFocusCallback() {

                                    @Override
                                    public void onAutoFocus(boolean success, Camera camera) {
                                        camera.takePicture(null, null,
                                                pictureCallback);
                                    }
                                });
                            } else {
                                camera.takePicture(null, null,
                                        pictureCallback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                }
            });
            RelativeLayout.LayoutParams tParam = (RelativeLayout.LayoutParams) takeButton
                    .getLayoutParams();
            tParam.width = screenWidth - screenHeight * 4 / 3;
            tParam.height = screenHeight / 2 - 5;
            takeButton.setLayoutParams(tParam);

            lineView = findViewById(R.id.line10);
            RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) lineView
                    .getLayoutParams();
            lParam.width = screenWidth - screenHeight * 4 / 3;
            lParam.height = 10;
            lineView.setLayoutParams(lParam);

            cancelButton = (Button) this.findViewById(R.id.cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel returns 321, a code distinct from the 0 and 1 that pictureCallback
                    // sets.
                    CardCameraActivity.this.setResult(321);
                    finish();
                }
            });
            RelativeLayout.LayoutParams cParam = (RelativeLayout.LayoutParams) cancelButton
                    .getLayoutParams();
            cParam.width = screenWidth - screenHeight * 4 / 3;
            cParam.height = screenHeight / 2 - 5;
            cancelButton.setLayoutParams(cParam);

            TextView textView = (TextView) this.findViewById(R.id.cameraMsg);
            RelativeLayout.LayoutParams shelf = (RelativeLayout.LayoutParams) textView
                    .getLayoutParams();
            shelf.width = screenHeight * 4 / 3;
            // The hint text spans the surface width and one sixth of the screen height, for
            // example 1440x180 on a screen 1080 pixels high.
            shelf.height = screenHeight / 6;
            textView.setLayoutParams(shelf);

            surfaceView = (SurfaceView) this.findViewById(R.id.sView);
            RelativeLayout.LayoutParams surfaceParam = (RelativeLayout.LayoutParams) surfaceView
                    .getLayoutParams();
            surfaceParam.width = screenHeight * 4 / 3;
            surfaceParam.height = screenHeight;
            surfaceView.setLayoutParams(surfaceParam);


            surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder = surfaceView.getHolder();
            // The camera lives only as long as the surface. Creation opens it onto this holder.
            // Destruction stops the preview, releases the camera and clears camera and previewing
            // so a new surface can open it again.
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        openCamera();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    try {
                        if (camera != null) {
                            if (previewing)
                                camera.stopPreview();
                            camera.release();
                            camera = null;
                            previewing = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the take button each time the activity comes back to the foreground.
        busy = false;
        takeButton.setEnabled(true);
    }

}
