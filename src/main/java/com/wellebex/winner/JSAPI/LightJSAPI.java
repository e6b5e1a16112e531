/*
 * Bridges calls from a web page's JavaScript to native features. These cover a watch list kept
 * under one named group, page navigation, user and device facts, a small key/value store, dialogs
 * and remote control files. Each public method takes the page's JSON arguments, checks them and
 * answers through the one static callback set by setPluginCallback, using sendSuccess or sendFail;
 * while no callback is set, every reply is dropped. Adding a stock and opening a stock detail are
 * asynchronous: they ask the data center for stock info under a key of the form code#action, and
 * StockHandler on the main looper finishes the work from that key. Control files are fetched on a
 * new thread by LightConfigRunnable, whose text LightHandler passes back on the main looper.
 */
package com.wellebex.winner.JSAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.open.OpenAPIOpenDialogEvent;
import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.DeviceUuidFactory;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.LightUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.plugin.WellebexJSBridgeCallback;
import com.wellebex.winner.factory.OpenAPIFactory;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances keep no state of their own. The callback is static, so every instance and both
 * handlers reply to whichever callback was set last.
 */
public class LightJSAPI {
    private static final String RESULT_KEY = "result";
    private static final String FAILED = "failed";
    private static final String DETAIL_KEY = "detail";
    private static final String MSG_INVALID_PARAM = "未输入有效参数";
    private static final String ERROR_CODE_INVALID_PARAM = "-1";
    private static final String STOCK_CODE_KEY = "stockCode";
    private static final String ACTION_DETAIL = "detail";
    private static final String ACTION_ADD = "add";
    private static final String SEPARATOR = "#";
    /**
     * Shared by all instances and nested handlers. It is null until setPluginCallback runs, and
     * while it is null sendSuccess and sendFail do nothing.
     */
    private static IPluginCallback pluginCallback;
    /**
     * The what value LightConfigRunnable puts on its message; LightHandler replies with a config
     * only when it sees this value.
     */
    private static final int MSG_CONFIG = 1;
    /**
     * Group name passed to MyStockTool for listing and membership checks; adding and removal go
     * through calls that take no group name.
     */
    private static final String SELF_STOCK_GROUP = "我的自选";
    /**
     * Preference file shared by writeData and readData, always opened in private mode on the
     * current top activity.
     */
    private static final String PREF_NAME = "light_winner_pref";
    private static final String PAGE_ID_KEY = "pageId";
    private static final String SEARCH_WINDOW = "searchWindow";

    /**
     * Replaces the callback for all later replies, including replies from handlers and threads
     * already started. A reply to an earlier request therefore goes to whatever callback is
     * current when it is sent.
     */
    public static void setPluginCallback(IPluginCallback callback) {
        pluginCallback = callback;
    }

