package com.wellebex.armo.sdk.interfaces.business;

import java.util.Map;

/**
 * Contract for one business packet: its ids, the body bytes it sends and the ones it was built
 * from, attributes and error info.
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
    
	
	public int getFunctionId();

	public void setFunctionId(int fn);

	/** Subsystem (service) number the packet is sent to, tag 4: 103 trade, 109 quote... */
	public int getSubSystemNo();

	public void setOperationId(int operationId);

	public int getSystemNo();

	/** Body bytes to send (tag 8). */
	public byte[] getBytes();

	/** Body bytes as given to or received by this packet. */
	public byte[] getBuffer();

	public byte[] getData();

	public boolean setContent(byte[] data);

	/** Attributes sent with the packet (tag 70), or null. */
	public Map<String,String> getAttributes();

	public String getErrorInfo();

	public void setErrorInfo(String errorInfo);
}
