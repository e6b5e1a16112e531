/*
 * Reads a site name from the function-232 reply through the inherited `dataset`. It returns ""
 * when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsSiteInfoePacket extends MacsCommBiz {


	public static final int functionId = 232;

	public MacsSiteInfoePacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(232);
	}
	public MacsSiteInfoePacket()
	{
		super(232);
	}
	
	public String getSiteName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("site_name");
		}
		return result;
	}
}
