package com.wellebex.setting.activity;

/**
 * Plain holder pairing a log text with its key.
 */
public class UserLogData {
	/**
	 * 日志文本
	 */
	public String logText;
	/**
	 * 日志对应key
	 */
	public String logKey;
}
