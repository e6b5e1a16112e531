/*
 * SAX handler that collects the text of each item element into a name-to-text map. It also builds
 * each market element, with its nested kind children, into a CloudMarketConfig list. Start tags
 * open the current item or market, characters gathers the item text, and end tags store the result
 * and clear the current state. startDocument creates fresh collections, so the getters reflect the
 * last parsed document.
 */
package com.wellebex.common.config.paser;

import android.text.TextUtils;

import com.wellebex.common.model.CloudCodeConfig;
import com.wellebex.common.model.CloudMarketConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CloudParseHandler extends DefaultHandler {

	private static final String TAG_ITEM = "item";
	private static final String TAG_MARKET = "market";
	private static final String TAG_KIND = "kind";

	/**
	 * 保存item名称及其内容
	 */
	private HashMap<String, String> itemMap;

	private String currentItemName;

	private StringBuffer itemBuffer;

	/**
	 * 保存市场配置列表
	 */
	private List<CloudMarketConfig> marketConfigs;

	private String currentMarketName;

	private String currentMarketType;

	/**
	 * Created at the market start tag and nulled at its end tag, so kind elements must appear
	 * inside a market.
	 */
	private List<CloudCodeConfig> currentCodeConfigs;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		itemMap = new HashMap<String, String>(10);
		marketConfigs = new ArrayList<CloudMarketConfig>();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		if (TextUtils.isEmpty(qName)) {
			return;
		}

		// qName is checked above because a switch on a null string throws.
		switch (qName) {
		case TAG_MARKET:
			currentMarketName = attributes.getValue("market_name");
			currentMarketType = attributes.getValue("market_type");
			currentCodeConfigs = new ArrayList<CloudCodeConfig>();
			break;
		case TAG_KIND:
			CloudCodeConfig codeConfig = new CloudCodeConfig();
			codeConfig.setCodePre(attributes.getValue("code_pre"));
			codeConfig.setCodeName(attributes.getValue("code_name"));
			currentCodeConfigs.add(codeConfig);
			break;
		case TAG_ITEM:
			currentItemName = attributes.getValue("name");
			// A buffer is needed because the parser may deliver one element's text over several
			// characters calls.
			itemBuffer = new StringBuffer();
			break;
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
		if (currentItemName != null) {
			itemBuffer.append(new String(ch, start, length));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);

		if (TextUtils.isEmpty(qName)) {
			return;
		}
		switch (qName) {
		case TAG_MARKET:
			CloudMarketConfig marketConfig = new CloudMarketConfig();
			marketConfig.setMarketName(currentMarketName);
			marketConfig.setMarketType(currentMarketType);
			marketConfig.setCodeList(currentCodeConfigs);
			marketConfigs.add(marketConfig);

			currentMarketName = null;
			currentMarketType = null;
			currentCodeConfigs = null;

			break;
		case TAG_ITEM:
			// A repeated item name replaces the earlier text.
			itemMap.put(currentItemName, itemBuffer.toString());

			currentItemName = null;
			itemBuffer = null;
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public HashMap<String, String> getItemMap() {
		return itemMap;
	}

	public List<CloudMarketConfig> getMarketConfigs() {
		return marketConfigs;
	}

}
