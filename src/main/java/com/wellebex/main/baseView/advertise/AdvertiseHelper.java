/*
 * Keeps the banner ad list in a lazily created singleton. The list comes either from the
 * management-center JSON cached in default SharedPreferences, which an HTTP query then refreshes,
 * or from the "advertisement" config string. A remote response replaces the whole list, caches its
 * body in preferences, and passes the new list to the single registered listener on the top
 * activity's UI thread. setUpdateListener pushes the current list at once, so a listener has data
 * before any refresh. A successful network connection notifies one thread waiting on the shared
 * lock.
 */
package com.wellebex.main.baseView.advertise;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 广告位辅助类
 */

public class AdvertiseHelper implements NetConnStatusListener {

    /**
     * Fallback banner images. Each one becomes a type 1 model that holds a drawable resource id
     * instead of an image URL.
     */
    public static final int defaultImages[] = {R.drawable.scene1, R.drawable.scene2, R.drawable.scene3};

    /**
     * This list is replaced as a whole rather than modified, so references taken earlier keep the
     * old contents.
     */
    List<AdvertiseModel> advertises = new ArrayList();
    private Map<Integer, List<AdvertiseModel>> adGroups;
    /**
     * Monitor object that onConnectSuccess notifies.
     */
    private Object lock = new Object();
    boolean managerCenterEnabled = false;
    UpdateAdvertiseListener listener = null;

    /**
     * Holder idiom: the instance is created by class initialization on the first getInstance call,
     * and the JVM guarantees this happens only once.
     */
    private static class LazyHolder {
        private static AdvertiseHelper instance = new AdvertiseHelper();
    }

