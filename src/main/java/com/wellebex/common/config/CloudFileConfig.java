/*
 * Loads the cloud configuration XML and applies it to HsConfiguration. refresh starts a download,
 * and when it finishes parseAndApply runs on a new thread. That thread reads the downloaded file
 * if the request reports a cached copy and the bundled asset otherwise, saves the code map into
 * ParamConfig, replaces the cloud market list, and then clears the parser.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.config.paser.CloudXmlParser;
import com.wellebex.common.config.request.CloudXmlRequest;
import com.wellebex.common.model.CloudMarketConfig;

import java.util.HashMap;
import java.util.List;

public class CloudFileConfig {

    Context context;
    CloudXmlRequest request;
    CloudXmlParser parser;

    public CloudFileConfig(Context context) {

        this.context = context;
        // A failed download still parses, so the previously cached file or the bundled asset is
        // applied.
        request = new CloudXmlRequest(new CloudXmlRequest.CloudRequestCallBack() {
            @Override
            public void onSuccess() {
                parseAndApply();
            }

            @Override
            public void onFailure() {
                parseAndApply();
            }
        }, context);
        parser = new CloudXmlParser();

    }

    public void refresh() {

        if (request == null)
            return;
        request.download();
    }

    final void parseAndApply() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request == null)
                    return;
                if (parser == null)
                    return;
                if (request.isCached()) {
                    parser.loadFromFile(request.getFilePath());
                } else {
                    parser.loadFromAssets(context, request.getFileName());
                }
                HashMap<String, String> codeMap = parser.getCodeMap(); // 转换自己的码表
                // An empty code map leaves the saved params untouched, and a null market list
                // keeps the previous list.
                if (codeMap != null && !codeMap.isEmpty()) {
                    HsConfiguration.getInstance().getParamConfig().saveMapValues(codeMap);
                }
                List<CloudMarketConfig> cloudMarketCodes = parser.getMarketConfigs();
                if (cloudMarketCodes != null) {
                    HsConfiguration.getInstance().setCloudMarketConfigs(cloudMarketCodes);
                }
                parser.clearData();
            }
        }).start();
    }
}
