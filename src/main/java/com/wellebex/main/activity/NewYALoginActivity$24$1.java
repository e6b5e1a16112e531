package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

class NewYALoginActivity$24$1 extends HashMap<String, String> {
    final NewYALoginActivity$24 loginCallback;

    NewYALoginActivity$24$1(NewYALoginActivity$24 loginCallback) {
        this.loginCallback = loginCallback;
        // This reads client_id2 from runtime config, so that value must be stored before this map
        // is built. NewYALoginActivity$24 does this.
        this.put("client_id",HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
