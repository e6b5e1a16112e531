/*
 * Packs the request for function 20453 and unpacks its reply through one dataset shared with
 * CustomerCommPacket. Each setter adds its column and appends a row only if the dataset is still
 * empty before writing, so the setters can run in any order. The getters read by column name and
 * return "" or 0 when the dataset is null. They do not check whether any reply has been loaded.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 第三方推荐
 * 
 */
public class CustomerRecommendPacket extends CustomerCommPacket {
	
	public final static int functionId = 20453;


	/**
	 * 
	 * 方法描述：创建CustomerRecommendPacket对象
	 * @param buff byte[]
	 */
	public CustomerRecommendPacket(byte[] buff) {
		super(buff);
		setFunctionId(20453);
	}

	public  CustomerRecommendPacket() {
		super(20453);
	}

	/**
	 * 
	 * 方法描述：操作类型
	 * @param value long
	 */
	public void setAction(long value) {
		// When the dataset is null, the value is dropped without an error and nothing is stored.
		if (this.dataset != null) {
			this.dataset.addColumn("l_action_in");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// The action is written with updateLong, while every other setter in this class writes
			// strings.
			this.dataset.updateLong("l_action_in",value );
		}
	}

	/**
	 * 
	 * 方法描述：客户端版本号
	 * @param value String
	 */
	public void setClientVersion(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_client_version");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_client_version",value );
		}
	}

	/**
	 * 
	 * 方法描述：手机标识
	 * @param value String
	 */
	public void setImei(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_imei");
			// The row check keeps a single row however many setters run; for example, calling
			// setImei and then setImsi leaves the row count at 1.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_imei",value );
		}
	}

	/**
	 * 
	 * 方法描述：imsi标识
	 * @param value String
	 */
	public void setImsi(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_imsi");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_imsi",value );
		}
	}

	/**
	 * 
	 * 方法描述：手机号码
	 * @param value String
	 */
	public void setMobileTel(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_mobile_tel");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_mobile_tel",value );
		}
	}

	/**
	 * 
	 * 方法描述：推荐人号码
	 * @param value String
	 */
	public void setMobileTel2(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_mobile_tel2");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// This second mobile number gets its own column, vc_mobile_tel2, so it is kept apart
			// from the value written by setMobileTel.
			this.dataset.updateString("vc_mobile_tel2",value );
		}
	}

	/**
	 * 
	 * 方法描述：密码
	 * @param value String
	 */
	public void setPwd(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_pwd");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_pwd",value );
		}
	}

	/**
	 * 
	 * 方法描述：版本类型
	 * @param value String
	 */
	public void setVersion(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_version");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_version",value );
		}
	}

	/**
	 * 
     
	 * 方法描述：响应信息
	 * @return String
	 */ 
	@Override
	public String getErrorInfo()
	{
		if (this.dataset != null) {
			return this.dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：响应码
	 * @return long
	 */ 
	public long getResponseErrorNo()
	{
		// error_no is read as a long. Because 0 is also returned when there is no dataset, a
		// result of 0 alone does not show whether a dataset was present.
		if (this.dataset != null) {
			return this.dataset.getLong("error_no");
		}
		return 0;
	}

	/**
	 * 
     
	 * 方法描述：证书号
	 * @return String
	 */ 
	public String getCertificate()
	{
		if (this.dataset != null) {
			// Certificate and remark are read as plain strings from the current dataset, with ""
			// when it is null.
			return this.dataset.getString("vc_certificate");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：备注
	 * @return String
	 */ 
	public String getRemark()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_remark");
		}
		return "";
	}

}
