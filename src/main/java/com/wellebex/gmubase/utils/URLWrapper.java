/*
 * Parses a URL string once and opens an HttpURLConnection from it, applying only the settings the
 * caller passes as non-null or non-empty, so every other setting keeps the connection's default. A
 * string that fails to parse leaves url null, and openConnection then returns null; any exception
 * while configuring the connection is printed and also turns into null. Headers from the map are
 * set before the User-Agent, so an explicit or built User-Agent replaces a "User-Agent" key taken
 * from the map.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class URLWrapper {

	public URL url;

	public URLWrapper(String urlString){
		try {
			this.url = new URL(urlString);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	public URL getURL(){
		return url;
	}

	/**
	 * The returned connection is configured but not yet connected, so the caller still has to
	 * write the body or read the response.
	 */
	public HttpURLConnection openConnection(String type,
											Integer connectTimeout,
											Integer readTimeout,
											Map<String, String> header,
											String userAgent,
											boolean needUA,
											Boolean useCaches,
											Boolean doOutput,
											Boolean doInput){
		try {
			HttpURLConnection con = null;
			if (url != null) {
				con = (HttpURLConnection) url.openConnection();

				if (!TextUtils.isEmpty(type)) {
					con.setRequestMethod(type);
				}

				if (connectTimeout != null) {
					con.setConnectTimeout(connectTimeout);
				}
				if (readTimeout != null) {
					con.setReadTimeout(readTimeout);
				}

				if (header != null && header.size() > 0) {
					for (Map.Entry<String, String> stringStringEntry : header.entrySet()) {
						con.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
					}
				}

				if (!TextUtils.isEmpty(userAgent)) {
					con.setRequestProperty("User-Agent", userAgent);
				} else if (needUA) {
					StringBuffer ua = new StringBuffer();
					ua.append("dev/" + Build.MODEL);
					ua.append(" sys/android");
					ua.append(" sysv/" + Build.VERSION.RELEASE);
					ua.append(" fwv/1.0.0");
					// Each lookup has its own try, so a failure drops only its own segment, for
					// example the "did/" part, while the rest of the agent is still sent.
					try {
						String deviceId = LightRequestHelper.getInstance().getDeviceUUID();
						ua.append(" did/" + deviceId);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						DisplayMetrics dm;
						WindowManager wm = (WindowManager) (HybridCore.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE));
						dm = new DisplayMetrics();
						wm.getDefaultDisplay().getMetrics(dm);
						ua.append(" rt/" + dm.widthPixels + "*" + dm.heightPixels);
					} catch (Exception e) {
						e.printStackTrace();
					}
					ua.append(" (LightOS/Native)");
					con.setRequestProperty("User-Agent", ua.toString());
				}
				if (useCaches != null) {
					con.setUseCaches(useCaches);
				}
				if (doOutput != null) {
					con.setDoOutput(doOutput);
				}
				if (doInput != null) {
					con.setDoInput(doInput);
				}
			}
			return con;
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
