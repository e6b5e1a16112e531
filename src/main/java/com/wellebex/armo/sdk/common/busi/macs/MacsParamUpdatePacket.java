/*
 * Builds the function-300 request from client, device and account columns, then reads parameter
 * entries (type, key, value, display name and similar) from the inherited `dataset`. Every setter
 * shares the first row, which the first call appends when the dataset is empty. Column keys in
 * this packet are camelCase, unlike the snake_case keys used by the other packets here, so each
 * key has to match exactly. With no dataset, setters do nothing and getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsParamUpdatePacket extends MacsCommBiz {


	/**
	 * Keep this in step with the 300 literal used in both constructors.
	 */
	public static final int functionId = 300;

	public MacsParamUpdatePacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(300);
	}
	public MacsParamUpdatePacket()
	{
		super(300);
	}
	
	public void setClientAppVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientAppVersion");
			// Later setters find a row already present and write into it, so every request field
			// ends up in row one.
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("clientAppVersion", value);
		}
	}

	public void setClientReqVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientReqVersion");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("clientReqVersion", value);
		}
	}

	public void setClientSysVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientSysVersion");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("clientSysVersion", value);
		}
	}

	/**
	 * The long and String overloads both write column "clientType". Whichever call comes last
	 * decides what that column holds in the row.
	 */
	public void setClientType(long value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientType");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateLong("clientType", value);
		}
	}
	
	/**
	 * String variant of the same "clientType" column. It uses updateString where the other
	 * overload uses updateLong.
	 */
	public void setClientType(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientType");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("clientType", value);
		}
	}
	
	/**
	 * Despite its name, this writes column "clientVersion", the same column
	 * setClientVersion(String) writes, but as a long.
	 */
	public void setClientVersionNo(long value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientVersion");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateLong("clientVersion", value);
		}
	}
	
	public void setClientVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("clientVersion");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("clientVersion", value);
		}
	}

	/**
	 * Column "group" is both written here and read by getGroup, so on an unsent request getGroup
	 * returns this value.
	 */
	public void setGroup(long value) {
		if ( dataset != null )
		{
			dataset.addColumn("group");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateLong("group", value);
		}
	}

	/**
	 * Uses the same "marketType" key that getMarketType reads back.
	 */
	public void setMarketType(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("marketType");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("marketType", value);
		}
	}

	public void setPhoneNo(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("phoneNo");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("phoneNo", value);
		}
	}

	public void setPhoneSystemNo(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("phoneSystemNo");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("phoneSystemNo", value);
		}
	}

	/**
	 * Writes column "capitalAccount"; nothing in this class reads it back.
	 */
	public void setCapitalAccount(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("capitalAccount");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("capitalAccount", value);
		}
	}
	
	/**
	 * Each getter below reads the dataset's current row for its column. Returning "" applies only
	 * when `dataset` is null.
	 */
	public String getDataType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("dataType");
		}
		return result;
	}

	public String getEnable() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("enable");
		}
		return result;
	}

	/**
	 * Read as a long, matching the updateLong that setGroup uses for this column.
	 */
	public long getGroup() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("group");
		}
		return result;
	}

	public String getKey() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("key");
		}
		return result;
	}

	public String getMarketType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("marketType");
		}
		return result;
	}

	public String getShowName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("showName");
		}
		return result;
	}

	public String getType() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("type");
		}
		return result;
	}

	public String getValue() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("value");
		}
		return result;
	}
}
