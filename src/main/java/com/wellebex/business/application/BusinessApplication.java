/*
 * Sets up the business module once per process: it loads the page config, pre-initialises
 * statistics and installs two network listeners. The token-error listener either shows a
 * confirm-only re-login dialog on the top activity, or, when the user is kicked, resends the
 * current session's login packet a limited number of times. If there is no session, it instead
 * tears down the trade session and forwards to page 1-21-1. The quote-state listener shows or
 * hides the network-state bar of the top AbstractBaseActivity. retryCount is one static counter
 * shared by every kick, and initTbsSdk and the statistics methods are separate entry points.
 */
package com.wellebex.business.application;

import android.app.Activity;
import android.app.Application;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.R;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.tencent.smtt.sdk.QbSdk;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.view.FutureNetStateWIndow;

import org.greenrobot.eventbus.EventBus;

/**
 * BusinessApplication
 * 关于业务模块的Init方法都可以在这处理
 */
public class BusinessApplication {
    //避免重复初始化
    private static volatile boolean initialized;

    /**
     * 业务模块初始化
     *
     * @param application
     */
    public static void init(final Application application) {
        // initialized becomes true only after both listeners are installed, so a later call
        // repeats nothing; if an exception escapes earlier, the flag stays false and the next call
        // runs the whole setup again.
        if (!initialized) {
            final PageConfig pageConfig = PageConfig.getInstance(application);
            // Loads the raw biz_page_config resource into the PageConfig singleton before any
            // listener can forward to a page.
            pageConfig.load(R.raw.biz_page_config);

            //友盟统计预初始化
            initStatistics(application);

            // 登录失效及踢下线处理
            MacsNetManager.setDotokenErrorListener(new MacsNetManager.DotokenError() {
                @Override
                public void onReLoginRequired(final INetworkEvent iNetworkEvent) {
                    // The dialog goes on whichever activity is top of HsActivityManager's stack;
                    // with no activity, or one that is finishing, the token error is dropped
                    // without a dialog.
                    Activity activity = HsActivityManager.getInstance().getTopActivity();
                    if (activity != null && !activity.isFinishing()) {
                        // Dialog work is posted with runOnUiThread so it touches views on the main
                        // thread whatever thread delivers this callback.
                        activity.runOnUiThread(new ReLoginDialogTask(this, activity, iNetworkEvent));
                    }
                }

                @Override
                public void onKicked(INetworkEvent iNetworkEvent) {
                    //踢下线，重新登录
                    final Activity activity = HsActivityManager.getInstance().getTopActivity();
                    // The handler does nothing when no activity is on top or when HsMsgManager
                    // already has an interface set.
                    if (activity == null || HsMsgManager.getInstance().getHsInterface() != null)
                        return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a current session the stored login packet is resent; without
                            // one, the user is logged out in the else branch.
                            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                            if (session != null) {
                                final FutsLoginPacket packet = session.getLoginPacket();
                                //重发登录包,最多重试3次
                                retryCount = 1;
                                // The same handler is reused for every resend, so the sends form a
                                // chain: first send at count 1, onFinish resends at 1 (count 2),
                                // again at 2 (count 3), and at 3 stops, so at most three packets
                                // go out per kick.
                                RequestAPI.sendPacket(packet, new HsHandler() {
                                    @Override
                                    public void onResult(Message msg) {
                                        if (msg.obj instanceof INetworkEvent) {
                                            INetworkEvent iNetworkEvent = (INetworkEvent) msg.obj;
                                            //服务返回的服务地址
                                            String newIp = iNetworkEvent.getServerAddr();
                                            // A reply may carry a new server address; only a
                                            // non-empty one replaces MacsNetManager's current
                                            // address.
                                            if (!Tool.isEmpty((CharSequence) newIp))
                                                MacsNetManager.setServerAddr(newIp);
                                            MacsNetManager.setReLoginNotified(false);
                                            //重新保存session
                                            saveLoginSession(iNetworkEvent);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // retryCount restarts at each kick, so once it reaches 3
                                        // for this kick the invalid-login event is posted without
                                        // resending.
                                        if (retryCount >= 3) {
                                            // The invalid-login event is posted only when
                                            // UiManager's current view type is "trade"; on other
                                            // views the retries end silently.
                                            if (UiManager.getInstance().getCurrentView().getType().equals("trade")) {
                                                EventAction action = new EventAction("trade_login_invalid");
                                                EventBus.getDefault().post(action);
                                            }
                                        } else {
                                            MacsNetManager.setReLoginNotified(false);
                                            // The packet is read again from the current session
                                            // rather than reusing packet, and passing this makes
                                            // the next reply run this onFinish again with the
                                            // incremented count.
                                            RequestAPI.sendPacket(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getLoginPacket(), this);
                                            retryCount++;
                                        }
                                    }
                                });
                            } else{
                                if (UiManager.getInstance().getCurrentView().getType().equals("trade")) {
                                    EventAction action = new EventAction("trade_login_invalid");
                                    EventBus.getDefault().post(action);
                                }
                                //这里直接退出登录
                                UiManager.getInstance().switchTo("1-4", null);
                                HsActivityManager.getInstance().finishTradeActivities();
                                ForwardUtils.forward(activity, "1-21-1");
                                HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
                            }
                        }
                    });
                }
            });

