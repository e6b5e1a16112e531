/*
 * Static helpers that talk to a remote draw-line trading service over OkHttp. They authenticate
 * the current trade session, then query, save, open positions and clear stop-loss orders for drawn
 * lines, and report results to one registered listener. All state is static and shared: init
 * caches encrypted session fields, fetchTimeStamp gets a timestamp, the handler passes control to
 * checkLineation, and checkLineation stores user_id and safety_code in the runtime config before
 * replaying the request chosen by queryOrTrade. Each request method reads those two values back
 * from the runtime config, so it depends on an earlier successful check. When a query reports the
 * expired-key code, it sets queryOrTrade and calls init again, and requestCount bounds how many
 * replays follow.
 */
package com.wellebex.business.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.kingstar.info.infomanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 该工具类封装了与云平台交互的画线交易接口
 */

public class DrawLineTradeUtils {
    private static final int TYPE_SAVE_CONDITION = 2;
    private static final int TYPE_OPEN_POSITION = 3;
    /**
     * The single receiver of every result callback. It is set by setListener and cleared by reset,
     * and the query callbacks return early when it is null.
     */
    static StockDetialDrawLineTradeListener listener;
    public String name;
    /**
     * Empty until init reads the drawline_url config. Every request method returns at once while
     * it is blank, so nothing is sent before init runs with that config present.
     */
    static String baseUrl = "";


    private static String channel = "";

    /**
     * Filled only by the fetchTimeStamp response and sent by checkLineation. A check that runs
     * before any timestamp arrives sends null.
     */
    static String timeStamp;
    /**
     * userId and safetyCode are written by the check response and overwritten again from the
     * runtime config at the start of each request method, so the runtime config is the value that
     * counts.
     */
    static String safetyCode;
    static String userId;
    private static String branchNo;
    /**
     * Holds the session account after 3DES encryption, newline removal and manual escaping of '+'
     * and '&'. It is reused as-is by save, open-position and clear requests.
     */
    private static String accountContent;
    private static String password;
    private static String opStation;
    private static String mobileCode;
    private static String macAddr;
    private static String internalIp;
    private static String cpuId;
    private static String diskSerialId;
    private static String clientVersion;
    private static String safetyInfo;
    /**
     * Recomputed by updateStockInfo from the current stock, and set to an empty string when no
     * code message is found for its code.
     */
    private static String futuExchType;//所有api很多都用到
    private static String hqTypeCode;//所有api很多都用到
    private static Stock stock;
    /**
     * The last parameter maps passed to save, open-position and clear are kept here so
     * checkLineation can resend the same request after re-authentication.
     */
    static Map<String, String> saveConditionParams = new HashMap<>();
    static Map<String, String> openPositionParams = new HashMap<>();
    static Map<String, String> clearStopLossParams = new HashMap<>();

    //保证金账户(F3F5)和普通账户(F2F4)的止损成交方向是反着的 故需要保存多空方向进行逻辑的处理
    static int entrustBs = 1;//1:买入 2:卖出
    static int futuresDirection = 1;//1:多 2:空
    /**
     * checkLineation dispatches on this value: 1 replays queryNoTriggerCondition, 2 save, 3 open
     * position, 4 clear stop-loss, and 5 or any other value runs queryUnTriggerStrategy. The two
     * query methods also set it themselves, to 1 and 5, when the key has expired.
     */
    static int queryOrTrade = 0;//0（2，3，4）为在进入页面或者返回后就调用查询接口 1表示只调用查询 2表示只当用保存线段函数 3调用建仓在止损
    /**
     * Incremented after each replay for values 1 to 5. While it is 3 or less a replay happens, so
     * counts 0, 1, 2 and 3 allow four replays. On the next check it is above 3, so it is reset to
     * 0 and only queryUnTriggerStrategy runs.
     */
    static int requestCount = 0;//在token失效之后需要新自动获取新的秘钥尝试几次

    /**
     * The no-argument Handler constructor binds to the looper of the thread that first loads this
     * class. The timestamp callback, which runs on an OkHttp thread, sends a message here so that
     * checkLineation runs on that looper instead.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Only message 1, sent after a timestamp arrives, triggers a check. Every other
                // message is ignored.
                if (msg.what != 1) {
                    return;
                } else {
                    // checkLineation declares IOException and JSONException, and any exception it
                    // throws is caught and printed below instead of reaching the looper.
                    checkLineation(baseUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Clearing stock makes queryNoTriggerCondition return before sending anything. Clearing
     * listener makes the query callbacks stop at their null checks.
     */
    public static void reset() {
        listener = null;
        stock = null;
    }

