package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <b>程序功能描述:</b><br>
 * ＜指定基金公司内的基金查询＞<br>
 *
 *	
 *         输入参数<br>
 *          参数名称	参数类型	字节数	参数描述<br>
 *          fund_company	int	2	基金公司代码<br>
 *          <br>
 *         输出参数<br>
 *          参数名称	参数类型	字节数	参数描述<br>
 *          fund_code	string	8	基金代码<br>
 *          fund_name	string	128	基金名称<br>
 *          fund_risklevel	long	6	基金风险等级<br>
 *          fund_risklevel_name	string	128	基金风险等级名称<br>
 *          nav	long	10	单位净值<br>
 *          total_nav	long	10	累计净值<br>
 *          status_name	string	128	申赎状态名称<br>
 */
public class MacsFundInCompanyQuery extends MacsCommBiz {

	/**
	 * Function number of this query. Both constructors bind the packet to it.
	 */
	public static final int FUNCTION_ID = 651;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsFundInCompanyQuery(byte[] buffer) {
		super(buffer);

		// Set after the superclass has parsed the buffer, so the packet carries this class's id
		// whatever the buffer held.
		setFunctionId(MacsFundInCompanyQuery.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsFundInCompanyQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 基金公司代码
	 */
	public void setFundCompany(String fundCompany) {
		// Every setter writes into one request row. The column is added, and a row is appended
		// only if none exists yet, so calling several setters fills the same row. With no dataset
		// the call does nothing.
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fundCompany);
		}
	}

	/**
	 * 基金代码
	 */
	public String getFundCode() {
		// Getters read the dataset's current row. With no dataset they return an empty string, not
		// null.
		if (dataset != null) {
			return dataset.getString("fund_code");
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
	 * 基金风险等级
	 */
	public String getFundRiskLevel() {
		if (dataset != null) {
			return dataset.getString("fund_risklevel");
		}
		return "";
	}

	/**
	 * 基金风险等级名称
	 */
	public String getFundRiskLevelName() {
		if (dataset != null) {
			return dataset.getString("fund_risklevel_name");
		}
		return "";
	}

	/**
	 * 单位净值
	 */
	public String getNav() {
		if (dataset != null) {
			return dataset.getString("nav");
		}
		return "";
	}

	/**
	 * 申赎状态名称
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * 累计净值
	 */
	public String getTotalNav() {
		if (dataset != null) {
			return dataset.getString("total_nav");
		}
		return "";
	}

}
