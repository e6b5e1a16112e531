/*
 * Stores one splash config as a fastjson string under a single key in a private SharedPreferences
 * file. The save, load and clear methods all go through that same key, so each save replaces the
 * previous config.
 */
package com.wellebex.main.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 配置文件工具
 * <p>
 */
public class AdvertiseConfig {

    private static final String fileName = "splashConfigFile";
    private static final String configKey = "splashConfig";

    public static AdvertiseConfigModel load(Context context) {
        SharedPreferences pre = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // When nothing has been saved, the empty default is parsed, so callers must handle getting
        // no usable config back.
        return JSON.parseObject(pre.getString(configKey, ""), AdvertiseConfigModel.class);
    }

    public static void save(Context context, AdvertiseConfigModel modle) {

        // A null model or context writes nothing, so any config already stored stays in place.
        if (modle == null || context == null) {
            return;
        }

        SharedPreferences pre = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pre.edit();
        String advJson = JSON.toJSONString(modle);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putString(configKey, advJson).apply();
    }

    public static void clear(Context context) {

        if (context == null) {
            return;
        }
        SharedPreferences pre = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.remove(configKey).apply();
    }
}
