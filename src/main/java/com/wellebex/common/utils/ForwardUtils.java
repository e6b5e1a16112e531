/*
 * Sends navigation requests, named by activity id strings, to Activities. The overloads fill in
 * defaults (a new Intent, requestCode -1, no explicit class) and all end in the five-argument
 * forward. That method may first redirect to another entry id; it then resolves the target class
 * from PageConfig unless a class is given, copies configured extras and the title, tags the intent
 * with the id, drops a repeat of the same id within one second, and starts the Activity, for a
 * result when it can. postForwardEvent instead publishes the request on EventBus.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.ForwardMsg;
import com.wellebex.common.model.PageForwardData;
import com.wellebex.common.model.PageItem;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面跳转工具类
 */
public class ForwardUtils {
    /**
     * 普通跳转
     * @param activityId 入口id
     * @param context 上下文
     */
    public static void forward(Context context, String activityId) {
        forward(context, activityId, new Intent());
    }

    /**
     * 附带Intent 进行跳转
     * @param activityId 入口id
     * @param context 上下文
     * @param intent 添加了信息的Intent
     */
    public static void forward(Context context, String activityId, Intent intent) {
        // A requestCode of -1 means a plain startActivity.
        forward(context, activityId, intent, -1);
    }

    /**
     * 启动Activity并获取结果
     * @param activityId 入口id
     * @param requestCode 请求id
     * @param context 上下文
     */
    public static void forward(Context context, String activityId, int requestCode) {
        forward(context, activityId, new Intent(), requestCode);
    }

    /**
     * 附带Intent 并使用 startActivityForResult 来启动Activity
     * @param activityId 入口id
     * @param intent 添加了信息的Intent
     * @param context 上下文
     * @param requestCode 请求id
     */
    public static void forward(Context context, String activityId, Intent intent, int requestCode) {
        // A null class means the target is looked up by id.
        forward(context, activityId, null, intent, requestCode);
    }

    /**
     * 功能入口跳转的唯一接口
     * @param activityId 入口id
     * @param activityClass 入口Activity ( 如果有传值则忽略id对应的Activity )
     * @param intent 添加了信息的intent
     * @param context 上下文(一般使用当前的activity作为context)
     * @param requestCode 请求id
     */
    public static void forward(final Context context, final String activityId, Class activityClass, Intent intent, int requestCode) {

        //判断登录态
        if (redirectIfNeeded(context, activityId, intent)) return;

        // normalizeId returns its argument as is, so the lookup and the activity_id extra use the
        // same id.
        String finalActivityId = normalizeId(activityId);

        //设置跳转页面
        if (activityClass != null) {
            // With an explicit class, configured extras and title are not applied.
            intent.setClass(context, activityClass);
        } else {
            //跳转的配置数据返回赋值
            PageItem pageItem = PageConfig.getInstance(context).findItem(finalActivityId);//根据id获取跳转页面配置信息
            // An unknown id only warns; nothing starts and the jump is not recorded for the
            // one-second check.
            if (pageItem == null) {
                Tool.warn("配置文件缺少ID(" + activityId + ")");
                return;
            }

            //把静态配置的数据，传递给指定的Activity
            if (pageItem.getExtras() != null) {
                // Config extras overwrite caller extras with the same key, and title_name and
                // activity_id below overwrite both.
                putExtras(intent, pageItem.getExtras());
            }

            intent.setClass(context, pageItem.getTargetClass());

            String title = pageItem.getTitle();
            // An empty title leaves any title_name the caller set.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title_name", title);
            }
        }

        //设置跳转页面ID,用本页面的ID为基准
        intent.putExtra("activity_id", activityId);

        // 防止重复点击造成多次进入
        if (!shouldForward(activityId)) return;

        //触发跳转行为
        if (requestCode != -1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 交易登录态判断
     * @param context 上下文
     * @param activityId 登录后需要跳转的入口id
     * @param intent 跳转所使用的Intent
     * @return 需要跳转到登录页面
     */
    public static boolean redirectIfNeeded(Context context, String activityId, Intent intent) {
        //交易登录态判断
        if ("1-21-1".equals(activityId) && !HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
            //用户未登录
            //存储登录后要跳转的后续Id
            intent.putExtra("next_activity_id", "1-21-1");
            //从个股详情页面进入时，额外指定后续的处理页面
            if (context.toString().contains("MyStockDetail53Activity")) {
                // Matched on the context's toString, which for an Activity includes its class
                // name.
                intent.putExtra("next_next_activity_id", "1-6");
            }
            //触发跳转
            forward(context, "1-50-4", intent);
            // The caller stops, and "1-21-1" opens only if a later flow uses next_activity_id; the
            // inner forward to "1-50-4" returns false here, so it does not loop.
            return true;
        }
        return false;
    }

    /**
     * Does not navigate: it packs context, id and intent into a "trade_module"/"forward_trade"
     * event on the default EventBus for a subscriber to handle.
     */
    public static void postForwardEvent(Context context, String activityId, Intent intent) {
        EventAction event = new EventAction("trade_module", "forward_trade");
        event.setPageData(new PageForwardData(context, activityId, intent));
        EventBus.getDefault().post(event);
    }

    /**
    * 把字典中配置的数据，传递给指定的Activity
    * @param item 传递内容数据项
    */
    private static void putExtras(Intent intent, HashMap<String, String> item) {
        if (item != null) {
            for (String key : item.keySet()) {
                intent.putExtra(key, item.get(key));
            }
        }
    }

    public static void startActivityIntent(Context context, Intent intent) {
        // Null input is ignored; there is no lookup, login check or repeat check.
        if (context == null || intent == null) {
            return;
        }

        context.startActivity(intent);
    }

    /**
     * Shared through HsConfiguration by every forward: with the same id accepted at t=1000 and
     * called at t=1500, 500 < 1000 gives false and the time is not updated; a different id or a
     * gap of at least 1000 ms records the new jump and gives true.
     */
    private static boolean shouldForward(String activityId) {
        ForwardMsg forwardMsg =  HsConfiguration.getInstance().getForwardMsg();
        if (forwardMsg != null) {
            String originId = forwardMsg.getActivityId();
            if (!TextUtils.isEmpty(originId) && originId.equals(activityId)) {
                //一秒内不重复跳转
                if (System.currentTimeMillis() - forwardMsg.getTime() < 1000) {
                    return false;
                }
            }
        } else {
            // The first accepted jump creates the record.
            forwardMsg = new ForwardMsg();
        }
        forwardMsg.setActivityId(activityId);
        forwardMsg.setTime(System.currentTimeMillis());
        HsConfiguration.getInstance().setForwardMsg(forwardMsg);
        return true;
    }

    private static String normalizeId(String activityId) {
        return activityId;
    }
}
