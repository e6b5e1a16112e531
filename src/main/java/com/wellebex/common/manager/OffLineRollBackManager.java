/*
 * Rewrites the path of a file inside an offline H5 package so that it points at the newest version
 * found for that package's widget id. resolveFilePath gets the widget id and the detected sub-path
 * from H5OfflinePackManager. It then asks findLatestVersion for a source|version string, taken
 * from a soft-referenced static cache or, on a miss, from the highest version folder under the
 * local stream directory, falling back to assets. The rebuilt path is returned only if a File
 * exists there; otherwise the result is null.
 */
package com.wellebex.common.manager;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件路径回滚策略
 */
public class OffLineRollBackManager {
	/**
	 * Maps a widget id to stream|version or asset|version. The collector may drop the whole map
	 * under memory pressure, and getCachedVersion then recreates it empty.
	 */
	private static SoftReference<ConcurrentHashMap<String, String>> mapCache;
	private static volatile OffLineRollBackManager instance;
	private OffLineRollBackManager() {

	}

	public static OffLineRollBackManager getInstance() {
		if (instance == null) {
			synchronized (OffLineRollBackManager.class) {
				// The volatile field plus this second check inside the lock keep two threads from
				// each creating an instance.
				if (instance == null)
					instance = new OffLineRollBackManager();
			}
		}
		return instance;
	}

	/**
	 * 文件路径回滚策略
	 */
	public String resolveFilePath(String absolutePath, String prefix) {
		String widgetIdStr = H5OfflinePackManager.getInstance().getWidgetId(absolutePath);
		String finalPath = H5OfflinePackManager.getInstance().extractDetectedUrl(absolutePath, prefix);
		// tmpPath is the text after the last occurrence of finalPath: for /x/w1/page/a.html with
		// finalPath /page, it is /a.html.
		String tmpPath = absolutePath.substring(absolutePath.lastIndexOf(finalPath) + finalPath.length());
		
		String cacheVersioninfo = findLatestVersion(widgetIdStr);
		if (cacheVersioninfo == null) {
			return null;
		} else {
			cacheVersion(widgetIdStr, cacheVersioninfo);
		}

		String[] version = cacheVersioninfo.split("\\|");
		// The split must give exactly two parts, so stream|1.2.0 becomes stream and 1.2.0; any
		// other shape yields null.
		if (2 != version.length) {
			return null;
		}
		String path = null;

		if ("stream".equals(version[0])) {
			path = AppConfig.QII_LOCAL_STREAM_PATH + widgetIdStr;

		} else if ("asset".equals(version[0])) {
			path = GmuUtils.constructAssetName("stream/" + widgetIdStr);
		}
		if (path == null) {
			return null;
		}

		// For example, stream|1.2.0 for widget w1 gives QII_LOCAL_STREAM_PATH + w1 + separator +
		// 1.2.0 + finalPath + tmpPath.
		absolutePath = path + File.separator + version[1] + finalPath + tmpPath;

		File readFile = new File(absolutePath);
		if (readFile.exists()) {
			return absolutePath;
		}
		return null;
	}

	/**
	 * 根据widgetId查找对应版本信息
	 */
	private String findLatestVersion(String widgetIdStr) {
		// A cache hit skips all scanning, so folders added later go unseen until the map is
		// dropped.
		String cacheVersioninfo = getCachedVersion(widgetIdStr);
		if(!TextUtils.isEmpty(cacheVersioninfo)){
			return cacheVersioninfo;
		}
		String version = null;
		File dir = new File(AppConfig.QII_LOCAL_STREAM_PATH + widgetIdStr);
		// The local directory wins whenever it exists and has entries; if none of those entries is
		// a folder, the method returns null without trying assets.
		if (dir.exists() && dir.isDirectory() && dir.listFiles() != null && dir.listFiles().length > 0) {
			// 从本地流目录中去寻找卡片
			FileFilter dirFilter = new FileFilter() {
				@Override
				public boolean accept(File pathName) {
					if (pathName.isDirectory()) {
						return true;
					}
					return false;
				}
			};
			File[] files = dir.listFiles(dirFilter);
			if (files != null && files.length > 0) {
				version = files[0].getName();
				for (File file : files) {
					// A name replaces the current pick only when BaseTool.compareVersion returns 1
					// against it, starting from the first listed name.
					if (BaseTool.compareVersion(file.getName(), version) == 1) {
						version = file.getName();
					}
				}
				version = "stream|" + version;
			} else {
				return null;
			}
		} else {
			// 从assets中去寻找卡片
			AssetManager am = HybridCore.getInstance().getContext()
					.getAssets();
			String[] files = new String[]{};
			// An IOException from am.list is swallowed and the empty array stays, so the method
			// returns null.
			try {
				files = am.list(GmuUtils
						.constructAssetName("stream/"
								+ widgetIdStr));
			} catch (IOException e) {
			}
			if (files != null && files.length > 0) {
				version = files[0];
				for (String name : files) {
					if (BaseTool.compareVersion(name, version) == 1) {
						version = name;
					}
				}
				version = "asset|" + version;
			} else {
				return null;
			}
		}
		return version;
	}
	
	
	/**
	 * 缓存最新的离线包版本
	 * 
	 */
	private void cacheVersion(String widgetId, String versionId) {
		if(mapCache == null){
			mapCache = new SoftReference<>(new ConcurrentHashMap<String, String>());
		}
		if(!TextUtils.isEmpty(widgetId) && !TextUtils.isEmpty(versionId)){
			ConcurrentHashMap<String, String> map = mapCache.get();
			// The first write wins: a later version for the same widget is not stored.
			if(!map.containsKey(widgetId)){
				map.put(widgetId, versionId);
			}
		}
	}
	
	private String getCachedVersion(String widgetId){
		ConcurrentHashMap<String, String> map = mapCache == null ? null : mapCache.get();
		if(map == null){
			map = new ConcurrentHashMap<String, String>();
			mapCache = new SoftReference<>(map);
		}
		String versionStr = null;
		if(!TextUtils.isEmpty(widgetId) && map.containsKey(widgetId)){
			versionStr = map.get(widgetId);
		}
		return versionStr;
	}
	
}
