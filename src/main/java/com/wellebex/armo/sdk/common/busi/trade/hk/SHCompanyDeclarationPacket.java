/*
 * Builds a function-9993 request from seven string fields and reads the entrust number back from
 * the reply. The fields are exchange, entrust type, business type, amount, a behaviour code,
 * account and stock code. Each setter registers its column and appends a row if the table is still
 * empty before writing, so the setters can be called in any order. Values, including the amount,
 * are written exactly as given.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 上交所发行人申报(9993)
 */
public class SHCompanyDeclarationPacket extends TradePacket {

	/**
	 * Shares this id with SHCancleAccountPacket and SHOpenAccountPacket; what differs between them
	 * is the set of fields their setters write.
	 */
	public static final int FUNCTION_ID = 9993;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public SHCompanyDeclarationPacket(byte[] buff)
	{
		// The superclass receives the buffer before the id is set to 9993.
		super(buff);
		setFunctionId(9993);
	}

	/**
	 * 构造方法.
	 */
	public SHCompanyDeclarationPacket()
	{
		super(9993);
	}

	/**
	* 设置：交易市场
	* @param s
	*/
	@Override
	public void setExchangeType(String s) {
		// A null content makes this a silent no-op rather than an error, so a missing exchange
		// type only shows up later.
		if (this.content != null) {
			this.content.addField("exchange_type");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("exchange_type", s);
		}
	}

	/**
	* 设置：委托类型
	* @param s
	*/
	public void setEntrustType(String s) {
		if (this.content != null) {
			this.content.addField("entrust_type");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("entrust_type", s);
		}
	}

	/**
	* 设置：港股通业务类型
	* @param s
	*/
	public void setHkszBusinessType(String s) {
		if (this.content != null) {
			this.content.addField("hksz_business_type");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hksz_business_type", s);
		}
	}

	/**
	* 设置：委托数量
	* @param s
	*/
	public void setEntrustAmount(String s) {
		// The amount is stored as given; no numeric check happens here, so a value such as "1,000"
		// reaches the packet unchanged.
		if (this.content != null) {
			this.content.addField("entrust_amount");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("entrust_amount", s);
		}
	}

	/**
	* 设置：HKDC行为代码
	* @param s
	*/
	public void setHkdcCorpbehaviorCode(String s) {
		if (this.content != null) {
			this.content.addField("hkdc_corpbehavior_code");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_corpbehavior_code", s);
		}
	}

	/**
	* 设置：股东代码
	* @param s
	*/
	public void setStockAccount(String s) {
		if (this.content != null) {
			this.content.addField("stock_account");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("stock_account", s);
		}
	}

	/**
	* 设置：证券代码
	* @param s
	*/
	public void setStockCode(String s) {
		if (this.content != null) {
			this.content.addField("stock_code");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("stock_code", s);
		}
	}

	/**
	 * 得到：委托编号
	 * @return String
	 */
	public String getEntrustNo()
	{
		// Returns entrust_no, a column none of this class's setters write, or an empty string when
		// content is null.
		if (this.content != null)
		{
			return this.content.getString("entrust_no");
		}
		return "";
	}

}
