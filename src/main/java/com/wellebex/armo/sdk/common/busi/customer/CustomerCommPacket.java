/*
 * Base for customer packets: both constructors set operation id 101, and getErrorNo reads error_no
 * from the current row.
 */
package com.wellebex.armo.sdk.common.busi.customer;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 用户信息业务包基类
 * 
 *
 */
public class CustomerCommPacket extends TablePacket {

	public CustomerCommPacket(byte[] content) {
		super(content);
		setOperationId(101);
	}
	
	public CustomerCommPacket(int functionId) {
		super(101, functionId);
	}
	
	public int getErrorNo() {
		return dataset.getInt("error_no");
	}
	
}
