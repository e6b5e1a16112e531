/*
 * Holds the settings for one server connection: host, up to four ports, a label, charset, keys,
 * timeout, proxy, credentials and session data. The main constructor splits a colon-separated
 * address into host, port and backup port, plus an optional third port, trade port, proxy port and
 * label. It treats more than seven parts as an IPv6 host. The two-argument constructor reads only
 * host, trade port and label. All other values are filled in afterwards through the plain
 * accessors.
 */
package com.wellebex.armo.sdk.common.config;

/**
 * 通信连接配置信息
 */
public class NetworkAddr
{
	/**
	 * Ports are shorts parsed with Short.parseShort, so the constructors accept only values up to
	 * 32767; larger numbers fail parsing and raise the port error.
	 */
	private short port;
	private short backupPort;
	private short thirdPort;
	private short tradePort;
	private String host;
	private String label;
	private String rawAddress;
	private String charset = "UTF-8";
	private byte[] key;
	private byte[] secondKey;
	
	private int timeout = 5000;
	/**
	 * These default to empty strings, so their getters return "" rather than null until set.
	 */
	private String operator = "";
	private String account = "";
	
	private short proxyPort;
	/**
	 * Set to true by the constructor only for the seven-part address form, once its proxy port
	 * parses.
	 */
	private boolean proxyEnabled;
	private String userName;
	private String password;
	private String clientId;
	private String clientVersion;
	private String appId;
	private String appKey;
	private String extraInfo;
	private byte[] token;
	private String sessionId;

	public NetworkAddr(String addressString)
	{
		String[] addrs = addressString.split(":");
		// More than seven parts means the host itself contains colons. The last five parts are
		// then read as port, backup, third and trade port plus label, and every part before them
		// is rejoined as the host. For example, "fe80::1:80:81:82:83:x" splits into eight parts,
		// giving host "fe80::1", ports 80 to 83 and label x.
		if (addrs.length > 7)		//auto detect ipv6
		{
			try
			{
				this.host = "";
				for (int i = 0; i < addrs.length - 5; ++i)
					this.host += addrs[i] + ":";

				// Removes the colon that the loop leaves after the last host part.
				this.host = this.host.substring(0, this.host.length() - 1);
				this.port = Short.parseShort(addrs[addrs.length - 5]);
				this.backupPort = Short.parseShort(addrs[addrs.length - 4]);
				this.thirdPort = Short.parseShort(addrs[addrs.length - 3]);
				this.tradePort = Short.parseShort(addrs[addrs.length - 2]);
				this.label = addrs[addrs.length - 1];
			} 
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				throw new RuntimeException("端口号错误");
			}
		}
		else if (addrs.length > 2)
		{
			this.host = addrs[0];
			try
			{
				this.port = Short.parseShort(addrs[1]);
				this.backupPort = Short.parseShort(addrs[2]);
			} 
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				throw new RuntimeException("端口号错误");
			}
			// Six parts are read as host:port:backup:third:trade:label, so "h:1:2:3:4:x" gives
			// third port 3, trade port 4 and label x.
			if (addrs.length == 6)
			{
				try
				{
					this.tradePort = Short.parseShort(addrs[4]);
					this.thirdPort = Short.parseShort(addrs[3]);
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
					throw new RuntimeException("端口号错误");
				}
				if (addrs.length > 5)
					this.label = addrs[5];
			}
			else if (addrs.length == 7)
			{
				try
				{
					this.tradePort = Short.parseShort(addrs[4]);
					this.thirdPort = Short.parseShort(addrs[3]);
					// The sixth part is the proxy port, and parsing it also switches the proxy on.
					this.proxyPort = Short.parseShort(addrs[5]);
					this.proxyEnabled = true;
				} 
				catch (NumberFormatException e)
				{
					// Unlike the other branches, a parse failure here is only printed. Fields
					// parsed before the bad one keep their values, proxyEnabled stays false, and
					// the label is still read.
					e.printStackTrace();
				}
				if (addrs.length > 6)
					this.label = addrs[6];
			}
		}
		else
		{
			// Fewer than three parts, such as "host:port", cannot be parsed by this form.
			throw new RuntimeException("地址格式错误");
		}

		this.rawAddress = addressString;
	}

	
	/**
	 * 设置字符集
	 * @param charset	字符集，默认UTF-8
	 */
	public void setCharset(String charset){
		this.charset = charset;
	}
	
	/**
	 * 获取字符集
	 * @return	字符集
	 */
	public String getCharset(){
		return this.charset;
	}
	
	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	/**
	 * Reads "host:tradePort[:label]"; the other ports stay 0, parts after the third are ignored,
	 * and rawAddress stays null.
	 */
	public NetworkAddr(String address, boolean noEncrypt)
	{
		String[] addrs = address.split(":");
		if (addrs.length > 1)
		{
			this.host = addrs[0];
			try
			{
				this.tradePort = Short.parseShort(addrs[1]);
			} 
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				throw new RuntimeException("端口号错误");
			}
			if (addrs.length > 2)
				this.label = addrs[2];
		}
		else
		{
			throw new RuntimeException("地址格式错误");
		}
	}

	public byte[] getSecondKey() {
		return secondKey;
	}

	public void setSecondKey(byte[] secondKey) {
		this.secondKey = secondKey;
	}
	
	/**
	 * Fails for objects built by the two-argument constructor, because only the main constructor
	 * stores the raw string.
	 */
	public String getRawAddress() throws NullPointerException{
		if(rawAddress == null){
			throw new NullPointerException("无效地址");
		}
		return rawAddress;
	}
	
	public String getHost() {
		return this.host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getLabel() {
		return this.label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public short getBackupPort() {
		return this.backupPort;
	}
	public void setBackupPort(short backupPort) {
		this.backupPort = backupPort;
	}
	public short getPort() {
		return this.port;
	}
	public void setPort(short port) {
		this.port = port;
	}
	public short getTradePort() {
		return this.tradePort;
	}
	public void setTradePort(short tradePort) {
		this.tradePort = tradePort;
	}
	
	public short getThirdPort()
	{
		return this.thirdPort;
	}
	public void setThirdPort(short thirdPort)
	{
		this.thirdPort = thirdPort;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public short getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(short proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public boolean isProxyEnabled() {
		return proxyEnabled;
	}

	public void setProxyEnabled(boolean proxyEnabled) {
		this.proxyEnabled = proxyEnabled;
	}

	public byte[] getToken() {
		return token;
	}

	public void setToken(byte[] token) {
		this.token = token;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	/** The address's name, its label. */
	public String getName() {
		return label;
	}
}
