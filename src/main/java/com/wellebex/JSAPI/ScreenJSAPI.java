/*
 * Exposes two screen calls to the page's JavaScript bridge. setKeepScreenOn sets or clears the
 * keep-screen-on window flag of the current activity. resetSupportScreenOrientation turns off the
 * orientation listener of the current page. Results and errors go back through the static
 * IPluginCallback given to setPluginCallback, and with no callback set nothing is reported.
 */
package com.wellebex.JSAPI;

import android.app.Activity;

import com.wellebex.gmubase.Interface.HLPushReceiveCallBack;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenJSAPI {
	
    /**
     * Static, so the setter affects every instance; each report is skipped while it is null.
     */
    private static IPluginCallback mPluginCallback;
    
	public static void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }
	
	private static HLPushReceiveCallBack mPushCallBack;
	
	public void setKeepScreenOn(JSONObject args) {
		if (args != null && args.has("keepScreenOn")) {
			 // optString turns a JSON null into the text "null", so an explicit null is answered
			 // like a missing key, with code 10001.
			 if (args.optString("keepScreenOn").equals("null")) {
			    	if (mPluginCallback != null) {
			    		mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[keepScreenOn]");
			    	}
			    	return;
			    }
			
			
			// A value optBoolean cannot read as a boolean, such as "yes", falls back to false and
			// clears the flag.
			boolean keepScreenOn = args.optBoolean("keepScreenOn", false);
			
			Activity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
			if (keepScreenOn) {//保持亮屏
				if (currentActivity == null) {
					if (mPluginCallback != null) {
		    		   mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:当前Activity已销毁");
		    		}
		    	    return;
				}
				// Window flags are changed on the UI thread, and success is reported right after
				// posting, before the flag is set.
				currentActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						//将activity设置为不锁屏
						currentActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
						
					}
				});
				JSONObject resultObj = new JSONObject();
				try {
					resultObj.put("result", "success");
					if (mPluginCallback != null) {
			    		mPluginCallback.sendSuccessInfoJavascript(resultObj);
			    	}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {//清除屏幕常亮
				if (currentActivity == null) {
					if (mPluginCallback != null) {
		    		   mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:当前Activity已销毁");
		    		}
		    	    return;
				}
				currentActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						//取消activity的屏幕常亮
						currentActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   
						
					}
				});
				JSONObject resultObj = new JSONObject();
				try {
					resultObj.put("result", "success");
					if (mPluginCallback != null) {
			    		mPluginCallback.sendSuccessInfoJavascript(resultObj);
			    	}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		} else {
			if (mPluginCallback != null) {
	    		mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[keepScreenOn]");
	    	}
			return;
		}
	}


	//重置当前page的方向和支持的方向
    public void resetSupportScreenOrientation(JSONObject args) {
        // Only a PageBaseFragment page is handled; for any other page nothing is reported. Success
        // is sent before the listener is disabled.
        Object iPage = HybridCore.getInstance().getPageManager().getCurrentPage();

        if(iPage instanceof PageBaseFragment ){
            if(mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
            }
            ((PageBaseFragment)iPage).disablePhoneOrientationEventListener();
        }

    }

}
