/*
 * Keeps a process-wide, lazily created list of ISchemeCallBack listeners and a lazily created
 * shared SchemeUtils instance.
 */
package com.wellebex.gmubase.utils;

import com.wellebex.gmubase.Interface.ISchemeCallBack;

import java.util.ArrayList;

/**
 * URL Schema调用的Utils
 */

public class SchemeUtils {
    private static ArrayList<ISchemeCallBack> mCallBackList;

    public static ArrayList<ISchemeCallBack> getmCallBackList() {
        // Null until the first addCallBack call.
        return mCallBackList;
    }

    public static void addCallBack(ISchemeCallBack callBack){
        if(null == mCallBackList){
            mCallBackList = new ArrayList<ISchemeCallBack>();
        }
        // Null callbacks and callbacks already in the list by equals are ignored.
        if(callBack != null && !mCallBackList.contains(callBack)){
            mCallBackList.add(callBack);
        }
    }
    private static SchemeUtils mInstance;

    public SchemeUtils() {
    }

    public static SchemeUtils getInstance(){
        // Created on first call; every later call returns the same instance.
        if(mInstance == null){
            mInstance = new SchemeUtils();
        }
        return mInstance;
    }
}
