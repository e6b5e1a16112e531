/*
 * Describes the product query with function number 729003. setProdId and setProdKind fill one
 * request row in the inherited dataset, and getKeyword and getRemark read reply columns. All four
 * accessors do nothing, or return an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class OtherProductPacket extends ProductPacket {
    public static final int FUNCTION_ID = 729003;

    public OtherProductPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public OtherProductPacket() {
        super(FUNCTION_ID);
    }

    /**
     * The row is appended only while the dataset is empty, so calling both setters still leaves a
     * single row.
     */
    public void setProdId(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("prod_id", str);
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

    public String getKeyword() {
        return this.dataset != null ? this.dataset.getString("keyword") : "";
    }

    public String getRemark() {
        return this.dataset != null ? this.dataset.getString("remark") : "";
    }
}
