/*
 * Stores what a share needs so that a subclass can act on it later. share and shareWithType only
 * record the caller's context, text, url, subject, bitmap and type, with share fixing the type to
 * "webpage", and initConfig records a context and a JSON config. Subclasses set content and mode
 * in their constructors. Equality and hashing depend on content alone, so content must be non-null
 * before either is used.
 */
package com.wellebex.share.widget;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

public abstract class AbstractShareWidget {
	protected Context context;
	protected String text;
	protected String url;
	protected String subject;
	protected Bitmap bitmap;
	protected String type;
	protected String title;
	protected String content;
	protected int mode;
	protected JSONObject config;

	public void share(Context context, String text, String url, String subject, Bitmap bitmap) {

		shareWithType(context, text, url, subject, bitmap, "webpage");

	}

	public void shareWithType(Context context, String text, String url, String subject, Bitmap bitmap, String type) {

		this.context = context;
		this.text = text;
		this.url = url;
		this.subject = subject;
		this.bitmap = bitmap;
		this.type = type;

	}

	public void initConfig(Context context, JSONObject config) {
		this.context = context;
		this.config = config;
	}

	public String getContent() {
		return content;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Equal only when both objects are the same concrete class and their content strings match; a
	 * null content on this side throws NullPointerException.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;

		} else if (getClass() == object.getClass()) {
			AbstractShareWidget widget = (AbstractShareWidget) object;
			if (getContent().equals(widget.getContent())) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {

		return getContent().hashCode();
	}

}
