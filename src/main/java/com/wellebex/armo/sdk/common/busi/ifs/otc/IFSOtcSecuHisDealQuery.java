/*
 * Wraps a query packet whose inherited bizDataset table carries request parameters in and result
 * columns out. The setters write a client, account, product, date range, record count and position
 * string. The getters read trade-result columns such as prices, amounts, fees and post-trade
 * balances back as strings. Each setter adds its column, appends a row only when the table is
 * empty, then writes. A null bizDataset turns every getter into an empty-string return and every
 * setter into a no-op.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 证券公司历史成交查询 834034
 */
public class IFSOtcSecuHisDealQuery extends IFSTradePacket {
    /**
     * Public and static, so it can be read without an instance; both constructors hand it to the
     * parent.
     */
    public static final int functionId = 834034;
    /**
     * The parent is built from the raw bytes first; setFunctionId runs after it, so this class's
     * constant is the id set last.
     */
    public IFSOtcSecuHisDealQuery(byte[] buff){
        super(buff);
        setFunctionId(functionId);
    }
    /**
     * The no-argument form gives the id to the parent constructor and makes no separate
     * setFunctionId call.
     */
    public IFSOtcSecuHisDealQuery(){
        super(functionId);
    }
    /**
     * 成交额
     */
    public String getBusinessBalance(){
        // Null guard shared by every getter: with no dataset the method returns an empty string
        // instead of dereferencing null.
        if(null != this.bizDataset){
                   return this.bizDataset.getString("business_balance");
        }
        return "";
    }
    /**
     * 成交价格
     */
    public String getBusinessPrice(){
        if(null != this.bizDataset){
                   // The price comes back as text exactly as getString returns it. Any numeric use
                   // needs parsing by the caller, and the empty-string fallback will not parse.
                   return this.bizDataset.getString("business_price");
        }
        return "";
    }
    /**
     * 成交状态
     */
    public String getBusinessStatus(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("business_status");
        }
        return "";
    }
    /**
     * 成交时间
     */
    public String getBusinessTime(){
        if(null != this.bizDataset){
                   // business_time and business_times (read by getBusinessTimes) are two different
                   // columns, one letter apart; swapping them silently reads the wrong field.
                   return this.bizDataset.getString("business_time");
        }
        return "";
    }
    /**
     * 成交次数
     */
    public String getBusinessTimes(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("business_times");
        }
        return "";
    }
    /**
     * 委托编号
     */
    public String getEntrustNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 费用0
     */
    public String getFare0(){
        if(null != this.bizDataset){
                   // fare0, fare1, fare2, fare3 and farex are five independent columns. Nothing
                   // here totals them, so any overall fee must be summed by the caller.
                   return this.bizDataset.getString("fare0");
        }
        return "";
    }
    /**
     * 费用1
     */
    public String getFare1(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("fare1");
        }
        return "";
    }
    /**
     * 费用2
     */
    public String getFare2(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("fare2");
        }
        return "";
    }
    /**
     * 费用3
     */
    public String getFare3(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("fare3");
        }
        return "";
    }
    /**
     * 费用x
     */
    public String getFarex(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("farex");
        }
        return "";
    }
    /**
     * 初始日期
     */
    public String getInitDate(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("init_date");
        }
        return "";
    }
    /**
     * 发生数量
     */
    public String getOccurAmount(){
        if(null != this.bizDataset){
                   // occur_amount and occur_balance are read separately from post_amount and
                   // post_balance; no consistency between them is checked here.
                   return this.bizDataset.getString("occur_amount");
        }
        return "";
    }
    /**
     * 发生金额
     */
    public String getOccurBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("occur_balance");
        }
        return "";
    }
    /**
     * 定位串
     */
    public String getPositionStr(){
        if(null != this.bizDataset){
                   // Reads the same position_str column that setPositionStr writes, so a value
                   // from one result can be passed to setPositionStr on a later request.
                   return this.bizDataset.getString("position_str");
        }
        return "";
    }
    /**
     * 交易后份额
     */
    public String getPostAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("post_amount");
        }
        return "";
    }
    /**
     * 交易后金额
     */
    public String getPostBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("post_balance");
        }
        return "";
    }
    /**
     * 产品代码
     */
    public String getProdCode(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_code");
        }
        return "";
    }
    /**
     * 产品名称
     */
    public String getProdName(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_name");
        }
        return "";
    }
    /**
     * 产品属性
     */
    public String getProdProp(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_prop");
        }
        return "";
    }
    /**
     * 产品TA编号
     */
    public String getProdtaNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prodta_no");
        }
        return "";
    }
    /**
     * 备注
     */
    public String getRemark(){
        if(null != this.bizDataset){
                   // remark is a different column from op_remark; this class reads only remark.
                   return this.bizDataset.getString("remark");
        }
        return "";
    }
    /**
     * 申报编号
     */
    public String getReportNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("report_no");
        }
        return "";
    }
    /**
     * 证券公司股东代码
     */
    public String getSecumAccount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("secum_account");
        }
        return "";
    }
    /**
     * 流水号
     */
    public String getSerialNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("serial_no");
        }
        return "";
    }
    /**
     * 开始日期
     */
    public void setBeginDate(String beginDate){
        // Same null rule as the getters: with no dataset the value is dropped, with no exception
        // or flag.
        if(null != this.bizDataset){
                    // The column is added before the row check so updateString has it to target,
                    // whichever setter runs first.
                    this.bizDataset.addColumn("begin_date");
                    // A row is appended only on an empty table. The first setter creates it and
                    // later ones reuse it, so at most one row is appended here.
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // The date is stored as the given string. No format is checked, and nothing checks
            // that begin_date falls before end_date.
            this.bizDataset.updateString("begin_date",beginDate);
        }
    }
    /**
     * 客户代码
     */
    @Override
    public void setClientId(String clientId){
        // Overrides the inherited setClientId so the value lands in the client_id column of
        // bizDataset.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("client_id");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("client_id",clientId);
        }
    }
    /**
     * 结束日期
     */
    public void setEndDate(String endDate){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("end_date");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("end_date",endDate);
        }
    }
    /**
     * 资金账号
     */
    @Override
    public void setFundAccount(String fundAccount){
        // Overrides setFundAccount with the same add-column, ensure-row, write order.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("fund_account");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("fund_account",fundAccount);
        }
    }
    /**
     * 委托途径
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay){
        // Overrides setOpEntrustWay; op_entrust_way has no getter in this class.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("op_entrust_way");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("op_entrust_way",opEntrustWay);
        }
    }
    /**
     * 定位串
     */
    public void setPositionStr(String positionStr){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("position_str");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("position_str",positionStr);
        }
    }
    /**
     * 产品代码
     */
    public void setProdCode(String prodCode){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("prod_code");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("prod_code",prodCode);
        }
    }
    /**
     * 产品TA编号
     */
    public void setProdtaNo(String prodtaNo){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("prodta_no");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("prodta_no",prodtaNo);
        }
    }
    /**
     * 请求记录数
     */
    public void setRequestNum(String requestNum){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("request_num");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // request_num is passed as a String, so no range or number check happens before it is
            // stored.
            this.bizDataset.updateString("request_num",requestNum);
        }
    }
    /**
     * 证券公司股东代码
     */
    public void setSecumAccount(String secumAccount){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("secum_account");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("secum_account",secumAccount);
        }
    }
}
