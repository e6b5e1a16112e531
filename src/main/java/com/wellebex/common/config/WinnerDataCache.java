/*
 * Two-level key-value cache in which a key lives either in the in-memory map or in a private app
 * file that holds one Java-serialized object named after the key. getValue reads the map first and
 * falls back to the file. putValue updates the map only for keys already in it and otherwise
 * writes the file. saveScreenMetrics and the init reply put keys into the map, and after that
 * their values are kept in memory only.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.network.http.HsHttpResponse;
import com.wellebex.common.network.http.HttpNetworkListener;
import com.wellebex.common.network.http.WebInitPacket;
import com.wellebex.common.network.http.WebPacket;
import com.wellebex.common.network.http.WinnerNetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存类
 */
public class WinnerDataCache {
	
	/**
	 * 状态条高
	 */
	public static final String KEY_STATUS_BAR_HEIGHT = "status_bar_height";
	
	/**
	 * 屏幕宽度
	 */
	public static final String KEY_SCREEN_WIDTH = "screen_width";
	
	/**
	 * 屏幕高度
	 */
	public static final String KEY_SCREEN_HEIGHT = "screen_height";
	
	/**
	 * 主页栏目数据标志
	 */
	public static final String KEY_HOME_DATA_FLAG = "control_home_data_falg_tag";
	
	/**
	 * 初始化请求返回的token
	 */
	public static final String KEY_TOKEN = "tdc_token";
	
	/**
	 * 主页栏目图标
	 */
	public static final String KEY_HOME_COLUMN_ICON = "home_column_icon";
	
	/**
	 * light调试标志
	 */
	public static final String KEY_LIGHT_DEBUG = "light_debug";

	// 缓存
	Map<String, Object> valueCache = new HashMap<String, Object>();
	
	private Context context;
	
	public WinnerDataCache(Context context) {
		this.context = context;
	}
	
	/**
	 * Copies the three screen keys from their files into the map, as null when a file is missing;
	 * after this, putValue for these keys no longer touches the files.
	 */
	public void saveScreenMetrics() {
		valueCache.put(KEY_STATUS_BAR_HEIGHT, readFile(KEY_STATUS_BAR_HEIGHT));
		valueCache.put(KEY_SCREEN_WIDTH, readFile(KEY_SCREEN_WIDTH));
		valueCache.put(KEY_SCREEN_HEIGHT, readFile(KEY_SCREEN_HEIGHT));
	}
	
	/**
	 * 初始化数据, 为全局提供TOKEN
	 */
	public void requestInitData() {
		// Function id 100 pairs this request with the check in networkListener, which stores the
		// token.
		WebPacket packet = new WebInitPacket();
		packet.setFunctionId(100);
		// 请求
		WinnerNetManager.getInstance().send(packet, networkListener);
	}
	
	private HttpNetworkListener networkListener = new HttpNetworkListener() {
		
		@Override
		public void onHttpResponse(HsHttpResponse response) {
			// 初始化应答
			if (response.getFunctionId() == 100) {
				WebInitPacket packet = new WebInitPacket(response);
				// The token is kept only in the map, so it is never written to a file.
				valueCache.put(KEY_TOKEN, packet.getToken());
			}
		}
	};
	
	/**
	 * 读取String缓存
	 */
	public String getString(String key, String def) {
		Object obj = getValue(key);
		return obj != null ? obj.toString() : def;
	}

	/**
	 * 读取缓存
	 */
	public Object getValue(String key) {
		Object val = null;
		if (valueCache.containsKey(key)) {
			val = valueCache.get(key);
		} else {
			// Keys that are not in the map are read from their file on every call; the result is
			// not cached.
			val = readFile(key);

		}
		return val;
	}

	/**
	 * Any failure, such as a missing file or an unreadable stream, gives null.
	 */
	private Object readFile(String key) {
		Object val = null;
		try {
			FileInputStream fins = context.openFileInput(key);// 读缓冲文件
			ObjectInputStream ois = new ObjectInputStream(fins);
			val = ois.readObject();
			ois.close();
			fins.close();
		} catch (Exception e) {
		}
		return val;
	}

	/**
	 * 保存缓存
	 */
	public void putValue(String key, Object value) {
		if (valueCache.containsKey(key)) {
			valueCache.put(key, value);
		} else {
			writeFile(key, value);
		}
	}

	/** The forms the callers of HsConfiguration's data cache use: getValue/putValue. */
	public Object get(String key) {
		return getValue(key);
	}

	public Object getObject(String key) {
		return getValue(key);
	}

	public void put(String key, Object value) {
		putValue(key, value);
	}

	public void putObject(String key, Object value) {
		putValue(key, value);
	}

	/**
	 * Returns def when the value is missing (unboxing null throws) or is not an Integer; a stored
	 * Long 5L, for example, gives def.
	 */
	public int getInt(String key, int def) {
		try {
			Object val = this.getValue(key);
			return (Integer) val;
		} catch (Exception e) {
		}
		return def;

	}

	private void writeFile(String key, Object value) {
		try {
			// Storing null deletes the key's file, so a later getValue for that key returns null.
			if (value == null) {
				File f = context.getFileStreamPath(key);
				if (f.exists()) {
					f.delete();// 删除
				}
			} else {
				FileOutputStream fous = context.openFileOutput(key, Context.MODE_PRIVATE);// 写缓冲文件
				ObjectOutputStream oos = new ObjectOutputStream(fous);
				oos.writeObject(value);
				oos.flush();
				fous.close();
				oos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
