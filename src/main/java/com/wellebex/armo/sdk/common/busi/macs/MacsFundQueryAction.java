package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <b>程序功能描述:</b><br>
 * ＜查询基金是否可交易＞<br>
 *
 *         
 *          输入参数<br>
 *          参数名称	参数类型	字节数	参数描述<br>
 *          l_request_num	int	4	请求数量<br>
 *          vc_position_str	string	200	定位串<br>
 *          fund_company	string	8	基金公司<br>
 *          fund_status	string	6	基金状态<br>
 *          <br>
 *         输出参数<br>
 *          参数名称	参数类型	字节数	参数描述<br>
 *          fund_code	string	8	基金代码<br>
 *          fund_name	string	128	基金名称<br>
 *          fund_company	string	8	基金公司<br>
 *          fund_risklevel	string	6	风险等级<br>
 *          fund_risklevel_name	string	128	风险等级名称<br>
 *          nav	string	10	基金净值<br>
 *          total_nav	string	10	累计净值<br>
 *          par_value	string	10	基金面值<br>
 *          sub_unit	string	10	申购单位<br>
 *          maxsize	string	10	基金最近一次规模<br>
 *          total_share	string	20	基金最近一次份额<br>
 *          modify_date	string	8	规模变化日期<br>
 *          type	string	4	基金类型<br>
 *          type_name	string	128	基金类型名称<br>
 *          ofund_type	string	6	开基产品类型<br>
 *          ofund_type_name	string	128	开基产品类型说明<br>
 *          status	string	6	基金状态<br>
 *          status_name	string	128	基金状态描述<br>
 *          charge_type	string	6	基金收费方式<br>
 *          delay_date	string	8	申购接收日期<br>
 *          exchange_name	string	128	交易市场名称<br>
 *          mach_invest	string	20	机构投资者申购起始金额<br>
 *          mach_pace	string	20	机构投资者追加申购起始金额<br>
 *          person_invest	string	20	个人投资者申购起始金额<br>
 *          person_pace	string	20	个人投资者追加申购起始金额<br>
 *          min_timer_balance	string	20	定期定额基金最低余额<br>
 *          redeem_limitshare	string	20	基金最低份额限制<br>
 *          position_str	string	200	定位串
 */
public class MacsFundQueryAction extends MacsCommBiz {

	/**
	 * Function number of this query. Both constructors bind the packet to it.
	 */
	public static final int FUNCTION_ID = 652;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsFundQueryAction(byte[] buffer) {
		super(buffer);

		// Set after parsing, so the id is this class's constant whatever the buffer held.
		setFunctionId(MacsFundQueryAction.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsFundQueryAction() {
		super(FUNCTION_ID);
	}

	/**
	 * 基金状态
	 */
	public void setFundStatus(String fundStatus) {
		// Like every setter here, this fills the single request row: a row is appended only when
		// the dataset has none. With no dataset the value is silently dropped.
		if (dataset != null) {
			dataset.addColumn("fund_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_status", fundStatus);
		}
	}

	/**
	 * 请求数量
	 */
	public void setRequestNum(long lRequestNum) {
		// Stored as a long even though the header lists the field as a 4-byte int.
		if (dataset != null) {
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", lRequestNum);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String vcPositionStr) {
		// The request column is vc_position_str, while the reply column read by getPositionStr is
		// position_str. The two names are not interchangeable.
		if (dataset != null) {
			dataset.addColumn("vc_position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", vcPositionStr);
		}
	}

	/**
	 * 基金代码
	 */
	public String getFundCode() {
		// Reads the current reply row. Returns an empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("fund_code");
		}
		return "";
	}

	/**
	 * Writes fund_code into the request row, the same column name the reply getter reads.
	 */
	public void setFundCode(String fundCode){
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", fundCode);
		}
	}

	/**
	 * 基金收费方式
	 */
	public String getChargeType() {
		if (dataset != null) {
			return dataset.getString("charge_type");
		}
		return "";
	}

	/**
	 * 申购接收日期
	 */
	public String getDelayDate() {
		if (dataset != null) {
			return dataset.getString("delay_date");
		}
		return "";
	}

	/**
	 * 交易市场名称
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		}
		return "";
	}

	/**
	 * 基金公司
	 */
	public String getFundCompany() {
		if (dataset != null) {
			return dataset.getString("fund_company");
		}
		return "";
	}

	/**
	 * 基金名称
	 */
	public String getFundName() {
		if (dataset != null) {
			return dataset.getString("fund_name");
		}
		return "";
	}

	/**
	 * 风险等级
	 */
	public String getFundRiskLevel() {
		if (dataset != null) {
			return dataset.getString("fund_risklevel");
		}
		return "";
	}

	/**
	 * 风险等级名称
	 */
	public String getFundRiskLevelName() {
		if (dataset != null) {
			return dataset.getString("fund_risklevel_name");
		}
		return "";
	}

	/**
	 * 机构投资者申购起始金额
	 */
	public String getMachInvest() {
		if (dataset != null) {
			return dataset.getString("mach_invest");
		}
		return "";
	}

	/**
	 * 机构投资者追加申购起始金额
	 */
	public String getMachPace() {
		if (dataset != null) {
			return dataset.getString("mach_pace");
		}
		return "";
	}

	/**
	 * 基金最近一次规模
	 */
	public String getMaxSize() {
		if (dataset != null) {
			return dataset.getString("maxsize");
		}
		return "";
	}

	/**
	 * 定期定额基金最低余额
	 */
	public String getMinTimerBalance() {
		if (dataset != null) {
			return dataset.getString("min_timer_balance");
		}
		return "";
	}

	/**
	 * 规模变化日期
	 */
	public String getModifyDate() {
		if (dataset != null) {
			return dataset.getString("modify_date");
		}
		return "";
	}

	/**
	 * 基金净值
	 */
	public String getNav() {
		if (dataset != null) {
			return dataset.getString("nav");
		}
		return "";
	}

	/**
	 * 开基产品类型
	 */
	public String getOfundType() {
		if (dataset != null) {
			return dataset.getString("ofund_type");
		}
		return "";
	}

	/**
	 * 开基产品类型说明
	 */
	public String getOfundTypeName() {
		if (dataset != null) {
			return dataset.getString("ofund_type_name");
		}
		return "";
	}

	/**
	 * 基金面值
	 */
	public String getParValue() {
		if (dataset != null) {
			return dataset.getString("par_value");
		}
		return "";
	}

	/**
	 * 个人投资者申购起始金额
	 */
	public String getPersonInvest() {
		if (dataset != null) {
			return dataset.getString("person_invest");
		}
		return "";
	}

	/**
	 * 个人投资者追加申购起始金额
	 */
	public String getPersonPace() {
		if (dataset != null) {
			return dataset.getString("person_pace");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads position_str from the reply, not the vc_position_str request column.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 基金最低份额限制
	 */
	public String getRedeemLimitShare() {
		if (dataset != null) {
			return dataset.getString("redeem_limitshare");
		}
		return "";
	}

	/**
	 * 基金状态
	 */
	public String getStatus() {
		if (dataset != null) {
			return dataset.getString("status");
		}
		return "";
	}

	/**
	 * 基金状态描述
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * 申购单位
	 */
	public String getSubUnit() {
		if (dataset != null) {
			return dataset.getString("sub_unit");
		}
		return "";
	}

	/**
	 * 基金最近一次份额
	 */
	public String getTotalShare() {
		if (dataset != null) {
			return dataset.getString("total_share");
		}
		return "";
	}

	/**
	 * 基金类型名称
	 */
	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		}
		return "";
	}

}
