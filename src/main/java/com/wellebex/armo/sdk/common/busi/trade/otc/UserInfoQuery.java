/*
 * Describes a user information query with function number 415. It has one input column,
 * query_mode, and a long list of output columns about the client, its accounts, contacts, identity
 * documents, addresses and risk ratings. The single setter follows the same steps as the other
 * packets: add the column, make sure there is one row, then update it. Every getter returns the
 * named column as a string, or the empty string when the dataset is null. Two getters override
 * inherited accessors so that client_id and fund_account are read from this packet's dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 用户信息查询
 */
public class UserInfoQuery extends OTCTradePacket
{
    /**
     * 功能号
     */
    public static final int functionNo = 415;    
    
    /**
     * Hands the buffer to OTCTradePacket first and sets the id afterwards, so 415 replaces any id
     * the superclass may have assigned.
     */
    public UserInfoQuery(byte[] data)
    {
        super(data);
        setFunctionId(415);
    }

    /**
     * The superclass receives 415 directly here, unlike the byte-array constructor, which sets the
     * id after construction.
     */
    public UserInfoQuery()
    {
        super(415);
    }
    
    //////////////Input目前可用的接口//////////////

    /**
     * 查询模式
     */
    public void setQueryMode(String value)
    {
        // All of the setter's work depends on the inherited dataset. If it is null, the query mode
        // is never recorded.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            // A row is appended only when the count is 0. This gives updateString a row to write
            // to without adding another row on repeated calls.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }

    //////////////Output目前可用的接口//////////////

    /**
     * 账号信息
     */
    public String getAccountData()
    {
        // No getter converts anything. Each returns whatever text the dataset holds for its
        // column.
        if (dataset != null) {
            return dataset.getString("account_data");
        }
        return "";
    }
    
    /**
     * 账号信息描述
     */
    public String getAccountDataName()
    {
        if (dataset != null) {
            return dataset.getString("account_data_name");
        }
        return "";
    }
    
    /**
     * 地址
     */
    public String getAddress()
    {
        if (dataset != null) {
            return dataset.getString("address");
        }
        return "";
    }
    
    /**
     * 反洗钱风险等级
     */
    public String getAmlRiskLevel()
    {
        // An empty result may mean either that there is no dataset or that the column itself is
        // empty. This method cannot tell the two apart.
        if (dataset != null) {
            return dataset.getString("aml_risk_level");
        }
        return "";
    }
    
    /**
     * 生日
     */
    public String getBirthday()
    {
        if (dataset != null) {
            return dataset.getString("birthday");
        }
        return "";
    }
    
    /**
     * 营业部代码
     */
    public String getBranchNo()
    {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }
    
    /**
     * 注销日期
     */
    public String getCancelDate()
    {
        if (dataset != null) {
            // Dates such as cancel_date, open_date and invalid_date come back unparsed, in
            // whatever text form the dataset holds.
            return dataset.getString("cancel_date");
        }
        return "";
    }
    
    /**
     * 客户组别
     */
    public String getClientGroup()
    {
        if (dataset != null) {
            return dataset.getString("client_group");
        }
        return "";
    }
    
    /**
     * 客户号
     */
    @Override
    public String getClientId()
    {
        // Overrides the inherited getClientId so that the value is read from this packet's
        // client_id column, with the same empty-string fallback as the other getters.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }
    
    /**
     * 客户名称
     */
    public String getClientName()
    {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }
    
    /**
     * 客户权限
     */
    public String getClientRights()
    {
        if (dataset != null) {
            return dataset.getString("client_rights");
        }
        return "";
    }
    
    /**
     * 性别标志
     */
    public String getClientSex()
    {
        if (dataset != null) {
            return dataset.getString("client_sex");
        }
        return "";
    }
    
    /**
     * 客户状态
     */
    public String getClientStatus()
    {
        if (dataset != null) {
            return dataset.getString("client_status");
        }
        return "";
    }
    
    /**
     * 联系人证件类别
     */
    public String getContactIdKind()
    {
        if (dataset != null) {
            return dataset.getString("contact_id_kind");
        }
        return "";
    }
    
    /**
     * 联系人证件号码
     */
    public String getContactIdNo()
    {
        if (dataset != null) {
            return dataset.getString("contact_id_no");
        }
        return "";
    }
    
    /**
     * 联系人姓名
     */
    public String getContactName()
    {
        if (dataset != null) {
            return dataset.getString("contact_name");
        }
        return "";
    }
    
    /**
     * 起始日期
     */
    public String getCorpBeginDate()
    {
        if (dataset != null) {
            return dataset.getString("corp_begin_date");
        }
        return "";
    }
    
    /**
     * 法人客户组别
     */
    public String getCorpClientGroup()
    {
        if (dataset != null) {
            return dataset.getString("corp_client_group");
        }
        return "";
    }
    
    /**
     * 结束日期
     */
    public String getCorpEndDate()
    {
        if (dataset != null) {
            return dataset.getString("corp_end_date");
        }
        return "";
    }
    
    /**
     * 机构风险等级
     */
    public String getCorpRiskLevel()
    {
        // Reads corp_risk_level, the same column name that TradeSuitableSubmitPacket writes and
        // reads for its risk level.
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }
    
    /**
     * 开发营业部代码
     */
    public String getDevBranchNo()
    {
        if (dataset != null) {
            return dataset.getString("dev_branch_no");
        }
        return "";
    }
    
    /**
     * 开发来源
     */
    public String getDevelopSource()
    {
        if (dataset != null) {
            return dataset.getString("develop_source");
        }
        return "";
    }
    
    /**
     * 电子邮件地址
     */
    public String getEMail()
    {
        if (dataset != null) {
            return dataset.getString("e_mail");
        }
        return "";
    }
    
    /**
     * 委托方式
     */
    public String getEnEntrustWay()
    {
        // en_entrust_way is returned as one raw string. Any list or code it contains is not split
        // or decoded here.
        if (dataset != null) {
            return dataset.getString("en_entrust_way");
        }
        return "";
    }
    
    /**
     * 传真号码
     */
    public String getFax()
    {
        if (dataset != null) {
            return dataset.getString("fax");
        }
        return "";
    }
    
    /**
     * 客户全称
     */
    public String getFullName()
    {
        if (dataset != null) {
            return dataset.getString("full_name");
        }
        return "";
    }
    
    /**
     * 资金账号与客户号一致，对应原来的client_id含义
     */
    @Override
    public String getFundAccount()
    {
        // Overrides the inherited getFundAccount to read fund_account from the dataset. The doc
        // comment links it to the client number, but the code reads client_id and fund_account as
        // separate columns and never compares them.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }
    
    /**
     * 身份证 　　　为0表示不发（默认），为1表 示单独邮寄
     */
    public String getFundCard()
    {
        // Returns fund_card as raw text. The 0 and 1 meanings in the doc comment are neither
        // checked nor mapped in this method.
        if (dataset != null) {
            return dataset.getString("fund_card");
        }
        return "";
    }
    
    /**
     * 公司分组信息
     */
    public String getGroupName()
    {
        if (dataset != null) {
            return dataset.getString("group_name");
        }
        return "";
    }
    
    /**
     * 证件地址
     */
    public String getIdAddress()
    {
        if (dataset != null) {
            return dataset.getString("id_address");
        }
        return "";
    }
    
    /**
     * 证件类别
     */
    public String getIdKind()
    {
        if (dataset != null) {
            return dataset.getString("id_kind");
        }
        return "";
    }
    
    /**
     * 证件号码
     */
    public String getIdNo()
    {
        if (dataset != null) {
            return dataset.getString("id_no");
        }
        return "";
    }
    
    /**
     * 收入类别
     */
    public String getIncomeType()
    {
        if (dataset != null) {
            return dataset.getString("income_type");
        }
        return "";
    }
    
    /**
     * 法人代表姓名
     */
    public String getInstreprName()
    {
        if (dataset != null) {
            return dataset.getString("instrepr_name");
        }
        return "";
    }
    
    /**
     * 有效期截止日
     */
    public String getInvalidDate()
    {
        // The result is unparsed text. This method applies no date check.
        if (dataset != null) {
            return dataset.getString("invalid_date");
        }
        return "";
    }
    
    /**
     * 邮寄名称
     */
    public String getMailName()
    {
        if (dataset != null) {
            return dataset.getString("mail_name");
        }
        return "";
    }
    
    /**
     * 移动电话
     */
    public String getMobiletelephone()
    {
        if (dataset != null) {
            return dataset.getString("mobiletelephone");
        }
        return "";
    }
    
    /**
     * 国籍
     */
    public String getNationality()
    {
        if (dataset != null) {
            return dataset.getString("nationality");
        }
        return "";
    }
    
    /**
     * 操作码
     */
    public String getOpCode()
    {
        if (dataset != null) {
            return dataset.getString("op_code");
        }
        return "";
    }
    
    /**
     * 开户日期
     */
    public String getOpenDate()
    {
        if (dataset != null) {
            return dataset.getString("open_date");
        }
        return "";
    }
    
    /**
     * 机构名称
     */
    public String getOrganName()
    {
        if (dataset != null) {
            return dataset.getString("organ_name");
        }
        return "";
    }
    
    /**
     * 机构性质
     */
    public String getOrganProp()
    {
        if (dataset != null) {
            return dataset.getString("organ_prop");
        }
        return "";
    }
    
    /**
     * 纸质评估结果
     */
    public String getPaperScore()
    {
        // paper_score is read from its own column, independent of any other score or risk column.
        if (dataset != null) {
            return dataset.getString("paper_score");
        }
        return "";
    }
    
    /**
     * 电话区号
     */
    public String getPhonecode()
    {
        if (dataset != null) {
            return dataset.getString("phonecode");
        }
        return "";
    }
    
    /**
     * 备注信息
     */
    public String getRemark()
    {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }
    
    /**
     * 风险信息
     */
    public String getRiskInfo()
    {
        // risk_info is returned as one string, and no structure inside it is parsed here.
        if (dataset != null) {
            return dataset.getString("risk_info");
        }
        return "";
    }
    
    /**
     * 风险等级名称
     */
    public String getRiskName()
    {
        // risk_name is a separate column from corp_risk_level and aml_risk_level. This getter does
        // not derive the name from either level.
        if (dataset != null) {
            return dataset.getString("risk_name");
        }
        return "";
    }
    
    /**
     * 签署日期
     */
    public String getSignDate()
    {
        if (dataset != null) {
            return dataset.getString("sign_date");
        }
        return "";
    }
    
    /**
     * 邮政编码
     */
    public String getZipcode()
    {
        // Like every getter here, it only reads and never appends rows or adds columns. Reading
        // therefore leaves the dataset unchanged.
        if (dataset != null) {
            return dataset.getString("zipcode");
        }
        return "";
    }
}
