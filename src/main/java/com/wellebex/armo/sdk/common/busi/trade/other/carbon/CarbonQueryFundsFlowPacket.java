/*
 * Builds the request for function ID 404 and reads reply fields through the inherited bizDataset.
 * The four setters write money_type, position_str, query_direction and request_num into one row,
 * appending it only when the dataset is empty, and each silently does nothing when bizDataset is
 * null. The getters return "" for a null dataset or a null or empty value, and otherwise the
 * stored string. position_str and money_type are each written and read under one column name, so a
 * position_str read from a reply can be passed back through setPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 资金交易流水查询</p>
 */
public class CarbonQueryFundsFlowPacket extends OtherTradeMarketPacket {

	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 404;
    
    /**
     * Overwrites the function ID after the parent has taken the bytes, so a packet built from
     * received data reports 404.
     */
    public CarbonQueryFundsFlowPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonQueryFundsFlowPacket() {
        super(FUNCTION_ID);
    }
    
    //币种
	public void setMoneyType(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("money_type");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("money_type",value);
		}
	}
    //定位串
	public void setPositionStr(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("position_str");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("position_str",value);
		}
	}
    //查询方向 0 从新数据开始，1从旧数据开始
	public void setQueryDirection(String value){
		// The direction is stored as the given string without checking it against "0" or "1"; any
		// other text passes through unchanged.
		if(super.bizDataset != null){
			bizDataset.insertColumn("query_direction");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("query_direction",value);
		}
	}
    //每次请求记录数
	public void setRequestNum(String value){
		// request_num is a string here; for example "20" is stored as that text, not as the number
		// 20, and it is not validated.
		if(super.bizDataset != null){
			bizDataset.insertColumn("request_num");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("request_num",value);
		}
	}
	//成交数量
	public String getBusinessAmount(){
		if(super.bizDataset == null){
			return "";
		}
		// Like every getter here, the value is read once for the null-or-empty test and again for
		// the return, both under business_amount; renaming the column means changing both calls.
		String value = (String)bizDataset.getString("business_amount");
		if(value != null && value.length() > 0){
			return bizDataset.getString("business_amount");
		}
		else{
			return "";
		}
	}
	//成交日期
	public String getBusinessDate(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("business_date");
		if(value != null && value.length() > 0){
			return bizDataset.getString("business_date");
		}
		else{
			return "";
		}
	}
	//业务标志
	public String getBusinessFlag(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("business_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("business_flag");
		}
		else{
			return "";
		}
	}
	//业务标志名称
	public String getBusinessName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("business_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("business_name");
		}
		else{
			return "";
		}
	}
	//成交价格
	public String getBusinessPrice(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("business_price");
		if(value != null && value.length() > 0){
			return bizDataset.getString("business_price");
		}
		else{
			return "";
		}
	}
	//买卖方向
	public String getEntrustBs(){
		if(super.bizDataset == null){
			return "";
		}
		// entrust_bs is returned as raw text with no mapping of its codes.
		String value = (String)bizDataset.getString("entrust_bs");
		if(value != null && value.length() > 0){
			return bizDataset.getString("entrust_bs");
		}
		else{
			return "";
		}
	}
	//币种
	public String getMoneyType(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("money_type");
		if(value != null && value.length() > 0){
			return bizDataset.getString("money_type");
		}
		else{
			return "";
		}
	}
	//发生金额
	public String getOccurBalance(){
		if(super.bizDataset == null){
			return "";
		}
		// occur_balance and post_balance are read as separate stored values; nothing here checks
		// one against the other.
		String value = (String)bizDataset.getString("occur_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("occur_balance");
		}
		else{
			return "";
		}
	}
	//定位串
	public String getPositionStr(){
		if(super.bizDataset == null){
			return "";
		}
		// On a packet filled only through the setters, this returns the value passed to
		// setPositionStr, or "" if that was null or empty.
		String value = (String)bizDataset.getString("position_str");
		if(value != null && value.length() > 0){
			return bizDataset.getString("position_str");
		}
		else{
			return "";
		}
	}
	//后资金余额
	public String getPostBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("post_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("post_balance");
		}
		else{
			return "";
		}
	}
	//备注
	public String getRemark(){
		if(super.bizDataset == null){
			return "";
		}
		// A blank remark and a null one both come back as "", so callers cannot tell them apart.
		String value = (String)bizDataset.getString("remark");
		if(value != null && value.length() > 0){
			return bizDataset.getString("remark");
		}
		else{
			return "";
		}
	}
	//成交序号
	public String getSerialNo(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("serial_no");
		if(value != null && value.length() > 0){
			return bizDataset.getString("serial_no");
		}
		else{
			return "";
		}
	}
	//股东代码
	public String getStockAccount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_account");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_account");
		}
		else{
			return "";
		}
	}
	//证券代码
	public String getStockCode(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_code");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_code");
		}
		else{
			return "";
		}
	}
	//证券名称
	public String getStockName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_name");
		}
		else{
			return "";
		}
	}
}
