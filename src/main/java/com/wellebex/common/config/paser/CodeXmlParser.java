/*
 * Base type for code XML loaders, whose subclasses read an asset or a file path and return a map
 * of CodeMessage objects keyed by string.
 */
package com.wellebex.common.config.paser;

import android.content.Context;

import com.wellebex.common.model.CodeMessage;

import java.util.HashMap;

public abstract class CodeXmlParser {

	/**
	 * 从资源文件解析代码
	 */
	public abstract HashMap<String, CodeMessage> loadFromAssets(Context context, String assetName);
	/**
	 * 从文件路径加载代码
	 */
	public abstract HashMap<String, CodeMessage> loadFromFile(String path);
}
