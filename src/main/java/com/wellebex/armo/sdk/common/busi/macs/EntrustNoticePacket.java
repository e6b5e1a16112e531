package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 普通通知(委托回报)协议处理
 */
public class EntrustNoticePacket extends TablePacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 112;

    /**
     * 构造函数
     * @param srcBuffer 数据包结构
     */
    public EntrustNoticePacket(byte[] srcBuffer) {
        // The function id is set after the superclass constructor, and only then is the buffer
        // unpacked into the dataset.
        super(srcBuffer);
        setFunctionId(FUNCTION_ID);
        unpack(srcBuffer);
    }

    /**
     * 获取field fund_account中的值
     * @return 返回field fund_account的值
     */
    public String getFundAccount() {
    	// Every String getter returns null when there is no dataset, unlike the Macs query
    	// packets, which return "".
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
     * 获取field trade_server中的值
     * @return 返回field trade_server的值
     */
    public String getTradeServer() {
    	if (dataset != null) {
            return dataset.getString("trade_server");
        }
        return null;
    }


    /**
     * 获取field entrust_no中的值
     * @return 返回field entrust_no的值
     */
    public String getEntrustNo() {
    	if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return null;
    }


    /**
     * 获取field entrust_amount中的值
     * @return 返回field entrust_amount的值
     */
    public String getEntrustAmount() {
    	if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return null;
    }


    /**
     * 获取field futu_entrust_price中的值
     * @return 返回field futu_entrust_price的值
     */
    public String getFutuEntrustPrice() {
    	if (dataset != null) {
            return dataset.getString("futu_entrust_price");
        }
        return null;
    }


    /**
     * 获取field entrust_time中的值
     * @return 返回field entrust_time的值
     */
    public String getEntrustTime() {
    	if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return null;
    }


    /**
     * 获取field entrust_bs中的值
     * @return 返回field entrust_bs的值
     */
    public String getEntrustBs() {
    	if (dataset != null) {
            return dataset.getString("entrust_bs");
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


}
