/*
 * Ranks server sites by measured latency and returns their raw addresses comma-separated, lowest
 * latency first. measureSites reads sites from the site_cm, site_ct and site_un config values,
 * while measureSitesFromList parses a given string. Either path fills sortAddrs, arms a 5000 ms
 * timeout on the main looper and starts measuring, then blocks the caller, polling every 100 ms,
 * until all candidates report or the timeout fires. Results reach sortAddrs through
 * measureListener, and runId discards callbacks from finished runs. A separate group of methods
 * stores or clears the primary IP as site_current in the runtime config.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

public class SiteOffer {

    private static SiteOffer instance;

    /**
     * The timeout fires on the main looper, while the measuring methods wait on the caller's
     * thread; finished and timedOut are volatile so the waiting loop sees the change.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the parsed sites in input order; entry 0 is always a candidate when maxCount is
     * non-zero.
     */
    LinkedList<SortAddr> sortAddrs = new LinkedList<SortAddr>(); //放网址的队列
    ArrayList<NetworkAddr> candidateAddrs;  //候选address
    /**
     * Set in startMeasure to the number of candidates and decremented by measureListener; reaching
     * 0 sets finished.
     */
    int pendingCount = 0;  //计数器
    volatile boolean finished = false;  //结束了
    volatile boolean timedOut = false;  //超时结束了
    /**
     * Bumped under the object lock when a wait ends; callbacks carrying an older value are
     * dropped, so late results cannot write into the next run's list.
     */
    private int runId = 0;
    private ShPrefUtils shPrefUtils; //文件键值对操作工具
    private DBUtils dbUtils;  //数据库连接工具

    private boolean siteCleared = false;
    private String savedConfig = null;

    private Runnable timeoutTask = new Runnable() {
        public void run() {
            HsLog.info("siteOffer", "超时了！");
            timedOut = true;
        }
    };

    private SiteOffer() {

    }

    public static SiteOffer getInstance() {
        if (instance == null) {
            instance = new SiteOffer();
        }

        return instance;
    }

    private boolean stopped;

    private NetworkMeasureListener measureListener = new NetworkMeasureListener() {
        @Override
        public void onMeasured(NetworkAddr addr, long totalTime, boolean timeout) {
            // Matches by label, so a result for an address not in sortAddrs is ignored and does
            // not decrement pendingCount.
            int i = indexOfAddr(addr);
            if (i == -1) {
                return;
            }

            // Timed-out sites get Integer.MAX_VALUE, the same value unmeasured sites start with,
            // so they sort last.
            if (timeout) {
                sortAddrs.get(i).setLatency(Integer.MAX_VALUE);
            } else {
                sortAddrs.get(i).setLatency(totalTime);
            }
            pendingCount--;
            if (pendingCount == 0) {
                finished = true;
            }
        }

    };

    /**
     * Linear search on getLabel; with duplicate labels the earliest entry wins.
     */
    private int indexOfAddr(NetworkAddr addr) {
        for (int i = 0; i < sortAddrs.size(); i++) {
            if (sortAddrs.get(i).addr.getLabel().equals(addr.getLabel())) return i;
        }
        return -1;
    }

    /**
     * 同步测量网址延时
     *
     * @return 排序后的ip+端口的逗号分隔的字符串
     */
    public String measureSites(int maxCount) {
        // The site config is saved before measuring and written back with setSiteConfig once the
        // wait ends.
        savedConfig = DtkConfig.getInstance().getSiteConfig();
        prepareMeasure(maxCount);
        // With the 5000 ms timeout, a candidate that never answers ends the wait after about 50
        // polls.
        while (!finished && !timedOut) {
            HsLog.info("siteOffer", "get in！");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Bumping runId under the lock the callback wrapper takes means any measurement still in
        // flight is ignored before sortAddrs is sorted and drained.
        synchronized (this) {
            runId++;
        }
        // Sorts by ascending latency. Collections.sort is stable, so sites sharing
        // Integer.MAX_VALUE keep their input order.
        Collections.sort(sortAddrs);
        DtkConfig.getInstance().setSiteConfig(savedConfig);
        StringBuilder sb = new StringBuilder();
        while (true) {
            // poll empties sortAddrs while building the result.
            SortAddr sortAddr = sortAddrs.poll();
            if (null == sortAddr) {
                break;
            }
            sb.append(sortAddr.getAddr().getRawAddress() + ",");
        }
        if (sb.length() > 0) {
            // Drops the trailing comma, so "a,b," becomes "a,b".
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Same wait, sort and join as measureSites, but the sites come from addrsString instead of
     * configuration.
     */
    public String measureSitesFromList(String addrsString, int maxCount) {
        savedConfig = DtkConfig.getInstance().getSiteConfig();
        prepareFromList(addrsString, maxCount);
        while (!finished && !timedOut) {
            HsLog.info("siteOffer", "get in！");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        synchronized (this) {
            runId++;
        }
        Collections.sort(sortAddrs);
        DtkConfig.getInstance().setSiteConfig(savedConfig);
        StringBuilder sb = new StringBuilder();
        while (true) {
            SortAddr sortAddr = sortAddrs.poll();
            if (null == sortAddr) {
                break;
            }
            sb.append(sortAddr.getAddr().getRawAddress() + ",");
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    private void startMeasure(int maxCount) {
        // A single site or none needs no measuring.
        if (sortAddrs.size() <= 1) {
            // No callback will come for zero or one site, so the timeout is cancelled and the wait
            // ends at once.
            mainHandler.removeCallbacks(timeoutTask);
            finished = true;
            return;
        }
        candidateAddrs = new ArrayList<NetworkAddr>();
        // maxCount 0 measures every site.
        if (maxCount == 0) {
            for (SortAddr sortAddr : sortAddrs) {  //如果maxCount是0，将sortAddr全加入候选
                candidateAddrs.add(sortAddr.getAddr());
            }
        } else {
            candidateAddrs.add(sortAddrs.get(0).getAddr());    //候选地址中加入默认地址
            Random random = new Random(System.currentTimeMillis());
            // Example: 6 sites and maxCount 3 give candidateCount min(3, 5) = 3. The loop then
            // adds 2 distinct random sites from indices 1–5 to entry 0, so 3 sites are measured.
            // maxCount 1 measures entry 0 alone.
            int candidateCount = Math.min(maxCount, sortAddrs.size() - 1);   //候选地址总数上限
            for (int i = 0; i < candidateCount - 1; i++) {
                int index = random.nextInt(sortAddrs.size() - 1) + 1;  //从index>=1的地址中随机选取
                NetworkAddr addr = sortAddrs.get(index).getAddr();
                if (candidateAddrs.contains(addr)) {
                    // A repeated pick repeats the iteration, keeping the candidates distinct.
                    i--;
                } else {
                    candidateAddrs.add(sortAddrs.get(index).getAddr());
                }
            }
        }
        pendingCount = candidateAddrs.size();
        // Captures the current runId so the wrapper can tell whether its run is still current.
        final int run = runId;
        com.wellebex.armo.sdk.common.util.NetworkUtils.measure(candidateAddrs, new NetworkMeasureListener() {
            @Override
            public void onMeasured(NetworkAddr addr, long totalTime, boolean timeout) {
                // Taking the same lock as the runId increment orders each callback either wholly
                // before or wholly after a run ends.
                synchronized (SiteOffer.this) {
                    if (run == runId) {
                        measureListener.onMeasured(addr, totalTime, timeout);
                    }
                }
            }
        });
    }

    /**
     * 测量前置操作,读取本地配置中的网址
     *
     * @param maxCount
     */
    private void prepareMeasure(int maxCount) {
        sortAddrs.clear();

        addSitesFromConfig("site_cm");   //中国移动的站点直接加进列表
        addSitesFromConfig("site_ct");   //中国电信的站点直接加进列表
        addSitesFromConfig("site_un");   //中国联通的站点直接加进列表

        armTimeout();

        startMeasure(maxCount);
    }

    private void prepareFromList(String addrsString, int maxCount) {
        sortAddrs.clear();
        addSitesFromList(addrsString);
        armTimeout();
        startMeasure(maxCount);
    }

    private void armTimeout() {
        // Both flags are reset before the timer is armed, so a previous run's completion cannot
        // end this wait early.
        timedOut = false;
        finished = false;
        // Starts the 5000 ms deadline, replacing any deadline still pending from an earlier run.
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, 5000);
    }

    private void addSitesFromConfig(String key) {
        // A missing key adds nothing, and entries whose NetworkAddr constructor throws are
        // skipped.
        String sites = getConfig(key, null);

        if (sites != null) {
            String siteStr[] = sites.split(",");

            for (String aSiteStr : siteStr) {
                try {
                    NetworkAddr addr = new NetworkAddr(aSiteStr);
                    sortAddrs.add(new SortAddr(addr));
                } catch (Exception e) {
                    //continue
                }
            }
        }
    }

    private void addSitesFromList(String sites) {
        if (sites != null) {
            String siteStr[] = sites.split(",");
            for (String aSiteStr : siteStr) {
                try {
                    NetworkAddr addr = new NetworkAddr(aSiteStr);
                    sortAddrs.add(new SortAddr(addr));
                } catch (Exception e) {
                    //continue
                }
            }
        }
    }

    private Properties configProps;

    /**
     * Tries sources in order: the parameter config, SharedPreferences via ShPrefUtils, the
     * database via DBUtils, then the bundled properties stream. The first non-null value wins;
     * otherwise defaultValue is returned.
     */
    private String getConfig(String key, String defaultValue) {
        Context context = HsConfiguration.getInstance().getContext();

        String value = HsConfiguration.getInstance().getParamConfig().getValue(key);

        if (value == null) {
            if (shPrefUtils == null) shPrefUtils = ShPrefUtils.getInstance(context);
            value = shPrefUtils.getString(key, null);
        }

        if (value == null) {
            if (dbUtils == null) dbUtils = DBUtils.getInstance(context);
            value = dbUtils.getConfigValue(key);
        }

        if (value == null) {
            // The properties are loaded once; a failed load leaves configProps empty, and the load
            // is not retried.
            if (configProps == null) {
                configProps = new Properties();

                InputStream inputStream = null;
                try {
                    inputStream = FileUtils.openConfigStream(context);
                    configProps.load(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            value = configProps.getProperty(key);

            if (value != null) {
                try {
                    // Properties.load reads a stream as ISO-8859-1, so re-encoding those chars and
                    // decoding them as UTF-8 recovers text stored in UTF-8.
                    value = new String(value.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception e) {
                    //continue
                }
            }
        }

        if (value == null) value = defaultValue;

        return value;
    }

    /**
     * 排序保存内容，内部类
     */
    static class SortAddr implements Comparable {
        private NetworkAddr addr;
        private long latency = Integer.MAX_VALUE;

        public SortAddr(NetworkAddr addr) {
            super();
            this.addr = addr;
        }

        public long getLatency() {
            return latency;
        }

        public void setLatency(long latency) {
            this.latency = latency;
        }

        public NetworkAddr getAddr() {
            return addr;
        }

        @Override
        public int compareTo(Object other) {
            return this.compareLatency((SortAddr) other);
        }

        public int compareLatency(SortAddr sortAddr) {
            // Example: latencies 40 and 120 give -80, so the 40 ms site sorts first.
            return (int) (latency - sortAddr.getLatency());
        }

    }

    public void saveCurrentSite() {
        // Skipped after stop or clearCurrentSite, or when no primary IP is known.
        if (stopped) return;
        String ip = MacsNetManager.getPrimaryIp();
        if (ip == null) return;
        HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", ip);
    }

    public void stop() {
        stopped = true;
    }

    public void clearCurrentSite() {
        // Calls stop first so later saveCurrentSite calls cannot restore a value; nothing shown
        // resets stopped or siteCleared.
        stop();
        siteCleared = true;
        HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", null);
    }

    public boolean isSiteCleared() {
        return siteCleared;
    }
}
