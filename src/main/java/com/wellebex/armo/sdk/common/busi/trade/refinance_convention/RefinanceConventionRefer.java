/*
 * Builds the function-9015 reference request made before a refinancing agreement application.
 * Callers set the cash compact id, entrust amount, occupied rate and the two refund rates, then
 * read refpreapply_id back from the reply. Each setter runs the same guard, add-column, single-row
 * and update steps on the inherited dataset. That puts all values in one row, so the setters may
 * be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *再融资协议申请参考。
 */
public class RefinanceConventionRefer extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9015;

    public RefinanceConventionRefer(byte buffer[]) {
        super(buffer);
        // Setting the id after super(buffer) puts 9015 on a packet that was built from raw bytes.
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议申请参考初始化方法
	 */
	public RefinanceConventionRefer() {
		super(FUNCTION_ID);
	}	

	/**
	 * 设置待偿期合同编号
	 */
	public void setCashcompactId(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("cashcompact_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("cashcompact_id",value);
	}
	/**
	 * 设置应申请数量,如果根据数量获取资金,那么该值必填
	 */
	public void setEntrustAmount(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("entrust_amount");
		// Whichever setter runs first creates the row; later setters see a count of 1 and write
		// into that same row.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("entrust_amount",value);
	}
	/**
	 * 设置占用金额或股票数
	 */
	public void setRefoccupedRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refoccuped_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refoccuped_rate",value);
	}
	/**
	 * 设置期限合约退费比例
	 */
	public void setRefpreendRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreend_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreend_rate",value);
	}
	/**
	 * <pre>
	 * 设置退费比例
	 * 		按照月化利率：1/12*（日利率*30）*100；退费比例＝（合约最后期限-当前日期）/30*月化利率*（计息基数*合约份数缩小系数）
	 * </pre>
	 */
	public void setRefusedRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refused_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refused_rate",value);
	}
	
	/**
	 * 获取合约编号
	 */
	public String getRefpreapplyId() {
		// Returns "" when dataset is null, the same as no id assigned.
		if (dataset != null){
			return dataset.getString("refpreapply_id");
		}
		return "";
	}
}
