package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 成交回报推送协议处理
 */
public class CJHBNoticePacket extends TablePacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 111;

    /**
     * 构造函数
     * @param srcBuffer 数据包结构
     */
    public CJHBNoticePacket(byte[] srcBuffer) {
        // The function id is set after the superclass constructor has run, so this packet carries
        // 111 whatever that constructor assigned.
        super(srcBuffer);
        setFunctionId(FUNCTION_ID);
        // Unpacking is an explicit step after the id is set; the getters below read only what this
        // fills in.
        unpack(srcBuffer);
    }

    /**
     * 获取field fund_account中的值
     * @return 返回field fund_account的值
     */
    public String getFundAccount() {
    	// When no dataset is present every getter here returns null rather than an empty string,
    	// so callers must check for null.
    	if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return null;
    }


    /**
     * 获取field futu_code中的值
     * @return 返回field futu_code的值
     */
    public String getFutuCode() {
    	if (dataset != null) {
            return dataset.getString("futu_code");
        }
        return null;
    }


    /**
     * 获取field futures_direction中的值
     * @return 返回field futures_direction的值
     */
    public String getFuturesDirection() {
    	if (dataset != null) {
            return dataset.getString("futures_direction");
        }
        return null;
    }


    /**
     * 获取field business_price中的值
     * @return 返回field business_price的值
     */
    public String getBusinessPrice() {
    	if (dataset != null) {
            return dataset.getString("business_price");
        }
        return null;
    }


    /**
     * 获取field business_time中的值
     * @return 返回field business_time的值
     */
    public String getBusinessTime() {
    	if (dataset != null) {
            return dataset.getString("business_time");
        }
        return null;
    }


    /**
     * 获取field business_amount中的值
     * @return 返回field business_amount的值
     */
    public String getBusinessAmount() {
    	if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return null;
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
