/*
 * Keeps a per-domain list of server IPs fetched from an HTTP DNS gateway and ranks them with speed
 * tests. getDomainServerIp starts a background fetch for an unknown domain. The fetch stores the
 * parsed entries in the static hostMap and then queues a SpeedTestTask, which writes rtt and
 * success or error counts onto each entry. A timer started by the constructor re-queues speed
 * tests for every known domain, and a network reconnect does the same while clearing each
 * remembered current IP. getFastIp picks the lowest rtt among entries not marked with the failure
 * value 9999.
 */
package com.wellebex.servicegmu.rpc.dns;

import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.servicegmu.rpc.speedtest.ISpeedtest;
import com.wellebex.servicegmu.rpc.speedtest.SpeedtestManager;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地DNS 以及获取服务器IP列表
 * */
public class DnsManager {

    private static final String API_HTTP_DNS = "/gs/mgw.htm";

    /**
     * 域名ip 映射集合 <host/domain,IpModel>
     * **/
    static Map<String, List<IpModel>> hostMap = new ConcurrentHashMap<>();


    /**
     * Returned only as a copy by getIps; the fetch path in this class stores its results in
     * hostMap, not here.
     */
    private static ArrayList<IpModel> ipList = new ArrayList<IpModel>();

    /**
     * 当前域名正在使用的ip
     * <domain,IP>
     * **/
    private static Map<String, String> currentHostMap = new ConcurrentHashMap<>();

    private static String currentHost = null;
    /**
     * Period of the speed-test timer in milliseconds; sleepTime copies it when an instance is
     * built.
     */
    public static int timer_interval = 60 * 1000;


    /**
     * Static but assigned in the constructor, so the static getIPArrayByHost needs an instance to
     * have been created first; each new instance replaces it.
     */
    private static OkHttpClient mOkHttpClient;


    /**
     * 预加载域名的IP
     */
    public void preLoadDomains(String[] domains) {
        // Each domain gets its own fetch thread followed by a speed test; see checkUpdates.
        for (String domain : domains) {
            checkUpdates(domain, true);
        }
    }

    /**
     * 预加载域名的IP
     */
    public void preLoadDomains(String domain) {
        checkUpdates(domain, true);
    }


    /**
     * 获取hostMap
     * ，<domain,ip_list>
     *                 key是域名
     *                 key相应对应的value是ip列表
     **/
    public static Map<String, List<IpModel>> getHostMap() {
        // Returns the live shared map, not a copy, so callers see later updates and their changes
        // affect every lookup.
        return hostMap;
    }

    public ArrayList<IpModel> getIps() {
        ArrayList<IpModel> rtList = new ArrayList<IpModel>();
        rtList.addAll(ipList);
        return rtList;
    }


    /**
     * Copies the stored list so callers can change it freely, but the IpModel objects are shared,
     * so editing an entry also edits hostMap's entry. An empty or unknown host gives an empty
     * list, never null.
     */
    public ArrayList<IpModel> getIpsByHost(String host) {
        ArrayList<IpModel> rtList = new ArrayList();
        if (!TextUtils.isEmpty(host)) {
            synchronized (hostMap) {
                List<IpModel> ipModelList = hostMap.get(host);
                if (ipModelList != null) {
                    rtList.addAll(ipModelList);
                }
            }

        }

        return rtList;
    }

    private long lastLogTime;
    long lastSpeedTime;
    public ISpeedtest speedtestManager = null;
    /**
     * Keyed by host; an entry lives from creation until its fetch finishes, which stops repeated
     * calls from starting parallel fetches for one host.
     */
    ConcurrentHashMap<String, UpdateTask> mRunningTasks = new ConcurrentHashMap<>();

    public DnsManager() {
        // Resolves names through HttpDns, which returns IPv4 addresses ahead of IPv6 ones.
        mOkHttpClient = new OkHttpClient.Builder().dns(new HttpDns()).build();
        speedtestManager = new SpeedtestManager();

        // The task field is initialised before this constructor body runs, so the timer receives a
        // non-null task.
        startTimer();
    }

