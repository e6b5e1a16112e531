/*
 * Click listener driven by the JSON string it was built with. It reads the "evt" field and either
 * opens the phone dialer for a "tel:" URI or passes the event to the central event handler for the
 * top activity, along with "title" and "needLogin".
 */
package com.wellebex.trade.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TradeLoginExtListener implements View.OnClickListener {
	private String json;

	public TradeLoginExtListener(String json) {
		this.json = json;
	}

	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// Invalid JSON leaves config null, so a malformed config makes the click do nothing.
		JSONObject config = null;
		try {
			config = new JSONObject(this.json);
		} catch (JSONException e) {
		}
		if ((config == null) || (TextUtils.isEmpty(config.optString("evt")))) {
			return;
		}
		String evt = config.optString("evt");
		// For a "tel:" value such as "tel:123", the dialer opens with the number filled in rather
		// than placing a call. Any exception while starting it is ignored.
		if (evt.startsWith("tel:")) {
			try {
				Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(evt));
				intent.setFlags(268435456);
				ForwardUtils.startActivityIntent(HsActivityManager.getInstance().getTopActivity(), intent);
			} catch (Exception e) {
			}
		} else {
			CenterControlData data = new CenterControlData();
			data.setEvt(evt);
			// optString returns an empty string for a missing "title" or "needLogin", so these
			// setters get "" rather than null.
			data.setText(config.optString("title"));
			data.setNeedLogin(config.optString("needLogin"));
			CenterControlUtils.handleEvent(data, HsActivityManager.getInstance().getTopActivity());
		}
	}
}
