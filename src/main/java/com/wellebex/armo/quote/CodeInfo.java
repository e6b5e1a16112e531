/*
 * Represents a security as a 16-bit market type plus a code string, and converts it to and from an
 * 8-byte wire form: two type bytes, low byte first, then six code bytes. How the code bytes are
 * written and read depends on the type. Types accepted by isFuturesOptionMarket go through the two
 * static lookup maps, and type 28672 from MarketTypeUtils stores the code as a four-byte int. All
 * other types store the code as zero-padded text. When DtkConfig enables the code filter,
 * CodeFilters.filterCode runs on decode and in the setters, and restoreCode runs on encode.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.quote.filter.CodeFilters;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 代码类。
 */
public class CodeInfo implements IQuoteRequest, Serializable {

	/** 字节长度：2 字节市场类型 + 6 字节代码 */
	public static final int LENGTH = 8;

	/** 长代码到发送用字节（最大 6 字节）的映射 */
	public static Map<String, byte[]> longCode2BytesMap = new ConcurrentHashMap<String, byte[]>();

	/** 接收到的 6 字节代码到长代码的映射 */
	public static Map<String, String> bytes2LongCodeMap = new ConcurrentHashMap<String, String>();

	/**
	 * 代码类型（板块）。
	 */
	private int codeType;

	/**
	 * 证券代码，最大长度6位。
	 */
	private String code;

	public CodeInfo() {
	}

	/**
	 * @param code 输入字符串，格式以"市场-代码"的方式输入，如"SZ-000001"，市场显示字符"SZ"，合约代码"000001"。
	 * 
	 */
	public CodeInfo(String code) {
		// Null or dash-less input returns early with code null and codeType 0; parts after the
		// second are ignored, so "SZ-000001-X" gives code "000001".
		if (code == null) {
			return;
		}
		String[] strs = code.split("-");
		if (strs == null || strs.length < 2) {
			return;
		}
		// Unlike the other constructors, this one does not run the code filter.
		this.code = strs[1];
		this.codeType = CommUtil.parseMarketType(strs[0], 4353);
		this.codeType = (this.codeType & 0xFFFF);
	}

	/**
	 * @param code
	 *            合约代码。
	 * @param codeType
	 *            市场类型。
	 * 
	 */
	public CodeInfo(String code, int codeType) {
		this.code = code;
		this.codeType = codeType;
		this.codeType = (this.codeType & 0xFFFF);// 市场号只取后 16 位

		if (DtkConfig.getInstance().isCodeFilterEnabled()) {
			this.code = CodeFilters.filterCode(code, codeType);
		}
	}

	/**
	 * 构造函数。
	 * 
	 * @param source
	 *            Source Byte Arrays。
	 */
	public CodeInfo(byte[] source) {
		this(source, 0);
	}

	/**
	 * 构造函数。
	 * 
	 * @param source
	 *            Source Byte Arrays。
	 * @param offset
	 *            Array 数组 offset
	 */
	public CodeInfo(byte[] source, int offset) {
		// Input shorter than offset plus 8 returns early, leaving code null and codeType 0.
		if (source == null || source.length < offset + LENGTH) {
			return;
		}
		// The type is read low byte first, and the high byte is signed, so the mask is needed:
		// bytes 0x34, 0x80 give 52 + (-128 * 256) = -32716, which masks to 32820 (0x8034).
		codeType = (source[offset] & 0xFF) + source[offset + 1] * 256;
		codeType = (codeType & 0xFFFF);

		int cursor = offset + 2;
		if (isFuturesOptionMarket()) {
			byte[] b = new byte[6];
			System.arraycopy(source, cursor, b, 0, 6);
			// The six code bytes become a key into bytes2LongCodeMap; an unregistered key leaves
			// code null.
			code = bytes2LongCodeMap.get(QuoteTool.bytesToKey(b));
		} else if (28672 == MarketTypeUtils.getMarketType(codeType)) {
			// Only the first four of the six code bytes are read, as an int rendered in decimal.
			this.code = String.valueOf(ByteArrayUtil.byteArrayToInt(source, cursor));
		} else {
			// Decodes with the platform default charset and cuts at the first NUL after position
			// 0, so "ABC" followed by three zero bytes becomes "ABC".
			code = new String(source, cursor, 6);
			int index = code.indexOf(0);
			if (index > 0) {
				code = code.substring(0, index);
			}
		}

		if (DtkConfig.getInstance().isCodeFilterEnabled()) {
			this.code = CodeFilters.filterCode(code, codeType);
		}
	}

