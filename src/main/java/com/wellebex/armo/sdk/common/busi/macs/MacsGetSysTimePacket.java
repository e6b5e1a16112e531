package com.wellebex.armo.sdk.common.busi.macs;

/**
 *          参数名称	参数类型	参数类型	说明<br>
 *          VC_TIME_STAMPL	string	8	接收时间<br>
 */
public class MacsGetSysTimePacket extends MacsCommBiz {

	public static final int FUNCTION_ID = 203;
	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * @param buffer	需要解析的buffer数据
	 */
	public MacsGetSysTimePacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsGetSysTimePacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsGetSysTimePacket() {
		super(FUNCTION_ID);
	}
		
	 /* VC_TIME_STAMPL */
	public String getTimeStamp(){
        if (dataset!=null){
        // Reads the column time_stamp, not the name given in the class header. Returns an empty
        // string when there is no dataset.
        return dataset.getString("time_stamp");
        }
        return "";
	}
	
}
