package com.wellebex.setting.bean;

/**
 * Plain holder pairing a log text with its key: one log file of the upload list, shown by its date
 * text and keyed by its file path. Sorts newest first.
 */
public class UserLogData implements Comparable<UserLogData> {
	/**
	 * 日志文本
	 */
	public String logText;
	/**
	 * 日志对应key
	 */
	public String logKey;
	/**
	 * 日志日期(毫秒), 用于排序
	 */
	private long time;

	public String getLogText() {
		return logText;
	}

	public void setDateText(String dateText) {
		this.logText = dateText;
	}

	public String getLogKey() {
		return logKey;
	}

	public String getPath() {
		return logKey;
	}

	public void setPath(String path) {
		this.logKey = path;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public int compareTo(UserLogData other) {
		return Long.compare(other.time, time);
	}
}
