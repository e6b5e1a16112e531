/*
 * Builds the request that signs a risk agreement under function id SIGN_RISK_FUNC_ID (264) and
 * reads its error fields. Each setter checks that dataset is not null, adds its column, appends a
 * row only when there is none, and writes the string, so the call order does not matter and the
 * dataset keeps at most the one row these setters create. The session columns SessionNo, UserCode
 * and UserParam1 to UserParam3 have the same names the login packet's getters read, so values from
 * a login reply can be copied in directly. The two getters return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 签署风险协议包<br>
 * <br>
 * 签署风险协议
 */
public class SecuSignRiskPacket extends TradePacket 
{
  /**
   * 签署风险协议功能号
   */
  public static final int SIGN_RISK_FUNC_ID = 264;

  /**
   * 构造函数
   */
  public SecuSignRiskPacket() 
  {
    // Hands 264 to the TradePacket constructor, so a packet built empty is already tagged for
    // signing.
    super(SIGN_RISK_FUNC_ID);
  }

  /**
   * 构造函数
   * @param buff 字节数组
   */
  public SecuSignRiskPacket(byte[] buff) 
  {
    super(buff);
    // Runs after the parent has handled the bytes, so the id is 264 whatever the buffer held.
    setFunctionId(SIGN_RISK_FUNC_ID);
  }

  /**
   * 设置Session编号
   * @param sessionNo Session编号
   */
  @Override
  public void setSessionNo(String sessionNo) 
  {
    // A null dataset makes every setter here a silent no-op; no exception tells the caller that
    // the value was lost.
    if (dataset != null) 
    {
      // The column is SessionNo in mixed case, the same spelling SecuLoginPacket.getSessionNo
      // reads.
      dataset.addColumn("SessionNo");
      // Appending only when the count is 0 keeps the request to one row no matter how many setters
      // run.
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
      // Writes UserCode, matching the column name the login reply is read from.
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
   * 设置批量信息
   * @param batchInfo 批量信息<br> 
   */
  public void setBatchInfo(String batchInfo) 
  {
    if (dataset != null) 
    {
      // Writes batch_info as one string; this class does not split or check its contents.
      dataset.addColumn("batch_info");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("batch_info", batchInfo);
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
   * 设置软件版本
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
   * 设置IMEI码
   * @param iMEICode IMEI码
   */
  public void setSignRiskImeiCode(String iMEICode) 
  {
    if (dataset != null) 
    {
      // Writes imei_code, the same column name the login packet's setLoginImeiCode uses.
      dataset.addColumn("imei_code");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("imei_code", iMEICode);
    }
  }

  /**
   * 设置硬件信息
   * @param machineCode 硬件信息
   */
  @Override
  public void setMachineCode(String machineCode) 
  {
    if (dataset != null) 
    {
      // This packet writes machine_code with an underscore, while the login packet writes
      // machinecode; each name goes out only in its own packet.
      dataset.addColumn("machine_code");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("machine_code", machineCode);
    }
  }

  /**
   * 设置CPUID
   * @param cpuid CPUID
   */
  @Override
  public void setCpuid(String cpuid) 
  {
    if (dataset != null) 
    {
      // Writes cpuid with the same guard and single-row steps.
      dataset.addColumn("cpuid");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("cpuid", cpuid);
    }
  }

  /**
   * 设置硬盘序列号
   * @param diskSerialId 硬盘序列号
   */
  @Override
  public void setDiskSerialId(String diskSerialId) 
  {
    if (dataset != null) 
    {
      dataset.addColumn("disk_serial_id");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("disk_serial_id", diskSerialId);
    }
  }

  /**
   * 设置MAC地址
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
   * 设置设备唯一号
   * @param mobileUuid 设备唯一号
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
   * 设置采用的终端登录方式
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
   * 设置内网IP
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
   * 设置交易密码
   * @param password 交易密码
   */
  @Override
  public void setPassword(String password) 
  {
    if (dataset != null) 
    {
      // Writes the password string as given; no hashing or encoding is done in this class.
      dataset.addColumn("password");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("password", password);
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
      // Writes fund_account, the column the login packet's getFundAccount reads.
      dataset.addColumn("fund_account");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("fund_account", fundAccount);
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
   * 设置安全信息
   * @param safetyInfo 安全信息
   */
  @Override
  public void setSafetyInfo(String safetyInfo) 
  {
    if (dataset != null) 
    {
      // Writes safety_info as a plain string.
      dataset.addColumn("safety_info");
      if (dataset.getRowCount() == 0) dataset.appendRow();
      // 将数据放入 dataset
      dataset.updateString("safety_info", safetyInfo);
    }
  }

  /** 
   *  获取错误代码
   * @return 返回错误代码
   */
  public String getErrorCode()
  {
    if (dataset != null)
    {
      // Reads error_code; this packet has no getter for error_no or error_info, only this one and
      // error_result.
      return dataset.getString("error_code" );
    }else{
      // Returns "" rather than null when there is no dataset, so the result can be used without a
      // null check.
      return "";
    }
  }

  /** 
   *  获取错误结果
   * @return 返回错误结果
   */
  public String getErrorResult()
  {
    if (dataset != null)
    {
      // Reads error_result, returned with the same "" fallback as getErrorCode.
      return dataset.getString("error_result" );
    }else{
      return "";
    }
  }

}
