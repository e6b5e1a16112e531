/*
 * Abstract base for a network session that wraps HsCommMessage requests as HsSdkMessage packets,
 * writes them to a NetworkConnection, keeps sent ones in a pending queue and, on a dispatcher
 * thread, matches each incoming data message to a pending request by function id. The constructor
 * registers a network broadcast receiver and a session timer, then starts a thread pool plus
 * "sender" and "Dispatcher" message threads; destroy undoes all of these, closes the connection
 * and removes the session from HsSessionManager. Callers send asynchronously through the pool, or
 * synchronously by blocking on a monitor until the response callback fires or the wait runs out.
 * Heartbeats with function id 1003 go out after a successful connect, on refreshSession and when
 * connectivity returns, and a heartbeat gap over 60 seconds closes the connection. Messages other
 * than login (1001) are held back while status is INITIATING or loginBlocked is set.
 */
package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

abstract class HsH5SessionBase extends HSMessageFoctory implements IH5Session
    , HsSessionTimer.ITimerCallback
{
    /**
     * Key passed to HsSessionManager.removeSession when the session is destroyed.
     */
    protected String sessionId;
    /**
     * Written into header field 8 of every outgoing message by sendMessage.
     */
    protected byte[] key;
    protected NetworkConnection connection;
    /**
     * Index into the settings address list; getCurrentAddress returns an empty string when it is
     * past the end.
     */
    protected int addressIndex;
    protected IOnSessionEvent sessionEventListener;
    protected INetworkServerPush serverPushListener;
    protected HsMessageThread senderThread;
    protected HsMessageThread dispatcherThread;
    /**
     * Set by onMessageTimeout when a session listener exists; while true, sendToConnection drops
     * everything except login messages.
     */
    protected boolean loginBlocked;
    protected int state;
    protected HsThreadPool threadPool;
    /**
     * -1 means no heartbeat response has been seen yet, or the timer was reset after a heartbeat
     * timeout; it is set only when a heartbeat response arrives.
     */
    protected long lastHeartbeatTime = -1;
    /**
     * Only onConnectResult acts: success sends a forced heartbeat, and any other code reports
     * CONNECTION_FAILED and destroys the session.
     */
    protected NetworkConnection.IConnectResponse connectResponse = new NetworkConnection.IConnectResponse() {

        @Override
        public void onConnectResult(ConnectionErrorCode errorCode) {
            Log.i("[SessionSub]", "connectResponse :" + errorCode);
            boolean connected = errorCode == ConnectionErrorCode.SUCCESS;
            if(connected)
            {
                sendHeartbeat(true);
            }
            else
            {
                if(sessionEventListener != null) sessionEventListener.onSessionEvent(SessionEvents.CONNECTION_FAILED, null, HsH5SessionBase.this);
                destroy();
            }
        }

        @Override
        public void onMessageReceived(HsCommMessage message) {
        }

        @Override
        public void onSessionConnectResult(IH5Session session, ConnectionErrorCode errorCode) {
        }

        @Override
        public void onMessagesReceived(List<HsCommMessage> messages) {
        }
    };
    private final HsMessageThread.Callback senderCallback;
    private final HsMessageThread.Callback dispatcherCallback;
    /**
     * Forwards every broadcast it receives to onNetworkChanged.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(context);
        }
    };
    /**
     * sendMessage puts a message in the pending queue only when status is neither NEW nor DESTROY.
     */
    protected SessionStatus status = SessionStatus.NEW;

    protected SessionSettings settings = new SessionSettings();
    /**
     * Pending sent messages awaiting a response; takeQueuedMessage and sendMessage synchronize on
     * this object before touching it.
     */
    protected final HsSdkMessageQueue messageQueue = new HsSdkMessageQueue(this);
    protected HsH5SessionBase() {
        // The network receiver is registered on construction, and destroy unregisters it.
        H5Application.getInstance().registerNetworkReceiver(networkReceiver);
        // Runs on the sender thread for messages posted by enqueueMessage; it returns false only
        // for null and returns true even when the message is dropped because the connection is
        // down.
        senderCallback = new HsMessageThread.Callback() {
            @Override
            public boolean handleMessage(HsSdkMessage msg) {
                if (msg == null) {
                    return false;
                }
                if (connection != null && connection.isConnected()) {
                    sendToConnection(msg);
                }
                return true;
            }
        };

        // Runs on the dispatcher thread: DATA messages are matched against pending requests,
        // TIMEOUT messages are reported to the request callback and the listener.
        dispatcherCallback = new HsMessageThread.Callback() {
            @Override
            public boolean handleMessage(HsSdkMessage msg) {
                HsSdkMessage originMsg;
                switch (msg.getType()) {
                    case HsSdkMessage.TYPE_DATA:
                        HsSdkMessage matchedRequest = null;
                        try {
                            //遍历messageQueue当中的所有未处理的消息，找到一个函数id和和msg中的函数id相同的为matchedRequest，
                            // 小于该id的加入listTimeout
                            List<HsSdkMessage> list = new ArrayList<HsSdkMessage>();
                            // Example: pending ids 1001, 1003, 1005 and a response with id 1003
                            // give 1001 to onMessage, make 1003 the matched request and leave 1005
                            // in neither; if two pending entries share the id, the last one seen
                            // wins.
                            List notHandledMessages = messageQueue.getMessages();
                            for (int i = 0; i < notHandledMessages.size(); i++) {
                                //从messageQueue取出一条未处理的消息，删除该条messageQueue中未处理的消息
                                originMsg =takeQueuedMessage((HsSdkMessage) notHandledMessages.get(i));
                                //相同函数id
                                if (originMsg!=null) {
                                    // Pending messages with a lower function id than the response
                                    // are collected and handed to onMessage, which does nothing
                                    // unless a subclass overrides it.
                                    if (originMsg.getCommMessage().getFunctionId() < msg.getCommMessage().getFunctionId()) {
                                        list.add(originMsg);
                                    } else if (originMsg.getCommMessage().getFunctionId() == msg.getCommMessage().getFunctionId()) {
                                        matchedRequest = originMsg;
                                    }
                                }
                            }
                            //将原始消息（不包括相同函数id的消息）处理掉...
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    onMessage(list.get(i));
                                }
                            }
                            // matchedRequest may be null here, for example for a push or for a response
                            // whose request already timed out; dispatchResponse then calls no
                            // request callback.
                            dispatchResponse(msg, matchedRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case HsSdkMessage.TYPE_TIMEOUT:
                        compareMessageTime(msg);
                        onMessageTimeout(msg);
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        // Registered before the threads start; destroy calls HsSessionTimer.unregister.
        HsSessionTimer.register(this);
        initThreads();
    }
    @Override
    public void loadTemplate() {
        // The template key is the settings key prefix, TEMPLATE_NAME and the current host and port
        // joined; the parsed result goes to the inherited template field.
        this.template = new TemplateParser(getTemplataKeyStr()).parse();
    }
    /**
     * A new SimpleDateFormat is made on each call, so concurrent callers share no formatter state;
     * the result ends with a space so it can be prefixed to log text.
     */
    public String currentTimestamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd\u00a0HH:mm:ss.SSS");
        return sdf.format(date) + " ";
    }
    protected static final int MSG_TYPE_REQUEST = 3;
    protected static final String TEMPLATE_VERSION_PREFIX = "template_version_";
    protected static final String TEMPLATE_CRC_PREFIX = "template_crc_";

    @Override
    public IH5SessionSettings getSettings() {
        return settings;
    }
    @Override
    public void setSessionEventListener(IOnSessionEvent listener) {
        sessionEventListener = listener;
    }
    /**
     * Order is pool, sender, dispatcher, and each message thread is begun right after it is made.
     */
    private void initThreads() {
        threadPool = new HsThreadPool();
        senderThread = new HsMessageThread("sender", senderCallback);
        senderThread.begin();
        dispatcherThread = new HsMessageThread("Dispatcher", dispatcherCallback);
        dispatcherThread.begin();

    }

    /**
     * Synchronized, and each field is nulled after shutdown, so a second call does nothing;
     * sendAsync and enqueueMessage then silently drop work because they find null.
     */
    protected synchronized void stopThreads() {
        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }
        if (senderThread != null) {
            senderThread.quit();
            senderThread = null;
        }
        if (dispatcherThread != null) {
            dispatcherThread.quit();
            dispatcherThread = null;
        }
    }
    @Override public SessionErrors checkStatus() { return SessionErrors.SUCCESS; }

    /**
     * Resets status to NEW and recreates the thread pool if stopThreads cleared it; the sender and
     * dispatcher threads are not recreated here.
     */
    @Override
    public SessionErrors start2() {
        this.status = SessionStatus.NEW;
        if (threadPool == null) {
            threadPool = new HsThreadPool();
        }
        try {
            setSessionEventListener(sessionEventListener);
        } catch (Exception e) {
            e.printStackTrace();
            return SessionErrors.CONNECT_FAILED;
        }
        return SessionErrors.SUCCESS;
    }


    /**
     * Teardown order: threads, socket, timer registration, receiver, status, then the session
     * manager entry.
     */
    @Override
    public SessionErrors destroy() {
        stopThreads();
        if(connection!=null){
            connection.close();//销毁Socket连接
            connection = null;
        }
        HsSessionTimer.unregister(this);
        // The DESTROY check keeps a second destroy from unregistering the receiver again, and
        // IllegalArgumentException is caught for a receiver that this context does not hold.
        if (status != SessionStatus.DESTROY && H5Application.getInstance().getContext() != null) {
            try {
                H5Application.getInstance().getContext().unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                // not registered with this context: nothing to let go of
            }
        }
        status = SessionStatus.DESTROY;
        HsSessionManager.removeSession(sessionId);
        return SessionErrors.SUCCESS;
    }
    /**
     * Body length comes from content.length, so null content throws NullPointerException; the flag
     * is always 1.
     */
    protected HsProtoHeader createHeader(byte messageType, int funcId, byte[] content) {
        HsProtoHeader hh = new HsProtoHeader();
        hh.setType(messageType);
        hh.setBodyLength(content.length);
        hh.setFlag((short)1);
        hh.setFunctionId(funcId);
        return hh;
    }
    protected HsSdkMessage createMessage(byte[] cotent, HsProtoHeader parsedHeader) {
        HsSdkMessage msg = new HsSdkMessage(this);
        msg.setHeader(parsedHeader);
        msg.setContent(cotent);
        return msg;
    }
    /**
     * The header is typed TYPE_DATA and its body length is taken from the comm message body.
     */
    protected HsSdkMessage wrapMessage(HsCommMessage commMessage) {
        HsSdkMessage msg = new HsSdkMessage(this);
        HsProtoHeader header = createHeader(HsSdkMessage.TYPE_DATA, commMessage.getFunctionId(), commMessage.getBody());
        msg.setHeader(header);
        msg.setCommMessage(commMessage);
        return msg;
    }
    /**
     * errorNo equal to Integer.MIN_VALUE means success; any other value is reported as
     * MSG_PARSE_FAIL, to the push listener for type 4 messages or otherwise to the matched
     * request's callback.
     */
    protected void dispatchResponse(HsSdkMessage resMsg, HsSdkMessage reqMsg) {
        try {
            HsCommMessage commMessage = resMsg.getCommMessage();
            if(commMessage==null)
                return;
            int msgType = commMessage.getMessageType();
            long errorNo = commMessage.getErrorNo();
            INetworkResponse callback;
            if (errorNo != Integer.MIN_VALUE) {
                String errorInfo = commMessage.getErrorInfo();
                String logStr = String.format(" ErrorNo: %d  , ErrorInfo: %s", errorNo, errorInfo);
                System.out.println(
                        LogUtils.getInstance().getPrefix() + logStr);
                if (MSG_TYPE_PUSH == msgType) {
                    if (serverPushListener != null)
                        serverPushListener.onServerPush(MessageErrors.MSG_PARSE_FAIL, commMessage, this);
                } else {
                    if (reqMsg != null && reqMsg.response != null) {
                        callback = reqMsg.response;
                        callback.onResponse(MessageErrors.MSG_PARSE_FAIL, commMessage);
                    }
                }
            } else {
                if (MSG_TYPE_PUSH == msgType) {
                    if (serverPushListener != null)
                        serverPushListener.onServerPush(MessageErrors.MSG_SUCCESS, commMessage, this);
                } else {
                    if (reqMsg != null && reqMsg.response != null) {
                        callback = reqMsg.response;
                        callback.onResponse(MessageErrors.MSG_SUCCESS, commMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the queued instance when the queue's remove finds one, otherwise the argument
     * itself, so a non-null argument never gives null.
     */
    protected HsSdkMessage takeQueuedMessage(HsSdkMessage msg) {
        if(msg==null)
            return null;
        
        synchronized (messageQueue)
        {//messageQueue是在发送消息处添加进来的
            HsSdkMessage origin = messageQueue.remove(msg);//Removes messages from queue.如果存在返回对应消息，不存在返回为null
            if (origin == null) {//如果不存在，返回这条msg
                return msg;
            }else{//如果存在返回对应消息
                return origin;
            }
        }
    }

    /**
     * Runs sendMessage on the pool with a 60-second timeout and FLAG_NONE; once the pool is gone
     * the message is dropped with no callback.
     */
    @Override
    public void sendAsync(final HsCommMessage message, final INetworkResponse response) {
        if(threadPool!=null) {
            threadPool.getExecutor().execute(
            new Runnable() {
                @Override
                public void run() {
                    sendMessage(message, response, null, 60, FLAG_NONE);
                }
            });
        }
    }
    @Override
    public void sendAsyncWithArg(final HsCommMessage message, final INetworkResponse response, final Object arg) {
        if(threadPool!=null) {
            threadPool.getExecutor().execute(
            new Runnable() {
                @Override
                public void run() {
                    sendMessage(message, response, arg, 60, FLAG_NONE);
                }
            });
        }
    }

    static class TempCls {
        public HsCommMessage message;
    }


    /**
     * Wraps the message, stamps the key, timeout and send time, writes it to the connection, then
     * queues it for response and timeout matching.
     */
    @Override
    public void sendMessage(HsCommMessage message, INetworkResponse response, Object arg, int futureTime, int flag)  {

        message.getHeader().setField(8, this.key);
        HsSdkMessage msg = wrapMessage(message);
        msg.arg = arg;
        msg.flag = flag;
        // futureTime is in seconds; 60 becomes 60000 ms.
        msg.timeout = ((futureTime * 1000));
        msg.response = response;
        msg.setSendTime(System.currentTimeMillis() );
        if ((this.connection == null) || (!this.connection.isConnected())) {
            setSessionEventListener(sessionEventListener);
        }
        // The write happens before queueing, and a refused or failed write still leaves the
        // message queued.
        sendToConnection(msg);
        synchronized (messageQueue) {
            // While status is NEW or DESTROY the message is sent but never queued, so no response
            // can be matched to it and it gets no queue timeout.
            if ((this.status != SessionStatus.NEW) && (this.status != SessionStatus.DESTROY))
                if (messageQueue != null) {
                    messageQueue.add(msg);
                } else {
                    return;
                }
        }
    }
    /**
     * Login (1001) always passes; other ids are dropped while INITIATING or loginBlocked;
     * sendCount grows only when bytes are actually handed to the connection.
     */
    private void sendToConnection(HsSdkMessage msg) {
        if ((this.connection != null) && (this.connection.isConnected())) {
            if (msg.getCommMessage().getFunctionId() != LOGIN_FUNCTION_ID) {
                if ((this.status == SessionStatus.INITIATING) || (this.loginBlocked)) {
                    System.out.println("not yet logined");
                    return;
                }
            }
            this.connection.send(msg.toBytes());
            msg.sendCount++;
        }
        else
        {
            System.out.println("tcp unconnected");
        }
    }

    /**
     * Blocks the caller on synMsg until the response callback calls notifyAll or past_time seconds
     * pass; with past_time 0, Object.wait(0) waits with no limit.
     */
    public HsSyncMessage sendSync(HsCommMessage message, Object arg, int past_time, int flag) {
        final HsSyncMessage synMsg=new HsSyncMessage();
        INetworkResponse sendNetworkResponse = new INetworkResponse() {
            @Override
            public void onResponse(MessageErrors message_error, HsCommMessage res) {
                synchronized (synMsg)
                {
                    synMsg.setMessageError(message_error);
                    synMsg.setMessage(res);
                    synMsg.notifyAll();//批量唤醒
                }
            }
        };
        sendMessage(message,sendNetworkResponse,arg,past_time,flag);
        try
        {
            synchronized (synMsg)
            {
                synMsg.wait(past_time * 1000);//会从sendMessage开始等待
                // No error set after the wait means no response came, so the result becomes
                // MSG_TIMEOUT carrying the original request.
                if(synMsg.getMessageError()==null)
                {
                    synMsg.setMessageError(MessageErrors.MSG_TIMEOUT);
                    synMsg.setMessage(message);
                }
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return synMsg;
    }

    /**
     * Hook for pending messages passed over by a later response; the base class ignores them.
     */
    protected void onMessage(HsSdkMessage msg) {}
    /**
     * Dropped silently once stopThreads has cleared the sender thread.
     */
    protected void enqueueMessage(HsSdkMessage msg) {
        if (senderThread != null)
            senderThread.post(msg);//调用了HsMessageThread.post（msg）;
    }
    @Override
    public SessionStatus getStatus() {
        return status;
    }
    @Override
    public boolean setServerPushListener(INetworkServerPush listener){
        this.serverPushListener=listener;
        return true;
    };

    /**
     * Acts only while INITIATED: expired pending messages are checked first, then a non-forced
     * heartbeat is tried.
     */
    @Override
    public void refreshSession() {
        if (this.status == SessionStatus.INITIATED) {
            this.messageQueue.checkTimeouts();
            sendHeartbeat(false);
        }
    }

    /**
     * The request callback gets MSG_TIMEOUT; NETWORK_UNAVAILABLE is reported and loginBlocked set
     * only when a session listener exists.
     */
    void onMessageTimeout(HsSdkMessage timeoutMsg) {
        if ((timeoutMsg != null) && (timeoutMsg.response != null)) {
            INetworkResponse callback = timeoutMsg.response;
            callback.onResponse(MessageErrors.MSG_TIMEOUT, timeoutMsg.getCommMessage());
        }
        if (this.sessionEventListener != null) {
            this.sessionEventListener.onSessionEvent(SessionEvents.NETWORK_UNAVAILABLE, null, this);
            this.loginBlocked = true;
        }
    }

    void compareMessageTime(HsSdkMessage msg) { long retryCount = msg.getRetryCount();
        long retryLimit = 2L;
        int i = retryCount < retryLimit ? -1 : retryCount == retryLimit ? 0 : 1;
    }

    /**
     * Host and port are joined with no separator, so host "h" and port 80 give "h80".
     */
    protected String getCurrentAddress() {
        if (this.settings.getAddressList().size() > this.addressIndex) {
            return this.settings.getAddress(this.addressIndex).getHost()
                    + this.settings.getAddress(this.addressIndex).getPort();
        }
        return "";
    }

    private String getTemplataKeyStr()
    {
        if(settings != null)
        {
            return settings.getKeyPrefix() + TEMPLATE_NAME + getCurrentAddress();
        }
        return null;
    }

    /**
     * Login is the only function id sendToConnection lets through before login completes; 1003 is
     * the id sendHeartbeat uses.
     */
    public static final int LOGIN_FUNCTION_ID = 1001;
    public static final int FUNCTION_ID_1002 = 1002;
    public static final int HEARTBEAT_FUNCTION_ID = 1003;
    public static final int FUNCTION_ID_1007 = 1007;
    public static final int FUNCTION_ID_1008 = 1008;
    public static final int FLAG_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int MSG_TYPE_PUSH =4;
    public static final String TEMPLATE_NAME = "h5_protocol_template";

    public String getSessionId() { return this.sessionId; }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Does nothing when disconnected. With a 20000 ms interval: a last response 25 s ago sends a
     * heartbeat, 10 s ago sends nothing, 70 s ago closes the connection and resets the timer to
     * -1; force or a -1 timer always sends.
     */
    public void sendHeartbeat(boolean force) {
        if(connection!=null && connection.isConnected()){
            long diff=System.currentTimeMillis()-this.lastHeartbeatTime;
            // The heartbeat uses a 60-second timeout and flag 1, and the timer moves only when its
            // response arrives.
            if((lastHeartbeatTime == -1) || ((null != this.settings) && (diff >= this.settings.getHeartbeatInterval()) && (diff <= 60 * 1000)) || force) {
                sendMessage(createCommMessage(3,1003,0),new INetworkResponse() {
                    @Override
                    public void onResponse(MessageErrors message_error, HsCommMessage res) {
                        lastHeartbeatTime = System.currentTimeMillis();
                    }
                },null,60,1);
            }
            else if((lastHeartbeatTime != -1) && (diff > 60 * 1000))
            {
                System.out.println(LogUtils.getInstance().getPrefix() +" sendHeartbeatMessage,heart beat timeout!");
                lastHeartbeatTime = -1;
                connection.close();
                return;
            }

            return;
        }
    }

    /**
     * With an available network and no live connection (and a listener set), a forced heartbeat is
     * started and RE_CONNECETED reported; with no usable network, NETWORK_UNAVAILABLE is reported.
     */
    @Override
    public void onNetworkChanged(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable())
        {
            if((connection==null || !connection.isConnected()) && sessionEventListener!=null) {
                // The heartbeat runs on its own thread so the broadcast callback, which Android
                // runs on the main thread, does not block on sending.
                new Thread() {
                    public void run() {
                        sendHeartbeat(true);
                    }
                }.start();
                sessionEventListener.onSessionEvent(SessionEvents.RE_CONNECETED, null, this);
            }
        }
        else
        {
            if (sessionEventListener!= null)
                sessionEventListener.onSessionEvent(SessionEvents.NETWORK_UNAVAILABLE, null, this);
        }

    }
}
