/*
 * Reads a server application name and a version string from the function-204 reply through the
 * inherited `dataset`. It returns "" when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryVersionPacket extends MacsCommBiz {


	public static final int functionId = 204;

	public MacsQueryVersionPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(204);
	}
	public MacsQueryVersionPacket()
	{
		super(204);
	}
	
	public String getServAppName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("serv_appname");
		}
		return result;
	}

	public String getVersion() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("version");
		}
		return result;
	}
}
