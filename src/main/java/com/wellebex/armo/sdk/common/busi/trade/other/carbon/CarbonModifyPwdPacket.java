/*
 * Builds the request for function ID 201, carrying one new_password column; the byte-array
 * constructor overwrites the parent's function ID with 201, and setNewPassword does nothing when
 * bizDataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 修改用户密码</p>
 */
public class CarbonModifyPwdPacket extends OtherTradeMarketPacket {

	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 201;
    
    public CarbonModifyPwdPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonModifyPwdPacket() {
        super(FUNCTION_ID);
    }

	/**
	 * 新密码
	 * @param value
	 */
	public void setNewPassword(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("new_password");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("new_password",value);
		}
	}
}
