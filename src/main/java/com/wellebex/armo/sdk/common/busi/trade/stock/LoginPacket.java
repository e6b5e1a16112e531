/*
 * Wraps a login exchange as a TradePacket whose inherited table holds both request and reply
 * fields. The setters write request keys such as input_content, certficate_no and dyn_pwd, and the
 * getters read reply keys such as session_no, client_name and next_token. Every accessor first
 * checks that table is non-null. When it is null, getters return null and setters do nothing, so a
 * packet without a table yields no data instead of throwing. Most setters use putString, while
 * setDynPwd and setCommPwd clear the field, make sure a record exists and then call setString.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 登录接口<br>
 */
@Deprecated
public class LoginPacket extends TradePacket {

    /** 功能 ID 200 */
    public final static int FUNCTION_ID = 200;

    /**
     * 登录
     * 
     */
    public LoginPacket() {
        // Hands the literal 103 and FUNCTION_ID, in that order, to the two-int TradePacket
        // constructor.
        super(103, FUNCTION_ID);
    }

    /**
     * Forwards both numbers unchanged, so callers can build a login packet under a function and
     * system pair other than the one the no-arg constructor uses.
     */
    public LoginPacket(int functionId, int systemNo) {
        super(functionId, systemNo);
    }

    /**
     * 登录
     * 
     * @param buffer
     *            网络数据
     */
    public LoginPacket(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so FUNCTION_ID is the id in place once construction finishes.
        setFunctionId(FUNCTION_ID);
    }

    // ////////////////////以下为获取参数的方法/////////////////////////////////

    /**
     * 获取系统当前状态信息<br>
     * 可以为null
     * 
     * @return
     */
    public String getSysStatusName() {
        // Each getter below has this shape: with no table it returns null instead of throwing, so
        // callers must null-check the result; with a table, the result is whatever getString
        // returns for the named key.
        if (table != null)
            return table.getString("sys_status_name");
        else
            return null;

    }

    /**
     * 获取系统状态<br>
     * 
     * @return
     */
    public String getSysStatus() {
        if (table != null)
            return table.getString("sys_status");
        else
            return null;
    }

    /**
     * 获取登录后得到的用户数据<br>
     * 
     * @return
     */
    @Override
    public String getUserData() {
        // Overrides the TradePacket version to read the user_data key of this login reply.
        if (table != null)
            return table.getString("user_data");
        else
            return null;
    }

    /**
     * 获取会话唯一标志号<br>
     * 
     * @return
     */
    @Override
    public String getLegacySessionNo() {
        // Overrides the parent accessor and reads the session number from the session_no key.
        if (table != null)
            return table.getString("session_no");
        else
            return null;
    }

    /**
     * 获取当前服务器时间<br>
     * 
     * @return
     */
    public String getLoginTime() {
        if (table != null)
            return table.getString("login_time");
        else
            return null;
    }

    /**
     * 获取当前服务器日期<br>
     * 
     * @return
     */
    public String getLoginDate() {
        if (table != null)
            return table.getString("login_date");
        else
            return null;
    }

    /**
     * 获取最后一次操作站点
     * 
     * @return
     */
    public String getLastOpStation() {
        if (table != null)
            return table.getString("last_op_station");
        else
            return null;
    }

    /**
     * 获取最后一次操作委托方式<br>
     * 
     * @return
     */
    public String getLastOpEntrustWay() {
        if (table != null)
            return table.getString("last_op_entrust_way");
        else
            return null;
    }

    /**
     * 获取最后一次操作委托方式名称<br>
     * 
     * @return
     */
    public String getLastOpEntrustWayName() {
        if (table != null)
            return table.getString("last_op_entrust_way_name");
        else
            return null;
    }

    /**
     * 获取最后一次登录信息
     * 
     * @return
     */
    public String getLastLoginInfo() {
        if (table != null)
            return table.getString("last_login_info");
        else
            return null;
    }

    /**
     * 获取最后登录时间<br>
     * 
     * @return
     */
    public String getLastDate() {
        if (table != null)
            return table.getString("last_date");
        else
            return null;
    }

    /**
     * 获取最后一次操作MAC地址<br>
     * 
     * @return
     */
    public String getLastMacAddr() {
        if (table != null)
            return table.getString("last_mac_addr");
        else
            return null;
    }

    /**
     * 获取分支端号<br>
     * 
     * @return
     */
    public String getBranchNo() {
        if (table != null)
            return table.getString("branch_no");
        else
            return null;
    }

    /**
     * 获取是否显示修改初始密码<br>
     * 
     * @return
     */
    public String getInitpasswdFlag() {
        if (table != null)
            return table.getString("initpasswd_flag");
        else
            return null;
    }

