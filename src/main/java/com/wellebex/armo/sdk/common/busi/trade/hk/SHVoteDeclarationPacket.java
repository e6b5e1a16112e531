/*
 * Builds a function-9994 vote request: the caller fills motion, placard, account, exchange,
 * entrust type and three share counts, then reads the entrust number from the reply. The vote
 * fields are written under hkdc_-prefixed column names, whereas HKVoteDeclarationQueryPacket reads
 * reported values under unprefixed names such as approve_amount. Every setter checks content for
 * null and appends the first row before writing.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 上海港股投票申报(9994)
 */
public class SHVoteDeclarationPacket extends TradePacket {

	public static final int FUNCTION_ID = 9994;

	/**
	 * 构造方法.
	 * @param buff 数据缓冲区
	 */
	public SHVoteDeclarationPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(9994);
	}

	/**
	 * 构造方法.
	 */
	public SHVoteDeclarationPacket()
	{
		super(9994);
	}

	/**
	* 设置：同意数量（股数）
	* @param s
	*/
	public void setHkdcApproveAmount(String s) {
		// The approve, oppose and waive setters are independent; nothing here checks that the
		// three counts relate to each other or that any of them is set.
		if (this.content != null) {
			this.content.addField("hkdc_approve_amount");
			// The row is created lazily, so whichever setter runs first prepares it and the others
			// only write.
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_approve_amount", s);
		}
	}

	/**
	* 设置：发起方大会代码
	* @param s
	*/
	public void setHkdcMotionId(String s) {
		if (this.content != null) {
			this.content.addField("hkdc_motion_id");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_motion_id", s);
		}
	}

	/**
	* 设置：反对数量（股数）
	* @param s
	*/
	public void setHkdcOpposeAmount(String s) {
		if (this.content != null) {
			this.content.addField("hkdc_oppose_amount");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_oppose_amount", s);
		}
	}

	/**
	* 设置：HKDC海报编号
	* @param s
	*/
	public void setHkdcPlacardId(String s) {
		if (this.content != null) {
			this.content.addField("hkdc_placard_id");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_placard_id", s);
		}
	}

	/**
	* 设置：股东账号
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
	* 设置：弃权数量（股数）
	* @param s
	*/
	public void setHkdcWaiveAmount(String s) {
		if (this.content != null) {
			this.content.addField("hkdc_waive_amount");
			if (this.content.getRowCount() == 0) {
				this.content.appendRow();
			}
			this.content.updateString("hkdc_waive_amount", s);
		}
	}

	/**
	* 设置：交易市场
	* @param s
	*/
	@Override
	public void setExchangeType(String s) {
		// Overrides the superclass setter using the same add-column, ensure-row, write steps as
		// the setters above.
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
	 * 得到：委托编号
	 * @return String
	 */
	public String getEntrustNo()
	{
		if (this.content != null)
		{
			// Reads entrust_no, a column none of this class's setters write.
			return this.content.getString("entrust_no");
		}
		return "";
	}

}
