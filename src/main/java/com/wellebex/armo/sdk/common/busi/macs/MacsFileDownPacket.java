package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 文件下载接口
 */
public class MacsFileDownPacket extends MacsCommBiz
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 303;
	
	/**
	 * 无参构造函数
	 */
	public MacsFileDownPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 * @param srcBuffer 数据包结构
	 */
	public MacsFileDownPacket(byte[] srcBuffer)
	{
		// The id is forced to 303 after the superclass constructor.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置field l_request_length中的值
	 * 
	 * @param  requestLength field l_request_length的值, 类型为long
	 */
	public void setRequestLength(long requestLength)
	{
		// l_request_length is sent as a long in the same single row as the file name and position.
		if (dataset != null)
		{
			dataset.addColumn("l_request_length");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("l_request_length", requestLength);
		}
	}

	/**
	 * 获取field vc_file_name中的值
	 * @return 返回field vc_file_name的值
	 */
	public String getFileName()
	{
		if (dataset != null)
		{
			return dataset.getString("vc_file_name");
		}
		return "";
	}

	/**
	 * 设置field vc_file_name中的值
	 * 文件名称
	 * @param  fileName field vc_file_name的值, 类型为String
	 */
	public void setFileName(String fileName)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_file_name");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_file_name", fileName);
		}
	}

	/**
	 * 获取field vc_position_str中的值
	 * @return 返回field vc_position_str的值
	 */
	public String getPositionStr()
	{
		// vc_position_str is both a request and a reply column, read and written under the same
		// name.
		if (dataset != null)
		{
			return dataset.getString("vc_position_str");
		}
		return "";
	}

	/**
	 * 设置field vc_position_str中的值
	 * 文件下载起始位置
	 * @param  positionStr field vc_position_str的值, 类型为String
	 */
	public void setPositionStr(String positionStr)
	{
		if (dataset != null)
		{
			dataset.addColumn("vc_position_str");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", positionStr);
		}
	}

		
	/**
	 * 获取field l_total_length中的值
	 * @return 返回field l_total_length的值
	 */
	public long getTotalLength()
	{
		// Returns 0 when there is no dataset.
		if (dataset != null)
		{
			return dataset.getLong("l_total_length");
		}
		return 0;
	}

		
	/**
	 * 获取field vc_file_content中的值
	 * @return 返回field vc_file_content的值
	 */
	public String getFileContent()
	{
		// The text form of vc_file_content; use getFileContentBytes for the raw bytes.
		if (dataset != null)
		{
			return dataset.getString("vc_file_content");
		}
		return "";
	}

		
	/**
	 * 返回file_content字节数组数据
	 * @return field file_content的值, 类型为byte[]
	 */
	public byte[] getFileContentBytes()
	{
		// Unlike the String getters, this returns null rather than an empty value when there is no
		// dataset.
		if (dataset != null)
		{
			return dataset.getBytes("vc_file_content");
		}
		return null;
	}
	
}
