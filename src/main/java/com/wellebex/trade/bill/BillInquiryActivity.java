/*
 * Shows a futures bill inquiry page in a WebView by posting a key-based login to a remote
 * investor-service site. The login uses a company id, the fund account and a key number with its
 * key. When started with from_flag "trade_login", the key data comes from the current session's
 * parameters and the login is posted at once. Otherwise request 1532 is sent and the handler posts
 * the login when the reply brings the key data. Incomplete key data or a failed reply loads the
 * site's home page instead. With no current session, nothing is loaded.
 */
package com.wellebex.trade.bill;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 期货----合约账单速查
 *
 */
public class BillInquiryActivity extends TradeAbstractActivity {

    /**
     * Key
     */
    String companyId, userId, beldaviaKeyNo, beldaviaKey;
    /**
     * 添加网页
     */
    WebView webView;
    /**
     * 页面来源标识
     */
    private String fromFlag;
    
    /**
     * 账单的handle 
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler handles reply 1532 by logging in to the investorservice.beldavia.com site
            // with the returned key data. Any error reply opens that site's home page instead.
            INetworkEvent event = (INetworkEvent) msg.obj;
            // 账单
            if (event.getReturnCode() == 0 && event.getErrorNo().equals("0")) {
                switch (event.getFunctionId()) {
                case 1532:
                    // 合约账单速查
                    TablePacket tablePacket = new TablePacket(event.getMessageBody());
                    // userId is not in the reply; it was set from the session's fund account in
                    // onWellebexInitPage before the request went out.
                    companyId = tablePacket.getString("company_id");
                    beldaviaKeyNo = tablePacket.getString("beldavia_key_no");
                    beldaviaKey = tablePacket.getString("beldavia_key");
                    // 下载中心www.beldavia.com接受的参数
                    String postPartams = "companyID=" + companyId + "&userid=" + userId + "&keyid=" + beldaviaKeyNo + "&passwd=" + beldaviaKey;
                    byte[] buff;
                    try {
                        // The form body is sent as UTF-8 bytes. Java always supports UTF-8, so the
                        // catch below is not reached in practice.
                        buff = new String(postPartams).getBytes("UTF-8");
                        // 期货帐号密码登录
                        webView.postUrl("https://investorservice.beldavia.com/loginByKey.do", buff);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    break;

                }
            } else {
                webView.loadUrl("https://investorservice.beldavia.com/");
            }
            
        }
    };

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        fromFlag = getIntent().getStringExtra("from_flag");
        webView = (WebView) findViewById(R.id.bill_inquirl);
        findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillInquiryActivity.this.finish();
            }
        });
        WebSettings webSetting = webView.getSettings();
        // Setting a WebViewClient keeps link navigation inside this WebView instead of passing it
        // to another app.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // 打开浏览器的JavaScript选项
        webSetting.setJavaScriptEnabled(true);
        // 打开浏览器的缩放按钮
        webSetting.setBuiltInZoomControls(true);
        // 打开浏览器的网页支持
        webSetting.setUseWideViewPort(true);
        // 打开浏览器的Storage功能

        webSetting.setDomStorageEnabled(true);
        // 打开浏览器的自适应屏幕功能
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(false);
        webSetting.setDisplayZoomControls(false);

        // Without a current session, setup stops here: the WebView is configured but left empty,
        // and no request is sent.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
            return;
        }

        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            userId = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();
        }
        // This branch declares local companyId, key number and key variables, so the same-named
        // fields stay unset on this path.
        if ("trade_login".equals(fromFlag)) {
            Map<String, String> pMap = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams();

            // 公司ID
            String companyId = pMap.get("company_id");
            // 帐户
            String beldaviaKeyNo = pMap.get("beldavia_key_no");
            // 密码
            String beldaviaKey = pMap.get("beldavia_key");
            // All three session values must be non-empty to post the login; if any is missing, the
            // home page is loaded.
            if (!Tool.isEmpty(companyId) && !Tool.isEmpty(beldaviaKeyNo) && !Tool.isEmpty(beldaviaKey)) {
                String postPartams = "companyID=" + companyId + "&userid=" + userId + "&keyid=" + beldaviaKeyNo + "&passwd=" + beldaviaKey;
                byte[] buff;

                try {
                    buff = new String(postPartams).getBytes("UTF-8");
                    webView.postUrl("https://investorservice.beldavia.com/loginByKey.do", buff);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                webView.loadUrl("https://investorservice.beldavia.com/");
            }

        } else {
            // 期货
            TablePacket tablePacket = new TablePacket(111, 1532);
            // The reply goes to handler, which posts the login with the returned key data or falls
            // back to the home page.
            RequestAPI.sendPacketWithOptions(tablePacket, handler, true);
        }

    }


    @Override
    protected void onSetContentView(Context context, ViewGroup parentViewGroup) {
      // Only one layout is used here, whatever the theme setting.
      View.inflate(context, R.layout.bill_inquirl_activity, getMainLayout());
    }
}
