/*
 * Answers a query command with one piece of local user or device data as a string, read from the
 * runtime configuration, the current trade session or Tool helpers. An empty command, an unknown
 * command or a null lookup result all produce an empty string, so callers never receive null.
 */
package com.wellebex.winner.processor;

import android.text.TextUtils;

import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.Tool;

/**
 * 本机信息处理器
 *
 */
public class NativeDataAPIProcessor implements OpenAPIProcessor {
    @Override
    public String process(String cmd, Object options) {
        if (TextUtils.isEmpty(cmd)) return "";
        String result = null;
        // Matching is exact and case-sensitive; "UsrPhone" matches no case and returns "".
        switch (cmd) {
            case "usrPhone":
                result = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
                break;
            case "usrId":
                result = HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2");
                break;
            // deviceIMEI and deviceId are aliases that return the same configured device id.
            case "deviceIMEI":
            case "deviceId":
                result = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
                break;
            case "deviceMAC":
                result = Tool.getMacAddress();
                break;
            case "publicIP":
                result = HsConfiguration.getInstance().getRuntimeConfig().getValue("out_ip");
                break;
            case "deviceType":
                // A fixed code, not read from the device.
                result = "02";//默认安卓
                break;
            case "tradeAccount":
                Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                // With no current session, result stays null and is turned into "" below.
                if (session != null) {
                    result = session.getFundAccount();
                }

                break;
            case "channel":
                result = Tool.getChannel();
                break;
        }
        if (result == null) result = "";
        return result;
    }
}
