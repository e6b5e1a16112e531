/*
 * Checkbox listener for the security-info dialog that stores the box state as the string "true" or
 * "false" under trade_login_show_security_info. The login handler shows that dialog only while the
 * flag is false, so ticking the box turns it off for later logins.
 */
package com.wellebex.trade.login;

import android.widget.CompoundButton;

import com.wellebex.common.config.HsConfiguration;

final class TradeLoginProcessSecurityInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            HsConfiguration.getInstance()
                    .getParamConfig()
                    .setValue("trade_login_show_security_info", "true");
        } else {
            HsConfiguration.getInstance()
                    .getParamConfig()
                    .setValue("trade_login_show_security_info", "false");
        }
    }
}
