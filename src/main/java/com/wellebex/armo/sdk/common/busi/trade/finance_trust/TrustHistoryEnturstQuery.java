/*
 * Builds the trust history entrust query. Seven setters fill the allot number, date range,
 * position string, product code, record count and trust account. The getters read entrust records:
 * amounts, prices, dates, status, product identity, fees and ratio. Unlike the current-entrust
 * query, it has no status, mode, type or TA number filters and no withdraw flag. Null datasets
 * give no-op setters and empty-string getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托历史委托查询
 */
public  class  TrustHistoryEnturstQuery extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8900 ;

    /**
     * 信托历史委托查询
     */
    public TrustHistoryEnturstQuery( byte[] buffer){
        super(buffer);
         // Runs after super(buffer) so the packet built from bytes carries 8900.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托历史委托查询
     */
    public TrustHistoryEnturstQuery(){
        super( FUNCTION_ID);
    }


    /**
     * 配号
     */
    public void setAllotNo( String allot_no){
        // Writes the same allot_no column that getAllotNo reads.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("allot_no");
		// The row is appended only when the dataset is empty, so every filter lands in one request
		// row.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("allot_no", allot_no);
    }

    /**
     * 结束日期
     */
    public void setEndDate( String end_date){
        // The date range is stored as two unchecked strings, so ordering and format are not
        // verified here.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("end_date");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("end_date", end_date);
    }

    /**
     * 定位串
     */
    public void setPositionStr( String position_str){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("position_str");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("position_str", position_str);
    }

    /**
     * 产品代码
     */
    public void setProdCode( String prod_code){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("prod_code");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("prod_code", prod_code);
    }

    /**
     * 请求的记录个数
     */
    public void setRequestNum( String request_num){
        // The count goes in as a string without conversion.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("request_num");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("request_num", request_num);
    }

    /**
     * 开始日期
     */
    public void setStartDate( String start_date){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("start_date");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("start_date", start_date);
    }

    /**
     * 信托账号
     */
    public void setTrustAccount( String trust_account){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("trust_account");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("trust_account", trust_account);
    }

    /**
     * 配号
     */
    public String getAllotNo(){
     if(dataset != null ){
		return dataset.getString("allot_no");
	}
	return "" ;
    }

    /**
     * 营业部代码
     */
    public String getBranchNo(){
     if(dataset != null ){
		return dataset.getString("branch_no");
	}
	return "" ;
    }

    /**
     * 业务类型
     */
    public String getBusinessFlag(){
     if(dataset != null ){
		return dataset.getString("business_flag");
	}
	return "" ;
    }

    /**
     * 客户代码
     */
    @Override
    public String getClientId(){
     // Replaces the inherited client id with the dataset's client_id value, or an empty string
     // when there is no dataset.
     if(dataset != null ){
		return dataset.getString("client_id");
	}
	return "" ;
    }

    /**
     * 信托确认操作员
     */
    public String getConfOperator(){
     if(dataset != null ){
		return dataset.getString("conf_operator");
	}
	return "" ;
    }

    /**
     * 协议书编号
     */
    public String getContractId(){
     if(dataset != null ){
		return dataset.getString("contract_id");
	}
	return "" ;
    }

    /**
     * 委托数量
     */
    public String getEntrustAmount(){
     if(dataset != null ){
		return dataset.getString("entrust_amount");
	}
	return "" ;
    }

    /**
     * 委托金额
     */
    public String getEntrustBalance(){
     if(dataset != null ){
		return dataset.getString("entrust_balance");
	}
	return "" ;
    }

    /**
     * 委托日期
     */
    public String getEntrustDate(){
     if(dataset != null ){
		return dataset.getString("entrust_date");
	}
	return "" ;
    }

    /**
     * 委托价格
     */
    public String getEntrustPrice(){
     if(dataset != null ){
		return dataset.getString("entrust_price");
	}
	return "" ;
    }

    /**
     * 委托状态
     */
    public String getEntrustStatus(){
     if(dataset != null ){
		return dataset.getString("entrust_status");
	}
	return "" ;
    }

    /**
     * 委托时间
     */
    public String getEntrustTime(){
     if(dataset != null ){
		return dataset.getString("entrust_time");
	}
	return "" ;
    }

    /**
     * 资金账号
     */
    @Override
    public String getFundAccount(){
     // Overrides the inherited fund account with a dataset read, falling back to an empty string.
     if(dataset != null ){
		return dataset.getString("fund_account");
	}
	return "" ;
    }

    /**
     * 计价币种
     */
    public String getMoneyType(){
     if(dataset != null ){
		return dataset.getString("money_type");
	}
	return "" ;
    }

    /**
     * 定位串
     */
    public String getPositionStr(){
     if(dataset != null ){
		return dataset.getString("position_str");
	}
	return "" ;
    }

    /**
     * 产品代码
     */
    public String getProdCode(){
     if(dataset != null ){
		return dataset.getString("prod_code");
	}
	return "" ;
    }

    /**
     * 产品名称
     */
    public String getProdName(){
     if(dataset != null ){
		return dataset.getString("prod_name");
	}
	return "" ;
    }

    /**
     * 风险标志
     */
    public String getProdriskFlag(){
     if(dataset != null ){
		return dataset.getString("prodrisk_flag");
	}
	return "" ;
    }

    /**
     * 产品TA编号
     */
    public String getProdtaNo(){
     if(dataset != null ){
		return dataset.getString("prodta_no");
	}
	return "" ;
    }

    /**
     * 信托账号
     */
    public String getTrustAccount(){
     if(dataset != null ){
		return dataset.getString("trust_account");
	}
	return "" ;
    }

    /**
     * 信托费用
     */
    public String getTrustFare(){
     if(dataset != null ){
		return dataset.getString("trust_fare");
	}
	return "" ;
    }

    /**
     * 信托比例
     */
    public String getTrustRatio(){
     // Like the other getters, this returns an unparsed string, so an empty result may mean there
     // was no dataset.
     if(dataset != null ){
		return dataset.getString("trust_ratio");
	}
	return "" ;
    }


}
