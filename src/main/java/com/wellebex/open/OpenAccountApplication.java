/*
 * Loads the open-account page configuration into the shared PageConfig once per instance, guarded
 * by a volatile flag that later init calls check.
 */
package com.wellebex.open;

import android.app.Application;

import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.config.PageConfig;

public class OpenAccountApplication implements ApplicationInterface {
	/**
	 * 应用是否已初始化
	 */
	private volatile boolean initialized = false;

	/**
	 * 业务应用初始化
	 */
	@Override
	public void init(Application application) {
		/* 应用没有初始化，则进行初始化 */
		if(!initialized) {

			/* 打开页面配置*/
			PageConfig.getInstance(application).load(R.raw.open_page_config);
			// Set only after load returns, so a load that throws leaves the flag false and a later
			// call retries.
			initialized = true;
		}
	}

}
