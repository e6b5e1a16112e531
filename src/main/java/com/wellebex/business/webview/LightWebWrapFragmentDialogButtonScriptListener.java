package com.wellebex.business.webview;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.business.open.dialog.OpenDialog;

/**
 * Runs a dialog button's action as JavaScript in the owning fragment's WebView. A null or empty
 * action, or a missing WebView, does nothing. From API 19, evaluateJavascript runs the action.
 * Earlier versions load it as a javascript: URL, since evaluateJavascript does not exist there.
 */
class LightWebWrapFragmentDialogButtonScriptListener implements OpenDialog.OnDialogBtnClickListener {
    final LightWebWrapFragment owner;

    LightWebWrapFragmentDialogButtonScriptListener(LightWebWrapFragment owner) {
        this.owner = owner;
    }

        @Override
        public void onBtnClick(String action) {
            if(!TextUtils.isEmpty(action)) {
                WebView webView = owner.getWebView();
                if(null == webView) {
                    return;
                }

                if(Build.VERSION.SDK_INT >= 19){
                    webView.evaluateJavascript(action, null);
                }else{
                    webView.loadUrl("javascript:"+action);
                }

            }
        }
}
