/*
 * Shares one lazily created Gson wrapper that converts popup models and lists to and from JSON.
 */
package com.wellebex.business.center.dialog.utils;

import com.google.gson.Gson;
import com.wellebex.common.utils.gson.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.List;

public class GsonHelper {
    private static GsonHelper instance;
    private Gson gson = new Gson();

    /**
     * The second null check inside the lock keeps two threads from both creating an instance.
     */
    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null)
                    instance = new GsonHelper();
            }
        }
        return instance;
    }

    public String toJson(Object o) {
        return gson.toJson(o);
    }


    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T fromJsonBytes(byte[] bytes, Class<T> clazz) {
        // new String(bytes) decodes with the platform default charset.
        return gson.fromJson(new String(bytes), clazz);
    }


    /**
     * 将Json字符串转换成对象链表
     */
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        // Builds the List-of-cls type so Gson creates elements of cls instead of generic maps.
        Type type = new ParameterizedTypeImpl(List.class, new Type[]{cls});
        return gson.fromJson(json, type);
    }

    /**
     * 将对象链表转换成Json字符串
     */
    public <T> String toJsonList(List<T> objects, Class<T> cls) {
        return gson.toJson(objects);
    }

}
