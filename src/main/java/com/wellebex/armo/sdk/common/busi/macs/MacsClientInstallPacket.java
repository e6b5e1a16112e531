package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 客户端安装信息登记
 */
public class MacsClientInstallPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 301;
	
	/**
	 * 无参构造函数
	 */
	public MacsClientInstallPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsClientInstallPacket(byte[] srcBuffer)
	{
		// The id is forced to 301 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field client_type中的值
	 * 客户端标志号
	 * @param  clientType field client_type的值, 类型为long
	 */
	public void setClientType(long clientType)
	{
		// client_type is written as a long. Like the other setters, it creates the shared row on
		// first call.
		if (dataset != null)
		{
			dataset.addColumn("client_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("client_type", clientType);
		}
	}

	/**
	 * 设置field vc_devicetoken中的值
	 * 设备令牌
	 * @param  devicetoken field vc_devicetoken的值, 类型为String
	 */
	public void setDevicetoken(String devicetoken)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_devicetoken");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_devicetoken", devicetoken);
		}
	}

	/**
	 * 设置field vc_mobile_tel中的值
	 * 
	 * @param  mobileTel field vc_mobile_tel的值, 类型为String
	 */
	public void setMobileTel(String mobileTel)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_mobile_tel");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel", mobileTel);
		}
	}

		
	/**
	 * 获取field error_info中的值
	 * @return 返回field error_info的值
	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the base getter to read error_info, returning "" without a dataset.
		if (dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

		
	/**
	 * 获取field error_no中的值
	 * @return 返回field error_no的值
	 */
	public long getErrorNo()
	{
		// Returns 0 when there is no dataset, so callers cannot tell that case from a zero error
		// code.
		if (dataset != null)
		{
			return dataset.getLong("error_no");
		}
		return 0;
	}

		
	
}