    //处理cache一些状态或者初始化(其中queryOrTrade并非在这里修改)
    public static void init() {
        // Without a current session nothing is refreshed and no timestamp is fetched, so the
        // cached fields keep their previous values.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null) return;

        branchNo = session.getBranchNo();
        // Newlines are removed before the manual escaping, so the escaped text is sent in the form
        // body unchanged. For example, encrypted text "ab+c&d" becomes "ab%2Bc%26d".
        accountContent = Des3Filter.INSTANCE.encrypt(session.getAccountContent()).replace("\n", "");
        accountContent = accountContent.replace("+", "%2B");
        accountContent = accountContent.replace("&", "%26");

        password = Des3Filter.INSTANCE.encrypt(session.getPassword()).replace("\n", "");
        password = password.replace("+", "%2B");
        password = password.replace("&", "%26");

        opStation = buildOpStation();
        // mobile_code is sent as the plain account content, unlike account_content, which is
        // encrypted.
        mobileCode = session.getAccountContent();

        //获取多云平台的信息
        channel = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_channel");
        // Both values are read again on every init. A missing drawline_url leaves baseUrl blank
        // and stops the whole chain at fetchTimeStamp.
        baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("drawline_url");
        macAddr = session.getMacAddress();
        // The session's MAC address is preferred, and the device address is used only when the
        // session has none.
        if (Tool.isBlank(macAddr)) {
            macAddr = Tool.getMacAddress();
        }
        internalIp = Tool.getIpAddress();
        cpuId = "";
        diskSerialId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
        safetyInfo = "";
        clientVersion = "6.2.8.3";
        // This must stay last: it starts fetchTimeStamp, then the handler, then checkLineation,
        // and checkLineation reads every field assigned above.
        fetchTimeStamp();
    }

