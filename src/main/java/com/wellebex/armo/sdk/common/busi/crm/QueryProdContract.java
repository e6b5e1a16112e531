package com.wellebex.armo.sdk.common.busi.crm;

import com.wellebex.armo.sdk.common.busi.message.MsgSubPacket;

/**
 * 查询产品相关协议信息</p>
 * 
 */
public class QueryProdContract extends MsgSubPacket {

	/**
	 * Response packets built from bytes take their function id from this constant rather than from
	 * the payload.
	 */
	public static final int FUNC_ID = 729004;

	public QueryProdContract(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public QueryProdContract() {
		super(FUNC_ID);
	}

	/**
	 * Adds the column if needed and, on an empty dataset, creates a first row so the value has a
	 * row to go into.
	 */
	public void setProdCode(String prodCode) {
		if (dataset == null)
			return;
		dataset.addColumn("prod_code");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("prod_code", prodCode);
	}

	public void setProdKind(String prodKind) {
		if (dataset == null)
			return;
		dataset.addColumn("prod_kind");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("prod_kind", prodKind);
	}

	/**
	 * 获取 协议附件
	 * @return 协议附件
	 */
	public String getContractAttach() {
		// The getters read the current cursor row and return "" only when there is no dataset.
		return dataset != null ? dataset.getString("contract_attach") : "";
	}

	/**
	 * 获取 协议ID
	 * @return 协议ID
	 */
	public String getContractId() {
		return dataset != null ? dataset.getString("contract_id") : "";
	}

	/**
	 * 获取 协议类型
	 * @return 协议类型
	 */
	public String getContractKind() {
		return dataset != null ? dataset.getString("contract_kind") : "";
	}

	/**
	 * 获取 协议名称
	 * @return 协议名称
	 */
	public String getContractName() {
		return dataset != null ? dataset.getString("contract_name") : "";
	}

	/**
	 * 获取 协议编码
	 * @return 协议编码
	 */
	public String getContractNo() {
		return dataset != null ? dataset.getString("contract_no") : "";
	}

	/**
	 * 获取 上传后协议链接
	 * @return 上传后协议链接
	 */
	public String getContractUrl() {
		return dataset != null ? dataset.getString("contract_url") : "";
	}

	/**
	 * 获取 协议版本号
	 * @return 协议版本号
	 */
	public String getContractVer() {
		return dataset != null ? dataset.getString("contract_ver") : "";
	}

	/**
	 * 获取 产品代码
	 * @return 产品代码
	 */
	public String getProdCode() {
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	/**
	 * 获取 产品ID
	 * @return 产品ID
	 */
	public String getProdId() {
		return dataset != null ? dataset.getString("prod_id") : "";
	}

	/**
	 * 获取 产品类型
	 * @return 产品类型
	 */
	public String getProdKind() {
		return dataset != null ? dataset.getString("prod_kind") : "";
	}

	/**
	 * 获取 更新日期
	 * @return 更新日期
	 */
	public String getUpdateDate() {
		return dataset != null ? dataset.getString("update_date") : "";
	}

	/**
	 * 获取 更新时间
	 * @return 更新时间
	 */
	public String getUpdateTime() {
		return dataset != null ? dataset.getString("update_time") : "";
	}

}
