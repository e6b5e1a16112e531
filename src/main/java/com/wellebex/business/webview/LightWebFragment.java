/*
 * A web fragment that handles the back key itself and can replace the current page with a start
 * page. StartPageReplaceOperation reads a start page from a parsed GMU URL and loads it, adding
 * one to pendingReloads each time. onBackPressed uses that count: each back step it takes also
 * reloads the page it returns to, until the count runs out.
 */
package com.wellebex.business.webview;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import com.wellebex.business.inter.OnBackListener;
import android.text.TextUtils;
import android.webkit.WebView;
import com.wellebex.gmubase.manager.GmuManager;
import org.json.JSONObject;

public class LightWebFragment extends LightWebWrapFragment implements OnBackListener {

    /**
     * Count of start-page loads done by interceptUrl that still need a reload on the way back. It
     * is read and changed without locking.
     */
    int pendingReloads = 0;

    @Override
    protected LightWebViewClientOperation createClientOperation() {
        return new StartPageReplaceOperation(this);
    }

    @Override
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
            WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
            String originalUrl = null;
            if (webHistoryItem != null) {
                originalUrl = webHistoryItem.getUrl();
            }
            if (originalUrl != null) {
                boolean isExist = false;
                // Scans the entries before the current one. Going back is allowed as soon as one
                // of them has a URL different from the current URL; if all of them match it, or
                // the current item or its URL is null, false is returned.
                for (int i = 0; i < webBackForwardList.getCurrentIndex(); i++) {
                    String itemUrl = webBackForwardList.getItemAtIndex(i).getUrl();
                    if (!originalUrl.equals(itemUrl)) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    mWebView.goBack();
                    if (pendingReloads > 0) {
                        // The reload request is issued after goBack, and pendingReloads goes down
                        // by one for each such back step.
                        reloadPage();
                        pendingReloads--;
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    final void reloadPage() {
        // Runs reload(true) inside the page through a javascript: URL, so the document reloads
        // itself.
        getWebView().loadUrl("javascript:window.location.reload( true )");
    }

    static class StartPageReplaceOperation extends LightWebViewClientOperation {
        final LightWebFragment owner;

        StartPageReplaceOperation(LightWebFragment owner) {
            this.owner = owner;
        }

        @Override
        public void interceptUrl(WebView view, String url) throws Exception {
            // Throws in every case except a new start page. That covers a null parse result,
            // "replace" set to false (a missing key counts as true), an empty "startPage", and a
            // startPage equal to the view's original URL. A missing "args" object makes
            // getJSONObject throw as well.
            JSONObject object = GmuManager.getInstance().parseGmuUrl(url);
            if (object != null) {
                object = object.getJSONObject("args");
                if (!object.optBoolean("replace", true)) {
                    throw new Exception();
                }
                String startPage = object.optString("startPage");
                if (!TextUtils.isEmpty(startPage)) {
                    if (!startPage.equals(view.getOriginalUrl())) {
                        view.loadUrl(startPage);
                        owner.pendingReloads++;
                        return;
                    }
                }
            }
            throw new Exception();
        }
    }
}
