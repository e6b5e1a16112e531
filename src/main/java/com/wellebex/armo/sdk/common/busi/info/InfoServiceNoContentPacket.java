package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 指定功能号信息内容返回包</p>
 *
 * <p>Description: </p>
 *
 *
 * 已过期，只保留未来兼容
 */


@Deprecated
public class InfoServiceNoContentPacket extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 20527;
	/**
	 * 由二进制数据集构造消息包,用于解析返回结果
	 *
	 * @param buffer byte[]
	 */
	public InfoServiceNoContentPacket(byte[] buffer)
	{
		// This class is deprecated. It shares function id 20527 with SmsInfoContentQuery.
		super(buffer);
		setFunctionId( FUNCTION_ID);
	}

	/**
	 * 构造空的消息包,用于打包发送
	 */
	public InfoServiceNoContentPacket() {
		super(FUNCTION_ID);
	}
	
  /**
   * 获取流水号
   * @return
   */
  public String getLSerialNo() 
  {
      // Unlike the other classes, none of the methods in this class check for a null dataset, so
      // they fail if there is no dataset.
      return dataset.getString("l_serial_no");
  }

  /**
   * 获取信息分发的部门
   * @return
   */
  public String getLDepartNoSend()
   {
       return dataset.getString("l_depart_no_send");
  }

  /**
   *  获取信息发送日期
   * @return yyyyMMdd
   */
  public String getLSendDate()
   {
       return dataset.getString("l_send_date");
  }

  /**
   * 获取信息发送时间
   * @return HHmmSS
   */
  public String getLSendTime()
   {
       return dataset.getString("l_send_time");
  }

  /**
   * 获取功能号
   * @return
   */
  public String getLServiceNo()
   {
       return dataset.getString("l_service_no");
  }

  /**
   * 获取信息标题
   * @return
   */
  public String getVcTitle()
   {
       return dataset.getString("vc_title");
  }

	/**
	 * 获取证券代码
	 * 
	 */
	public String getVcCodes() 
  {
    return dataset.getString("vc_codes");
  }

	/**
	 * 获取排序号
	 * 
	 */
	public String getLRankNo() 
  {
      return dataset.getString("l_rank_no");
  }

  /**
   * 获取终端ID
   * @return
   */
  public String getVcCode()
   {
       return dataset.getString("vc_code");
  }

  /**
   * 获取作者
   * @return
   */
  public String getVcCopname()
   {
       return dataset.getString("vc_copname");
  }

  /**
   * 获取信息来源
   * @return
   */
  public String getVcSource()
   {
       return dataset.getString("vc_source");
  }

  /**
   * 获取所在位置返回数据, 刷新信息的时候需要将该字段传回服务器
   * @return
   */
  public String getR1()
   {
       // The r1 value has to be sent back to the server when refreshing.
       return dataset.getString("r1");
  }

	/**
	 * 获取刷新信息服务器需要的数据
	 * 
	 */
	public String getVcPositionStr() 
  {
    return dataset.getString("vc_position_str");
  }


	/**
	 * 获取用户代码
	 * 
	 */
	public String getVcUserNo() 
  {
    return dataset.getString("vc_user_no");
  }

	/**
	 * 获取信息内容
	 * 
	 */
	public String getVcSubContent() 
  {
    return dataset.getString("vc_sub_content");
  }


  /**
   * 获取总条数, 刷新信息的时候需要将该字段传回服务器
   * @return
   */
  public String getLTotalCount()
  {
      return dataset.getString("l_total_count");
  }
  
  /**
   * 设置功能号
   * @param serviceNo
   */
  public void setLServiceNo(String serviceNo)
  {
      // Setters here call insertString directly instead of the addColumn/appendRow pattern, so the
      // row handling is left to the dataset implementation.
      dataset.insertString("l_service_no", serviceNo);
  }
	
  /**
   * 单条信息查询时设置信息序列号
   * @param lSerialNo
   */
  public void setLSerialNo(String lSerialNo)
  {
      dataset.insertString("l_serial_no", lSerialNo);
  }
  
  /**
   * 批量查询的时候设置code, 多个code以";"分号分隔. 例如"000001;600030"
   * @param vcCodes
   */
  public void setVcCodes(String vcCodes)
  {
      // Several codes are joined with ";", for example "000001;600030".
      dataset.insertString("vc_codes", vcCodes);
  }
  
  /**
   * 查询批量类型设置, 一般为"*"
   * @param cQueryType
   */
  public void setCQueryType(String cQueryType)
  {
      dataset.insertString("c_query_type", cQueryType);
  }
  
  /**
   * 查询的时候设置离散参数日期, 日期可以为空, 表示不区分.  
   * @param lBeginDate, yyyMMdd
   */
  public void setLBeginDate(String lBeginDate)
  {
      // An empty date means no date filter; the expected format is a date string.
      dataset.insertString("l_begin_date", lBeginDate);
  }
  
  /**
   * 查询的时候设置离散参数日期, 日期可以为空, 表示不区分. 
   * @param lEndDate, yyyMMdd
   */
  public void setLEndDate(String lEndDate)
  {
      dataset.insertString("l_end_date", lEndDate);
  }
  
}
