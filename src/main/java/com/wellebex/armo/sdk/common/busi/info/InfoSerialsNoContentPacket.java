/*
 * Requests the content of one item under function 20524 and parses the reply. The item is
 * identified by a serial number and service number that an earlier list query returned, plus a
 * terminal code. The three setters write l_serial_no, l_service_no and vc_code into a single
 * dataset row. Once a reply is parsed, the getters read content, title and status columns from the
 * same dataset, returning an empty string or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 指定序列号信息内容返回包</p>
 *
 * <p>Description: </p>
 *
 */
public class InfoSerialsNoContentPacket extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 20524;
	/**
	 * 由二进制数据集构造消息包,用于解析返回结果
	 *
	 * @param buffer byte[]
	 */
	public InfoSerialsNoContentPacket(byte[] buffer)
	{
		super(buffer);
		// Replaces any function id set while parsing with 20524.
		setFunctionId( FUNCTION_ID);
	}

	/**
	 * 构造空的消息包,用于打包发送
	 */
	public InfoSerialsNoContentPacket() {
		super(FUNCTION_ID);
	}

  /**
   * 获取信息序列号
   * @return
   */
  public String getLSerialNo() 
  {
      if(dataset != null)
      {
          return dataset.getString("l_serial_no");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 设置信息序列号
   * @param serialNo：由查询信息列表返回的序列号
   */
  public void setLSerialNo(String serialNo) 
  {
      if(dataset != null)
      {
          dataset.addColumn("l_serial_no");
          // Whichever of the three setters runs first creates the only row; the other two then
          // write into that same row.
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("l_serial_no",serialNo);
      }
  }  
  
  /**
   * 获取功能号
   * @return
   */
  public String getLServiceNo()
   {
       if(dataset != null)
       {
           return dataset.getString("l_service_no");
       }
       else
       {
           return "";
       }
  }

  /**
   * 设置功能号
   * @param serviceNo : 该功能号一般由前面调用信息列表返回中定义提供
   */
  public void setLServiceNo(String serviceNo)
   {
       if(dataset != null)
       {
           dataset.addColumn("l_service_no");
           if(dataset.getRowCount()==0)
           {
               dataset.appendRow();
           }
           dataset.updateString("l_service_no",serviceNo);
       }
  }
  
  /**
   * 获取终端ID
   * @return
   */
  public String getVcCode()
   {
       if(dataset != null)
       {
           return dataset.getString("vc_code");
       }
       else
       {
           return "";
       }
  }

  /**
   * 设置终端ID, 该终端ID由请求登陆IM信息服务器时由前面功能调用返回定义
   * @param code
   */
  public void setVcCode(String code)
   {
       if(dataset != null)
       {
           dataset.addColumn("vc_code");
           if(dataset.getRowCount()==0)
           {
               dataset.appendRow();
           }
           dataset.updateString("vc_code",code);
       }
  }
  
  //------------------------以下为返回参数信息---------------

  /**
   * 获取信息内容
   * @return
   */
  public String getVcSubContent()
   {
       if(dataset != null)
       {
           return dataset.getString("vc_sub_content");
       }
       else
       {
           return "";
       }
  }

  /**
   * 获取信息标题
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

	/**
	 * 获取调用服务器IM状态, 一般下面为0表示调用成功
	 * 
	 */
	public long getErrorNo() 
  {
      // error_no is read with getLong, so the status arrives as a number; with no dataset this
      // returns 0.
      if(dataset != null)
      {
          return dataset.getLong("error_no");
      }
      else
      {
          return 0;
      }
  }

	/**
	 * 获取错误消息
	 * 
	 */
	@Override
	public String getErrorInfo() 
  {
      // Takes the message from the dataset's error_info column; with no dataset it returns an
      // empty string.
      if(dataset != null)
      {
          return dataset.getString("error_info");
      }
      else
      {
          return "";
      }
  }
  

}
