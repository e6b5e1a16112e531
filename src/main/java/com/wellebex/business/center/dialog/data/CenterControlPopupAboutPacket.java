/*
 * Picks which server-configured popup entry of one activity type to show, keeping the last server
 * response for each type as JSON in the shared data store. fetchActivities reloads the cache and
 * sends its ts to the server. handleResponse then merges a fresh response with the cached
 * last-shown dates, and findActivity's pick goes to the callback. findActivity returns the first
 * listed entry that is inside its date and time window and whose delivery frequency allows it, and
 * recordShown stamps that entry with today's yyyyMMdd. Every read path calls loadCache first, so
 * the store, not the fields, holds the state between calls.
 */
package com.wellebex.business.center.dialog.data;

import android.text.TextUtils;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.center.dialog.utils.GsonHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CenterControlPopupAboutPacket {
    private static final String FREQUENCY_ALWAYS = "1";
    private static final String FREQUENCY_DAILY = "2";
    private static final String FREQUENCY_PERIODIC = "3";
    private static final String FREQUENCY_ALWAYS_ALT = "4";
    private static final String FREQUENCY_DAILY_ALT = "5";
    private static final String FREQUENCY_PERIODIC_ALT = "6";

    public static final String ACTIVITY_TYPE_1 = "1";
    public static final String ACTIVITY_TYPE_11 = "11";
    public static final String ACTIVITY_TYPE_12 = "12";
    public static final String ACTIVITY_TYPE_13 = "13";
    public static final String ACTIVITY_TYPE_14 = "14";

    public static final String DELIVERY_ALWAYS = "1";
    public static final String DELIVERY_DAILY = "2";
    public static final String DELIVERY_ONCE = "3";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    /**
     * Both formats yield digits only, so callers parse them as int and compare numerically; for
     * example HHmmss output 093000 parses to 93000.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HHmmss");

    /**
     * Static and shared by all packets; isEligible uses frequency codes 1 to 3 while it is true
     * and codes 4 to 6 while it is false.
     */
    public static boolean firstLaunch = true;

    private CenterControlPopupAboutModel activityModel;
    private List<CenterControlPopupAboutModel.ActivityBean.ActivityListBean> activityList;
    private String timestamp;
    /**
     * Once suppress() is called, every entry inside its date and time window is eligible whatever
     * its frequency or last-shown date.
     */
    private boolean suppressed = false;
    /**
     * Set by the constructor only for types 1, 11, 13 and 14; for any other type it stays null.
     */
    private String cacheKey;
    private String activityType;
    private CenterControlPopupAboutModel.ActivityBean.ActivityListBean currentActivity;

    /**
     * Runs on the response path, so it calls loadCache first to get the stored list whose
     * last-shown dates must survive the replacement. Any parse or access exception is printed and
     * the cache is left as it was.
     */
    private synchronized void handleResponse(String responseBody) {
        try {
            String body = responseBody;
            CenterControlPopupAboutModel response = GsonHelper.getInstance().fromJson(body, CenterControlPopupAboutModel.class);
            if (response == null) {
                return;
            }
            loadCache();

            if (response.isFlag()) {
                // Only the first ActivityBean of the response is used.
                List<CenterControlPopupAboutModel.ActivityBean.ActivityListBean> activityList2 = response.getActivity().get(0).getActivity_list();
                // When either list is null the merge is skipped, so every new entry starts with no
                // last-shown date and counts as never shown.
                if (!(activityList2 == null || activityList == null)) {
                    for (CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity : activityList2) {
                        for (CenterControlPopupAboutModel.ActivityBean.ActivityListBean cached : activityList) {
                            // Entries are matched by serial_no, so an entry the server resends
                            // keeps its shown state.
                            if (activity.getSerial_no().equals(cached.getSerial_no())) {
                                activity.setLast_show_date(cached.getLast_show_date());
                            }
                        }
                    }
                }
                activityModel = response;
                saveCache(GsonHelper.getInstance().toJson(activityModel), cacheKey);
            } else if (!timestamp.equals(response.getTs())) {
                timestamp = response.getTs();
                saveCache(GsonHelper.getInstance().toJson(activityModel), cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCache(String data, String key) {
        HsConfiguration.getInstance().getDataManager().getStore().put(key, (Object) data);
    }

    /**
     * Returns an empty string when nothing is stored, which loadCache treats as no cache.
     */
    private String readCache(String key) {
        if (HsConfiguration.getInstance().getDataManager().getStore().get(key) != null) {
            return HsConfiguration.getInstance().getDataManager().getStore().get(key).toString();
        }
        return "";
    }

    /**
     * Maps the activity type to the store key used by every cache read and write of this packet.
     */
    public CenterControlPopupAboutPacket(String type) {
        activityType = type;
        if ("1".equals(type)) {
            cacheKey = "activity_1_cache";
        } else if ("11".equals(type)) {
            cacheKey = "activity_11_cache";
        } else if ("13".equals(type)) {
            cacheKey = "activity_13_cache";
        } else if ("14".equals(type)) {
            cacheKey = "activity_14_cache";
        }
    }

    /**
     * Writes empty strings rather than removing keys; loadCache reads an empty string as no cache,
     * so ts becomes "-1" and findActivity returns null.
     */
    public static void clearCache() {
        HsConfiguration.getInstance().getDataManager().getStore().put("activity_1_cache", (Object) "");
        HsConfiguration.getInstance().getDataManager().getStore().put("activity_11_cache", (Object) "");
        HsConfiguration.getInstance().getDataManager().getStore().put("activity_13_cache", (Object) "");
        HsConfiguration.getInstance().getDataManager().getStore().put("activity_14_cache", (Object) "");
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Any failure, such as bad JSON or an empty activity array, resets to the same state as a
     * missing cache, so the next request sends ts "-1".
     */
    private synchronized void loadCache() {
        try {
            String cached = readCache(cacheKey);
            if (!TextUtils.isEmpty(cached)) {
                activityModel = GsonHelper.getInstance().fromJson(cached, CenterControlPopupAboutModel.class);
                activityList = activityModel.getActivity().get(0).getActivity_list();
                timestamp = activityModel.getTs();
            } else {
                activityModel = null;
                activityList = null;
                timestamp = "-1";
            }
        } catch (Exception e) {
            activityModel = null;
            activityList = null;
            timestamp = "-1";
        }
    }

    /**
     * The request is asynchronous, so the callback is stored on the packet and fires only after a
     * successful response has been merged and saved.
     */
    public void fetchActivities(UpdateViewCallback callback) {
        this.callback = callback;
        loadCache();
        Map<String, String> params = new HashMap<>();
        params.put("activity_types", activityType);
        params.put("ts", timestamp);
        final CenterControlPopupAboutPacket self = this;
        ControlToolUtils.requestControlData(params, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // handleResponse must finish first, because findActivity reloads from the
                    // store and would otherwise pick from the old data.
                    self.handleResponse(response.body().string());
                    if (self.callback != null) {
                        self.callback.onActivityReady(self.findActivity());
                    }
                }
                // Reached for failed and successful responses alike, after any callback has run.
                super.onResponse(call, response);
            }
        });
    }

    /**
     * currentActivity is an element of activityModel's list as loaded by the last findActivity, so
     * setting its date and serialising activityModel saves the date.
     */
    public synchronized void recordShown() {
        if (currentActivity != null) {
            currentActivity.setLast_show_date(currentDate());
            saveCache(GsonHelper.getInstance().toJson(activityModel), cacheKey);
        }
    }

    UpdateViewCallback callback;

    /**
     * Reloads the cache and clears the previous pick, so a call with no eligible entry returns
     * null and leaves recordShown doing nothing.
     */
    public synchronized CenterControlPopupAboutModel.ActivityBean.ActivityListBean findActivity() {
        loadCache();
        currentActivity = null;
        if (activityList != null && activityList.size() > 0) {
            for (int i = 0; i < activityList.size(); i++) {
                if (isEligible(activityList.get(i))) {
                    currentActivity = activityList.get(i);
                    break;
                }
            }
        }
        return currentActivity;
    }

    public void suppress() {
        suppressed = true;
    }

    /**
     * Codes 1 and 4 always show, 2 and 5 show once per day, and 3 and 6 show only when the entry
     * was never shown. The first three apply while firstLaunch is true and the last three while it
     * is false, and any other code gives false. Example: code 5, firstLaunch false and an empty
     * last-shown date reach isDueForShow, which returns true.
     */
    private boolean isEligible(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity) {
        if (!isInValidPeriod(activity)) {
            return false;
        }
        String frequency = activity.getDelivery_frequency();
        String lastShowDate = activity.getLast_show_date();
        if (suppressed) {
            return true;
        }
        if ("1".equals(frequency) && firstLaunch) {
            return true;
        }
        if ("2".equals(frequency) && firstLaunch) {
            return isDueForShow(lastShowDate);
        }
        if ("3".equals(frequency) && firstLaunch) {
            return Tool.isEmpty(lastShowDate);
        }
        if ("4".equals(frequency) && !firstLaunch) {
            return true;
        }
        if ("5".equals(frequency) && !firstLaunch) {
            return isDueForShow(lastShowDate);
        }
        return "6".equals(frequency) && !firstLaunch && Tool.isEmpty(lastShowDate);
    }

    /**
     * Date and time bounds are checked separately and inclusively, so the time window repeats on
     * each day of the date range. For example, a current time of 93000 passes start 90000 and end
     * 180000. Any exception here makes the entry ineligible.
     */
    private boolean isInValidPeriod(CenterControlPopupAboutModel.ActivityBean.ActivityListBean data) {
        try {
            Date now = new Date();
            int currentDate = Integer.valueOf(DATE_FORMAT.format(now)).intValue();
            int currentTime = Integer.valueOf(TIME_FORMAT.format(now)).intValue();
            return compareValues(currentDate, data.getEnd_date()) <= 0
                    && compareValues(currentDate, data.getStart_date()) >= 0
                    && compareValues(currentTime, data.getEnd_time()) <= 0
                    && compareValues(currentTime, data.getStart_time()) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows again only when today's yyyyMMdd is numerically greater than the stored one, so a
     * second call on the same day returns false. A non-numeric stored date makes Integer.valueOf
     * throw.
     */
    private boolean isDueForShow(String lastShowDate) {
        if (Tool.isEmpty(lastShowDate)) {
            return true;
        }
        return Integer.valueOf(currentDate()).intValue() > Integer.valueOf(lastShowDate).intValue();
    }

    private String currentDate() {
        // Locks the shared formatter for this call.
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(new Date());
        }
    }

    /**
     * Returns -1, 0 or 1 depending on whether value1 is less than, equal to or greater than
     * value2.
     */
    private int compareValues(int value1, int value2) {
        if (value1 < value2) {
            return -1;
        }
        return value1 == value2 ? 0 : 1;
    }

    public interface UpdateViewCallback {
        void onActivityReady(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activity);
    }
}
