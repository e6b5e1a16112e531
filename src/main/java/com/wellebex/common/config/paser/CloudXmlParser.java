/*
 * Opens a cloud config XML from an asset or a file path, parses it with CloudParseHandler and
 * keeps the item map and the market list for the getters. Errors are logged, not thrown, and when
 * parsing fails the results of the previous successful load stay in place.
 */
package com.wellebex.common.config.paser;

import android.content.Context;

import com.wellebex.common.model.CloudMarketConfig;
import com.wellebex.common.utils.HsLog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CloudXmlParser {

	private List<CloudMarketConfig> marketConfigs;

	private HashMap<String, String> codeMap;

	public void loadFromAssets(Context context, String assetName) {

		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(assetName);// 打开文件
			parseStream(inputStream);
		} catch (Exception e) {
			HsLog.error(e);
		} finally {
			// The stream is closed whatever happens, and a failure on close is ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public void loadFromFile(String path) {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(path);
			parseStream(inputStream);
		} catch (Exception e) {
			HsLog.error(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	private void parseStream(InputStream inputStream) throws Exception {
		// A new handler is used for each parse, so the results of different loads never mix.
		CloudParseHandler handler = new CloudParseHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		parser.parse(inputStream, handler);
		codeMap = handler.getItemMap();
		marketConfigs = handler.getMarketConfigs();
	}

	public HashMap<String, String> getCodeMap() {
		return codeMap;
	}

	public List<CloudMarketConfig> getMarketConfigs() {
		return marketConfigs;
	}

	/**
	 * After this call the getters return null until the next successful load.
	 */
	public void clearData() {
		marketConfigs = null;
		codeMap = null;
	}
}
