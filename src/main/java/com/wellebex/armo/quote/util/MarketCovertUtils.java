/*
 * Converts between two-letter market prefixes and numeric market codes for quote instruments.
 * toMarketBits maps a prefix string to a short whose high byte picks the market. toMarketCode goes
 * the other way: it reads a CodeInfo's market and code type and puts a prefix from the constants
 * in front of the instrument code. The joinMarketCodes overloads run toMarketCode over an array or
 * a list and build a comma-terminated string.
 */
package com.wellebex.armo.quote.util;

import com.wellebex.armo.quote.CodeInfo;

import java.util.List;

/**
 * 市场转换工具类
 * 
 *
 */
public class MarketCovertUtils {
	/**
	 * Each constant is a prefix that toMarketCode puts before the instrument code; toMarketBits
	 * does not use them and reads the characters of its argument directly.
	 */
	public static String SH_CODE = "SH";//上海代码
	public static String SZ_CODE = "SZ";//深圳代码
	public static String SC_CODE = "SC";//上海期货代码
	public static String ZZ_CODE = "ZZ";//郑州商品交易所代码
	public static String F1_CODE = "F1";//上海期货等代码
	public static String F2_CODE = "F2";//上海期货等代码
	public static String F3_CODE = "F3";//上海期货等代码
	public static String F4_CODE = "F4";//上海期货等代码
	public static String F5_CODE = "F5";//上海期货等代码
	public static String HI_CODE = "HI";//指数、选股结果等重要指标的定义
	public static String HE_CODE = "HE";//用户自己定义的板块定义
	public static String HM_CODE = "HM";//市场定义指数
	public static String W_CODE  = "W";//窝轮交易市场
	public static String FR_CODE  = "FR";//外汇市场
	public static String GI_CODE  = "GI";//国际行情
	public static String OS_CODE  = "OS";//期权上海市场
	public static String OZ_CODE  = "OZ";//期权郑州市场
	public static String CC_CODE  = "CC";//商品现货
	public static String X7_CODE  = "X7";//黄金自选板块（中金）
	public static String X1_CODE  = "X1";//外盘自选板块（中金）
	public static String HS_CODE = "HS";//指数、选股结果等重要指标的定义
	public static String HT_CODE = "HT";//指数、选股结果等重要指标的定义
	public static String O1_CODE = "o1";//商品期权
	public static String O2_CODE = "o2";//商品期权
	public static String O3_CODE = "o3";//商品期权
	public static String O4_CODE = "o4";//商品期权
	
	
	
	/**
	 * 市场代码转换为market
	 * @param code
	 * @return
	 */
	public static short toMarketBits(String code) {
		// Stays 0 when the first character is not recognised, so unknown prefixes give 0 rather
		// than an exception. Every branch except 'W' reads charAt(1), so those prefixes need at
		// least two characters, and an empty string fails at charAt(0).
		int market = 0;
		char startCh = code.charAt(0);
		if(startCh == 'F')
		{
			int type = code.charAt(1);
			switch(type)
			{
			case '1':
				break;
			case '2':
				break;
			case '3':
				market = 0x4200;
				break;
			case '4':
				market = 0x4100;
				break;
			case '5':
				market = 0x4300;
				break;
			case '6':
				market = 0x4500;
				break;
			}
		}
		else if(startCh == 'S'){
			// Only 'H' selects 0x1100; every other second character, including 'Z', gives 0x1200.
			int cType = code.charAt(1);
			if(cType == 'H')
				market = 0x1100;
			else
			{
				//深圳市场编码
				market =0x1200;
			}
		}
		else if(startCh == 'H'){
			int cType = code.charAt(1);
			if(cType == 'I')
				market = 0x2300;
			else if(cType == 'G'){
				market = 0x2200;
			}else{
				market = 0x2100;
			}
		}
		else if(startCh == 'W'){
				market = 0x5300;
		}else if(startCh == 'O'){
			int cType = code.charAt(1);
			if(cType == 'S')
				market = 0x7100;
			else if(cType == 'Z')
				market = 0x7200;
		}else if(startCh == 'C'){
			int cType = code.charAt(1);
			if(cType == 'C')
				market = 0x3300;
			else
				market = 0x3000;
		}else if(startCh == 'X'){
			int cType = code.charAt(1);
			if(cType == '7'){
				market = 0x6700;
			}else if(cType == '1'){
				market = 0x6100;
			}else{
				market = 0x6000;
			}
		}else if(startCh == 'o'){
			int cType = code.charAt(1);
			if(cType == '1'){
				market = 0x7300;
			}else if(cType == '2'){
				market = 0x7400;
			}else if(cType == '3'){
				market = 0x7600;
			}else if (cType == '4'){
				market = 0x7500;
			}
		}
		// The largest value assigned is 0x7600, so the narrowing cast keeps every result positive;
		// for example "SH" returns 0x1100 (4352).
		return (short)market;
	}

