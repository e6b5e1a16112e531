package com.wellebex.scanninggmu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理: 打开/关闭后置相机, 预览, 对焦, 取一帧给解码线程. 识别区域为 init(...) 传入的屏幕矩形.
 */
public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private final Rect framingRect;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    private Point previewResolution;
    private Rect framingRectInPreview;

    private CameraManager(Context context, Rect framingRect) {
        this.context = context.getApplicationContext();
        this.framingRect = framingRect;
    }

    /** 以屏幕坐标的识别框初始化 */
    public static void init(Context context, int left, int top, int width, int height) {
        cameraManager = new CameraManager(context, new Rect(left, top, left + width, top + height));
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** 打开相机并把预览绑定到 holder */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            screenResolution = new Point();
            wm.getDefaultDisplay().getSize(screenResolution);
            Camera.Size size = parameters.getPreviewSize();
            previewResolution = new Point(size.width, size.height);
        }
    }

    /** 关闭相机 */
    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 开始预览 */
    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** 停止预览 */
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** 取下一帧预览, 以 message 发给 handler: obj 为数据, arg1/arg2 为宽高 */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    if (handler != null && previewResolution != null) {
                        handler.obtainMessage(message, previewResolution.x, previewResolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** 自动对焦, 完成后以 message 通知 handler */
    public void requestAutoFocus(final Handler handler, final int message) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(message, 1500L);
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    /** 识别框换算到预览帧坐标(预览为横向, 屏幕为竖向) */
    private Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(framingRect);
            rect.left = rect.left * previewResolution.y / screenResolution.x;
            rect.right = rect.right * previewResolution.y / screenResolution.x;
            rect.top = rect.top * previewResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * previewResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /** 预览帧(已转为竖向)中识别框内的亮度数据 */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        int left = Math.max(0, Math.min(rect.left, width - 1));
        int top = Math.max(0, Math.min(rect.top, height - 1));
        int w = Math.max(1, Math.min(rect.width(), width - left));
        int h = Math.max(1, Math.min(rect.height(), height - top));
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }
}
