/*
 * Loads the home screen's control data, activity entries keyed by activity type and groups of
 * icons, from a file, the bundled assets, the shared cache or the server, and hands it to
 * ControlHomeIntegrationView. getActivityMap and getHomeIconList answer synchronously, choosing a
 * source by the is_future_light_control flag and by what the cache holds. refresh() sends HTTP
 * requests whose callbacks parse the reply, cache it with its ts tag and post view updates through
 * the handler. parseActivities and parseIconGroups are the shared parsers; both can write the
 * cache, and when parsing a server reply both fill gaps from the assets. Each list getHomeIconList
 * returns, or the icon callback posts, ends with the "more" icon from createCustomIcon.
 */
package com.wellebex.main.control.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.LightUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.control.data.ControlHomeIconGroupData;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  文 件 名：ControlHomeIntegrationViewPresenter.java
 * 功能说明：后台运营的业务逻辑处理
 */

public class ControlHomeIntegrationViewPresenter {
	/**
	 * Receives every update; also supplies the Context read in the constructor.
	 */
	ControlHomeIntegrationView view;
	/**
	 * Sent as the "template" parameter of both requests; read once for the class.
	 */
	private static final String appType = HsConfiguration.getInstance().getParamConfig().getConfig("app_type");
	/**
	 * When true, refresh() also requests activity types; read once per presenter.
	 */
	private boolean managerCenterEnabled = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter_type_for20");

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the presenter must be
	 * built on a thread that has one; view updates from the network callbacks are posted here.
	 */
	Handler handler = new Handler();

	protected Context context;

	/**
	 * Bridge that lets the icon callback, a separate top-level class, reach the private
	 * parseIconGroups; the raw ArrayList holds ControlHomeIconData.
	 */
	static ArrayList parseIconGroupsOf(ControlHomeIntegrationViewPresenter presenter, JSONObject json, boolean fromFile) {
		return presenter.parseIconGroups(json, fromFile);
	}

	public ControlHomeIntegrationViewPresenter(ControlHomeIntegrationView view) {
		this.view = view;
		// Used to open assets and to resolve the local control file paths.
		context = view.getContext();
	}

	/**
	 * Returns false on every call and does not read the map; the result becomes the second
	 * argument of view.updateViews after an activity refresh.
	 */
	public boolean accept(HashMap<String, List<CenterControlData>> map) {
		return false;
	}

	/**
	 * Joins the file's lines with no separators and parses them with isG true, so no activity type
	 * is filled from assets and nothing is cached. Any failure, such as a missing file or bad
	 * JSON, is printed and yields an empty map rather than null.
	 */
	public HashMap<String, List<CenterControlData>> loadActivityFile(String path) {
		// 首页banner广告等activitytype
		try {
			File file = new File(path);
			InputStream inputStream = new FileInputStream(file);
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();
			inputStreamReader.close();
			inputStream.close();
			return parseActivities(new JSONObject(stringBuilder.toString()),
					true, false);
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap<String, List<CenterControlData>>();
		}
	}


	/**
	 * Reads like loadActivityFile, then parses with fromFile true, so an empty items array does
	 * not fall back to assets; a non-empty result is still written to the cache with its ts tag.
	 * Failures yield an empty list.
	 */
	public ArrayList<ControlHomeIconData> loadIconFile(String path) {
		// 首页icon等activitytype
		try {
			File file = new File(path);
			InputStream inputStream = new FileInputStream(file);
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();
			inputStreamReader.close();
			inputStream.close();
			return parseIconGroups(new JSONObject(stringBuilder.toString()),
					true);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<ControlHomeIconData>();
		}
	}

	/**
	 * isWriteCache decides whether the parsed map and its ts replace the cached entry.
	 * parseActivities calls this with false to fill gaps; that cannot recurse, because asset
	 * parsing passes isG true.
	 */
	public HashMap<String, List<CenterControlData>> loadActivityAssets(
			boolean isWriteCache) {
		// 首页banner广告等activitytype
		try {
			InputStream inputStream = context.getAssets().open(
					HomeControlToolUtils.getActivityAssetFile());
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();
			inputStreamReader.close();
			inputStream.close();
			return parseActivities(new JSONObject(stringBuilder.toString()),
					true, isWriteCache);
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap<String, List<CenterControlData>>();
		}
	}

