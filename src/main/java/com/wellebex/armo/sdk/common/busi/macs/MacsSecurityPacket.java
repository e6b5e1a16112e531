/*
 * Sends a type value under function 201 and reads a company id and name from the inherited
 * `dataset`. The setter appends the request row only when the dataset has none.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsSecurityPacket extends MacsCommBiz {


	public static final int functionId = 201;

	public MacsSecurityPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(201);
	}
	public MacsSecurityPacket()
	{
		super(201);
	}
	
	public void setType(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("type");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("type", value);
		}
	}

	/**
	 * Company id is read as a long, with 0 returned when no dataset exists.
	 */
	public long getCompanyId() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("company_id");
		}
		return result;
	}

	public String getName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("name");
		}
		return result;
	}
}
