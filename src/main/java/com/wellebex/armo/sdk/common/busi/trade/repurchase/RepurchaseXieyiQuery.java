/*
 * Builds a query packet under FUNCTION_ID that sends funder_no, position_str and request_num. It
 * reads back columns for branch, client, funder, pledgee, papercont_id and status. Setters add
 * their column to the inherited dataset and append a row only when it has none, so the first
 * setter called creates the row. A null dataset turns setters into no-ops and makes getters return
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseXieyiQuery extends TradePacket {
    public static final int FUNCTION_ID = 7783;

    /**
     * Wraps received bytes, then applies this class's FUNCTION_ID after super(buf).
     */
    public RepurchaseXieyiQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchaseXieyiQuery() {
        super(FUNCTION_ID);
    }

    public void setFunderNo(String funderNo) {
        if(this.dataset != null) {
            this.dataset.addColumn("funder_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("funder_no", funderNo);
        }
    }

    public void setPositionStr(String positionStr) {
        if(this.dataset != null) {
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("position_str", positionStr);
        }
    }

    /**
     * The value is a String written without parsing, so its range and format are not checked here.
     */
    public void setRequestNum(String requestNum) {
        if(this.dataset != null) {
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("request_num", requestNum);
        }
    }

    public String getBranchNo() {
        return this.dataset != null?this.dataset.getString("branch_no"):"";
    }

    /**
     * Overrides the inherited accessor to read client_id from this packet's dataset, with "" when
     * it is null.
     */
    @Override
    public String getClientId() {
        return this.dataset != null?this.dataset.getString("client_id"):"";
    }

    /**
     * Overrides the inherited accessor to read fund_account from this packet's dataset, with ""
     * when it is null.
     */
    @Override
    public String getFundAccount() {
        return this.dataset != null?this.dataset.getString("fund_account"):"";
    }

    public String getFunderName() {
        return this.dataset != null?this.dataset.getString("funder_name"):"";
    }

    public String getFunderNo() {
        return this.dataset != null?this.dataset.getString("funder_no"):"";
    }

    public String getPapercontId() {
        return this.dataset != null?this.dataset.getString("papercont_id"):"";
    }

    public String getPledgeeName() {
        return this.dataset != null?this.dataset.getString("pledgee_name"):"";
    }

    /**
     * Reads the same position_str column name that setPositionStr writes.
     */
    public String getPositionStr() {
        return this.dataset != null?this.dataset.getString("position_str"):"";
    }

    public String getStatus() {
        return this.dataset != null?this.dataset.getString("status"):"";
    }

    public String getStatusName() {
        return this.dataset != null?this.dataset.getString("status_name"):"";
    }
}
