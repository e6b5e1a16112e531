/*
 * Keeps a static registry from version string to CodeXmlRequest subclass. createRequest builds a
 * fresh instance by reflection with the given callback and context.
 */
package com.wellebex.common.config.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class CodeXmlRequestFactory {
    private static final Map<String, Class<? extends CodeXmlRequest>> requestClasses = new HashMap<>();
    private static final WeakHashMap<String, CodeXmlRequest> requestCache = new WeakHashMap<>();

    static {
        requestClasses.put(CodeXmlV1Request.VERSION, CodeXmlV1Request.class);
        requestClasses.put(CodeXmlV2Request.VERSION, CodeXmlV2Request.class);
    }

    public static CodeXmlRequest createRequest(String version, CodeXmlRequest.CodeXmlRequestCallBack callBack, Context context) {
        // Nothing in this class ever puts into requestCache, so every call builds a new request.
        requestCache.remove(version);

        Class<? extends CodeXmlRequest> requestClass = requestClasses.get(version);
        CodeXmlRequest request = null;
        try {
            // The class needs a (CodeXmlRequestCallBack, Context) constructor. An unknown version
            // gives a null class, and the NullPointerException is caught like any reflection
            // failure, so the caller receives null.
            request = (requestClass.getDeclaredConstructor(CodeXmlRequest.CodeXmlRequestCallBack.class, Context.class).newInstance(callBack, context));
        } catch (Exception exc) {
        }
        return request;
    }
}
