/*
 * Builds the password-change request under function id MODIFY_PASSWORD_FUNC_ID (201) and reads the
 * error fields of its reply. Every setter does nothing when dataset is null; otherwise it adds its
 * column, appends a row only if there is none, and writes the string, so setters can run in any
 * order and the request keeps one row. The old, current, new and confirmation passwords each go to
 * their own column, and no setter compares them. Two getters read error_info and error_no, each
 * returning "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 密码修改包<br>
 * <br>
 * 修改密码包
 */
public class SecuUserModifyPasswordPacket extends TradePacket 
{
  /**
   * 密码修改功能号
   */
  public static final int MODIFY_PASSWORD_FUNC_ID = 201;

  /**
   * 构造函数
   */
  public SecuUserModifyPasswordPacket() 
  {
    // Passes 201 to the TradePacket constructor, so a packet built empty already carries the
    // password-change id.
    super(MODIFY_PASSWORD_FUNC_ID);
  }

  /**
   * 构造函数
   * @param buff 字节数组
   */
  public SecuUserModifyPasswordPacket(byte[] buff) 
  {
    super(buff);
    // Set after super(buff) returns, so the id becomes 201 whatever the bytes held.
    setFunctionId(MODIFY_PASSWORD_FUNC_ID);
  }

  /**
   * 设置Session编号
   * @param sessionNo Session编号
   */
  @Override
  public void setSessionNo(String sessionNo) 
  {
    // A null dataset makes this and every other setter here a silent no-op.
    if (dataset != null) 
    {
      // SessionNo is the column name the login packet's getSessionNo reads, so a session value can
      // be passed across unchanged.
      dataset.addColumn("SessionNo");
      // Appending only at a count of 0 keeps every field on the single row instead of adding one
      // row per call.
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("SessionNo", sessionNo);
    }
  }

