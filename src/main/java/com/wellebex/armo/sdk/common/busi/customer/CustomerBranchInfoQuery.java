package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 获取指定号段的分支机构信息</p>
 * 
 */
public class CustomerBranchInfoQuery extends CustomerCommPacket {

	public static final int FUNC_ID = 20027;

	public CustomerBranchInfoQuery(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerBranchInfoQuery() {
		super(FUNC_ID);
	}

	/**
	 * 审核的机构编号
	 * @param auditDepart
	 */
	public void setAuditDepart(long auditDepart) {
		// Each setter adds its column, makes sure a row exists, and then writes the value into it.
		if (dataset == null)
			return;
		dataset.addColumn("vc_audit_depart");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		// The value is written as a long even though the column name starts with "vc_".
		dataset.putValue("vc_audit_depart", auditDepart);
	}

	/**
	 * 审核员工号
	 * @param auditNo
	 */
	public void setAuditNo(String auditNo) {
		if (dataset == null)
			return;
		dataset.addColumn("vc_audit_no");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("vc_audit_no", auditNo);
	}

	/**
	 * 获取 营业部所属的公司
	 * @return 营业部所属的公司
	 */
	public long getCompanyNo() {
		return dataset != null ? dataset.getLong("l_company_no") : 0;
	}

	/**
	 * 营业部所属的公司
	 * @param companyNo
	 */
	public void setCompanyNo(long companyNo) {
		if (dataset == null)
			return;
		dataset.addColumn("l_company_no");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("l_company_no", companyNo);
	}

	/**
	 * 获取 营业部编号
	 * @return 营业部编号
	 */
	public long getDepartNo() {
		return dataset != null ? dataset.getLong("l_depart_no") : 0;
	}

	/**
	 * 营业部编号
	 * @param departNo
	 */
	public void setDepartNo(long departNo) {
		if (dataset == null)
			return;
		dataset.addColumn("l_depart_no");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("l_depart_no", departNo);
	}

	/**
	 * 获取 分支机构号
	 * @return 分支机构号
	 */
	public String getBranchCode() {
		// This reads "vc_branch_no", which is separate from the packet-level branch number kept in
		// CommonBizPacket.
		return dataset != null ? dataset.getString("vc_branch_no") : "";
	}

	/**
	 * 分支机构号
	 * @param branchNo
	 */
	public void setBranchCode(String branchNo) {
		if (dataset == null)
			return;
		dataset.addColumn("vc_branch_no");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("vc_branch_no", branchNo);
	}

	/**
	 * 获取 地区编号
	 * @return 地区编号
	 */
	public String getRegionNo() {
		return dataset != null ? dataset.getString("vc_region_no") : "";
	}

	/**
	 * 地区编号
	 * @param regionNo
	 */
	public void setRegionNo(String regionNo) {
		if (dataset == null)
			return;
		dataset.addColumn("vc_region_no");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("vc_region_no", regionNo);
	}

	/**
	 * 获取 营业部类别（1－网点 2－虚拟营业部）
	 * @return 营业部类别（1－网点 2－虚拟营业部）
	 */
	public String getDepartmentKind() {
		return dataset != null ? dataset.getString("c_department_kind") : "";
	}

	/**
	 * 获取 经纬度
	 * @return 经纬度
	 */
	public long getRealCellIndex() {
		// Read as a single long, despite what the original comment says the field holds.
		return dataset != null ? dataset.getLong("l_realcellindex") : 0;
	}

	/**
	 * 获取 营业部地址
	 * @return 营业部地址
	 */
	public String getAddress() {
		return dataset != null ? dataset.getString("vc_address") : "";
	}

	/**
	 * 获取 营业部名称
	 * @return 营业部名称
	 */
	public String getDepartName() {
		return dataset != null ? dataset.getString("vc_depart_name") : "";
	}

	/**
	 * 获取 营业部地图信息
	 * @return 营业部地图信息
	 */
	public String getGoogleMap() {
		return dataset != null ? dataset.getString("vc_google_map") : "";
	}

	/**
	 * 获取 营业部简介
	 * @return 营业部简介
	 */
	public String getIntroduction() {
		return dataset != null ? dataset.getString("vc_introduction") : "";
	}

	/**
	 * 获取 营业部经理
	 * @return 营业部经理
	 */
	public String getManager() {
		return dataset != null ? dataset.getString("vc_manager") : "";
	}

	/**
	 * 获取 营业部图片
	 * @return 营业部图片
	 */
	public String getPhoto() {
		return dataset != null ? dataset.getString("vc_photo") : "";
	}

	/**
	 * 获取 营业部信息摘要
	 * @return 营业部信息摘要
	 */
	public String getSummary() {
		return dataset != null ? dataset.getString("vc_summary") : "";
	}

	/**
	 * 获取 电话号码
	 * @return 电话号码
	 */
	public String getTelNo() {
		return dataset != null ? dataset.getString("vc_tel_no") : "";
	}

}
