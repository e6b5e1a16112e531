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

/**
 * Click handler driven by a JSON config; a "tel:" evt opens the dialer, anything else goes to the
 * central dispatcher.
 */
class TradeLoginExtListener implements View.OnClickListener {
	private String json;

	public TradeLoginExtListener(String paramString) {
		this.json = paramString;
	}

	@Override
	public void onClick(View paramView) {
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// Invalid JSON leaves ob null, so a malformed config makes the click do nothing.
		JSONObject ob = null;
		try {
			ob = new JSONObject(this.json);
		} catch (JSONException localJSONException) {
		}
		if ((ob == null) || (TextUtils.isEmpty(ob.optString("evt")))) {
			return;
		}
		String str = ob.optString("evt");
		if (str.startsWith("tel:")) {
			try {
				Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse(str));
				// 268435456 is FLAG_ACTIVITY_NEW_TASK, so the dialer can be started even when the
				// top activity is not usable.
				localIntent.setFlags(268435456);
				ForwardUtils.startActivityIntent(HsActivityManager.getInstance().getTopActivity(), localIntent);
			} catch (Exception localException) {
			}
		} else {
			CenterControlData data = new CenterControlData();
			data.setEvt(str);
			data.setText(ob.optString("title"));
			// needLogin is passed as a string; when the key is missing, optString supplies "".
			data.setNeedLogin(ob.optString("needLogin"));
			CenterControlUtils.handleEvent(data, HsActivityManager.getInstance().getTopActivity());
		}
	}
}
