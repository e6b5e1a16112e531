/*
 * Runnable that collects device information through DeviceInfoManager, Base64-encodes it with
 * HSBase64 and stores it in the runtime config under "ctp_app_sys_info". If either step throws,
 * the config is left untouched.
 */
package com.wellebex.trade.login;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HSBase64;
import com.alvoto.ctp.info.DeviceInfoManager;

class TradeLoginActivityDeviceInfoTask implements Runnable {
	final TradeLoginActivity activity;

	TradeLoginActivityDeviceInfoTask(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String deviceInfo = HSBase64.encode(DeviceInfoManager.getCollectInfo(this.activity));
			HsConfiguration.getInstance().getRuntimeConfig().setConfig("ctp_app_sys_info", deviceInfo);
		} catch (Exception e) {
		}
	}
}
