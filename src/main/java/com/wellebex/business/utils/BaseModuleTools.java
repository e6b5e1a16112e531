/*
 * Static helpers for app-wide tasks: checking whether an APK file parses, restarting or ending the
 * app process, tinting the status bar, building the share-platform list from configuration, and
 * showing a popup. restartApp starts the app's launch intent in a new task and then calls exitApp.
 * exitApp reports the process kill to analytics, finishes tracked activities, tears down
 * configuration and ends the process.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.business.hswidget.popwindow.FutureTradeBackPopupWIndow;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**

基础模块工具类
 */
public class BaseModuleTools
{

    /**
     * 判断 apk 文件能否被解析
     * @param archiveFilePath 文件路径
     * @return 解析成功返回 true
     */
    public static boolean isValidApkArchive(Context context, String archiveFilePath) {
        // Stays false when parsing yields null or throws, so callers cannot tell a missing file
        // from a corrupt one.
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Logs the path at error level on every call.
            HsLog.error("archiveFilePath", archiveFilePath);
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {
            HsLog.error("install error", "*****  解析未安装的 apk 出现异常 *****"
                    + e.getMessage());
        }
        // apk 文件解析成功返回 true
        return result;
    }

    /**
     * 重启app
     *
     * @param ctx
     */
    public static void restartApp(Context ctx)
    {
        try
        {
            // getLaunchIntentForPackage can return null; the exception on the next line is then
            // caught and logged, and the app is not exited.
            Intent restarter = ctx.getPackageManager().getLaunchIntentForPackage(
                    ctx.getPackageName());
            // NEW_TASK together with CLEAR_TASK starts the launch activity in a fresh task, with
            // earlier activities of that task removed.
            restarter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ctx.startActivity(restarter);
            exitApp();
        }
        catch (Exception e)
        {
            HsLog.error("HSEXCEPTION", e.getMessage());
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp()
    {
        // The top activity may be null; trackKillProcess ignores a null context.
        MobclickAgentUtils.trackKillProcess(HsActivityManager.getInstance().getTopActivity());
        HsActivityManager.getInstance().finishAllActivities();
        HsConfiguration.getInstance().onDestroy();
        // System.exit normally does not return, so killProcess runs only if it does.
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isKitKatOrLater()
    {
        // API level 19 is Android KitKat.
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * 设置状态栏颜色
     * @param resColor 颜色资源 id
     */
    public static void setStatusBarColor(int resColor, Activity activity)
    {
        try
        {
            // setStatusBarColor exists only from API 21, so older versions leave the bar
            // unchanged.
            if(Build.VERSION.SDK_INT >= 21)
            {
                Window window = activity.getWindow();
                // The window must draw the system bar backgrounds for the status bar color to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(resColor));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 生成分享平台
     * @return
     */
    public static SHARE_MEDIA[] getShareMedias()
    {
        List<SHARE_MEDIA> share_medias = new ArrayList<>();
        // A group of entries is added only when its key is non-empty. With only wx_app_key and
        // wb_app_key set, the result holds three entries: the two added for wx_app_key, then the
        // one for wb_app_key.
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_key")))
        {
            share_medias.add(SHARE_MEDIA.WEIXIN);
            share_medias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("qq_app_key")))
        {
            share_medias.add(SHARE_MEDIA.QQ);
            // The fourth possible entry requires both a non-empty qq_app_key and
            // is_need_qzone_share set to true.
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_qzone_share"))
            {
                share_medias.add(SHARE_MEDIA.QZONE);
            }
        }
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_key")))
        {
            share_medias.add(SHARE_MEDIA.SINA);
        }

        // Copies the list in insertion order; when no key is set the array is empty.
        SHARE_MEDIA[] medias = new  SHARE_MEDIA[share_medias.size()];
        for (int i = 0; i < share_medias.size(); i++)
        {
            medias[i] = share_medias.get(i);
        }

        return medias;
    }

    /**
     * 显示原生交易返回指数提示
     * @param activity
     */
    public static void showFutureTradeBackPopup(Activity activity, String hsKey)
    {
        // A new popup object is created on every call.
        FutureTradeBackPopupWIndow mFutureTradeBackPopupWIndow = new FutureTradeBackPopupWIndow(activity);
        mFutureTradeBackPopupWIndow.show(hsKey);
    }

}
