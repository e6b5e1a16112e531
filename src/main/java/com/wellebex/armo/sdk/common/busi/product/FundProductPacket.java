/*
 * Wraps the request and response fields of the product query with function number 720011 around
 * the dataset inherited from ProductPacket. Setters write request parameters into the first row of
 * that dataset, adding the column and creating the row when needed. Getters read response columns
 * by name. When the dataset is null, every setter does nothing and every getter returns an empty
 * string or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FundProductPacket extends ProductPacket {
    public static final int FUNCTION_ID = 720011;

    /**
     * Parses through the parent constructor, then overwrites the function number, so a received
     * packet always reports 720011.
     */
    public FundProductPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public FundProductPacket() {
        super(FUNCTION_ID);
    }

    /**
     * The row is appended only when the dataset has no rows, so the first setter call creates it
     * and later setter calls never add a second row.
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

    public void setProdKind(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_kind");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("prod_kind", str);
        }
    }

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
     * An empty string means either that no dataset exists or whatever getString returns for this
     * column; callers cannot tell the two apart.
     */
    public String getGain() {
        return this.dataset != null ? this.dataset.getString("gain") : "";
    }

    public String getProdAbbrname() {
        return this.dataset != null ? this.dataset.getString("prod_abbrname") : "";
    }

    public String getProdCode() {
        return this.dataset != null ? this.dataset.getString("prod_code") : "";
    }

    public String getProdId() {
        return this.dataset != null ? this.dataset.getString("prod_id") : "";
    }

    public String getProdKind() {
        return this.dataset != null ? this.dataset.getString("prod_kind") : "";
    }

    public String getProdName() {
        return this.dataset != null ? this.dataset.getString("prod_name") : "";
    }

    public String getProdNav() {
        return this.dataset != null ? this.dataset.getString("prod_nav") : "";
    }

    public String getProdNavTotal() {
        return this.dataset != null ? this.dataset.getString("prod_nav_total") : "";
    }

    /**
     * Numeric column read with getLong. With no dataset it returns 0, which looks the same as a
     * stored risk level of 0.
     */
    public long getProdRiskLevel() {
        if (this.dataset != null) {
            return this.dataset.getLong("prod_risk_level");
        }
        return 0L;
    }

    public String getProdType() {
        return this.dataset != null ? this.dataset.getString("prod_type") : "";
    }

    public String getProdYearYieldRate() {
        return this.dataset != null ? this.dataset.getString("prod_year_yield_rate") : "";
    }
}
