/*
 * Keeps trade sessions alive by polling the server from a Handler. The singleton reads the poll
 * interval and the total keep-alive time from the parameter config once, in its constructor.
 * startKeepOnline starts only when both values are positive. TradeConnectHandler.start clears
 * pending work, schedules an expiry runnable after the total time, and sends one request per
 * non-null session. Each reply comes back to handleMessage, which schedules the next poll, until
 * keepOnlineRunnable marks the period as expired.
 */
package com.wellebex.trade.utils;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;

import java.util.List;

/**
 * 与交易服务器网络连接相关的工具类
 */
public class TradeConnectUtils {

    /**
     * Both values are in milliseconds, because they are passed to postDelayed; they are read from
     * the config as ints.
     */
    private static long keepOnlineInterval; //保持在线的时间间隔
    private static long keepOnlineTotalTime; //保持在线的总时间

    //断网恢复时间间隔
    private static long errorRetryDelay = 10000;
    //处理数据的handler
    private TradeConnectHandler handler;
    private static TradeConnectUtils instance;

    public static TradeConnectUtils getInstance() {
        if (instance == null) {
            instance = new TradeConnectUtils();
        }
        return instance;
    }

    private TradeConnectUtils() {
        ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();
        keepOnlineInterval = paramConfig.getIntValue("trade_keeponline_timeinterval");
        keepOnlineTotalTime = paramConfig.getIntValue("trade_keeponline_totaltime");

        handler = new TradeConnectHandler();
    }

    /**
     * 开始保持在线
     */
    public void startKeepOnline() {
        // If the interval or the total time is zero or negative, keep-alive never starts.
        if (keepOnlineInterval > 0 && keepOnlineTotalTime > 0 && handler != null) {
            handler.start();
        }
    }

    /**
     * It is built with no Looper argument, so it runs on the looper of the thread that first calls
     * getInstance.
     */
    static class TradeConnectHandler extends Handler {

        /**
         * Counts consecutive failed replies; a successful reply resets it to 0.
         */
        private int failCount = 0;

        // 保持在线总时间是否已到
        private boolean keepOnlineExpired = false;

        // 到达保持在线的总时间后停止轮询
        private Runnable keepOnlineRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops future polls after the total time; a poll posted later by a reply to a
                // request already in flight sends nothing.
                keepOnlineExpired = true;
                removeCallbacks(pollRunnable);
            }
        };

        private Runnable pollRunnable = new Runnable() {
            @Override
            public void run() {
                if (!keepOnlineExpired) {
                    sendKeepOnline();
                }
            }
        };

        private TradeConnectHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null || msg.obj == null) {
                return;
            }

            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                if (event.getReturnCode() == 0) {
                    failCount = 0; //重置错误次数
                    // Every reply, one per session, posts pollRunnable. sendKeepOnline first
                    // removes any pending pollRunnable, so the replies from several sessions still
                    // lead to a single new round of requests.
                    this.postDelayed(pollRunnable, keepOnlineInterval);
                } else { //失败处理
                    // Only errors -10300 and -10200 are retried. The first such failure retries
                    // after errorRetryDelay (10 s), and later ones wait the normal interval. Any
                    // other error posts nothing, so polling stops until start is called again.
                    if (String.valueOf(-10300).equals(event.getErrorNo()) || String.valueOf(-10200).equals(event.getErrorNo())) {
                        if (failCount == 0) {
                            this.postDelayed(pollRunnable, errorRetryDelay);
                        } else {
                            this.postDelayed(pollRunnable, keepOnlineInterval);
                        }
                    }
                    failCount++;
                }

            }
        }


        public void start() {
            // Removes every pending post, including an earlier expiry runnable, so calling start
            // again restarts the total-time window.
            this.removeCallbacksAndMessages(null);
            keepOnlineExpired = false;
            this.postDelayed(keepOnlineRunnable, keepOnlineTotalTime);
            sendKeepOnline();
        }
        
        /**
         * 发送在线维持请求
         */
        final void sendKeepOnline() {
            try {
                this.removeCallbacks(pollRunnable); //保证最新请求只有一个
                List<Session> sessionList = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
                // Sends one packet per session and skips null entries. An exception ends the loop,
                // so the sessions after it get no request in this round.
                for (Session session : sessionList) {
                    if (session == null) {
                        continue;
                    }
                    TradePacket packet = new TradePacket(111, 65095);
                    packet.setString("session_no", session.getSessionNo());
                    packet.setString("fund_account", session.getFundAccount());

                    RequestAPI.sendPacket(packet, this);
                }
            } catch (Exception e) {
            }
        }
    }
}
