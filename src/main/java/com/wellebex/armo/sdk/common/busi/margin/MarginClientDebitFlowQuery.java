/*
 * Pages through debit flow records for function 737. The request side sets exchange_type,
 * position_str and request_num, and the reply side has one getter per returned column, such as
 * serial_no, business_flag, occur_balance and post_balance. To page, the caller takes position_str
 * from a reply through getPositionStr and passes it back through setPositionStr on the next
 * request, with request_num setting the page size. Getters call content.get for their key and
 * return an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券客户负债交易流水查询
 * @functionId: 737
 */
public class MarginClientDebitFlowQuery extends MarginTradePacket {

	/**
	 * Mirrors the literal 737 used by both constructors.
	 */
	public final static int FUNCTION_ID = 737;

	/**
	 * Reply constructor: the parent reads the buffer, and then the id is fixed at 737.
	 */
	public MarginClientDebitFlowQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(737);
	}

	/**
	 * Request constructor; this class adds its three query fields through the setters below.
	 */
	public MarginClientDebitFlowQuery() {
		super(737);
	}

	/**
	 * 交易所类型，用具体的交易所类型填入
	 */
	@Override
	public void setExchangeType(String exchangetype) {
		if (content != null) {
			content.select("exchange_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("exchange_type", exchangetype);
		}
	}

	/**
	 * 填入客户分页请求返回的定位串
	 */
	public void setPositionStr(String positionstr) {
		// Pass the value that getPositionStr returned from the previous page; both methods use the
		// position_str key.
		if (content != null) {
			content.select("position_str");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("position_str", positionstr);
		}
	}

	/**
	 * 每次请求返回的记录数
	 */
	public void setRequestNum(String requestnum) {
		// The count is a string, for example "50", and is not converted or range-checked here.
		if (content != null) {
			content.select("request_num");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("request_num", requestnum);
		}
	}

	/**
	 * 批次号
	 */
	public String getBatchNo() {
		// Every getter below returns content.get for a fixed key, or an empty string when content
		// is null; values are never parsed, so amounts and dates stay in the reply's text form.
		if (content != null) {
			return content.get("batch_no");
		}
		return "";
	}

	/**
	 * 分支机构号
	 */
	public String getBranchNo() {
		if (content != null) {
			return content.get("branch_no");
		}
		return "";
	}

	/**
	 * 发生业务的标志，0 无意义 1 委托 2 成交 3 申购 4 派息 5 资金拨去 6撤单 7资金拨入 8 返回 9 派生
	 */
	public String getBusinessFlag() {
		if (content != null) {
			return content.get("business_flag");
		}
		return "";
	}

	/**
	 * 发生业务类型的名字
	 */
	public String getBusinessName() {
		if (content != null) {
			return content.get("business_name");
		}
		return "";
	}

	/**
	 * 业务操作的价格
	 */
	public String getBusinessPrice() {
		if (content != null) {
			return content.get("business_price");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the parent getter so that client_id is read from this packet's content.
		if (content != null) {
			return content.get("client_id");
		}
		return "";
	}

	/**
	 * 负债类型,0:直接还款，1:卖券还款
	 */
	public String getDebitType() {
		if (content != null) {
			return content.get("debit_type");
		}
		return "";
	}

	/**
	 * 交易所类型
	 */
	public String getExchangeType() {
		if (content != null) {
			return content.get("exchange_type");
		}
		return "";
	}

	/**
	 * 客户的资金账号
	 */
	@Override
	public String getFundAccount() {
		if (content != null) {
			return content.get("fund_account");
		}
		return "";
	}

	/**
	 * 初始化日期
	 */
	public String getInitDate() {
		if (content != null) {
			return content.get("init_date");
		}
		return "";
	}

	/**
	 * 本次发生数量
	 */
	public String getOccurAmount() {
		if (content != null) {
			return content.get("occur_amount");
		}
		return "";
	}

	/**
	 * 本次发生金额( 无的时候填写0)
	 */
	public String getOccurBalance() {
		if (content != null) {
			return content.get("occur_balance");
		}
		return "";
	}

	/**
	 * 分页定位串
	 */
	public String getPositionStr() {
		if (content != null) {
			return content.get("position_str");
		}
		return "";
	}

	/**
	 * 本次发生后数量
	 */
	public String getPostAmount() {
		if (content != null) {
			return content.get("post_amount");
		}
		return "";
	}

	/**
	 * 本次发生后余额
	 */
	public String getPostBalance() {
		if (content != null) {
			return content.get("post_balance");
		}
		return "";
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if (content != null) {
			return content.get("remark");
		}
		return "";
	}

	/**
	 * 申报账号
	 */
	public String getReportAccount() {
		if (content != null) {
			return content.get("report_account");
		}
		return "";
	}

	/**
	 * 流水号
	 */
	public String getSerialNo() {
		if (content != null) {
			return content.get("serial_no");
		}
		return "";
	}

	/**
	 * 证券账号
	 */
	public String getStockAccount() {
		if (content != null) {
			return content.get("stock_account");
		}
		return "";
	}

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if (content != null) {
			return content.get("stock_code");
		}
		return "";
	}

	/**
	 * 证券名字
	 */
	public String getStockName() {
		if (content != null) {
			return content.get("stock_name");
		}
		return "";
	}

}
