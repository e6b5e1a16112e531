/*
 * Queries the component rows of an ETF's subscription/redemption list. The request names the ETF
 * code, optionally one component code, ETF type, direction, row count and position string. Each
 * reply row gives a component's code, name, minimum amount, substitution flag, ratio and amount.
 * Values are strings in the inherited dataset: setters write into one record created on the first
 * write, and getters return an empty string when the dataset is null. Paging continues by passing
 * getPositionStr back through setPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** ETF申购/赎回清单查询子项
 *  含货币篮子0单股票/现金/申购赎回数量
 *  申购赎回使用 **/
public class EtfComponentInfoQuery extends TradePacket {
    /**
     * Function number used on both construction paths.
     */
    public static final int functionId = 6306;

    /** 根据服务器返回数据创建一个新的EtfComponentInfoQuery **/
    public EtfComponentInfoQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfComponentInfoQuery **/
    public EtfComponentInfoQuery() {
        super(functionId);
    }

    /** 设置:记录数 **/
    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.locateField("request_num");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("request_num",request_num);
        }
    }
    /** 获取:查询成份品种 **/
    public String getComponentCode() {
        if (dataset != null) {
        return dataset.getString("component_code");
        } else {
        return "";
        }
    }
    /** 设置:查询成份品种 **/
    public void setComponentCode(String component_code) {
        // Selects one component within the ETF named by setStockCode; both values are written into
        // the same request record.
        if (dataset != null) {
            dataset.locateField("component_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("component_code",component_code);
        }
    }
    /** 获取:ETF品种类型 **/
    public String getEtfcodeType() {
        if (dataset != null) {
        return dataset.getString("etfcode_type");
        } else {
        return "";
        }
    }
    /** 设置:ETF品种类型 **/
    public void setEtfcodeType(String etfcode_type) {
        if (dataset != null) {
            dataset.locateField("etfcode_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("etfcode_type",etfcode_type);
        }
    }
    /** 获取:申购赎回标志：0申购，1赎回 **/
    public String getExchangeType() {
        if (dataset != null) {
        return dataset.getString("exchange_type");
        } else {
        return "";
        }
    }
    /** 设置:申购赎回标志：0申购，1赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter so the flag is stored in this request's exchange_type
        // field.
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 获取:定位串 **/
    public String getPositionStr() {
        if (dataset != null) {
        return dataset.getString("position_str");
        } else {
        return "";
        }
    }
    /** 设置:定位串 **/
    public void setPositionStr(String position_str) {
        // Fed from a previous reply's getPositionStr to fetch the next rows of the same component
        // list.
        if (dataset != null) {
            dataset.locateField("position_str");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("position_str",position_str);
        }
    }
    /** 获取:查询ETF品种 **/
    public String getStockCode() {
        if (dataset != null) {
        return dataset.getString("stock_code");
        } else {
        return "";
        }
    }
    /** 设置:查询ETF品种 **/
    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.locateField("stock_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code",stock_code);
        }
    }
    /** 获取:该品种最小申报数量 **/
    public String getComponentAmount() {
        if (dataset != null) {
        return dataset.getString("component_amount");
        } else {
        return "";
        }
    }
    /** 获取:成份品种名称 **/
    public String getComponentName() {
        if (dataset != null) {
        return dataset.getString("component_name");
        } else {
        return "";
        }
    }
    /** 获取:实际填写金额=replace_balance*申购/赎回基数 **/
    public String getReplaceBalance() {
        // Following the formula above, a replace_balance of 1500 with a subscription base of 3
        // gives 4500 to fill in; this getter returns only the raw per-unit figure.
        if (dataset != null) {
        return dataset.getString("replace_balance");
        } else {
        return "";
        }
    }
    /** 获取:替代标识,取值参看ex_ganged_ed字典项 **/
    public String getReplaceFlag() {
        // Decides how getReplaceRatio is read; a value of "2" is the case where that ratio can
        // mean the cash substitution ratio.
        if (dataset != null) {
        return dataset.getString("replace_flag");
        } else {
        return "";
        }
    }
    /** 获取:货币篮子中现金替代(退补)比例。
当replace_flag = 2 时，replace_ratio有可能实际含义为现金替代比例。
    **/
    public String getReplaceRatio() {
        if (dataset != null) {
        return dataset.getString("replace_ratio");
        } else {
        return "";
        }
    }
}
