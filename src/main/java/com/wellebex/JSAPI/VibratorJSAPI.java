/*
 * Lets JavaScript make the device vibrate briefly or longer through the Vibrator service of the
 * current activity's application, then reports success.
 */
package com.wellebex.JSAPI;

import android.app.Service;
import android.os.Vibrator;

import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONObject;

public class VibratorJSAPI{

    /**
     * Per instance, unlike the static callback in UserJSAPI; null means no reply is sent.
     */
    private IPluginCallback mPluginCallback = null;

    public void setPluginCallback(IPluginCallback pluginCallback){
        mPluginCallback = pluginCallback;
    }


    /**
     * 使手机短时间震动
     */
    public void vibrateShort(JSONObject jsonObject){
        // With no current activity nothing vibrates, yet success is still reported below.
        if(HybridCore.getInstance().getCurrentActivity() != null){
            Vibrator vibrator = (Vibrator)HybridCore.getInstance().getCurrentActivity().
                    getApplication().getSystemService(Service.VIBRATOR_SERVICE);
            // vibrate takes milliseconds, so this is a 15 ms pulse, against 400 ms in vibrateLong.
            vibrator.vibrate(15);
        }

        if(mPluginCallback != null){
            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
        }
    }

    /**
     * 使手机长时间震动
     */
    public void vibrateLong(JSONObject jsonObject){
        if(HybridCore.getInstance().getCurrentActivity() != null){
            Vibrator vibrator = (Vibrator) HybridCore.getInstance().getCurrentActivity().
                    getApplication().getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(400);
        }

        if(mPluginCallback != null){
            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
        }
    }
}
