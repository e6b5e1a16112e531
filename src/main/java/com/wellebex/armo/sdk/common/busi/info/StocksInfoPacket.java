/*
 * Requests stock-related information under function 50891 and reads the reply. The setters for end
 * date, request count, code string and position string each add their column and write into one
 * dataset row, created by the first setter. All these values, including the count, are sent as
 * strings. The getters read error status, index number, send date and time, total count, codes, a
 * file path and a title, each as a string, with an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**  
 * <p>Title: 消息包</p>
 *
 * <p>Description:数据包</p>
 *
 */
public class StocksInfoPacket extends InfoSubPacket
{
    //功能号
    public static final int FUNCTION_ID = 50891;
    
    /**
     * 由二进制数据集构造消息包,用于解析返回结果
     *
     * @param buffer byte[]
     */
    public StocksInfoPacket(byte[] buffer)
    {
        super(buffer);
        // Sets function id 50891 after parsing, replacing any id set during parsing.
        setFunctionId( FUNCTION_ID);
    }

    /**
     * 构造空的消息包,用于打包发送
     */
    public StocksInfoPacket() {
        super(FUNCTION_ID);
    }

	public void setLEndDate(String endDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("l_end_date");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_end_date",endDate);
		}
	}

	/**
	 * InfoSubPacket.setRequestNum writes this column as an int; this setter writes l_request_num
	 * as a string.
	 */
	public void setLRequestNum(String requestNum)
	{
		if(dataset != null)
		{
			dataset.addColumn("l_request_num");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_request_num",requestNum);
		}
	}

	/**
	 * Writes the column vc_code_str, while getVcCodes reads the codes from a different column,
	 * vc_codes.
	 */
	public void setVcCodeStr(String codeStr)
	{
		if(dataset != null)
		{
			dataset.addColumn("vc_code_str");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_code_str",codeStr);
		}
	}

	public String getVcPositionStr()
	{
		if(dataset != null)
		{
			return dataset.getString("vc_position_str");
		}
		else
		{
			return "";
		}
	}

	/**
	 * 请使用上次请求包的位置字符串作为新请求包的位置字符串
	 * @param positionStr
	 */
	@Override
	public void setPositionStr(String positionStr)
	{
		// Overrides InfoSubPacket.setPositionStr to use the add-column and single-row update
		// instead of insertString; the value goes unchanged into vc_position_str, the column
		// getVcPositionStr reads.
		if(dataset != null)
		{
			dataset.addColumn("vc_position_str");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str",positionStr);
		}
	}

	public String getCGroup()
	{
		if(dataset != null)
		{
			return dataset.getString("c_group");
		}
		else
		{
			return "";
		}
	}

	/**
	 * 获取调用服务器信息,代码等错误消息可以从该项读取
	 * @return
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null)
		{
			// Reads error_info from the dataset; returns an empty string when there is none.
			return dataset.getString("error_info");
		}
		else
		{
			return "";
		}
	}

	/**
     * 获取调用服务器状态, 一般下面为0表示调用成功
     * @return
     */
    public String getErrorNo()
     {
         if(dataset != null)
         {
             // error_no is read as a string here, so a success check compares text such as "0".
             // InfoSerialsNoContentPacket reads the same column as a long.
             return dataset.getString("error_no");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取返回的指标的相关信息指标编号
     * @return
     */
    public String getLIndexNo()
     {
         if(dataset != null)
         {
             return dataset.getString("l_index_no");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取发送日期
     * @return yyyyMMdd
     */
    public String getLSendDate()
     {
         if(dataset != null)
         {
             // The date is returned as a yyyyMMdd string; no parsing happens here.
             return dataset.getString("l_send_date");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取发送时间
     * @return HHmmSS
     */
    public String getLSendTime()
     {
         if(dataset != null)
         {
             return dataset.getString("l_send_time");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取返回记录数
     * @return
     */
    public String getLTotalCount()
     {
         if(dataset != null)
         {
             // The total count comes back as a string; convert it before doing arithmetic.
             return dataset.getString("l_total_count");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取代码串
     * @return
     */
    public String getVcCodes()
     {
         if(dataset != null)
         {
             return dataset.getString("vc_codes");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取组新组停文件路径
     * @return
     */
    public String getVcFilepath()
     {
         if(dataset != null)
         {
             return dataset.getString("vc_filepath");
         }
         else
         {
             return "";
         }
    }

    /**
     * 获取查询信息的描述
     * @return
     */
    public String getVcTitle()
     {
         if(dataset != null)
         {
             return dataset.getString("vc_title");
         }
         else
         {
             return "";
         }
    }

       
}
