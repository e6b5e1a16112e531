package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一只证券的初始化信息（24 字节）：16 字节名称、8 字节代码。
 */
public class SecuInfo {
	/** 字节长度 */
	public static final int SIZE = 24;

	private String code;
	private String stockName;
	private short codeType;
	/** 拼音简称 */
	private List<String> pyjc = new ArrayList<String>();

	/**
	 * For building an entry by hand with the setters.
	 */
	public SecuInfo() {
	}

	/**
	 * Layout order is name first, then code, unlike most items that lead with the code.
	 */
	public SecuInfo(byte[] data, int offset) throws Exception {
		stockName = SecuMarketData.readName(data, offset, 16);
		CodeInfo codeInfo = new CodeInfo(data, offset + 16);
		code = codeInfo.getCode();
		// The code type is narrowed to short.
		codeType = (short) codeInfo.getCodeType();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public short getCodeType() {
		return codeType;
	}

	public void setCodeType(short codeType) {
		this.codeType = codeType;
	}

	/**
	 * Starts empty. Parsing does not fill it.
	 */
	public List<String> getPyjc() {
		return pyjc;
	}

	public void setPyjc(List<String> pyjc) {
		this.pyjc = pyjc;
	}
}
