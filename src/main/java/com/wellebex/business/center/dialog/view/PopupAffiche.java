package com.wellebex.business.center.dialog.view;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.center.dialog.base.CenterControlDialog;
import com.wellebex.business.center.dialog.base.CenterControlDialogCallback;
import com.wellebex.business.center.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PopupAffiche extends CenterControlDialog {
    TextView contentText;
    WebView webView;

    String contentType;
    String content;

    public PopupAffiche(Context context, CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityBean, CenterControlDialogCallback dialogCallback) {
        super(context, activityBean, dialogCallback);
    }

    @Override
    public void initView() {
        setContentView(R.layout.center_control_popup_affiche);

        //公告
        contentText = findViewById(R.id.content_tv);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        webView = findViewById(R.id.content_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads clicked links in this same WebView instead of passing them to another app.
                view.loadUrl(url);
                return false;
            }
        });
        // Removes these named JavaScript bridges so that scripts in the loaded page cannot reach
        // them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSavePassword(false);

        //标题栏“关闭”按钮
        View notiClose = findViewById(R.id.btn_close);
        notiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Both views start hidden and display shows one of them. A content type other than "1",
        // "2" or "3" leaves the dialog body empty.
        contentText.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);

        loadContent();
    }

    /**
     * The dialog's context is cast to Activity, so it must be created with an Activity. The work
     * is posted to the UI thread because display may be called from the OkHttp callback thread.
     */
    final void display() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (contentType.equals("1")) {
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(content);
                }
                else if (contentType.equals("2")) {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(content);
                }
                else if (contentType.equals("3")) {
                    webView.setVisibility(View.VISIBLE);
                    webView.loadData(content, "text/html; charset=utf-8", null);
                }
            }
        });
    }

    private void loadContent() {
        contentType = activity.getContent_form().getContent_type();
        content = activity.getContent_form().getContent();

        if (content.startsWith("richtext://")) {
            String url = String.format("%s?content_id=%s&channel=%s",
                    ServerAddr.queryContentSceneUrl, content.substring(11).replace("?", "&"), Tool.getChannel());

            OkHttpUtils.get(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    JSONObject root = JSONUtils.parse(body);
                    // If the body does not parse, display is never called, so both views stay
                    // hidden.
                    if (root == null) {
                        return;
                    }

                    if (contentType.equals("2")) {
                        content = JSONUtils.getString(root, "content");
                    }
                    else if (contentType.equals("3")) {
                        // For type "3" the fetched fragment is wrapped in html and body tags, so
                        // loadData receives a complete document.
                        content = String.format("<html><body>%s</body></html>", JSONUtils.getString(root, "content"));
                    }

                    display();
                }
            });
        }
        else {
            display();
        }
    }
}
