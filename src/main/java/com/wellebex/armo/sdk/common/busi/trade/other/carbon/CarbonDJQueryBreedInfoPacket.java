/*
 * Wraps function 606 over the inherited dataset. Two setters write request values as strings into
 * named columns of one row, and four getters read named columns back as strings. Setters and
 * getters share that dataset, so a position_str set on a packet is what getPositionStr then
 * returns. When the dataset is null, setters change nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>
 * 类路径：com.wellebex.armo.sdk.common.busi.trade.other.carbon.CarbonDJQueryBreedInfoPacket
 * </p>
 * <p>
 * 类描述：品种查询
 * </p>
 * 
 */
public class CarbonDJQueryBreedInfoPacket extends
		OtherTradeMarketPacket
{
	/** 功能号 */
	public static final int FUNCTION_ID = 606;

	/**
	 * <p>
	 * 方法描述：构造函数,通过输入的字节数据构建包对象
	 * </p>
	 * 
	 * @param inBytes 输入的字节数据
	 */
	public CarbonDJQueryBreedInfoPacket(byte[] inBytes)
	{
		// The parent decodes the bytes first and the identifier is set afterwards, so 606 is the
		// one applied last.
		super(inBytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：构造函数
	 * </p>
	 */
	public CarbonDJQueryBreedInfoPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * <p>
	 * 方法描述：设置“定位串”
	 * </p>
	 * 
	 * @param positionStr
	 *            定位串
	 */
	public void setPositionStr(String positionStr)
	{
		if (null != dataset)
		{
			dataset.insertColumn("position_str");
			// A row is appended only when none exists: the first setter on an empty packet adds
			// row one, and later setters see a count of 1 and write into that row.
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * <p>
	 * 方法描述：设置“请求数量”
	 * </p>
	 * 
	 * @param requestNum
	 *            请求数量
	 */
	public void setRequestNum(String requestNum)
	{
		if (null != dataset)
		{
			dataset.insertColumn("request_num");
			if (0 == dataset.getRowCount())
			{
				dataset.appendRow();
			}

			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“买入单位”
	 * </p>
	 * 
	 * @return 买入单位
	 */
	public String getBuyUnit()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("buy_unit");

		// A null or zero-length stored value comes back as an empty string; only a non-empty value
		// leads to the second read that is returned.
		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("buy_unit");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“定位串”
	 * </p>
	 * 
	 * @return 定位串
	 */
	public String getPositionStr()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("position_str");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("position_str");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“品种代码”
	 * </p>
	 * 
	 * @return 品种代码
	 */
	public String getVarietyCode()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("variety_code");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("variety_code");
		}
		else
		{
			return "";
		}
	}

	/**
	 * <p>
	 * 方法描述：获取返回的“品种名称”
	 * </p>
	 * 
	 * @return 品种名称
	 */
	public String getVarietyName()
	{
		if (dataset == null)
		{
			return "";
		}

		String value = (String) dataset
				.getString("variety_name");

		if (value != null && value.length() > 0)
		{
			return dataset
					.getString("variety_name");
		}
		else
		{
			return "";
		}
	}

}
