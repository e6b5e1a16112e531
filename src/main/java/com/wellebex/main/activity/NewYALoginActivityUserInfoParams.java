/*
 * Builds the one-entry query map for the user-info request. Its client_id comes from the runtime
 * config key client_id2, which the account-query callback stores before creating this map.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class NewYALoginActivityUserInfoParams extends HashMap<String, String> {
    final NewYALoginActivityAccountQueryCallback loginCallback;

    NewYALoginActivityUserInfoParams(NewYALoginActivityAccountQueryCallback loginCallback) {
        this.loginCallback = loginCallback;
        this.put("client_id",HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
