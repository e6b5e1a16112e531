/*
 * Subclassing Gson's TypeToken keeps the generic type Map<String, GwBean> available at runtime, so
 * Gson can deserialize a JSON object into string-keyed GwBean values.
 */
package com.wellebex.gmubase.network;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class GwBeanMapTypeToken extends TypeToken<Map<String, GwBean>> {
    final LightRequestHelper helper;

    GwBeanMapTypeToken(LightRequestHelper helper) {
        this.helper = helper;
    }
}
