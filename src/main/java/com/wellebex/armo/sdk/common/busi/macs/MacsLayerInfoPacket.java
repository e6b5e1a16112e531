/*
 * Parses the function-654 reply of layered markets into LayerInfo beans keyed by market name. The
 * buffer constructor walks the rows with moveNext() and copies each row's marker, name, code count
 * and market list into a bean. It then publishes the finished map through a static field, so
 * getLayerInfos() returns the map from the most recently parsed reply.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.macs.bean.LayerInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分层市场列表
 * 
 *          输出参数</br>
 *          参数名称 参数类型 字节数<br>
 *          总笔数 int 4</br>
 *          市场值 double 8</br>
 *          市场名称 string 20</br>
 *          自选股数量 int 4</br>
 *          市场列表 string 126</br>
 * 
 */
public class MacsLayerInfoPacket extends MacsCommBiz {

	public static final int FUNCTION_ID = 654;

	/**
	 * Static and shared by all instances; it stays null until a buffer constructor has run, and
	 * the no-arg constructor leaves it untouched.
	 */
	private static Map<String, LayerInfo> layerInfos;// 层级列表

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsLayerInfoPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsLayerInfoPacket.FUNCTION_ID);
		clearDataset();
		Map<String, LayerInfo> parsedLayers = new LinkedHashMap<String, LayerInfo>();
		while (moveNext()) {
			LayerInfo layer = new LayerInfo();
			String layerName = this.getMarkerName();
			layer.setMarker(this.getMarker());
			layer.setMarkerName(layerName);
			layer.setCodeNum(this.getCodeNum());
			layer.setMarkets(this.getMarkets());
			// A repeated market name replaces the earlier bean, while LinkedHashMap keeps that key
			// in its first position.
			parsedLayers.put(layerName, layer);

		}
		layerInfos = parsedLayers;

	}

	public MacsLayerInfoPacket() {
		super(FUNCTION_ID);
	}

	/* marker */
	public long getMarker() {
		if (dataset != null) {
			return dataset.getLong("marker");
		}
		return 0;
	}

	/* 市场名称 */
	public String getMarkerName() {
		if (dataset != null) {
			return dataset.getString("marker_name");
		}
		return "";
	}

	/* 已选品种数量 */
	public int getCodeNum() {
		if (dataset != null) {
			return dataset.getInt("code_num");
		}
		return 0;
	}

	/* markets 市场列表 */
	public List<Short> getMarkets() {
		String str = null;
		if (dataset != null) {
			str = dataset.getString("markets");
		}

		List<Short> markets = null;
		// A null or empty string gives null, not an empty list, and "1,2" gives [1, 2]. A part
		// that is not a plain short, such as " 2", makes parseShort throw NumberFormatException.
		if (str != null && str.length() > 0) {
			String[] arr = str.split(",");
			markets = new ArrayList<Short>();
			for (String s : arr) {
				markets.add(Short.parseShort(s));
			}
		}
		return markets;
	}

	public static Map<String, LayerInfo> getLayerInfos() {
		return layerInfos;
	}
}
