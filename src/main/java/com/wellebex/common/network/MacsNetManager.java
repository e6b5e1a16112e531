/*
 * Keeps two static network connections and routes packets through them. A primary manager, built
 * on first use by sendEvent or connectAndWait, carries general packets, and connectAndWait can
 * block the caller until it connects or every address fails. A trade manager, built by
 * initSecondaryNetwork, carries packets from sendTablePacket through sendEventOrQueue, which holds
 * them in pendingRequests until that manager's onConnectSuccess sets connected and sends the queue
 * in order. Trade replies pass through TradeTokenHandler, which logs them, handles the re-login
 * and kick error numbers through the DotokenError listener, and then passes them to the caller's
 * handler. Once a trade connection succeeds with a session present, registerConnListener adds a
 * listener that turns pushed deal notices into an EventBus event and a broadcast; all of this
 * state is static and shared by every caller.
 */
package com.wellebex.common.network;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.CJHBNoticePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.LoadIngDismissEvent;
import com.wellebex.common.event.MacsReConnectedEvent;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.BalanceAddrUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.widget.toast.HsToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members, so callers use it without an instance and every caller shares the
 * connection state kept in the fields below.
 */
public class MacsNetManager {
    /**
     * On a failed reply, this error number makes TradeTokenHandler run handleReLogin and then call
     * onReLoginRequired.
     */
    public static final String RELOGIN_ERROR_CODE = "-20121012";
    /**
     * On a failed reply, either of these two error numbers counts as being kicked, which
     * TradeTokenHandler.handleMessage handles.
     */
    public static final String KICK_ERROR_CODE_207 = "-207";
    public static final String KICK_ERROR_CODE_208 = "-208";
    /**
     * Index of the address connectAndWait starts from. The primary manager's onConnectFailed adds
     * one to it, and once it reaches the size of the address list the wait ends in failure.
     */
    static int serverIndex;
    /**
     * Value connectAndWait returns. The primary manager's callbacks set it before they wake the
     * waiting thread.
     */
    static boolean loginSuccess;
    /**
     * Set true at the start of connectAndWait and false by whichever callback ends the wait. It is
     * read under lock, so a callback that finishes before wait() is reached does not leave the
     * caller blocked.
     */
    static boolean waitingForLogin;
    /**
     * Zero-length array used only as the monitor for connectAndWait's wait and for the callbacks'
     * notifyAll.
     */
    static byte[] lock = new byte[0];

    /**
     * Manager for non-trade packets. sendEvent or connectAndWait creates it on first use, and
     * disconnect drops it.
     */
    private static NetworkManager primaryNetManager = null;
    /**
     * Trade manager, created by initSecondaryNetwork and set to null by clearSecondary;
     * registerConnListener also adds the deal-notice listener to it.
     */
    static NetworkManager secondaryNetManager = null;
    /**
     * Deal-notice listener, built once by registerConnListener and added again to each later trade
     * manager.
     */
    private static NetworkListener connListener;
    private static boolean enabled = true;
    /**
     * Set true only by the trade manager's onConnectSuccess and reset by clearSecondary.
     * sendEventOrQueue reads it to decide between sending at once and queuing.
     */
    static boolean connected;
    // Trade requests made before the connection succeeded, in order, with their handlers.
    static final Map<INetworkEvent, Handler> pendingRequests = new LinkedHashMap<INetworkEvent, Handler>();
    private static Looper looper;
    /**
     * Server address taken from the last trade reply that carried one and put on each later trade
     * event by sendTablePacket; handleReLogin clears it.
     */
    private static String serverAddr;
    /**
     * Function id used both by the deal-notice registration request and by the pushed notices that
     * the listener reacts to.
     */
    private static final int CJHB_FUNCTION_ID = 111;
    /**
     * Stops onKicked from firing more than once. TradeTokenHandler sets it on the first kick, and
     * only setReLoginNotified resets it.
     */
    public static boolean reLoginNotified = false;
    /**
     * Both this getter and getPrimaryPort return null until a primary manager exists.
     */
    public static String getPrimaryIp() {
        if(primaryNetManager != null) {
            return primaryNetManager.getIp();
        }
        return null;
    }

