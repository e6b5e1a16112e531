package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * A request parameter map that is filled in at construction. The capacity i is passed through to
 * HashMap.
 */
class NewPersonalInformationActivityClientIdParams extends HashMap<String, String> {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityClientIdParams(NewPersonalInformationActivity newPersonalInformationActivity, int i) {
        super(i);
        this.activity = newPersonalInformationActivity;
        // The value is read from the user config key "client_id2" but stored under "client_id".
        put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
    }
}
