/*
 * Describes the financial-product query with function number 729001. setStart, setLimit and
 * setProdKind put request parameters into one dataset row. The many getters read product
 * attributes from the reply by column name. Every accessor checks the inherited dataset for null
 * first: setters then do nothing, and getters return an empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class MoreFinancialProductPacket extends ProductPacket {
    public static final int FUNCTION_ID = 729001;

    /**
     * Lets the parent decode the bytes, then pins the function number to 729001.
     */
    public MoreFinancialProductPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public MoreFinancialProductPacket() {
        super(FUNCTION_ID);
    }

    /**
     * The first setter called on an empty dataset appends the only row. Later setters, in any
     * order, update that same row.
     */
    public void setLimit(long limit) {
        if (this.dataset != null) {
            this.dataset.addColumn("limit");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("limit", limit);
        }
    }

    /**
     * Writes the same "prod_kind" column that getProdKind reads back.
     */
    public void setProdKind(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_kind");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("prod_kind", str);
        }
    }

    /**
     * Stored as a long in the "start" column, next to the "limit" column written by setLimit.
     */
    public void setStart(long start) {
        if (this.dataset != null) {
            this.dataset.addColumn("start");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("start", start);
        }
    }

    /**
     * String getters like this return the raw column text unchanged, or an empty string without a
     * dataset.
     */
    public String getAdvisorName() {
        return this.dataset != null ? this.dataset.getString("advisor_name") : "";
    }

    public String getProdAbbrname() {
        return this.dataset != null ? this.dataset.getString("prod_abbrname") : "";
    }

    public String getProdBalanceNote() {
        return this.dataset != null ? this.dataset.getString("prod_balance_note") : "";
    }

    public String getProdCode() {
        return this.dataset != null ? this.dataset.getString("prod_code") : "";
    }

    public String getProdExpireDate() {
        return this.dataset != null ? this.dataset.getString("prod_expire_date") : "";
    }

    public String getProdId() {
        return this.dataset != null ? this.dataset.getString("prod_id") : "";
    }

    public String getProdKind() {
        return this.dataset != null ? this.dataset.getString("prod_kind") : "";
    }

    public String getProdNav() {
        return this.dataset != null ? this.dataset.getString("prod_nav") : "";
    }

    public String getProdNavTotal() {
        return this.dataset != null ? this.dataset.getString("prod_nav_total") : "";
    }

    public String getProdProfitRateMax() {
        return this.dataset != null ? this.dataset.getString("prod_profit_rate_max") : "";
    }

    /**
     * The only numeric getter here. It uses getLong and returns 0 when there is no dataset, so a
     * missing dataset and a risk level of 0 look the same.
     */
    public long getProdRiskLevel() {
        if (this.dataset != null) {
            return this.dataset.getLong("prod_risk_level");
        }
        return 0L;
    }

    public String getProdSetupDate() {
        return this.dataset != null ? this.dataset.getString("prod_setup_date") : "";
    }

    public String getProdStatus() {
        return this.dataset != null ? this.dataset.getString("prod_status") : "";
    }

    public String getProdTerm() {
        return this.dataset != null ? this.dataset.getString("prod_term") : "";
    }

    public String getProdType() {
        return this.dataset != null ? this.dataset.getString("prod_type") : "";
    }

    /**
     * Reads the separate "prod_type2" column, distinct from the "prod_type" column behind
     * getProdType.
     */
    public String getProdType2() {
        return this.dataset != null ? this.dataset.getString("prod_type2") : "";
    }
}
