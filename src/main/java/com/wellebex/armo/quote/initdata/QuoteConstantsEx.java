/*
 * Extends the base quote constants with request numbers for index and futures classification, for
 * fetching files by code or by name, and for an online-task sort file.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.QuoteConstants;

public class QuoteConstantsEx extends QuoteConstants 
{ 
	/**
	 * 行情-->中证指数的职能分类
	 */
	public static final int CSI_INDEX_FUNCTION_CLASSIFY = 1038;

	/**
	 * 行情-->期货分类信息
	 */
	public static final int FUTURES_CLASSIFY_INFO = 1039;

	/**
	 * 行情按代码取文件
	 */
	public static final int FILE_BY_CODE = 5004;
	
	/**
	 * 行情按名字取文件
	 */
	public static final int FILE_BY_NAME = 5005;

	/**
	 * 行情获取在线任务的排序文件
	 */
	public static final int ONLINE_TASK_SORT_FILE = 5100;
 }
