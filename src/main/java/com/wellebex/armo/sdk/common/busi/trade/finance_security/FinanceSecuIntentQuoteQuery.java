/*
 * Builds the request for an intent-quote query, function id 397, and reads the reply's fields. The
 * three setters put product code, product type and transfer type into string columns of the
 * inherited dataset, appending a row only if none exists. The getters read reply columns back,
 * including the client id, and yield an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券意向报价查询
 */
public class FinanceSecuIntentQuoteQuery extends TradePacket {
	/**
	 * 意向报价查询
	 */
	public static final int INTENT_QUOTE_QUERY_ID = 397;

	/**
	 * The id 397 is set after the superclass has taken the bytes, so it replaces any id set there.
	 */
	public FinanceSecuIntentQuoteQuery(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(INTENT_QUOTE_QUERY_ID);
	}
	
	public FinanceSecuIntentQuoteQuery(){
		super(INTENT_QUOTE_QUERY_ID);
	}

	/**
	 * 设置 ---产品代码
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			// The first setter on an empty dataset appends the single row. For example,
			// setProdCode then setProdType leaves a row count of 1 with both fields in that row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}

	/**
	 * 设置 ---产品类型
	 */
	public void setProdType(String prodType) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_type", prodType);
		}
	}

	/**
	 * 设置 ---转托管类型
	 */
	public void setTransType(String transType) {
		if (dataset != null) {
			// trans_type is added even if the dataset already has it, and the dataset is left to
			// handle the repeat.
			dataset.addColumn("trans_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trans_type", transType);
		}
	}

	/**
	 * 获取 ---申请编号
	 */
	public String getAllotNo(){
		if (dataset != null) {
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 获取 ---申请数量
	 */
	public String getBusinessAmount(){
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 获取 ---客户号
	 */
	@Override
	public String getClientId(){
		// Overrides the superclass getter so the client id comes from this dataset's client_id
		// column, or is an empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 获取 ---客户姓名
	 */
	public String getClientName(){
		if (dataset != null) {
			return dataset.getString("client_name");
		}
		return "";
	}

	/**
	 * 获取 ---确认编号
	 */
	public String getConferNo(){
		if (dataset != null) {
			return dataset.getString("confer_no");
		}
		return "";
	}

	/**
	 * 获取 ---申请金额
	 */
	public String getEntrustAmount(){
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 获取 ---申请价格
	 */
	public String getEntrustPrice(){
		if (dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * 获取 ---是否打包：0--否
	 */
	public String getLumpFlag(){
		if (dataset != null) {
			// Returns the raw flag text; no mapping of its values is done here.
			return dataset.getString("lump_flag");
		}
		return "";
	}

	/**
	 * 获取 ---手机验证码
	 */
	public String getPhoneCode(){
		if (dataset != null) {
			// The column name is phonecode, with no underscore, unlike the method name.
			return dataset.getString("phonecode");
		}
		return "";
	}

	/**
	 * 获取 ---产品代码
	 */
	public String getProdCode(){
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 获取 ---产品名称
	 */
	public String getProdName(){
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 获取 ---TA确认分配编号
	 */
	public String getProdtaCode(){
		if (dataset != null) {
			return dataset.getString("prodta_code");
		}
		return "";
	}

	/**
	 * 获取 ---产品类型
	 */
	public String getProdType(){
		if (dataset != null) {
			return dataset.getString("prod_type");
		}
		return "";
	}

	/**
	 * 获取 ---操作状态
	 */
	public String getRecordStatus(){
		if (dataset != null) {
			return dataset.getString("record_status");
		}
		return "";
	}

	/**
	 * 获取 ---联系人名称
	 */
	public String getRelationName(){
		if (dataset != null) {
			return dataset.getString("relation_name");
		}
		return "";
	}

	/**
	 * 获取 ---备注信息
	 */
	public String getRemark(){
		if (dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	 * 获取 ---申请日期
	 */
	public String getReportDate(){
		if (dataset != null) {
			return dataset.getString("report_date");
		}
		return "";
	}

	/**
	 * 获取 ---报盘号
	 */
	public String getReportSeqno(){
		if (dataset != null) {
			return dataset.getString("report_seqno");
		}
		return "";
	}

	/**
	 * 获取 ---申请时间
	 */
	public String getReportTime(){
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * 获取 ---申请序号
	 */
	public String getSerialNo(){
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 获取 ---是否压单
	 */
	public String getSpareFlag(){
		if (dataset != null) {
			return dataset.getString("spare_flag");
		}
		return "";
	}

	/**
	 * 获取 ---股东代码
	 */
	public String getStockAccount(){
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 获取 ---TA号
	 */
	public String getTaCode(){
		if (dataset != null) {
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 获取 ---交易账号
	 */
	public String getTradeAccount(){
		if (dataset != null) {
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * 获取 ---转托管类型
	 */
	public String getTransType(){
		if (dataset != null) {
			// Reads the same trans_type column that setTransType writes.
			return dataset.getString("trans_type");
		}
		return "";
	}

	/**
	 * 获取 ---交易单元
	 */
	public String getUnitCode(){
		if (dataset != null) {
			return dataset.getString("unit_code");
		}
		return "";
	}

	/**
	 * 获取 ---有效日期
	 */
	public String getValidDate(){
		if (dataset != null) {
			return dataset.getString("valid_date");
		}
		// An empty string comes from this line only when there is no dataset; an empty column is
		// whatever getString returns.
		return "";
	}

}
