/*
 * Builds the request for function ID 308 and reads its reply fields through the inherited
 * bizDataset. Four setters write position_str, request_num, stock_account and stock_code into a
 * single row, appending that row only when the dataset is empty. Getters return "" for a null
 * dataset or a null or empty value. position_str and stock_code are each written and read under
 * one column name, so a position_str read from a reply can be handed back through setPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 查询可撤单</p>
 */
public class CarbonQueryCanOutPacket extends OtherTradeMarketPacket {
	
	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 308;
    
    public CarbonQueryCanOutPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonQueryCanOutPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 定位串
     * @param value
     */
	public void setPositionStr(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("position_str");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("position_str",value);
		}
	}
    /**
     * 每次请求的记录数
     * @param value
     */
	public void setRequestNum(String value){
		// request_num is passed as a string and not checked here; a non-numeric value is stored as
		// given.
		if(super.bizDataset != null){
			bizDataset.insertColumn("request_num");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("request_num",value);
		}
	}
    /**
     * 股东代码
     * @param value
     */
	public void setStockAccount(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("stock_account");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("stock_account",value);
		}
	}
    /**
     * 证券代码
     * @param value
     */
	public void setStockCode(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("stock_code");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("stock_code",value);
		}
	}

    /**
     * 原始可撤量
     */
	public String getOrigAmountOut(){
		// Both quantities, orig_amount_out here and trade_amount_out below, come back as unparsed
		// text, so comparing them requires converting both and handling "".
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("orig_amount_out");
		if(value != null && value.length() > 0){
			return bizDataset.getString("orig_amount_out");
		}
		else{
			return "";
		}
	}
	/**
     * 定位串
     */
	public String getPositionStr(){
		if(super.bizDataset == null){
			return "";
		}
		// Reads the same position_str column that setPositionStr writes, so on a packet filled
		// through the setters it returns the value set earlier unless that value was null or
		// empty.
		String value = (String)bizDataset.getString("position_str");
		if(value != null && value.length() > 0){
			return bizDataset.getString("position_str");
		}
		else{
			return "";
		}
	}
	/**
     * 证券代码
     */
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
	/**
     * 证券名称
     */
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
	/**
     * 交易可撤量
     */
	public String getTradeAmountOut(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("trade_amount_out");
		if(value != null && value.length() > 0){
			return bizDataset.getString("trade_amount_out");
		}
		else{
			return "";
		}
	}
}
