package com.wellebex.armo.sdk.common.busi.macs.bean;

import java.util.List;

/**
 * One market layer of the MACS layer list: its marker, name, code count and market types.
 */
public class LayerInfo {

	private long marker;
	private String markerName;
	private int codeNum;
	/**
	 * The list is stored and returned as given and is null until set.
	 */
	private List<Short> markets;

	public long getMarker() {
		return marker;
	}

	public void setMarker(long marker) {
		this.marker = marker;
	}

	public String getMarkerName() {
		return markerName;
	}

	public void setMarkerName(String markerName) {
		this.markerName = markerName;
	}

	public int getCodeNum() {
		return codeNum;
	}

	public void setCodeNum(int codeNum) {
		this.codeNum = codeNum;
	}

	public List<Short> getMarkets() {
		return markets;
	}

	public void setMarkets(List<Short> markets) {
		this.markets = markets;
	}
}