    //获取多云平台认证信息
    public static void fetchTimeStamp() {
        if (Tool.isBlank(baseUrl)) return;
        OkHttpUtils.get(baseUrl + "app/getTimerStamp/", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // The success flag is read as a string through Boolean.valueOf, so only a
                        // case-insensitive "true" continues. Anything else ends without sending a
                        // message.
                        if (Boolean.valueOf(json.getString("success"))) {
                            timeStamp = json.optString("obj");
                            // Posting to the handler, instead of calling checkLineation here,
                            // keeps the check off the network callback thread.
                            handler.sendEmptyMessage(1);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }



    //多云平台校验接口
    public static void checkLineation(String url) throws IOException, JSONException {
        // Builds the authentication form from the fields cached by init plus the timestamp. On
        // success it stores the returned credentials and replays the request selected by
        // queryOrTrade.
        Map<String, String> params = new HashMap<String, String>();

        params.put("chnl", channel);
        params.put("timeStamp", timeStamp);

        params.put("branch_no", branchNo);
        params.put("account_content", accountContent);
        params.put("input_content", "1");
        params.put("password", password);

        params.put("entrust_way", "8");//写死8,不能动
        params.put("op_station", opStation);
        params.put("mobile_code", mobileCode);
        params.put("mac_addr", macAddr);
        params.put("internal_ip", internalIp);
        params.put("cpuid", cpuId);
        params.put("disk_serial_id", diskSerialId);
        params.put("client_ver", clientVersion);

        params.put("safety_info", safetyInfo);
        // The converted trade server is sent as trade_server, while the raw value read below is
        // what the regulation list is matched against.
        params.put("trade_server", Tool.convertTradeServer(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServer()));
        params.put("entrust_safety", "0");
        params.put("mobile_code", mobileCode);
        String tradeServer = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServer();

        // Each comma-separated entry is expected to split into three colon parts. For example,
        // "S1:A1:C1,S2:A2:C2" with trade server S2 sends app_id A2 and auth_code C2. The loop does
        // not stop, so the last matching entry wins.
        String penetratingList = HsConfiguration.getInstance().getParamConfig().getConfig("penetrating_regulation_message");//穿透服务器列表 格式为tradeserver:appid:auth用逗号隔开
        if (!Tool.isEmpty(penetratingList)) {
            String[] regulationTemp = penetratingList.split(",");
            for (int i = 0; i < regulationTemp.length; i++){
                String[] singleRegulation = regulationTemp[i].split(":");
                if (singleRegulation[0].equals(tradeServer)) {
                    //获取系统参数信息
                    String istrade = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter();
                    String APP_ID = singleRegulation[1];
                    String AUTH_CODE = singleRegulation[2];
                    params.put("app_id", APP_ID);
                    params.put("auth_code", AUTH_CODE);
                    // Counter "1" takes app_sys_info from the infomanager call, counter "3" takes
                    // it from the cached ctp_app_sys_info runtime value, and any other counter
                    // initializes HsSysInfoUtils with the top activity and sends its report,
                    // integrity and abnormal-type values.
                    if ("1".equals(istrade)) {
                        String appSysInfo = infomanager.a(HsConfiguration.getInstance().getContext());
                        params.put("app_sys_info", appSysInfo);
                    } else if ("3".equals(istrade)) {
                        String ctpSystemInfo = HsConfiguration.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info");
                        params.put("app_sys_info", ctpSystemInfo);
                    } else {
                        HsSysInfoUtils.getInstance().init(HsActivityManager.getInstance().getTopActivity());
                        String strReport = HsSysInfoUtils.getInstance().getEncryptedReport();
                        params.put("app_sys_info", strReport);
                        String strIntegrity = HsSysInfoUtils.getInstance().getEncryptedInfo();
                        params.put("app_sys_info_integrity", strIntegrity);
                        String strAbnormal = HsSysInfoUtils.getInstance().getStatus();
                        params.put("app_abnormal_type", strAbnormal);
                    }
                }
            }
        }

        // Failures here are ignored too, so a failed check leaves the old credentials in the
        // runtime config and performs no replay.
        OkHttpUtils.post(url + "lineation/check", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        JSONObject jsonObject = new JSONObject(rsp);
                        if (Boolean.valueOf(jsonObject.getString("success"))) {
                            String obj = jsonObject.optString("obj");
                            JSONObject innerJsonObject = new JSONObject(obj);
                            userId = innerJsonObject.optString("user_id");
                            safetyCode = innerJsonObject.optString("safety_code");
                            //在异步io中缓存多云平台的安全码和id
                            HsConfiguration.getInstance().getRuntimeConfig().setValue("safety_code", safetyCode);
                            HsConfiguration.getInstance().getRuntimeConfig().setValue("hxxd_user_id", userId);
                            System.out.println("========hsmdb==count=" + requestCount + "---queryortrade=" + queryOrTrade);
                            if (requestCount <= 3) {//限制重试次数
                                //若重试几次之后（设置上限，否则会无限查询）调用原来查询的时候的api
                                if (queryOrTrade == 1) {
                                    queryNoTriggerCondition();
                                    requestCount++;
                                } else if (queryOrTrade == 2) {
                                    saveLineationCondition(saveConditionParams);
                                    requestCount++;
                                } else if (queryOrTrade == 3) {
                                    openPositionThenStopLoss(openPositionParams);
                                    requestCount++;
                                } else if (queryOrTrade == 4) {
                                    clearStopLossStrategy(clearStopLossParams);
                                    requestCount++;
                                } else if (queryOrTrade == 5) {
                                    queryUnTriggerStrategy();
                                    requestCount++;
                                } else {
                                    // Value 0 or any unknown value queries strategies without
                                    // consuming a retry.
                                    queryUnTriggerStrategy();
                                }
                            } else {
                                // Past the limit, the counter starts over and only the strategy
                                // query runs, whatever queryOrTrade says.
                                requestCount = 0;
                                queryUnTriggerStrategy();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    public static void setListener(StockDetialDrawLineTradeListener stockDetialDrawLineTradeListener) {
        listener = stockDetialDrawLineTradeListener;
    }

    /**
     * Chooses which request the next successful check will replay. The value is not cleared after
     * use, so it applies to every later check until it is changed.
     */
    public static void setQueryOrTrade(int queryOrTradeTemp) {
        queryOrTrade = queryOrTradeTemp;
    }

    //未触发画线条件查询
    public static void queryNoTriggerCondition() {
        //验证是否是交易环境,只有交易方式是交易环境才执行下面的代码
        if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) return;
        // A stock must be set through setStock first, because its code becomes contract_code and
        // its type code becomes hq_type_code.
        if (stock == null || Tool.isBlank(baseUrl)) return;
        updateStockInfo(stock);

        Map<String, String> params = new HashMap<String, String>();
        String account_content = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getAccountContent();
        // The account is encrypted again from the current session on every call, with the same
        // newline removal and escaping as in init, instead of reusing the cached field.
        account_content = Des3Filter.INSTANCE.encrypt(account_content).replace("\n", "");
        account_content = account_content.replace("+", "%2B");
        account_content = account_content.replace("&", "%26");
        params.put("account_content", account_content);
        params.put("limit", "1");//默认查询一条 大于一条肯定处于未触发（或者说不能确定那一条生效)
        // These two values come from the runtime config where checkLineation stored them. An empty
        // value here means no check has succeeded yet.
        params.put("user_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id"));
        params.put("safety_code", HsConfiguration.getInstance().getRuntimeConfig().getValue("safety_code"));
        params.put("contract_code", Tool.normalizeContractCode(stock.getCode()));
        params.put("start", "0");
        params.put("hq_type_code", hqTypeCode);
        OkHttpUtils.post(baseUrl + "lineation/noTriggerConditionQuery", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        HsLog.debug("hsmdb", rsp);
                        // The envelope is parsed with org.json, while the obj array is parsed with
                        // the project's own JSONArray.
                        org.json.JSONObject json = new org.json.JSONObject(rsp);
                        if (json.getBoolean("success")) {
                            String prices = json.getString("obj");

                            JSONArray jsonArray = new JSONArray(prices);
                            if (jsonArray.length() > 0) {
                                // Only the first record is read, matching the limit of 1 sent
                                // above.
                                String ymdPrice = jsonArray.getJSONObject(0).optString("amount");
                                String orderPrice = jsonArray.getJSONObject(0).optString("fixed_price");
                                // These values are parsed with Integer.parseInt, so an empty or
                                // missing field throws NumberFormatException. The catch below then
                                // skips every callback.
                                entrustBs = Integer.parseInt(jsonArray.getJSONObject(0).optString("entrust_bs"));
                                futuresDirection = Integer.parseInt(jsonArray.getJSONObject(0).optString("futures_direction"));

                                //回调
                                if (listener == null) return;
                                // Trade controls are shown only when both amount and fixed_price
                                // are non-blank. In that case the amount is passed as the code,
                                // fixed_price as a double price, and the stored directions as the
                                // range.
                                if (!orderPrice.equals("") && !Tool.isBlank(orderPrice) && !ymdPrice.equals("") && !Tool.isBlank(ymdPrice)) {
                                    listener.onCodeSelected(ymdPrice);
                                    listener.onTradeVisibilityChanged(true);
                                    listener.onPriceChanged(Double.parseDouble(orderPrice));
                                    listener.onRangeChanged(entrustBs, futuresDirection);
                                    listener.onTradeEnabledChanged(true);
                                } else {
                                    listener.onTradeVisibilityChanged(false);
                                }
                            } else {//查询结果为空不显示第一个按钮（play）
                                listener.onTradeVisibilityChanged(false);
                            }

                            // The selected segment is cleared after both the shown and the hidden
                            // outcome.
                            listener.onTradeReset();//清除选中的线段
                        } else {
                            listener.onTradeVisibilityChanged(false);
                            listener.onTradeReset();
                            // Reading errorCode throws when the field is missing, which falls into
                            // the catch. When it matches, queryOrTrade 1 plus init makes the next
                            // successful check rerun this query.
                            if (json.getString("errorCode").equals("-81804701")) { //判断秘钥过期的错误码
                                queryOrTrade = 1;//token已过期需要重新请求一次
                                init();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    //多云平台画线保存接口(保存'画线交易'信息)
    public static void saveLineationCondition(Map<String, String> params) {
        if (Tool.isBlank(baseUrl)) return;
        // The same map instance is stored and then filled below, so a replay resends it with the
        // added fields overwritten by fresh values.
        saveConditionParams = params;//先更新一下map
        // Refreshes futuExchType and hqTypeCode from the current stock before they are added to
        // the request.
        updateStockInfo(stock);
        userId = HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id");
        safetyCode = HsConfiguration.getInstance().getRuntimeConfig().getValue("safety_code");
        // The cached accountContent from init is used here, so init must have run with a session
        // for the account to be sent.
        params.put("account_content", accountContent);
        params.put("user_id", userId);
        params.put("safety_code", safetyCode);
        params.put("contract_code", Tool.normalizeContractCode(stock.getCode()));
        params.put("futu_exch_type", futuExchType);
        params.put("hq_type_code", hqTypeCode);

        OkHttpUtils.post(baseUrl + "lineation/saveLineationCondition", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        HsLog.debug("hsmdb", rsp);
                        org.json.JSONObject json = new org.json.JSONObject(rsp);
                        if (json.getBoolean("success")) {
                            // Both outcomes only clear the selected segment. The response carries
                            // no data that is kept.
                            listener.onTradeReset(); //清除选中的线段
                        } else {
                            listener.onTradeReset();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    //建仓并止损接口
    public static void openPositionThenStopLoss(Map<String, String> params) {
        // Unlike the save request, this one also adds today_open_flag, so futuExchType decides the
        // flag through the updateStockInfo call below.
        if (Tool.isBlank(baseUrl)) return;
        openPositionParams = params;//先更新一下map
        updateStockInfo(stock);
        userId = HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id");
        safetyCode = HsConfiguration.getInstance().getRuntimeConfig().getValue("safety_code");
        params.put("account_content", accountContent);
        params.put("user_id", userId);
        params.put("safety_code", safetyCode);
        params.put("contract_code", Tool.normalizeContractCode(stock.getCode()));
        params.put("futu_exch_type", futuExchType);
        // The flag is "1" only for F3 or F5. For example, F2 or an empty exchange type sends "0".
        params.put("today_open_flag", "F3".equals(futuExchType) || "F5".equals(futuExchType) ? "1" : "0");
        params.put("hq_type_code", hqTypeCode);

        OkHttpUtils.post(baseUrl + "trade/openPositionThenStopLoss", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        HsLog.debug("hsmdb", rsp);
                        org.json.JSONObject json = new org.json.JSONObject(rsp);
                        if (json.getBoolean("success")) {
                            listener.onTradeReset(); //清除选中的线段
                        } else {
                            listener.onTradeReset();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    //查询未触发的策略单
    public static void queryUnTriggerStrategy() {
        // Only user_id, safety_code and the status and type filters are sent, with no account or
        // contract, so no stock needs to be set.
        if (Tool.isBlank(baseUrl)) return;
        userId = HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id");
        safetyCode = HsConfiguration.getInstance().getRuntimeConfig().getValue("safety_code");

        // The answer rebuilds the whole set of drawn lines: first all lines are cleared, then the
        // untriggered ones are passed to the listener and trade buttons are disabled, or buttons
        // are enabled when there are none.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);

        params.put("safety_code", safetyCode);
        params.put("ymd_status", "1,2");//1表示未触发 2表示部分触发
        params.put("ymd_type", "1,2,3,4,5");//1:止损策略 2：一单撤销 3：一单做多 4；一单做空 5：跳转目标价
        OkHttpUtils.post(baseUrl + "trade/unTriggerStrategyQuery", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        HsLog.debug("hsmdb", rsp);
                        org.json.JSONObject json = new org.json.JSONObject(rsp);
                        // 回调: no listener without an open quote detail (the query after a trade login)
                        if (listener == null) return;
                        if (json.getBoolean("success") || json.getString("errorCode").equals("-81805165") || json.getString("errorCode").equals("-81804701")) {//-81805165-不存在符合条件的条件单信息
                            listener.onDetailReset(); //清除所有线段
                            //如果没有未触发的线段就不显示按钮
                            String prices = "";
                            // Only a successful response has an obj array. The two error codes go
                            // to the else branch below.
                            if (json.getBoolean("success")) {
                                prices = json.getString("obj");
                                JSONArray jsonArray = new JSONArray(prices);
                                if (jsonArray.length() > 0) { //返回有内容就停用所有按钮
                                    listener.onTradeEnabledChanged(false);//禁用所有的按钮
                                    // Each record becomes one LineDetailDTO.
                                    List<LineDetailDTO> unTriggerYmd = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        LineDetailDTO yuDongMen = new LineDetailDTO();
                                        // Fields read with getInt or getDouble throw when missing,
                                        // which abandons the whole response in the catch. Fields
                                        // read with optString default to an empty string.
                                        yuDongMen.setYmdId(jsonArray.getJSONObject(i).getInt("ymdId"));
                                        yuDongMen.setUserId(jsonArray.getJSONObject(i).optString("userId"));
                                        yuDongMen.setYmdPrice(jsonArray.getJSONObject(i).optString("ymdPrice"));
                                        yuDongMen.setYdmTime(jsonArray.getJSONObject(i).optString("ymdTime"));
                                        yuDongMen.setStcokNeedPrice(jsonArray.getJSONObject(i).optString("stcokNeedPrice"));
                                        yuDongMen.setEntrustBs(jsonArray.getJSONObject(i).optString("entrustBs"));
                                        yuDongMen.setTimeEnd(jsonArray.getJSONObject(i).optString("timeEnd"));
                                        yuDongMen.setYmdStatus(jsonArray.getJSONObject(i).getInt("ymdStatus"));
                                        yuDongMen.setYmdType(jsonArray.getJSONObject(i).getInt("ymdType"));
                                        yuDongMen.setContractCode(jsonArray.getJSONObject(i).optString("contractCode"));
                                        yuDongMen.setOptionCallorput(jsonArray.getJSONObject(i).optString("optionCallorput"));
                                        yuDongMen.setExchangeCode(jsonArray.getJSONObject(i).optString("exchangeCode"));
                                        yuDongMen.setKeepPositionCount(jsonArray.getJSONObject(i).getInt("keepPositionCount"));
                                        yuDongMen.setFloatProfitRate(jsonArray.getJSONObject(i).getDouble("floatProfitRate"));
                                        yuDongMen.setFloatStopValue(jsonArray.getJSONObject(i).getInt("floatStopValue"));
                                        yuDongMen.setOpenedFlag(jsonArray.getJSONObject(i).optString("openedFlag"));
                                        yuDongMen.setModifyInfo(jsonArray.getJSONObject(i).optString("modifyInfo"));
                                        yuDongMen.setBranchNo(jsonArray.getJSONObject(i).optString("branchNo"));
                                        yuDongMen.setExtraParam(jsonArray.getJSONObject(i).optString("extraParam"));
                                        yuDongMen.setExtraInfo(jsonArray.getJSONObject(i).optString("extraInfo"));
                                        yuDongMen.setModifyTime(jsonArray.getJSONObject(i).optString("modifyTime"));
                                        yuDongMen.setYmdTime(jsonArray.getJSONObject(i).optString("ymdTime"));
                                        yuDongMen.setPriceType(jsonArray.getJSONObject(i).optString("priceType"));
                                        yuDongMen.setCancelInfo(jsonArray.getJSONObject(i).optString("cancelInfo"));
                                        yuDongMen.setTimerValue(jsonArray.getJSONObject(i).optString("timerValue"));
                                        yuDongMen.setPreYmdId(jsonArray.getJSONObject(i).optString("preYmdId"));
                                        yuDongMen.setStockBeneficiaryPrice(jsonArray.getJSONObject(i).optString("stockBeneficiaryPrice"));
                                        yuDongMen.setFixedPrice(jsonArray.getJSONObject(i).optString("fixedPrice"));
                                        yuDongMen.setFuturesDirection(jsonArray.getJSONObject(i).optString("futuresDirection"));
                                        yuDongMen.setAmount(jsonArray.getJSONObject(i).optString("amount"));
                                        // Keeps only status 1 or 2, the same statuses requested
                                        // through ymd_status, so other records are dropped even
                                        // when the server returns them.
                                        if (yuDongMen.getYmdStatus() == 1 || yuDongMen.getYmdStatus() == 2) {
                                            unTriggerYmd.add(yuDongMen);
                                        }
                                    }
                                    listener.onDetialUnTriggerChanged(unTriggerYmd);//添加所有未触发的线段
                                } else {//返回为空需要启用所有按钮(之前被禁用了)
                                    listener.onTradeEnabledChanged(true);//启用所有的按钮
                                    listener.onTradeReset();
                                }
                            } else {
                                // The "no matching order" code and the expired-key code both land
                                // here, so buttons are enabled and the selection is cleared before
                                // any retry.
                                listener.onTradeEnabledChanged(true);//如果不存在启用所有的按钮
                                listener.onTradeReset();
                                if (json.getString("errorCode").equals("-81804701")) { //判断秘钥过期的错误码
                                    //重新请求token
                                    queryOrTrade = 5;//token已过期需要重新请求一次
                                    init();
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    //清除止损策略
    public static void clearStopLossStrategy(Map<String, String> params) {
        // The is_clear_stoploss_strategy config switch gates the call. When it is off, nothing is
        // stored or sent, so a replay with value 4 also does nothing.
        boolean isOpen = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_clear_stoploss_strategy");
        if (!isOpen || Tool.isBlank(baseUrl)) return;
        // The map is kept for replay and then filled in place, as in the save and open-position
        // requests.
        clearStopLossParams = params;
        updateStockInfo(stock);
        userId = HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id");
        safetyCode = HsConfiguration.getInstance().getRuntimeConfig().getValue("safety_code");
        params.put("account_content", accountContent);
        params.put("user_id", userId);
        params.put("safety_code", safetyCode);

        OkHttpUtils.post(baseUrl + "trade/clearStopLossStrategy", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String rsp = response.body().string();
                        org.json.JSONObject json = new org.json.JSONObject(rsp);
                        if (json.getBoolean("success")) {
                            listener.onTradeReset(); //清除选中的线段
                        } else {
                            listener.onTradeReset();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }


    //更新一下关于当前选中得产品信息
    private static void updateStockInfo(Stock stock) {
        // A null stock leaves futuExchType and hqTypeCode at whatever the previous stock produced.
        if (stock == null) {
            return;
        }
        String codePlain = Tool.normalizeContractCode(stock.getCode());
        HsLog.debug(codePlain);
        CodeMessage codeMessage = Tool.getCodeMessage(codePlain);
        if (codeMessage != null) {
            // The market type from the code message is converted by Tool.toFutuExchType into the
            // exchange type the requests send.
            futuExchType = codeMessage.getMarketType();
            futuExchType = Tool.toFutuExchType(futuExchType);
        } else {
            futuExchType = "";
        }
        hqTypeCode = stock.getmCodeInfoNew().getStockTypeCode();
        // Keeps only the text before the first dot. For example, "ABC.1" becomes "ABC", and a
        // value with no dot is kept whole.
        hqTypeCode = hqTypeCode.split("[.]")[0];
    }

    /**
     * Joins the internal IP, external IP, MAC address and device id with a ';' after each
     * non-empty one, then appends "MD". For example, A, B, M and D give "A;B;M;D;MD", and all
     * empty values give just "MD".
     */
    private static String buildOpStation() {
        String stationMessage = "";
        //填写内网ip地址
        String ipIn = HsConfiguration.getInstance().getRuntimeConfig().getInternalIp();
        if (!TextUtils.isEmpty(ipIn)) {
            stationMessage = stationMessage + ipIn + ";";
        }
        //填写外网ip地址，没有就取本机ip地址
        String ipOut = HsConfiguration.getInstance().getRuntimeConfig().getValue("out_ip");
        // When no out_ip value is stored, the local IP from Tool.getIpAddress is used, which can
        // repeat the internal address.
        if (TextUtils.isEmpty(ipOut)) {
            ipOut = Tool.getIpAddress();
        }
        if (!TextUtils.isEmpty(ipOut)) {
            stationMessage = stationMessage + ipOut + ";";
        }
        //填写mac地址
        String mac = Tool.isEmpty(Tool.getMacAddress()) ? Tool.getDeviceMacAddress() : Tool.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            stationMessage = stationMessage + mac + ";";
        }
        //填写硬件唯一属性
        String hardwareInfo = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
        if (!TextUtils.isEmpty(hardwareInfo)) {
            stationMessage = stationMessage + hardwareInfo + ";";
        }
        stationMessage += "MD";
        return stationMessage;
    }

    /**
     * The stored stock is what queryNoTriggerCondition requires and what the save, open-position
     * and clear requests use for contract and exchange fields.
     */
    public static void setStock(Stock currStock) {
        stock = currStock;
    }

    //重置以下请求次数
    public static void resetRequestCount() {
        requestCount = 0;
    }
}
