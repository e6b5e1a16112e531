package com.wellebex.plugin;

import com.wellebex.gmubase.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * Reflection helper of the JS bridge: loads JSAPI classes by name, creates them and calls
 * their methods. invoke returns null only on failure, so a void method that ran returns TRUE.
 */
public class ClassManager {
    private static final String TAG = "ClassManager";

    /**
     * Returns null when the class cannot be loaded; newInstance accepts that null and returns null
     * too, so a missing class surfaces only at invoke.
     */
    public static Class getClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            LogUtils.e(TAG, "class not found: " + className);
            return null;
        }
    }

    public static Object newInstance(Class clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.newInstance();
        } catch (Throwable e) {
            LogUtils.e(TAG, "cannot create " + clazz.getName() + ": " + e);
            return null;
        }
    }

    public static Object invoke(Object target, String methodName, Object[] args, Class[] parameterTypes) {
        if (target == null || methodName == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, declared or inherited, whose parameter types
            // match parameterTypes exactly, so the types must line up one-to-one with args.
            Method method = target.getClass().getMethod(methodName, parameterTypes);
            // An exception thrown inside the called method arrives wrapped and is caught below, so
            // it also yields null.
            Object result = method.invoke(target, args);
            return result != null ? result : Boolean.TRUE;
        } catch (Throwable e) {
            LogUtils.e(TAG, "invoke " + methodName + " failed: " + e);
            return null;
        }
    }
}
