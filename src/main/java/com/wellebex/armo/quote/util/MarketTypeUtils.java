package com.wellebex.armo.quote.util;

/**
 * 市场类型工具：代码类型高 4 位为市场，高 8 位为市场及子市场，低 8 位为品种。
 * 例如 0x1101 的市场为 0x1000，子市场为 0x1100，品种为 0x01。
 */
public class MarketTypeUtils {

	/** 市场（高 4 位） */
	public static int getMarketType(int codeType) {
		return codeType & 0xF000;
	}

	/** 市场（高 4 位），同 getMarketType */
	public static int getMarket(int codeType) {
		return getMarketType(codeType);
	}

	/** 市场及子市场（高 8 位） */
	public static int getMarketSubType(int codeType) {
		return codeType & 0xFF00;
	}

	/** 市场数据的键：市场及子市场（高 8 位） */
	public static int getMarketKey(int marketType) {
		// Any code type works despite the parameter name. For example, 0x1101 and 0x1102 share the
		// key 0x1100.
		return getMarketSubType(marketType);
	}

	/** 品种（低 8 位） */
	public static int getKind(int codeType) {
		// For example, 0x1101 gives 0x01.
		return codeType & 0xFF;
	}
}
