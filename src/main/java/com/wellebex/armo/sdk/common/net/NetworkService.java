/*
 * Keeps one client connection to a server, sends request events over it and routes each received
 * event back to whoever is waiting for it. connect builds a channel for the chosen connection type
 * and dials an address from the primary list, or from the backup list for SSL with load balancing
 * on; the channel then reports back through onConnectResult, receiveData and authenticate. Every
 * sent request is queued as a PendingRequest keyed by its request id; dispatchEvent removes and
 * answers the matching entry, and sends id-0 pushes to per-function or broadcast listeners.
 * checkTimeout expires stale entries, sends heartbeats and drops a silent connection. statusCode
 * and the retry fields are shared by these paths, guarded partly by the lock monitor and partly by
 * the pendingRequests monitor.
 */
package com.wellebex.armo.sdk.common.net;

import android.os.Handler;
import android.util.Log;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.common.util.T2Authenticate;
import com.wellebex.armo.sdk.impl.net.HttpChannel;
import com.wellebex.armo.sdk.impl.net.HttpsChannel;
import com.wellebex.armo.sdk.impl.net.NetChannel;
import com.wellebex.armo.sdk.impl.net.SslChannel;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.INetworkService;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;
import com.wellebex.armo.sdk.utils.Tool;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The pending queue is guarded by its own monitor; connection lifecycle steps (close,
 * onConnectResult, the heartbeat part of checkTimeout) are guarded by the separate lock monitor,
 * and connect by this object's monitor.
 */
public class NetworkService implements INetworkService {
    public final static String TAG = "NetworkService";
    /**
     * The same numbers appear as literals in dispatchEvent, where they choose the dedicated
     * listener for an unsolicited push.
     */
    public final static int FUNC_NO_202 = 202;
    public final static int FUNC_NO_111 = 111;
    public final static int FUNC_NO_301 = 301;
    public final static int FUNC_NO_65002 = 65002;
    public final static int FUNC_NO_112 = 112;
    /**
     * Always equals recvBytes plus sentBytes, since addRecvBytes and addSentBytes bump both and
     * resetBytes zeroes all three.
     */
    private long totalBytes;//接收和发送的数据总数
    private long recvBytes;//接收字节的总数
    private long sentBytes;//发送字节的总数
    /**
     * Written raw to the channel by checkTimeout as a keep-alive, only when protocolType is 1;
     * PING_PACKET is written by dispatchEvent in reply to a function-33 packet of type 2.
     */
    private static final byte[] HEARTBEAT_PACKET = { 0x9, 0x0, 0x0, 0x9, 0x35, 0x3d, 0x33, 0x33, 0, 0x33, 0x3d, 0x32, 0 };
    private static final byte[] PING_PACKET = { 0x9, 0x0, 0x0, 0x9, 0x35, 0x3d, 0x33, 0x33, 0, 0x33, 0x3d, 0x33, 0 };

    private NetworkConnection connection = null;
    /**
     * Selects the channel built by connect: 0 HttpChannel, 1 NetChannel, 2 HttpsChannel, 3
     * SslChannel; setConnectionType rejects anything outside 0..3.
     */
    private int connectionType = 1;
    private Environment environment = null;

    /**
     * Broadcast targets for unsolicited events; addListener keeps the newest first and evicts the
     * oldest once the configured maximum is reached.
     */
    private LinkedList<NetworkListener> listeners = null;

    /**
     * Each one, when set, takes an unsolicited event of its function id ahead of the broadcast
     * list; when unset that function id falls through to broadcast.
     */
    private NetworkListener listener202 = null;
    private NetworkListener listener111 = null;
    private NetworkListener listener301 = null;
    private NetworkListener listener65002= null;
    private NetworkListener listener112= null;
    /**
     * Kept in send order, so checkTimeout can stop scanning at the first entry that has not
     * expired; requeueRequest moves an entry to the tail.
     */
    private LinkedList<PendingRequest> pendingRequests = null;
    private NetConnStatusListener connStatusListener;//连接状态监听
    /**
     * addressIndex indexes this list, or backupAddresses when an SSL connection uses backup
     * addresses; onConnectResult advances it modulo the list size on each failure.
     */
    private List<NetworkAddr> addresses = new ArrayList<NetworkAddr>();
    private List<NetworkAddr> backupAddresses = new ArrayList<NetworkAddr>();
    private int addressIndex = 0;

    /**
     * Failures since the last successful connect; onConnectResult retries while it is below the
     * address count, and isRetriesExhausted reports when it has passed it.
     */
    private int retryCount = 0;

    /**
     * 0 means connected or authenticated, -101 is set by close and is the only value isConnectable
     * refuses; this starting value is the same one disconnect sets.
     */
    private int statusCode = -10300;

    protected NetworkListener defaultListener = null;
    protected NetworkStatusListener statusListener = null;

    /**
     * Both start at construction time so the first checkTimeout does not see a huge silence and
     * disconnect at once.
     */
    private long lastSendTime = System.currentTimeMillis();
    private long lastRecvTime = System.currentTimeMillis();

    /**
     * Applied as the charset of every received event and every event sent through sendEvent.
     */
    private String encoding = "UTF-8";

    public NetworkService() {
        listeners = new LinkedList<NetworkListener>();
        pendingRequests = new LinkedList<PendingRequest>();
        // A default Environment so connect can store the address's second key before
        // setEnvironment is ever called.
        environment = new Environment();
    }

    /**
     * 判断连接超时时额外增加的等待时间
     */
    private int extraDelay = 0;
    /*****
     * 每次重新连接后等待的随机时间，单位：秒
     */
    private int randomWaitSeconds = 5;

