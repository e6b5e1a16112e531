/*
 * A JSON request packet with a fixed id. Each setter writes one named string column into the first
 * row of the inherited dataset, creating that row when the dataset is empty.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.QuoteJsonPacket;

public class TransferIssuePacket extends QuoteJsonPacket{

	/**
	 * 报文ID
	 */
	public static final int ISSUE_PACKET_ID = 567;

	public TransferIssuePacket() {
		super(ISSUE_PACKET_ID);
	}

	public TransferIssuePacket(byte[] mbData) {
		super(mbData);
	}
	
	
	/**
	 * Does nothing when the dataset is null; otherwise it adds the column, appends a row if none
	 * exists, and writes the value.
	 */
	public void setStartIndex(String startIndex){
		if (dataset != null) {
			dataset.addColumn("start_index");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("start_index", startIndex);
		}
	}
	
	public void setCount(String count){
		if (dataset != null) {
			dataset.addColumn("count");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("count", count);
		}
	}
	
	public void setType(String type){
		if (dataset != null) {
			dataset.addColumn("type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("type", type);
		}
	}
	
}
