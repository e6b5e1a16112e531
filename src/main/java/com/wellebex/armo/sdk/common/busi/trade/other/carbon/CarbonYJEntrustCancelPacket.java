/*
 * Builds a carbon-trading cancel request from a batch flag and a contract number written to one
 * dataset row. It reads the contract number back with getEntrustNo, which returns "" when the
 * dataset is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易一般批量撤单
 */
public class CarbonYJEntrustCancelPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. For a byte buffer it is set after the parent
	 * processes the bytes.
	 */
	public static final int FUNCTION_ID = 304;

	public CarbonYJEntrustCancelPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonYJEntrustCancelPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 批量标志
	 * @param value
	 */
	public void setBatchFlag(String value) {
		if(dataset != null){
			dataset.addColumn("batch_flag");
			// A row is appended only when the dataset is empty, so the batch flag and contract
			// number share one row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("batch_flag",value);
		}
	}

	/**
	 * 合同号
	 * @param value
	 */
	public void setEntrustNo(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",value);
		}
	}

	/**
	 * 合同号
	 * @return
	 */
	public String getEntrustNo() {
		if(dataset == null){
			return "";
		}
		// Reads the same entrust_no column that setEntrustNo writes. A non-empty value is fetched
		// a second time for the return.
		Object obj = dataset.getString("entrust_no");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("entrust_no");
		}
		return "";
	}

}
