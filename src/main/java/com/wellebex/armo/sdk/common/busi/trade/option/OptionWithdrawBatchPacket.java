/*
 * Builds a request for function 28741 from two string columns, batch_entrust_info and
 * batch_entrust_info_head, and reads entrust_no, error_no1, error_result and req_entrust_no from
 * the inherited dataset. Every accessor is guarded by a null check on dataset, so setters are
 * skipped and getters return "" when it is absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionWithdrawBatchPacket extends OptionTradePacket {

    /**
     * Used by both constructors, so buffer-parsed and new packets carry 28741.
     */
    public static final int FUNCTION_ID = 28741;

    // Wraps a received packet and tags it with this function id.
    public OptionWithdrawBatchPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionWithdrawBatchPacket() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    public void setBatchEntrustInfo(String batch_entrust_info) {
        if (null != dataset) {
            dataset.addColumn("batch_entrust_info");
            // Both batch setters write into the same single row: whichever is called first appends
            // it, and the other finds it already there.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info", batch_entrust_info);
        }
    }

    public void setBatchEntrustInfoHead(String batch_entrust_info_head) {
        if (null != dataset) {
            dataset.addColumn("batch_entrust_info_head");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info_head", batch_entrust_info_head);
        }
    }

    public String getEntrustNo() {
        if (null != dataset) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * error_no1 is read by its literal column name; it is one more string field, and nothing here
     * interprets it.
     */
    public String getErrorNo1() {
        if (null != dataset) {
            return dataset.getString("error_no1");
        }
        return "";
    }

    public String getErrorResult() {
        if (null != dataset) {
            return dataset.getString("error_result");
        }
        return "";
    }

    public String getReqEntrustNo() {
        if (null != dataset) {
            return dataset.getString("req_entrust_no");
        }
        return "";
    }


}
