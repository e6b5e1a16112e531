/*
 * Tracks which listeners want live quotes for which stocks, and subscribes the H5DataCenter to the
 * union of those stocks. Two maps are kept in step: listenerCodes maps each listener to a deep
 * copy of its stock list, and stockListeners maps each stock to the listeners that want it.
 * Registration, update, unregistration and cancellation are queued on a one-thread executor with a
 * queue of 20 and run under pushLock; when the queue is full, CallerRunsPolicy runs the task on
 * the calling thread. Whenever a stock key appears or disappears, schedulePush posts a delayed
 * main-thread task that subscribes or unsubscribes. Quotes arrive either as handler message 0x0fa1
 * or through networkListener, and on the main thread each quote is handed to every listener
 * registered for its code.
 */
package com.wellebex.common.utils.autopush;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description:主动推送辅助类，所有的操作都将在一个单一线程池中进行
 *                          调用 {@link #registerListener(AutoPushListener)}来关联指定监听，若之前监听已注册过，则执行更新操作
 *                          调用 {@link #unregisterListener(AutoPushListener)}解除监听
 *                          调用 {@link #cancelAllPush()}取消所有主动推送
 *                          调用 {@link #shutdown()}释放资源
 */

public class AutoPushUtil{
    /**
     * The subscription task posted last. schedulePush removes it before posting a new one, so
     * changes made within the delay collapse into a single subscribe or unsubscribe.
     */
    private static Runnable pendingTask;
    /* 个股监听者列表 */
    static ConcurrentHashMap<StockInfoNew, LinkedList<AutoPushListener>> stockListeners = new ConcurrentHashMap<>();
    /* 注册监听列表 */
    static ConcurrentHashMap<AutoPushListener, List<StockInfoNew>> listenerCodes = new ConcurrentHashMap<>();
    /* 保证所有操作都在单一线程中执行 */
    static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(20),
            new ThreadPoolExecutor.CallerRunsPolicy());
    /* 推送是否执行中 */
    static Boolean dispatching = false;
    /**
     * Held by every executor task and by main-thread delivery, so the maps do not change while
     * quotes are being handed out.
     */
    private static final Object pushLock = new Object();
    /**
     * Debounce delay in milliseconds before the subscription task runs.
     */
    private static int delayMillis = 2000;
    /**
     * Codes of the current subscription; hasCodesChanged replaces them and the unsubscribe task
     * clears them.
     */
    static StockInfoNew[] currentCodes;
    /* 与主线程 Handler 通信 */
    static Handler handler = new Handler(CommonApplication.getApplication().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    // Each Realtime of a push is handed to the listeners that registered its code.
                    case 0x0fa1:
                        DataCenterMessage res = (DataCenterMessage) msg.obj;
                        ArrayList<Realtime> list = res.getRealtimeList(new ArrayList<Realtime>());
                        synchronized (pushLock) {
                            dispatching = true;
                            // The listener set is read live, so listeners added or removed by the
                            // executor show up only after it releases pushLock.
                            Set<AutoPushListener> listeners = listenerCodes.keySet();

                            for (AutoPushListener listener : listeners) {
                                // A message whose realtime list is null delivers nothing.
                                for (int i = 0; list != null && i < list.size(); i++)
                                    if (isRegistered(listener, list.get(i)))
                                        listener.receiveAuto(list.get(i));
                            }
                            dispatching = false;
                        }
                        break;
                }
            }
        }
    };

    /**
     * 注册监听，若listener已存在则执行 {@link #updateCodes(AutoPushListener)}
     *
     * @param listener
     */
    public synchronized static void registerListener(final AutoPushListener listener) {
        // The check runs on the calling thread, while the update and addListener are queued on the executor. A listener
        // whose add is still pending is therefore queued again instead of updated.
        if (listenerCodes.containsKey(listener))
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // updateCodes takes no lock itself, so it runs on the executor under pushLock
                    // here.
                    synchronized (pushLock) {
                        updateCodes(listener);
                    }
                }
            });
        else
            addListener(listener);
    }

    /**
     * 添加监听
     *
     * @param listener
     */
    public synchronized static void addListener(final AutoPushListener listener) {
        // Queued even when registerListener calls it directly, so the listener starts receiving
        // quotes only after the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pushLock) {
                    dispatching = true;
                    // Checked again inside the task, so two queued adds of one listener register
                    // it once.
                    if (!listenerCodes.containsKey(listener)) {
                        // A serialized copy is stored so that updateCodes can compare it with the
                        // listener's live list later. deepCopy returns null for an empty list or
                        // one that fails to serialize, and such a listener is not registered.
                        List<StockInfoNew> codeInfos = (List<StockInfoNew>) deepCopy(listener.getCodeInfos());

                        if (listener == null || codeInfos == null)
                            return;

                        listenerCodes.put(listener, codeInfos);

                        boolean refresh = false;
                        if (codeInfos != null) {
                            for (StockInfoNew codeInfo : codeInfos) {
                                if (codeInfo == null)
                                    continue;

                                LinkedList<AutoPushListener> autoPushListeners = stockListeners.get(codeInfo);
                                if (autoPushListeners != null) {
                                    // A per-stock list holds a given listener at most once.
                                    if (!autoPushListeners.contains(listener))
                                        autoPushListeners.add(listener);
                                } else {
                                    LinkedList<AutoPushListener> listeners = new LinkedList<>();
                                    listeners.add(listener);
                                    stockListeners.put(codeInfo, listeners);
                                    // Refresh is needed only when a stock gets its first listener:
                                    // if A registers [X, Y] and B then registers [Y], only A's add
                                    // schedules a push.
                                    refresh = true;
                                }
                            }
                        }

                        if (refresh)
                            schedulePush(false, "registerAutoPush");
                    }
                    dispatching = false;
                }
            }
        });
    }

    /**
     * After shutdown, CallerRunsPolicy discards new tasks, so later register, unregister and
     * cancel calls have no effect.
     */
    public static void shutdown() {
        executor.shutdown();
    }


    /**
     * 调度设置主动推送
     *
     * @param refresh
     * @param warning
     */
    private static void schedulePush(final boolean refresh, String warning) {
        handler.removeCallbacks(pendingTask);
        // With no stock left, the pending task unsubscribes the current codes instead of
        // subscribing.
        if (stockListeners.keySet().size() == 0) {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    H5DataCenter.getInstance().unsubscribeAutoPush(currentCodes, handler, null);
                    currentCodes = null;
                }
            };
        } else {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    StockInfoNew[] stockCodes = stockListeners.keySet().toArray(new StockInfoNew[]{});
                    // The non-short-circuit | always runs hasCodesChanged, so currentCodes is
                    // updated before the subscribe call reads it, even when refresh is already
                    // true.
                    if (hasCodesChanged(stockCodes) | refresh) {
                        H5DataCenter.getInstance().subscribeAutoPush(currentCodes, handler, null, networkListener);
                    }
                }
            };
        }
        // Runs on the main thread after delayMillis, unless a later schedulePush removes it first.
        handler.postDelayed(pendingTask, delayMillis);
    }

    /**
     * 判断主动推送个股是否变更
     * @param newCodes
     * @return
     */
    private static boolean hasCodesChanged(StockInfoNew[] newCodes) {
        // With no current subscription, any non-empty key set counts as a change and becomes the
        // new subscription.
        if (currentCodes == null || currentCodes.length == 0) {
            if (newCodes.length == 0) {
                // 本交易域无主动添加
                return false;
            } else {
                // 本交易域有主动添加
                currentCodes = newCodes;
                return true;
            }
        }

        if (newCodes.length != newCodes.length) {
            // 产生主动添加
            currentCodes = newCodes;
            return true;
        }

        for (StockInfoNew newCode : newCodes) { //list compare
            for (StockInfoNew currentCode : currentCodes) {
                if (!currentCode.equals(newCode)) {
                    // 产生主动添加
                    currentCodes = newCodes;
                    return true;
                }
            }
        }
        // 没有产生主动添加
        return false;
    }

    /**
     * cancel all listener push
     * h5:set h5 push
     */
    public synchronized static void cancelAllPush() {
        // Clearing both maps empties stockListeners, so the scheduled task unsubscribes whatever
        // currentCodes holds.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pushLock) {
                    dispatching = true;
                    if (listenerCodes.keySet().size() > 0)
                        listenerCodes.clear();

                    if (stockListeners.keySet().size() > 0)
                        stockListeners.clear();

                    schedulePush(false, "取消主推"); //**** 子线程设置主线程消息 ****//
                    dispatching = false;
                }
            }
        });
    }

    /**
     * Callback that subscribeAutoPush receives; the data center calls it with each batch of
     * quotes.
     */
    public interface onAutoNetWorkListener {
        void onDataReceived(ArrayList<Realtime> list);
    }

    static onAutoNetWorkListener networkListener = new onAutoNetWorkListener() {
        @Override
        public void onDataReceived(final ArrayList<Realtime> list) {
            // Batches may arrive on a thread other than the main one, and posting moves delivery
            // onto the main looper.
            handler.post(new DispatchTask(list));
        }
    };

    /**
     * 关注对象接收主推任务
     */
    static class DispatchTask implements Runnable {
        ArrayList<Realtime> realtimeList;

        public DispatchTask(ArrayList<Realtime> realtimeList) {
            this.realtimeList = realtimeList;
        }

        public void setRealtimeList(ArrayList<Realtime> realtimeList) {
            this.realtimeList = realtimeList;
        }

        @Override
        public void run() {
            // Same delivery rule as message 0x0fa1, but the list is never null-checked here.
            synchronized (pushLock) {
                dispatching = true;
                Set<AutoPushListener> listeners = listenerCodes.keySet();
                for (AutoPushListener listener : listeners) {
                    // Each Realtime goes to the listener only when it registered that code.
                    for (Realtime realtime : realtimeList)
                        if (isRegistered(listener, realtime))
                            listener.receiveAuto(realtime);
                }
                dispatching = false;
            }
        }
    }

    /**
     * Whether the listener is registered for the code of the Realtime (codes compare ignoring
     * case, as the listeners compare them).
     */
    private static boolean isRegistered(AutoPushListener listener, Realtime realtime) {
        // Every stock entry is scanned for each listener and quote. A quote whose code is "600000"
        // matches a key whose code is "600000" in any case, but only if this listener is in that
        // key's list.
        for (Map.Entry<StockInfoNew, LinkedList<AutoPushListener>> entry : stockListeners.entrySet()) {
            if (entry.getKey().getCode() != null && entry.getKey().getCode().equalsIgnoreCase(realtime.getStockCode())
                    && entry.getValue().contains(listener))
                return true;
        }
        return false;
    }

    /**
     * 取消对对象的主动推送，若未注册过，则无任何操作
     *
     * @param listener 需进行移除的监听
     */
    public synchronized static void unregisterListener(final AutoPushListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pushLock) {
                    dispatching = true;
                    if (listener == null)
                        return;

                    // An unknown listener is a no-op, and no push is scheduled.
                    if (listenerCodes.containsKey(listener)) {
                        List<StockInfoNew> codeInfos = listenerCodes.get(listener);
                        boolean refresh = false;
                        if (codeInfos != null && codeInfos.size() != 0) {
                            for (int i = 0; i < codeInfos.size(); i++) {
                                // Refresh becomes true once any of the listener's stocks loses its
                                // last listener, and stays true.
                                boolean removeCodeListener = removeCodeListener(codeInfos.get(i), listener);
                                if (!refresh)
                                    refresh = removeCodeListener;
                            }
                        }
                        listenerCodes.remove(listener);
                        if (refresh)
                            schedulePush(false, "unRegisterAutoPush");
                    }
                    dispatching = false;
                }
            }
        });
    }

    /**
     * 个股个监听移除
     *
     * @param codeInfo 个股
     * @param listener 监听
     * @return
     */
    private static boolean removeCodeListener(StockInfoNew codeInfo, AutoPushListener listener) {
        // A list of one entry is treated as the last listener: the stock key is removed and a
        // resubscribe is requested. Longer lists just drop the listener.
        boolean refresh = false;
        if (codeInfo == null)
            return false;

        LinkedList<AutoPushListener> autoPushListeners = stockListeners.get(codeInfo);
        if (autoPushListeners != null) {
            if (autoPushListeners.size() == 1) { //最后一个监听
                refresh = true;
                stockListeners.remove(codeInfo);
            } else
                autoPushListeners.remove(listener);
        }
        return refresh;
    }

    /**
     * 个股监听添加
     *
     * @param codeInfo 个股
     * @param listener 监听
     * @return
     */
    private static boolean addCodeListener(StockInfoNew codeInfo, AutoPushListener listener) {
        // Appends with no contains check; updateCodes calls it only for codes missing from the
        // listener's stored list. Refresh is true only when the stock is new.
        boolean refresh = false;
        if (codeInfo == null)
            return false;

        LinkedList<AutoPushListener> autoPushListeners = stockListeners.get(codeInfo);
        if (autoPushListeners != null) {
            autoPushListeners.add(listener);
        } else {
            LinkedList<AutoPushListener> listeners = new LinkedList<>();
            listeners.add(listener);
            stockListeners.put(codeInfo, listeners);
            refresh = true;
        }
        return refresh;
    }

    /***
     * 可连续序列化的List深拷贝
     *
     * @param src codeInfos
     * @return
     */
    private static List<?> deepCopy(List<?> src) {
        // Round-trips through Java serialization, so every element must be Serializable; an empty
        // or null list, or a failure, yields null.
        if (src == null || src.size() == 0)
            return null;

        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out;
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream inStream;
            inStream = new ObjectInputStream(byteIn);
            return (List<?>) inStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新指定监听Listener的主推个股列表
     *
     * @param listener
     */
    public static boolean updateCodes(final AutoPushListener listener) {
        // Public and unlocked: called directly, it runs on the calling thread and does not take
        // pushLock.
        if (listener == null)
            return false;

        boolean refresh = false;
        if (listenerCodes.containsKey(listener)) {
            // codeInfos更新前个股
            List<StockInfoNew> oldCodeList = listenerCodes.get(listener);
            // codeInfos更新后的个股
            List<StockInfoNew> curCodeList = listener.getCodeInfos();

            // Comparison relies on StockInfoNew.equals through contains, so list order does not
            // matter.
            ArrayList<StockInfoNew> showCodeList = new ArrayList<>();
            if (null != curCodeList && curCodeList.size() > 0) {
                showCodeList.addAll(curCodeList);
            }

            int length;
            if (null != oldCodeList && oldCodeList.size() != 0) {
                length = oldCodeList.size();
                for (int i = 0; i < length; i++) {
                    final StockInfoNew codeInfo = oldCodeList.get(i);

                    // Old codes missing from the live list are removed. With old [X, Y] and live
                    // [Y, Z], X is removed here and Z is added below, and either step sets refresh
                    // when a stock key disappears or appears.
                    if (!showCodeList.contains(codeInfo)) {
                        boolean removeResult = removeCodeListener(codeInfo, listener);
                        if (!refresh)
                            refresh = removeResult;
                    }
                }

                length = showCodeList.size();
                int max = showCodeList.size() - 1;
                for (int i = 0; i < length; i++) {
                    if (i > max)
                        break;

                    final StockInfoNew stockInfoNew = showCodeList.get(i);
                    // oldCodeList is non-empty on this branch, so contains is safe here.
                    if (stockInfoNew != null && !oldCodeList.contains(stockInfoNew)) {
                        boolean addResult = addCodeListener(stockInfoNew, listener);
                        if (!refresh)
                            refresh = addResult;
                    }
                }
            } else {
                // 当前无监听个股列表，直接添加
                length = showCodeList.size();
                // With no stored codes, every live code is added and the copy is stored at once.
                if (length != 0) {
                    listenerCodes.put(listener, (List<StockInfoNew>) deepCopy(showCodeList));
                    for (int i = 0; i < length; i++) {
                        boolean addResult = addCodeListener(showCodeList.get(i), listener);
                        if (!refresh)
                            refresh = addResult;
                    }
                }
            }

            if (refresh) {
                // The snapshot is replaced only when the subscribed set changed, so other list
                // edits leave the old snapshot in place. An empty list is stored as an empty copy.
                List<StockInfoNew> snapshot = (List<StockInfoNew>) deepCopy(showCodeList);
                listenerCodes.put(listener, snapshot != null ? snapshot : new ArrayList<StockInfoNew>());
                // true forces a resubscribe even if the key set compares unchanged.
                schedulePush(true, "change");
            }
        }

        return refresh;
    }

    /**
     * 刷新推送
     */
    public static synchronized void refreshPush() {
        // Forces a resubscribe with the current key set, or an unsubscribe when no stock is left.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pushLock) {
                    dispatching = true;

                    schedulePush(true, "registerAutoPush");

                    dispatching = false;
                }
            }
        });
    }

}
