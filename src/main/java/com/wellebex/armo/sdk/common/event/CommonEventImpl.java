package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import java.io.UnsupportedEncodingException;

/**
 * The event EventFactory hands out: CommonEvent_2 plus the names the network layer and the app
 * call it by.
 */
public class CommonEventImpl extends CommonEvent_2 {

	private IBizPacket requestPacket;

	public CommonEventImpl() {
		// Every new event gets key "3" set to 2, the same "3=2" pair the heartbeat frame in
		// T2Protocol carries.
		putInt("3", 2);
	}

	@Override
	public int getRequestId() {
		return getEventId();
	}

	@Override
	public int getPacketType() {
		// getPacketType and getMessageType both return the event type.
		return getEventType();
	}

	@Override
	public int getMessageType() {
		return getEventType();
	}

	@Override
	public byte[] getMessageBody() {
		return getContent();
	}

	@Override
	public byte[] getData() {
		return getContent();
	}

	@Override
	public Object getMessageData() {
		IDatasets datasets = getDatasets();
		// Null when the event holds no dataset; otherwise only the first dataset is returned.
		return datasets.getDatasetCount() > 0 ? datasets.getDataset(0) : null;
	}

	@Override
	public IBizPacket getPacket() {
		return getBizPacket();
	}

	@Override
	public void setPacket(IBizPacket packet) {
		setBizPacket(packet);
	}

	@Override
	public IBizPacket getRequestPacket() {
		return requestPacket;
	}

	@Override
	public void setRequestPacket(IBizPacket packet) {
		this.requestPacket = packet;
	}

	@Override
	public void putAttribute(String key, String value) {
		setAttribute(key, value);
	}

	@Override
	public void setIntAttribute(String key, int value) {
		putInt(key, value);
	}

	public void setLongAttribute(String key, long value) {
		putLong(key, value);
	}

	@Override
	public void setCharset(String charset) {
		setEncoding(charset);
	}

	@Override
	public void setEncoding(String tag, String encoding) {
		// The tag is ignored; one encoding serves the whole event.
		setEncoding(encoding);
	}

	@Override
	public void setTradeServer(String tradeServer) {
		// A null server is ignored and the previous session key is kept.
		if (tradeServer != null) {
			setSessionKey(tradeServer);
		}
	}

	@Override
	public String getServerAddr() {
		return extras.get("server_addr");
	}

	@Override
	public void setServerAddr(String serverAddr) {
		putExtra("server_addr", serverAddr);
	}

	@Override
	public void setReverseSerialization(boolean reverse) {
		// false removes the "rs" extra instead of storing "0", so absence means off.
		if (reverse) {
			putExtra("rs", "1");
		} else {
			extras.remove("rs");
		}
	}

	@Override
	public void markAsResponse() {
		prepareResponse();
	}

	@Override
	public byte[] toByteArray() throws Exception {
		return toBytes();
	}

	@Override
	public void unpack(byte[] data, int offset) throws UnsupportedEncodingException {
		parse(data, offset);
	}
}
