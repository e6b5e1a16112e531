/*
 * Lists the people who registered through the user's invite code, each with a row number, a masked
 * phone number and the invite date. onWellebexInitPage reads the invite code and count from the
 * intent extras and, when the count is positive, loadInviteList fetches every invite as one page.
 * The parsed rows reach the main thread through handler message 333 and are appended to dataList.
 * showlistView then binds dataList to the ListView with a fresh SimpleAdapter, and it also runs on
 * every resume.
 */
package com.wellebex.main.friends;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreShareList extends AbstractBaseActivity {

	private ListView listView;
	private String macKey = "YOUR_MAC_KEY";
	private String macCode;
	private String inviteCode;

	private String recommendedUrl;
	private String inviteTag;
	int inviteNumber = 0;

	/**
	 * Rows bound by showlistView; each map uses the keys index, phone and date.
	 */
	List<Map<String, Object>> dataList = new ArrayList<>();
	public String[] phones = new String[1];
	public String[] inviteTimes = new String[1];
	public String[] indexes = new String[1];

	@Override
	public void onWellebexInitPage() {
		listView = (ListView) findViewById(R.id.yqhy_list2);
		recommendedUrl = HsConfiguration.getInstance().getParamConfig().getString("friends_recommended_url");
		inviteCode = (String) this.getIntent().getExtras().get("invitecode");
		// The extra is unboxed to int, and a count of zero or less skips the request, leaving the
		// list empty.
		inviteNumber = (int) this.getIntent().getExtras().get("invitenumber");

		if (inviteNumber > 0) {
			loadInviteList();
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		showlistView();
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup container) {
		View.inflate(context, R.layout.moreahsrelist_layout,
				this.getMainLayout());
	}

	private void loadInviteList() {
		// The code is computed over the query values in the order invitecode, pageNo, pageSize,
		// mackey; the key itself is not sent, only macCode.
		macCode = Tool.generateMacCode("invitecode=" + inviteCode + "&pageNo=" + 1 + "&pageSize=" + inviteNumber + "&mackey=" + macKey);
		String url = recommendedUrl + "getInviteList";
		Map params = new HashMap<>(5);
		params.put("invitecode", inviteCode);
		params.put("pageNo", "1");
		// pageSize equals the invite count, so page 1 is asked to hold every invite.
		params.put("pageSize", "" + inviteNumber);
		params.put("macCode", macCode);
		OkHttpUtils.getWithQuery(url, params, new Callback() {

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String jsonText = null;
				if (response.isSuccessful()) {
					String result = response.body().string();
					try {
						JSONObject jsonObject = new JSONObject(result);
						// data and rows are both read with getString and parsed again, so they
						// work whether they arrive as nested JSON or as JSON text.
						jsonText = jsonObject.getString("data");
						jsonObject = new JSONObject(jsonText);
						jsonText = jsonObject.getString("rows");
						JSONArray array = new JSONArray(jsonText);
						HsLog.error(jsonText);
						phones = new String[array.length()];
						inviteTimes = new String[array.length()];
						indexes = new String[array.length()];
						List<Map<String, Object>> rows = new ArrayList<>();
						int num=1;
						for (int j = 0; j < array.length(); j++) {
							// Only entries with registertype "1" become rows; the arrays keep the
							// full length, so skipped positions stay null.
							if (array.getJSONObject (j).getString ("registertype").equals("1")) {
								phones[j] = array.getJSONObject(j).getString("usertel");
								inviteTimes[j] = array.getJSONObject(j).getString("invitetime");
								indexes[j]=String.valueOf(num);
								Map<String, Object> map = new HashMap<> ();
								SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
								String inviteTime = inviteTimes[j];
								// invitetime is taken as epoch milliseconds and shown as
								// yyyy-MM-dd in the device's default time zone.
								Date date = new Date(Long.parseLong(inviteTime));
								String newInviteTime = format.format(date);
								// Keeps the first three and last four digits of an eleven-digit
								// run and masks the middle four, so 12345678901 becomes
								// 123****8901; text without such a run is shown unchanged.
								map.put("phone", phones[j].replaceAll("(\\d{3})\\d{4}(\\d{4})",
										"$1****$2"));
								map.put("date", newInviteTime);
								map.put("index",indexes[j]);
								rows.add(map);
								num=num+1;
							}
						}
						// Renumbers the rows from 1 as Integer values, replacing the strings set
						// above; SimpleAdapter shows them as text.
						for (int j = 0; j < rows.size(); j++) {
							Map<String,Object> map = rows.get(j);
							map.put("index",j+1);
						}
						// Message 333 carries the rows to the main thread, where views can be
						// updated.
						handler.obtainMessage(333, rows).sendToTarget();
					} catch (JSONException e) {
						// A parse failure posts nothing, so the list stays as it was.
						e.printStackTrace();
					}
				}
				// The response is closed whether or not the status was successful.
				response.close();
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 333) {
				// Rows are appended, not replaced, so each message adds to what is already shown.
				dataList.addAll((List<Map<String, Object>>) msg.obj);
				showlistView();
			}
		}
	};

	public void showlistView() {
		// A new adapter over the same dataList is set each time, so the list redraws from its
		// current contents.
		SimpleAdapter listAdapter = new SimpleAdapter(
				this,
				dataList,
				R.layout.yqhy_list_layout,
				new String[] { "index", "phone", "date" },
				new int[] { R.id.yqhy_index, R.id.yqhy_phone, R.id.yqhy_date });
		listView.setAdapter(listAdapter);
	}

	public List<? extends Map<String, ?>> getdata() {
		for (int i = 0; i < phones.length; i++) {
			Map<String, Object> map = new HashMap<>(5);
			map.put("index",indexes[i]);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String inviteTime = inviteTimes[i];
			Date date = new Date(Long.parseLong(inviteTime));
			String newinviteTime = format.format(date);
			map.put("phone", phones[i].replaceAll("(\\d{3})\\d{4}(\\d{4})",
					"$1****$2"));
			map.put("date", newinviteTime);
			dataList.add(map);
		}
		return dataList;
	}

}
