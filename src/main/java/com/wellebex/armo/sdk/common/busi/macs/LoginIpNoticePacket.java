package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 账号登录IP推送协议
 */
public class LoginIpNoticePacket extends TablePacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 65002;

    /**
     * 构造函数
     * @param srcBuffer 数据包结构
     */
    public LoginIpNoticePacket(byte[] srcBuffer) {
        // The id 65002 is set after the superclass constructor, then the buffer is unpacked.
        super(srcBuffer);
        setFunctionId(FUNCTION_ID);
        unpack(srcBuffer);
    }

    /**
     * 获取field fund_account中的值
     * @return 返回field fund_account的值
     */
    public String getFundAccount() {
    	// The String getters return null, not "", when no dataset exists.
    	if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return null;
    }


    /**
     * 获取field session_no中的值
     * @return 返回field session_no的值
     */
    public String getSessionNo() {
    	if (dataset != null) {
            return dataset.getString("session_no");
        }
        return null;
    }


    /**
     * 获取field login_type中的值
     * @return 返回field login_type的值
     */
    public String getLoginType() {
    	if (dataset != null) {
            return dataset.getString("login_type");
        }
        return null;
    }


    /**
     * 获取field content中的值
     * @return 返回field content的值
     */
    public String getContent() {
    	if (dataset != null) {
            return dataset.getString("content");
        }
        return null;
    }


    /**
     * 获取field function_id中的值
     * @return 返回field function_id的值
     */
    @Override
    public int getFunctionId() {
    	if (dataset != null) {
            return dataset.getInt("function_id");
        }
        return 0;
    }


    /**
     * 获取field trade_server中的值
     * @return 返回field trade_server的值
     */
    public String getTradeServer() {
    	if (dataset != null) {
            return dataset.getString("trade_server");
        }
        return null;
    }





}
