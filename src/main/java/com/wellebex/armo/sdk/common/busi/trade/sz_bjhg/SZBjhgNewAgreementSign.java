/*
 * Wraps a TradePacket tagged with function code 28523 whose setters write eight request columns,
 * including reserve balance and risk date, into the inherited dataset. Each setter appends the
 * first row only when the dataset is empty, then writes its string. The only value read back is
 * op_remark, which no setter writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购新协议签署*/
public class SZBjhgNewAgreementSign extends TradePacket {
    /**
     * Both constructors use this value, so packets built either way report the same function id.
     */
    public static final int functionCode = 28523;

    /**
     * Sets the function id after super(pData), keeping this class's code on packets decoded from
     * bytes.
     */
    public SZBjhgNewAgreementSign(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    public SZBjhgNewAgreementSign() {
        super(functionCode);
    }

    /*受理方式*/
    public void setActionIn(String anValue) {
        // A null dataset makes this and every other setter here do nothing, so an unset field is
        // the only sign of it.
        if (dataset != null) {
            dataset.addColumn("action_in");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("action_in", anValue);
        }
    }

    /*协议类型*/
    public void setAgreementType(String anValue) {
        if (dataset != null) {
            dataset.addColumn("agreement_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("agreement_type", anValue);
        }
    }

    /*组件证券代码*/
    public void setComponentCode(String anValue) {
        if (dataset != null) {
            dataset.addColumn("component_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("component_code", anValue);
        }
    }

    /*交易市场*/
    @Override
    public void setExchangeType(String anValue) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", anValue);
        }
    }

    /*预留资金*/
    public void setReserveBalance(String anValue) {
        // The amount is stored as the caller's text, e.g. "1000.00" stays exactly that string; no
        // rounding or parsing happens here.
        if (dataset != null) {
            dataset.addColumn("reserve_balance");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("reserve_balance", anValue);
        }
    }

    /*股东帐号*/
    public void setStockAccount(String anValue) {
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", anValue);
        }
    }

    /*证券代码*/
    public void setStockCode(String anValue) {
        if (dataset != null) {
            dataset.addColumn("stock_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", anValue);
        }
    }

    /*风险评估到期日*/
    public void setSubRiskDate(String anValue) {
        if (dataset != null) {
            dataset.addColumn("sub_risk_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("sub_risk_date", anValue);
        }
    }

    /*操作备注*/
    public String getOpRemark() {
        // Returns op_remark from the dataset, or an empty string when there is none.
        if (dataset != null) {
            return dataset.getString("op_remark");
        }

        return "";
    }
}
