package com.wellebex.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查与申请; 申请由 PermissionsFragment 完成.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionsFragment";

    /** 只关心授权成功的回调 */
    public interface PermissionListener {
        void onPermissionGrant(String[] permissions, int[] grantResults);
    }

    public interface RequestPermissionCallBack {
        void granted();

        void denied();
    }

    /**
     * 申请权限. 在 FragmentActivity 上由 PermissionsFragment 弹出系统申请框; 其它 Context 只按当前授权状态回调.
     */
    public static void requestPermissions(Context context, String[] permissions, IPermissionsCallback callback) {
        // Only a FragmentActivity can show the system dialog; the result then comes later from
        // PermissionsFragment.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // commitAllowingStateLoss is accepted after onSaveInstanceState, where commit() would
            // throw IllegalStateException.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(PermissionsFragment.newInstance(permissions, callback), FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            return;
        }
        // Other contexts cannot prompt: the callback runs at once with the permissions not yet
        // granted.
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.granted();
        } else {
            callback.denied(denied.toArray(new String[0]));
        }
    }

    public static void requestPermissions(Context context, final String[] permissions, final PermissionListener listener) {
        requestPermissions(context, permissions, new IPermissionsCallback() {
            @Override
            public void granted() {
                // An array of zeros, which equals PackageManager.PERMISSION_GRANTED for every
                // permission.
                int[] results = new int[permissions.length];
                listener.onPermissionGrant(permissions, results);
            }

            // This listener hears only grants; a denial calls nothing.
            @Override
            public void denied(String[] deniedPermissions) {
            }
        });
    }

    public static void requestPermissions(Context context, String[] permissions, final RequestPermissionCallBack callBack) {
        requestPermissions(context, permissions, new IPermissionsCallback() {
            @Override
            public void granted() {
                callBack.granted();
            }

            @Override
            public void denied(String[] deniedPermissions) {
                // The denied permissions are not passed on to the callback.
                callBack.denied();
            }
        });
    }

    public static void requestExternalStoragePermissions(Context context, IPermissionsCallback callback) {
        requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
    }

    public static void requestLocationPermissions(Context context, IPermissionsCallback callback) {
        requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, callback);
    }

    /**
     * True only when every listed permission is granted; nothing is requested.
     */
    public static boolean checkCameraPermissions(Context context) {
        return deniedOf(context, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}).isEmpty();
    }

    public static boolean checkPhotoPermissions(Context context) {
        return deniedOf(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}).isEmpty();
    }

    /** 启动页所需权限: 电话状态与存储 */
    public static boolean checkSplashPermission(Activity activity) {
        // Only checks. To ask for these permissions, request getSplashPermissions().
        return deniedOf(activity, getSplashPermissions()).isEmpty();
    }

    public static String[] getSplashPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Keeps the input order. An empty array gives an empty list, which callers read as all
     * granted.
     */
    private static List<String> deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Answers from the current grant state only; it never shows a dialog.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
