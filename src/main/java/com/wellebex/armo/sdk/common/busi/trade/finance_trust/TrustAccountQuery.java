/*
 * Builds a trust account query request and reads its reply fields from the dataset inherited from
 * TradePacket. The two setters write the TA number and trust account as filters. The getters read
 * branch, client, fund account, ID kind and number, open date, holder status and those same two
 * keys. Each accessor checks for a null dataset first.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询信托账户
 */
public  class  TrustAccountQuery extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8150 ;

    /**
     * 信托账户查询
     */
    public TrustAccountQuery( byte[] buffer){
        super(buffer);
         // This runs after super(buffer), so it is the last function id applied to a packet built
         // from received bytes.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托账户查询
     */
    public TrustAccountQuery(){
        super( FUNCTION_ID);
    }


    /**
     * 产品TA编号
     */
    public void setProdtaNo( String prodta_no){
        // With no dataset the value is dropped silently, and no exception or column is produced.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("prodta_no");
		// Only an empty dataset gets a row, so a request built from scratch stays at one row
		// however many setters are called.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("prodta_no", prodta_no);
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
     * 营业部代码
     */
    public String getBranchNo(){
     if(dataset != null ){
		return dataset.getString("branch_no");
	}
	return "" ;
    }

    /**
     * 客户代码
     */
    @Override
    public String getClientId(){
     // Overrides the inherited client id so it reads this packet's client_id column, and returns
     // an empty string rather than null when there is no dataset.
     if(dataset != null ){
		return dataset.getString("client_id");
	}
	return "" ;
    }

    /**
     * 资金账号
     */
    @Override
    public String getFundAccount(){
     if(dataset != null ){
		return dataset.getString("fund_account");
	}
	return "" ;
    }

    /**
     * 证件类型
     */
    public String getIdKind(){
     if(dataset != null ){
		return dataset.getString("id_kind");
	}
	return "" ;
    }

    /**
     * 证件号码
     */
    public String getIdNo(){
     if(dataset != null ){
		return dataset.getString("id_no");
	}
	return "" ;
    }

    /**
     * 开户日期
     */
    public String getOpenDate(){
     if(dataset != null ){
		return dataset.getString("open_date");
	}
	return "" ;
    }

    /**
     * 投资者状态
     */
    public String getProdholderStatus(){
     if(dataset != null ){
		return dataset.getString("prodholder_status");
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


}
