/*
 * Lazily builds one Gson that all callers share, so every caller gets the same string-null
 * handling and snake_case field naming.
 */
package com.wellebex.common.utils.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 用于Json数据处理的共享Gson实例
 */
public class HsGson {
    private static Gson gson;

    public static Gson getGson(){
        if(gson == null) {
            synchronized(HsGson.class) {
                // The second check, made while holding the class lock, stops a thread that waited
                // on the lock from building a second instance.
                if(gson == null) {
                    gson = new GsonBuilder()
                            // String类型的null解析为空字符串
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            // 驼峰命名转下划线
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create();
                }
            }
        }
        return  gson;
    }

}
