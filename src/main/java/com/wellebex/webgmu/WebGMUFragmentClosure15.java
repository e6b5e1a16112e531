package com.wellebex.webgmu;

import android.graphics.Bitmap;

import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;

import org.json.JSONObject;

/**
 * Sends a base64 screenshot of the current activity to the page when the system reports a
 * screenshot.
 */
class WebGMUFragmentClosure15 implements ScreenShotListenManager.OnScreenShotListener {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure15(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onShot(String s) {
        Bitmap bitmap = ImageTool.getScreenShot(fragment.getActivity());
        String s1 = ImageTool.compressImageBase64(bitmap);
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("screenShot", s1);
            // Recycled only after the base64 string is built, so the bitmap is no longer needed.
            if(null != bitmap)
                bitmap.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The JS call is wrapped in try/catch so a page without LightJSBridge raises no script
        // error.
        fragment.mWebView.loadUrl((new StringBuilder()).append("javascript:try{LightJSBridge.onScreenShot(").append(jsonobject.toString()).append(");}catch(e){}").toString());
    }

}
