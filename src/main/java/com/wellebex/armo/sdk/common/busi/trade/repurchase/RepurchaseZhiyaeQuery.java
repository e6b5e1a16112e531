/*
 * Builds a query packet under FUNCTION_ID whose only input is exchange_type. Its reply columns
 * carry quota, limit, ratio and interest values such as srp_approv_quota, srp_one_up_limit and
 * client_conc_ratio. All values travel as strings: getters do no numeric conversion and return an
 * empty string when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseZhiyaeQuery extends TradePacket {
    public static final int FUNCTION_ID = 7780;

    /**
     * Wraps received bytes, then sets FUNCTION_ID after super(buf) has run.
     */
    public RepurchaseZhiyaeQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchaseZhiyaeQuery() {
        super(FUNCTION_ID);
    }

    /**
     * If the dataset has no rows, one is appended first. If rows already exist, no new one is
     * added before exchange_type is written.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if(this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * Ratios, limits and day counts come back as text, so callers must parse them. An empty string
     * may also mean there was no dataset.
     */
    public String getClientConcRatio() {
        return this.dataset != null?this.dataset.getString("client_conc_ratio"):"";
    }

    public String getExchangeType() {
        return this.dataset != null?this.dataset.getString("exchange_type"):"";
    }

    public String getInterestCycle() {
        return this.dataset != null?this.dataset.getString("interest_cycle"):"";
    }

    public String getMinInterestDays() {
        return this.dataset != null?this.dataset.getString("min_interest_days"):"";
    }

    public String getNetCapital() {
        return this.dataset != null?this.dataset.getString("net_capital"):"";
    }

    public String getSrpActualQuota() {
        return this.dataset != null?this.dataset.getString("srp_actual_quota"):"";
    }

    public String getSrpApprovQuota() {
        return this.dataset != null?this.dataset.getString("srp_approv_quota"):"";
    }

    public String getSrpEntrustScale() {
        return this.dataset != null?this.dataset.getString("srp_entrust_scale"):"";
    }

    public String getSrpMaxDays() {
        return this.dataset != null?this.dataset.getString("srp_max_days"):"";
    }

    public String getSrpOneDownLimit() {
        return this.dataset != null?this.dataset.getString("srp_one_down_limit"):"";
    }

    public String getSrpOneUpLimit() {
        return this.dataset != null?this.dataset.getString("srp_one_up_limit"):"";
    }

    public String getSrpUncomeScale() {
        return this.dataset != null?this.dataset.getString("srp_uncome_scale"):"";
    }

    public String getStockConcRatio() {
        return this.dataset != null?this.dataset.getString("stock_conc_ratio"):"";
    }
}
