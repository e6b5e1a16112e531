/*
 * Builds a security lookup request under function id 200 and reads the security's code, key, name,
 * pinyin and type from the reply. Each setter adds its column, creates the first row only if the
 * dataset has none, and then writes its value. Setters can therefore be called in any order, and
 * their values share one request row. Getters fall back to "" or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 证券信息查询
 */
public class MacsCodeQuery extends MacsCommBiz {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 200;
	
	/**
	 * 构造函数
	 */
	public MacsCodeQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 接收到的数据
	 */
	public MacsCodeQuery(byte[] srcBuffer)
	{
		super(srcBuffer);
		// Runs after the superclass constructor, so the function id ends up as 200 whatever that
		// constructor set.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置查询条件
	 * 
	 * @param code
	 */
	public void setCode(String code)
	{
		if (dataset != null) 
		{
			dataset.addColumn("code");
			// Appending only on an empty dataset keeps a single row: setCount then setCode writes
			// both values into the row that setCount created.
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("code", code);
		}
	}
	
	/**
	 * 设置请求记录数
	 * 
	 * @param count
	 */
	public void setCount(int count)
	{
		if (dataset != null) 
		{
			dataset.addColumn("count");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateInt("count", count);
		}
	}
	
	/**
	 * 设置查询页码
	 * 
	 * @param pageNo
	 */
	public void setPageNo(int pageNo)
	{
		if (dataset != null) 
		{
			dataset.addColumn("page_no");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateInt("page_no", pageNo);
		}
	}
	
	/**
	 * 设置起始记录下标
	 * 
	 * @param startIndex
	 */
	public void setStartIndex(int startIndex)
	{
		if (dataset != null) 
		{
			dataset.addColumn("start_index");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateInt("start_index", startIndex);
		}
	}
	
	/**
	 * 设置查询类别
	 * 
	 * @param type 
	 */
	public void setType(long type)
	{
		if (dataset != null) 
		{
			dataset.addColumn("type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			// type is written as a long, while count, page_no and start_index are written as ints.
			dataset.updateLong("type", type);
		}
	}

	/**
	 * 获得StockCode
	 * 
	 * @return StockCode 返回证券代码
	 */
	public String getStockCode() {
		if (dataset != null) 
		{
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * 获得Stock_key
	 * 
	 * @return Stock_key 返回证券key
	 */
	public String getStockKey() {
		if (dataset != null) 
		{
			return dataset.getString("stock_key");
		}
		return "";
	}
	
	/**
	 * 获得Stock_name
	 * 
	 * @return Stock_name 返回证券名称
	 */
	public String getStockName() {
		if (dataset != null) 
		{
			return dataset.getString("stock_name");
		}
		return "";
	}
	
	/**
	 * 获得Stock_py
	 * 
	 * @return Stock_py 返回证券拼音
	 */
	public String getStockPy() {
		if (dataset != null) 
		{
			return dataset.getString("stock_py");
		}
		return "";
	}
	
	/**
	 * 获得Stock_type
	 * 
	 * @return Stock_type 返回证券类别
	 */
	public long getStockType() {
		if (dataset != null) 
		{
			return dataset.getLong("stock_type");
		}
		return 0;
	}
	
}