  /**
   * 设置用户代码
   * @param userCode 用户代码
   */
  @Override
  public void setUserCode(String userCode) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("UserCode");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("UserCode", userCode);
    }
  }

  /**
   * 设置用户参数1
   * @param userParama1 用户参数1
   */
  @Override
  public void setUserParam1(String userParama1) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("UserParam1");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("UserParam1", userParama1);
    }
  }

  /**
   * 设置用户参数2
   * @param userParam2 用户参数2
   */
  @Override
  public void setUserParam2(String userParam2) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("UserParam2");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("UserParam2", userParam2);
    }
  }

  /**
   * 设置用户参数3
   * @param userParam3 用户参数3
   */
  @Override
  public void setUserParam3(String userParam3) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("UserParam3");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("UserParam3", userParam3);
    }
  }

  /**
   * 设置分支机构代码
   * @param branchNo 分支机构代码
   */
  @Override
  public void setBranchNo(String branchNo) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("branch_no");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("branch_no", branchNo);
    }
  }

  /**
   * 设置客户代码
   * @param clientId 客户代码
   */
  @Override
  public void setClientId(String clientId) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("client_id");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("client_id", clientId);
    }
  }

  /**
   * 设置内部版本
   * @param clientVer 内部版本
   */
  @Override
  public void setClientVer(String clientVer) 
  {
    if (dataset != null) 
    {
      // Writes client_ver, a column separate from the version column written by setVersion.
      dataset.addColumn("client_ver");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("client_ver", clientVer);
    }
  }

  /**
   * 设置登录提交委托的安全等级
   * @param entrustSafety 登录提交委托的安全等级
   */
  @Override
  public void setEntrustSafety(String entrustSafety) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("entrust_safety");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("entrust_safety", entrustSafety);
    }
  }

  /**
   * 设置资金账号
   * @param fundAccount 资金账号
   */
  @Override
  public void setFundAccount(String fundAccount) 
  {
    if (dataset != null) 
    {
      // Writes fund_account, the column the login reply's getFundAccount reads.
      dataset.addColumn("fund_account");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("fund_account", fundAccount);
    }
  }

  /**
   * 设置原密码
   * @param oldPassword 原密码
   */
  public void setOldPassword(String oldPassword) 
  {
    if (dataset != null) 
    {
      // Writes old_password. Nothing here compares it with new_password, so any such check is left
      // to whatever handles the request.
      dataset.addColumn("old_password");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("old_password", oldPassword);
    }
  }

  /**
   * 设置密码
   * @param password 密码
   */
  @Override
  public void setPassword(String password) 
  {
    if (dataset != null) 
    {
      // Writes column password, separate from old_password and new_password; all three can be set
      // on the same request.
      dataset.addColumn("password");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("password", password);
    }
  }

  /**
   * 内网IP
   * @param internalIp 内网IP
   */
  @Override
  public void setInternalIp(String internalIp) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("internal_ip");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("internal_ip", internalIp);
    }
  }

  /**
   * MAC地址
   * @param macAddr MAC地址
   */
  @Override
  public void setMacAddr(String macAddr) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("mac_addr");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("mac_addr", macAddr);
    }
  }

  /**
   * 移动设备标志
   * @param mobileUuid 移动设备标志
   */
  @Override
  public void setMobileUuid(String mobileUuid) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("mobile_uuid");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("mobile_uuid", mobileUuid);
    }
  }

  /**
   * 采用的终端登录方式
   * @param opEntrustWay 采用的终端登录方式
   */
  @Override
  public void setOpEntrustWay(String opEntrustWay) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("op_entrust_way");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("op_entrust_way", opEntrustWay);
    }
  }

  /**
   * 操作站点信息
   * @param opStation 操作站点信息
   */
  @Override
  public void setOpStation(String opStation) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("op_station");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("op_station", opStation);
    }
  }

  /**
   * 设置新密码
   * @param newPassword 设置新密码
   */
  public void setNewPassword(String newPassword) 
  {
    if (dataset != null) 
    {
      // Writes new_password as given, with no length or content check.
      dataset.addColumn("new_password");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("new_password", newPassword);
    }
  }

  /**
   * 设置新密码(校验)
   * @param newPasswordCheck 设置新密码(校验)
   */
  public void setNewPasswordCheck(String newPasswordCheck) 
  {
    if (dataset != null) 
    {
      // Writes new_password_check. This class never compares it with new_password, so a mismatch
      // is sent as it is.
      dataset.addColumn("new_password_check");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("new_password_check", newPasswordCheck);
    }
  }

  /**
   * 密码类型
   * @param passwordType 密码类型
   */
  public void setPasswordType(String passwordType) 
  {
    if (dataset != null) 
    {
      // Writes password_type as a string; nothing here limits which values are accepted.
      dataset.addColumn("password_type");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("password_type", passwordType);
    }
  }

  /**
   * 设置IMEI码
   * @param iMEICode IMEI码
   */
  public void setModifyPasswordImeiCode(String iMEICode) 
  {
    if (dataset != null) 
    {
      // Writes imei_code, the same column name the login and sign-risk packets use.
      dataset.addColumn("imei_code");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("imei_code", iMEICode);
    }
  }

  /**
   * 客户身份类型
   * @param identityType 客户身份类型
   */
  public void setIdentityType(String identityType) 
  {
    if (dataset != null) 
    {
      // Writes identity_type with the same single-row steps.
      dataset.addColumn("identity_type");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("identity_type", identityType);
    }
  }

  /**
   * 软件版本
   * @param version 软件版本
   */
  @Override
  public void setVersion(String version) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("version");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("version", version);
    }
  }

  /** 
   *  获取错误信息
   * @return 返回错误信息
   */
  @Override
  public String getErrorInfo()
  {
    if (dataset != null)
    {
      // Reads error_info; the error number comes from the separate error_no column through
      // getModifyErrorNo.
      return dataset.getString("error_info" );
    }else{
      // Returns "" rather than null when there is no dataset, so a missing dataset looks like an
      // empty error message.
      return "";
    }
  }

  /** 
   *  获取错误编号
   * @return 返回错误编号
   */
  public String getModifyErrorNo()
  {
    if (dataset != null)
    {
      // Reads error_no, the same column the login packet reads through getLoginErrorNo, and falls
      // back to "" like the other getters.
      return dataset.getString("error_no" );
    }else{
      return "";
    }
  }

}
