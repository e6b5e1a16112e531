/*
 * Builds the account-query parameters: client_id and mobile_tel from the constructor, a fixed
 * app_type of "115", and the activity's channelCode as channel.
 */
package com.wellebex.main.activity;

import java.util.HashMap;

class NewYALoginActivityAccountQueryParams extends HashMap<String, String> {
    final NewYALoginActivity activity;
    final String clientId;
    final String mobileTel;

    NewYALoginActivityAccountQueryParams(NewYALoginActivity activity, String clientId, String mobileTel) {
        this.activity = activity;
        this.clientId = clientId;
        this.mobileTel = mobileTel;
        this.put("client_id", this.clientId);
        this.put("app_type", "115");
        this.put("mobile_tel", this.mobileTel);
        this.put("channel", this.activity.channelCode);
    }
}