    /**
     * 设置判断连接超时时额外增加的等待时间
     */
    public void setExtraDelay(int value) {
        // Added to heartbeat interval plus timeout in checkTimeout, so it is in milliseconds and
        // widens both the heartbeat window and the disconnect threshold.
        extraDelay = value;
    }

    /**
     * 设置每次重新连接后等待的随机时间
     */
    public void setRandomWaitSeconds(int value) {
        // Negative values are ignored; zero removes the random part, leaving the first retry wait
        // at a flat 500 ms.
        if (value >= 0) {
            randomWaitSeconds = value;
        }
    }

    /******* 刷新所有请求的Latest Refresh Time ******/
    public void refreshPendingTimes() {
        // Restarts every pending request's age at now, so checkTimeout measures timeouts from this
        // call rather than from when each was queued.
        Iterator<PendingRequest> iter = pendingRequests.iterator();
        while (iter.hasNext()) {
            PendingRequest request = iter.next();
            request.lastTouchTime = System.currentTimeMillis();
        }
    }

    @Override
    public void receiveData(byte[] data, int len) {
        // Exceptions from creating or unpacking the event are printed and dropped, so a malformed
        // packet reaches no listener and no pending request.
        if (data == null) {
            return;
        }
        try {
            // Attribute 11 is the one failAllPending and cancelRequest fill with the request id;
            // it is zeroed before unpacking the received bytes.
            INetworkEvent e = (INetworkEvent) EventFactory.createEvent();
            ((CommonEventImpl) e).setLongAttribute("11", 0L);
            ((IEvent) e).unpack(data, len);
            e.setCharset(encoding);
            dispatchEvent(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 分发收到的网络数据包事件
     * 
     * @param event
     */
    private void dispatchEvent(INetworkEvent event) {
        // Function-33 packets are connection keep-alive traffic: they refresh lastRecvTime and
        // never reach pending matching or listeners.
        if (event.getFunctionId() == Integer.parseInt("33")) {
            lastRecvTime = System.currentTimeMillis();
            // Only packet type 2 gets an answer, written raw with request id -1 and not queued as
            // pending.
            if (event.getPacketType() == Integer.parseInt("2")) {
                connection.sendData(-1, PING_PACKET);
            }
            return;
        }

        // 特定服务类型下的功能号兼容处理
        if (DtkConfig.getInstance().getServerType() == 64 && event.getSubSystemNo() == 109) {
            int realFuncNo = event.getFunctionId();
            switch (realFuncNo) {
            case 9105: {
                realFuncNo -= 4096;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 9108: {
                realFuncNo -= 4096;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 9107: {
                realFuncNo -= 4096;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 4623: {
                realFuncNo &= 0x0fff;
                event.setFunctionId( realFuncNo);
                break;
            }
            case 5633: {
                realFuncNo &= 0x0fff;
                event.setFunctionId( realFuncNo);
                break;
            }
            case 4868: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 4875: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 5135: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 5635: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 5644: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 5650: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 5890: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            case 4865: {
                realFuncNo &= 0x0fff;
                event.setFunctionId(realFuncNo);
                break;
            }
            default:
                break;
            }
        }

        // takePending removes the entry, so a second reply with the same id no longer finds it;
        // with a nonzero id it is then dropped, since only id 0 goes to listeners.
        int fId = event.getRequestId();
        PendingRequest request = takePending(fId);
        // 收到正常返回时刷新接收时间
        if (event.getReturnCode() == 0) {
            lastRecvTime = System.currentTimeMillis();
        }
        // Request id 0 marks an unsolicited push; any unmatched reply with another id falls
        // through with no callback.
        if (request == null) {
            if (event.getRequestId() == 0) {
                if (event.getFunctionId() == 111) {//成交返报
                    Log.e("MACsNetManager111", "成交回报监听执行！" + event.getFunctionId()+ "----" + listener111);
                }
                // A dedicated listener is used only when set; e.g. a 301 push with listener301
                // null is broadcast instead.
                if (event.getFunctionId() == 111&& listener111!=null) {
                    listener111.onResponse(event);
                }else if(event.getFunctionId() == 301&& listener301!=null) {
                    listener301.onResponse(event);
                } else if(event.getFunctionId() == 202&& listener202!=null) {
                    listener202.onResponse(event);
                }else if(event.getFunctionId() == 65002&& listener65002!=null) {
                    listener65002.onResponse(event);
                }else if(event.getFunctionId() == 112&& listener112!=null) {
                    listener112.onResponse(event);
                }else {
                    // 广播
                    for (NetworkListener listener : listeners) {
                        // The rename to 101 changes the shared event before the first listener
                        // runs, so every broadcast listener sees 101; with no listeners nothing is
                        // changed.
                        if (event.getFunctionId() == 201) {
                            // 修正为广播事件
                            event.setFunctionId( 101);
                        }
                        listener.onResponse(event);
                    }
                }
            }
        } else {
            // The entry is already out of the queue; the flag marks it as answered for any code
            // still holding it, such as checkTimeout, which skips answered entries.
            request.responded = true;
            // 执行回调处理
            if (request.listener != null) {
                DtkConfig.getInstance().isLogEnabled();
                request.listener.onResponse(event);
            }
        }
    }

    /**
     * 将某个正在等待的请求，重新放回等待队列。
     * 
     * @param fId
     *            需要恢复的请求
     * @return 是否成功（如果找到了对应的reqID，则为true)
     */
    public boolean requeueRequest(int fId) {
        // The entry goes to the tail but keeps its lastTouchTime, so checkTimeout still measures
        // its age from when it was first queued.
        PendingRequest request = this.takePending(fId);
        if (request != null) {
            pendingRequests.add(request);
        }
        return request != null;
    }

    /**
     * 查找并取出某个正在处理的请求数据。
     * 
     * @param fId
     */
    private PendingRequest takePending(int fId) {
        PendingRequest result = null;
        // The size check runs without the monitor as a fast path; an empty queue returns null
        // without locking.
        if (pendingRequests != null && pendingRequests.size() > 0) {
            synchronized (pendingRequests) {
                for (PendingRequest r : pendingRequests) {
                    if (r.requestId == fId) {
                        result = r;
                        break;
                    }
                }
                if (result != null) {
                    // remove(Object) uses PendingRequest.equals, which compares request ids, so
                    // the first entry with this id is removed, the one just found.
                    pendingRequests.remove(result);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void connectServer() throws NetworkException {
        this.connect();
    }

    /**
     * 连接实际执行函数
     * 
     * @throws NetworkException
     */
    public synchronized void connect() throws NetworkException {
        // Each call builds a fresh channel object and replaces the previous reference; the old
        // channel is not closed here.
        NetworkAddr addr = null;

        // Only a status of -101 from close refuses, and both status listeners are told the attempt
        // failed.
        if (!isConnectable()) {
            if (statusListener != null) // 回调处理
            {
                statusListener.onConnectResult(this, false);
            }
            if (connStatusListener != null) {
                connStatusListener.onConnectFailed(connectionType);
            }

            return;
        }

        // protocolType is filled only while still -1, so a value set through setProtocolType
        // survives; socket and SSL types default to 1, HTTP and HTTPS to 0.
        switch (connectionType) {
        case 1:
            connection = new NetChannel(this);
            if (protocolType == -1) {
                protocolType = 1;
            }
            // 没有可用地址，直接返回
            if (addresses.size() == 0) {
                return;
            }
            if (addressIndex < addresses.size()) {
                addr = addresses.get(addressIndex);
                connection.setAddr(addr);
            }
            break;
        case 0:
            // HTTP and HTTPS channels get no setAddr call; the address reaches them only through
            // connect(addr) below.
            connection = new HttpChannel(this);
            if (protocolType == -1) {
                protocolType = 0;
            }
            if (addressIndex < addresses.size()) {
                addr = addresses.get(addressIndex);
            }
            break;
        case 2:
            connection = new HttpsChannel(this);

            if (protocolType == -1) {
                protocolType = 0;
            }
            if (addressIndex < addresses.size()) {
                addr = addresses.get(addressIndex);
            }
            break;
        case 3:
            // Only this type can use the backup list, chosen by useBackupAddresses; addressIndex
            // is shared with the primary list and setAddressIndex checks it only against the
            // primary list.
            connection = new SslChannel(this);

            sslEnabled = true;
            if (protocolType == -1) {
                protocolType = 1;
            }

            if (useBackupAddresses) {
                if (backupAddresses.size() == 0) {
                    return;
                }
                addr = backupAddresses.get(addressIndex);
                connection.setBackupAddr(addr);
            } else {
                // 没有可用地址，直接返回
                if (addresses.size() == 0) {
                    return;
                }
                addr = addresses.get(addressIndex);
                connection.setAddr(addr);
            }
            break;
        default:
            break;
        }

        // The channel's backup flag is set for every type, though only the SSL case picks a backup
        // address.
        connection.setUseBackupAddress(useBackupAddresses);
        // The environment's second key follows the address being dialed; onConnectResult updates
        // it the same way when it rotates to the next address.
        environment.setSecondKey(addr.getSecondKey());
        connection.connect(addr);

    }

    public boolean isConnectable() {
        // True for every status except -101; e.g. -10300 after disconnect and -106 after failed
        // authentication still allow connecting.
        if (statusCode != -101 || statusCode == -10400) // 有网络
        {
            return true;
        }
        return false;
    }

    @Override
    public void connectServer(int connectionType) throws NetworkException {
        setConnectionType(connectionType);
        this.connect();
    }

    @Override
    public void connectServer(int connectionType, int addressIndex)
            throws NetworkException {
        setConnectionType( connectionType);
        setAddressIndex(addressIndex);
        this.connect();
    }

    @Override
    public void setConnectionType( int connectionType) throws NetworkException {
        // Invalid types throw before any field changes, so connectServer with a bad type never
        // reaches connect.
        if (connectionType < 0 || connectionType > 3) {
            throw new NetworkException("not support this Connection type: "
                    + connectionType);
        }
        this.connectionType = connectionType;
    }

    @Override
    public void setAddressIndex( int addressIndex) throws NetworkException {
        // Checked against the primary list only; with an empty list every index throws.
        if (addressIndex < 0 || addressIndex >= addresses.size()) {
            throw new NetworkException("dx out of list size " + addressIndex);
        }
        this.addressIndex = addressIndex;
    }

    /**
     * 发送事件
     * 
     * @param e
     */
    private void sendEvent(INetworkEvent e) {
        // With no channel the event is not sent, yet the pending entry the caller added stays
        // queued.
        if (connection != null) {
            // postRequest attaches markid without consulting this flag.
            if (!markIdDisabled) {
                String markId = DtkConfig.getInstance().getMarkId();
                if (markId != null) {
                    e.putAttribute("markid", markId);
                }
            }
            e.setCharset(encoding);
            connection.sendEvent((Object) e);

            // Only TablePacket bodies are logged; other packet types are sent but not logged.
            if (DtkConfig.getInstance().isLogEnabled()) {
                IBizPacket packet = e.getBizPacket();
                if (packet instanceof TablePacket) {
                    String message = Tool.logPacket("request",
                            (TablePacket) packet, true);
                    Log.d("DTK" + "------", message);
                }
            }
        }
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void close() {
        // The status is set before taking the lock, so a retry waiting inside onConnectResult sees
        // it when it wakes and skips reconnecting.
        statusCode = -101;

        // Taken because onConnectResult holds this monitor except while it waits, so close runs
        // between reconnect steps, not in the middle of one.
        synchronized (lock) {
            if (connection != null) {
                connection.close();
            }
        }

    }

    /**
     * Zero-length array used only as a monitor; onConnectResult waits on it between retries.
     */
    private byte[] lock = new byte[0];

    @Override
    public void onConnectResult(boolean isSuccess) {
        // The whole result handling, including the retry wait, runs under lock, so results from
        // channels are handled one at a time.
        synchronized (lock) {

            if (connection != null) {
                // 无网络
                if (!NetworkUtils.isNetworkConnected()) {
                    // Set past the address count so isRetriesExhausted reports true; pending
                    // requests fail with -10400 and no retry is scheduled.
                    retryCount = addresses.size() + 1;
                    if (statusListener != null) // 回调处理
                    {
                        statusListener.onConnectResult(this, isSuccess);
                    }
                    if (connStatusListener != null) {
                        connStatusListener.onConnectFailed(connectionType);
                    }
                    connection.disconnect();
                    failAllPending(-10400, ErrorUtils.getErrorInfo(-10400));
                    return;
                }

                NetworkAddr addr = null;
                if (isSuccess) // 设置状态值
                {
                    // 所有的请求出错，通知失败。
                    if (retryCount > 0) {
                        // A success after one or more failures fails every request still queued,
                        // with error number 0 and return code 1.
                        failAllPending(0, ErrorUtils.getErrorInfo(0));
                    }
                    // retryCount is reset only on success or through resetRetryCount, so a new
                    // failure streak starts with the random first wait.
                    retryCount = 0;
                    // 通知连接成功
                    DtkConfig.NetworkNotifyListener notifyListener = DtkConfig
                            .getInstance().getNetworkNotifyListener();
                    // The notify listener fires once: it is cleared after onConnected so a later
                    // reconnect does not call it again.
                    if (notifyListener != null) {
                        notifyListener.onConnected();
                        DtkConfig.getInstance().setNetworkNotifyListener(
                                (DtkConfig.NetworkNotifyListener) null);
                    }
                    // Sets statusCode to 0 and restarts checkTimeout's silence measurement from
                    // now.
                    markConnectedNow();

                    if (statusListener != null) // 回调处理
                    {
                        statusListener.onConnectResult(this, isSuccess);
                    }
                    if (connStatusListener != null) {
                        connStatusListener.onConnectSuccess(connectionType);
                    }

                    return;
                } else {

                    // Advance to the next address, wrapping: with 3 addresses index 2 becomes 0;
                    // with an empty primary list the index, addr and key stay as they were.
                    if (connection instanceof SslChannel && useBackupAddresses) {
                        int size = backupAddresses.size();
                        if (size != 0) {
                            addressIndex = (addressIndex + 1) % size;
                            addr = backupAddresses.get(addressIndex);
                        }
                        environment.setSecondKey(addr.getSecondKey());
                    } else {
                        int size = addresses.size();
                        if (size != 0) {
                            addressIndex = (addressIndex + 1) % size;
                            addr = addresses.get(addressIndex);
                            environment.setSecondKey(addr.getSecondKey());
                        }
                    }

                }
                // 如果没有重试完毕,则重试一次
                if (retryCount++ < addresses.size()) {
                    // Reaching here means retryCount, before its increment, was below the address
                    // count: with 3 addresses the first three failures retry and the fourth goes
                    // to the exhausted branch.
                    try {
                        // The first retry waits 500 ms plus a random value below randomWaitSeconds
                        // * 1000. This spreads out reconnects from many clients. Later retries
                        // wait a flat 500 ms. The wait is made on lock, which is released meanwhile;
                        // the next attempt starts only after it, so retries stay spaced, and a
                        // service closed during the wait is not reconnected.
                        if (retryCount == 1) {
                            // With randomWaitSeconds 5 the first wait is 500 plus abs(nextLong %
                            // 5000), so between 500 and 5499 ms.
                            long flag = 500
                                    + (randomWaitSeconds > 0
                                            ? Math.abs(new Random(System
                                                    .currentTimeMillis()).nextLong()
                                                    % (randomWaitSeconds * 1000))
                                            : 0);
                            lock.wait(flag);
                        } else {
                            lock.wait(500);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // addr can be null when the address list was empty during rotation; it is
                    // passed on as it is.
                    if (isConnectable()) {
                        connection.reconnect(addr);
                    }
                    // onReConnect fires only for the first retry of a failure streak, not for
                    // every retry.
                    if (retryCount == 1 && connStatusListener != null) {
                        connStatusListener.onReConnect(connectionType);
                    }
                } else {
                    // Exhausted branch: one more reconnect is still issued, then failure is
                    // reported and every pending request fails with -10500.
                    connection.reconnect(addr);
                    if (statusListener != null) // 回调处理
                    {
                        statusListener.onConnectResult(this, isSuccess);
                    }
                    if (connStatusListener != null) {
                        connStatusListener.onConnectFailed(connectionType);
                    }
                    failAllPending(-10500, ErrorUtils.getErrorInfo(-10500));
                }
            }
        }
    }

    /**
     * 执行回调更新，将所有的正在等待的请求全部以出错方式产生回调。
     */
    private void failAllPending(int errorNo, String moreInfo) {
        // Listener callbacks run while the pendingRequests monitor is held, so other threads
        // cannot add or take entries until every callback returns.
        synchronized (pendingRequests) {
            if (pendingRequests.size() == 0) {
                return;
            }
            // Indexed loop over the live list: an entry added from a callback on this thread
            // raises the size and is failed in this same pass.
            for (int i = 0; i < pendingRequests.size(); i++) {
                PendingRequest request = pendingRequests.get(i);
                // Each failure event carries the request id in attribute 11, return code 1 and
                // errorNo as a string, e.g. -10500 becomes "-10500".
                INetworkEvent event = (INetworkEvent) EventFactory.createEvent();
                ((CommonEventImpl) event).setLongAttribute("11", (long) request.requestId.intValue());
                IEvent e = (IEvent) IEvent.class.cast(event);
                e.setReturnCode(1);
                e.setErrorInfo(String.valueOf(errorNo), moreInfo);
                if (request != null && request.listener != null) {
                    request.listener.onResponse(event);
                }
            }
            // Entries whose listener is null are cleared too, without any callback.
            pendingRequests.clear();
        }
    }

    @Override
    public List<NetworkAddr> getAddresses() {
        // The live list is returned, so callers who change it change what connect and the retry
        // rotation use.
        return this.addresses;
    }

    @Override
    public void sendRequest(INetworkEvent event) {
        // Queued before sending so a reply arriving at once on the receive side can already find
        // its entry.
        addPendingRequest(defaultListener, event);
        sendEvent(event);
    }

    @Override
    public void sendRequest(INetworkEvent event, Handler handler) {
        // The reply is delivered through the handler wrapper; checkTimeout inspects that wrapper's
        // handler class.
        NetworkListenerImpl nli = new NetworkListenerImpl();
        nli.setHandler(handler);
        addPendingRequest(nli, event);
        sendEvent(event);
    }

    @Override
    public void sendRequest(INetworkEvent event,
            NetworkListener listener) {
        addPendingRequest(listener, event);
        sendEvent(event);
    }

    @Override
    public void addPendingRequest(NetworkListener listener,
            INetworkEvent event) {
        // lastTouchTime starts at construction, so a request's age is measured from when it was
        // queued.
        PendingRequest request = new PendingRequest();
        // A timeout of 0 leaves only the global timeout from DtkConfig to expire it in
        // checkTimeout.
        request.timeout = event.getTimeout();
        request.requestId = event.getRequestId();
        request.listener = listener;
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }
    }

    @Override
    public void addAddress(NetworkAddr addr) {
        // Appends to whatever list is current, including one handed in through setAddresses, which
        // is stored by reference.
        this.addresses.add(addr);
    }

    @Override
    public void setAddresses(List<NetworkAddr> addr) {
        // The reference is stored as given and addressIndex is kept, so it may now point past the
        // end; setAddrList copies the list first.
        addresses = addr;
    }

    @Override
    public void setBackupAddresses( List<NetworkAddr> addr) {
        backupAddresses = addr;
    }

    @Override
    /**
     * 取消某个等待的异步请求
     */
    public void cancelRequest(int fId, int errorNo, String moreInfo) {
        // Id 0 marks unsolicited pushes, so it is never treated as a cancellable request.
        if (fId == 0) {
            return;
        }
        INetworkEvent event = EventFactory.createEvent();
        IEvent e = (IEvent) IEvent.class.cast(event);
        // Unlike failAllPending and checkTimeout, the return code here is the given errorNo rather
        // than 1.
        e.setReturnCode(errorNo);
        e.setIntAttribute("11", fId);
        e.setErrorInfo(String.valueOf(errorNo), moreInfo);

        // If the request already got its reply or expired, nothing is queued under this id and no
        // callback is made.
        PendingRequest request = this.takePending(fId);
        if (request != null) {
            request.responded = true;
            // request.listener is checked for null here, as in dispatchEvent.
            if (request.listener != null) {
                request.listener.onResponse(event);
            }
        }
    }

    @Override
    public void setDefaultListener(NetworkListener listener) {
        this.defaultListener = listener;
    }

    @Override
    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(NetworkListener listener) {
        // Eviction from the tail: with a maximum of 3 and [C, B, A], adding D gives [D, C, B]; the
        // same listener can be added twice.
        if (listeners.size() == DtkConfig.getInstance().getMaxListenerCount()) {
            listeners.removeLast();
        }
        listeners.addFirst(listener);
    }

    @Override
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Equality is by request id through hashCode; remove(Object) in takePending and checkTimeout
     * relies on this to remove the intended entry.
     */
    private final class PendingRequest {
        Integer requestId;
        boolean responded = false;
        NetworkListener listener;
        long lastTouchTime = System.currentTimeMillis();
        int timeout = 0;

        public PendingRequest() {
            this.lastTouchTime = System.currentTimeMillis();
        }

        @Override
        public final int hashCode() {
            return this.requestId.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            // Any object whose hashCode equals the request id's hash compares equal.
            return o.hashCode() == this.requestId.hashCode();
        }
    }

    /**
     * 检查等待中的请求是否超时，并处理心跳及连接超时。
     * 
     * @throws RuntimeException 认证超时
     */
    @Override
    public void checkTimeout() throws RuntimeException {
        // 处理同步请求的过期检查
        long nowTimeInMills = System.currentTimeMillis();

        // The unlocked size check skips the monitor when nothing is pending.
        if (pendingRequests.size() > 0) {
            synchronized (pendingRequests) {
                // 判断数据是否出错
                if (connection != null) {
                    int count = pendingRequests.size();

                    // Only the head is inspected each round: e.g. with a global timeout of 30000,
                    // an entry with timeout 10000 queued 12000 ms ago expires, while one with
                    // timeout 0 queued 20000 ms ago stops the scan.
                    while (count > 0) {
                        PendingRequest request = pendingRequests.get(0);

                        if (request == null) {
                            return;
                        }
                        // A negative age, if lastTouchTime is ahead of nowTimeInMills after
                        // refreshPendingTimes, passes both limits and ends the scan.
                        long timeUsed = nowTimeInMills
                                - request.lastTouchTime;
                        if ((request.timeout == 0 || timeUsed <= request.timeout)
                                && timeUsed <= DtkConfig.getInstance().getTimeout()) {
                            break; // 在循环遍历中，一旦遇到一个正常请求，则直接退出，后续的均不需要检查。
                        }
                        // count bounds the loop to the entries present at the start, so it ends
                        // even when every entry has expired.
                        pendingRequests.remove(request);

                        count--;
                        // Entries already answered are dropped without a second callback.
                        if (!request.responded) {
                            INetworkEvent event = EventFactory.createEvent();
                            IEvent e = (IEvent) IEvent.class
                                    .cast(event);
                            e.setReturnCode(1);
                            e.setIntAttribute("11", request.requestId);
                            e.setErrorInfo("-10200", ErrorUtils.getErrorInfo(-10200));
                            if (request.listener != null) {
                                // Each expired request gets return code 1 and error -10200; if its
                                // listener is a handler wrapper whose handler is a Handler
                                // subclass rather than a plain Handler, the rest of the queue is
                                // dropped with no callbacks.
                                request.listener.onResponse(event);
                                // 如果监听器是Handler则不清空等待队列
                                if (request.listener instanceof NetworkListenerImpl
                                        && !((NetworkListenerImpl) request.listener)
                                                .handler.getClass()
                                                .equals(Handler.class)) {
                                    pendingRequests.clear();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // 检查连接是否断开
        long timeUsed = nowTimeInMills - lastRecvTime;
        // Authentication counts as timed out once more than 2000 ms pass since the last receive,
        // not since it started; authFailed ends authenticate's read loop after its next packet,
        // and the exception leaves this method.
        synchronized (lock) {

            // 认证超过2秒未完成
            if (authenticating && timeUsed > 2000) {
                authFailed = true;
                throw new RuntimeException("authenticate time out!");
            }

            // 判断是否需要发送心跳包
            if (timeUsed > DtkConfig.getInstance().getHeartbeatInterval() && timeUsed < DtkConfig.getInstance().getHeartbeatInterval()
                    + DtkConfig.getInstance().getTimeout() + extraDelay) {
                // Heartbeat window: with interval 30000, timeout 10000 and extraDelay 0, a silence
                // of 35000 sends one heartbeat if nothing was sent for over 10000 ms, and a
                // silence over 40000 disconnects.
                if (connection != null
                        && nowTimeInMills - lastSendTime > DtkConfig.getInstance().getTimeout()) {
                    // Only protocol 1 sends the packet, but lastSendTime is updated for every
                    // protocol, spacing out the checks all the same.
                    if (protocolType == 1) {
                        connection.sendData(-1, HEARTBEAT_PACKET);
                    }
                    lastSendTime = System.currentTimeMillis();
                }
            } else if (timeUsed > DtkConfig.getInstance().getHeartbeatInterval()
                    + DtkConfig.getInstance().getTimeout() + extraDelay) // 如果超过预定时间，则全部处理为错误
            {
                // Without a channel the silence is left unhandled, so the check repeats on every
                // call.
                if (connection == null) {
                    return;
                }
                // lastRecvTime is reset first so the next call does not disconnect and fail
                // requests again straight away.
                lastRecvTime = nowTimeInMills;
                connection.disconnect();
                failAllPending(-10500, ErrorUtils.getErrorInfo(-10500));
            }
        }
    }

    /**
     * 重试次数是否用尽
     */
    public boolean isRetriesExhausted() {
        // True only when retryCount exceeds the address count, which happens after the exhausted
        // branch in onConnectResult or when no network was found.
        if (retryCount > addresses.size()) {
            return true;
        }

        return false;
    }

    /**
     * 重置retryCount
     */
    public void resetRetryCount() {
        // Makes the next failure streak start over with a full retry budget and the random first
        // wait.
        retryCount = 0;
    }

    @Override
    public void setStatusListener(NetworkStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void setConnStatusListener(NetConnStatusListener connStatusListener) {
        this.connStatusListener = connStatusListener;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    public long getRecvBytes() {
        return recvBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    @Override
    public void resetBytes() {
        totalBytes = recvBytes = sentBytes = 0;
    }

    public void addRecvBytes(long count) {
        // Not synchronized; concurrent callers may lose increments.
        recvBytes += count;
        totalBytes += count;
    }

    public void addSentBytes(long count) {
        sentBytes += count;
        totalBytes += count;
    }

    @Override
    public void setEnvironment(Environment env) {
        this.environment = env;
    }

    @Override
    public Environment getEnvironment() {
        return this.environment;
    }

    private boolean authenticating = false;
    private boolean authFailed = false;

    /**
     * 当前使用的认证器
     */
    T2Authenticate authenticator = null;

    public boolean authenticate(NetChannel.RecvRunnable recvRun) {
        // authFailed is cleared at the start so a stale flag from postRequest or an earlier
        // timeout does not end this attempt at once.
        this.authenticating = true;
        authFailed = false;
        // Without an environment no authentication is attempted and the method reports success.
        if (environment != null) {

            try {
                // A fresh authenticator per attempt; its request id is what the read loop waits
                // for.
                authenticator = new T2Authenticate(this);
                int requestID = authenticator.sendAuthRequest();

                byte[] buffer;
                INetworkEvent e;
                // Blocking read loop: it stops on a packet with the auth request id, on any
                // function-32 packet, or once authFailed is set after a packet arrives.
                do {
                    buffer = recvRun.readPacket();
                    e = (INetworkEvent) IEvent.class.cast(EventFactory
                            .createEvent());
                    ((IEvent) e).unpack(buffer, 0);
                } while (e.getRequestId() != requestID
                        && e.getFunctionId() != Integer.parseInt("32")
                        && authFailed != true);

                // Success needs both return code 0 and error number "0"; then statusCode becomes
                // 0.
                if (!authFailed) {
                    if (e.getReturnCode() == 0 && e.getErrorNo().equals("0")) {
                        statusCode = 0;

                        // A mark id from the server is stored only when none is configured yet, so
                        // a configured one is never replaced.
                        if (DtkConfig.getInstance().getMarkId() == null) {
                            if (e.getMarkId() != null) {
                                DtkConfig.getInstance().setMarkId(e.getMarkId());
                            }
                        }

                        if (statusListener != null) {
                            statusListener
                                    .onStatusChanged(0);
                        }

                        authenticating = false;
                        return true;
                    } else {

                        if (statusListener != null) {
                            statusListener
                                    .onStatusChanged(-106);
                        }
                        // The -106 status is stored only for a numeric error number other than -1;
                        // e.g. "abc" or "-1" leave statusCode unchanged, "-10" sets it.
                        String v = e.getErrorNo();
                        if (v != null && v.length() != 0) {
                            int errorNo = -1;
                            try {
                                errorNo = Integer.parseInt(v);
                            } catch (NumberFormatException e2) {
                                e2.printStackTrace();
                            }
                            if (errorNo != -1) {
                                statusCode = -106;
                            }
                        }

                        authenticating = false;
                        return false;
                    }
                } else {
                    // The flag is cleared so the timeout does not also end the next
                    // authentication.
                    authFailed = false;
                    if (statusListener != null) {
                        statusListener
                                .onStatusChanged(-106);
                    }
					
					 String v = e.getErrorNo(); 
					 if (v != null && v.length() != 0) { 
						 int errorNo = -1;
					 try { errorNo = Integer.parseInt(v); } 
					 catch(NumberFormatException e2) { e2.printStackTrace(); }
					 
					 // Same rule as the failure branch above: a non-numeric error number leaves
					 // statusCode as it was.
					 if (errorNo != -1 ) { 
						 statusCode = -106;
					} 
					}
					 
                    authenticating = false;
                    return false;
                }
            } catch (IOException e1) {
                // Read errors set statusCode -1, which still allows connecting.
                statusCode = -1;
                this.onConnectionLost();
                authenticating = false;
                return false;
            } catch (Exception e) {
                // Other exceptions set -106 and fall through to the shared false return below.
                statusCode = -106;
                if (statusListener != null) {
                    statusListener.onStatusChanged(-106);
                }
                e.printStackTrace();
            }

            authenticating = false;
            return false;
        }
        authenticating = false;
        return true;
    }

    @Override
    public String getAddressString() {
        StringBuilder addrbuffer = new StringBuilder();
        // Lists addresses starting at the current one and wrapping: [a, b, c] with index 1 gives
        // "b,c,a".
        for (int index = addressIndex; index < addresses.size(); index++) {
            addrbuffer.append(addresses.get(index).getRawAddress() + ",");
        }
        for (int index = 0; index < addressIndex; index++) {
            addrbuffer.append(addresses.get(index).getRawAddress() + ",");
        }
        // An empty list yields null; otherwise the trailing comma is cut.
        if (addrbuffer.length() == 0) {
            return null;
        }
        return addrbuffer.substring(0, addrbuffer.length() - 1);
    }

    @Override
    public String getCurrentAddress() {
        // An index past the end, e.g. after setAddresses with a shorter list, gives "" rather than
        // an exception.
        if (addresses != null && addressIndex < addresses.size())
            return addresses.get(addressIndex).getRawAddress();

        return "";
    }

    @Override
    public void postRequest(INetworkEvent event) {
        // Queued with the default listener before the connectability check, so the error reply
        // built below can find this entry in dispatchEvent.
        addPendingRequest(defaultListener, event);
        if (connection != null) {
            // With no channel nothing is sent and the entry stays queued.
            if (!isConnectable()) {
                // 未连接时直接构造错误应答
                INetworkEvent errorReply = EventFactory.createEvent();
                errorReply.setSystemNo(event.getSystemNo());
                errorReply.setFunctionId(event.getBizPacket().getFunctionId());
                errorReply.setSubSystemNo(event.getSubSystemNo());

                IEvent replyEvent = IEvent.class.cast(errorReply);
                replyEvent.markAsResponse();
                // The reply carries the request id in attribute 11 and the current statusCode as
                // its error number, the same tagging failAllPending and cancelRequest use.
                replyEvent.setIntAttribute("11", event.getRequestId());
                replyEvent.setReturnCode(-1);
                replyEvent.setErrorInfo(String.valueOf(statusCode),ErrorUtils.getErrorInfo(statusCode));

                dispatchEvent(errorReply);
                // Also ends a running authenticate loop after its next packet.
                authFailed = true;
                return;
            }

            // Added even when setMarkIdDisabled(true) was called, unlike sendEvent.
            String markId = DtkConfig.getInstance().getMarkId();
            if (markId != null) {
                event.putAttribute("markid", markId);
            }
            connection.sendEvent(event);
        }
    }

    public void markConnectedNow() {
        // Restarts the silence measurement used by checkTimeout, so a new connection is not
        // dropped for the old connection's silence.
        lastRecvTime = System.currentTimeMillis();
        statusCode = 0;
    }

    public void disconnect() {
        // Only the status changes and listeners are told; the channel is not closed, and -10300
        // still allows connect.
        statusCode = -10300;
        if (statusListener != null) // 回调处理
        {
            statusListener.onDisconnected(this);
        }
        if (connStatusListener != null) {
            connStatusListener.onConnectClosed(connectionType);
        }
    }

    @Override
    public void setEncoding(String enc) {
        this.encoding = enc;
    }

    @Override
    public void resetConnection() {
        // No effect before the first connect, when there is no channel.
        if (connection != null) {
            connection.reset();
        }
    }

    private boolean markIdDisabled = false;

    @Override
    public void setMarkIdDisabled(boolean disdable) {
        // Read only by sendEvent.
        this.markIdDisabled = disdable;
    }

    /** 协议类型 */
    private int protocolType = -1;

    /** 是否启用SSL */
    private boolean sslEnabled = false;

    @Override
    public void setProtocolType( int protocolType) {
        // connect fills a default only while this is -1, so a value set here survives later
        // connects; heartbeats go out only when it is 1.
        this.protocolType = protocolType;
    }

    private boolean useBackupAddresses = false;

    @Override
    public void setUseBackupAddresses(boolean use) {
        // Read only for connection type 3, in connect and in the address rotation of
        // onConnectResult.
        useBackupAddresses = use;
    }

    @Override
    public void setListener202(NetworkListener listener) {
        this.listener202 = listener;
    }

    @Override
    public void setListener111(NetworkListener listener) {
        this.listener111 = listener;
    }

    @Override
    public void setListener301(NetworkListener listener) {
        this.listener301 = listener;
    }

    @Override
    public void setListener112(NetworkListener listener) {
        this.listener112 = listener;
    }

    @Override
    public void setListener65002(NetworkListener listener) {
        this.listener65002 = listener;
    }

    @Override
    public boolean isDisconnected() {
        // Only a NetChannel is asked; any other channel, or none, counts as not disconnected.
        if (this.connection instanceof NetChannel) {
            NetChannel nc = (NetChannel) this.connection;
            return !nc.isConnected();
        }
        return false;
    }

    // ---- NetworkManager

    @Override
    public void setSendMode(int connectionType) throws NetworkException {
        setConnectionType(connectionType);
    }

    /** Connects with the given connection type to the current address. */
    public void connect(int connectionType) throws NetworkException {
        connectServer(connectionType);
    }

    @Override
    public void reconnect() {
        try {
            // Connection failures are printed and swallowed; outcomes reach callers through the
            // status listeners.
            connect();
        } catch (NetworkException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        // All three must hold: a channel exists, status is 0 from a successful connect or
        // authentication, and a NetChannel does not report itself closed.
        return connection != null && statusCode == 0 && !isDisconnected();
    }

    @Override
    public void send(INetworkEvent event, Handler handler) {
        // With no handler the reply goes to the default listener, which may be null, leaving the
        // reply unheard.
        if (handler != null) {
            sendRequest(event, handler);
        } else {
            sendRequest(event);
        }
    }

    /** Sends the event; its reply goes to listener. */
    public void request(INetworkEvent event, NetworkListener listener) {
        sendRequest(event, listener);
    }

    @Override
    public List<NetworkAddr> getAddrList() {
        return addresses;
    }

    @Override
    public List<NetworkAddr> getAddressList() {
        return addresses;
    }

    @Override
    public void setAddrList(List<NetworkAddr> addrs) {
        // Copied, so the caller's list can change later without affecting this service;
        // addressIndex is left as it was.
        setAddresses(new ArrayList<NetworkAddr>(addrs));
    }

    @Override
    public void setBalanceAddrList(List<NetworkAddr> addrs) {
        // Also copied; the backup list is used only by SSL connections.
        setBackupAddresses(new ArrayList<NetworkAddr>(addrs));
    }

    @Override
    public void setLoadBalance(boolean enabled) {
        setUseBackupAddresses(enabled);
    }

    /** The address connected to (or about to be), from the backup list while load balance is on. */
    public NetworkAddr getCurrentAddr() {
        // Same list choice as connect, but bounds-checked, giving null instead of an exception.
        List<NetworkAddr> list = useBackupAddresses ? backupAddresses : addresses;
        return addressIndex < list.size() ? list.get(addressIndex) : null;
    }

    @Override
    public String getIp() {
        NetworkAddr addr = getCurrentAddr();
        return addr == null ? null : addr.getHost();
    }

    @Override
    public String getPort() {
        NetworkAddr addr = getCurrentAddr();
        return addr == null ? null : String.valueOf(addr.getPort());
    }

    @Override
    public void addNetworkListener(NetworkListener listener) {
        addListener(listener);
    }

    @Override
    public int getPendingCount() {
        // Read without the monitor, so the count may be stale.
        return pendingRequests.size();
    }

    @Override
    public void cancelAllRequests() {
        // Drops every entry without callbacks, unlike failAllPending, so listeners of these
        // requests never hear back.
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

}