    /**
     * 获取ip列表最快ip
     *
     */
    public IpModel getFastIp(String domain) {
        try {
            // Entries whose rtt is the failure marker are already removed here, so only
            // tested-good or untested entries compete.
            ArrayList<IpModel> ipList = getDomainServerIp(domain);

            if (ipList != null && ipList.size() > 0) {
                IpModel fastModel = ipList.get(0);
                // Any rtt that is null or not a number throws here or in the loop, and the catch
                // below turns that into a null result.
                float min = Float.parseFloat(fastModel.rtt);

                for (IpModel ipModel : ipList) {
                    Log.d("RpcSDK", "getFastIp: ipModel ip:" + ipModel.ip + " rtt:" + ipModel.rtt);
                    float current = Float.parseFloat(ipModel.rtt);
                    // A strict comparison keeps the earliest entry on ties; for rtts "40", "25",
                    // "25" the second entry wins.
                    if (min > current) {
                        min = current;
                        fastModel = ipModel;
                    }
                }
                Log.d("RpcSDK", "getFastIp: fastModel ip:" + fastModel.ip + " rtt:" + fastModel.rtt);

                return fastModel;
            }
        } catch (Exception e) {
            Log.e("RpcSDK", "getFastIp Exception: " + e.getMessage());
        }

        return null;

    }

    /**
     * 设置当前使用的ip
     * <domain,ip>
     *
     * */
    public void setCurrentHost(String domain, String ip) {
        // ConcurrentHashMap does not accept null values; a null ip clears the entry
        if (ip == null) {
            currentHostMap.remove(domain);
        } else {
            currentHostMap.put(domain, ip);
        }

    }

    public String getCurrentHost(String domain) {
        // Null when no IP was set for the domain or after a reconnect cleared it.
        return currentHostMap.get(domain);
    }


    /**
     * 获取域名对应的ip列表
     **/
    public ArrayList<IpModel> getDomainServerIp(String domain) {
        if (!TextUtils.isEmpty(domain)) {

            // Reduces the argument with Tools.getHostName so it matches the hostMap keys.
            domain = Tools.getHostName(domain);
            ArrayList<IpModel> ipList = getIpsByHost(domain);
            if (ipList.size() == 0) {
                // The fetch runs on its own thread, so this re-check finds IPs only if that thread
                // has already stored them; otherwise the call returns null and a later call can
                // succeed.
                checkUpdates(domain, true);
                if (getIpsByHost(domain).size() == 0) {
                    return null;
                }
            }
            return filterInvalidIp(getIpsByHost(domain));

        }
        return null;
    }

    /**
     * filter not active ip
     */
    private ArrayList<IpModel> filterInvalidIp(ArrayList<IpModel> ipList) {
        ArrayList<IpModel> list = new ArrayList<>();

        for (IpModel ipModel : ipList) {
            // "9999" is the rtt that updateSpeedInfo writes when a speed test fails.
            if ("9999".equals(ipModel.rtt)) {
                continue;
            }

            list.add(ipModel);
        }
        return list;
    }

    final void checkUpdates(final String host, final boolean needSpeedTest) {
        // Look up any fetch still registered for this host.
        UpdateTask current = mRunningTasks.get(host);

        if (current == null) {
            current = new UpdateTask(new Runnable() {
                @Override
                public void run() {
                    // 获取DNS 列表
                    Thread.currentThread().setName("RpcSDKGetIps");
                    getHttpDnsData(host);
                    // Removed before the speed test is queued, so the next checkUpdates for this
                    // host builds a fresh task.
                    mRunningTasks.remove(host);
                    if (needSpeedTest) {
                        RealTimeThreadPool.getInstance().execute(new SpeedTestTask(host));
                    }
                }
            });
            mRunningTasks.put(host, current);
            current.start();
        } else {
            long beginTime = current.getBeginTime();
            // A task created more than 30000 ms ago is run again on a new thread; a younger one is
            // left alone, so the call does nothing.
            if (System.currentTimeMillis() - beginTime > 30000) {
                current.start();
            }
        }
    }

