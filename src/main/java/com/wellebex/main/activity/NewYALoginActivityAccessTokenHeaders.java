/*
 * Supplies a request header map with one entry, access_token, whose value is read at construction
 * from the runtime config key access_tokrn.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class NewYALoginActivityAccessTokenHeaders extends HashMap<String, String> {
    final NewYALoginActivity activity;

    NewYALoginActivityAccessTokenHeaders(NewYALoginActivity activity) {
        this.activity = activity;
        this.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
    }
}
