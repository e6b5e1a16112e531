package com.wellebex.business.utils;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.widget.toast.HsToast;

/**
 * Fixed messages of the user-centre screens. Safe to call from any thread: the toast is shown on
 * the main thread.
 */
public class ToastHelper {

    /**
     * Bound to the main looper, so posts from worker threads reach the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showVerifyFailed() {
        show("验证失败，请重试");
    }

    public static void showResetSuccess() {
        show("密码重置成功");
    }

    public static void showPasswordMismatchToast() {
        show("两次输入的新密码不一致");
    }

    public static void showModifyFailedToast() {
        show("密码修改失败");
    }

    public static void showReloginToast() {
        show("密码修改成功，请重新登录");
    }

    public static void showPhoneError() {
        show("请输入正确的手机号码");
    }

    public static void showPasswordError() {
        show("密码格式不正确");
    }

    public static void showCodeSent() {
        show("验证码已发送");
    }

    /**
     * Posted even when already on the main thread, so the toast appears after the current work
     * ends. It uses the configuration's context, so no activity is needed.
     */
    private static void show(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                HsToast.makeText(HsConfiguration.getInstance().getContext(), msg, 0).show();
            }
        });
    }
}
