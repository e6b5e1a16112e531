/*
 * Wraps a request packet whose parameters are written into the inherited bizDataset table by
 * setters, with two getters reading entrust_no and op_remark back as strings. Each setter adds its
 * column, appends a row only if the table is empty, then writes, so setters can be called in any
 * order and share one row. With a null bizDataset, getters return an empty string and setters
 * silently do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 证券公司份额合并 834016
 */
public class IFSOtcSecuHebing extends IFSTradePacket {
    public static final int functionId = 834016;
    /**
     * Builds the parent from raw bytes first, then sets functionId so this class's constant is the
     * id set last.
     */
    public IFSOtcSecuHebing(byte[] buff){
        super(buff);
        setFunctionId(functionId);
    }
    public IFSOtcSecuHebing(){
        // The no-argument form passes the id straight to the parent constructor, with no separate
        // setFunctionId call.
        super(functionId);
    }
    /**
     * 委托编号
     */
    public String getEntrustNo(){
        // Without a dataset this returns an empty string, so callers cannot tell that case from an
        // empty entrust_no column.
        if(null != this.bizDataset){
                   return this.bizDataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 备注
     */
    public String getOpRemark(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("op_remark");
        }
        return "";
    }
    /**
     * 申请编号
     */
    public void setAllotNo(String allotNo){
        // Setters follow one order: null check, add column, create a row only when none exists,
        // then updateString. Skipping the row step on an empty table would leave the write no row
        // to go into.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("allot_no");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("allot_no",allotNo);
        }
    }
    /**
     * 客户代码
     */
    @Override
    public void setClientId(String clientId){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("client_id");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("client_id",clientId);
        }
    }
    /**
     * 委托数量
     */
    public void setEntrustAmount(String entrustAmount){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("entrust_amount");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // entrust_amount is taken as a String and stored unchanged; no numeric or range check
            // is done here.
            this.bizDataset.updateString("entrust_amount",entrustAmount);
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
     * 撮合代码
     */
    public void setMatchCode(String matchCode){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("match_code");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("match_code",matchCode);
        }
    }
    /**
     * 委托途径
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay){
        // Overrides the inherited setOpEntrustWay so the value goes into the op_entrust_way column
        // of bizDataset.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("op_entrust_way");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("op_entrust_way",opEntrustWay);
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
}
