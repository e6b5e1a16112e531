package com.wellebex.armo.sdk.interfaces.event;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEventHead;

/**
 * One request or reply on the MACS/trade connection, as the app sees it: ids, return code and
 * error, the business packet it carries and the body bytes of a reply. EventFactory creates them;
 * a reply reaches a Handler as Message.obj.
 */
public interface INetworkEvent extends IEventHead {

	/** Same as getEventId. */
	public int getRequestId();

	/** Packet type (tag 3): 0/2 request, 1/3 response. */
	public int getPacketType();

	/** Same as getPacketType. */
	public int getMessageType();

	/** Same as getContent. */
	public byte[] getMessageBody();

	/** Same as getContent. */
	public byte[] getData();

	/** First dataset of the body (tag 8), or null when the body holds none. */
	public Object getMessageData();

	/**
	 * The business packet this event carries. getPacket returns the same.
	 */
	public IBizPacket getBizPacket();

	/**
	 * Replaces the carried packet, as setPacket does.
	 */
	public void setBizPacket(IBizPacket packet);

	/** Same as getBizPacket. */
	public IBizPacket getPacket();

	/** Same as setBizPacket. */
	public void setPacket(IBizPacket packet);

	/** The packet of the request this event answers, if the network service knows it. */
	public IBizPacket getRequestPacket();

	/**
	 * Sets what getRequestPacket returns.
	 */
	public void setRequestPacket(IBizPacket packet);

	/** Timeout of this request in ms, 0 for the configured one. */
	public int getTimeout();

	/**
	 * Same unit and 0 rule as getTimeout.
	 */
	public void setTimeout(int timeout);

	/** Mark id the server handed out (extras "markid"). */
	public String getMarkId();

	/** Sets an attribute (tag 70) sent with the request. */
	public void putAttribute(String key, String value);

	/** Encoding the event is read and written in. */
	public void setCharset(String charset);

	/** Sets the encoding of the given tag's text; the body (tag 8) and all text share one here. */
	public void setEncoding(String tag, String encoding);

	/** Trade server code (tag 6) the gateway routes the request to. */
	public void setTradeServer(String tradeServer);

	/** Address of the server that answered (extras "server_addr"). */
	public String getServerAddr();

	/** Asks the gateway to route the request to that server (extras "server_addr"). */
	public void setServerAddr(String serverAddr);

	/** Reverse-serialization flag passed to the gateway with the request (extras "rs"). */
	public void setReverseSerialization(boolean reverse);
}
