/*
 * Maps a JavaScript bridge action string such as "qrcode.scan" to the fully qualified name of the
 * class that should handle it. The lookup runs in a fixed order: three exact storage actions, then
 * string resources keyed by "jsapi_" plus the full action and then its prefix, then a chain of
 * hard-coded prefix checks, and last a fallback built from the prefix or action map that
 * GmuManager supplies. It returns only a class name and may return null; nothing here loads or
 * checks the named class.
 */
package com.wellebex.plugin;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.ResUtil;

import java.util.Map;

public class ClassUtil {

    /**
     * The action must not be null, because lastIndexOf is called on it straight away.
     */
    public static String getClassFromName(String action) {
        String cls = null;
        // The prefix is everything before the last dot, so "media.audio.play" gives "media.audio";
        // an action with no dot keeps index -1 and an empty prefix.
        int index = action.lastIndexOf('.');
        String prefix = "";
        if (index != -1) {
            prefix = action.substring(0, index);
        }
        //处理本地存储APIs
        if (action.equalsIgnoreCase("native.readData") || action.equalsIgnoreCase("native.deleteData") || action.equalsIgnoreCase("native.writeData")) {
            // The match ignores case, so "NATIVE.READDATA" also lands here, and it runs before the
            // resource lookup, so resources cannot redirect these three actions.
            return "com.wellebex.JSAPI.StorageJSAPI";
        }

        String keyStr = "jsapi_" + action;
        String jsapi = ResUtil.getString(HybridCore.getInstance().getContext(), keyStr);
        // If the full action has no resource, the prefix is tried next: "qrcode.scan" tries
        // "jsapi_qrcode.scan" and then "jsapi_qrcode". With no dot, the second key is just
        // "jsapi_".
        if (jsapi == null) {
            keyStr = "jsapi_" + prefix;
            jsapi = ResUtil.getString(HybridCore.getInstance().getContext(), keyStr);
        }

        // A resource hit wins over every hard-coded branch below.
        if (jsapi != null) {
            return jsapi;
        }

        // The first matching branch wins, so the specific "native." actions must stay above the
        // generic "native." branch, or they would go to NativeJSAPI.
        if (action.equals("native.getContactInfo") || action.equals("contact.list")) {
            cls = "com.wellebex.contactgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("native.showDialog")) {
            cls = "com.wellebex.dialoggmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("qrcode.")) {
            cls = "com.wellebex.scanninggmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("quote.")) {
            cls = "com.wellebex.quotationbase.JSAPI.LightJSAPI";
        } else if (action.equals("native.chooseImage")) {
            cls = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.equals("native.imagePreview")) {
            cls = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("native.writeData")) {
            cls = "com.wellebex.JSAPI.StorageJSAPI";
        } else if (action.startsWith("native.readData")) {
            cls = "com.wellebex.JSAPI.StorageJSAPI";
        } else if (action.startsWith("native.deleteData")) {
            cls = "com.wellebex.JSAPI.StorageJSAPI";
        } else if (action.startsWith("native.")) {
            cls = "com.wellebex.webgmu.JSAPI.NativeJSAPI";
        } else if (action.startsWith("media.audio.") || action.startsWith("audioRecord.")) {
            cls = "com.wellebex.mediagmu.MediaJSAPI";
        } else if (action.startsWith("msbanksct.")) {
            cls = "com.wellebex.supportsct.LightJSAPI";
        } else if (action.startsWith("social.")) {
            cls = "com.wellebex.JSAPI.SocialJSAPI";
        } else if (action.startsWith("head.")) {
            cls = "com.wellebex.webgmu.JSAPI.HeadJSAPI";
        } else if (action.startsWith("validate.")) {
            cls = "com.wellebex.gesturepasswordgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("system.")) {
            cls = "com.wellebex.JSAPI.SystemJSAPI";
        } else if (action.startsWith("trade.")) {
            cls = "com.wellebex.JSAPI.PayJSAPI";
        } else if (action.startsWith("push.")) {
            cls = "com.wellebex.JSAPI.PushJSAPI";
        } else if (action.startsWith("user")) {
            cls = "com.wellebex.JSAPI.UserJSAPI";
        } else if (action.startsWith("face.")) {
            cls = "com.wellebex.view.JSAPI.LightJSAPI";
        } else if (action.startsWith("analytics.")) {
            cls = "com.wellebex.gmubase.buryingPoint.LightJSAPI";
        } else if (action.startsWith("mystock.")) {
            cls = "com.wellebex.mystockgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("safekeyboard.")) {
            cls = "com.wellebex.safekeyboardgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("tradekeyboard.")) {
            cls = "com.wellebex.tradekeyboardgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("chat.")) {
            cls = "com.wellebex.chatgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("Security.")) {
            cls = "com.wellebex.securitymodulegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("location.")) {
            cls = "com.wellebex.locationgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("file.")) {
            cls = "com.wellebex.filegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("log.")) {
            cls = "com.wellebex.JSAPI.LogJSAPI";
        } else if (action.startsWith("rpc.")) {
            cls = "com.wellebex.servicegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("image.save")) {
            cls = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("bluetooth.")) {
            cls = "com.wellebex.bluetoothgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("calendar.")) {
            cls = "com.wellebex.JSAPI.CalendarJSAPI";
        } else if (action.startsWith("image.picker")) {
            cls = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("overlay.")) {
            cls = "com.wellebex.JSAPI.OverlayJSAPI";
        } else if (action.startsWith("res.")) {
            cls = "com.wellebex.JSAPI.ResourceJSAPI";
        } else if (action.startsWith("screen.")) {
            cls = "com.wellebex.JSAPI.ScreenJSAPI";
        } else if (action.startsWith("websocket.")) {
            cls = "com.wellebex.miniapp.JSAPI.WebSocketJSAPI";
        } else if (action.startsWith("lightview.")) {
            cls = "com.wellebex.lightview.JSAPI.LightJSAPI";
        } else if (action.startsWith("vibrator.")) {
            cls = "com.wellebex.JSAPI.VibratorJSAPI";
        } else {
            // Only actions that no branch above matched reach this point.
            String prefixStr = GmuManager.getInstance().getJSAPIPrefix();
            if (!TextUtils.isEmpty(prefixStr)) {
                // An action with no dot gets no class here, so cls stays null.
                if (index != -1) {
                    // The prefix string is joined directly to the action prefix: "com.acme." and
                    // "demo.run" give "com.acme.demo".
                    String clsName = prefixStr + prefix;
                    cls = clsName;
                }
            } else {
                if (index != -1) {
                    Map map = GmuManager.getInstance().getJSAPIMap();
                    if (map.containsKey(prefix)) {
                        // The map is raw, so a value that is not a String would throw
                        // ClassCastException here.
                        cls = (String) map.get(prefix);
                    } else {
                        // For example, "demo.run" gives "com.wellebex.demo.JSAPI.LightJSAPI".
                        cls = "com.wellebex." + prefix + ".JSAPI.LightJSAPI";
                    }
                }
            }
        }
        // The result is null only when no resource or branch matched and the action has no dot.
        return cls;
    }
}
