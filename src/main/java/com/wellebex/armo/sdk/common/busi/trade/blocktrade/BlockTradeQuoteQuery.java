/*
 * Models the block-trade quote query with function id 6178 as a TradePacket. Setters fill request
 * columns such as exchange_type, cbptrans_type, cbpconfer_id and record_status; getters read the
 * reply's columns. Both go through the inherited dataset. Setters create a first row only when the
 * dataset is empty. With a null dataset, setters are no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeQuoteQuery extends TradePacket {
	/**
	 * Equal to the literal 6178 that both constructors pass; the constructors do not read this
	 * field, so both must be updated together.
	 */
	public static final int functionId = 6178;


	/**
	 * setFunctionId runs after super(buff), so the wrapped reply ends up carrying 6178.
	 */
	public BlockTradeQuoteQuery(byte[] buff) {
		super(buff);
		super.setFunctionId(6178);
	}
	
	public BlockTradeQuoteQuery() {
		super(6178);
	}

	/**
	 * 作为请求包参数：市场类别
	 * @param data
	 */
	@Override
	public void setExchangeType(String data) {
		// Overrides the superclass setter. A null dataset silently discards the value.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			// A row is appended only on the first write into an empty dataset, so setExchangeType
			// followed by setStockCode fills one row instead of two.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", data);
		}
	}

	/**
	 * 作为请求包参数：交易类别
	 * @param data
	 */
	public void setCbptransType(String data) {
		if (dataset != null) {
			dataset.addColumn("cbptrans_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// cbptrans_type is also read by getCbptransType, so the same column name serves both
			// as a request parameter and as a reply field.
			dataset.updateString("cbptrans_type", data);
		}
	}
	
	/**
	 * 作为请求包参数：交易对手方实施方案代码
	 * @param data
	 */
	public void setCbpconferId(String data) {
		if (dataset != null) {
			dataset.addColumn("cbpconfer_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cbpconfer_id", data);
		}
	}
	
	/**
	 * 作为请求包参数：申报状态
	 * @param data
	 */
	public void setRecordStatus(String data) {
		if (dataset != null) {
			dataset.addColumn("record_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// record_status is written here and read back by getRecordStatus under the same column
			// name.
			dataset.updateString("record_status", data);
		}
	}
	
	/**
	 * 作为请求包参数：请求数量
	 * @param data
	 */
	public void setRequestNum(String data) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The count is kept as the given text, with no numeric validation.
			dataset.updateString("request_num", data);
		}
	}
	
	/**
	 * 作为请求包参数：证券代码
	 * @param data
	 */
	public void setStockCode(String data) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", data);
		}
	}
	
	
	/**
	 * 获得：委托序号
	 * @return
	 */
	public String getOrderNo() {
		// Like every getter here, this returns an empty string only when dataset is null and
		// otherwise returns getString's result.
		if (dataset != null) {
			return dataset.getString("order_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：交易单元
	 * @return
	 */
	public String getSeatNo() {
		if (dataset != null) {
			return dataset.getString("seat_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：交易类别
	 * @return
	 */
	public String getCbptransType() {
		if (dataset != null) {
			return dataset.getString("cbptrans_type");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：交易类别名称
	 * @return
	 */
	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：市场类别
	 * @return
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：证券代码
	 * @return
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：证券名称
	 * @return
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托价格
	 * @return
	 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托数量
	 * @return
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：联系人
	 * @return
	 */
	public String getRelationName() {
		if (dataset != null) {
			return dataset.getString("relation_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：联系电话
	 * @return
	 */
	public String getRelationTel() {
		if (dataset != null) {
			return dataset.getString("relation_tel");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：交易对手实施方案码
	 * @return
	 */
	public String getCbpconferId() {
		// Reads the same cbpconfer_id column that setCbpconferId writes.
		if (dataset != null) {
			return dataset.getString("cbpconfer_id");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报时间
	 * @return
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：委托属性
	 * @return
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报序号
	 * @return
	 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报日期
	 * @return
	 */
	public String getReportDate() {
		if (dataset != null) {
			return dataset.getString("report_date");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：序号
	 * @return
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：撤单编号
	 * @return
	 */
	public String getWithdrawNo() {
		if (dataset != null) {
			return dataset.getString("withdraw_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：清算服务机构
	 * @return
	 */
	public String getClearOrgan() {
		if (dataset != null) {
			return dataset.getString("clear_organ");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：参考收益率
	 * @return
	 */
	public String getReferenceRate() {
		// The rate is returned as text; parsing it is left to the caller.
		if (dataset != null) {
			return dataset.getString("reference_rate");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：申报状态
	 * @return
	 */
	public String getRecordStatus() {
		if (dataset != null) {
			return dataset.getString("record_status");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：备注
	 * @return
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
	}
	
	/**
	 * 获得：定位串
	 * @return
	 */
	public String getPositionStr() {
		// Reads position_str from the reply. This class has no matching setter.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}
}
