/*
 * Wraps a query packet over the inherited bizDataset table. The setters write a client, account,
 * product, allot number, date range, record count and position string, and the getters read
 * order-result columns back as strings. Each setter adds its column, appends a row only when the
 * table is empty, then writes, so parameters can be set in any order. With a null bizDataset,
 * getters return an empty string and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 证券公司历史委托查询 834031
 */
public class IFSOtcSecuHisEntrustQuery extends IFSTradePacket {
    /**
     * Public and static; both constructors hand it to the parent.
     */
    public static final int functionId = 834031;
    /**
     * The parent parses the raw bytes first, then setFunctionId runs so this class's constant is
     * the id set last.
     */
    public IFSOtcSecuHisEntrustQuery(byte[] buff){
        super(buff);
        setFunctionId(functionId);
    }
    /**
     * The no-argument form passes the id to the parent constructor without a further setFunctionId
     * call.
     */
    public IFSOtcSecuHisEntrustQuery(){
        super(functionId);
    }
    /**
     * 申请编号
     */
    public String getAllotNo(){
        // Null guard shared by every getter: a missing dataset yields an empty string instead of a
        // NullPointerException.
        if(null != this.bizDataset){
                   // Reads the same allot_no column that setAllotNo writes.
                   return this.bizDataset.getString("allot_no");
        }
        return "";
    }
    /**
     * 营业部
     */
    public String getBranchNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("branch_no");
        }
        return "";
    }
    /**
     * 业务标志
     */
    public String getBusinessFlag(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("business_flag");
        }
        return "";
    }
    /**
     * 客户代码
     */
    @Override
    public String getClientId(){
        if(null != this.bizDataset){
                   // Overrides the inherited getClientId so the value is read from this packet's
                   // client_id column.
                   return this.bizDataset.getString("client_id");
        }
        return "";
    }
    /**
     * 委托份额
     */
    public String getEntrustAmount(){
        if(null != this.bizDataset){
                   // entrust_amount and entrust_balance are separate columns returned as text;
                   // nothing here relates one to the other through entrust_price.
                   return this.bizDataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 委托金额
     */
    public String getEntrustBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("entrust_balance");
        }
        return "";
    }
    /**
     * 委托日期
     */
    public String getEntrustDate(){
        if(null != this.bizDataset){
                   // entrust_date and entrust_time come from two columns and are not combined
                   // here.
                   return this.bizDataset.getString("entrust_date");
        }
        return "";
    }
    /**
     * 委托价格
     */
    public String getEntrustPrice(){
        if(null != this.bizDataset){
                   // The price is returned as text. Callers parsing it must handle the
                   // empty-string fallback, which does not parse as a number.
                   return this.bizDataset.getString("entrust_price");
        }
        return "";
    }
    /**
     * 委托状态
     */
    public String getEntrustStatus(){
        if(null != this.bizDataset){
                   // The status value is returned raw; no mapping to a type or enum happens here.
                   return this.bizDataset.getString("entrust_status");
        }
        return "";
    }
    /**
     * 委托时间
     */
    public String getEntrustTime(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("entrust_time");
        }
        return "";
    }
    /**
     * 资金账号
     */
    @Override
    public String getFundAccount(){
        if(null != this.bizDataset){
                   // Overrides the inherited getFundAccount to read the fund_account column.
                   return this.bizDataset.getString("fund_account");
        }
        return "";
    }
    /**
     * 币种
     */
    public String getMoneyType(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("money_type");
        }
        return "";
    }
    /**
     * 定位串
     */
    public String getPositionStr(){
        if(null != this.bizDataset){
                   // Reads the position_str column that setPositionStr writes, so a returned value
                   // can be passed to setPositionStr on the next request.
                   return this.bizDataset.getString("position_str");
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
     * 风险级别
     */
    public String getProdriskFlag(){
        if(null != this.bizDataset){
                   // prodrisk_flag is returned unchanged, with no translation or ordering of its
                   // values here.
                   return this.bizDataset.getString("prodrisk_flag");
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
     * 证券公司股东代码
     */
    public String getSecumAccount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("secum_account");
        }
        return "";
    }
    /**
     * 申请编号
     */
    public void setAllotNo(String allotNo){
        // Same null rule as the getters: with no dataset the value is silently dropped.
        if(null != this.bizDataset){
                    // The column is added before the row check so the later updateString has a
                    // column to target.
                    this.bizDataset.addColumn("allot_no");
                    // A row is appended only when the table is empty. The first setter creates it
                    // and later setters reuse it, so no more than one row is appended here.
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // allotNo is stored as given, with no null or empty check.
            this.bizDataset.updateString("allot_no",allotNo);
        }
    }
    /**
     * 开始日期
     */
    public void setBeginDate(String beginDate){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("begin_date");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // The date is written as given. No format check is made, and nothing compares
            // begin_date against end_date.
            this.bizDataset.updateString("begin_date",beginDate);
        }
    }
    /**
     * 客户代码
     */
    @Override
    public void setClientId(String clientId){
        // Overrides setClientId to write client_id with the same add-column, ensure-row, write
        // order.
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
        // Overrides setOpEntrustWay; op_entrust_way has no matching getter in this class.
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
            // request_num is stored as a String, so no range or number check applies before the
            // write.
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