	/**
	 * 读原生资源文件中的icon
	 */
	public ArrayList<ControlHomeIconData> loadIconAssets() {
		// 首页icon等activitytype
		try {
			InputStream inputStream = context.getAssets().open(
					HomeControlToolUtils.getIconAssetFile());
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();
			inputStreamReader.close();
			inputStream.close();
			// fromFile true stops an empty asset from calling loadIconAssets again.
			return parseIconGroups(new JSONObject(stringBuilder.toString()),
					true);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<ControlHomeIconData>();
		}
	}

	/**
	 * 轻应用控制开启时读取banner配置文件；否则先读缓存，缓存为空则读取本地资源文件
	 */
	public HashMap<String, List<CenterControlData>> getActivityMap() {
		// Light-control mode reads only the banner config, from the local control file or the
		// resolved path depending on runtime config; the cache is not consulted.
		if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_future_light_control")) {
			try {

				String url;
				String filePath;
				url = LightUtils
						.getRealUrl("shouye.vhost.light.com/control/banner");
				if (HsConfiguration.getInstance().getRuntimeConfig().useLocalControlFile()) {
					filePath = LightUtils.getControlFilePath(context, "banner");
				} else {
					filePath = url;
				}
				return loadActivityFile(filePath);
			} catch (Exception e) {
				// Reached only if building the path throws; read and parse failures inside
				// loadActivityFile already return an empty map.
				return null;
			}
		} else {
			Object obj = HsConfiguration
					.getInstance().getDataManager().getCache().get(HomeControlToolUtils.getHomeIntegrationKey());
			if (obj != null) {
				// Unchecked cast; this key holds the map parseActivities stored.
				return (HashMap<String, List<CenterControlData>>) obj;
			} else {
				// With nothing cached, the assets are parsed and written to the cache when their
				// activity array is non-empty, so later calls take the cached branch.
				return loadActivityAssets(true);
			}
		}
	}

	/**
	 * 读取首页icon列表：优先取我选缓存，其次是轻应用配置文件、缓存或本地资源文件，末尾加上定制应用按钮
	 */
	public ArrayList<CenterControlData> getHomeIconList() {
		// 若我选缓存不为空
		Object obj = HsConfiguration.getInstance().getDataManager().getCache()
				.get("my_choice_home_icon");
		// A saved personal choice takes priority over every other icon source.
		if (obj != null) {
			// 加载icon配置文件
			if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_future_light_control")) {
				String url;
				String filePath;
				url = LightUtils
						.getRealUrl("shouye.vhost.light.com/control/icon");
				if (HsConfiguration.getInstance().getRuntimeConfig().useLocalControlFile()) {
					filePath = LightUtils.getControlFilePath(context, "icon");
				} else {
					filePath = url;
				}
				// Return value dropped; the call only refreshes the cached column groups and their
				// ts when the file has items.
				loadIconFile(filePath);
			}

			ControlHomeIconData iconData = (ControlHomeIconData) obj;
			if (iconData.getmIconList() == null)
				iconData.setmIconList(new ArrayList<CenterControlData>());

			// Appends to this call's copy of the saved choice; the cache keeps it without the
			// "more" icon.
			iconData.getmIconList().add(createCustomIcon());
			return iconData.getmIconList();
		} else {
			if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_future_light_control")) {
				ArrayList<ControlHomeIconData> iconlists;
				String url;
				String filePath;
				url = LightUtils
						.getRealUrl("shouye.vhost.light.com/control/icon");
				if (HsConfiguration.getInstance().getRuntimeConfig().useLocalControlFile()) {
					filePath = LightUtils.getControlFilePath(context, "icon");
				} else {
					filePath = url;
				}
				iconlists = loadIconFile(filePath);

				// pickHomeGroup chooses the home group; with no match, or nothing parsed, an empty
				// default group is used, so the list shown holds just the "more" icon.
				ControlHomeIconData iconData = HomeControlToolUtils
						.pickHomeGroup(iconlists);
				// 默认组
				if (iconData == null) {
					iconData = createDefaultIconGroup();
				}
				iconData.getmIconList().add(createCustomIcon());
				return iconData.getmIconList();
			} else {
				// Outside light-control mode, column groups cached by an earlier parseIconGroups
				// win over the assets.
				Object colObj = HsConfiguration.getInstance().getDataManager().getCache()
						.get(HomeControlToolUtils.getHomeColumnIconKey());
				if (colObj != null) {
					ArrayList<ControlHomeIconData> iconlists = (ArrayList<ControlHomeIconData>) colObj;
					ControlHomeIconData iconData = HomeControlToolUtils
							.pickHomeGroup(iconlists);
					if (iconData == null) {
						// Same group createDefaultIconGroup builds, made inline here.
						ControlHomeIconGroupData groupData = new ControlHomeIconGroupData();
						groupData.setGroupName("我的应用");
						groupData
								.setSerialNo(HomeControlToolUtils.controlHomeId);
						groupData.setOrderNum(1);
						iconData = new ControlHomeIconData(groupData);
					}
					if (iconData.getmIconList() == null)
						iconData.setmIconList(new ArrayList<CenterControlData>());
					iconData.getmIconList().add(createCustomIcon());
					return iconData.getmIconList();
				} else {
					// 读取本地资源文件，没有则用默认组
					ArrayList<ControlHomeIconData> iconlists = loadIconAssets();
					// parseIconGroups caches non-empty asset groups, so the next call takes the
					// cached branch above.
					ControlHomeIconData iconData = HomeControlToolUtils
							.pickHomeGroup(iconlists);
					if (iconData == null) {
						iconData = createDefaultIconGroup();
					}
					iconData.getmIconList().add(createCustomIcon());
					return iconData.getmIconList();
				}
			}

		}
	}


	/**
	 * 刷新服务端配置的活动(开启时)与首页icon
	 */
	public void refresh() {
		// Both requests are asynchronous; results reach the view through the callbacks and the
		// handler, not through return values.
		if (managerCenterEnabled)
			requestActivityTypes();
		requestHomeIcons();
	}

	/**
	 * Maps activity_type to its parsed entries. isG true takes the groups as given; false, used
	 * for a server reply, fills a type whose list is empty or missing from the assets, loaded at
	 * most once per call. A type empty in both sources gets no key. An absent or empty activity
	 * array returns an empty map without touching the cache.
	 */
	final HashMap<String, List<CenterControlData>> parseActivities(JSONObject json,
			boolean isG, boolean isWriteCache) {
		HashMap<String, List<CenterControlData>> map = new HashMap<String, List<CenterControlData>>();

		try {
			// 增量控制根节点时间
			String ts = json.optString("ts");
			JSONArray activitylistArray = JSONUtils.getJSONArray(json, "activity");
			if (activitylistArray == null || activitylistArray.length() <= 0)
				return map;
			HashMap<String, List<CenterControlData>> assetsMap = null;
			for (int ii = 0; ii < activitylistArray.length(); ii++) {
				JSONObject activityJson = activitylistArray.optJSONObject(ii);
				// If an activity_type repeats, a later non-empty list replaces the earlier one.
				String activityType = JSONUtils
						.getString(activityJson, "activity_type");
				List<CenterControlData> list = parseActivityList(activityJson); // 一个小分组的广告
				if (list != null && list.size() > 0) {
					map.put(activityType, list);
				} else {
					if (!isG) {
						if (assetsMap == null) {
							// 未下发的分组从本地资源文件中补充
							assetsMap = loadActivityAssets(false);
						}
						List<CenterControlData> controlList = findActivityList(
								assetsMap, activityType);
						if (controlList != null && controlList.size() > 0)
							map.put(activityType, controlList);
					}
				}
			}
			// The cache entry is overwritten with the whole map, not merged; a JSONException
			// earlier skips this write.
			if (isWriteCache) {
					// 记录根节点时间
					ControlToolUtils.saveFlagTag(ts,
							HomeControlToolUtils.getHomeIntegrationKey());
					HsConfiguration.getInstance().getDataManager().getCache()
							.put(HomeControlToolUtils.getHomeIntegrationKey(), map);
			}
		} catch (JSONException e) {
			// Whatever was parsed before the exception is still returned.
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Returns the list for activityType, or null when absent; any exception yields an empty list
	 * instead.
	 */
	private List<CenterControlData> findActivityList(
			HashMap<String, List<CenterControlData>> map, String activityType) {
		List<CenterControlData> list = null;
		try {
			list = map.containsKey(activityType) ? map.get(activityType)
					: null;
		} catch (Exception e) {
			return new ArrayList<CenterControlData>();
		}
		return list;
	}

	/**
	 * 请求刷新活动 首页banner activity_type=2
	 */
	private void requestActivityTypes() {
		// ts is the tag parseActivities last saved under the same key; the reply goes to
		// ActivitiesCallback.
		Map<String, String> params = new HashMap<String, String>();
		params.put("template", appType);
		params.put("ts",
				ControlToolUtils.loadFlagTag(HomeControlToolUtils
						.getHomeIntegrationKey()));
		params.put("activity_types", getActivityTypes());

		ControlToolUtils.requestControlData(params,
				new ActivitiesCallback(this));
	}

	/**
	 * Sent as activity_types; protected and not final, so a subclass may request other types.
	 */
	protected String getActivityTypes() {
		return "2";
	}

	/**
	 * 请求刷新icon
	 */
	private void requestHomeIcons() {
		// GET with query parameters to the column-icon address; ts is the tag parseIconGroups last
		// saved under the column icon key. The channel is sent under both channel_name and
		// channel.
		Map<String, String> params = new HashMap<String, String>();
		params.put("template", appType);
		params.put("ts",
				ControlToolUtils.loadFlagTag(HomeControlToolUtils
						.getHomeColumnIconKey()));
		params.put("client_version", "6.2.8.3");
		params.put("client_type", "android");
		params.put("channel_name", ControlToolUtils.getChannel());
		params.put("colu_category", "1");
		params.put("colu_type", "1");
		params.put("channel", ControlToolUtils.getChannel());
		OkHttpUtils.getWithQuery(ServerAddr.controlAdColumnIconQueryUrl,
				params, new ControlHomeIntegrationViewPresenterIconCallback(this));
	}

	/**
	 * 转换icon组合
	 *
	 * @param fromFile
	 *            是否是加载原生资源文件
	 */
	private ArrayList<ControlHomeIconData> parseIconGroups(JSONObject json,
			boolean fromFile) {
		// Builds one ControlHomeIconData per entry of column.items, dropping non-object entries
		// and groups with no parsable icons. The group whose serial_no equals the control_home_id
		// config is moved to the front; if none matches, an empty default group is inserted at
		// index 0. Whenever a group survives, the list and ts are cached, even for file or asset
		// input. A JSONException is printed and the list built so far returned.
		ArrayList<ControlHomeIconData> iconlist = new ArrayList<ControlHomeIconData>();
		try {
			String ts = json.optString("ts");
			JSONObject columnObje = json.getJSONObject("column");
			JSONArray ja = JSONUtils.getJSONArray(columnObje, "items");
			if (ja != null && ja.length() > 0) {
				for (int ii = 0; ii < ja.length(); ii++) {
					ControlHomeIconGroupData group = new ControlHomeIconGroupData();
					JSONObject iconinfo = JSONUtils.getJSONObject(ja, ii);
					if (iconinfo == null)
						continue;
					String group_name = JSONUtils.getString(iconinfo, "group_name");
					String serial_no = JSONUtils.getString(iconinfo, "serial_no");
					group.setGroupName(group_name);
					group.setSerialNo(serial_no);
					ControlHomeIconData icon = new ControlHomeIconData(group);

					ArrayList<CenterControlData> iconList = parseItemList(iconinfo);
					if (iconList != null && iconList.size() > 0) {
						icon.setmIconList(iconList);
						iconlist.add(icon);
					}
				}
				if (iconlist.size() > 0) {
					// 判断是否配置了我选组id；若配了，组排序；若没配，加一个默认组；
					boolean isContainMyChoice = false;
					for (int ii = 0; ii < iconlist.size(); ii++) {
						if (iconlist
								.get(ii)
								.getmGroupData()
								.getSerialNo()
								.equals(HsConfiguration.getInstance().getParamConfig()
										.getConfig("control_home_id"))) {
							isContainMyChoice = true;
							break;
						}
					}
					if (!isContainMyChoice) {
						iconlist.add(0, createDefaultIconGroup());
					} // 如果已经配置了我选组
					else {
						ArrayList<ControlHomeIconData> temIconlist = new ArrayList<ControlHomeIconData>();
						// Example: serials A, H, B with control_home_id H give H, A, B; two
						// matching groups both move to the front, the later one first.
						for (int ii = 0; ii < iconlist.size(); ii++) {
							if (iconlist
									.get(ii)
									.getmGroupData()
									.getSerialNo()
									.equals(HsConfiguration.getInstance()
											.getParamConfig().getConfig("control_home_id"))) {
								temIconlist.add(0, iconlist.get(ii));
							} else {
								temIconlist.add(iconlist.get(ii));
							}
						}
						iconlist = temIconlist;
					}
					ControlToolUtils.saveFlagTag(ts,
							HomeControlToolUtils.getHomeColumnIconKey());
						HsConfiguration.getInstance().getDataManager().getCache()
								.put(HomeControlToolUtils.getHomeColumnIconKey(),
										iconlist);
				}
			}
			// 服务端未下发icon时读取本地资源文件
			else if (!fromFile) {
				iconlist = loadIconAssets();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iconlist;
	}

	/**
	 * Entries that ControlToolUtils.parseControlData returns as null are skipped, so the list can
	 * be empty; a JSONException returns null. parseActivities treats empty and null alike and
	 * fills the type from assets.
	 */
	private List<CenterControlData> parseActivityList(JSONObject array) {
		try {
			JSONArray jsonArray = array.optJSONArray("activity_list");
			// A missing "activity_list" returns null, the same as an empty array.
			if (jsonArray != null && jsonArray.length() > 0) {
				List<CenterControlData> list = new ArrayList<CenterControlData>();
				for (int ii = 0; ii < jsonArray.length(); ii++) {
					JSONObject activityinfo = jsonArray.optJSONObject(ii);
					CenterControlData hpAdData = ControlToolUtils
							.parseControlData(activityinfo);
					if (hpAdData != null)
						list.add(hpAdData);
				}
				return list;
			} else
				return null;

		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Same shape as parseActivityList, but reads items and converts with
	 * HomeControlToolUtils.toControlData; an ArrayList because it becomes a group's icon list
	 * directly.
	 */
	private ArrayList<CenterControlData> parseItemList(JSONObject array) {
		try {
			JSONArray jsonArray = array.optJSONArray("items");
			if (jsonArray != null && jsonArray.length() > 0) {
				ArrayList<CenterControlData> list = new ArrayList<CenterControlData>();
				for (int ii = 0; ii < jsonArray.length(); ii++) {
					JSONObject activityinfo = jsonArray.optJSONObject(ii);
					CenterControlData hpAdData = HomeControlToolUtils
							.toControlData(activityinfo);
					if (hpAdData != null)
						list.add(hpAdData);
				}
				return list;
			} else
				return null;

		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 创建默认组
	 */
	final ControlHomeIconData createDefaultIconGroup() {
		// No icon list is set on the group here.
		ControlHomeIconGroupData group = new ControlHomeIconGroupData();
		group.setGroupName("我的应用");
		group.setSerialNo(HomeControlToolUtils.controlHomeId);
		group.setOrderNum(1);
		ControlHomeIconData icon = new ControlHomeIconData(group);
		return icon;
	}

	/**
	 * 定制应用
	 */
	public CenterControlData createCustomIcon() {
		// A new instance per call, so no two lists share one "more" object. The tzyjjxqh product
		// flavor changes only the image.
		CenterControlData icon = new CenterControlData();
		icon.setEvt("更多");
		icon.setTag("more");
		icon.setImg("res:icon_more");
		if(Tool.getProductFlavor().equals("tzyjjxqh")){
			icon.setImg("res:icon_more_jx");
		}
		icon.setText("定制应用");
		return icon;
	}

	/**
	 * Reply of the activity request: parses the activity types (missing ones filled from the bundled
	 * assets), caches them and posts the map to the view.
	 */
	static class ActivitiesCallback extends FailureCallback {

		final ControlHomeIntegrationViewPresenter presenter;

		ActivitiesCallback(ControlHomeIntegrationViewPresenter presenter) {
			super();
			this.presenter = presenter;
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {
			// The body is read before the status check; parsing runs on the OkHttp callback thread
			// and only the view update goes to the handler.
			String jsonString = response.body().string();
			if (response.isSuccessful() && !TextUtils.isEmpty(jsonString)) {
				try {
					JSONObject json = new JSONObject(jsonString);
					// Only a reply that ControlToolUtils.checkFlag accepts for this key is parsed,
					// with isG false so gaps come from assets, cached and posted.
					if (ControlToolUtils.checkFlag(json, HomeControlToolUtils.getHomeIntegrationKey())) {
						HashMap<String, List<CenterControlData>> map = presenter.parseActivities(json, false, true);
						presenter.handler.post(new UpdateActivitiesRunnable(this, map));
					}
				} catch (JSONException e) {
				}
			}
			// Runs on every path, including the swallowed JSONException.
			super.onResponse(call, response);
		}
	}

	/**
	 * Runs on the handler's thread; the raw map is the one parseActivities returned, and
	 * accept(null) supplies the flag for updateViews.
	 */
	static class UpdateActivitiesRunnable implements Runnable {

		final  ActivitiesCallback callback;
		final  HashMap map;

		UpdateActivitiesRunnable(ActivitiesCallback callback, HashMap map)
		{
			super();
			this.callback = callback;
			this.map = map;
		}

		@Override
		public void run()
		{
			callback.presenter.view.updateViews(map, callback.presenter.accept(null));
		}
	}

	/**
	 * Posted by the icon callback: shows the new icon list.
	 */
	static class ShowPickedIconsRunnable implements Runnable {

		final ControlHomeIntegrationViewPresenterIconCallback callback;
		final ArrayList<CenterControlData> list;

		ShowPickedIconsRunnable(ControlHomeIntegrationViewPresenterIconCallback callback, ArrayList<CenterControlData> list) {
			this.callback = callback;
			this.list = list;
		}

		@Override
		public void run() {
			callback.presenter.view.updateIcons(list);
		}
	}

	/**
	 * Posted by the icon callback: shows the new icon list.
	 */
	static class ShowSavedIconsRunnable implements Runnable {

		final ControlHomeIntegrationViewPresenterIconCallback callback;
		final ArrayList<CenterControlData> list;

		ShowSavedIconsRunnable(ControlHomeIntegrationViewPresenterIconCallback callback, ArrayList<CenterControlData> list) {
			this.callback = callback;
			this.list = list;
		}

		/**
		 * Same body as ShowPickedIconsRunnable; the callback posts this one 1000 ms later, after
		 * updating the saved choice.
		 */
		@Override
		public void run() {
			callback.presenter.view.updateIcons(list);
		}
	}
}
