package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * A single-entry parameter map that carries the stored access token.
 */
class NewPersonalInformationActivityAccessTokenHeaders extends HashMap<String, String> {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityAccessTokenHeaders(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
        // The config key is spelled "access_tokrn". Any code that writes the token must use the
        // same key, or the value read here is null.
        put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getString("access_tokrn"));
    }
}
