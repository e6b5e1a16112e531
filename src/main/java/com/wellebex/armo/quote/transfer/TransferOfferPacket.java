/*
 * A JSON request packet with a fixed id whose setters write a start index and a count, both as
 * strings, into the first row of the inherited dataset.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.QuoteJsonPacket;

public class TransferOfferPacket extends QuoteJsonPacket {

	/**
	 * 报文ID
	 */
	public static final int OFFER_PACKET_ID = 568;

	public TransferOfferPacket() {
		super(OFFER_PACKET_ID);
	}

	public TransferOfferPacket(byte[] mbData) {
		super(mbData);
	}

	public void setStartIndex(String startIndex) {
		if (dataset != null) {
			dataset.addColumn("start_index");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_index", startIndex);
		}
	}

	/**
	 * Skipped when the dataset is null; an empty dataset first gets one row so that the update has
	 * a row to target.
	 */
	public void setCount(String count) {
		if (dataset != null) {
			dataset.addColumn("count");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("count", count);
		}
	}

}
