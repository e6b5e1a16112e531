package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一条异动记录：异动（28 字节）、2 字节 XML 长度、UTF-8 编码的 XML 显示信息。
 */
public class MarketEventBean {
	private MarketEvent event;
	private MarketMonitorXmlBean xmlBean;
	private int length;

	/**
	 * The XML length is at pos + 28 and the text starts at pos + 30.
	 */
	public MarketEventBean(byte[] buf, int pos) throws Exception {
		event = new MarketEvent(buf, pos);
		// Masked to 0–65535 so a length above 32767 is not read as negative.
		int xmlLength = ByteArrayTool.byteArrayToShort(buf, pos + MarketEvent.SIZE) & 0xFFFF;
		int start = pos + MarketEvent.SIZE + 2;
		// With a zero length no XML is parsed, and getXmlBean() and getEventName() return null.
		if (xmlLength > 0) {
			xmlBean = new MarketMonitorXmlBean(new String(buf, start, xmlLength, "UTF-8"));
		}
		// Example: 40 bytes of XML give a length of 28 + 2 + 40 = 70.
		length = MarketEvent.SIZE + 2 + xmlLength;
	}

	public MarketEvent getEvent() {
		return event;
	}

	public MarketMonitorXmlBean getXmlBean() {
		return xmlBean;
	}

	/**
	 * 异动名称：显示信息中的名称，没有时用其描述。
	 */
	public String getEventName() {
		if (xmlBean == null) {
			return null;
		}
		// An empty name falls back to the description, which may itself be empty.
		return xmlBean.getName().length() > 0 ? xmlBean.getName() : xmlBean.getDescription();
	}

	public int getLength() {
		return length;
	}
}
