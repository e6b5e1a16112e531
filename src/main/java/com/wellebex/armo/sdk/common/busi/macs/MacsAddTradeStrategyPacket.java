package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 设置个股策略
 */
public class MacsAddTradeStrategyPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 212;
	
	/**
	 * 无参构造函数
	 */
	public MacsAddTradeStrategyPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsAddTradeStrategyPacket(byte[] srcBuffer)
	{
		// The id is forced to 212 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
		
	/**
	 * 获取field code_type中的值
	 * @return 返回field code_type的值
	 */
	public String getCodeType()
	{
		// Here code_type is a String, while MacsAHCodeQueryPacket reads and writes the same field
		// name as an int.
		if (dataset != null)
		{
			return dataset.getString("code_type");
		}
		return "";
	}

	/**
	 * 设置field code_type中的值
	 * 市场代码
	 * @param  codeType field code_type的值, 类型为String
	 */
	public void setCodeType(String codeType)
	{
		// Adds the column and ensures one row exists, so setters may run in any order against a
		// single row.
		if (dataset != null)
		{
			dataset.addColumn("code_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("code_type", codeType);
		}
	}

		
	/**
	 * 获取field rate中的值
	 * @return 返回field rate的值
	 */
	public String getRate()
	{
		if (dataset != null)
		{
			return dataset.getString("rate");
		}
		return "";
	}

	/**
	 * 设置field rate中的值
	 * 比例
	 * @param  rate field rate的值, 类型为String
	 */
	public void setRate(String rate)
	{
		if (dataset != null)
		{
			dataset.addColumn("rate");
			// rate and target_price are sent as Strings; no numeric parsing happens in this class.
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("rate", rate);
		}
	}

		
	/**
	 * 获取field stock_code中的值
	 * @return 返回field stock_code的值
	 */
	public String getStockCode()
	{
		if (dataset != null)
		{
			return dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * 设置field stock_code中的值
	 * 股票代码
	 * @param  stockCode field stock_code的值, 类型为String
	 */
	public void setStockCode(String stockCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

		
	/**
	 * 获取field target_price中的值
	 * @return 返回field target_price的值
	 */
	public String getTargetPrice()
	{
		if (dataset != null)
		{
			return dataset.getString("target_price");
		}
		return "";
	}

	/**
	 * 设置field target_price中的值
	 * 价位
	 * @param  targetPrice field target_price的值, 类型为String
	 */
	public void setTargetPrice(String targetPrice)
	{
		if (dataset != null)
		{
			dataset.addColumn("target_price");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("target_price", targetPrice);
		}
	}

		
	/**
	 * 获取field trade_type中的值
	 * @return 返回field trade_type的值
	 */
	public long getTradeType()
	{
		// trade_type is the only numeric field here; it is read with getLong and written with
		// updateLong.
		if (dataset != null)
		{
			return dataset.getLong("trade_type");
		}
		return 0;
	}

	/**
	 * 设置field trade_type中的值
	 * 监控类型
	 * @param  tradeType field trade_type的值, 类型为long
	 */
	public void setTradeType(long tradeType)
	{
		if (dataset != null)
		{
			dataset.addColumn("trade_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("trade_type", tradeType);
		}
	}

		
	/**
	 * 获取field create_price中的值
	 * @return 返回field create_price的值
	 */
	public String getCreatePrice()
	{
		// create_price has no setter; it is only read from a returned packet.
		if (dataset != null)
		{
			return dataset.getString("create_price");
		}
		return "";
	}

	/**
	 * 获取field error_info中的值
	 * @return 返回field error_info的值
	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the base getter to read error_info from the dataset, or returns "" without
		// one.
		if (dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

		
	/**
	 * 获取field error_no中的值
	 * @return 返回field error_no的值
	 */
	public long getErrorNo()
	{
		if (dataset != null)
		{
			return dataset.getLong("error_no");
		}
		return 0;
	}

}
