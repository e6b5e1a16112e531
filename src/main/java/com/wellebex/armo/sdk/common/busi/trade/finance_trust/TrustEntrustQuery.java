/*
 * Builds the trust entrust query and reads entrust records from the reply. Nine setters fill
 * filters: allot number, entrust status, position string, product code, TA number, query mode and
 * type, record count and trust account. The getters return entrust details, product identity,
 * fees, ratio and withdraw flag. Two getters override TradePacket to read client id and fund
 * account from the dataset. Each accessor guards against a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托委托查询
 */
public  class  TrustEntrustQuery extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8152 ;

    /**
     * 信托委托查询
     */
    public TrustEntrustQuery( byte[] buffer){
        super(buffer);
         // Setting the id after super(buffer) makes a parsed packet report 8152.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托委托查询
     */
    public TrustEntrustQuery(){
        super( FUNCTION_ID);
    }


    /**
     * 配号
     */
    public void setAllotNo( String allot_no){
        // allot_no is both written here and read by getAllotNo, so the two share one column name.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("allot_no");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("allot_no", allot_no);
    }

    /**
     * 委托状态
     */
    public void setEnEntrustStatus( String en_entrust_status){
        // This writes en_entrust_status, while getEntrustStatus reads entrust_status, so they are
        // different columns.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("en_entrust_status");
		// Only an empty dataset gets a new row, so however many filters are set, a fresh request
		// keeps one row.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("en_entrust_status", en_entrust_status);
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
     * 产品TA编号
     */
    public void setProdtaNo( String prodta_no){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("prodta_no");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("prodta_no", prodta_no);
    }

    /**
     * 查询方式
     */
    public void setQueryMode( String query_mode){
        // Query mode and type are stored as given. No allowed values are checked in this class.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("query_mode");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("query_mode", query_mode);
    }

    /**
     * 查询类型
     */
    public void setQueryType( String query_type){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("query_type");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("query_type", query_type);
    }

    /**
     * 请求的记录个数
     */
    public void setRequestNum( String request_num){
        // The record count stays a string here and is not checked as a number.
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
     // Overrides the inherited lookup so the client id comes from this packet's client_id column,
     // or an empty string without a dataset.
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
     // Overrides the inherited fund account with the dataset value and falls back to an empty
     // string rather than null.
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
     if(dataset != null ){
		return dataset.getString("trust_ratio");
	}
	return "" ;
    }

    /**
     * 是否可撤标志
     */
    public String getWithdrawFlag(){
     // The withdraw flag is returned as the raw stored string. Its meaning is left to the caller.
     if(dataset != null ){
		return dataset.getString("withdraw_flag");
	}
	return "" ;
    }


}
