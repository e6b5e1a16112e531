/*
 * Packs the request for function 710001 and reads a single result field back. The setters write
 * into the dataset shared with CustomerCommPacket, each appending a row only when none exists. The
 * getter reads that same dataset. Column names here have no vc_ prefix, so the phone number goes
 * to mobile_tel rather than the vc_mobile_tel column used by other packets in this package.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 发送短信验证码
 * 
 */
public class CustomerSendSMSVerificationCodePacket extends
		CustomerCommPacket {
	
	public final static int functionId = 710001;


	/**
	 * 
	 * 方法描述：创建一个CustomerSendSMSVerificationCodePacket对象
	 * 
	 * @param buff
	 *            byte[]
	 */
	public CustomerSendSMSVerificationCodePacket(byte[] buff) {
		super(buff);
		setFunctionId(710001);
	}

	public  CustomerSendSMSVerificationCodePacket() {
		super(710001);
	}

	/**
	 * 
	 * 方法描述：手机号码
	 * 
	 * @param value
	 *            String
	 */
	public void setMobileTel(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("mobile_tel");
			// Only the first setter on an empty dataset appends a row; later ones write into the
			// row that already exists.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_tel",value );
		}
	}

	/**
	 * 
	 * 方法描述：业务类型
	 * 
	 * @param value
	 *            String
	 */
	public void setBusinessType(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("business_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("business_type",value );
		}
	}

	/**
	 * 
	 * 方法描述：渠道
	 * 
	 * @param value
	 *            String
	 */
	public void setChannel(String value) {
		if (this.dataset != null) {
			// Channel and channel name go into two separate columns, channel and channel_name, so
			// setting one does not change the other.
			this.dataset.addColumn("channel");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("channel",value );
		}
	}

	/**
	 * 
	 * 方法描述：渠道名称
	 * 
	 * @param value
	 *            String
	 */
	public void setChannelName(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("channel_name");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("channel_name",value );
		}
	}

	/**
	 * 
     
	 * 方法描述：执行结果
	 * @return String
	 */ 
	public String getResult()
	{
		// Returns "" when there is no dataset; otherwise the value comes straight from getString
		// on the result column.
		if (this.dataset != null) {
			return this.dataset.getString("result");
		}
		return "";
	}

}