    //获取httpDns数据
    final List<IpModel> getHttpDnsData(String domain){


        List<IpModel> ipModelList = new ArrayList<>();
        // Once a non-empty list is stored for a domain, this returns an empty list
        // without querying. Refreshes then only re-run speed tests.
        if (!hostMap.containsKey(domain)) {

            try {
                JSONArray jsonArray = getIPArrayByHost(domain);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String ip = jsonObject.optString("ip", "");
                        // A missing port becomes -1, and entries with an empty ip are skipped.
                        int port = jsonObject.optInt("port", -1);

                        if (!TextUtils.isEmpty(ip)) {
                            IpModel ipModel = new IpModel(ip, port);
                            ipModelList.add(ipModel);
                        }

                    }
                }
                // A failed or empty response stores nothing, so the domain stays absent and the
                // next fetch queries the gateway again.
                if (!ipModelList.isEmpty()) {
                    hostMap.remove(domain);
                    hostMap.put(domain, ipModelList);
                }
                Log.i("RpcSDK", "getHttpDnsData: count" + ipList.size());
            } catch (Exception e) {
                Log.e("RpcSDK", "getHttpDnsData Exception:" + e.getMessage());
            }

        }

        return ipModelList;


    }

    /**
     * 通过域名获取ip列表
     * [{
     * "ip": "10.10.10.1",
     * "port": 19080,
     * "err_num": "4",
     * "finally_fail_time": "xxxxxxxx",
     * "success_num": "34",
     * "finally_success_time": "xxxxxxxx",
     * "keep_failed": "0"
     * }]
     */
    private static JSONArray getIPArrayByHost(String host) {
        // With no gateway configured this yields null, and the caller stores nothing for the
        // domain.
        if (TextUtils.isEmpty(LightRequestHelper.SERVER_DNS_GW)) {
            return null;
        }

        JSONArray jsonArray = null;
        // For example, gateway G and host a.com give G + "/gs/mgw.htm?domain=a.com".
        String requestUrl = LightRequestHelper.SERVER_DNS_GW + API_HTTP_DNS + "?domain="
                + host;
        try {
            //use okhttp

            Request request = new Request.Builder()
                    .url(requestUrl)
                    .get()
                    .build();

            Response response = mOkHttpClient.newCall(request).execute();

            // Only a successful HTTP status whose JSON has err_no equal to 0 and a data.list array
            // yields a result; every other outcome, including any caught exception, returns null.
            if (response.isSuccessful()) {
                String content = response.body().string();
                JSONObject jsonObject = new JSONObject(content);

                if (jsonObject.has("err_no") && jsonObject.optInt("err_no") == 0) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject != null && dataObject.has("list")) {
                        jsonArray = dataObject.optJSONArray("list");
                    }


                }
            }

        } catch (IOException e) {
            LogUtils.e("RpcSDK", "getIPArrayByHost IOException:" + e.getMessage());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    private static Object lock = new Object();
    private static DnsManager Instance = null;

    /**
     * Creates the single instance lazily under lock; creating it also builds the HTTP client and
     * starts the timer.
     */
    public static DnsManager getInstance() {

        if (Instance == null) {
            synchronized (lock) {
                if (Instance == null) {
                    Instance = new DnsManager();
                }
            }

        }
        return Instance;
    }

    /**
     * Holds the fetch runnable and its creation time; start spawns a new thread each time it is
     * called, reusing the same runnable.
     */
    static class UpdateTask {

        public Runnable runnable;
        public long beginTime;

        public UpdateTask(Runnable runnable) {
            this.runnable = runnable;
            beginTime = System.currentTimeMillis();

        }

        public void start() {

            new Thread(runnable).start();
        }

        public long getBeginTime() {
            return beginTime;
        }
    }


    private static int visualCount = 0;
    public final int sleepTime = timer_interval;

    private Timer timer = null;

    public long TimerTaskOldRunTime = 0;

    private void startTimer() {
        timer = new Timer();
        // The first run happens at once, then every sleepTime ms (60000 by default).
        timer.schedule(task, 0, sleepTime);
    }

    private TimerTask task = new TimerTask() {

        @Override
        public void run() {
            try {
                TimerTaskOldRunTime = System.currentTimeMillis();
                long current = System.currentTimeMillis();

                // lastSpeedTime starts at 0, so the first run compares the full current epoch time
                // against the interval.
                if ((current - lastSpeedTime) > (SpeedtestManager.time_interval - 3)) {
                    lastSpeedTime = current;
                    for (String host : hostMap.keySet()) {
                        // Tests run on the shared pool, one task per domain currently in hostMap.
                        RealTimeThreadPool.getInstance().execute(new SpeedTestTask(host));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public long getTimerDelayedStartTime() {
        // Seconds until the next timer run, truncated; with a 60000 ms period and the last run
        // 15500 ms ago this gives (60000 - 15500) / 1000 = 44.
        long time = (sleepTime - (System.currentTimeMillis() - TimerTaskOldRunTime)) / 1000;
        return time;
    }


    public void onNetworkStatusChanged(NetworkInfo netInfo) {
        // Only a network that is both available and connected triggers a refresh; a null netInfo
        // throws here.
        if (netInfo.isAvailable() && netInfo.isConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        for (String host : hostMap.keySet()) {
                            checkUpdates(host, true);
                            // Clearing the current IP lets the next caller choose again from the
                            // refreshed rtt values.
                            setCurrentHost(host, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();

        }
    }


    class SpeedTestTask implements Runnable {

        private String host;

        public SpeedTestTask(String host) {
            this.host = host;
        }

        @Override
        public void run() {
            // Works on a copy of the list, but the entries are the same objects held in hostMap.
            ArrayList<IpModel> ipList = getIpsByHost(host);
            updateSpeedInfo(ipList);
        }

        private void updateSpeedInfo(ArrayList<IpModel> ipList) {
            Log.i("RpcSDK", "updateSpeedInfo: start *******");
            for (IpModel ipModel : ipList) {
                if (ipModel == null || TextUtils.isEmpty(ipModel.ip)) {
                    continue;
                }


                int rtt = speedtestManager.speedTest(ipModel.ip, host);
                Log.i("RpcSDK", "speedTest ip:" + ipModel.ip + " rtt:" + rtt);
                // Any rtt of 0 or more counts as reachable; -1 or below marks a failure.
                boolean active = rtt > -1 ? true : false;
                if (active) {
                    ipModel.rtt = String.valueOf(rtt);
                    // For example, an rtt of 37 with success_num "3" stores rtt "37" and
                    // success_num "4"; a non-numeric count would throw NumberFormatException here.
                    ipModel.success_num = String.valueOf(Integer.valueOf(ipModel.success_num) + 1);
                    ipModel.finally_success_time = String.valueOf(System.currentTimeMillis());
                } else {
                    // The failure marker that filterInvalidIp later drops.
                    ipModel.rtt = String.valueOf(9999);
                    ipModel.err_num = String.valueOf(Integer.valueOf(ipModel.err_num) + 1);
                    ipModel.finally_fail_time = String.valueOf(System.currentTimeMillis());
                }

            }

            if (!ipList.isEmpty()) {
                // Replaces the stored list with the tested copy; an empty list is not stored, so
                // an empty result never replaces existing entries.
                hostMap.remove(host);
                hostMap.put(host, ipList);
            }
            Log.i("RpcSDK", "updateSpeedInfo: finish !");
        }
    }
}
