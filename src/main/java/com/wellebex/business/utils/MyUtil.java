/*
 * Sets up JPush notification styles and checks network connectivity. showCustomNotification chains
 * CustomNotificationBuilder setters and calls show. show fills a CustomPushNotificationBuilder
 * built on a fixed layout, overrides only the values that were set, and registers it as the
 * default style and, when pushBuilderId is 1 or more, under that id too. isNetworkConnected
 * reports whether an active network is connected.
 */
package com.wellebex.business.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.wellebex.business.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**

推送通知栏样式及网络状态工具
 */
public class MyUtil
{
    /**
     * 显示自定义通知栏
     * @param ctx 应用上下文
     * @param pushBuilderId 要覆盖的通知栏样式
     * @param notificationId 保留参数，未使用
     * @param statusBarIconRes 状态栏图标资源ID
     * @param layoutIconRes 显示样式图标资源ID
     * @param notificationFlag 通知栏状态
     * @param notificationDefaults 默认通知栏样式，一般不需要
     */
    public static void showCustomNotification(Context ctx, int pushBuilderId, int notificationId,
                                              int statusBarIconRes, int layoutIconRes,
                                              int notificationFlag, int... notificationDefaults) {
        // notificationId goes to setReservedId, which ignores its argument.
        new CustomNotificationBuilder(ctx).setReservedId(notificationId).setStatusBarIconRes(statusBarIconRes)
                .setLayoutIconRes(layoutIconRes).setPushBuilderId(pushBuilderId)
                .setNotificationFlags(notificationFlag).setNotificationDefaults(notificationDefaults).show();
    }

    public static class CustomNotificationBuilder
    {
        private Context context;
        private int pushBuilderId;
        /**
         * -1 marks "not set" for the three resource and flag fields, and show then keeps the JPush
         * builder's own values.
         */
        private int statusBarIconRes = -1;
        private int layoutIconRes = -1;
        private int notificationFlags = -1;
        /**
         * 0 means no defaults; setNotificationDefaults fills it with bitwise OR.
         */
        private int notificationDefaults = 0;

        public CustomNotificationBuilder(Context context) {
            this.context = context;
        }

        public CustomNotificationBuilder setReservedId(int id) {
            return this;
        }

        public CustomNotificationBuilder setPushBuilderId(int num) {
            this.pushBuilderId = num;
            return this;
        }

        public CustomNotificationBuilder setLayoutIconRes(int res) {
            this.layoutIconRes = res;
            return this;
        }

        public CustomNotificationBuilder setNotificationFlags(int notificationFlags) {
            this.notificationFlags = notificationFlags;
            return this;
        }

        public CustomNotificationBuilder setNotificationDefaults(int... notificationDefaults) {
            for (int i = 0; i < notificationDefaults.length; i++) {
                // ORs every value into the field: passing 1 and 2 gives 3. Later calls add to the
                // bits already set, and an empty varargs leaves the field unchanged.
                this.notificationDefaults |= notificationDefaults[i];
            }
            return this;
        }

        public CustomNotificationBuilder setStatusBarIconRes(int res) {
            this.statusBarIconRes = res;
            return this;
        }

        /**
         * 显示自定义通知栏
         */
        public void show() {
            // 创建一个基础的通知构造器
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, R.layout.customer_notitfication_layout,
                    R.id.icon, R.id.title, R.id.text);
            // 定制Notification的样式
            if (statusBarIconRes != -1) {
                builder.statusBarDrawable = statusBarIconRes;
            }
            if (layoutIconRes != -1) {
                builder.layoutIconDrawable = layoutIconRes;
            }
            if (notificationFlags != -1) {
                builder.notificationFlags = notificationFlags;
            }
            if (notificationDefaults != 0) {
                builder.notificationDefaults = notificationDefaults;
            }
            // 附加当前日期
            builder.developerArg0 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            // 设置默认的通知栏样式
            JPushInterface.setDefaultPushNotificationBuilder(builder);
            // 设置指定编号的通知栏样式,pushBuilderId不小于1时有效
            if (pushBuilderId >= 1)
            {
                // Ids below 1 set only the default style.
                JPushInterface.setPushNotificationBuilder(pushBuilderId, builder);
            }
        }
    }

    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        return (info != null && info.isConnected());
    }
}
