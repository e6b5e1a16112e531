/*
 * Keeps the user's watch-list groups in the runtime config under the key "my_stocks", as a JSON
 * array of {"key": group name, "value": comma-joined stock entries}. Every read or change first
 * calls loadGroups, which parses that text into the static groups map and folds the special market
 * groups into MY_STOCKS_GROUP. Changes edit that map and then call saveGroups, which writes the
 * whole map back as text. Special names are stored with SUFFIX_TAG so that a later load keeps them
 * as their own group instead of merging them.
 */
package com.wellebex.common.utils;

import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.StockInfoNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyStockTool {
	public static final String MY_STOCKS_GROUP = "我的自选";
	public static final String SUFFIX_TAG = "&__&";

	/**
	 * Reassigned by most methods; removeFromMyStocksByCode, removeFromGroup and addToGroup reload
	 * it from storage before changing it.
	 */
	private static Map<String, ArrayList<StockInfoNew>> groups = new LinkedHashMap<String, ArrayList<StockInfoNew>>();
	static {
		// The static block runs before any method can call isSpecialGroup, which reads
		// defaultMarket.
		if ("tzyjghls".equals(Tool.getAppType())) {
			// 特定版本下默认市场为沪深A股
			defaultMarket = "沪深A股";
		} else {
			defaultMarket = "沪深基金";
		}
	}
	/**
	 * This declaration has no initializer, so the value set in the static block above is kept;
	 * adding an initializer here would overwrite it, because static initializers run in source
	 * order.
	 */
	public static String defaultMarket;

	public static void resetMyStocks() {
		RuntimeConfig rtcfg = HsConfiguration.getInstance().getRuntimeConfig();
		// Leaves one empty MY_STOCKS_GROUP and drops every other group and stock.
		String text = "[{\"key\":\"我的自选\",\"value\":\"\"}]";
		
		rtcfg.setValue("my_stocks", text);
		rtcfg.saveToPrefs();
	}

	/**
	 * 获取所有自选信息
	 * 
	 * @return
	 */
	public static LinkedHashMap<String, ArrayList<StockInfoNew>> loadGroups() {
		String mystocks = readRawConfig();
		LinkedHashMap<String, ArrayList<StockInfoNew>> map = new LinkedHashMap<String, ArrayList<StockInfoNew>>();
		// Reassigned for each group that has a value, so lists put into the map are never shared
		// between groups.
		ArrayList<StockInfoNew> stocks = new ArrayList<StockInfoNew>();

		try {

			// On a parse failure, the groups read before the failing entry are kept and the rest
			// are skipped.
			JSONArray json_array = new JSONArray(mystocks);
			for (int i = 0; i < json_array.length(); i++) {
				JSONObject json = (JSONObject) json_array.get(i);
				String key = json.optString("key");
				String value = json.optString("value");
				// A group with no stocks is still kept as an empty list, so it survives the next
				// save.
				if (Tool.isEmpty(value)) {
					if (isSpecialGroup(key)) {
						if (map.get(MY_STOCKS_GROUP) == null) {
							// Only creates the list when missing, so an empty special group never
							// clears stocks already merged in.
							map.put(MY_STOCKS_GROUP, new ArrayList());
						}
					} else {
						if (key.endsWith(SUFFIX_TAG)){
							// A name saved as "国内期货&__&" loads as its own group "国内期货"; a bare
							// "国内期货" is treated as special and merged instead.
							key = key.replace(SUFFIX_TAG, "");
						}
						// A later entry with the same name replaces an earlier one.
						map.put(key, new ArrayList());
					}
				} else {
					// Each entry reads "codeType_code_stockTypeCode"; split drops the empty piece
					// left by the trailing comma, so "1_600000_S," yields one entry.
					String[] stockCodeArray = value.split(",");
					stocks = new ArrayList<StockInfoNew>();
					for (String stockCode : stockCodeArray) {
						StockInfoNew si = Tool.parseStockInfo(stockCode);
						// Entries that Tool.parseStockInfo cannot turn into a stock are skipped.
						if (si != null) {
							stocks.add(si);
						}
					}
					if (isSpecialGroup(key)) {
						// 其他的分组名合并到[我的自选]中
						ArrayList<StockInfoNew> allMyStocks = map
								.get(MY_STOCKS_GROUP);
						if (allMyStocks == null) {
							allMyStocks = new ArrayList<StockInfoNew>();
						}
						// Stocks from several special groups pile into one list in load order, so
						// the same stock can show up more than once.
						allMyStocks.addAll(stocks);
						map.put(MY_STOCKS_GROUP, allMyStocks);
					} else {
						if (key.endsWith(SUFFIX_TAG)){
							key = key.replace(SUFFIX_TAG, "");
						}
						map.put(key, stocks);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		}
		groups = map;
		// checkGroups reads the static field, so groups must be assigned first.
		checkGroups();
		return map;
	}

	/**
	 * 从配置中读取某一个分组的股票列表
	 * 
	 * @param groupName
	 * @return
	 */
	public static ArrayList<StockInfoNew> getGroupStocks(String groupName) {
		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks = loadGroups();
		groups = mystocks;
		if (mystocks != null && !Tool.isEmpty(groupName)) {
			// Returns the loaded list itself; changing it does not reach storage unless
			// setGroupStocks or saveGroups is called with it afterwards.
			return mystocks.get(groupName);
		}
		return null;
	}

	/**
	 * 获取我的自选(屏蔽不能看的数据)
	 * 
	 * @return
	 */
	public static ArrayList<StockInfoNew> getMyStocks() {
		ArrayList<StockInfoNew> myStocks = new ArrayList<StockInfoNew>();

		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks = loadGroups();
		groups = mystocks;

		if (mystocks != null && mystocks.get(MY_STOCKS_GROUP) != null) {
			myStocks.addAll(mystocks.get(MY_STOCKS_GROUP));
		}
		// 过滤权证
		for (int i = 0; i < myStocks.size(); i++) {
			StockInfoNew stockInfo = myStocks.get(i);
			// Warrant, hundred-plus and derivative types are dropped; one-to-two types are kept
			// even though they count as derivatives.
			if (Tool.isWarrantType(stockInfo.getStockTypeCode())
					|| (Tool.isDerivativeType(stockInfo.getStockTypeCode()) && !Tool
							.isOneToTwoType(stockInfo.getStockTypeCode()))
					|| Tool.isHundredPlusType(stockInfo.getStockTypeCode())) {
				myStocks.remove(i);
				// Steps back after a removal so the element that moved into slot i is checked too.
				i--;
				continue;
			}
		}
		return myStocks;
	}

	/**
	 * 是否存在某一个分组名称
	 * 
	 * @param groupName
	 * @return
	 */
	public static boolean hasGroup(String groupName) {
		groups = loadGroups();
		
		if (groups != null || Tool.isEmpty(groupName)) {
			// Names come back from loadGroups already stripped of SUFFIX_TAG, so this comparison
			// uses the plain name.
			Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups.entrySet().iterator();
			
			while(it.hasNext()) {
				
				String tmpGpName = it.next().getKey();
				if (tmpGpName.endsWith(SUFFIX_TAG)){
					tmpGpName = tmpGpName.replace(SUFFIX_TAG, "");
				}
				if (tmpGpName.equals(groupName)) {
					return true;
				}	
			}
		}
		return false;
	}
	
	
	/**
	 * 判断当前股票是否已经在自选股列表中
	 * @param stock
	 * @return
	 */
	public static boolean containsStock(StockInfoNew stock) {
		groups = loadGroups();
		
		//查询所有的分组内容
		Iterator<java.util.Map.Entry<String, ArrayList<StockInfoNew>>> it = groups.entrySet().iterator();
		while (it.hasNext()) {
			ArrayList<StockInfoNew> tmpGroupStocks = it.next().getValue();
			
			for (int i = 0; i < tmpGroupStocks.size(); i++) {
				StockInfoNew stockInfo = tmpGroupStocks.get(i);
				
				
				/**
				 * solution: isSimilar(group type code,  stockInfo type code)
				 * 单池查询 检测类型相似度
				 */
				if (stock != null && stockInfo != null) {
					// Type codes match by containment (see isSimilar), then the codes must be
					// equal.
					if (isSimilar(stock.getStockTypeCode(), stockInfo.getStockTypeCode())) {
						if (stock.getCode().equals(stockInfo.getCode())) {
							return true;
						}
					}
				}
	        	
			}
		}
		return false;
	}
	
	/**
	 * 是否存在某一个股票
	 * 
	 * @param groupName
	 * @param stock
	 * @return
	 */
	public static boolean groupContainsStock(String groupName, StockInfoNew stock) {
		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks = loadGroups();
		groups = mystocks;
		if (mystocks != null && !Tool.isEmpty(groupName)) {
			// Looks the name up exactly; unlike removeFromGroup, a special name is not redirected
			// to MY_STOCKS_GROUP, and the loader has already merged those stocks there.
			ArrayList<StockInfoNew> tmpGroupStocks = mystocks.get(groupName);
			if(tmpGroupStocks != null){
				for (int i = 0; i < tmpGroupStocks.size(); i++) {
					StockInfoNew tmpStock = tmpGroupStocks.get(i);
					
					/**
					 * solution: isSimilar(group type code,  stockInfo type code)
					 * 单池查询 检测类型相似度
					 */
					if(isSimilar(stock.getStockTypeCode(),tmpStock.getStockTypeCode()) && stock.getCode().equals(tmpStock.getCode())) {
						return true;
					}
				}	
			}
			
		}
		return false;
	}

	/**
	 * 我的自选中是否存在某一只股票
	 * 
	 * @param stock
	 * @return
	 */
	public static boolean isInMyStocks(StockInfoNew stock) {
		// A stock without a type code never counts as present.
		if (stock == null || Tool.isEmpty(stock.getStockTypeCode())) {
			return false;
		}
		return groupContainsStock(MY_STOCKS_GROUP, stock);
	}

	/**
	 * 从我的自选中删除一只股票
	 * 
	 * @param stock
	 * @return
	 */
	public static boolean removeFromMyStocks(StockInfoNew stock) {
		if (stock == null || Tool.isEmpty(stock.getStockTypeCode())) {
			return false;
		}
		return removeFromGroup(MY_STOCKS_GROUP, stock);
	}

	/**
	 * 从我的自选中删除code
	 * 
	 * @return
	 */
	public static boolean removeFromMyStocksByCode(String code) {
		// Reloads the map first; MY_STOCKS_GROUP may still be absent if it was deleted.
		groups = loadGroups();
		// Returns false only when the group is missing; a code that matches nothing still saves
		// and returns true.
		ArrayList<StockInfoNew> tmpGroupStocks = groups.get(MY_STOCKS_GROUP);
		if (tmpGroupStocks == null) {
			return false;
		}
		for (int i = 0; i < tmpGroupStocks.size(); i++) {
			StockInfoNew tmpStock = tmpGroupStocks.get(i);
			// An empty code matches nothing, and only the first stock with that code is removed.
			if (!TextUtils.isEmpty(code)
					&& code.equals(tmpStock.getCode())) {
				tmpGroupStocks.remove(i);
				break;
			}

		}
		groups.put(MY_STOCKS_GROUP, tmpGroupStocks);
		saveGroups();
		return true;
	}

	/**
	 * 从某一个分组中删除股票
	 * 
	 * @param groupName
	 * @param stock
	 * @return
	 */
	public static boolean removeFromGroup(String groupName, StockInfoNew stock) {
		if (Tool.isEmpty(groupName) || stock == null) {
			return false;
		}

		// Stocks from special groups live in MY_STOCKS_GROUP after loading, so removals are sent
		// there.
		if (isSpecialGroup(groupName)) {
			groupName = MY_STOCKS_GROUP;
		}
		
		groups = loadGroups();
		ArrayList<StockInfoNew> tmpGroupStocks = groups.get(groupName);
		if (tmpGroupStocks == null) {
			return false;
		}
		for (int i = 0; i < tmpGroupStocks.size(); i++) {
			StockInfoNew tmpStock = tmpGroupStocks.get(i);
			// Matches the same way as groupContainsStock and removes only the first match.
			if(isSimilar(stock.getStockTypeCode(),tmpStock.getStockTypeCode())
					&& stock.getCode().equals(tmpStock.getCode())){
				tmpGroupStocks.remove(i);
				break;
			}
		}
		groups.put(groupName, tmpGroupStocks);
		saveGroups();
		return true;
	}

	/**
	 * 添加股票到默认自选中
	 * 
	 * @param stock
	 * @return
	 */
	public static boolean addStock(StockInfoNew stock) {
		if (stock == null || Tool.isEmpty(stock.getStockTypeCode())) {
			return false;
		}

		 // Every accepted type goes to MY_STOCKS_GROUP; a type that none of the Tool checks
		 // recognises returns false and is not stored.
		 if (Tool.isHuShenStockType(stock.getStockTypeCode())) {// 经典沪深股票
		 return addToGroup(MY_STOCKS_GROUP, stock);
		 } else if (Tool.isFundType(stock.getStockTypeCode())
		 || Tool.isOtherFundType(stock.getStockTypeCode())) {// 基金
		 return addToGroup(MY_STOCKS_GROUP, stock);
		 } else if (Tool.isOtherMarketType(stock.getStockTypeCode())) {
			 return addToGroup(MY_STOCKS_GROUP, stock);
		 } else if (Tool.isOneToTwoType(stock.getStockTypeCode())) {// 一拖双
		 return addToGroup(MY_STOCKS_GROUP, stock);
		 } else if (Tool.isWarrantType(stock.getStockTypeCode())
		 || (Tool.isDerivativeType(stock.getStockTypeCode()) && !Tool
		 .isOneToTwoType(stock.getStockTypeCode()))) {// 权证
		 return addToGroup(MY_STOCKS_GROUP, stock);
		 } else if (Tool.isHundredPlusType(stock.getStockTypeCode())) {// 100+
		 return addToGroup(MY_STOCKS_GROUP, stock);
		 }
		return false;
	}

	/**
	 * 获取某一只股票所在的分组名
	 * 
	 * @param stock
	 * @return
	 */
	public static String getGroupOf(StockInfoNew stock) {
		if (stock == null || Tool.isEmpty(stock.getStockTypeCode())) {
			return "";
		}
		// Any stock with a type code is reported as being in MY_STOCKS_GROUP, whether or not it
		// was added.
		return MY_STOCKS_GROUP;

	}

	/**
	 * 添加股票到某一个分组
	 * 
	 * @param groupName
	 * @param stock
	 * @return
	 */
	public static boolean addToGroup(String groupName, StockInfoNew stock) {
		if (!Tool.isEmpty(groupName) && stock != null) {
			System.out.println("==addFourMarket======" + groupName);
			groups = loadGroups();
			ArrayList<StockInfoNew> tmpGroupStocks = groups.get(groupName);
			// A group name not yet present is created by its first add.
			if(tmpGroupStocks == null){
				tmpGroupStocks = new ArrayList<StockInfoNew>();
			}
			
			System.out.println("======addFourMarket==" + tmpGroupStocks.size());
			// Appends without checking for an existing copy, so callers that want no duplicates
			// check groupContainsStock first.
			tmpGroupStocks.add(stock);

			groups.put(groupName, tmpGroupStocks);
			saveGroups();
			return true;
		}
		return false;
	}

	/**
	 * 创建一个分组
	 * 
	 * @param groupName
	 */
	public static void addGroup(String groupName) {
		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks = loadGroups();// 初始化
		// hasGroup reloads and reassigns groups, so the locally loaded map is put back into groups
		// afterwards, before saving.
		if (!hasGroup(groupName)) {
			mystocks.put(groupName, new ArrayList<StockInfoNew>());
		}
		groups = mystocks;
		saveGroups();
	}
	
	/**
	 * 重命名一个分组，返回重新排列的数组
	 * 
	 * @param oldName
	 * @param newName
	 */
	public static ArrayList<String> renameGroup(String oldName, String newName) {
		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks = loadGroups();// 初始化
		LinkedHashMap<String, ArrayList<StockInfoNew>> mystocks2 = new LinkedHashMap<String, ArrayList<StockInfoNew>>();// 初始化
		// An unknown oldName leaves storage unchanged and just returns the current names.
		if (hasGroup(oldName)) {
			ArrayList<StockInfoNew> stocks = mystocks.get(oldName);
			Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = mystocks
					.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<String, ArrayList<StockInfoNew>> entry = it.next();
				String tmpGpName = entry.getKey();
				if (tmpGpName.endsWith(SUFFIX_TAG)){
					tmpGpName = tmpGpName.replace(SUFFIX_TAG, "");
				}
				
				if(isSpecialGroup(newName)){
					// A special new name gets SUFFIX_TAG so the next load keeps it as its own
					// group instead of merging it.
					newName = newName + SUFFIX_TAG;
				}
				
				// The copy keeps each group's position, so the renamed group stays where the old
				// one was; for example, A, B, C with B renamed to X gives A, X, C.
				if (tmpGpName.equals(oldName)) {
					// 相同的分组名重命名，并将原分组中的股票填入
					mystocks2.put(newName, stocks);
				} else {
					mystocks2.put(tmpGpName, entry.getValue());
				}

			}
		} else {
			return getGroupNames();
		}
		// Reached only when oldName exists, so this map holds every group.
		groups = mystocks2;
		saveGroups();
		
		return getGroupNames();
	}

	/**
	 * 存储分组信息
	 */
	public static void saveGroups() {
		if(groups == null){
			return;
		}
		// Built by hand; quotes and backslashes in group names are escaped so loadGroups can
		// parse them.
		String str = "[";
		// 分组格式 {"key":分组名,"value":股票列表}
		// 股票格式 codeType_code_stockTypeCode，以逗号分隔
		int i = 0;
		Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups.entrySet()
				.iterator();

		while (it.hasNext()) {
			Map.Entry<String, ArrayList<StockInfoNew>> entry = it.next();
			// Names are escaped before the special-name check, which the special names pass
			// through unchanged.
			String groupName = escapeJson(entry.getKey());
			ArrayList<StockInfoNew> stocks = entry.getValue();
			if (stocks != null) {
				String value = "";
				for (int j = 0; j < stocks.size(); j++) {
					StockInfoNew stk = stocks.get(j);
					// A null stock ends the method before anything is written, so none of the
					// groups are stored.
					if(stk == null){
						return;
					}
					if (Tool.hasCodeTypePrefix(stk.getStockTypeCode())) {
						// A zero code type is filled in from the type code's prefix, so the saved
						// text can be parsed back.
						if (stk.getCodeType() == 0) {
							stk.setCodeType(Short.parseShort(Tool.getCodeTypeText(
									stk.getStockTypeCode())));
						}
					}
					if (!Tool.isEmpty(stk.getStockTypeCode())) {
						// Quotes are removed from the code because the value goes between the JSON
						// quotes without escaping.
						value += stk.getCodeType() + "_" + stk.getCode().replaceAll("\"", "")
								+ "_" + stk.getStockTypeCode() + ",";
					} else {
						value += stk.getCodeType() + "_" + stk.getCode().replaceAll("\"", "")
								+ ",";
					}
				}
				// This is the counterpart of the suffix stripping in loadGroups.
				if(isSpecialGroup(groupName)){
					groupName = groupName + SUFFIX_TAG;
				}
				// A comma follows every object except the last one, found by counting entries
				// against the map size.
				if (groups.size() - 1 == i) {
					str += "{\"key\":\"" + groupName + "\",\"value\":\""
							+ value + "\"}";
				} else {
					str += "{\"key\":\"" + groupName + "\",\"value\":\""
							+ value + "\"},";
				}
			} else {
				if(isSpecialGroup(groupName)){
					groupName = groupName + SUFFIX_TAG;
				}
				if (groups.size() - 1 == i) {
					str += "{\"key\":\"" + groupName + "\",\"value\":\"\"}";
				} else {
					str += "{\"key\":\"" + groupName + "\",\"value\":\"\"},";
				}
			}
			i++;
		}

		str += "]";
		RuntimeConfig rtcfg = HsConfiguration.getInstance().getRuntimeConfig();
		System.out.println("==save=" + str);

		rtcfg.setValue("my_stocks", str);
		rtcfg.saveToPrefs();
	}

	private static String escapeJson(String s) {
		// Backslashes are doubled first so that the backslashes added for quotes are not doubled
		// again.
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * 原始数据格式未处理
	 * 
	 * @return
	 */
	public static String readRawConfig() {
		RuntimeConfig rtcfg = HsConfiguration.getInstance().getRuntimeConfig();

		String str = "";
		// Holds the raw JSON text written by saveGroups or resetMyStocks.
		str = rtcfg.getValue("my_stocks");
		return str;
	}

	/**
	 * 获取分组名
	 * 
	 * @return
	 */
	public static ArrayList<String> getGroupNames() {
		ArrayList<String> groupNames = new ArrayList<String>();
		groups = loadGroups();// 初始化
		if (groups != null) {
			Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups
					.entrySet().iterator();

			while (it.hasNext()) {
				String tmpGpName = it.next().getKey();
				if (tmpGpName.endsWith(SUFFIX_TAG)){
					tmpGpName = tmpGpName.replace(SUFFIX_TAG, "");
				}
				groupNames.add(tmpGpName);
			}
		}

		return groupNames;
	}

	/**
	 * 获取其他组名，即除去[我的自选]其他的组名
	 * 
	 * @return
	 */
	public static ArrayList<String> getOtherGroupNames() {
		ArrayList<String> groupNames = new ArrayList<String>();
		groups = loadGroups();// 初始化
		if (groups != null) {
			Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups
					.entrySet().iterator();

			while (it.hasNext()) {

				String groupName = it.next().getKey();
				// Same literal as SUFFIX_TAG.
				if (groupName.endsWith("&__&")){
					groupName = groupName.replace("&__&", "");
				}
				// Removed after the suffix is stripped, so only the plain MY_STOCKS_GROUP name is
				// skipped.
				if (MY_STOCKS_GROUP.equals(groupName)) {
					continue;
				}
				groupNames.add(groupName);
			}
		}
		return groupNames;
	}

	/**
	 * 删除一个分组
	 * 
	 * @param groupName
	 * @return
	 */
	public static boolean deleteGroup(String groupName) {
		if (Tool.isEmpty(groupName)) {
			return false;
		}

		groups = loadGroups();// 初始化

		// Needs the exact stored name; a missing name still saves and returns true.
		if (groups != null && groups.containsKey(groupName)) {
			groups.remove(groupName);
		}
		saveGroups();

		return true;
	}

	/**
	 * 清空一个分组
	 * 
	 * @param groupName
	 * @return
	 */
	public static boolean clearGroup(String groupName) {
		if (Tool.isEmpty(groupName)) {
			return false;
		}
		
		groups = loadGroups();// 初始化

		if (groups != null && groups.containsKey(groupName)) {
			// Only an existing group is emptied; an unknown name does not create one.
			groups.put(groupName, new ArrayList<StockInfoNew>());
		}
		saveGroups();

		return true;
	}

	/**
	 * 重排多组
	 * 
	 * @param curGroupNames
	 */
	public static void reorderGroups(ArrayList<String> curGroupNames) {
		LinkedHashMap<String, ArrayList<StockInfoNew>> tmp = new LinkedHashMap<String, ArrayList<StockInfoNew>>();// 初始化
		LinkedHashMap<String, ArrayList<StockInfoNew>> ori =  loadGroups();
		// Only names in curGroupNames are kept: for A, B, C with the list [C, A], group B and its
		// stocks are dropped on save.
		if(curGroupNames != null && getGroupNames() != null) {
			for (int i = 0; i < curGroupNames.size(); i++) {
				String group = curGroupNames.get(i);
				// A name not present loads as null and is saved as an empty group.
				tmp.put(group, ori.get(group));
			}
		}
		
		groups = tmp;// 按新顺序排列的分组
		if(groups != null) {
			saveGroups();
		}
	}

	/**
	 * 设置分组的股票列表信息
	 * 
	 * @param groupName
	 * @param stocks
	 */
	public static void setGroupStocks(String groupName,
			ArrayList<StockInfoNew> stocks) {
		if (Tool.isEmpty(groupName)) {
			return;
		}

		groups = loadGroups();// 初始化
		// A null list is saved as an empty group; the group is created if it does not exist.
		groups.put(groupName, stocks);
		saveGroups();
	}

	/**
	 * 遍历所有分组（当前不做修改）
	 */
	public static void checkGroups() {
		ArrayList<StockInfoNew> tmpStocks = new ArrayList<StockInfoNew>();
		// Throws if groups is null; loadGroups always assigns a map before calling it.
		Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, ArrayList<StockInfoNew>> entry = it.next();
			String next = entry.getKey();
			ArrayList<StockInfoNew> nxvalue = entry.getValue();
		}
	}

	/**
	 * 当前是否含有股票
	 * 
	 * @return
	 */
	public static boolean hasAnyStock() {
		boolean has = false;
		ArrayList<StockInfoNew> tmpStocks = new ArrayList<StockInfoNew>();
		groups = loadGroups();// 初始化
		Iterator<Map.Entry<String, ArrayList<StockInfoNew>>> it = groups.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, ArrayList<StockInfoNew>> entry = it.next();
			String next = entry.getKey();
			// Stops at the first group with at least one stock; every group being empty, or there
			// being no groups, gives false.
			if (entry.getValue().size() > 0) {
				has = true;
				break;
			}
		}
		return has;
	}
	
	/**
	 * solution:
	 * 进行stock添加到自选或者搜索资源到指定池时候
	 * 检索资源一个是否和池类型相似，另一个证据是是否已经加入了指定的自选池
	 * 相似度判定是为了方便期货股票统一而设立，可以统一S F G标记区分
	 * @param a
	 * @param b
	 * @return
	 */
	public static boolean isSimilar(String a , String b) {
		if(Tool.isEmpty(a) || Tool.isEmpty(b)) {
			return false;
		}
		
		// Equal codes match, and so does containment either way, so "S" and "SF" count as similar.
		if(a.equals(b) || b.equals(a) )                                                                                       {
			return true;
		} else if (a.contains(b)|| b.contains(a)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否是特殊类型的分组名，此类分组需要统一归为[我的自选]
	 * 
	 * @param groupName
	 * @return
	 */
	public static boolean isSpecialGroup(String groupName) {
		// defaultMarket is set by the static block; which market it is depends on Tool.getAppType.
		return "国内期货".equals(groupName) || "国内期权".equals(groupName)
				|| "金交所".equals(groupName) || "国外期货".equals(groupName) || defaultMarket.equals(groupName);
	}
}
