/*
 * Wraps function 285. A caller sets only the request id on a new packet, and the reply is read
 * back through string getters. These cover the declaration's ids, times, share counts for and
 * against, status, market and result code. Both sides go through the inherited content table. The
 * setter adds the request_id column and appends the first row when the table is empty. Each getter
 * falls back to an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通投票征集回报查询
 */
public class HKVoteDeclarationQueryPacket extends TradePacket {

	/**
	 * Same value the constructors pass as a literal; changing one without the other would leave
	 * FUNCTION_ID out of step with the id the packet is built with.
	 */
	public static final int FUNCTION_ID = 285;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public HKVoteDeclarationQueryPacket(byte[] buff)
	{
		// The buffer is handed to the superclass first and the id is assigned afterwards, so 285
		// is the last function id set during construction.
		super(buff);
		setFunctionId(285);
	}

	/**
	 * 构造方法.
	 */
	public HKVoteDeclarationQueryPacket()
	{
		// Starts a packet from the id alone, for building a request through the setter rather than
		// from a byte array.
		super(285);
	}

	/**
	* 设置：委托编号
	* @param s
	*/
	public void setRequestId(String s) {
		// With null content the value is dropped without any error, so a lost request id is easy
		// to miss.
		if (this.content != null) {
			this.content.addField("request_id");
			// A new packet has no rows, so one is appended before writing; once a row exists no
			// further row is appended by this method.
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("request_id", s);
		}
	}

	/**
	 * 得到：受理编号
	 * @return String
	 */
	public String getAcceptId()
	{
		// Every getter in this class follows this pattern, so an empty result does not tell a null
		// content apart from a field that is itself empty.
		if (this.content != null)
		{
			return this.content.getString("accept_id");
		}
		return "";
	}

	/**
	 * 得到：申报时间
	 * @return String
	 */
	public String getAcceptTime()
	{
		if (this.content != null)
		{
			// Reads accept_time, a different column from report_time read by getReportTime,
			// although both carry the same label.
			return this.content.getString("accept_time");
		}
		return "";
	}

	/**
	 * 得到：同意数量（股数）
	 * @return String
	 */
	public String getApproveAmount()
	{
		if (this.content != null)
		{
			// Share counts here, in getOpposeAmount and in getWaiveAmount come back as text; for
			// example "1000" must be parsed before it can be added to another count.
			return this.content.getString("approve_amount");
		}
		return "";
	}

	/**
	 * 得到：申报状态
	 * @return String
	 */
	public String getDealStatus()
	{
		if (this.content != null)
		{
			return this.content.getString("deal_status");
		}
		return "";
	}

	/**
	 * 得到：交易市场
	 * @return String
	 */
	public String getExchangeType()
	{
		if (this.content != null)
		{
			return this.content.getString("exchange_type");
		}
		return "";
	}

	/**
	 * 得到：HKDC业务类型
	 * @return String
	 */
	public String getHkdcBusinessType()
	{
		if (this.content != null)
		{
			return this.content.getString("hkdc_business_type");
		}
		return "";
	}

	/**
	 * 得到：国际证券代码
	 * @return String
	 */
	public String getIsinCode()
	{
		if (this.content != null)
		{
			return this.content.getString("isin_code");
		}
		return "";
	}

	/**
	 * 得到：发起方大会代码
	 * @return String
	 */
	public String getMotionId()
	{
		if (this.content != null)
		{
			return this.content.getString("motion_id");
		}
		return "";
	}

	/**
	 * 得到：反对数量（股数）
	 * @return String
	 */
	public String getOpposeAmount()
	{
		if (this.content != null)
		{
			return this.content.getString("oppose_amount");
		}
		return "";
	}

	/**
	 * 得到：HKDC海报编号
	 * @return String
	 */
	public String getPlacardId()
	{
		if (this.content != null)
		{
			return this.content.getString("placard_id");
		}
		return "";
	}

	/**
	 * 得到：申报备注
	 * @return String
	 */
	public String getRemark()
	{
		if (this.content != null)
		{
			return this.content.getString("remark");
		}
		return "";
	}

	/**
	 * 得到：申报日期
	 * @return String
	 */
	public String getReportDate()
	{
		if (this.content != null)
		{
			return this.content.getString("report_date");
		}
		return "";
	}

	/**
	 * 得到：申报方报告编号
	 * @return String
	 */
	public String getReportId()
	{
		if (this.content != null)
		{
			return this.content.getString("report_id");
		}
		return "";
	}

	/**
	 * 得到：申报时间
	 * @return String
	 */
	public String getReportTime()
	{
		if (this.content != null)
		{
			return this.content.getString("report_time");
		}
		return "";
	}

	/**
	 * 得到：委托编号
	 * @return String
	 */
	public String getRequestId()
	{
		if (this.content != null)
		{
			// Reads the same request_id column that setRequestId writes.
			return this.content.getString("request_id");
		}
		return "";
	}

	/**
	 * 得到：返回码
	 * @return String
	 */
	public String getResultCode()
	{
		if (this.content != null)
		{
			// The code is returned as text and is not interpreted here; getResultInfo reads its
			// companion column independently.
			return this.content.getString("result_code");
		}
		return "";
	}

	/**
	 * 得到：返回信息
	 * @return String
	 */
	public String getResultInfo()
	{
		if (this.content != null)
		{
			return this.content.getString("result_info");
		}
		return "";
	}

	/**
	 * 得到：席位号
	 * @return String
	 */
	public String getSeatNo()
	{
		if (this.content != null)
		{
			return this.content.getString("seat_no");
		}
		return "";
	}

	/**
	 * 得到：HKDC交收号码
	 * @return String
	 */
	public String getSettleId()
	{
		if (this.content != null)
		{
			return this.content.getString("settle_id");
		}
		return "";
	}

	/**
	 * 得到：股东账号
	 * @return String
	 */
	public String getStockAccount()
	{
		if (this.content != null)
		{
			return this.content.getString("stock_account");
		}
		return "";
	}

	/**
	 * 得到：证券代码
	 * @return String
	 */
	public String getStockCode()
	{
		if (this.content != null)
		{
			return this.content.getString("stock_code");
		}
		return "";
	}

	/**
	 * 得到：有效标志名称
	 * @return String
	 */
	public String getValidFlagName()
	{
		if (this.content != null)
		{
			return this.content.getString("valid_flag_name");
		}
		return "";
	}

	/**
	 * 得到：弃权数量（股数）
	 * @return String
	 */
	public String getWaiveAmount()
	{
		if (this.content != null)
		{
			return this.content.getString("waive_amount");
		}
		return "";
	}

}
