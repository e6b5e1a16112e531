/*
 * Builds and reads the dataset of an OTC trade packet that carries function number 28340. Each
 * setter makes sure its named column exists and that the dataset has at least one row, then stores
 * the string value. Each getter reads a named column back as a string. Inputs and outputs share
 * the one dataset inherited from OTCTradePacket, and every access is skipped when that dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 适当性信息提交
 */
public class TradeSuitableSubmitPacket extends OTCTradePacket
{
    /**
     * 功能号
     */
    public static final int functionNo = 28340;
    
    /**
     * Passes the raw bytes to OTCTradePacket and then sets the function id, so the id ends up as
     * 28340 even if the superclass took another id from the buffer.
     */
    public TradeSuitableSubmitPacket(byte[] data)
    {
        super(data);
        setFunctionId(28340);
    }

    /**
     * Lets the superclass build the packet around 28340 directly, so no later setFunctionId call
     * is needed.
     */
    public TradeSuitableSubmitPacket()
    {
        super(28340);
    }
    
    //////////////Input目前可用的接口//////////////
    
    /**
     * 适当性-风险调查信息
     */
    public void setBatchEntrustInfo(String value)
    {
        // With a null dataset the value is dropped silently and nothing tells the caller.
        if (dataset != null) {
            dataset.addColumn("batch_entrust_info");
            // Example: on an empty dataset, setCorpRiskLevel adds corp_risk_level, finds 0 rows
            // and appends one before writing. A following setProdtaNo adds prodta_no, finds 1 row
            // and writes without appending.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info", value);
        }
    }
    
    /**
     * 批量委托公共信息
     */
    public void setBatchEntrustInfoHead(String value)
    {
        if (dataset != null) {
            dataset.addColumn("batch_entrust_info_head");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info_head", value);
        }
    }
    
    /**
     * 风险等级
     */
    public void setCorpRiskLevel(String value)
    {
        if (dataset != null) {
            dataset.addColumn("corp_risk_level");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("corp_risk_level", value);
        }
    }
    
    /**
     * 调查问卷号
     */
    public void setProdtaNo(String value)
    {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
        }
    }

    //////////////Output目前可用的接口//////////////
    
    /**
     * 风险等级
     */
    public String getCorpRiskLevel()
    {
        // Returns the empty string when there is no dataset, so callers cannot tell a missing
        // dataset from an empty column value.
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }
    
    /**
     * 有效期截止日
     */
    public String getInvalidDate()
    {
        if (dataset != null) {
            return dataset.getString("invalid_date");
        }
        return "";
    }
    
    /**
     * 提示信息
     */
    public String getInvestAdvice()
    {
        if (dataset != null) {
            return dataset.getString("invest_advice");
        }
        return "";
    }
    
    /**
     * 风险调查评级信息
     */
    public String getRemark()
    {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }
    
    /**
     * 评级生效日
     */
    public String getRiskBeginDate()
    {
        if (dataset != null) {
            return dataset.getString("risk_begin_date");
        }
        return "";
    }
    
    /**
     * 总分
     */
    public String getTotalScore()
    {
        // The score comes back as text, so any numeric use needs parsing by the caller.
        if (dataset != null) {
            return dataset.getString("total_score");
        }
        return "";
    }
    
    /**
     * 是否需要修改风险调查信息
     */
    public String getUpdateFlag()
    {
        if (dataset != null) {
            return dataset.getString("update_flag");
        }
        return "";
    }
}
