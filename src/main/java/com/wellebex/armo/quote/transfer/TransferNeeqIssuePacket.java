/*
 * A JSON request packet with a fixed id whose setters put the stock code, as a string, and the
 * stock type, as an int, into the first row of the inherited dataset.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.QuoteJsonPacket;

public class TransferNeeqIssuePacket extends QuoteJsonPacket{

	/**
	 * 报文ID
	 */
	public static final int NEEQ_ISSUE_PACKET_ID = 560;

	public TransferNeeqIssuePacket() {
		super(NEEQ_ISSUE_PACKET_ID);
	}

	public TransferNeeqIssuePacket(byte[] mbData) {
		super(mbData);
	}
	
	public void setStockCode(String stockCode){
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**
	 * Creates the first row when the dataset is empty, and writes through updateInt rather than
	 * updateString.
	 */
	public void setStockType(int stockType){
		if (dataset != null) {
			dataset.addColumn("stock_type");
			if(this.dataset.getRowCount()==0){
				this.dataset.appendRow();
			}
			this.dataset.updateInt("stock_type", stockType);
		}
	}
	
}
