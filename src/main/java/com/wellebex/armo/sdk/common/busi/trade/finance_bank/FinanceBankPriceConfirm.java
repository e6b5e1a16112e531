/*
 * Wraps one TradePacket under function id 10392. Eleven setters write string fields such as
 * bankm_account, entrust_price and oppo_seatno into the inherited dataset, and two getters read
 * entrust_no and init_date back. Every setter adds its column, makes sure a row exists and then
 * updates the value by column name. On an empty dataset, the first setter called creates the row
 * and later setters reuse it. While dataset is null, every setter does nothing and every getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPriceConfirm extends TradePacket {
	
	/**
	 * The no-argument constructor hands this id to the parent, and the buffer constructor sets it
	 * again after the parent has been built.
	 */
	public static final int	functionId = 10392;

	public FinanceBankPriceConfirm(byte[] buffer) {
		super(buffer);
		// This runs after super(buffer), so the packet carries this class's id whatever the parent
		// stored while reading the bytes.
		setFunctionId(functionId);
	}

	public FinanceBankPriceConfirm() {
		super(functionId);
	}


    /**
     * 设置:银行方账号
     * value 类型为:String
     */
    public void setBankmAccount(String bankmAccount) {
    	// A null dataset makes the setter a silent no-op, so nothing tells the caller that the
    	// value was dropped.
    	if (dataset != null) {
	    	dataset.addColumn("bankm_account");
	    	// A row is appended only when there are none; with a row already present, the value is
	    	// written there rather than adding one row per field.
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("bankm_account", bankmAccount);
    	}
	}


    /**
     * 设置:委托数量
     * value 类型为:String
     */
    public void setEntrustAmount(String entrustAmount) {
    	if (dataset != null) {
	    	dataset.addColumn("entrust_amount");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	// Amount and price are taken as strings, so the caller owns any number formatting and
	    	// no numeric check happens here.
	    	dataset.updateString("entrust_amount", entrustAmount);
    	}
	}


    /**
     * 设置:委托价格
     * value 类型为:String
     */
    public void setEntrustPrice(String entrustPrice) {
    	if (dataset != null) {
	    	dataset.addColumn("entrust_price");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("entrust_price", entrustPrice);
    	}
	}


    /**
     * 设置:投资经理编码
     * value 类型为:String
     */
    public void setInvPromiseNo(String invPromiseNo) {
    	if (dataset != null) {
	    	dataset.addColumn("inv_promise_no");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("inv_promise_no", invPromiseNo);
    	}
	}


    /**
     * 设置:对方席位号
     * value 类型为:String
     */
    public void setOppoSeatno(String oppoSeatno) {
    	if (dataset != null) {
	    	dataset.addColumn("oppo_seatno");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("oppo_seatno", oppoSeatno);
    	}
	}


    /**
     * 设置:产品代码
     * value 类型为:String
     */
    public void setProdCode(String prodCode) {
    	if (dataset != null) {
	    	dataset.addColumn("prod_code");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prod_code", prodCode);
    	}
	}


    /**
     * 设置:产品经理编码
     * value 类型为:String
     */
    public void setProdPromiseNo(String prodPromiseNo) {
    	if (dataset != null) {
	    	dataset.addColumn("prod_promise_no");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prod_promise_no", prodPromiseNo);
    	}
	}


    /**
     * 设置:产品性质
     * value 类型为:String
     */
    public void setProdProp(String prodProp) {
    	if (dataset != null) {
	    	dataset.addColumn("prod_prop");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prod_prop", prodProp);
    	}
	}


    /**
     * 设置:产品TA代码
     * value 类型为:String
     */
    public void setProdtaNo(String prodtaNo) {
    	if (dataset != null) {
	    	dataset.addColumn("prodta_no");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("prodta_no", prodtaNo);
    	}
	}


    /**
     * 设置:关系人姓名
     * value 类型为:String
     */
    public void setRelationName(String relationName) {
    	if (dataset != null) {
	    	dataset.addColumn("relation_name");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("relation_name", relationName);
    	}
	}


    /**
     * 设置:关系人电话
     * value 类型为:String
     */
    public void setRelationTel(String relationTel) {
    	if (dataset != null) {
	    	dataset.addColumn("relation_tel");
	    	if (dataset.getRowCount() == 0) dataset.appendRow();
	    	dataset.updateString("relation_tel", relationTel);
    	}
	}


    /**
     * 获取:委托号
     * 类型为:String
     * @return value 类型为:String
     */
    public String getEntrustNo() { 
    	if (dataset != null) {
    		return dataset.getString("entrust_no");
    	}
    	// Returns the empty string, not null, when there is no dataset, so a caller cannot tell
    	// this apart from an empty entrust_no.
    	return "";
	}


    /**
     * 获取:发生日期
     * 类型为:String
     * @return value 类型为:String
     */
    public String getInitDate() { 
    	if (dataset != null) {
    		return dataset.getString("init_date");
    	}
    	// Same fallback as getEntrustNo: an empty string when dataset is null.
    	return "";
	}


}
