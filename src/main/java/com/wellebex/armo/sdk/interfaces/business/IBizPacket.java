package com.wellebex.armo.sdk.interfaces.business;

import java.util.Map;

/**
 * Contract for one business packet: it supplies request bytes, checks a response and exposes error
 * number, error info, body and extras.
 */
public interface IBizPacket
{
	
	/**
	 * The code constants are defined by value only; nothing in this interface gives them further
	 * meaning.
	 */
	public static final int CODE_100 = 100;
	public static final int CODE_101 = 101;
	public static final int CODE_102 = 102;
	public static final int CODE_103 = 103;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_108 = 108;
	public static final int CODE_109 = 109;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_115 = 115;
	
	public static final int CODE_117 = 117;
	public static final int CODE_118 = 118;
	public static final int CODE_120 = 120;
	
	public static final int CODE_14 = 14;
	public static final int CODE_18 = 18;
	
	public static final int CODE_1001 = 1001;
	public static final int CODE_1000 = 1000;
	public static final int CODE_1 = 1;
	
	public static final int CODE_5001 = 5001;
	public static final int CODE_5003 = 5003;
    
	
	public byte[] getRequestBytes();

	public int getMessageType();

	public int getFunctionId();
	
	public int getErrorNo();

	public String getErrorInfo();

	/**
	 * Returns whether the given response bytes are accepted for this packet.
	 */
	public boolean verifyResponse(byte[] response);
	
	public void setMessage(String message);

	public void setReturnCode(int returnCode);

	public void setFunctionId(int fn);

	public byte[] getBody();
	
	public Map<String,String> getExtras();
}
