package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 查询地市信息</p>
 * 
 */
public class CustomerCityQuery extends CustomerCommPacket {

	/**
	 * Uses branch 101 through CustomerCommPacket.
	 */
	public static final int FUNC_ID = 50203;

	public CustomerCityQuery(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerCityQuery() {
		super(FUNC_ID);
	}

	/**
	 * 分公司编号
	 * @return 分公司编号
	 */
	public String getBranch() {
		return dataset != null ? dataset.getString("c_branch") : "";
	}

	/**
	 * 分公司编号
	 * @param branch
	 */
	public void setBranch(String branch) {
		if (dataset == null)
			return;
		dataset.addColumn("c_branch");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("c_branch", branch);
	}

	/**
	 * 省份编号
	 * @return 省份编号
	 */
		public long getProvinceId() {
		return dataset != null ? dataset.getLong("l_province_id") : 0;
		}
		
	/**
	 * 省份编号
	 * @param provinceId
	 */
	public void setProvinceId(long provinceId) {
		if (dataset == null)
			return;
		dataset.addColumn("l_province_id");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("l_province_id", provinceId);
	}

	/**
	 * 获取 错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Reads "error_info" directly and skips the message set through setErrorInfo that
		// TablePacket would otherwise return first.
		return dataset != null ? dataset.getString("error_info") : "";
	}

	/**
	 * 获取 错误码
	 * @return 错误码
	 */
	public long getErrorCode() {
		// Returns the same "error_no" field as getErrorNo, but read as a long.
		return dataset != null ? dataset.getLong("error_no") : 0;
	}

	/**
	 * 获取 城市编号
	 * @return 城市编号
	 */
	public long getCityId() {
		return dataset != null ? dataset.getLong("l_city_id") : 0;
	}

	/**
	 * 获取 城市名称
	 * @return 城市名称
	 */
	public String getCityName() {
		return dataset != null ? dataset.getString("vc_city_name") : "";
	}

	/**
	 * 获取 地区编号
	 * @return 地区编号
	 */
	public String getRegionNo() {
		return dataset != null ? dataset.getString("vc_region_no") : "";
	}

}
