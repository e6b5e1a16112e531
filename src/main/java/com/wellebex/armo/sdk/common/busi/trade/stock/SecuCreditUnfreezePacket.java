/*
 * Builds the request for function 718. It carries session and user parameters, branch, client and
 * fund identifiers, a cancel_amount, an occur_date, a serial_no and client device fields. It then
 * reads current_amount, enable_amount, error_info and error_no back. Each setter adds its column,
 * appends a row only when the dataset has none, then writes with updateString, so one row at most
 * is appended. Without a dataset, setters do nothing and getters return an empty string. serial_no
 * is the same key the function 711 packet reads back.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Declares no instance fields; all values are held in the inherited dataset by column name.
 */
public class SecuCreditUnfreezePacket extends TradePacket {
	
	/**
	 * Function id used by both constructors below.
	 */
	public static final int CREDIT_UNFREEZE_FUNC_ID = 718;
	
	public SecuCreditUnfreezePacket(byte[] buff) {
		super(buff);
		// Forces 718 after the base constructor has processed the buffer, replacing any id set
		// there.
		this.setFunctionId(CREDIT_UNFREEZE_FUNC_ID);
	}
	
	public SecuCreditUnfreezePacket() {
		// Passes only the function id to the base constructor.
		super(CREDIT_UNFREEZE_FUNC_ID);
	}
	
	//SessionNo @ STRING(20) @ SessionNo
	@Override
	public void setSessionNo (String aValue)
	{
		if (dataset != null)
		{
			// The column is added on every call, before the row check, so updateString always has
			// its column.
			dataset.addColumn("SessionNo");
			// Appends only when the dataset is empty, so calling many setters leaves one appended
			// row.
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("SessionNo", aValue);
		}
	}	
	
	//UserCode @ STRING(20) @ UserCode
	@Override
	public void setUserCode (String aValue)
	{
		if (dataset != null)
		{
			// UserCode keeps its mixed case; the key string is part of the column name.
			dataset.addColumn("UserCode");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("UserCode", aValue);
		}
	}	
	
	//UserParam1 @ STRING(100) @ UserParam1
	@Override
	public void setUserParam1 (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("UserParam1", aValue);
		}
	}	
	
	//UserParam2 @ STRING(100) @ UserParam2
	@Override
	public void setUserParam2 (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("UserParam2", aValue);
		}
	}	
	
	//UserParam3 @ STRING(100) @ UserParam3
	@Override
	public void setUserParam3 (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("UserParam3", aValue);
		}
	}	
	
	//branch_no @ STRING(63) @ 营业部代码
	@Override
	public void setBranchNo (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("branch_no", aValue);
		}
	}	
	
	//cancel_amount @ STRING(6) @ 撤销数量
	public void setCancelAmount (String aValue)
	{
		if (dataset != null)
		{
			// The quantity to release is stored as a string; its value is not checked here.
			dataset.addColumn("cancel_amount");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("cancel_amount", aValue);
		}
	}	
	
	//client_id @ STRING(63) @ 客户号
	@Override
	public void setClientId (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("client_id", aValue);
		}
	}	
	
	//client_ver @ STRING(255) @ 客户端版本号
	@Override
	public void setClientVer (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("client_ver", aValue);
		}
	}	
	
	//cpuid @ STRING(255) @ 机器码
	@Override
	public void setCpuid (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("cpuid");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("cpuid", aValue);
		}
	}	
	
	//disk_serial_id @ STRING(255) @ 硬盘序列号
	@Override
	public void setDiskSerialId (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("disk_serial_id", aValue);
		}
	}	
	
	//entrust_safety @ STRING(255) @ 专一委托
	@Override
	public void setEntrustSafety (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("entrust_safety", aValue);
		}
	}	
	
	//fund_account @ STRING(63) @ 资金帐号
	@Override
	public void setFundAccount (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("fund_account", aValue);
		}
	}	
	
	//imei_code @ STRING(255) @ 串号
	public void setDeviceImeiCode (String aValue)
	{
		if (dataset != null)
		{
			// Writes the imei_code key under a method name that differs from the key and is not an
			// override.
			dataset.addColumn("imei_code");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("imei_code", aValue);
		}
	}	
	
	//internal_ip @ STRING(255) @ 内网地址
	@Override
	public void setInternalIp (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("internal_ip", aValue);
		}
	}	
	
	//mac_addr @ STRING(255) @ mac地址
	@Override
	public void setMacAddr (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("mac_addr", aValue);
		}
	}	
	
	//mobile_uuid @ STRING(255) @ uuid
	@Override
	public void setMobileUuid (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("mobile_uuid", aValue);
		}
	}	
	
	//occur_date @ STRING(8) @ 合同日期
	public void setOccurDate (String aValue)
	{
		if (dataset != null)
		{
			// The field comments describe occur_date and serial_no as the contract date and
			// number.
			dataset.addColumn("occur_date");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("occur_date", aValue);
		}
	}	
	
	//op_entrust_way @ STRING(1) @ 委托方式
	@Override
	public void setOpEntrustWay (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("op_entrust_way", aValue);
		}
	}	
	
	//op_station @ STRING(255) @ 站点地址
	@Override
	public void setOpStation (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("op_station", aValue);
		}
	}	
	
	//password @ STRING(255) @ 密码
	@Override
	public void setPassword (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("password");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			// Stored as a plain string column, the same way as the other fields.
			dataset.updateString("password", aValue);
		}
	}	
	
	//remark @ STRING(20) @ remark
	public void setRemark (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("remark");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("remark", aValue);
		}
	}	
	
	//safety_info @ STRING(255) @ safety_info
	@Override
	public void setSafetyInfo (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("safety_info");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("safety_info", aValue);
		}
	}	
	
	//version @ STRING(255) @ 版本号
	@Override
	public void setVersion (String aValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("version", aValue);
		}
	}	
	
	//serial_no @ STRING(10) @ 合同编号
	public String getSerialNo()
	{
		if (dataset != null)
		{
		   // Returns the stored serial_no, or an empty string when there is no dataset.
		   return (String)dataset.getString("serial_no");
		}
		return "";
	}

	//serial_no @ STRING(10) @ 合同编号
	public void setSerialNo(String aValue)
	{
		if (dataset != null)
		{
			// Writes serial_no with the same column, row, value order as every setter here.
			dataset.addColumn("serial_no");
			if (0 == dataset.getRowCount())
			{
				 dataset.appendRow();//添加行
			}
			dataset.updateString("serial_no", aValue);
		}
	}	
	
	//current_amount @ STRING(10) @ 当前数量
	public String getCurrentAmount()
	{
		if (dataset != null)
		{
		   // Quantities come back as strings, so the caller must parse them before any arithmetic.
		   return (String)dataset.getString("current_amount");
		}
		return "";
	}

	//enable_amount @ STRING(10) @ 可用数量
	public String getEnableAmount()
	{
		if (dataset != null)
		{
		   // Same shape as getCurrentAmount, reading the enable_amount column.
		   return (String)dataset.getString("enable_amount");
		}
		return "";
	}

	//error_info @ STRING(255) @ 错误信息
	@Override
	public String getErrorInfo()
	{
		if (dataset != null)
		{
		   // Overrides the base getter so error_info comes from this packet's dataset.
		   return (String)dataset.getString("error_info");
		}
		return "";
	}

	//error_no @ STRING(100) @ 错误号
	public String getResultErrorNo()
	{
		if (dataset != null)
		{
		   // Reads error_no as a string under the name getResultErrorNo, returning an empty string
		   // when there is no dataset.
		   return (String)dataset.getString("error_no");
		}
		return "";
	}

}
