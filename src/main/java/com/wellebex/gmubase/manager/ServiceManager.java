/*
 * Looks up a service address by name in the "config" object of a service.gmu JSON file, through
 * one shared instance that reads the file again on each call.
 */
package com.wellebex.gmubase.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;
import com.wellebex.gmubase.Interface.IHsServiceManager;
import com.wellebex.gmubase.utils.GmuUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ServiceManager implements IHsServiceManager {
	private static ServiceManager mInstance = null;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized ServiceManager getInstance() {
		if (mInstance == null) {
			mInstance = new ServiceManager();
		}
		return mInstance;
	}

	@Override
	public String getUrl(String serviceName, Context context) {
		String URL = null;

		JSONObject serviceJsonObj = this.loadGmuConfig("service", context);

		if (serviceJsonObj != null) {
			JSONObject configJsonObj = serviceJsonObj.optJSONObject("config");

			if (configJsonObj != null) {
				// optString gives "" when the name is absent. If the file parsed but has no
				// "config" object, the method returns null instead.
				URL = configJsonObj.optString(serviceName);
			}
		} else {
			// A file that cannot be opened or parsed yields an empty string, not null.
			URL = "";
		}

		return URL;
	}

	/**
	 * 读取指定名称的GMU配置文件
	 * 
	 * @param filePrefix
	 *            GMU文件名（不含扩展名）
	 * @param context
	 *            Context对象
	 * @return 解析得到的JSON对象，读取或解析失败时返回null
	 */
	private JSONObject loadGmuConfig(String filePrefix, Context context) {
		InputStream inputStream = null;

		try {
			// An empty GMU path means the file is read from the APK assets. Otherwise the path is
			// joined directly to "gmu/...", so it has to end with a separator.
			if (TextUtils.isEmpty(GmuManager.getInstance().getGmuFilePath()))
				inputStream = context.getAssets().open(
						String.format(GmuUtils.constructAssetName("gmu")
								+ "/%s.gmu", filePrefix));
			else
				inputStream = new FileInputStream(GmuManager.getInstance()
						.getGmuFilePath()
						+ String.format("gmu/%s.gmu", filePrefix));

			if (inputStream != null) {
				JsonStreamParser parser = new JsonStreamParser(
						new InputStreamReader(inputStream));
				// Only the first JSON value in the stream is read, and it is turned into an
				// org.json object through its string form.
				JsonElement element = parser.next();
				return new JSONObject(element.toString());
			}
		} catch (Exception e) {
			// Any exception, a parse error included, logs this one message and leads to a null
			// result.
			Log.w("ServiceManager", String.format(
					"in loadGmuConfig,FileNotFoundException  gmu/%s.gmu",
					filePrefix));
		}

		return null;
	}
}
