package com.wellebex.scanninggmu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 扫码页的消息循环: 预览帧交给解码线程, 成功后回调 activity.handleDecode, 失败则取下一帧.
 * 相册图片以 decode_withoutrec / decode_local_withcrop 消息交给同一个解码线程.
 */
public final class CaptureActivityHandler extends Handler {
    private enum State {PREVIEW, SUCCESS, DONE}

    private final ScanningGMUActivity activity;
    /** 解码线程 */
    final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(ScanningGMUActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
        decodeThread.start();
        state = State.SUCCESS;
        if (CameraManager.get() != null) {
            CameraManager.get().startPreview();
        }
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            if (state == State.PREVIEW && CameraManager.get() != null) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bitmap barcode = message.getData() == null ? null : (Bitmap) message.getData().getParcelable("barcode_bitmap");
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            if (CameraManager.get() != null) {
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        } else if (message.what == R.id.decode_local_failed) {
            activity.decodeLocalFail();
        }
    }

    /** 停止预览和解码线程 */
    public void quitSynchronously() {
        state = State.DONE;
        if (CameraManager.get() != null) {
            CameraManager.get().stopPreview();
        }
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS && CameraManager.get() != null) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            activity.drawViewfinder();
        }
    }

    /** 解码线程, getHandler() 为它的 Handler */
    static final class DecodeThread extends Thread {
        private final ScanningGMUActivity activity;
        private final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(ScanningGMUActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
            this.activity = activity;
            if (decodeFormats == null || decodeFormats.isEmpty()) {
                decodeFormats = new Vector<>();
                decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
                decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            if (characterSet != null) {
                hints.put(DecodeHintType.CHARACTER_SET, characterSet);
            }
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(activity.getViewfinderView()));
        }

        Handler getHandler() {
            try {
                handlerInitLatch.await();
            } catch (InterruptedException ie) {
                // continue
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            final MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == R.id.decode) {
                        decodeFrame(reader, (byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == R.id.decode_withoutrec || message.what == R.id.decode_local_withcrop) {
                        decodeBitmap(reader, (Bitmap) message.obj);
                    } else if (message.what == R.id.quit) {
                        Looper.myLooper().quit();
                    }
                }
            };
            handlerInitLatch.countDown();
            Looper.loop();
        }

        private Result decode(MultiFormatReader reader, LuminanceSource source) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                return null;
            } finally {
                reader.reset();
            }
        }

        /** 横向预览帧转为竖向后识别框内解码 */
        private void decodeFrame(MultiFormatReader reader, byte[] data, int width, int height) {
            Handler result = activity.getHandler();
            if (result == null) {
                return;
            }
            Result raw = null;
            if (data != null && CameraManager.get() != null) {
                byte[] rotated = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                raw = decode(reader, CameraManager.get().buildLuminanceSource(rotated, height, width));
            }
            if (raw != null) {
                Message.obtain(result, R.id.decode_succeeded, raw).sendToTarget();
            } else {
                Message.obtain(result, R.id.decode_failed).sendToTarget();
            }
        }

        private void decodeBitmap(MultiFormatReader reader, Bitmap bitmap) {
            Handler result = activity.getHandler();
            if (result == null) {
                return;
            }
            Result raw = null;
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                raw = decode(reader, new RGBLuminanceSource(w, h, pixels));
            }
            if (raw != null) {
                Message.obtain(result, R.id.decode_succeeded, raw).sendToTarget();
            } else {
                Message.obtain(result, R.id.decode_local_failed).sendToTarget();
            }
        }
    }
}
