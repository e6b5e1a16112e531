package com.wellebex.armo.sdk.common.config;

import java.util.HashMap;
import java.util.Map;

/**
 * What one connection authenticates with: the configured values (DtkConfig's environment
 * config) and the second key of the address it connects to.
 */
public class Environment {

	private Map<String, String> config = new HashMap<String, String>();
	private byte[] secondKey;

	public void setConfig(Map<String, String> config) {
		// Null becomes an empty map, so get never meets a null map. A given map is kept, not
		// copied, so later changes by the caller show through.
		this.config = config == null ? new HashMap<String, String>() : config;
	}

	public Map<String, String> getConfig() {
		return config;
	}

	public String get(String key) {
		return config.get(key);
	}

	public byte[] getSecondKey() {
		return secondKey;
	}

	public void setSecondKey(byte[] secondKey) {
		this.secondKey = secondKey;
	}
}