    /**
     * 添加自选股
     */
    public void addSelfStock(JSONObject params) {
        // optString yields an empty string for a missing key, so an absent and an empty stock code
        // both end here with error -1.
        if (params == null || TextUtils.isEmpty(params.optString(STOCK_CODE_KEY))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Codes are upper-cased before any comparison, so "ab1" and "AB1" ask for the same entry.
        // isInSelfStock compares with case-sensitive equals, so a stored code only matches if it
        // is also upper case.
        String stockCode = normalizeCode(params.optString(STOCK_CODE_KEY));

        // A code already in the group fails at once with 107, without asking the data center.
        if (isInSelfStock(stockCode)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "添加失败");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, "107", "合约已存在");
            } catch (Exception e) {
                HsLog.error(e);
            }
        } else {
            // The key carries both the code and the action, for example "AB1#add". StockHandler
            // splits it on # to learn which row of the reply to pick and what to do with it. A
            // code that itself holds # splits into more than two parts and ends as an internal
            // error. The reply to the page is sent later from that handler, not from this method.
            String dataKey = stockCode + SEPARATOR + ACTION_ADD;
            // The handler is bound to the main looper, so the stock is added and the reply sent on
            // the UI thread, whichever thread calls this method.
            H5DataCenter.getInstance().requestStockInfoFiltered(stockCode, true, 0
                    , new StockHandler(Looper.getMainLooper()),
                    dataKey);
        }
    }

    /**
     * 获取自选股列表
     */
    public void getSelfStockList(JSONObject params) {
        // Builds one entry per stock with its code and type code. An entry that throws while being
        // built is logged and left out, and the rest go on.
        ArrayList<StockInfoNew> allStocks = MyStockTool.getGroupStocks(SELF_STOCK_GROUP);
        if (allStocks != null && allStocks.size() > 0) {
            JSONArray selfStockArray = new JSONArray();
            for (StockInfoNew stockInfoNew : allStocks) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(STOCK_CODE_KEY, stockInfoNew.getCode());
                    jsonObject.put("stockCodeType", stockInfoNew.getStockTypeCode());
                    selfStockArray.put(jsonObject);
                } catch (Exception e) {
                    HsLog.error(e);
                }
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("selfStocklist", selfStockArray);
                sendSuccess(jsonObject);
            } catch (JSONException e) {
                HsLog.error(e);
            }
        } else {
            // A null group and an empty group both answer failure 103, with an empty string in
            // place of the array, so the page never receives an empty array.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("selfStocklist", "");
                sendFail(jsonObject, "103", "未获取到自选股列表");
            } catch (JSONException e) {
                HsLog.error(e);
            }
        }
    }

    /**
     * 删除自选股
     */
    public void delSelfStock(JSONObject params) {
        // Same empty-code check as addSelfStock, answering -1 before any lookup.
        if (params == null || TextUtils.isEmpty(params.optString(STOCK_CODE_KEY))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        String stockCode = normalizeCode(params.optString(STOCK_CODE_KEY));
        // Removal is synchronous, unlike adding. Membership is checked against the named group,
        // removal then goes by code alone, and success is sent at once; a code not in the group
        // answers failure 108.
        if (isInSelfStock(stockCode)) {
            MyStockTool.removeFromMyStocksByCode(stockCode);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "删除成功");
                jsonObject.put(RESULT_KEY, "success");
                sendSuccess(jsonObject);
            } catch (JSONException e) {
                HsLog.error(e);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "删除失败");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, "108", "合约不存在");
            } catch (Exception e) {
                HsLog.error(e);
            }
        }
    }

    /**
     * 判断是否存在自选股列表
     */
    public void isContainInSelfStockList(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString(STOCK_CODE_KEY))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        String stockCode = normalizeCode(params.optString(STOCK_CODE_KEY));
        try {
            JSONObject jsonObject = new JSONObject();
            // The answer is the string "1" or "0", not a JSON boolean, and it is a success reply
            // even when the code is absent.
            jsonObject.put("isContain", isInSelfStock(stockCode) ? "1" : "0");
            sendSuccess(jsonObject);
        } catch (JSONException e) {
            HsLog.error(e);
        }
    }

    /**
     * 打开自选页
     */
    public void toSelfStockListPage(JSONObject params) {
        // Calls backForward on the hybrid page manager and trims the activity stack before
        // navigating; the number is passed through as is. Unlike most methods here, this one sends
        // no reply through the callback.
        HybridCore.getInstance().getPageManager().backForward(999);
        HsActivityManager.getInstance().finishActivitiesAboveSecond();
        final CenterControlData centerControlData = new CenterControlData();
        centerControlData.setEvt("native://1-21-31?login_flag=0");
        // getTopActivity is called twice, once to post the runnable and again inside it. The
        // activity that handles the event is therefore the one on top when the runnable runs.
        HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
            }
        });
    }

    /**
     * 跳转到个股详情
     */
    public void toStockDetailPage(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString(STOCK_CODE_KEY))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        String stockCode = normalizeCode(params.optString(STOCK_CODE_KEY));
        // The detail action goes through the same lookup as add. StockHandler then chooses between
        // a native page and a web page from the stock's type code.
        String dataKey = stockCode + SEPARATOR + ACTION_DETAIL;
        H5DataCenter.getInstance().requestStockInfoFiltered(stockCode, true, 0
                , new StockHandler(Looper.getMainLooper()),
                dataKey);
    }

    /**
     * 跳转到个人中心页
     */
    public void toUserCenterPage(JSONObject params) {
        // Same unwind-then-post sequence as toSelfStockListPage, with a different event string and
        // likewise no reply.
        HybridCore.getInstance().getPageManager().backForward(999);
        HsActivityManager.getInstance().finishActivitiesAboveSecond();
        final CenterControlData centerControlData = new CenterControlData();
        centerControlData.setEvt("native://2-30-1?login_flag=0");
        HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(JSONObject params) {
        // Only a registered user gets the mobile number. Otherwise the reply is failure 101 with
        // an empty mobile field.
        if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
            String mobile = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", mobile);
                sendSuccess(jsonObject);
            } catch (JSONException e) {
                HsLog.error(e);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", "");
                sendFail(jsonObject, "101", "未获取到手机号码");
            } catch (JSONException e) {
                HsLog.error(e);
            }
        }
    }

    /**
     * 获取设备id
     */
    public void getDeviceInfo(JSONObject params) {
        String udid = DeviceUuidFactory.getInstance(HsConfiguration.getInstance().getContext()).getUuidText();
        // An empty id from the factory counts as not found and answers failure 102.
        if (!TextUtils.isEmpty(udid)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("udid", udid);
                sendSuccess(jsonObject);
            } catch (JSONException e) {
                HsLog.error(e);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("udid", "");
                sendFail(jsonObject, "102", "未获取到udid");
            } catch (JSONException e) {
                HsLog.error(e);
            }
        }
    }

    /**
     * 获取联盟信息
     */
    public void getChannel(JSONObject params) {
        try {
            JSONObject jsonObject = new JSONObject();
            // There is no failure branch: the channel is always sent as a success.
            jsonObject.put("channel", Tool.getChannel());
            sendSuccess(jsonObject);
        } catch (JSONException e) {
            HsLog.error(e);
        }
    }

    /**
     * 进入交易
     */
    public void toEntrustPage(JSONObject params) {
        // With no current trade session, the user is forwarded to a fixed page code; with a
        // session, a trade event is handled instead. Both branches unwind the page and activity
        // stacks first and act on the UI thread, and neither replies to the page.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
            HybridCore.getInstance().getPageManager().backForward(999);
            HsActivityManager.getInstance().finishActivitiesAboveSecond();
            HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6-10");
                }
            });
        } else {
            HybridCore.getInstance().getPageManager().backForward(999);
            HsActivityManager.getInstance().finishActivitiesAboveSecond();
            final CenterControlData centerControlData = new CenterControlData();
            centerControlData.setEvt("native://trade?login_flag=0");
            HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
                }
            });
        }
    }

    /**
     * 原生功能页面跳转
     */
    public void forwardPage(JSONObject params) {
        // Needs at least one of pageId or client_jump_url. When both are present, pageId wins and
        // the URL is ignored.
        if (params == null || (TextUtils.isEmpty(params.optString(PAGE_ID_KEY))
                && TextUtils.isEmpty(params.optString("client_jump_url")))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        String pageId = params.optString(PAGE_ID_KEY);
        if (!TextUtils.isEmpty(pageId)) {
            final CenterControlData centerControlData = new CenterControlData();
            centerControlData.setEvt("native://" + pageId);
            CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
            sendSuccess(new JSONObject());
            return;
        }
        String clientJumpUrl = params.optString("client_jump_url");
        // The search-window value does not navigate; it posts an event for listeners to open the
        // soft keyboard.
        if (SEARCH_WINDOW.equals(clientJumpUrl)) {
            EventAction eventAction = new EventAction();
            eventAction.setAction("open_softkeyboard");
            EventBus.getDefault().post(eventAction);
            sendSuccess(new JSONObject());
            return;
        }

        // Any other jump URL is passed on as is, together with the login requirement and icon
        // name, which are empty strings when absent.
        String loginAuthType = params.optString("login_auth_type");
        String iconName = params.optString("icon_name");
        final CenterControlData centerControlData = new CenterControlData();
        centerControlData.setEvt(clientJumpUrl);
        centerControlData.setNeedLogin(loginAuthType);
        centerControlData.setText(iconName);
        CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
        sendSuccess(new JSONObject());

    }

    /**
     * 控制文件请求
     */
    public void getLightConfig(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("module"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        String module = params.optString("module");
        String targetUrl = null;
        try {
            // The module must split on - into exactly two parts. The first part becomes the host
            // prefix, and the second is both the path end and the local file name. "a-b-c" or "ab"
            // leave targetUrl null and fail with -1.
            String[] split = module.split("-");
            if (2 == split.length) {
                targetUrl = resolveLightUrl(String.format("%s.vhost.light.com/control/%s", split[0], split[1]), split[1]);
            }
        } catch (Exception e) {
            HsLog.error(e);
        }

        if (targetUrl == null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "错误的参数");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        // The fetch may block on the network, so it runs on a fresh thread. The reply comes later
        // from LightHandler on the main looper.
        new Thread(new LightConfigRunnable(targetUrl)).start();
    }

    /**
     * 写数据
     */
    public void writeData(JSONObject params) {
        // Both key and value must be non-empty. optString turns a non-string value, such as a
        // number, into its string form before it is stored.
        if (params == null || TextUtils.isEmpty(params.optString("key")) || TextUtils.isEmpty(params.optString("value"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        try {
            SharedPreferences sharedPreferences = HsActivityManager.getInstance().getTopActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(params.optString("key"), params.optString("value"));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later readData in this process sees the value.
            edit.apply();
        } catch (Exception e) {
            HsLog.error(e);
        }
        // Success is sent even when storing threw, because the exception is only logged.
        sendSuccess(new JSONObject());
    }

    /**
     * 读数据
     */
    public void readData(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("key"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            SharedPreferences sharedPreferences = HsActivityManager.getInstance().getTopActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // A missing key yields null, and putting null into a JSONObject removes the name. The
            // page then receives an object with no value field rather than value: null.
            data.put("value", sharedPreferences.getString(params.optString("key"), null));
        } catch (Exception e) {
            HsLog.error(e);
        }
        sendSuccess(data);
    }

    /**
     * 打开Dialog
     */
    public void openDialog(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("content"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }

        // reqParams is the same object as params, so the pageid added below is also visible to the
        // caller.
        JSONObject reqParams = params;
        String pageId = null;
        // The page id comes from the tag of the bridge's web view and is available only when the
        // callback is a WellebexJSBridgeCallback. Otherwise any pageid the page sent itself is
        // kept.
        if (pluginCallback instanceof WellebexJSBridgeCallback) {
            pageId = (String) ((WellebexJSBridgeCallback) pluginCallback).getmWebView().getTag();
        }
        try {
            if (!TextUtils.isEmpty(pageId)) {
                reqParams.put("pageid", pageId);
            }
        } catch (Exception e) {
        }
        // pageid 标识发起请求的web页面
        EventBus.getDefault().post(new OpenAPIOpenDialogEvent(reqParams.optString("pageid"), reqParams));
        // Success is sent right after posting, without waiting for any dialog to appear.
        sendSuccess(new JSONObject());
    }

    /**
     * 获取原生数据
     */
    public void getNativeData(JSONArray params) {
        if (params == null || params.length() == 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }

        // A fresh processor is made on each call. Each array element names a field, and the
        // processor's value for it is stored under that name.
        OpenAPIFactory factory = new OpenAPIFactory();
        OpenAPIProcessor processor = (OpenAPIProcessor) factory.create("NativeData");
        JSONObject data = new JSONObject();
        for (int i = 0; i < params.length(); i++) {
            String fieldName = params.optString(i);
            try {
                // A field whose lookup throws is skipped silently, so the reply may hold fewer
                // names than were asked for. A repeated name just keeps its last value.
                data.put(fieldName, processor.process(fieldName, null));
            } catch (Exception e) {
            }
        }
        sendSuccess(data);
    }

    /**
     * 交易账户的登出
     */
    public void logoutTradeAccount(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("tradeAccount"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "参数为空");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
            return;
        }

        OpenAPIFactory factory = new OpenAPIFactory();
        OpenAPIProcessor processor = (OpenAPIProcessor) factory.create("TradeOperation");
        //先判断是否已经登录
        String loginSta = processor.process("check", params.optString("tradeAccount"));
        if (!Boolean.parseBoolean(loginSta)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "当前用户并未登录");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, MSG_INVALID_PARAM);
            } catch (Exception e) {
                HsLog.error(e);
            }
        } else {
            JSONObject data = new JSONObject();
            try {
                // The logout call is given no account, unlike the check. The result is the parsed
                // boolean of the processor's answer.
                data.put(RESULT_KEY, Boolean.parseBoolean(processor.process("logout", null)));
            } catch (Exception e) {
            }
            sendSuccess(data);
        }
    }

    /**
     * Linear scan of the named group comparing codes with case-sensitive equals; a null or empty
     * group means false.
     */
    private boolean isInSelfStock(String stockCode) {
        ArrayList<StockInfoNew> groupStocks = MyStockTool.getGroupStocks(SELF_STOCK_GROUP);
        if (groupStocks == null || groupStocks.size() == 0) {
            return false;
        }
        boolean isIn = false;
        for (StockInfoNew myStockInfo : groupStocks
                ) {
            if (stockCode.equals(myStockInfo.getCode())) {
                isIn = true;
                break;
            }
        }
        return isIn;
    }

    /**
     * Finishes add and detail requests on the main looper. It is static and holds no link to a
     * LightJSAPI instance, so everything it needs comes from the message key and the shared
     * callback.
     */
    static class StockHandler extends Handler {

        public StockHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Any message other than 3002, or one carrying no data, is treated as an internal
            // error and answered with -1.
            if (3002 != message.what || message.obj == null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DETAIL_KEY, "内部错误");
                    jsonObject.put(RESULT_KEY, FAILED);
                    sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, "内部错误");
                } catch (Exception e) {
                    HsLog.error(e);
                }
                return;
            }
            DataCenterMessage dataCenterMessage = (DataCenterMessage) message.obj;
            String dataKey = (String) dataCenterMessage.getKey();
            // The reply may hold several stocks. The loop below picks the one whose code equals
            // the requested code.
            List<Stock> stocks = (List<Stock>) dataCenterMessage.getDataList(new ArrayList<Stock>());
            if (dataKey == null || stocks == null || stocks.size() == 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DETAIL_KEY, "未获取到自选股列表");
                    jsonObject.put(RESULT_KEY, FAILED);
                    sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, "未获取到自选股列表");
                } catch (Exception e) {
                    HsLog.error(e);
                }
                return;
            }
            // dataKey 的格式为 代码#动作
            String[] dataKeyArray = dataKey.split(SEPARATOR);
            // A key must hold exactly one #; "AB#1#add", for example, splits into three parts and
            // is rejected.
            if (dataKeyArray.length != 2) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DETAIL_KEY, "内部错误");
                    jsonObject.put(RESULT_KEY, FAILED);
                    sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, "内部错误");
                } catch (Exception e) {
                    HsLog.error(e);
                }
                return;
            }
            String stockCode = dataKeyArray[0];
            String action = dataKeyArray[1];
            for (Stock stock : stocks) {
                String code = stock.getCode();
                // A row with an empty code stops the whole search with 104, even if a later row
                // would match.
                if (TextUtils.isEmpty(code)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(DETAIL_KEY, "未查到合约代码");
                        jsonObject.put(RESULT_KEY, FAILED);
                        sendFail(jsonObject, "104", "未查到合约代码");
                    } catch (Exception e) {
                        HsLog.error(e);
                    }
                    return;
                }
                if (stockCode.equals(code)) {
                    switch (action) {
                        case ACTION_ADD:
                            // Adds through the stock's code info, with no group named.
                            MyStockTool.addStock(stock.getmCodeInfoNew());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put(DETAIL_KEY, "添加成功");
                                jsonObject.put(RESULT_KEY, "success");
                                sendSuccess(jsonObject);
                            } catch (JSONException e) {
                                HsLog.error(e);
                            }
                            break;
                        case ACTION_DETAIL:
                            String stockType = null;
                            if (stock.getmCodeInfoNew() != null) {
                                stockType = stock.getmCodeInfoNew().getStockTypeCode();
                            }
                            // Types that pass any of the three Tool checks open the native page,
                            // with the stock as an extra. Other non-null types open a web page. If
                            // no check passes and the type is null, no page opens, but success is
                            // still sent.
                            if (Tool.isNativeDetailType(stockType) || Tool.isNativeDetailMarket(stockType) || Tool.isNativeDetailCategory(stockType)) {
                                Intent intent = new Intent();
                                intent.putExtra("stock_key", stock);
                                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-6", intent);
                            } else if (stockType != null) {
                                Intent intent = new Intent();
                                String stockCodeSub = "";
                                // The exchange suffix comes from the type code: XSHG adds .SS and
                                // XSHE adds .SZ, so code 600000 with an XSHG type gives 600000.SS.
                                // Any other type adds nothing.
                                if (stockType.contains("XSHG")) {
                                    stockCodeSub = ".SS";
                                } else if (stockType.contains("XSHE")) {
                                    stockCodeSub = ".SZ";
                                }
                                // Names are synced both ways. The code info's name wins when
                                // present; otherwise the stock's own name is copied into the code
                                // info, so the title and the passed stock carry the same name.
                                if (stock.getmCodeInfoNew() != null && !TextUtils.isEmpty(stock.getmCodeInfoNew().getStockName())) {
                                    stock.setStockName(stock.getmCodeInfoNew().getStockName());
                                }
                                if (!TextUtils.isEmpty(stock.getStockName()) && stock.getmCodeInfoNew() != null) {
                                    stock.getmCodeInfoNew().setStockName(stock.getStockName());
                                }
                                String stockCode2 = stock.getmCodeInfoNew() != null ? stock.getmCodeInfoNew().getCode() : "";
                                // The configured base is followed by query fields for channel,
                                // code plus suffix, device id and a skin color. The color is white
                                // for the day skin and black for any other.
                                String URL = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url") + "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code=" + stockCode2 + stockCodeSub + "&user_impType=android&openid=" + HsConfiguration.getInstance().getRuntimeConfig().getDeviceId() + "&skinColor=" + (SkinManager.getInstance().getCurrentSkin().equals("day") ? "white" : "black");
                                intent.putExtra("URL", URL);
                                intent.putExtra("stock_code", stock.getCode());
                                intent.putExtra("title", stock.getStockName());
                                intent.putExtra("stock_key", stock);
                                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-21-31-10", intent);
                            }
                            sendSuccess(new JSONObject());
                            break;
                        default:
                            break;
                    }
                    // Returns after the first match, so duplicate rows for one code act only once.
                    // An unknown action also returns here, with no reply at all.
                    return;
                }
            }
            // no row of the reply (a search also finds the contract's options) is the contract asked for
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DETAIL_KEY, "未查到合约代码");
                jsonObject.put(RESULT_KEY, FAILED);
                sendFail(jsonObject, "104", "未查到合约代码");
            } catch (Exception e) {
                HsLog.error(e);
            }
        }
    }

    /**
     * Upper-cases a non-empty code; null or empty input is returned unchanged. Every caller has
     * already rejected empty codes.
     */
    private String normalizeCode(String stockCode) {
        if (!TextUtils.isEmpty(stockCode)) {
            stockCode = stockCode.toUpperCase();
        }
        return stockCode;
    }

    /**
     * Package-private and static so the nested handlers and tasks can reply through the shared
     * callback.
     */
    static void sendSuccess(JSONObject jsonObject) {
        if (pluginCallback != null) {
            pluginCallback.sendSuccessInfoJavascript(jsonObject);
        }
    }

    /**
     * errorNo and errorInfo are strings passed straight through, while the JSON object carries the
     * detail for the page.
     */
    private static void sendFail(JSONObject jsonObject, String errorNo, String errorInfo) {
        if (pluginCallback != null) {
            pluginCallback.sendFailInfoJavascript(jsonObject, errorNo, errorInfo);
        }
    }

    /**
     * Always computes the remote URL first, then returns a local control-file path instead when
     * the runtime config asks for local files. LightConfigRunnable tells the two apart by the http
     * prefix.
     */
    private String resolveLightUrl(String domain, String module) {
        String url = LightUtils.getRealUrl(domain);
        return HsConfiguration.getInstance().getRuntimeConfig().useLocalControlFile() ? LightUtils.getControlFilePath(HsActivityManager.getInstance().getTopActivity(), module) : url;
    }

    /**
     * Runs off the main thread and hands its text to a new LightHandler on the main looper.
     */
    static class LightConfigRunnable implements Runnable {
        private final String url;

        public LightConfigRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            StringBuilder stringBuilder = new StringBuilder();
            // http and https URLs both start with http and are fetched; anything else is read as a
            // file path.
            if (url != null && url.startsWith("http")) {
                try {
                    Response response = OkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute();
                    // A non-success status leaves the builder empty, so the page receives an empty
                    // config string as a success rather than an error.
                    if (response.isSuccessful() && response.body() != null) {
                        stringBuilder.append(response.body().string());
                    }
                } catch (Exception e) {
                    HsLog.error(e);
                    // Nulling the builder is the only failure signal; LightHandler turns a null
                    // obj into an internal error.
                    stringBuilder = null;
                }
            } else if (url != null) {
                stringBuilder.append(FileUtils.readFile(url));
            }
            // Each run makes its own handler on the main looper, so the reply is always sent on
            // the UI thread.
            Handler handler = new LightHandler(Looper.getMainLooper());
            Message message = handler.obtainMessage();
            message.what = MSG_CONFIG;
            message.obj = stringBuilder == null ? null : stringBuilder.toString();
            handler.sendMessage(message);
        }
    }

    static class LightHandler extends Handler {

        public LightHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null obj means the fetch threw. An empty string is still passed on as a success.
            if (msg.obj == null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(DETAIL_KEY, "内部错误");
                    jsonObject.put(RESULT_KEY, FAILED);
                    sendFail(jsonObject, ERROR_CODE_INVALID_PARAM, "内部错误");
                } catch (Exception e) {
                    HsLog.error(e);
                }
                return;
            }
            // A message with another what value and a non-null obj gets no reply.
            if (msg.what == MSG_CONFIG) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("config", msg.obj);
                    sendSuccess(jsonObject);
                } catch (JSONException e) {
                    HsLog.error(e);
                }
            }
        }
    }

    /**
     * Looks up the top activity when run, not when posted, so it acts on whatever screen is in front
     * at that moment. The reply is always an empty JSON object.
     */
    static class SelfStockPageEventTask implements Runnable
    {
      final LightJSAPI jsapi;
      final CenterControlData data;

      SelfStockPageEventTask(LightJSAPI jsapi, CenterControlData data)
      {
        this.jsapi = jsapi;
        this.data = data;
      }

      @Override
      public void run()
      {
        Activity topActivity = HsActivityManager.getInstance().getTopActivity();
        CenterControlUtils.handleEvent(this.data, topActivity);
        // The reply goes through the static callback, so it reaches whichever callback is set when
        // the task runs, not when it was built.
        LightJSAPI.sendSuccess(new JSONObject());
      }
    }

    /**
     * Looks up the top activity when run, not when posted. It handles the control data there, then
     * replies with an empty JSON object.
     */
    static class UserCenterPageEventTask implements Runnable
    {
      final LightJSAPI jsapi;
      final CenterControlData data;

      UserCenterPageEventTask(LightJSAPI jsapi, CenterControlData data)
      {
        this.jsapi = jsapi;
        this.data = data;
      }

      @Override
      public void run()
      {
        Activity topActivity = HsActivityManager.getInstance().getTopActivity();
        CenterControlUtils.handleEvent(this.data, topActivity);
        // If no callback is set, the reply is dropped, but the event has already been handled.
        LightJSAPI.sendSuccess(new JSONObject());
      }
    }

    /**
     * Same pattern as the event runnables, but forwards the top activity to a fixed page code instead
     * of handling control data.
     */
    static class TradeLoginForwardTask implements Runnable
    {
      final LightJSAPI jsapi;

      TradeLoginForwardTask(LightJSAPI jsapi)
      {
        this.jsapi = jsapi;
      }

      @Override
      public void run()
      {
        Activity topActivity = HsActivityManager.getInstance().getTopActivity();
        ForwardUtils.forward(topActivity, "1-21-1");
        // Sent once the forward call returns, so the page hears back after the navigation has been
        // requested.
        LightJSAPI.sendSuccess(new JSONObject());
      }
    }

    /**
     * Looks up the top activity when run, not when posted. It handles the control data there, then
     * replies with an empty JSON object.
     */
    static class EntrustPageEventTask implements Runnable
    {
      final LightJSAPI jsapi;
      final CenterControlData data;

      EntrustPageEventTask(LightJSAPI jsapi, CenterControlData data)
      {
        this.jsapi = jsapi;
        this.data = data;
      }

      @Override
      public void run()
      {
        Activity topActivity = HsActivityManager.getInstance().getTopActivity();
        // The constructor stored a reference to the data object, so changes made to that object
        // before the task runs take effect here.
        CenterControlUtils.handleEvent(this.data, topActivity);
        LightJSAPI.sendSuccess(new JSONObject());
      }
    }
}
