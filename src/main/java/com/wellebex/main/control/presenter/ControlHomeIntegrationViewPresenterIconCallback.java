/*
 * Handles the reply to the home icon request: the presenter parses the column groups, which also
 * caches them, and then the list to show is built. Without a saved personal choice, the home group
 * from pickHomeGroup is shown. With one, each saved icon is updated from the other groups or
 * removed, the choice is cached again and shown a second later. The "more" icon is added before
 * each list is posted.
 */
package com.wellebex.main.control.presenter;

import android.text.TextUtils;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

class ControlHomeIntegrationViewPresenterIconCallback extends FailureCallback {

	final ControlHomeIntegrationViewPresenter presenter;

	ControlHomeIntegrationViewPresenterIconCallback(ControlHomeIntegrationViewPresenter presenter)
	{
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call call, IOException ex)
	{
		super.onFailure(call, ex);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String jsonString= response.body().string();
			if (!TextUtils.isEmpty(jsonString)) {
				try {
					JSONObject json = new JSONObject(jsonString);
					// A reply that checkFlag rejects returns here, skipping super.onResponse as
					// well.
					if (!ControlToolUtils.checkFlag(json,
							HomeControlToolUtils.getHomeColumnIconKey()))
						return;

					final ArrayList<ControlHomeIconData> home_iconlist = ControlHomeIntegrationViewPresenter.parseIconGroupsOf(
							presenter, json, false);
					if (home_iconlist != null && home_iconlist.size() > 0) {
						Object iconObj = HsConfiguration.getInstance().getDataManager()
								.getCache().get("my_choice_home_icon");
						ArrayList<CenterControlData> list = null;
						// 如果为空，则取后台组1
						if (iconObj == null) {
							ControlHomeIconData iconData = HomeControlToolUtils
									.pickHomeGroup(home_iconlist);
							// 为空时使用默认组
							if (iconData == null)
								iconData = presenter.createDefaultIconGroup();
							// The cache keeps its own copy of the groups parseIconGroups just
							// cached, so neither the pick nor the "more" icon changes it.
							list = iconData.getmIconList();
							list.add(presenter.createCustomIcon());
							presenter.handler.post(new ControlHomeIntegrationViewPresenter.ShowPickedIconsRunnable(this, list));

						}
						// 如果不为空，用服务端配置更新缓存里的我选icon，删除掉已经没有配置的成员
						else {
							ControlHomeIconData iconData = (ControlHomeIconData) iconObj;
							list = iconData.getmIconList();
							// A saved icon survives only if an icon in these groups has an equal
							// serial number, and then takes that icon's data through copy.
							ArrayList<ControlHomeIconData> new_home_iconlist = HomeControlToolUtils
									.removeHomeGroup(home_iconlist);

							if (list != null && new_home_iconlist != null) {
								// Example: saved serials 1, 2, 3 with the server holding 1 and 3:
								// at ii=1 item 2 is removed and ii drops back to 1, so 3 is still
								// checked; result 1, 3.
								for (int ii = 0; ii < list.size(); ii++) {
									CenterControlData ccData = list
											.get(ii);
									boolean isRemove = true;
									for (ControlHomeIconData newIcon : new_home_iconlist) {
										if (!isRemove)
											break; // 跳 第一重循环
										for (CenterControlData data : newIcon
												.getmIconList()) {
											if (ccData
													.getSerialNo()
													.equals(data
															.getSerialNo())) {
												isRemove = false;
												ccData.copy(data);
												break; // 跳第二重循环
											}
										}
									}
									if (isRemove) {
										list.remove(ii);
										ii--;
									}
								}
							}

							// The pruned choice is stored even when list is null. The "more" icon
							// is added after the store, so the cached copy does not hold it.
							HsConfiguration.getInstance().getDataManager().getCache()
									.put("my_choice_home_icon", iconData);
							if (list == null)
								list = new ArrayList<CenterControlData>();
							list.add(presenter.createCustomIcon());
							presenter.handler.postDelayed(new ControlHomeIntegrationViewPresenter.ShowSavedIconsRunnable(this, list), 1000L);
						}
					}
				} catch (JSONException e) {
				}
			}
		} else {
			// The body is still read on an error status before super.onResponse runs.
			response.body().string();
		}
		super.onResponse(call, response);
	}
}
