/*
 * Reads a client's profile fields from the response to function 415, a user information query.
 * Each getter looks up one column by key in the inherited dataset and returns null when dataset is
 * null. The class defines no setters, so nothing here fills request fields. It is marked
 * deprecated.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 说明:查询用户资料
 * </p>
 */
@Deprecated
public class QueryUserInfo extends TradePacket {
	/**
	 * 功能描述: 功能号
	 */
	public static final int USER_INFO_FUNC_ID = 415;

	/**
	 * 功能描述: 构造方法
	 */
	public QueryUserInfo() {
		// Fixes system number 103 and function id USER_INFO_FUNC_ID for a newly built request.
		super(103, USER_INFO_FUNC_ID);
	}

	/**
	 * 功能描述: 构造方法
	 */
	public QueryUserInfo(int systemNo, int functionId) {
		// Passes both numbers through unchecked, so the packet may carry an id other than 415.
		super(systemNo, functionId);
	}

	/**
	 * 功能描述: 构造方法
	 */
	public QueryUserInfo(byte[] bytes) {
		super(bytes);
		// Replaces whatever function id the base set while handling the bytes with 415.
		this.setFunctionId(USER_INFO_FUNC_ID);
	}

	//返回值属性方法
	/**
	 * 功能描述: 邮政编码
	 */
	public String getZipcode() {
		if (dataset != null) {
			return (String) dataset.getString("zipcode");
		}
		return null;
	}

	/**
	 * 功能描述: 电话号码
	 */
	public String getPhonecode() {
		if (dataset != null) {
			return (String) dataset.getString("phonecode");
		}
		return null;
	}

	/**
	 * 功能描述: 手机号
	 */
	public String getMobiletelephone() {
		if (dataset != null) {
			return (String) dataset.getString("mobiletelephone");
		}
		return null;
	}

	/**
	 * 功能描述: 电子邮件
	 */
	public String getEmail() {
		if (dataset != null) {
			// The key is e_mail with an underscore, unlike the method name. Changing the string
			// here would read a different column.
			return (String) dataset.getString("e_mail");
		}
		return null;
	}

	/**
	 * 功能描述: 传真号码
	 */
	public String getFax() {
		if (dataset != null) {
			return (String) dataset.getString("fax");
		}
		return null;
	}

	/**
	 * 功能描述: 地址
	 */
	public String getAddress() {
		if (dataset != null) {
			return (String) dataset.getString("address");
		}
		return null;
	}

	/**
	 * 功能描述: 国籍
	 */
	public String getNationality() {
		if (dataset != null) {
			return (String) dataset.getString("nationality");
		}
		return null;
	}

	/**
	 * 功能描述: 省份
	 */
	public String getProvince() {
		if (dataset != null) {
			return (String) dataset.getString("province");
		}
		return null;
	}

	/**
	 * 功能描述: 城市
	 */
	public String getCity() {
		if (dataset != null) {
			return (String) dataset.getString("city");
		}
		return null;
	}

	/**
	 * 功能描述: 所在地区
	 */
	public String getSection() {
		if (dataset != null) {
			return (String) dataset.getString("section");
		}
		return null;
	}

	/**
	 * 功能描述: 性别
	 */
	public String getSex() {
		if (dataset != null) {
			return (String) dataset.getString("sex");
		}
		return null;
	}

	/**
	 * 功能描述: 证件类型
	 */
	public String getIdKind() {
		if (dataset != null) {
			return (String) dataset.getString("id_kind");
		}
		return null;
	}

	/**
	 * 功能描述: 证件编号
	 */
	public String getIdNo() {
		if (dataset != null) {
			// Identity fields come back as raw strings; nothing is masked or formatted here.
			return (String) dataset.getString("id_no");
		}
		return null;
	}

	/**
	 * 功能描述: 客户类别
	 */
	public String getClientType() {
		if (dataset != null) {
			return (String) dataset.getString("client_type");
		}
		return null;
	}

	/**
	 * 功能描述: 客户状态
	 */
	public String getClientStatus() {
		if (dataset != null) {
			return (String) dataset.getString("client_status");
		}
		return null;
	}

	/**
	 * 功能描述: 客户名称
	 */
	public String getClientName() {
		if (dataset != null) {
			return (String) dataset.getString("client_name");
		}
		return null;
	}

	/**
	 * 功能描述: 开户日期
	 */
	public String getOpenDate() {
		if (dataset != null) {
			return (String) dataset.getString("open_date");
		}
		return null;
	}

	/**
	 * 功能描述: 备注
	 */
	public String getRemark() {
		if (dataset != null) {
			// Follows the same null-on-missing-dataset rule as the other getters and returns the
			// value exactly as stored.
			return (String) dataset.getString("remark");
		}
		return null;
	}

}
