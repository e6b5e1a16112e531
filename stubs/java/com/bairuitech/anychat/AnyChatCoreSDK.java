// Stand-in for the AnyChat video-call SDK core: no video service here, so Connect reports failure through the base event.
package com.bairuitech.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

public class AnyChatCoreSDK {
    /** Error code returned by calls that need the (absent) video service. */
    public static final int ERROR_NOT_CONNECTED = 2;

    private static AnyChatCoreSDK instance;

    public static final CameraHelper mCameraHelper = new CameraHelper();
    public final SensorHelper mSensorHelper = new SensorHelper();
    public final VideoHelper mVideoHelper = new VideoHelper();

    private AnyChatBaseEvent baseEvent;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public void SetBaseEvent(AnyChatBaseEvent e) {
        baseEvent = e;
    }

    public void SetStateChgEvent(AnyChatStateChgEvent e) {
    }

    public void SetTextMessageEvent(AnyChatTextMsgEvent e) {
    }

    public void SetTransDataEvent(AnyChatTransDataEvent e) {
    }

    public void SetObjectEvent(AnyChatObjectEvent e) {
    }

    public void SetVideoCallEvent(AnyChatVideoCallEvent e) {
    }

    public int InitSDK(int osVersion, int flags) {
        return 0;
    }

    /** No video server can be reached: the failure arrives through OnAnyChatConnectMessage(false). */
    public int Connect(String address, int port) {
        final AnyChatBaseEvent e = baseEvent;
        if (e != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    e.OnAnyChatConnectMessage(false);
                }
            });
        }
        return 0;
    }

    public int Login(String userName, String password) {
        return ERROR_NOT_CONNECTED;
    }

    public int LoginEx(String nickName, int userId, String strUserId, String password, int appId, String sign, String extra) {
        return ERROR_NOT_CONNECTED;
    }

    public int EnterRoom(int roomId, String password) {
        return ERROR_NOT_CONNECTED;
    }

    public int LeaveRoom(int roomId) {
        return 0;
    }

    public int Logout() {
        return 0;
    }

    public int Release() {
        baseEvent = null;
        return 0;
    }

    public int UserCameraControl(int userId, int open) {
        return 0;
    }

    public int UserSpeakControl(int userId, int open) {
        return 0;
    }

    public int GetCameraState(int userId) {
        return 0;
    }

    public int GetUserVideoWidth(int userId) {
        return 0;
    }

    public int GetUserVideoHeight(int userId) {
        return 0;
    }

    public int SetVideoPos(int userId, Surface surface, int left, int top, int right, int bottom) {
        return 0;
    }

    public String[] EnumVideoCapture() {
        return new String[0];
    }

    public String GetCurVideoCapture() {
        return "";
    }

    public int SelectVideoCapture(String name) {
        return 0;
    }

    public int SendTextMessage(int userId, int secret, String message) {
        return ERROR_NOT_CONNECTED;
    }

    public int VideoCallControl(int eventType, int userId, int errorCode, int flags, int param, String userStr) {
        return ERROR_NOT_CONNECTED;
    }

    public static int GetSDKOptionInt(int option) {
        return 0;
    }

    public static int SetSDKOptionInt(int option, int value) {
        return 0;
    }

    public static int SetSDKOptionString(int option, String value) {
        return 0;
    }

    public static int ObjectControl(int objectType, int objectId, int ctrlCode, int param1, int param2, int param3, int param4, String strParam) {
        return ERROR_NOT_CONNECTED;
    }

    public static int ObjectGetIntValue(int objectType, int objectId, int infoName) {
        return 0;
    }

    public static String ObjectGetStringValue(int objectType, int objectId, int infoName) {
        return "";
    }

    public static int ObjectSetIntValue(int objectType, int objectId, int infoName, int value) {
        return 0;
    }

    /** Local camera capture: no camera is opened here. */
    public static class CameraHelper implements SurfaceHolder.Callback {
        public void SetContext(Context context) {
        }

        public int GetCameraNumber() {
            return 0;
        }

        public void SelectVideoCapture(int facing) {
        }

        public void SelectCamera(int index) {
        }

        public void SwitchCamera() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    /** Orientation sensor for the local video. */
    public static class SensorHelper {
        public void InitSensor(Context context) {
        }

        public void DestroySensor() {
        }
    }

    /** Remote video renderer: nothing is rendered here. */
    public static class VideoHelper {
        private int count;

        public int bindVideo(SurfaceHolder holder) {
            return count++;
        }

        public void SetVideoUser(int index, int userId) {
        }
    }
}
