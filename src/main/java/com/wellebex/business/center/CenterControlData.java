/*
 * Holds one operation entry's display and navigation fields as a serializable bean. It also holds
 * a string map of extra parameters that is created on first use, plus an untyped tag and a
 * callback code for the caller's own use. ControlToolUtils.parseControlData fills it through
 * setters and addIntent. copy overwrites every field from another instance and rebuilds the
 * parameter map instead of sharing the source's map.
 */
package com.wellebex.business.center;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CenterControlData implements Serializable{

	private static final long serialVersionUID = 3691326095290013231L;

	private String id = null;
	private String text = null;
	private String title = null;
	private String type = null;
	private String serialNo = null;
	private String img = null;
	private String evt = null;
	/**
	 * Defaults to "0" instead of null, so a fresh instance reads as a string without any setter
	 * call; copy overwrites it with whatever the source holds, null included.
	 */
	private String needLogin = "0";
	/**
	 * Stays null until addIntent or copy creates it, so getIntents can return null and callers
	 * must check.
	 */
	private Map<String,String> intents = null;
	
	/**
	 * Kept as a plain reference; copy shares the same object between both instances.
	 */
	private Object tag = null;

	/**
	 * Stays -1 until set; copy carries the source's value over.
	 */
	private int callbackCode = -1;


	
	public Object getTag() {
		return tag;
	}
	public void setTag(Object tag) {
		this.tag = tag;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getEvt() {
		return evt;
	}
	public void setEvt(String evt) {
		this.evt = evt;
	}
	public String getNeedLogin() {
		return needLogin;
	}
	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Creates the HashMap on first use; a repeated key replaces the earlier value.
	 */
	public void addIntent(String key,String value) {
		if (intents == null) {
			intents = new HashMap<String, String>();
		}
		
		intents.put(key, value);
	}
	
	/**
	 * Returns the live map, not a copy, so changes the caller makes show up in this object.
	 */
	public Map<String, String> getIntents() {
		return intents;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	public int getCallbackCode() {
		return callbackCode;
	}
	public void setCallbackCode(int callbackCode) {
		this.callbackCode = callbackCode;
	}

	/**
	 * 拷贝对象
	 */
	public boolean copy(CenterControlData data) {
		// A null argument returns false and leaves this object untouched. Otherwise every field is
		// overwritten, so a field that is null in the source also becomes null here.
		if (data != null) {
			this.id = data.getId();
			this.img = data.getImg();
			this.evt = data.getEvt();
			this.needLogin = data.getNeedLogin();
			this.text = data.getText();
			this.title = data.getTitle();
			this.type = data.getType();
			this.serialNo = data.getSerialNo();
			this.tag = data.getTag();
			this.callbackCode = data.getCallbackCode();

			// A null source map makes this map null too. Otherwise this object's own map is
			// cleared and reused, or created, and then filled entry by entry, so later edits to
			// either map do not reach the other.
			if (data.getIntents() == null) {
				this.intents = null;
			} else {
				if (this.intents == null) {
					this.intents = new HashMap<String, String>();
				} else {
					this.intents.clear();
				}
				
				Map<String, String> tmpInstens = data.getIntents();
				if (tmpInstens != null) {
					Set<String> keys = tmpInstens.keySet();
					if (keys != null) {
						for (String key : keys) {
							String value = tmpInstens.get(key);
							this.intents.put(key, value);
						}
					}
				}
				
			}
			return true;
		} else {
			return false;
		}
	}
	
	public static final String NATIVE = "native";
	public static final String RICHTEXT = "richtext";
	public static final String WEB = "web";
	public static final String PAGE = "page";
	public static final String GMU = "gmu";
	
	
}
