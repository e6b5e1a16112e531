package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 成员按币种划分利率汇率信息<br>
 * 
 * 输入参数<br>
 * 参数名称 参数类型 字节数 参数描述<br>
 * money_type string 3 查询指定币种<br>
 * MachineCode int 4 机构分类编码<br>
 * 
 * 输出参数<br>
 *         参数名称 参数类型 字节数 参数描述<br>
 *         code int 4 代码<br>
 *         name string 50 名称<br>
 *         exchange string 11 汇率<br>
 * 
 */
public class MacsMoneyExchangeQuery extends MacsCommBiz {
	/**
	 * Function number of the exchange rate query.
	 */
	public static final int FUNCTION_ID = 219;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b> 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsMoneyExchangeQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsMoneyExchangeQuery.FUNCTION_ID);

	}

	public MacsMoneyExchangeQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 币种类型
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}
	
	/**
	 * Writes into the single request row, appending a row only when none exists.
	 */
	public void setMoneyType(String moneyType){
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
		
	}

	/**
	 * 汇率
	 */
	public String getExchange() {
		// The rate is returned as a string. It is an empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("exchange");
		}
		return "";
	}


}
