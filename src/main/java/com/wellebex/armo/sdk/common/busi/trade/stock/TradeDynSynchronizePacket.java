/*
 * Builds the request for function 65091 and reads back error_no and error_info. Its setters cover
 * account and content fields, dyn_pwd1 and dyn_pwd2, the login password, token, machine and device
 * identifiers, and operator fields. Each setter does nothing on a null dataset; otherwise it adds
 * its column, appends a row only when there is none, and writes the value. The two getters return
 * an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradeDynSynchronizePacket extends TradePacket
{
	/**
	 * Both constructors set this function ID.
	 */
	public static final int TRADE_DYN_SYNCHRONIZE_FUNCTION_ID = 65091;

	public TradeDynSynchronizePacket(byte[] infoBytes)
	{
		super(infoBytes);
		// Resolves to the inherited int overload because the argument is an int, not to the String
		// setFunctionId declared below.
		setFunctionId(TRADE_DYN_SYNCHRONIZE_FUNCTION_ID);
	}

	public TradeDynSynchronizePacket()
	{
		// Passes the ID straight to the one-argument base constructor.
		super(TRADE_DYN_SYNCHRONIZE_FUNCTION_ID);
	}

    /**
     * Each setter creates the row only if the dataset is still empty, so the setters can run in
     * any order.
     */
    public void setAccountContent(String field){
        if (dataset != null) {
            dataset.addColumn("account_content");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("account_content",field);
        }
    }

    @Override
    public void setBranchNo(String field){
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("branch_no",field);
        }
    }

    /**
     * content_type and input_content are separate columns from account_content and are set
     * independently.
     */
    public void setContentType(String field){
        if (dataset != null) {
            dataset.addColumn("content_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("content_type",field);
        }
    }

    /**
     * dyn_pwd1 and dyn_pwd2 are two distinct columns; setting one does not touch the other.
     */
    public void setDynPwd1(String field){
        if (dataset != null) {
            dataset.addColumn("dyn_pwd1");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("dyn_pwd1",field);
        }
    }

    public void setDynPwd2(String field){
        if (dataset != null) {
            dataset.addColumn("dyn_pwd2");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("dyn_pwd2",field);
        }
    }

    /**
     * Shares its name with the inherited setFunctionId(int), but writes a function_id column into
     * the dataset and leaves the packet's own function ID as the constructor set it.
     */
    public void setFunctionId(String field){
        if (dataset != null) {
            dataset.addColumn("function_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("function_id",field);
        }
    }

    public void setImeiCode(String field){
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("imei_code",field);
        }
    }

    public void setInputContent(String field){
        if (dataset != null) {
            dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("input_content",field);
        }
    }

    @Override
    public void setMacAddr(String field){
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mac_addr",field);
        }
    }

    /**
     * The column is named machinecode, with no underscore, unlike the other snake_case columns.
     */
    public void setMachinecode(String field){
        if (dataset != null) {
            dataset.addColumn("machinecode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("machinecode",field);
        }
    }

    @Override
    public void setMobileUuid(String field){
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_uuid",field);
        }
    }

    /**
     * op_branch_no is a separate column from branch_no, which setBranchNo writes.
     */
    public void setOpBranchNo(String field){
        if (dataset != null) {
            dataset.addColumn("op_branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_branch_no",field);
        }
    }

    @Override
    public void setOpEntrustWay(String field){
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_entrust_way",field);
        }
    }

    @Override
    public void setOpStation(String field){
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station",field);
        }
    }

    /**
     * The password goes into the password column as given; dyn_pwd1 and dyn_pwd2 have their own
     * setters.
     */
    @Override
    public void setPassword(String field){
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password",field);
        }
    }

    /**
     * token_id is stored as a plain string column like the others.
     */
    public void setTokenId(String field){
        if (dataset != null) {
            dataset.addColumn("token_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("token_id",field);
        }
    }

    /**
     * Overrides the base getter to read error_info from this packet's dataset.
     */
    @Override
    public String getErrorInfo(){
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    public String getErrorNo(){
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

}
