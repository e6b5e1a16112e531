package com.wellebex.main.control.presenter;

import android.text.TextUtils;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reply of the activity request: parses the activity types (missing ones filled from the bundled
 * assets), caches them and posts the map to the view.
 */
class ControlHomeIntegrationViewPresenterClosure extends FailureCallback {

	final ControlHomeIntegrationViewPresenter presenter;

	ControlHomeIntegrationViewPresenterClosure(ControlHomeIntegrationViewPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// OkHttp lets the body be read only once. It is read before the success check, so every
		// branch below uses this same string.
		String jsonString = response.body().string();
		if (response.isSuccessful() && !TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject json = new JSONObject(jsonString);
				// Only a reply whose flag passes for the home integration key is parsed. Any other
				// reply leaves the view as it was.
				if (ControlToolUtils.checkFlag(json, HomeControlToolUtils.getHomeIntegrationKey())) {
					HashMap<String, List<CenterControlData>> map = presenter.parseActivities(json, false, true);
					// Parsing runs on the OkHttp thread. Only the view update is posted to the
					// presenter's handler.
					presenter.handler.post(new ControlHomeIntegrationViewPresenterClosure1x1(this, map));
				}
			} catch (JSONException e) {
			}
		}
		// Runs on every outcome, including a failed parse, after the body has already been
		// consumed.
		super.onResponse(call, response);
	}
}
