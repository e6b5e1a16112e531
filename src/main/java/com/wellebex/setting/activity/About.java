package com.wellebex.setting.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.setting.R;

public class About extends AbstractBaseActivity {

    private String copyrightOwner; // 软件版权所属
    private String clientVersion; // 客户端版本号
    private String productVersion; // 产品版本号

    private TextView copyrightTx;
    private TextView clientVersionTx;
    private TextView productVersionTx;
    TextView quoteSiteTx;
    TextView tradeSiteTx;
    private TextView aboutTx;
    private String aboutText; //程序介绍说明

    static String quoteSiteInfo = "";// 行情站点信息
    static String tradeSiteInfo = "";// 交易站点信息
    /**
     * These IDs are set from the two site queries and go back to -1 as each reply arrives, so
     * checkSiteRequestsIdle sees both IDs idle only once both site names have come.
     */
    int tradeSiteRequestId = -1;
    int quoteSiteRequestId = -1;
    /**
     * It becomes false only through checkSiteRequestsIdle, once both request IDs are -1. After that, later
     * instances stop querying until the process restarts.
     */
    private static boolean needSiteInfo = true; // 是否需要获取站点信息，首次进入获取一次后就不再获取。

    @Override
    protected void onWellebexInitPage() {
        // Lays the content out under the status bar and uses dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        productVersionTx = (TextView) findViewById(R.id.help_product_version_tx);
        tradeSiteTx = (TextView) findViewById(R.id.help_server_app_version_tx);
        quoteSiteTx = (TextView) findViewById(R.id.help_server_version_tx);
        ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();

        // Each site line is shown only when its config flag is true.
        if (!paramConfig.getBooleanValue("setting_tradesite_show")) {
            tradeSiteTx.setVisibility(View.GONE); // 交易服务器地址
        }
        if (!paramConfig.getBooleanValue("setting_quotesite_show")) {
            quoteSiteTx.setVisibility(View.GONE);
        }
        // The product version line is always hidden, although showAboutInfo still sets its text.
        productVersionTx.setVisibility(View.GONE);
        clientVersionTx = (TextView) findViewById(R.id.help_client_version_tx);
        copyrightTx = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
        aboutTx = (TextView)findViewById(R.id.help_about_tx);
        // loadAboutInfo must run first so showAboutInfo has values; the site names shown here are
        // the stored static ones, which are empty on the first opening until the replies come.
        loadAboutInfo();
        showAboutInfo();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        // The views that onWellebexInitPage looks up by ID come from this layout, inflated into
        // the base activity's main layout.
        View.inflate(context, R.layout.about, getMainLayout());
    }

    private void showAboutInfo() {
        productVersionTx.setText("产品版本号：" + productVersion);
        quoteSiteTx.setText("当前行情站点信息：" + quoteSiteInfo);
        tradeSiteTx.setText("当前交易站点信息：" + tradeSiteInfo);
        clientVersionTx.setText("客户端版本号: " + clientVersion);
        copyrightTx.setText("版权所有: " + copyrightOwner);
        aboutTx.setText(aboutText);
    }

    // 获取版本参数信息等信息，必要时请求站点信息
    private void loadAboutInfo() {
        // The client version is a fixed literal, not read from the parameter config like the other
        // values.
        clientVersion = "6.2.8.3";
        productVersion = HsConfiguration.getInstance().getParamConfig().getValue("version_client");
        copyrightOwner = HsConfiguration.getInstance().getParamConfig().getValue("copyright_possess_company");
        aboutText = HsConfiguration.getInstance().getParamConfig().getValue("about");
        if (needSiteInfo) {
            // RequestAPI sends its results to the HsHandler's onResult.
            RequestAPI.queryVersion(handler);
            // true asks for the trade site and false for the quote site; the returned IDs are what
            // onResult matches replies against.
            tradeSiteRequestId = RequestAPI.querySiteInfo(handler, true);
            quoteSiteRequestId = RequestAPI.querySiteInfo(handler, false);
        }
    }

    /**
     * Called after every message, including 204; the flag turns off once neither site reply is
     * still awaited.
     */
    final void checkSiteRequestsIdle() {
        if (tradeSiteRequestId == -1 && quoteSiteRequestId == -1) {
            needSiteInfo = false;
        }
    }

    /**
     * 功能描述：handler，处理各种消息
     *
     */
    HsHandler handler = new HsHandler() {
        @Override
        public void onResult(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            // Replies with function ID 204 are handed to the parameter config to parse; 232
            // replies carry a site packet.
            if (204 == event.getFunctionId()) {
                HsConfiguration.getInstance().getParamConfig().parseNetworkEvent(event);
            } else if (232 == event.getFunctionId()) {
                MacsSiteInfoePacket sitePacket = new MacsSiteInfoePacket(event.getMessageBody());
                String siteInfo = sitePacket.getSiteName(); // 站点信息

                // A 232 reply whose event ID matches neither stored ID changes nothing.
                if (event.getEventId() == tradeSiteRequestId) {
                    tradeSiteRequestId = -1;
                    tradeSiteInfo = siteInfo;
                    // 当前交易站点信息
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tradeSiteTx.setText("当前交易站点信息：" + tradeSiteInfo);
                        }
                    });
                } else if (event.getEventId() == quoteSiteRequestId) {
                    // 当前行情站点信息
                    quoteSiteRequestId = -1;
                    quoteSiteInfo = siteInfo;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            quoteSiteTx.setText("当前行情站点信息：" + quoteSiteInfo);
                        }
                    });
                }
            }
            checkSiteRequestsIdle();
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public CharSequence getCustomeTitle() {
        return "版权所有";
    }
}