    /**
     * 返回客户号<br>
     * 
     * @return 用户客户号
     */
    public String getClientId2() {
        if (table != null)
            return table.getString("client_id");
        else
            return null;
    }

    /**
     * 返回客户名称<br>
     * 
     * @return 用户客户名称
     */
    public String getClientName() {
        if (table != null)
            return table.getString("client_name");
        else
            return null;
    }

    /**
     * 获取安全提示信息<br>
     * 
     * @return
     */
    public String getAlertInfo() {
        if (table != null)
            return table.getString("alert_info");
        else
            return null;
    }

    /**
     * 获取已验证过信息<br>
     * 
     * @return
     */
    public String getCheckedInfo() {
        if (table != null)
            return table.getString("checked_info");
        else
            return null;
    }

    /**
     * @return 是否绑定安全设备
     */
    public String getSafetyDeviceBound() {
        // Returns the bound-device flag as the raw string from safety_device_bound, not as a
        // boolean, so callers compare the text themselves.
        if (table != null)
            return table.getString("safety_device_bound");
        else
            return null;
    }

    /**
     * 交易下一个token
     * 
     * @return
     */
    public String getNextToken() {
        // Returns the next_token string from the reply; with no table it is null, so a caller that
        // chains requests must handle that case.
        if (table != null)
            return table.getString("next_token");
        else
            return null;
    }

    /**
     * 用户权利<br>
     * 
     * @return
     */
    public String getClientRights() {
        if (table != null)
            return table.getString("client_rights");
        else
            return null;
    }

    /**
     * 返回描述值
     * 
     * @return
     */
    public String getRemark() {
        if (table != null)
            return table.getString("remark");
        else
            return null;
    }

    /**
     * 返回资金帐号
     * 
     * @return
     */
    @Override
    public String getFundAccount() {
        // Overrides the parent getter. Unlike the NetMeeting packets, which return an empty
        // string, this one returns null when the table is absent.
        if (table != null)
            return table.getString("fund_account");
        else
            return null;
    }

    // ////////////////////以下为设置参数的方法/////////////////////////////////

    /**
     * 设置输入内容<br>
     * 将手机号等信息放入
     * 
     * @param newValue
     */
    public void setInputContent(String newValue) {
        // The setters from here write request fields through putString and do nothing when table
        // is null, so a value set on a packet without a table is lost without warning.
        if (table != null)
            table.putString("input_content", newValue);
    }

    /**
     * 设置银行账号<br>
     * 
     * @param newValue
     */
    public void setAccountContent(String newValue) {
        if (table != null)
            table.putString("account_content", newValue);
    }

    /**
     * 设置账户类型<br>
     * 
     * @param newValue
     */
    public void setContentType(String newValue) {
        if (table != null)
            table.putString("content_type", newValue);
    }

    /**
     * 动态密码
     * 
     * @param newValue
     */
    public void setDynPwd(String newValue) {
        if (table != null) {
            // Removes any existing dyn_pwd field, then appends a record when the table has none,
            // so setString runs only after at least one record exists.
            table.removeField("dyn_pwd");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("dyn_pwd", newValue);
        }
    }

    /**
     * 理财端通行密码上传
     * 
     * @param newValue
     */
    public void setCommPwd(String newValue) {
        if (table != null) {
            // Applies the same three steps as setDynPwd to the comm_pwd key: drop the field,
            // ensure a record exists, then write the value.
            table.removeField("comm_pwd");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("comm_pwd", newValue);
        }
    }

    /**
     * 设置证书序列号 <br>
     * 
     * @param strValue
     */
    public void setCertficateNo(String strValue) {
        // Writes under the key certficate_no, spelled as shown, so a request carrying this value
        // uses that exact key name.
        if (table != null)
            table.putString("certficate_no", strValue);
    }

    /**
     * 设置证书颁发者 <br>
     * 
     * @param strValue
     */
    public void setCertIsscn(String strValue) {
        // The certificate setters from here on all use putString, each with its own key:
        // cert_isscn, cert_cn and cert_infor.
        if (table != null)
            table.putString("cert_isscn", strValue);
    }

    /**
     * 设置随机数 <br>
     * 
     * @param strValue
     */
    public void setCertCn(String strValue) {
        if (table != null)
            table.putString("cert_cn", strValue);
    }

    /**
     * 设置证书信息 <br>
     * 
     * @param strValue
     */

    public void setCertInfor(String strValue) {
        if (table != null)
            table.putString("cert_infor", strValue);
    }
}
