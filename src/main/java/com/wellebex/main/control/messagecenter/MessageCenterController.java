package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.content.Intent;

import com.wellebex.common.manager.HsActivityManager;

/**
 * 消息中心的跳转：资讯类消息(研报、财富资讯)打开可置顶/删除的资讯消息列表
 */
public class MessageCenterController {
    /** 资讯类消息 */
    public static final String INFO = "info";
    /** 财富资讯类消息 */
    public static final String MONEY_INFO = "money_info";

    private static final MessageCenterController INSTANCE = new MessageCenterController();

    public static MessageCenterController getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the list of the given message type. From a push (fromPush) the page is started from
     * the application context, so it gets a new task.
     */
    public void gotoMsgReceiverAgency(String msgType, boolean fromPush) {
        // The page is started from whatever activity is currently on top.
        Context context = HsActivityManager.getInstance().getTopActivity();
        Intent intent = new Intent();
        if (fromPush) {
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            context = context.getApplicationContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, ResearchReportActivity.class);
        intent.putExtra("center_type_key", msgType);
        // Every type other than MONEY_INFO gets the plain "资讯" title.
        intent.putExtra("title", MONEY_INFO.equals(msgType) ? "财富资讯" : "资讯");
        context.startActivity(intent);
    }
}