    public static String getPrimaryPort() {
        if(primaryNetManager != null) {
            return primaryNetManager.getPort();
        }
        return null;
    }

    /**
     * Finds the display name by comparing the primary manager's port with the port of each
     * configured address and returning the name of the first match. It returns null when there is
     * no manager, no port, an empty list or no match, and if two addresses share a port the
     * earlier one wins.
     */
    public static String findCurrentAddrName() {
        String ip = getPrimaryPort();
        if(ip != null && primaryNetManager != null) {
            List<NetworkAddr> addrList = primaryNetManager.getAddrList();
            if(addrList != null && !addrList.isEmpty()) {
                for(NetworkAddr addr : addrList) {
                    if(ip.equals(addr.getPort())) {
                        return addr.getName();
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Closes and drops both managers and empties the trade queue, so the next sendEvent or trade
     * send builds fresh managers.
     */
    public static void disconnect() {
        if(primaryNetManager != null) {
            primaryNetManager.close();
        }
        primaryNetManager = null;
        clearSecondary();
    }

    /**
     * Resets connected and drops the queued requests, so the next trade send queues again and
     * starts a new connection.
     */
    public static void clearSecondary() {
        if(secondaryNetManager != null) {
            secondaryNetManager.close();
        }
        secondaryNetManager = null;
        connected = false;
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

    /**
     * Builds, configures and starts connecting the trade manager. It returns at once if a manager
     * already exists, so repeated calls while a connection is under way do not create a second
     * one.
     */
    public static void initSecondaryNetwork() {
        if (secondaryNetManager != null) {
            return;
        }

        secondaryNetManager = NetworkFactory.createTradeManager();
        Environment environment = new Environment();
        environment.setConfig(DtkConfig.getInstance().getEnvironmentConfig());
        secondaryNetManager.setEnvironment(environment);

        // With load balancing on, addresses come from BalanceAddrUtil. A null or empty list shows
        // a toast and returns before the status listener is set and before connect is called.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("site_use_load_balance_protocol")) {

            List<NetworkAddr> list = BalanceAddrUtil.getInstance().buildNetworkAddrs(0);
            if (list == null || list.size() == 0) {
                HsToast.makeText(DtkConfig.getInstance().getContext(), "交易服务器地址有误！", 1).show();
                return;
            }
            secondaryNetManager.setBalanceAddrList(list);
            secondaryNetManager.setLoadBalance(true);
        } else {
            secondaryNetManager.setAddrList(DtkConfig.getInstance().getAddrList());
            secondaryNetManager.setLoadBalance(false);
        }

        // Of these callbacks only success and failure change state; the other three just log.
        secondaryNetManager.setConnStatusListener(new NetConnStatusListener() {
            @Override
            public void onReConnect(int i) {
                UserLogUtils.getInstance().logTradeNetworkState("onReConnect");

            }

            @Override
            public void onConnectSuccess(int errorCode) {
                UserLogUtils.getInstance().logTradeNetworkState("onConnectSuccess");
                // Set before the queue is sent. A trade send that checks this flag under the
                // pendingRequests lock after this point goes out directly instead of being queued.
                connected = true;
                Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                if (session != null) {
                    if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_cjhb_register")) {
                        // The registration goes through sendTablePacket, and since connected is
                        // already true it is sent at once rather than queued.
                        sendCjhbRegister(session.getFundAccount(), session.getPassword(), (String) session.getSessionParams().get("trade_server"));
                    }
                    // The deal-notice listener is added only when a current session exists.
                    registerConnListener();
                }
                // Every trade request queued before the connection succeeded is sent here, in the
                // order it came.
                synchronized (pendingRequests) {
                    for (Map.Entry<INetworkEvent, Handler> pending : pendingRequests.entrySet()) {
                        Handler pendingHandler = pending.getValue();
                        if (pendingHandler != null) {
                            // Each queued handler is wrapped here, as sendEventOrQueue does for
                            // direct sends, so queued replies get the same error checks. The
                            // wrapper runs on the caller handler's looper.
                            pendingHandler = new TradeTokenHandler(pending.getKey().getPacket(),pendingHandler,pendingHandler.getLooper());
                        }
                        secondaryNetManager.send(pending.getKey(), pendingHandler);
                    }
                    pendingRequests.clear();
                }
                // Posted after the queue has been sent, on every successful trade connect.
                EventBus.getDefault().post(new MacsReConnectedEvent(true));
            }

            @Override
            public void onConnectStatusChanged(int i) {
                UserLogUtils.getInstance().logTradeNetworkState("onConnectStatusChanged");

            }

            @Override
            public void onConnectFailed(int errorCode) {
                UserLogUtils.getInstance().logTradeNetworkState("onConnectFailed");
                // This resets the connection, so later trade requests are queued again and start a
                // new connection. The pending requests are dropped without a reply to their handlers.
                clearSecondary();
            }

            @Override
            public void onConnectClosed(int i) {
                UserLogUtils.getInstance().logTradeNetworkState("onConnectClosed");

            }
        });

        // If connect throws, the manager is cleared at once, so the next trade send builds a new
        // one.
        try {
            secondaryNetManager.setSendMode(3);
            secondaryNetManager.connect();
        } catch (NetworkException e) {
            e.printStackTrace();
            clearSecondary();
        }
    }

    /**
     * Reports the manager's own state, which is separate from the connected flag that only the
     * status callbacks change. It returns false when no trade manager exists.
     */
    public static boolean isSecondaryConnected() {
        if(secondaryNetManager != null) {
            return secondaryNetManager.isConnected();
        }
        return false;
    }

    /**
     * Reconnects the existing trade manager and does nothing when there is none; it never builds
     * one.
     */
    public static void connectSecondary() {
        if(secondaryNetManager != null) {
            secondaryNetManager.reconnect();
        }
    }

    /**
     * Creates the primary manager and starts it connecting on first use, then sends on it and
     * returns the event id. If connect throws, the exception is only printed and the event is
     * still handed to the new manager.
     */
    public static int sendEvent(INetworkEvent event, Handler callback) {
        if (primaryNetManager == null) {
            primaryNetManager = NetworkFactory.createManager();
            Environment environment = new Environment();
            environment.setConfig(DtkConfig.getInstance().getEnvironmentConfig());
            primaryNetManager.setEnvironment(environment);

            try {
                primaryNetManager.setSendMode(1);
                primaryNetManager.connect();
            } catch (NetworkException e) {
                e.printStackTrace();
            }
        }
        primaryNetManager.send(event, callback);
        return event.getEventId();
    }

    /**
     * Wraps the packet in a trade event and sets the remembered server address, the trade server
     * field and the timeout. It then hands the event to sendEventOrQueue and returns that method's
     * result, which is 0 when the event was queued.
     */
    public static int sendTablePacket(TablePacket packet, Handler callback, boolean isReverseSerialization) {
        INetworkEvent event = EventFactory.createEvent();
        event.setPacket(packet);
        event.setReverseSerialization(isReverseSerialization);
        if (! Tool.isTrimEmpty(serverAddr)) {
            event.setServerAddr(serverAddr);
        }
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        // With no current session, the packet's own trade_server value is used, the same as for
        // 28017.
        if(packet.getFunctionId() != 28017 && session != null) {//28017 取报文里的 trade_server
            // The parent session's trade server is used only when a parent session exists,
            // is_special_bank_transfer is on and the function id is one of the five listed; every
            // other case uses the current session's. For example, function 418 with a parent
            // session and the switch on is sent to the parent's server.
            if (session == null || session.getParentSession() == null || !HsConfiguration.getInstance().getParamConfig().getBoolean("is_special_bank_transfer") ||
                    (packet.getFunctionId() != 452 && packet.getFunctionId() != 418 && packet.getFunctionId() != 1011 && packet.getFunctionId() != 1012 && packet.getFunctionId() != 1013)) {

                event.setTradeServer(Tool.formatServerValue(session.getTradeServer()));
                UserLogUtils.getInstance().logTradeSend(packet.getFunctionId() + "-6号域：" + Tool.formatServerValue(session.getTradeServer())+"-account："+packet.getInfoByParam("fund_account"));
            }else{
                event.setTradeServer(Tool.formatServerValue(session.getParentSession().getTradeServer()));
                UserLogUtils.getInstance().logTradeSend(packet.getFunctionId() + "-6号域：" + Tool.formatServerValue((session.getParentSession().getTradeServer()))+"-account："+packet.getInfoByParam("fund_account"));
            }
        }else{
            event.setTradeServer(packet.getInfoByParam("trade_server"));
            UserLogUtils.getInstance().logTradeSend(packet.getFunctionId()+"-6号域："+packet.getInfoByParam("trade_server")+"-account："+packet.getInfoByParam("account_content"));
        }
        // The timeout comes from the network_ssl_timeout parameter.
        event.setTimeout(HsConfiguration.getInstance().getParamConfig().getInt("network_ssl_timeout"));
        return sendEventOrQueue(event, callback);
    }

    /**
     * While not connected, this queues the event after the pending requests and returns 0 instead
     * of an event id, so callers cannot match the reply by id. Once connected it wraps the
     * callback and sends with encoding "4" set to UTF-8.
     */
    public static int sendEventOrQueue(INetworkEvent event, Handler callback) {
        // This first check starts a connection without holding the lock. initSecondaryNetwork
        // returns at once if a manager already exists.
        if (! connected) {
            initSecondaryNetwork();
        }
        synchronized (pendingRequests) {
            // Checked again under the lock that onConnectSuccess holds while it sends the queue,
            // so an event is either queued before that send runs or sent directly. Putting the
            // same event twice keeps its first place in the queue and the later handler.
            if (! connected) {
                // 挂起请求，连接成功以后再发起请求
                pendingRequests.put(event, callback);
                return 0;
            }
        }
        if (callback != null) {
            callback = new TradeTokenHandler(event.getPacket(), callback, callback.getLooper());
        }

        // If secondaryNetManager is null while connected is set, the manager is rebuilt here
        // before sending.
        if(secondaryNetManager == null) {
            initSecondaryNetwork();
        }
        event.setEncoding("4", "UTF-8");
        secondaryNetManager.send(event, callback);
        return event.getEventId();
    }

    /**
     * Sends on the primary connection, not the trade one, and returns the event id.
     */
    public static int sendPacket(IBizPacket packet, Handler callback) {
        INetworkEvent event = EventFactory.createEvent();
        event.setPacket(packet);
        return sendEvent(event, callback);
    }

    // 阻塞直到连接成功或全部地址连接失败
    public static boolean connectAndWait(String addrs,int i) {
        waitingForLogin = true;
        if (addrs != null && addrs.length() > 0) {
            String[] addr = addrs.split(",");
            if (DtkConfig.getInstance().getAddrList().size() == 0) {
                for (int in=0; in<addr.length; in++) {
                    // Each address gets a 5000 ms timeout, the client version and id, and a fixed
                    // password string.
                    NetworkAddr str = new NetworkAddr(addr[in]);
                    str.setTimeout(5000);
                    str.setClientVersion(Tool.getClientVersion());
                    str.setPassword("111111");
                    str.setClientId(Tool.getClientId());
                    DtkConfig.getInstance().addAddr(str);
                }
            }
            // Each call starts from the first address, and the status listener moves serverIndex
            // on after each failure.
            serverIndex = 0;
            if (primaryNetManager == null) {
                primaryNetManager = NetworkFactory.createManager();
                Environment environment = new Environment();
                environment.setConfig(DtkConfig.getInstance().getEnvironmentConfig());
                primaryNetManager.setEnvironment(environment);

                // The listener is set only when this call creates the manager.
                primaryNetManager.setConnStatusListener(new NetConnStatusListener() {
                    @Override
                    public void onConnectSuccess(int i) {
                        loginSuccess = true;
                        waitingForLogin = false;
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onConnectFailed(int i) {
                        // Each failure moves on by one address, and the waiting thread is released
                        // with false only once every address has failed. For example, with three
                        // addresses the third failure makes serverIndex 3 and ends the wait.
                        serverIndex++;
                        if (serverIndex >= DtkConfig.getInstance().getAddrList().size()) {
                            loginSuccess = false;
                            waitingForLogin = false;
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    }

                    @Override
                    public void onConnectStatusChanged(int i) {}

                    @Override
                    public void onConnectClosed(int i) {}

                    @Override
                    public void onReConnect(int i) {}
                });
            }
            try {
                primaryNetManager.connectServer(i, serverIndex);
            } catch (NetworkException e) {
                e.printStackTrace();
            }

            // waitingForLogin is checked again under the lock, so the wait is skipped if a
            // callback has already finished. An interrupt ends the wait, and the method returns
            // whatever loginSuccess holds at that moment.
            synchronized (lock) {
                if(waitingForLogin) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return loginSuccess;
    }

    /**
     * Wraps a caller's handler for trade replies. It checks each reply's error number and then
     * sends a copy of the message to the caller. The request packet is kept so that a 1004 reply
     * carrying another packet can be given back the packet that was sent.
     */
    static class TradeTokenHandler extends Handler {

        private final IBizPacket requestPacket;
        private final Handler callbackHandler;

        public TradeTokenHandler(IBizPacket packet,Handler handler, Looper looper) {
            super(looper);
            callbackHandler = handler;
            requestPacket = packet;
        }

        @Override
        public void handleMessage(Message message) {
            // A missing message or payload only posts a LoadIngDismissEvent with 1 and is not
            // passed to the caller.
            if(message == null || message.obj == null) {
                EventBus.getDefault().post(new LoadIngDismissEvent(1));
                return;
            }
            if (message.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) message.obj;
                if(event.getReturnCode() != 0) {
                    UserLogUtils.getInstance().logTradeError(event.getFunctionId(),event.getErrorNo(),event.getErrorInfo());
                }else{
                    UserLogUtils.getInstance().logTradeReceive(event.getFunctionId());
                }
                // For re-login, session state is cleared first and then the listener is told. The
                // reply is still passed to the caller below.
                if(event.getReturnCode() !=0 && RELOGIN_ERROR_CODE.equals(event.getErrorNo())) {
                    handleReLogin();
                    if(dotokenErrorListener != null) {
                        dotokenErrorListener.onReLoginRequired(event);
                    }
                }else if(event.getReturnCode() !=0 && (KICK_ERROR_CODE_207.equals(event.getErrorNo()) || KICK_ERROR_CODE_208.equals(event.getErrorNo()))){
                	EventBus.getDefault().post(new LoadIngDismissEvent(2));
                    if(dotokenErrorListener != null && !reLoginNotified) {
                        reLoginNotified = true;
                        dotokenErrorListener.onKicked(event);
                        if(event.getFunctionId() != 1004) {
                            return;
                        }
                    }
                }else{
                    // Any reply that is neither re-login nor kick, including other failures,
                    // updates the remembered server address when it carries one.
                    String addr = event.getServerAddr();
                    if (! Tool.isTrimEmpty(addr)) {
                        setServerAddr(addr);
                    }
                }

                if (callbackHandler != null) {
                	// The dismiss event with 0 is posted only when there is a caller handler to
                	// pass the reply to.
                	EventBus.getDefault().post(new LoadIngDismissEvent(0));
                    Message msg = callbackHandler.obtainMessage();

					// When a 1004 reply holds a packet with a different function id, the stored
					// request packet replaces it, so the copy made below shows the caller the
					// packet it sent.
					if (1004 == event.getFunctionId() && event.getPacket() != null && 1004 != event.getPacket()
							.getFunctionId() && requestPacket != null) {
						event.setPacket(requestPacket);
						message.obj = event;
					}
                    // The caller gets a new message copied from this one, because the looper
                    // recycles this message once handleMessage returns.
                    msg.copyFrom(message);
                    callbackHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Builds the deal-notice listener once, using double-checked locking on the class, and adds it
     * to the trade manager, creating that manager first if needed.
     */
    public static void registerConnListener() {
        if(connListener == null) {
            synchronized (MacsNetManager.class) {
                if(connListener == null) {
                    connListener = new NetworkListener() {
                        @Override
                        public void onNetworkEvent(INetworkEvent event) {
                            // Only pushes with CJHB_FUNCTION_ID are handled, and only while a
                            // current session exists.
                            if (event.getFunctionId() == CJHB_FUNCTION_ID) {
                                if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
                                    return;
                                }
                                CJHBNoticePacket packet = new CJHBNoticePacket(event.getMessageBody());
                                String account = packet.getFundAccount();
                                String server_type = "";
                                // Maps the notice's trade_system to a server type: CTP gives 3,
                                // JSD gives 1, and UFX keeps the session's own type if that is 2
                                // or 4; anything else gives an empty string. The notice is dropped
                                // unless the result equals the session's trade_server_type, so a
                                // CTP notice with session type 1 is ignored.
                                if ("UFX".equals(packet.getString("trade_system"))) {
                                    // The current session was checked for null above.
                                    if ("2".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("trade_server_type"))) {
                                        server_type = "2";
                                    }
                                    if ("4".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("trade_server_type"))) {
                                        server_type = "4";
                                    }
                                } else if ("CTP".equals(packet.getString("trade_system"))) {
                                    server_type = "3";
                                } else if ("JSD".equals(packet.getString("trade_system"))) {
                                    server_type = "1";
                                }
                                if (!server_type.equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("trade_server_type"))) {
                                    return;
                                }

                                // Only notices for the current session's fund account go any
                                // further.
                                if (account.equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount())) {
                                    Intent intent = new Intent("com.wellebex.winner.trade.message.cjhb");
                                    intent.putExtra("futureAccount", packet.getFundAccount());
                                    intent.putExtra("amount", packet.getBusinessAmount());
                                    intent.putExtra("price", packet.getBusinessPrice());
                                    intent.putExtra("code", packet.getFutuCode());
                                    intent.putExtra("time", packet.getBusinessTime());
                                    intent.putExtra("direction", packet.getFuturesDirection());
                                    intent.putExtra("entrust_no", packet.getInfoByParam("entrust_no"));
                                    intent.putExtra("entrust_bs", packet.getInfoByParam("entrust_bs"));

                                    String str = "成交回报返回--futureAccount:" + packet.getFundAccount() + "--amount:" + packet.getBusinessAmount() + "--price:" + packet.getBusinessPrice() + "--code:" + packet.getFutuCode() + "--time:" + packet.getBusinessTime() + "--direction:" + packet.getFuturesDirection() + "--entrust_no:" + packet.getInfoByParam("entrust_no") + "--entrust_bs:" + packet.getInfoByParam("entrust_bs");
                                    UserLogUtils.getInstance().logMessage(str);

                                    HsActivityManager.getInstance().getTopActivity();

                                    // The notice is delivered twice: first as an EventBus
                                    // EventAction carrying the intent, then as an explicit
                                    // broadcast to LocalReceiverCJHB in this app's package.
                                    EventAction eventAction = new EventAction();
                                    eventAction.setEventType("event_cjhb_receiver");
                                    eventAction.setIntent(intent);
                                    EventBus.getDefault().post(eventAction);
                                    intent.setComponent(new ComponentName(HsConfiguration.getInstance().getContext().getPackageName(), "com.wellebex.business.receiver" +
                                            ".LocalReceiverCJHB"));
                                    HsConfiguration.getInstance().getContext().sendBroadcast(intent);
                                }
                            }
                        }
                    };
                }
            }
        }
        // Can be called before any trade manager exists, in which case it starts a new connection.
        if(secondaryNetManager == null) {
            initSecondaryNetwork();
        }
        // A failed connect clears the manager; onConnectSuccess of the next one adds the listener.
        if(secondaryNetManager != null) {
            secondaryNetManager.addNetworkListener(connListener);
        }
    }

    /**
     * Adds up both managers' pending counts, with a missing manager counting as zero.
     */
    public static int getPendingSendCount() {
        int count = 0;
        if(primaryNetManager != null) {
            count += primaryNetManager.getPendingCount();
        }
        if(secondaryNetManager != null) {
            count += secondaryNetManager.getPendingCount();
        }
        return count;
    }

    /** Clears the byte counters of both connections (settings, "reset flow"). */
    public static void resetFlowStatistics() {
        // The instanceof check skips managers that are null or are not an INetworkService.
        for (NetworkManager manager : new NetworkManager[]{primaryNetManager, secondaryNetManager}) {
            if (manager instanceof com.wellebex.armo.sdk.interfaces.net.INetworkService) {
                ((com.wellebex.armo.sdk.interfaces.net.INetworkService) manager).resetBytes();
            }
        }
    }

    /**
     * Cancels requests on both managers but keeps their connections and leaves pendingRequests
     * untouched.
     */
    public static void cancelAll() {
        if(primaryNetManager != null) {
            primaryNetManager.cancelAllRequests();
        }
        if(secondaryNetManager != null) {
            secondaryNetManager.cancelAllRequests();
        }
    }

    public static void setServerAddr(String addr) {
        serverAddr = addr;
    }

    public static String getServerAddress() {
        return serverAddr;
    }

    /**
     * Passing false lets the next kick call onKicked again.
     */
    public static void setReLoginNotified(boolean notified) {
        reLoginNotified = notified;
    }

    /**
     * Clears the remembered server address and the session and closes trade screens. forward is
     * called only when there is a top activity, and it is passed that activity.
     */
    public static void handleReLogin() {
        setServerAddr(null);
        HsActivityManager.getInstance().finishTradeActivities();
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        if(activity != null) {
            ForwardUtils.forward(activity, "1-21-1");
        }
        // Sessions are cleared last, after the trade screens are closed and the forward has run.
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
    }

    /**
     * Callbacks that TradeTokenHandler makes for the two special error kinds. Only one listener is
     * held at a time, in dotokenErrorListener.
     */
    public interface DotokenError {
        public void onReLoginRequired(INetworkEvent event);

        public void onKicked(INetworkEvent event);
    }

    static DotokenError dotokenErrorListener;
    /**
     * Replaces any earlier listener, and passing null turns both callbacks off.
     */
    public static void setDotokenErrorListener(DotokenError listener) {
        dotokenErrorListener = listener;
    }

    /**
     * Builds and sends the deal-notice registration on the trade path. op_station joins the
     * internal IP, the outside IP (or the local IP if there is none), the MAC (Wi-Fi, else device)
     * and the IMEI, each followed by ';' when non-empty, then ends with "02". For example, with
     * only an outside IP A and no MAC or IMEI, op_station is "A;02".
     */
    static void sendCjhbRegister(String accountNo, String password, String tradeServer) {
        TablePacket packet = new TablePacket(CJHB_FUNCTION_ID, 60000);
        packet.setInfoByParam("fund_account", accountNo);
        packet.setInfoByParam("password", password);
        packet.setInfoByParam("trade_server", Tool.formatServerValue(tradeServer));
        // op_station
        String op_station = "";
        String internal_ip = HsConfiguration.getInstance().getRuntimeConfig().getInternalIp();
        if (!TextUtils.isEmpty(internal_ip)) {
            op_station += internal_ip + ";";
        }
        String out_ip = HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip");
        if (Tool.isTrimEmpty(out_ip)) {//如果没有外网地址，采用内网地址
            out_ip = Tool.getLocalIpAddress();
        }
        if (!TextUtils.isEmpty(out_ip)) {
            op_station += out_ip + ";";
        }
        // The internal_ip field gets out_ip's value, which is the outside address or the local
        // fallback.
        packet.setInfoByParam("internal_ip", out_ip);
        String mac_addr = Tool.getWifiMacAddress();
        if (Tool.isTrimEmpty(mac_addr)) {//wifi mac
            mac_addr = Tool.getDeviceMacAddress();
        }
        packet.setInfoByParam("mac_addr", mac_addr);
        if (!TextUtils.isEmpty(mac_addr)) {
            op_station += mac_addr + ";";
        }
        String imei_code = HsConfiguration.getInstance().getRuntimeConfig().getImei();
        if (!TextUtils.isEmpty(imei_code)) {
            op_station += imei_code + ";";
        }
        op_station += "02";
        packet.setInfoByParam("op_station", op_station);
        // terminal_type
        packet.setInfoByParam("terminal_type", "02");
        // imei_code
        packet.setInfoByParam("imei_code", imei_code);
        // session_no is added only when a current session exists and has a session number.
        String sessionNo = null;
        if(HsConfiguration.getInstance().getTradeInfoConfig() != null && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            sessionNo = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionNo();
        }
        if(sessionNo != null) {
            packet.setInfoByParam("session_no", sessionNo);
        }
        // The registration is sent with no callback, so its reply reaches no caller's handler.
        sendTablePacket(packet, null, false);
    }
}
