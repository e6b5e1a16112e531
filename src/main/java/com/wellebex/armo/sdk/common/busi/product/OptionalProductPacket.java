/*
 * Holds the request with function number 710123. It sets client, product code and product id in
 * one dataset row and reads back the "serial_no" column from the reply. With a null dataset, the
 * setters do nothing and getSerialNo returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class OptionalProductPacket extends ProductPacket {
    public static final int FUNCTION_ID = 710123;

    public OptionalProductPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public OptionalProductPacket() {
        super(FUNCTION_ID);
    }

    /**
     * Creates the "client_id" column and, if the dataset is empty, its first row. setProdCode and
     * setProdId then write into that same row.
     */
    public void setClientId(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("client_id", str);
        }
    }

    public void setProdCode(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("prod_code", str);
        }
    }

    public void setProdId(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("prod_id", str);
        }
    }

    public String getSerialNo() {
        return this.dataset != null ? this.dataset.getString("serial_no") : "";
    }
}
