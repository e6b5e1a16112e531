/*
 * Holds six strings for an H5 download, each read and written through a plain getter and setter
 * with no checks, defaults or derived values, so every field stays null until set.
 */
package com.wellebex.h5update;

public class H5DownLoadBean {
	private String host;
	private String appSecret;
	private String gsv;
	private String path;
	/**
	 * Stored as given; nothing here builds it from host, server or path, so the caller sets it
	 * separately.
	 */
	private String realUrl;
	private String server;

	public String getRealUrl() {
		return realUrl;
	}

	public void setRealUrl(String realUrl) {
		this.realUrl = realUrl;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getGsv() {
		return gsv;
	}

	public void setGsv(String gsv) {
		this.gsv = gsv;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

}
