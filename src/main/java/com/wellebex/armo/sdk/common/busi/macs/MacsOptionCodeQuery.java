/*
 * Builds the request for function 666 and reads its reply through the `dataset` inherited from
 * MacsCommBiz. Each setter writes one named column into the dataset's first row, and the getter
 * reads one column back. Setters and the getter do nothing, or fall back to "", when no dataset
 * exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsOptionCodeQuery extends MacsCommBiz {


	/**
	 * This must stay equal to the 666 literal passed by both constructors below, or the constant
	 * and the packet's real id will differ.
	 */
	public static final int functionId = 666;

	public MacsOptionCodeQuery(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(666);
	}
	public MacsOptionCodeQuery()
	{
		super(666);
	}
	
	public void setMarketType(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("marketType");
			// A row is appended only while the dataset is empty, so each later setter updates that
			// same row instead of adding another.
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("marketType", value);
		}
	}

	public void setKind(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("kind");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("kind", value);
		}
	}

	public void setPageNo(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("page_no");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("page_no", value);
		}
	}

	public void setStartIndex(int value) {
		if ( dataset != null )
		{
			dataset.addColumn("start_index");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateInt("start_index", value);
		}
	}

	/**
	 * The key "FuturesOptionKind" is spelled differently from the setters' camelCase and
	 * snake_case keys, and it must match the reply's column name exactly.
	 */
	public String getFuturesOptionKind() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("FuturesOptionKind");
		}
		return result;
	}
}
