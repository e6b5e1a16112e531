/*
 * On each screenshot event, it captures the activity's screen and compresses it to Base64. It then
 * passes the result as screenShot to LightJSBridge.onScreenShot in the WebView.
 */
package com.wellebex.webgmu;

import android.graphics.Bitmap;

import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;

import org.json.JSONObject;

class WebGmuActivityScreenShotListener implements ScreenShotListenManager.OnScreenShotListener {


    final WebGmuActivity activity;

    WebGmuActivityScreenShotListener(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void onShot(String imagePath) {
        Bitmap bitmap = ImageTool.getScreenShot(activity.getActivity());
        String screenShot = ImageTool.compressImageBase64(bitmap);
        JSONObject shotJson = new JSONObject();
        try {
            shotJson.put("screenShot", screenShot);
            // The bitmap is recycled once it has been encoded. If put fails, the error is only
            // logged and the script receives an empty object.
            if(null != bitmap)
                bitmap.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        activity.mWebView.loadUrl((new StringBuilder()).append("javascript:try{LightJSBridge.onScreenShot(").append(shotJson.toString()).append(");}catch(e){}").toString());
    }

}
