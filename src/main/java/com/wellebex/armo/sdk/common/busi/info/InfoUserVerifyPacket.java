/*
 * Builds the verification request for function 710106 and reads its reply. The setters for the app
 * client id, the experience account and password, and the parent service number all write into one
 * dataset row, created by whichever setter runs first. The getters return the lock flag, the
 * service name and the service numbers from the reply, or an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title:  登陆交易功能服务器时返回</p>
 *
 * <p>
 * APP需要在请求服务器主动跟功能交易服务器进行连接验证时候使用，如果不使用交易所包则不需要用本包</p>
 *
 */
public class InfoUserVerifyPacket extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 710106;

	/**
	 * 由二进制数据集构造消息包,用于解析返回结果
	 *
	 * @param buffer byte[]
	 */
	public InfoUserVerifyPacket(byte[] buffer)
	{
		super(buffer);
		// Sets function id 710106 after the buffer is parsed.
		setFunctionId( FUNCTION_ID);
	}

	/**
	 * 构造空的消息包,用于打包发送
	 */
	public InfoUserVerifyPacket() {
		super(FUNCTION_ID);
	}

  //------- 内部使用的post参数---------------------------------------

  /**
   * APP客户端发送唯一的登录Id
   * @param appClientId String
   */
  public void setAppClientId(String appClientId)
  {
      if(dataset!=null){
          dataset.addColumn("app_client_id");
          // Only the first setter called on an empty dataset appends a row, so the client id and
          // the experience fields share that row.
          if(dataset.getRowCount()==0){
              dataset.appendRow();
          }
          dataset.updateString("app_client_id",appClientId);
      }
 }

  /**
   * 设置体验帐户
   *
   */
  public void setExperienceNo(String value)
  {
	  if(dataset != null)
      {
		  dataset.addColumn("experience_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The value is stored as plain text in the experience_no column.
          dataset.updateString("experience_no",value);
      }
  }

  /**
   * 设置体验密码
   *
   */
  public void setExperiencePwd(String value)
  {
	  if(dataset != null)
      {
		  dataset.addColumn("experience_pwd");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("experience_pwd",value);
      }
  }

  /**
   * 获取锁定标志
   *
   */
  public String getLockFlag()
  {
      if(dataset != null)
      {
    	  return dataset.getString("lock_flag");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取服务器名称
   *
   */
  public String getServiceName()
  {
      if(dataset != null)
      {
    	  return dataset.getString("service_name");
      }
      else
      {
          return "";
      }
  }

  /**
   * 获取功能号
   *
   */
  public String getServiceNo()
  {
      if(dataset != null)
      {
    	  return dataset.getString("service_no");
      }
      else
      {
          return "";
      }
  }
	
  /**
   * 获取服务号
   *
   */
  public String getParentServiceNo()
  {
      if(dataset != null)
      {
    	  // parent_service_no is both read here and written by setParentServiceNo, through the
    	  // same column name.
    	  return dataset.getString("parent_service_no");
      }
      else
      {
          return "";
      }
  }
	/**
	 * 设置服务号
	 * 
	 */
	public void setParentServiceNo(String value) 
  {
      // Without a dataset the value is dropped and no error is raised.
      if(dataset != null)
      {
          dataset.addColumn("parent_service_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("parent_service_no",value);
      }
  }


}
