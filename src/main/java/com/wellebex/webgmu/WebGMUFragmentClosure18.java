package com.wellebex.webgmu;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.ISchemeCallBack;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SchemeUtils;

import org.json.JSONObject;

/**
 * Delivers a pending scheme URL and scheme extras to every registered scheme callback.
 */
class WebGMUFragmentClosure18 implements Runnable {


    final WebGMUFragment fragment;
    final SharedPreferences sp;

    WebGMUFragmentClosure18(WebGMUFragment webgmufragment, SharedPreferences sharedpreferences) {
        super();
        fragment=webgmufragment;
        sp=sharedpreferences;
    }

    public void run() {

        //scheme回调
        if (SchemeUtils.getmCallBackList() != null) {
            String s = HybridCore.getInstance().readMemoryConfig("url");
            JSONObject mIntentBunlde = AppConfig.getSchemeExtras();

            // The stored URL is cleared after delivery so the same URL is not delivered twice.
            if (!TextUtils.isEmpty(s)) {
                int schemeSize = SchemeUtils.getmCallBackList().size();
                for(int i=0;i<schemeSize;i++){
                    ((ISchemeCallBack)SchemeUtils.getmCallBackList().get(i)).onResult(s,null);
                }
                HybridCore.getInstance().writeMemoryConfig("url", "");
            }

            // schemeflag makes the extras reach the callbacks at most once for this fragment.
            if (mIntentBunlde != null && !fragment.schemeflag) {
                int schemeSize = SchemeUtils.getmCallBackList().size();
                fragment.schemeflag = true;
                for (int j = 0; j < schemeSize; j++) {
                    ((ISchemeCallBack) SchemeUtils.getmCallBackList().get(j)).onResult(s, mIntentBunlde);
                }
            }


            // The "fromscheme" marker is dropped whenever a callback list exists, even if nothing
            // was delivered.
            SharedPreferences.Editor edit = sp.edit();
            edit.remove("fromscheme");
            edit.apply();
        }
    }
}
