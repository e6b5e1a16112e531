/*
 * Static helpers for several back-end calls: building a signed return-visit URL, querying a
 * futures fund account over the packet network, sending and checking SMS codes, and calling the
 * contact center with an MD5-signed parameter set. The contact-center path builds sorted
 * parameters, signs their joined string plus a configured key, and posts the parameters with the
 * signature. Results reach the caller through the supplied callback or handler.
 */
package com.wellebex.business.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Callback;

public class QuestionModel {

    /**
     * Written by the default handler in queryOperatorLogin when a reply has return code 0; it
     * stays "" until then.
     */
    public static String fundAccount = "";

    /**
     * 构造回访的跳转地址
     *
     * @return 回访的地址
     */
    public static String buildReturnVisitUrl() {
        // The JSON {"channelType":"11"} is encrypted, URL-encoded and appended as sign. For a host
        // "X" the result is "X?sign=…", and a host already ending in "?" gets no second "?". If
        // encryption throws, the URL ends in "sign=" with no value.
        Map<String, String> map = new HashMap<>();
        map.put("channelType", "11");
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);

        StringBuilder url = new StringBuilder();

        String host = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_return_visit_address");
        url.append(host);

        if (!url.toString().endsWith("?")) {
            url.append("?");
        }

        url.append("sign=");

