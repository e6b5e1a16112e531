/*
 * Drives the NetworksCountly library purely through reflection by class name, so this class
 * compiles without it. When the library is absent or a signature differs, each call only logs at
 * info level. initServiceWithAppkey configures the library's singleton, resetServiceWithAppkey
 * applies a new key and server and uploads a start record, and setUserInfo pushes user fields into
 * a static map. The channel field is shared: setUserInfo stores a cleaned channel that a later
 * initServiceWithAppkey passes on.
 */
package com.wellebex.gmubase.crash;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HLCrashServiceImpl implements HLCrashServiceInterface {

    private Context context;
    /**
     * Cleaned channel from the last setUserInfo call. It is null until then, which getRealChannel
     * turns into "default".
     */
    private String channel;

    @Override
    public void initServiceWithAppkey(Context context, String appKey, String serverUrl) {
        this.context = context;

        try {
            Class<?> clazz = Class.forName("com.networks.countly.NetworksCountly");
            Object instance = clazz.getMethod("getInstance", new Class<?>[] {}).invoke(null, new Object[]{});
            // Nested enum, loaded by its binary name with a dollar sign, so the init signature can
            // be matched and WHOLE_NETWORK passed.
            Class sendingStrategyEnum = Class.forName("com.networks.countly.NetworksCountly$SendingStrategyEnum");

            @SuppressWarnings("unchecked")
            Enum sendingStrategyWholeNetwork = Enum.valueOf(sendingStrategyEnum, "WHOLE_NETWORK");
            // getMethod needs the exact nine parameter types in this order. Any mismatch throws
            // NoSuchMethodException into the catch, and nothing is initialised.
            Method setSendingStrategyWholeNetwork = clazz.getMethod(
                    "init",
                    new Class<?>[] {
                            Context.class,
                            String.class,
                            sendingStrategyEnum,
                            int.class,
                            String.class,
                            boolean.class,
                            String.class,
                            String.class,
                            String.class
                    });
            // Because the stored field is re-cleaned here, an init that runs before any
            // setUserInfo sends "default".
            channel = getRealChannel(channel);
            setSendingStrategyWholeNetwork.invoke(instance, new Object[] {
                    context,
                    appKey,
                    sendingStrategyWholeNetwork,
                    30,
                    channel,
                    true,
                    "Light",
                    serverUrl,
                    "http://countly.example/countly.js"
            });
        } catch (final Exception e) {
            LogUtils.i("HLCrashServiceImpl", "initServiceWithAppkey get or update NetworksCountly instance fail, maybe not integrated");
        }

    }

    @Override
    public void resetServiceWithAppkey(Context context, String appKey, String serverUrl) {
        this.context = context;

        try {
            // 启动崩溃收集服务的方法
            JSONObject jsonObject = new JSONObject();
            // A start record whose crash fields are blank strings.
            jsonObject.put("type", "start");
            jsonObject.put("crashType", "");
            jsonObject.put("crashSource", ""); // crashSource 自定义的来源
            jsonObject.put("crashTime", ""); // crashTime 闪退的时间
            Class<?> clazz = Class.forName("com.networks.countly.NetworksCountly");
            Object instance = clazz.getMethod("getInstance", new Class<?>[] {}).invoke(null, new Object[]{}); // NetworksCountly.getInstance()
            clazz.getMethod("applayServerUrl", new Class<?>[] {String.class}).invoke(instance, new Object[] { serverUrl });
            clazz.getMethod("applayAppKey", new Class<?>[] {String.class}).invoke(instance, new Object[] { appKey });
            Method collectInfo = clazz.getMethod("collectInfo", new Class<?>[] {JSONObject.class});
            collectInfo.invoke(instance, new Object[] { jsonObject });  // networksCountly.collectInfo(jsonObject);
            Method uploadInfo = clazz.getMethod("uploadInfo", new Class<?>[] {});
            uploadInfo.invoke(instance, new Object[] {});   // networksCountly.uploadInfo();
        } catch (final Exception e) {
            LogUtils.i("HLCrashServiceImpl", "resetServiceWithAppkey get or update NetworksCountly instance fail, maybe not integrated");
        }
    }

    @Override
    public void setUserInfo(CrashUserInfo crashUserInfo) {
        // A null info returns early and leaves the stored channel unchanged.
        if (crashUserInfo == null) {
            return;
        }
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("FWVersion", crashUserInfo.getFWVersion());
        userInfo.put("UDID", crashUserInfo.getUDID());
        userInfo.put("UserName", crashUserInfo.getUserName());
        userInfo.put("UserID", crashUserInfo.getUserId());
        userInfo.put("Tag", crashUserInfo.getTag());
        // Stored in the field as well as the map, so a later initServiceWithAppkey reuses it.
        channel = crashUserInfo.getChannel();
        channel = getRealChannel(channel);
        userInfo.put("channel", channel);
        try {
            Class<?> clazz = Class.forName("com.networks.countly.NetworksCountly");
            Method setMap = clazz.getMethod("setMap", new Class<?>[] {HashMap.class});
            // The null receiver means setMap must be static on the library class. An instance
            // method would throw here and only be logged.
            setMap.invoke(null, new Object[] { userInfo });
        } catch (Exception e) {
            LogUtils.i("HLCrashServiceImpl", "setUserInfo get or update NetworksCountly instance fail, maybe not integrated");
        }
    }

    @Override
    public void setCustomValue(String variableName, String variableValue) {

    }

    @Override
    public void reportException(Exception exception) {

    }

    @Override
    public void reportError(Error error) {

    }

    /**
     * Normalises a channel. Null or empty gives "default". Otherwise the value is cut to 50
     * characters and must then consist only of CJK ideographs in the two listed ranges, ASCII
     * letters, digits, underscore, dot, @ or hyphen; anything else gives "default".
     */
    private String getRealChannel(String channelArgs) {
        String channel = channelArgs;

        if (TextUtils.isEmpty(channel)) {
            channel = "default";

            return channel;
        }

        // Truncation comes before the pattern check. With 50 letters followed by "!", the "!" is
        // cut off and the 50 letters pass, while "app store" fails on its space and becomes
        // "default".
        if (channel.length() > 50) {
            channel = channel.substring(0, 50);
        }

        Pattern pattern=Pattern.compile("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D_.@a-zA-Z0-9-]+$");
        if(!pattern.matcher(channel).matches()) {
            channel = "default";
        }

        return channel;
    }
}
