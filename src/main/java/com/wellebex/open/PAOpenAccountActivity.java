/*
 * Web-view screen whose address is read from the tl_oa_url parameter in HsConfiguration, shown
 * under the fixed title "开户" (open account).
 */
package com.wellebex.open;

import com.wellebex.business.webview.LightHtmlActivity;
import com.wellebex.common.config.HsConfiguration;

public class PAOpenAccountActivity extends LightHtmlActivity {
    @Override
    protected String getWebUrl() {
        return HsConfiguration.getInstance().getParamConfig().getConfig("tl_oa_url");
    }

    @Override
    protected String getWebTitle() {
        return "开户";
    }
}
