package com.wellebex.webgmu;

import android.graphics.Bitmap;

import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;

import org.json.JSONObject;

/**
 * Sends a base64 screenshot to the page when a screenshot is detected.
 */
class WebGmuActivityScreenShotListener implements ScreenShotListenManager.OnScreenShotListener {


    final WebGmuActivity activity;

    WebGmuActivityScreenShotListener(WebGmuActivity webgmuactivity) {
        super();
        activity=webgmuactivity;
    }

    public void onShot(String s) {
        Bitmap bitmap = ImageTool.getScreenShot(activity.getActivity());
        String s1 = ImageTool.compressImageBase64(bitmap);
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("screenShot", s1);
            // Recycled only after the base64 string is built.
            if(null != bitmap)
                bitmap.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:try{LightJSBridge.onScreenShot(").append(jsonobject.toString()).append(");}catch(e){}").toString());
    }

}
