/*
 * Queries function 20018 and reads the service entries it returns, such as name, type, content,
 * parent number, link, colour and effective date. Outgoing criteria are service number, query
 * type, service site and the two audit conditions. Setters write these into one shared dataset
 * row, created by whichever setter runs first. Getters read the reply columns by name: text
 * columns return an empty string and the two integer columns return 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 终端ID功能号查询请求包</p>
 *
 * <p>Description: </p>
 *
 */
public class InfoServiceNoQuery extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 20018;

	/**
	 * 由二进制数据集构造消息包,用于解析返回结果
	 *
	 * @param buffer byte[]
	 */
	public InfoServiceNoQuery(byte[] buffer)
	{
		super(buffer);
		// Replaces any function id set during parsing with 20018.
		setFunctionId( FUNCTION_ID);
	}

	/**
	 * 构造空的消息包,用于打包发送
	 */
	public InfoServiceNoQuery() {
		// Sends 20018 together with InfoSubPacket's fixed operation id 100.
		super(FUNCTION_ID);
	}


  /**
   * 获取信息功能号
   *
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

  public void setLServiceNo(String lServiceNo)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_service_no");
          
          // Appending only when the row count is zero keeps all criteria in one row. For example,
          // setLServiceNo followed by setCQueryType gives one row with both l_service_no and
          // c_query_type.
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          
          dataset.updateString("l_service_no",lServiceNo);
      }
  }
  
  /**
   * 获取颜色
   *
   */
  public int getLColor()
  {
      if(dataset != null)
      {
    	  // l_color is read with getInt, so the result is a primitive int and 0 is used when there
    	  // is no dataset.
    	  return dataset.getInt("l_color");
      }
      else
      {
          return 0;
      }
  }
  /**
   * 获取生效日期
   *
   */
  public String getLEffectDate()
  {
      if(dataset != null)
      {
    	  return dataset.getString("l_effect_date");
      }
      else
      {
          return "";
      }
  }
  /**
   * 获取上级功能号
   *
   */
  public String getLParentNo()
  {
      if(dataset != null)
      {
    	  return dataset.getString("l_parent_no");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取费率
   *
   */
  public int getLServicePoint() 
  {
      if(dataset != null)
      {
    	  // l_service_point is also read as an int; with no dataset this returns 0, the same as a
    	  // real value of 0.
    	  return dataset.getInt("l_service_point");
      }
      else
      {
          return 0;
      }
  }
  
  /**
   * 获取超链接
   *
   */
  public String getVcLink()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_link");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 获取排序类型标识
   *
   */
  public String getCSortType()
  {
      if(dataset != null)
      {
    	  return dataset.getString("c_sort_type");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * The query type has a setter but no getter in this class; it is only sent.
   */
  public void setCQueryType(String cQueryType)
  {
      if(dataset != null)
      {
          dataset.addColumn("c_query_type");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("c_query_type",cQueryType);
      }
  }
  
  /**
   * 获取显示类型标识
   *
   */
  public String getCViewType()
  {
      if(dataset != null)
      {
    	  return dataset.getString("c_view_type");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取发送时间
   *
   */
  public String getVcSendTime()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_send_time");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取服务内容
   *
   */
  public String getVcServiceContent()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_service_content");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取服务名称
   *
   */
  public String getVcServiceName()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_service_name");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取服务类型
   *
   */
  public String getVcServiceType()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_service_type");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 获取来源
   *
   */
  public String getVcSources()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_sources");
      }
      else
      {
          return "";
      }
  }

  /**
   * vc_service_site is both set as a request criterion by setVcServiceSite and read from the
   * dataset by this getter, using the same column name.
   */
  public String getVcServiceSite()
  {
      if(dataset != null)
      {
    	  return dataset.getString("vc_service_site");
      }
      else
      {
          return "";
      }
  }

  public void setVcServiceSite(String serviceSite)
  {
      if(dataset != null)
      {
          dataset.addColumn("vc_service_site");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("vc_service_site",serviceSite);
      }
  }

  /**
   * 靓号查询时的审核条件
   * @param auditDepart：审核机构
   */
  public void setVcAuditDepart(String auditDepart)
  {
      if(dataset != null)
      {
          // Both audit conditions go into the same row as the other criteria, so all criteria set
          // on this packet are sent in that one row.
          dataset.addColumn("vc_audit_depart");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("vc_audit_depart",auditDepart);
      }
  }

  /**
   * 靓号查询时的审核条件
   * @param auditNo：审核状态
   */
  public void setVcAuditNo(String auditNo)
  {
      if(dataset != null)
      {
          dataset.addColumn("vc_audit_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("vc_audit_no",auditNo);
      }
  }
  
}
