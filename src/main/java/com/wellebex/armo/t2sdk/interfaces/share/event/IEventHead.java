package com.wellebex.armo.t2sdk.interfaces.share.event;

/**
 * What a T2 event and the app's network event share: ids, return code and error, body bytes.
 */
public interface IEventHead {

	/** Request number (tag 11) that pairs a reply with its request; 0 for pushed events. */
	public int getEventId();

	/**
	 * Function number, tag 5 in a T2 event.
	 */
	public int getFunctionId();

	public void setFunctionId(int functionId);

	/**
	 * Subsystem number, tag 4 in a T2 event.
	 */
	public int getSubSystemNo();

	public void setSubSystemNo(int subSystemNo);

	/**
	 * System number, tag 46 in a T2 event.
	 */
	public int getSystemNo();

	public void setSystemNo(int systemNo);

	/** 0 on success. */
	public int getReturnCode();

	/** "0" when there is no error. */
	public String getErrorNo();

	public String getErrorInfo();

	/** Body bytes (tag 8): the packet of a reply, to be read with new XxxPacket(bytes). */
	public byte[] getContent();
}