            // Quote connection changes drive the network-state bar through
            // QuoteNetStateBarListener.
            H5DataCenter.setStateListener(new QuoteNetStateBarListener());
            initialized = true;
        }
    }

    /**
     * Static and shared by all kicks: a second kick arriving during retries resets it to 1 and
     * prolongs the chain.
     */
    static volatile int retryCount = 0;

    /**
     * 初始化各个模块的统计功能
     *
     * @param application 这里需要传一个Application
     */
    public static void initStatistics(Application application) {
        // Only the Umeng pre-initialisation runs here; the full init and platform setup are in
        // stopStatistics.
        MobclickAgentUtils.preInitUmeng(application);
    }

    /**
     * Runs the full Umeng initialisation and platform configuration that initStatistics leaves
     * out.
     */
    public static void stopStatistics(Application application) {
        MobclickAgentUtils.initUmeng(application);
        MobclickAgentUtils.configurePlatforms();
    }

    /**
     * 初始化X5内核
     *
     * @param context
     */
    public static void initTbsSdk(Application context){

        // Returns early once the X5 core is initialised, so repeated calls neither reapply the
        // settings nor start a second init.
        if (QbSdk.isTbsCoreInited()) return;

        //禁止读取设备标识信息
        QbSdk.canGetAndroidId(false);
        // These switches are applied before initX5Environment so they are in force when the
        // environment starts.
        QbSdk.canGetDeviceId(false);
        QbSdk.canGetSubscriberId(false);
        QbSdk.disableSensitiveApi();

        // The null callback means the outcome of the X5 initialisation is not reported back to
        // this code.
        QbSdk.initX5Environment(context, null);
    }

    /**
     * Runs on the UI thread after a token error: shows the server's message in a confirm-only dialog
     * whose button closes it and logs in again.
     */
    static class ReLoginDialogTask implements Runnable {

        final MacsNetManager.DotokenError listener;
        final Activity activity;
        final INetworkEvent event;

        ReLoginDialogTask(MacsNetManager.DotokenError listener, Activity activity, INetworkEvent event) {
            this.listener = listener;
            this.activity = activity;
            this.event = event;
        }

        @Override
        public void run() {
            // A null event or an empty error text falls back to the fixed login-expired message.
            String message = event == null ? null : event.getErrorInfo();
            if (Tool.isEmpty((CharSequence) message)) {
                message = "登录已失效，请重新登录";
            }
            FutureTradeDialog.getInstance().show(activity, FutureTradeDialog.TYPE_CONFIRM_ONLY, message);
            // The button's click handler is replaced only when the dialog exposes a confirm
            // button.
            if (FutureTradeDialog.getInstance().getConfirmButton() != null) {
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new ReLoginConfirmListener(this));
            }
        }
    }

    /**
     * Click handler for the re-login dialog: it closes the shared FutureTradeDialog instance and
     * hands the re-login to MacsNetManager.
     */
    static class ReLoginConfirmListener implements View.OnClickListener {

        final ReLoginDialogTask parent;

        ReLoginConfirmListener(ReLoginDialogTask parent) {
            this.parent = parent;
        }

        // 关闭对话框并重新登录
        @Override
        public void onClick(View v) {
            FutureTradeDialog.getInstance().dismiss();
            MacsNetManager.handleReLogin();
        }
    }

    /**
     * Quote-connection state: while the quote server is disconnected the top page shows the
     * network-state bar; it is hidden again once the connection is back.
     */
    static class QuoteNetStateBarListener implements H5DataCenter.QuoteNetStateListener {

        /**
         * Connecting states are ignored, so the bar keeps whatever it showed last.
         */
        @Override
        public void onConnecting(int state) {
        }

        @Override
        public void onConnected() {
            // A null message means the bar is hidden.
            showState(null);
        }

        @Override
        public void onError(int code) {
            showState("行情连接异常");
        }

        @Override
        public void onDisconnected() {
            showState("行情连接已断开");
        }

        /**
         * Only AbstractBaseActivity owns the bar, so other top activities are skipped; for
         * example, onError then onConnected first shows the error text, then dismisses the bar.
         */
        private void showState(final String message) {
            Activity top = HsActivityManager.getInstance().getTopActivity();
            if (!(top instanceof AbstractBaseActivity)) {
                return;
            }
            final AbstractBaseActivity activity = (AbstractBaseActivity) top;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getFutureNetStateWIndow creates the window on demand, so window is never
                    // null here even before onInitPage has run.
                    FutureNetStateWIndow window = activity.getFutureNetStateWIndow();
                    if (message != null) {
                        window.show(message);
                    } else if (window.isShowing()) {
                        window.dismiss();
                    }
                }
            });
        }
    }
}
