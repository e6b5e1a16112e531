/*
 * Hands out code XML parsers by version key. The static block maps "v1" and "v2" to their classes,
 * and getParser creates an instance through the no-argument constructor on the first request and
 * caches it.
 */
package com.wellebex.common.config.paser;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class CodeXmlParserFactory {

	private static final Map<String, Class<? extends CodeXmlParser>> PARSER_CLASSES = new HashMap<String, Class<? extends CodeXmlParser>>();

	private static final WeakHashMap<String, CodeXmlParser> parserCache = new WeakHashMap<String, CodeXmlParser>();

	public static CodeXmlParser getParser(String key) {

		// The cache holds its keys weakly, so an entry can be dropped and a new parser built
		// later. For an unknown key there is no class, so creation fails, the exception is
		// swallowed and null is returned without being cached.
		if (parserCache.containsKey(key)) {
			return parserCache.get(key);
		} else {
			CodeXmlParser parser = null;
			Class<? extends CodeXmlParser> clazz = PARSER_CLASSES.get(key);
			try {
				parser = clazz.newInstance();
				parserCache.put(key, parser);
			} catch (Exception e) {
			}
			return parser;
		}
	}

	static {
		PARSER_CLASSES.put("v1", CodeXmlV1Parser.class);
		PARSER_CLASSES.put("v2", CodeXmlV2Parser.class);
	}
}
