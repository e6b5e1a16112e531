package com.wellebex.armo.quote;

/**
 * 行情请求数据接口：请求体按字节写出，长度以字节计。
 */
public interface IQuoteRequest {

	/**
	 * @return 请求体的字节数组
	 */
	byte[] toByteArray();

	/**
	 * @return 请求体的字节长度
	 */
	int getLength();

	/**
	 * 打包前检查请求数据
	 */
	void check() throws Exception;
}
