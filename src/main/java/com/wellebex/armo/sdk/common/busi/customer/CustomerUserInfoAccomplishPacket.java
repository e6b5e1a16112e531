/*
 * Packs the request for function 51206 from a mobile number, a sales mobile and an IMEI. It reads
 * back an old-customer flag and the error fields from the same dataset. Setters add their column
 * and append a row only when the dataset is empty. Getters return "" or 0 when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包
 *         用于客户端向客户管理系统查询用户开户信息
 */
public class CustomerUserInfoAccomplishPacket extends CustomerCommPacket {
	
	public final static int functionId = 51206;


	/**
	 * 
	 * 方法描述：创建CustomerUserInfoAccomplishPacket对象
	 * @param buff byte[]
	 */
	public CustomerUserInfoAccomplishPacket(byte[] buff) {
		super(buff);
		setFunctionId(51206);
	}

	public  CustomerUserInfoAccomplishPacket() {
		super(51206);
	}

	/**
	 * 
	 * 方法描述:手机号码
	 * @param value String
	 */
	public void setMobileTel(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_mobile_tel");
			// Without this check the first update would have no row to write into; with it, all
			// three setters share one row.
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_mobile_tel",value );
		}

	}


	/**
	 * 
	 * 方法描述:营销人手机
	 * @param value String
	 */
	public void setSalesMobile(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_sales_mobile");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_sales_mobile",value );
		}

	}

	/**
	 * 
	 * 方法描述:手机标识
	 * @param value String
	 */
	public void setImei(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_imei");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_imei",value );
		}

	}

	/**
	 * 
     
	 * 方法描述：是否老用户
	 * @return String
	 */ 
	public String getOldCustomer()
	{
		if (this.dataset != null) {
			// The flag is returned as the raw c_oldcustomer string; no conversion to a boolean
			// happens here.
			return this.dataset.getString("c_oldcustomer");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：错误号码
	 * @return long
	 */ 
	public long getResponseErrorNo()
	{
		// error_no is read as a long, and 0 comes back both when there is no dataset and when the
		// column reads as 0.
		if (this.dataset != null) {
			return this.dataset.getLong("error_no");
		}
		return 0;
	}

	/**
	 * 
     
	 * 方法描述：错误信息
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

}
