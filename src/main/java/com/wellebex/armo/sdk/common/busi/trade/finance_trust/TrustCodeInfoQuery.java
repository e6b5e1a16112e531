/*
 * Builds the trust code list query and reads product details from its reply. Eight setters fill
 * request filters: assess level, risk level, product status, currency, position string, product
 * code, TA number and requested record count. Thirty-three getters read product attributes such as
 * dates, prices, limits, rates and parties. All values move as strings with no parsing or range
 * check here. Setters do nothing and getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托代码列表查询
 */
public  class  TrustCodeInfoQuery extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8100 ;

    /**
     * 信托代码列表查询
     */
    public TrustCodeInfoQuery( byte[] buffer){
        super(buffer);
         // The id is set after super(buffer), so a packet parsed from bytes still reports this
         // class's function id.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托代码列表查询
     */
    public TrustCodeInfoQuery(){
        super( FUNCTION_ID);
    }


    /**
     * 评估等级
     */
    public void setAssessLevel( String assess_level){
        // Every setter follows the same steps: skip on a null dataset, declare the column, make
        // sure a row exists, then write. Writing before a row exists would leave updateString with
        // no row to target.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("assess_level");
		// The row is appended only when the count is zero, so calling several setters in any order
		// still yields a single request row.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("assess_level", assess_level);
    }

    /**
     * 预期风险等级
     */
    public void setEnProdriskLevel( String en_prodrisk_level){
        // This writes en_prodrisk_level, a different column from the prodrisk_level that
        // getProdriskLevel reads, so the filter value is not echoed by that getter.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("en_prodrisk_level");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("en_prodrisk_level", en_prodrisk_level);
    }

    /**
     * 产品状态
     */
    public void setEnProdStatus( String en_prod_status){
        // Writes en_prod_status, while getProdStatus reads prod_status. Setting this filter does
        // not change what getProdStatus returns.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("en_prod_status");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("en_prod_status", en_prod_status);
    }

    /**
     * 计价币种
     */
    public void setMoneyType( String money_type){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("money_type");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("money_type", money_type);
    }

    /**
     * 定位串
     */
    public void setPositionStr( String position_str){
        // Uses the same position_str column that getPositionStr reads, so the value written and
        // the value read share one field name.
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
     * 请求的记录个数
     */
    public void setRequestNum( String request_num){
        // The record count is passed as a string and is not checked here. A value such as "50" is
        // stored exactly as given.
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
     * 评估等级
     */
    public String getAssessLevel(){
     // Reads the same assess_level column that setAssessLevel writes.
     if(dataset != null ){
		return dataset.getString("assess_level");
	}
	return "" ;
    }

    /**
     * 投资性质
     */
    public String getInvestType(){
     if(dataset != null ){
		return dataset.getString("invest_type");
	}
	return "" ;
    }

    /**
     * 募集开始日期
     */
    public String getIpoBeginDate(){
     if(dataset != null ){
		return dataset.getString("ipo_begin_date");
	}
	return "" ;
    }

    /**
     * 募集结束日期
     */
    public String getIpoEndDate(){
     if(dataset != null ){
		return dataset.getString("ipo_end_date");
	}
	return "" ;
    }

    /**
     * 发行价格
     */
    public String getIssuePrice(){
     // The price is returned as the raw string from the dataset. Callers must parse it themselves,
     // and an empty string means there was no dataset.
     if(dataset != null ){
		return dataset.getString("issue_price");
	}
	return "" ;
    }

    /**
     * 单笔最大投资金额
     */
    public String getMaxSubscribeNum(){
     // The maximum, minimum, ratio and rate getters below also return unparsed strings, so numeric
     // comparison must happen at the caller.
     if(dataset != null ){
		return dataset.getString("max_subscribe_num");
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
     * 单位净值
     */
    public String getNav(){
     if(dataset != null ){
		return dataset.getString("nav");
	}
	return "" ;
    }

    /**
     * 每份面值
     */
    public String getParValue(){
     if(dataset != null ){
		return dataset.getString("par_value");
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
     * 产品别名
     */
    public String getProdaliasName(){
     if(dataset != null ){
		return dataset.getString("prodalias_name");
	}
	return "" ;
    }

    /**
     * 产品起始日期
     */
    public String getProdBeginDate(){
     if(dataset != null ){
		return dataset.getString("prod_begin_date");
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
     * 投资公司
     */
    public String getProdcompanyName(){
     if(dataset != null ){
		return dataset.getString("prodcompany_name");
	}
	return "" ;
    }

    /**
     * 产品到期日期
     */
    public String getProdEndDate(){
     if(dataset != null ){
		return dataset.getString("prod_end_date");
	}
	return "" ;
    }

    /**
     * 投资经理
     */
    public String getProdManager(){
     if(dataset != null ){
		return dataset.getString("prod_manager");
	}
	return "" ;
    }

    /**
     * 单产品累计最大
     */
    public String getProdMaxBala(){
     if(dataset != null ){
		return dataset.getString("prod_max_bala");
	}
	return "" ;
    }

    /**
     * 单产品累计最小
     */
    public String getProdMinBala(){
     if(dataset != null ){
		return dataset.getString("prod_min_bala");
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
     * 费用百分比
     */
    public String getProdpreRatio(){
     if(dataset != null ){
		return dataset.getString("prodpre_ratio");
	}
	return "" ;
    }

    /**
     * 风险等级
     */
    public String getProdriskLevel(){
     if(dataset != null ){
		return dataset.getString("prodrisk_level");
	}
	return "" ;
    }

    /**
     * 产品缩写
     */
    public String getProdspellCode(){
     if(dataset != null ){
		return dataset.getString("prodspell_code");
	}
	return "" ;
    }

    /**
     * 依托机构
     */
    public String getProdSponsor(){
     if(dataset != null ){
		return dataset.getString("prod_sponsor");
	}
	return "" ;
    }

    /**
     * 产品状态
     */
    public String getProdStatus(){
     // Reads prod_status, not the en_prod_status column that the setter fills.
     if(dataset != null ){
		return dataset.getString("prod_status");
	}
	return "" ;
    }

    /**
     * 百分比
     */
    public String getProdsubRate(){
     if(dataset != null ){
		return dataset.getString("prodsub_rate");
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
     * 信托期限
     */
    public String getProdTerm(){
     if(dataset != null ){
		return dataset.getString("prod_term");
	}
	return "" ;
    }

    /**
     * 受托公司
     */
    public String getProdTrustee(){
     if(dataset != null ){
		return dataset.getString("prod_trustee");
	}
	return "" ;
    }

    /**
     * 销售开始日期
     */
    public String getPromBeginDate(){
     if(dataset != null ){
		return dataset.getString("prom_begin_date");
	}
	return "" ;
    }

    /**
     * 销售结束日期
     */
    public String getPromEndDate(){
     if(dataset != null ){
		return dataset.getString("prom_end_date");
	}
	return "" ;
    }

    /**
     * 认购比例
     */
    public String getPromfareRate(){
     if(dataset != null ){
		return dataset.getString("promfare_rate");
	}
	return "" ;
    }

    /**
     * 推介规模
     */
    public String getPromScale(){
     if(dataset != null ){
		return dataset.getString("prom_scale");
	}
	return "" ;
    }

    /**
     * 托管人
     */
    public String getTrusteeBank(){
     // Like every getter in this class, this returns an empty string rather than null when the
     // dataset is absent.
     if(dataset != null ){
		return dataset.getString("trustee_bank");
	}
	return "" ;
    }


}
