/*
 * Carries a block name under function 205. Both the setter and the getter use the "block_name"
 * column of the inherited `dataset`.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryBlockClassifyPacket extends MacsCommBiz {


	public static final int functionId = 205;

	public MacsQueryBlockClassifyPacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(205);
	}
	public MacsQueryBlockClassifyPacket()
	{
		super(205);
	}
	
	public String getBlockName() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("block_name");
		}
		return result;
	}
	
	/**
	 * Appends the first row if the dataset is empty, then overwrites "block_name" there. A null
	 * dataset makes the call a no-op.
	 */
	public void setBlockName(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("block_name");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("block_name", value);
		}
	}
}