        try {
            url.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jsonString), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url.toString();

    }

    /**
     * 查询期货级别的资金账号
     *
     * @param activity
     */
    public static void queryOperatorLogin(Activity activity) {
        queryOperatorLogin(activity, null);
    }

    public static void queryOperatorLogin(final Activity activity, Handler handler) {
        // 查询期货登录的资金账号
        TablePacket packet = new TablePacket(27, 840014);
        // The config must hold at least three comma-separated entries, read in order as operator
        // number, password and branch number; for example, "a,b,c" gives a, b and c.
        String staffList = HsConfiguration.getInstance().getParamConfig().getConfig("future_level_operator");
        List<String> staffInfo = new ArrayList<>();
        if (staffList.length() > 0) {
            String[] strs = staffList.split(",");
            for (String str : strs) {
                staffInfo.add(str);
            }
        }
        packet.setString("op_station", HsConfiguration.getInstance().getParamConfig().getConfig("future_level_mac")); //站点信息
        packet.setString("operator_no", staffInfo.get(0)); //操作员号
        packet.setString("op_password", staffInfo.get(1)); //操作员证券密码
        packet.setString("op_branch_no", staffInfo.get(2)); // 委托机构内码
        packet.setString("id_kind", "0");
        // With no handler, a built-in one stores fund_account in the static field; with a handler,
        // the caller receives the raw reply instead.
        if (handler == null) {
            MacsNetManager.sendPacket(packet, new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    if (event != null) {
                        if (event.getReturnCode() == 0) {
                            TablePacket tablePacket = new TablePacket(event.getMessageBody());
                            fundAccount = tablePacket.getString("fund_account");
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                }
            });
        } else {
            MacsNetManager.sendPacket(packet, handler);
        }
    }

    /**
     * 调用联络中心的 getActPapers 接口
     */
    public static void queryActPapers(Callback callback) {
        // biz_type is sent as an empty string; the JSON goes through callContactCenter, which adds
        // the signature.
        Map<String, String> map = new HashMap<>();
        map.put("asv_channel_type", "2");
        map.put("biz_type", "");
        String jsonParams = new Gson().toJson(map);
        callContactCenter("getActPapers", jsonParams, callback);
    }


    /**
     * 发送短信获取验证码
     *
     * @param mobileTel   手机号码
     * @param channerName 渠道名称
     * @param mHandler    注册内存回调
     */
    public static void sendVerificationCode(String mobileTel, String channerName, Handler mHandler) {

        // business_type "0" and the app's channel are sent with the number and channel name; the
        // reply goes to mHandler.
        Map<String, String> map = new HashMap<>(5);
        map.put("business_type", "0");  //业务类型
        map.put("mobile_tel", mobileTel);  //手机号
        map.put("channel", Tool.getChannel());  //渠道号
        map.put("channel_name", channerName);  //渠道名称
        RequestAPI.sendMobileChannelInfo(map, mHandler);
    }

    /**
     * 验证验证码
     *
     * @param mobileTel 手机号码
     * @param authCode  用户输入的验证码
     * @param callback  回调接口
     */
    public static void verifyCheckCode(String mobileTel, String authCode, FailureCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("business_type", "0");  //业务类型
        map.put("mobile_tel", mobileTel);  //手机号
        map.put("channel", Tool.getChannel());  //渠道号
        map.put("auth_check_code", authCode);

        // Uses the same business_type and channel as sendVerificationCode, plus the user's code,
        // as GET query parameters.
        OkHttpUtils.getWithQuery(ServerAddr.smsAuthCodeCheckUrl, map, callback);
    }

    /**
     * 调用联络中心接口
     *
     * @param opCode     操作码
     * @param jsonParams 参数
     */
    public static void callContactCenter(String opCode, String jsonParams, Callback callback) {
        /**
         * 配置数据
         */
        String host = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_contact_center_address");
        // A TreeMap keeps keys in natural String order, with upper case before lower case:
        // ApiVersion, Caller, SignatureVersion, Timestamp, jsonParams, opCode, resCode. That order
        // fixes the string being signed. The private key is appended only to the signed string and
        // is not posted, and SignatureKey is added after signing, so it is not covered by the
        // signature.
        Map<String, String> map = new TreeMap<>();
        map.put("resCode", "HSCCApi");
        map.put("opCode", opCode);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        map.put("Timestamp", simpleDateFormat.format(new Date()));
        map.put("Caller", "hsdz");
        map.put("ApiVersion", "1");  //默认值1
        map.put("SignatureVersion", "1.1"); //该值请设置为当前版本号，默认值1.1
        map.put("jsonParams", jsonParams);
        String contactPrivateKey = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_contact_center_private_key");
        String encodeStr = buildQueryString(map) + "&PrivateKey=" + contactPrivateKey;
        map.put("SignatureKey", md5Hex(encodeStr));

        // The signature is computed first, but an empty host returns here without calling the
        // callback, so the caller gets no reply.
        if (TextUtils.isEmpty(host)) {
            return;
        }

        OkHttpUtils.post2(host + "/api.thirdparty.call.service", map, callback);
    }

    /**
     * Md5加密
     *
     * @param toDigestString 等待加密的字符串
     * @return 加密后的字符串
     */
    private static String md5Hex(String toDigestString) {
        // Produces the lower-case hex of the MD5 digest of the UTF-8 bytes, always 32 characters,
        // because single-digit bytes get a leading zero (0x0a becomes "0a"). It returns "" if MD5
        // or UTF-8 is unavailable.
        byte[] bytes;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(toDigestString.getBytes("UTF-8"));
            bytes = digest.digest();
            StringBuffer hexstr = new StringBuffer();
            String shaHex = "";
            for (int i = 0; i < bytes.length; i++) {
                shaHex = Integer.toHexString(bytes[i] & 0xFF);
                if (shaHex.length() == 1) { // 如果长度为1补零
                    hexstr.append("0");
                    hexstr.append(Integer.toHexString(bytes[i] & 0xFF));
                } else {
                    hexstr.append(Integer.toHexString(bytes[i] & 0xFF));
                }
            }
            return hexstr.toString();

        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }


    /**
     * 将参数拼接为 key=value&key=value 形式
     *
     * @param params
     * @return
     */
    private static String buildQueryString(Map<String, String> params) {
        // Joins entries in the map's own iteration order with no URL encoding; an empty map gives
        // "".
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        StringBuilder queryString = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (queryString.length() != 0)
                queryString.append("&");
            queryString.append(entry.getKey());
            queryString.append("=");
            queryString.append(entry.getValue());
        }

        return queryString.toString();
    }


}
