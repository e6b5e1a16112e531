/*
 * Contract for handling one key/value OpenAPI report and returning a string result.
 */
package com.wellebex.business.processor;

public interface OpenAPIProcessor {
	/***
	 * openapi回报信息处理
	 */
	public String process(String key,Object value);

}
