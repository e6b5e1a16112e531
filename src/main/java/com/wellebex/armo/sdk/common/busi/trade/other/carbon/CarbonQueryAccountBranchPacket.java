/*
 * Builds the request for function ID 104 from account_content and input_content, and reads
 * branch_no from the reply, all through the inherited bizDataset. Both setters share one row,
 * appended by whichever runs first on an empty dataset. getBranchNo returns "" when the dataset is
 * null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 查询营业部名称</p>
 */
public class CarbonQueryAccountBranchPacket extends OtherTradeMarketPacket {

	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 104;
    
    public CarbonQueryAccountBranchPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonQueryAccountBranchPacket() {
        super(FUNCTION_ID);
    }
    
    /**
     * 账号内容
     * @param value
     */
	public void setAccountContent(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("account_content");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("account_content",value);
		}
	}
    
    /**
     * 输入内容
     * @param value
     */
	public void setInputContent(String value){
		if(super.bizDataset != null){
			bizDataset.insertColumn("input_content");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("input_content",value);
		}
	}

    /**
     * 营业部代码
     */
	public String getBranchNo(){
		if(super.bizDataset == null){
			return "";
		}
		// The value is read twice, so the null-or-empty test and the return must keep the same
		// column name.
		String value = (String)bizDataset.getString("branch_no");
		if(value != null && value.length() > 0){
			return bizDataset.getString("branch_no");
		}
		else{
			return "";
		}
	}
}
