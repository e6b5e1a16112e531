/*
 * Requests the stocks of a named block under function 206, with a start offset and count. It reads
 * per-stock code, name, type and prices from the inherited `dataset`. Setters share the first row,
 * appending it only when the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsQueryBlockStocksPacket extends MacsCommBiz {


	public static final int functionId = 206;

	public MacsQueryBlockStocksPacket(byte[] bytesData) {
		super(bytesData);
		setFunctionId(206);
	}

	public MacsQueryBlockStocksPacket() {
		super(206);
	}

	public void setBlockName(String value) {
		if (dataset != null) {
			dataset.addColumn("block_name");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("block_name", value);
		}
	}

	/**
	 * Count and start are long columns here, named "count" and "start" rather than the
	 * page_no/start_index keys some sibling packets use.
	 */
	public void setCount(long value) {
		if (dataset != null) {
			dataset.addColumn("count");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("count", value);
		}
	}

	public void setStart(long value) {
		if (dataset != null) {
			dataset.addColumn("start");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("start", value);
		}
	}

	/**
	 * Prices are read as long values here. No scaling is applied by this class.
	 */
	public long getNewPrice() {
		long result = 0;
		if (dataset != null) {
			result = dataset.getLong("new_price");
		}
		return result;
	}

	public long getPreClose() {
		long result = 0;
		if (dataset != null) {
			result = dataset.getLong("pre_close");
		}
		return result;
	}

	public String getStockCode() {
		String result = "";
		if (dataset != null) {
			result = dataset.getString("stock_code");
		}
		return result;
	}

	public String getStockName() {
		String result = "";
		if (dataset != null) {
			result = dataset.getString("stock_name");
		}
		return result;
	}

	/**
	 * "stock_type" is read as a long in this packet.
	 */
	public long getStockType() {
		long result = 0;
		if (dataset != null) {
			result = dataset.getLong("stock_type");
		}
		return result;
	}
}
