package com.wellebex.armo.sdk.common.busi.macs;

/**
 * AH股联动查询
 */
public class MacsAHCodeQueryPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 5006;
	
	/**
	 * 无参构造函数
	 */
	public MacsAHCodeQueryPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsAHCodeQueryPacket(byte[] srcBuffer)
	{
		// Unlike the notice packets, this constructor never calls unpack; it only fixes the
		// function id after the superclass builds the packet.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field stock_code中的值
	 * 股票代码
	 * @param  stockCode field stock_code的值, 类型为String
	 */
	public void setStockCode(String stockCode)
	{
		// Each setter adds its column and makes sure a first row exists before writing, so setters
		// can be called in any order. All values land in that one row.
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
	 * 设置field code_type中的值
	 * 股票类型
	 * @param  codeType field code_type的值, 类型为int
	 */
	public void setCodeType(int codeType)
	{
		if (dataset != null)
		{
			dataset.addColumn("code_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateInt("code_type", codeType);
		}
	}

		
	/**
	 * 获取field stock_code中的值
	 * @return 返回field stock_code的值
	 */
	public String getStockCode()
	{
		// String getters return "" and numeric getters return 0 when there is no dataset, so an
		// absent packet looks like an empty result.
		if (dataset != null)
		{
			return dataset.getString("stock_code");
		}
		return "";
	}

		
	/**
	 * 获取field code_type中的值
	 * @return 返回field code_type的值
	 */
	public int getCodeType()
	{
		if (dataset != null)
		{
			return dataset.getInt("code_type");
		}
		return 0;
	}

		
	/**
	 * 获取field related_code中的值
	 * @return 返回field related_code的值
	 */
	public String getRelatedCode()
	{
		if (dataset != null)
		{
			return dataset.getString("related_code");
		}
		return "";
	}

		
	/**
	 * 获取field related_code_type中的值
	 * @return 返回field related_code_type的值
	 */
	public int getRelatedCodeType()
	{
		if (dataset != null)
		{
			return dataset.getInt("related_code_type");
		}
		return 0;
	}

		
	/**
	 * 获取field related_new_price中的值
	 * @return 返回field related_new_price的值
	 */
	public String getRelatedNewPrice()
	{
		if (dataset != null)
		{
			return dataset.getString("related_new_price");
		}
		return "";
	}

		
	/**
	 * 获取field related_preclose_price中的值
	 * @return 返回field related_preclose_price的值
	 */
	public double getRelatedPreclosePrice()
	{
		// Both related price fields are read as double, while related_new_price is read as a
		// String.
		if (dataset != null)
		{
			return dataset.getDouble("related_preclose_price");
		}
		return 0;
	}

		
	/**
	 * 获取field related_premiumRate中的值
	 * @return 返回field related_premiumRate的值
	 */
	public double getRelatedPremiumRate()
	{
		if (dataset != null)
		{
			return dataset.getDouble("related_premiumRate");
		}
		return 0;
	}

		
	
}
