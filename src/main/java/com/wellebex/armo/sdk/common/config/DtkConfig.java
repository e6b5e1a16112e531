package com.wellebex.armo.sdk.common.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the network SDK, one per process: context, server addresses, timeouts, heartbeat,
 * mark id, and the 32/64-bit layout of the binary quote data.
 */
public class DtkConfig {

	/** Told once when the next connection succeeds. */
	public interface NetworkNotifyListener {
		public void onConnected();
	}

	/**
	 * Created eagerly. Every caller shares this one instance and its mutable fields, and no method
	 * here takes a lock.
	 */
	private static final DtkConfig INSTANCE = new DtkConfig();

	public static DtkConfig getInstance() {
		return INSTANCE;
	}

	private Context context;
	private final List<NetworkAddr> addrList = new ArrayList<NetworkAddr>();
	private final Map<String, String> environmentConfig = new HashMap<String, String>();
	/**
	 * Defaults are a 20 s request timeout and a 30 s heartbeat. A readTimeout of 0 means fall back
	 * to timeout.
	 */
	private int timeout = 20000;
	private int readTimeout = 0;
	private long heartbeatInterval = 30000;
	private int maxListenerCount = 10;
	private String markId;
	private String sessionId;
	private String deviceId;
	private String versionName;
	private String versionCode;
	private String appType;
	private boolean directDispatch = false;
	private boolean debugEnabled = false;
	private boolean logEnabled = false;
	private boolean codeFilterEnabled = false;
	/**
	 * 32 or 64. stockMode is set apart from dataBits.
	 */
	private short dataBits = 32;
	private short stockMode = 32;
	private int subType = 0;
	private NetworkNotifyListener networkNotifyListener;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		// Keeps the application context when there is one, so a short-lived context passed in is
		// not held. Null clears it.
		this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** Listens for connectivity changes on the application context, if one is set. */
	public void registerReceiver(BroadcastReceiver receiver) {
		// Does nothing before setContext or for a null receiver. Remove the receiver later with
		// unregisterReceiver.
		if (context != null && receiver != null) {
			context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	public void unregisterReceiver(BroadcastReceiver receiver) {
		if (context != null && receiver != null) {
			try {
				// Android throws here for a receiver that is not registered, so a second call or a
				// call for a never-registered receiver is ignored.
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// not registered
			}
		}
	}

	// ---- addresses

	public List<NetworkAddr> getAddrList() {
		// The live list, not a copy. NetworkFactory.createManager copies it at creation, so later
		// changes reach only managers created after them.
		return addrList;
	}

	public void addAddr(NetworkAddr addr) {
		addrList.add(addr);
	}

	/** The address list as its raw addresses joined by ','. */
	public String getSiteConfig() {
		StringBuilder sb = new StringBuilder();
		for (NetworkAddr addr : addrList) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			// Example: addresses a and b give "a,b".
			sb.append(addr.getRawAddress());
		}
		return sb.toString();
	}

	/** Replaces the address list by the ','-separated raw addresses given. */
	public void setSiteConfig(String config) {
		// Clears first, so null leaves no addresses. Entries are trimmed and blank ones are
		// skipped; e.g. " a, ,b" gives a and b.
		addrList.clear();
		if (config == null) {
			return;
		}
		for (String raw : config.split(",")) {
			if (raw.trim().length() > 0) {
				addrList.add(new NetworkAddr(raw.trim()));
			}
		}
	}

	public String getCurrentConfig() {
		return getSiteConfig();
	}

	public void setCurrentConfig(String config) {
		setSiteConfig(config);
	}

	public Map<String, String> getEnvironmentConfig() {
		// The live map, not a copy; callers change it in place.
		return environmentConfig;
	}

	// ---- timing

	/** Request timeout in ms. */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		// Zero or negative values are ignored and the previous timeout is kept.
		if (timeout > 0) {
			this.timeout = timeout;
		}
	}

	/** Read timeout of the HTTP channels in ms; the request timeout unless set. */
	public int getReadTimeout() {
		// Any value of 0 or less falls back to the request timeout; e.g. 0 with a timeout of 20000
		// gives 20000.
		return readTimeout > 0 ? readTimeout : timeout;
	}

	public void setReadTimeout(int readTimeout) {
		// Stored as given; 0 or less restores the fallback to timeout.
		this.readTimeout = readTimeout;
	}

	public long getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public void setHeartbeatInterval(long heartbeatInterval) {
		// Zero or negative values are ignored and the previous interval is kept.
		if (heartbeatInterval > 0) {
			this.heartbeatInterval = heartbeatInterval;
		}
	}

	public int getMaxListenerCount() {
		// There is no setter, so this is always 10.
		return maxListenerCount;
	}

	// ---- identity

	public String getMarkId() {
		return markId;
	}

	public void setMarkId(String markId) {
		this.markId = markId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	// ---- switches

	/** Whether replies are handled on the receiving thread instead of being posted to the handler. */
	public boolean isDirectDispatch() {
		return directDispatch;
	}

	public void setDirectDispatch(boolean directDispatch) {
		this.directDispatch = directDispatch;
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public boolean isCodeFilterEnabled() {
		return codeFilterEnabled;
	}

	public void setCodeFilterEnabled(boolean codeFilterEnabled) {
		this.codeFilterEnabled = codeFilterEnabled;
	}

	public NetworkNotifyListener getNetworkNotifyListener() {
		return networkNotifyListener;
	}

	public void setNetworkNotifyListener(NetworkNotifyListener listener) {
		// Held until replaced; null removes it.
		this.networkNotifyListener = listener;
	}

	// ---- quote data layout: 32 or 64 (bits); the names below all read the same setting

	public void setDataBits(short bits) {
		// All nine getters below return this one field, so setting it changes them together.
		this.dataBits = bits;
	}

	public short getDataMode() {
		return dataBits;
	}

	public short getOsBits() {
		return dataBits;
	}

	public short getBitWidth() {
		return dataBits;
	}

	public short getBitMode() {
		return dataBits;
	}

	public short getInternalFeature() {
		return dataBits;
	}

	public short getTerminalType() {
		return dataBits;
	}

	public short getQuoteProtocolVersion() {
		return dataBits;
	}

	public short getQuoteServerType() {
		return dataBits;
	}

	public short getServerType() {
		return dataBits;
	}

	/** Layout of the code (stock) records in sort answers: 32 or 64. */
	public short getStockMode() {
		return stockMode;
	}

	public void setStockMode(short stockMode) {
		this.stockMode = stockMode;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}
}