	/**
	 * 将市场编号转换为代码
	 * 
	 * @param codeInfo
	 * @return
	 */
	public static String toMarketCode(CodeInfo codeInfo) {
		if(codeInfo==null){
			return null;
		}
		String mktCode = null;
		// These whole-market checks come before the code-type switch, so an instrument that
		// matches one of them is never looked up by its code type.
		if (32768 == codeInfo.getMarket()) {
			mktCode = FR_CODE;		
		} else if(codeInfo.getMarket() == 0x3000) {
			if( codeInfo.getMarket( 65280 ) == 0x3300)
				mktCode = CC_CODE;
			else
				mktCode = CC_CODE;
		} else if(codeInfo.getMarket() == 0x6000) {
			if( codeInfo.getMarket( 65280 ) == 0x6700)
				mktCode = X7_CODE;
			else if( codeInfo.getMarket(65280) == 0x6100)
				mktCode = X1_CODE;
			else
				mktCode = X7_CODE;
		} else if(codeInfo.getMarket( 61440 ) == 0xA000) {
				mktCode = ZZ_CODE;
		}  else {
			// Masking with 0xFF00 keeps only the high byte of the code type, so each case label is
			// a byte-aligned value written in decimal. For example, 4352 is 0x1100, which
			// toMarketBits returns for "SH", and 30208 is 0x7600, which matches "o3".
			switch (codeInfo.getCodeType() & 0xFF00) {
				case 4352:
					mktCode = SH_CODE;
					break;
				case 4608:
					mktCode = SZ_CODE;
					break;
				case 16640:
					mktCode = F1_CODE;
					break;
				case 16896:
					mktCode = F2_CODE;
					break;
				case 17152:
					mktCode = F3_CODE;
					break;
				case 17664:
					mktCode = F4_CODE;
					break;
				case 17920:
					mktCode = F5_CODE;
					break;	
				case 7168:
					mktCode = SC_CODE;
					break;
				case 8448:
					mktCode = HM_CODE ;
					break;
				case 8704:
					mktCode = HE_CODE ;
					break;
				case 8960:
					mktCode = HI_CODE;
					break;
				case 9728:
					mktCode = HS_CODE;
					break;
				case 9984:
					mktCode = HT_CODE;
					break;
				case 21248:
				case 21504:
					// The suffix is bits 8 to 11 of the code type: for 0x5300, (0x0300 >> 8) is 3,
					// which gives "W3" before the instrument code is added.
					mktCode = W_CODE + Integer.toString( (codeInfo.getCodeType() & 0x0F00) >> 8 );
					break;
				case 21247:
				case 20736:
					mktCode = GI_CODE;		
					break;
				case 28928:
					mktCode = OS_CODE;
					break;
				case 29184:
					mktCode = OZ_CODE;
					break;
				case 29440:
					mktCode = O1_CODE;
					break;
				case 29696:
					mktCode = O2_CODE;
					break;
				case 29952:
					mktCode = O4_CODE;
					break;
				case 30208:
					mktCode = O3_CODE;
					break;
					
				default:
					// Unlisted code types fall back to the Shanghai prefix instead of returning
					// null.
					mktCode = "SH";
					break;
			}
		}
		// Every non-null input gets its code appended, so code type 0x1200 with code "123" yields
		// "SZ123".
		mktCode += codeInfo.getCode();
		
		return mktCode;
	}

	/**
	 * 将codeinfo组装为字符串（市场+“,”）
	 * 
	 * @param codeInfoArray
	 * @return
	 */
	public static String joinMarketCodes(CodeInfo[] codeInfoArray) {
		// Null entries are skipped and a comma follows each converted entry, so two entries give
		// "SH1,SZ2,", and a null or empty array gives "".
		StringBuffer sb = new StringBuffer();
		if (codeInfoArray != null)
			for (CodeInfo codeInfo : codeInfoArray) {
				if (codeInfo != null) {
					sb.append(toMarketCode(codeInfo));
					sb.append(",");
				}
			}

		return sb.toString();
	}

	/**
	 * 将codeinfo组装为字符串（市场+“,”）
	 * @param codeInfoList
	 * @return
	 */
	public static String joinMarketCodes(List<CodeInfo> codeInfoList) {
		StringBuffer sb = new StringBuffer();
		if (codeInfoList != null)
			for (CodeInfo codeInfo : codeInfoList) {
				if (codeInfo != null) {
					sb.append(toMarketCode(codeInfo));
					sb.append(",");
				}
			}

		return sb.toString();
	}
}