	public int getCodeType() {
		return codeType;
	}

	/**
	 * 设置市场类型。
	 * 
	 * @param codeType
	 *            市场类型。
	 */
	public void setCodeType(short codeType) {
		this.codeType = codeType & 0xFFFF;
		if (DtkConfig.getInstance().isCodeFilterEnabled()) {
			this.code = CodeFilters.filterCode(code, codeType);
		}
	}

	/**
	 * 获得证券代码。
	 * 
	 * @return 证券代码。
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置证券代码。
	 * 
	 * @param code
	 *            证券代码。
	 */
	public void setCode(String code) {
		this.code = code;
		if (DtkConfig.getInstance().isCodeFilterEnabled()) {
			this.code = CodeFilters.filterCode(code, codeType);
		}
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

	@Override
	public byte[] toByteArray() {
		byte[] buffer = new byte[LENGTH];
		buffer[0] = (byte) (codeType & 0xFF);
		buffer[1] = (byte) ((codeType >> 8) & 0xFF);

		byte[] b = null;
		// Uses the longCode2BytesMap entry for code; a missing entry or one over 6 bytes leaves
		// the six bytes as zeros.
		if (isFuturesOptionMarket()) {
			b = new byte[6];
			byte[] bytes = longCode2BytesMap.get(code);
			if (bytes != null && bytes.length <= 6) {
				System.arraycopy(bytes, 0, b, 0, bytes.length);
			}
		} else if (28672 == MarketTypeUtils.getMarketType(codeType)) {
			b = new byte[6];
			// Integer.valueOf parses code as decimal; its four int bytes come first and the last
			// two code bytes are zero.
			byte[] bytes = ByteArrayUtil.intToByteArray(Integer.valueOf(code));
			System.arraycopy(bytes, 0, b, 0, 4);
			b[4] = 0;
			b[5] = 0;
		} else {
			if (DtkConfig.getInstance().isCodeFilterEnabled()) {
				b = CodeFilters.restoreCode(code, codeType).getBytes();
			} else {
				b = code.getBytes();
			}
		}

		// A code longer than six bytes is not copied and leaves zeros; shorter codes are
		// zero-padded, and the decoder trims them at the first zero.
		if (b.length <= 6) {
			System.arraycopy(b, 0, buffer, 2, b.length);
		}
		return buffer;
	}

	/**
	 * 获得市场。
	 * 
	 * @return 市场。
	 */
	public int getMarket() {
		// The 0xF000 mask keeps the top four bits, e.g. type 0x8034 gives 0x8000, while getKind
		// keeps the low eight bits, 0x34.
		return getMarket(0xF000);
	}

	public int getMarket(int marketMask) {
		int result = marketMask & codeType;
		return result;
	}

	/**
	 * 获得种类。
	 * 
	 * @return 种类。
	 */
	public int getKind() {
		return codeType & 0xFF;
	}

	/**
	 * 哈希编码。
	 */
	@Override
	public int hashCode() {
		// Only code is hashed, so objects equal under equals always share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

	/**
	 * 判断是否相等。
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CodeInfo other = (CodeInfo) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code)
				|| this.codeType != other.getCodeType())
			return false;
		return true;
	}

	public boolean equals(CodeInfo other) {
		if (code == null) {
			if (other.getCode() != null) {
				return false;
			} else {
				return true;
			}
		}
		boolean result = code.equals(other.getCode())
				&& this.codeType == other.getCodeType();
		return result;

	}

	/**
	 * 是否期货期权市场。
	 */
	public boolean isFuturesOptionMarket() {
		// Zeroes the low byte before comparing, e.g. 0x8034 becomes 0x8000, which matches none of
		// the four values.
		int marketType = codeType & 0xFF00;

		if (marketType == 29440
				|| marketType == 29696
				|| marketType == 29952
				|| marketType == 30208) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void check() {
	}

}
