package com.wellebex.business.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuManager;

import org.json.JSONObject;

/**
 * Handles GMU URLs whose args ask to replace the current page with a start page; throwing tells
 * the caller the URL was not handled.
 */
class LightWebFragment$1 extends LightWebViewClientOperation {
    final LightWebFragment owner;

    LightWebFragment$1(LightWebFragment owner) {
        this.owner = owner;
    }

    @Override
    public void interceptUrl(WebView view, String url) throws Exception {
        JSONObject object = GmuManager.getInstance().parseGmuUrl(url);
        if (object != null) {
            object = object.getJSONObject("args");
            // "replace" defaults to true, so only an explicit false falls back to default
            // handling.
            if (!object.optBoolean("replace", true)) {
                throw new Exception();
            }
            String startPage = object.optString("startPage");
            if (!TextUtils.isEmpty(startPage)) {
                // Loading the same page again is skipped; that case falls through to the
                // exception.
                if (!startPage.equals(view.getOriginalUrl())) {
                    view.loadUrl(startPage);
                    // Recorded so the next back press reloads the restored page.
                    owner.pendingReloads++;
                    return;
                }
            }
        }
        throw new Exception();
    }
}
