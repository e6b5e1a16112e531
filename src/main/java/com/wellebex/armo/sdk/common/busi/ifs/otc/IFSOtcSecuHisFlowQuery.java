/*
 * Wraps a query packet whose inherited bizDataset table carries request parameters and result
 * columns. The setters write a client, account, product, date range, record count and position
 * string. The getters read flow-record columns back as strings, including amounts, several fee
 * columns, interest, interest tax and a fee ratio. Each setter adds its column, appends a row only
 * when the table is empty, then writes. A null bizDataset makes getters return an empty string and
 * setters silently do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 证券公司历史流水查询 834032
 */
public class IFSOtcSecuHisFlowQuery extends IFSTradePacket {
    /**
     * Public and static; both constructors pass it to the parent.
     */
    public static final int functionId = 834032;
    /**
     * The parent is built from the raw bytes first, then setFunctionId runs so this class's
     * constant is the id set last.
     */
    public IFSOtcSecuHisFlowQuery(byte[] buff){
        super(buff);
        setFunctionId(functionId);
    }
    /**
     * The no-argument form passes the id to the parent constructor with no separate setFunctionId
     * call.
     */
    public IFSOtcSecuHisFlowQuery(){
        super(functionId);
    }
    /**
     * 业务标志
     */
    public String getBusinessFlag(){
        // Null guard shared by every getter: a missing dataset falls through to the empty-string
        // return.
        if(null != this.bizDataset){
                   // business_flag is returned raw, with no decoding of its value here.
                   return this.bizDataset.getString("business_flag");
        }
        return "";
    }
    /**
     * 成交价格
     */
    public String getBusinessPrice(){
        if(null != this.bizDataset){
                   // The price is returned as text. Numeric use needs parsing by the caller, and
                   // the empty-string fallback will not parse.
                   return this.bizDataset.getString("business_price");
        }
        return "";
    }
    /**
     * 成交时间
     */
    public String getBusinessTime(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("business_time");
        }
        return "";
    }
    /**
     * 收费类型
     */
    public String getChargeType(){
        if(null != this.bizDataset){
                   // charge_type is returned unchanged; nothing here links it to the fee columns
                   // below.
                   return this.bizDataset.getString("charge_type");
        }
        return "";
    }
    /**
     * 委托日期
     */
    public String getEntrustDate(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("entrust_date");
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
                   // fare0 through fare3 and farex are independent columns, like other_fare,
                   // sale_fare and ta_fare. None of them is summed here, so any total is the
                   // caller's job.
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
     * 利息
     */
    public String getInterest(){
        if(null != this.bizDataset){
                   // interest and interest_tax are separate columns; no net-of-tax value is
                   // computed here.
                   return this.bizDataset.getString("interest");
        }
        return "";
    }
    /**
     * 利息税
     */
    public String getInterestTax(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("interest_tax");
        }
        return "";
    }
    /**
     * 基金净值
     */
    public String getNav(){
        if(null != this.bizDataset){
                   // The net value is returned as text exactly as stored.
                   return this.bizDataset.getString("nav");
        }
        return "";
    }
    /**
     * 发生数量
     */
    public String getOccurAmount(){
        if(null != this.bizDataset){
                   // occur_amount and occur_balance are read independently of post_amount; no
                   // consistency check between them happens here.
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
     * 其它费用
     */
    public String getOtherFare(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("other_fare");
        }
        return "";
    }
    /**
     * 定位串
     */
    public String getPositionStr(){
        if(null != this.bizDataset){
                   // Reads the same position_str column that setPositionStr writes, so a returned
                   // value can be passed to setPositionStr on a later request.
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
     * 产品TA编号
     */
    public String getProdtaNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prodta_no");
        }
        return "";
    }
    /**
     * 费率比例
     */
    public String getRatioSx(){
        if(null != this.bizDataset){
                   // The ratio is returned as text. Nothing here scales it or applies it to any
                   // amount or balance.
                   return this.bizDataset.getString("ratio_sx");
        }
        return "";
    }
    /**
     * 备注
     */
    public String getRemark(){
        if(null != this.bizDataset){
                   // Reads remark, the only note column this class exposes.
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
     * 销售费
     */
    public String getSaleFare(){
        if(null != this.bizDataset){
                   // sale_fare is separate from the numbered fare columns and from ta_fare.
                   return this.bizDataset.getString("sale_fare");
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
     * TA费用
     */
    public String getTaFare(){
        if(null != this.bizDataset){
                   // ta_fare is read on its own, with no link to other_fare or sale_fare.
                   return this.bizDataset.getString("ta_fare");
        }
        return "";
    }
    /**
     * 开始日期
     */
    public void setBeginDate(String beginDate){
        // Same null rule as the getters: with no dataset the value is dropped, and no exception or
        // flag reports it.
        if(null != this.bizDataset){
                    // The column is added before the row check so updateString has a target,
                    // whichever setter runs first.
                    this.bizDataset.addColumn("begin_date");
                    // A row is appended only when the table is empty. The first setter creates it
                    // and later setters reuse it, so at most one row is appended here.
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // The date is stored as given. No format is checked, and nothing checks it against
            // end_date.
            this.bizDataset.updateString("begin_date",beginDate);
        }
    }
    /**
     * 客户代码
     */
    @Override
    public void setClientId(String clientId){
        // Overrides setClientId so the value goes into the client_id column of bizDataset.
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
        // Overrides setOpEntrustWay; op_entrust_way is written here but never read by this class.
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
            // request_num is kept as a String, so no range or number check is made before it is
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
            // Writes the secum_account column that getSecumAccount reads.
            this.bizDataset.updateString("secum_account",secumAccount);
        }
    }
}
