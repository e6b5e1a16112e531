/*
 * Carries the request and response fields of the product query with function number 730010 on the
 * inherited dataset. setServiceNo and setStockCode write into a single row that is created on
 * first use. Getters read string or long columns and fall back to an empty string or 0 when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class InfoProductPacket extends ProductPacket {
    public static final int FUNCTION_ID = 730010;

    /**
     * Forces function number 730010 after the parent has parsed the bytes, whatever the parent
     * set.
     */
    public InfoProductPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public InfoProductPacket() {
        super(FUNCTION_ID);
    }

    /**
     * Adds the column, appends a row only if the dataset is empty, then writes the value. Repeated
     * setter calls therefore fill one shared row.
     */
    public void setServiceNo(long serviceNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("service_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("service_no", serviceNo);
        }
    }

    public void setStockCode(String str) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateValue("stock_code", str);
        }
    }

    /**
     * Reads the "atattch_num" column as a long and returns 0 when there is no dataset.
     */
    public long getAttachNum() {
        if (this.dataset != null) {
            return this.dataset.getLong("atattch_num");
        }
        return 0L;
    }

    public String getAuthor() {
        return this.dataset != null ? this.dataset.getString("author") : "";
    }

    public String getFilePath() {
        return this.dataset != null ? this.dataset.getString("file_path") : "";
    }

    public String getIndexNo() {
        return this.dataset != null ? this.dataset.getString("index_no") : "";
    }

    public String getKeyword() {
        return this.dataset != null ? this.dataset.getString("keyword") : "";
    }

    public String getSendDate() {
        return this.dataset != null ? this.dataset.getString("send_date") : "";
    }

    public String getSendTime() {
        return this.dataset != null ? this.dataset.getString("send_time") : "";
    }

    /**
     * The same column that setServiceNo writes. On a request packet this returns the value set
     * earlier, or 0 without a dataset.
     */
    public long getServiceNo() {
        if (this.dataset != null) {
            return this.dataset.getLong("service_no");
        }
        return 0L;
    }

    public String getSource() {
        return this.dataset != null ? this.dataset.getString("source") : "";
    }

    public String getStockCode() {
        return this.dataset != null ? this.dataset.getString("stock_code") : "";
    }

    public String getTitle() {
        return this.dataset != null ? this.dataset.getString("title") : "";
    }
}
