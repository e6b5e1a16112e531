package com.beldavia.common.utils;

/*
 * 编码的方法
 * */
public class EncodingUtils {
		/**
		 * Returns null when value is null or the charset is not supported, so callers must check
		 * the result.
		 */
		public static byte[] getBytes(String value, String charsetName) {
			byte[] bArray = null;
			try {
				bArray = value.getBytes(charsetName);
			} catch (Exception e) {

			}
			return bArray;
		}

	
}