    private AdvertiseHelper() {
        managerCenterEnabled = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter");
        // Reads the preferences of the current top activity, so the first getInstance call depends
        // on one being tracked.
        String jsonString = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getTopActivity())
                .getString("manager_center_data", "");
        if (managerCenterEnabled) {
            try {
                JSONArray ads = JSONArray.parseArray(jsonString);
                // The cache holds the last remote response. A null or empty parse result falls
                // back to the three default images.
                if (ads != null && ads.size() > 0) {
                    advertises = new ArrayList<>(ads.size());
                    for (int i = 0; i < ads.size(); i++) {
                        JSONObject ad = (JSONObject) ads.get(i);
                        String name = ad.getString("ad_name");
                        String url = ad.getString("ad_url");
                        String desc = ad.getString("ad_desc");
                        String icon = ad.getString("ad_image_path");
                        // Type 0 marks a model whose image is a remote URL.
                        advertises.add(new AdvertiseModel(0, icon, url, name));
                    }
                } else {
                    advertises = new ArrayList<>(defaultImages.length);
                    for (int i = 0; i < defaultImages.length; i++) {
                        advertises.add(new AdvertiseModel(1, defaultImages[i], null, ""));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The refresh always runs, so cached or default ads show first and are replaced when
            // the server answers.
            loadRemoteAdvertises();
        } else {
            String param = HsConfiguration.getInstance().getParamConfig().getString("advertisement");
            if (Tool.isEmpty(param)) {
                String tempName = HsConfiguration.getInstance().getParamConfig().getString("desktop_weburl");
                String[] channelName = tempName.split(",");
                advertises = new ArrayList<>(defaultImages.length);
                for (int i = 0; i < defaultImages.length; i++) {
                    advertises.add(new AdvertiseModel(1, defaultImages[i], null, ""));
                }
            } else if (param.startsWith("1") || param.startsWith("2")) {
                String[] adParams = param.split(",");
                advertises = new ArrayList<>(defaultImages.length);
                for (int i = 0; i < defaultImages.length; i++) {
                    // Passes 1 as the fallback argument when the first field is not a number.
                    int type = Tool.parseInt(adParams[0], 1);
                    advertises.add(new AdvertiseModel(type, defaultImages[i], adParams[1], adParams[2]));
                }
            } else if (param.startsWith("0")) {
                String[] split = param.split(",");
                advertises = new ArrayList<>(split.length - 1);
                for (int i = 1; i < split.length; i++) {
                    String[] split2 = split[i].split("\\|");
                    int type = Tool.parseInt(split2[0], 1);
                    if (split2.length < 3) {
                        advertises.add(new AdvertiseModel(type, split2[1], null, null));
                    } else {
                        advertises.add(new AdvertiseModel(type, split2[1], split2[2], split2.length > 3 ? split2[3] : null));
                    }
                }
            } else {
                String[] split = param.split(",");
                advertises = new ArrayList<>(split.length - 1);
                for (int i = 0; i < split.length; i++) {
                    if (split.length <= 2) {
                        break;
                    }
                    String[] split2 = split[i].split("\\|");
                    int type = Tool.parseInt(split2[0], 1);
                    advertises.add(new AdvertiseModel(type, split2[0], split2[1], split2[2]));
                }
            }
        }
    }

    /**
     * Queries the ad site built from the configured address and site type. onFailure does nothing,
     * so the current list stays in place.
     */
    private void loadRemoteAdvertises() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(HsConfiguration.getInstance().getParamConfig().getString("tzyj_operation_managercenter_addr"))
                .append("/info/ad/query?ad_site_id=")
                .append(HsConfiguration.getInstance().getParamConfig().getString("tzyj_operation_managercenter_type"));
        OkHttpUtils.getWithQuery(urlBuilder.toString(), null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getTopActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                final String localJson = sharedPreferences.getString("manager_center_data", "");
                if (response.isSuccessful()) {
                    final String jsonString = response.body().string();
                    // Writes only when the body differs from the cached copy, so the next start
                    // uses the newest data.
                    if (!localJson.equals(jsonString)) {
                        editor.putString("manager_center_data", jsonString).apply();
                    }
                    try {
                        JSONArray ads = JSONArray.parseArray(jsonString);
                        // A null parse result leaves a new empty list, and that empty list is
                        // still delivered to the listener.
                        advertises = new ArrayList<>(3);
                        for (int i = 0; ads != null && i < ads.size(); i++) {
                            JSONObject ad = (JSONObject) ads.get(i);
                            String name = ad.getString("ad_name");
                            String url = ad.getString("ad_url");
                            String icon = ad.getString("ad_image_path");
                            advertises.add(new AdvertiseModel(0, icon, url, name));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener runs on the UI thread because the widget rebuilds its views in
                    // the callback.
                    HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdvertisesUpdated(advertises);
                            }
                        }
                    });

                }
                // Closes the response on both the successful and unsuccessful paths.
                response.close();
            }
        });
    }

    /**
     * 按地址发起请求，结果交由receiveMessage处理
     */
    private int sendRequest(String urlname, Handler receiveMessage) {
        // Passes the address and handler to RequestAPI.downloadFile and returns its int result
        // unchanged.
        return RequestAPI.downloadFile(urlname, receiveMessage);
    }

    @Override
    public void onConnectSuccess(int networkState) {
        // Wakes one thread blocked on lock when the network connects. The other connection
        // callbacks do nothing.
        synchronized (lock) {
            lock.notify();
        }
    }


    @Override
    public void onReConnect(int networkState) {

    }

    @Override
    public void onConnectStatusChanged(int networkState) {

    }

    @Override
    public void onConnectFailed(int networkState) {

    }

    @Override
    public void onConnectClosed(int networkState) {

    }


    public static final AdvertiseHelper getInstance() {
        return LazyHolder.instance;
    }

    /**
     * 获取广告位信息
     */
    public static List<AdvertiseModel> getAdvertises() {
        // Returns the live field. A remote refresh swaps in a new list, so holders of this
        // reference get updates only through the listener.
        return getInstance().advertises;
    }

    public void setUpdateListener(UpdateAdvertiseListener listener) {
        // Only one listener is held, and a new one replaces the old. The listener must be non-null
        // because it is invoked right away, on the caller's thread, with the current list.
        this.listener = listener;
        listener.onAdvertisesUpdated(advertises);
    }

    public interface UpdateAdvertiseListener {
        void onAdvertisesUpdated(List<AdvertiseModel> advertises);
    }
}
