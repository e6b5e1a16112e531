/*
 * SAX handler that turns a code XML into one CodeMessage per member element. The attributes of the
 * enclosing market and kind elements are held in fields while those elements are open, copied into
 * each member, and cleared at their end tags. endElement files a finished member under its
 * upper-cased session display name and its upper-cased trade name. For any key, the first object
 * stored is the one kept.
 */
package com.wellebex.common.config.paser;

import android.text.TextUtils;

import com.wellebex.common.model.CodeMessage;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析代码
 */
public class CodeParseHandler extends DefaultHandler {

	private static final String TAG_MARKET = "market";
	private static final String TAG_KIND = "kind";
	private static final String TAG_MEMBER = "member";

	/**
	 * 解析后的代码列表
	 */
	private HashMap<String, CodeMessage> codeMessages;

	private CodeMessage currentMessage;// 当前代码

	private String marketName;// 市场名称

	private String marketType;

	private String marketTypeJy;

	/**
	 * Boxed so that the kind end tag can reset it to null.
	 */
	private Integer amountPerHand;// 每手数量

	private Float priceStep;// 最小价格变动

	private String codePrefix;// 代码前缀

	private String typeCode;// 类型代码

	public void startDocument() throws SAXException {
		super.startDocument();
		// Presized for a large code list, and recreated for each document so that entries do not
		// carry over.
		codeMessages = new HashMap<String, CodeMessage>(2000);
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (TextUtils.isEmpty(qName)) {
			return;
		}

		switch (qName) {
		case TAG_MARKET:
			marketName = attributes.getValue("market_name");
			marketType = attributes.getValue("market_type");
			marketTypeJy = attributes.getValue("market_type_jy");
			break;
		case TAG_KIND:
			try {
				// A missing attribute makes parseInt throw NumberFormatException, so missing and
				// non-numeric values both give 0, while "100" gives 100.
				String n = attributes.getValue("amount_per_hand");
				amountPerHand = Integer.parseInt(n);
			} catch (NumberFormatException e) {
				amountPerHand = 0;
			}
			try {
				String n = attributes.getValue("price_step");
				priceStep = Float.parseFloat(n);
			} catch (NumberFormatException | NullPointerException e) {
				priceStep = 0f;
			}
			codePrefix = attributes.getValue("code_pre");
			typeCode = attributes.getValue("type_code");
			break;
		case TAG_MEMBER:
			currentMessage = new CodeMessage();
			String code = attributes.getValue("code");
			String name = attributes.getValue("name");
			// jsd_code becomes the trade name, which is the second lookup key used in endElement.
			String tn = attributes.getValue("jsd_code");

			currentMessage.setPinyinCode(name);
			currentMessage.setEnglishName(name);
			currentMessage.setDisplayName(code);
			currentMessage.setTradeName(tn);
			currentMessage.setStockName(marketName);
			currentMessage.setCode(marketType);
			currentMessage.setCodeType(marketTypeJy);
			currentMessage.setDecimalDigits(amountPerHand);
			currentMessage.setTickSize(priceStep);
			currentMessage.setNote(codePrefix);
			currentMessage.setExtra(typeCode);
			currentMessage.setMarketType(marketType);
			currentMessage.setProdCode(code);
			currentMessage.setPriceStep(priceStep);
			currentMessage.setAmountPerHand(amountPerHand);
			break;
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
			marketName = null;
			marketType = null;
			marketTypeJy = null;
			break;
		case TAG_KIND:
			amountPerHand = null;
			priceStep = null;
			codePrefix = null;
			typeCode = null;
			break;
		case TAG_MEMBER:
			if (currentMessage != null) {
				if (!TextUtils.isEmpty(currentMessage.getSessionDisplayName())) {
					String key = currentMessage.getSessionDisplayName().toUpperCase();
					// The first member wins, so a later member with the same upper-cased key (for
					// example "ab1" after "AB1") is not stored.
					if (!codeMessages.containsKey(key)) {
						codeMessages.put(key, currentMessage);
					}
				}

				// The same object may be stored again under its trade name, and a member whose two
				// keys are both empty is dropped.
				if (!TextUtils.isEmpty(currentMessage.getTradeName())) {
					String key = currentMessage.getTradeName().toUpperCase();
					if (!codeMessages.containsKey(key)) {
						codeMessages.put(key, currentMessage);
					}
				}
			}
			currentMessage = null;
			break;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public HashMap<String, CodeMessage> getCodeMessages() {
		return codeMessages;
	}

}
