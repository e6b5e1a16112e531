package com.wellebex.armo.quote.marketmonitor;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 异动的显示信息，来自一个 XML 元素：
 * &lt;event typeId="6" name="..." description="..." unit="..." priceScale="2" volumeScale="0"&gt;更多信息&lt;/event&gt;
 */
public class MarketMonitorXmlBean {
	private String typeId = "";
	private String name = "";
	private String description = "";
	private String unit = "";
	private int priceScale;
	private int volumeScale;
	private String extraInfo = "";

	/**
	 * Only the first element's attributes and text are read. The rest of the XML is ignored.
	 */
	public MarketMonitorXmlBean(String xml) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		int type = parser.next();
		// Skips anything before the first element.
		while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
			type = parser.next();
		}
		if (type != XmlPullParser.START_TAG) {
			// Without an element all strings stay empty and both scales are 0, not the attribute
			// defaults.
			return;
		}
		typeId = attr(parser, "typeId");
		name = attr(parser, "name");
		description = attr(parser, "description");
		unit = attr(parser, "unit");
		String scale = attr(parser, "priceScale");
		// Defaults to 2 when the attribute is missing or empty. A non-numeric value throws
		// NumberFormatException.
		priceScale = scale.length() == 0 ? 2 : Integer.parseInt(scale);
		scale = attr(parser, "volumeScale");
		// Defaults to 0 when the attribute is missing or empty.
		volumeScale = scale.length() == 0 ? 0 : Integer.parseInt(scale);
		// Only text that comes directly after the start tag is kept. An empty element leaves
		// extraInfo empty.
		if (parser.next() == XmlPullParser.TEXT) {
			extraInfo = parser.getText();
		}
	}

	private static String attr(XmlPullParser parser, String name) {
		String value = parser.getAttributeValue(null, name);
		// Missing attributes become "" so callers never get null.
		return value == null ? "" : value;
	}

	public String getTypeId() { return typeId; }
	public String getName() { return name; }
	public String getDescription() { return description; }
	public String getUnit() { return unit; }
	public int getPriceScale() { return priceScale; }
	public int getVolumeScale() { return volumeScale; }
	public String getExtraInfo() { return extraInfo; }
}
