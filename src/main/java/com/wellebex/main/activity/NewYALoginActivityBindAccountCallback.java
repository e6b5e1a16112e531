/*
 * Handles the reply to the bind-account query, then forwards the user according to route and
 * finishes the login activity. A successful reply clears the static bound-account list, the
 * selected account and the asset_account preference, then rebuilds them from the JSON array. A
 * failed reply only toasts error_info. Forwarding runs in both cases after the response is closed,
 * so the next screen sees whatever static state this parse left.
 */
package com.wellebex.main.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewYALoginActivityBindAccountCallback implements Callback {
	final NewYALoginActivity activity;
	/**
	 * Route code matched against four known values after the reply. Any other value skips
	 * forwarding and only finishes the activity.
	 */
	final String route;

	NewYALoginActivityBindAccountCallback(NewYALoginActivity activity, String route)
	{
		this.activity = activity;
		this.route = route;
	}

	@Override
	public void onFailure(Call call, IOException e)
	{
		HsLog.error("shi----");
	}

	@Override
	public void onResponse(Call call, Response response)
			throws IOException
	{
		if (response.isSuccessful())
			try
			{
				String body = response.body().string();
				// State is cleared before parsing, so an empty array, a null parse or an exception
				// leaves no account from an earlier query.
				MyUserInfoYA.bindAccountList = null;
				BindAccountconfig.selectedBindAccount = null;
				PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getTopActivity()).edit().putString("asset_account", "").apply();
				JSONArray jsonArray = JSONArray.parseArray(body);
				if ((jsonArray != null) && (jsonArray.size() > 0))
				{
					List<BindAccountModel> bindAccountList = new ArrayList<>();
					for (int j = 0; j < jsonArray.size(); j++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(j);
						BindAccountModel bindAccountModel = activity.getBindDataFromJson(jsonObject);
						String fundAccount = bindAccountModel.getFundAccount();
						bindAccountList.add(bindAccountModel);

						// Desk code 1 with a non-blank fund account becomes the selected account.
						// If several entries match, the last one in the array wins.
						if ("1".equals(bindAccountModel.getTradingDesks()) && !Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0)
							BindAccountconfig.selectedBindAccount = bindAccountModel;
						if ("7".equals(bindAccountModel.getTradingDesks()) && !Tool.isEmpty(fundAccount)) {
							fundAccount.trim().length();
						}
					}
					// The list is assigned only when the array has at least one entry; otherwise
					// it stays null.
					MyUserInfoYA.bindAccountList = bindAccountList;
				}
			}
			catch (Exception exception)
			{
				// An exception mid-loop leaves the list null, though the selected account may
				// already be set from entries read before it.
				exception.printStackTrace();
			}
		else
			try
			{
				// The error body is read as a JSON object carrying error_info; if parsing fails,
				// the exception is only printed.
				JSONObject errorObject = JSONObject.parseObject(response.body().string());
				if (errorObject != null)
					Tool.showToast(errorObject.getString("error_info"));
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		response.close();
		// Routes 1-50-1-1 and 2-70 forward directly. Route 1-90 builds an analysis URL. Route
		// 1-21-1 passes the stock context on to nextActivityId.
		if (this.route.equals("1-50-1-1"))
			ForwardUtils.forward(activity, "1-50-1-1");
		else if (this.route.equals("2-70"))
			ForwardUtils.forward(activity, "2-70");
		else if (this.route.equals("1-90"))
		{
			Intent intent = new Intent();
			// A selected account supplies its own client id, desk and fund account. Bound without
			// a selection, the URL falls back to defaultBindAccount with an empty fund account.
			// Unbound, it sends desk 1 and no access token.
			if (Tool.isAccountBound()) {
				if (BindAccountconfig.selectedBindAccount != null) {
					String clientId = HsConfiguration.getInstance().getRuntimeConfig().getRuntimeValue("client_id2");
					String bindClientId = BindAccountconfig.selectedBindAccount.getClientId();
					String fundAccount = BindAccountconfig.selectedBindAccount.getFundAccount();
					String tradingDesks = BindAccountconfig.selectedBindAccount.getTradingDesks();
					String access_tokrn = HsConfiguration.getInstance().getRuntimeConfig().getRuntimeValue("access_tokrn");
					intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getParamValue("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=" + bindClientId + "&trading_desks=" + tradingDesks + "&fund_account=" + fundAccount + "&access_token=" + access_tokrn + "&op_station=172.20.10.7#/index");
					intent.putExtra("activity_title_key", "交易分析");
					ForwardUtils.forward(activity, "1-90", intent);
				} else {
					String clientId = HsConfiguration.getInstance().getRuntimeConfig().getRuntimeValue("client_id2");
					String access_tokrn = HsConfiguration.getInstance().getRuntimeConfig().getRuntimeValue("access_tokrn");
					intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getParamValue("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=" + BindAccountconfig.defaultBindAccount.getClientId() + "&trading_desks=" + BindAccountconfig.defaultBindAccount.getTradingDesks() + "&fund_account=&access_token=" + access_tokrn + "&op_station=172.20.10.7#/index");
					intent.putExtra("activity_title_key", "交易分析");
					ForwardUtils.forward(activity, "1-90", intent);
				}
			} else {
				String clientId = HsConfiguration.getInstance().getRuntimeConfig().getRuntimeValue("client_id2");
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getParamValue("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=&trading_desks=1&fund_account=&op_station=172.20.10.7#/index");
				intent.putExtra("activity_title_key", "交易分析");
				ForwardUtils.forward(activity, "1-90", intent);
			}
		}
		else if (this.route.equals("1-21-1"))
		{
			Intent intent = new Intent();
			// Extras are added only when set. A curPosition of -1 means none, and title and URL
			// are passed only for the two conditional-order titles.
			if (!Tool.isEmpty(activity.nextNextActivityId))
				intent.putExtra("next_activity_id", activity.nextNextActivityId);
			if ((!Tool.isEmpty(activity.pageTitle)) && ((activity.pageTitle.equals("条件单")) || (activity.pageTitle.equals("条件单查询"))))
			{
				intent.putExtra("title", activity.pageTitle);
				intent.putExtra("URL", activity.pageUrl);
			}
			intent.putExtra("stock_key", activity.stock);
			if (activity.curPosition != -1)
				intent.putExtra("curPosition", activity.curPosition);
			ForwardUtils.forward(activity, activity.nextActivityId, intent);
		}
		// Runs on every path, including failed replies and unmatched routes.
		activity.finish();
	}
}
