/*
 * Builds a carbon-trading order with eight string fields: quantity, buy or sell flag, date, price,
 * property, holder account, security code and security kind. All of them go into one row of the
 * inherited dataset. The order's contract number is read back from entrust_no, and "" means the
 * dataset is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易一般下单
 */
public class CarbonYJEntrustConfirmPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. The byte-buffer form applies it after the
	 * parent has processed the buffer.
	 */
	public static final int FUNCTION_ID = 302;

	public CarbonYJEntrustConfirmPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonYJEntrustConfirmPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 委托数量
	 * @param value
	 */
	public void setEntrustAmount(String value) {
		// Quantity is stored as text. Nothing here checks that it is positive, numeric or matches
		// a lot size.
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			// The first setter to run on an empty dataset appends the single row, and every later
			// setter writes into it.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount",value);
		}
	}

	/**
	 * 买卖标志
	 * @param value
	 */
	public void setEntrustBs(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs",value);
		}
	}

	/**
	 * 委托日期
	 * @param value
	 */
	public void setEntrustDate(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_date",value);
		}
	}

	/**
	 * 委托价格
	 * @param value
	 */
	public void setEntrustPrice(String value) {
		// Price is written unchanged as a string, with no rounding to any price step.
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_price",value);
		}
	}

	/**
	 * 委托属性
	 * @param value
	 */
	public void setEntrustProp(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop",value);
		}
	}

	/**
	 * 股东代码
	 * @param value
	 */
	public void setStockAccount(String value) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",value);
		}
	}

	/**
	 * 证券代码
	 * @param value
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 证券类别
	 * @param value
	 */
	public void setStockKind(String value) {
		if(dataset != null){
			dataset.addColumn("stock_kind");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_kind",value);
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
		// A missing or empty contract number gives "". Otherwise entrust_no is read again and
		// returned.
		Object obj = dataset.getString("entrust_no");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("entrust_no");
		}
		return "";
	}

}
