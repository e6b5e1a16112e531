/*
 * Lists server sites from three config groups, marks the current one and lets the user pick a
 * site. onWellebexInitPage loads addresses into siteAddrs, picks selectedSite and builds one row
 * per address, each tagged with its raw address. The header's speed button starts SpeedTestThread;
 * its callback fills pingResults and the fastest-site fields, then posts pingUpdater through
 * handler. Row taps go to SiteItemClickListener, which reorders site_current and finishes the
 * screen.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.ShPrefUtils;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SiteSelectActivity extends AbstractBaseActivity {
	/**
	 * Each child is one site row, read by PingResultUpdater and SiteItemClickListener through its
	 * tag and radio button.
	 */
	LinearLayout siteListLayout;
	List<NetworkAddr> siteAddrs = new ArrayList<NetworkAddr>();
	/**
	 * Keyed by raw address; values are millisecond text or "--", written by
	 * NetworkMeasureCallback.
	 */
	HashMap<String, String> pingResults = new HashMap<String, String>();
	/**
	 * Raw address of the highlighted row; null until onWellebexInitPage or buildSiteList sets it.
	 */
	String selectedSite;
	// 测速结果最快site
	String fastestSite;
	// 测速结果最快
	long fastestPing = -1;
	Handler handler = new Handler();
	/**
	 * Static, so it outlives this screen; once a row tap sets it, later openings take the current
	 * site from site_current.
	 */
	static boolean siteChanged = false;
	private String savedDtkConfig = null;
	/**
	 * Both helpers hold this activity and are created once per instance, so every test run reuses
	 * them.
	 */
	NetworkMeasureListener measureCallback = new NetworkMeasureCallback(this);
	Runnable pingUpdater = new PingResultUpdater(this);

	private TextView speedHeaderText;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Loaded lazily by getConfigValue and reset to null after the list is built.
	 */
	private Properties properties;
	private Thread speedTestThread;

	@Override
	protected void onSetContentView(Context context, ViewGroup root) {
		View.inflate(context, R.layout.siteselect_activity, getMainLayout());
	}

	@Override
	protected void onWellebexInitPage() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		siteListLayout = (LinearLayout) findViewById(R.id.sites_list);
		// The "site_speed" tag given here is the one onHeaderClick switches on.
		mHeaderView.setButtons(1,
				new HeaderTypeName[] { new HeaderTypeName("site_speed", "测速") });
		speedHeaderText = (TextView) mHeaderView
				.findViewWithTag("site_speed_button");
		speedHeaderText.setTextColor(getResources().getColor(R.color.red));

		// These calls fix the row order: every site_cm address, then site_ct, then site_un.
		loadSiteAddrs("site_cm", R.string.site_cm);
		loadSiteAddrs("site_ct", R.string.site_ct);
		loadSiteAddrs("site_un", R.string.site_un);
		// Without a primary IP the method returns before buildSiteList, so no rows are built and
		// properties stays loaded.
		if (MacsNetManager.getPrimaryIp() == null) {
			return;
		}
		// 当前连接的站点
		String[] strSites = MacsNetManager.getPrimaryIp().split(",");
		if (siteChanged) {
			String strCurrentSiteAddr = HsConfiguration.getInstance().getRuntimeConfig()
					.getValue("site_current");
			// After a change in this process, site_current already lists the chosen site first.
			strSites = strCurrentSiteAddr.split(",");
		}
		// A string of only commas splits to an empty array, which leaves selectedSite null, so
		// buildSiteList selects the first row.
		if (strSites.length > 0) {
			selectedSite = strSites[0];
		}
		buildSiteList();
		// Dropping the cache makes any later property fallback in getConfigValue reread the config
		// stream.
		properties = null;
	}

	/**
	 * 初始化站点
	 */
	private void buildSiteList() {
		if (siteListLayout.getChildCount() > 0) {
			// Rows are rebuilt from scratch, so calling this twice does not duplicate them.
			siteListLayout.removeAllViews();
		}
		for (int i = 0; i < siteAddrs.size(); i++) {
			NetworkAddr site = siteAddrs.get(i);
			LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.siteselect_sitelist_item, null);
			// Theme "1" swaps in the blue row layout, which must also provide site_radiobtn,
			// site_name and site_ping.
			if ("1".equals(HsConfiguration.getInstance().getParamConfig()
					.getConfig("app_theme_style"))) {
				layout = (LinearLayout) getLayoutInflater().inflate(
						R.layout.siteselect_sitelist_item_blue, null);
			}
			RadioButton liRadio = (RadioButton) layout
					.findViewById(R.id.site_radiobtn);
			TextView siteName = (TextView) layout.findViewById(R.id.site_name);
			TextView ping = (TextView) layout.findViewById(R.id.site_ping);
			// 未选站点时默认选中第一个，已选站点高亮显示
			if (selectedSite == null && i == 0) {
				selectedSite = site.getRawAddress();
				liRadio.setChecked(true);
				siteName.setTextColor(getResources().getColor(R.color._EB3349));
				ping.setTextColor(getResources().getColor(R.color._EB3349));

			} else if (selectedSite != null
					&& selectedSite.equals(site.getRawAddress())) {
				liRadio.setChecked(true);
				siteName.setTextColor(getResources().getColor(R.color._EB3349));
				ping.setTextColor(getResources().getColor(R.color._EB3349));
			} else {
				liRadio.setChecked(false);
			}
			siteName.setText(site.getLabel());
			layout.setOnClickListener(siteClickListener);
			// The radio button is made non-clickable so taps reach the row's listener.
			liRadio.setClickable(false);

			// Both tags hold the raw address: the updater matches pingResults by the row tag, and
			// the click listener copies the radio tag into selectedSite.
			layout.setTag(site.getRawAddress());
			liRadio.setTag(site.getRawAddress());

			layout.setGravity(Gravity.CENTER_VERTICAL);
			siteListLayout.addView(layout);
		}
		// Results already in pingResults are shown on the fresh rows straight away.
		handler.post(pingUpdater);

	}

	private void startSpeedTest() {
		// Only one test thread runs at a time, so taps made while one is alive are ignored.
		if (speedTestThread == null || !speedTestThread.isAlive()) {
			speedTestThread = new SpeedTestThread(this);
			speedTestThread.start();
		}
	}

	/**
	 * Assigned at construction, so it is set before buildSiteList attaches it to rows.
	 */
	private final View.OnClickListener siteClickListener = new SiteItemClickListener(this);

	private void loadSiteAddrs(String labelKey, int resId) {
		String addrGroup = getConfigValue(labelKey, null);
		if (addrGroup != null) {
			// Example: "a,b" adds two addresses; an entry the NetworkAddr constructor rejects is
			// skipped silently.
			String[] addrs = addrGroup.split(",");
			for (String addr : addrs) {
				try {
					NetworkAddr netAddr = new NetworkAddr(addr);
					siteAddrs.add(netAddr);
				} catch (Exception e) {

				}
			}
		}
	}

	final void showRestartHintAndFinish() {
		HsToast.makeText(this, "重启软件后生效.", Toast.LENGTH_LONG).show();
		finish();

	}

	private ShPrefUtils shPrefUtils;
	private DBUtils dbUtils;

	/**
	 * Sources are tried in order: param config, shared preferences, database, then the bundled
	 * properties stream. The first non-null value wins; defaultValue is returned only when all
	 * four give null.
	 */
	private String getConfigValue(String key, String defaultValue) {
		String value = null;
		value = HsConfiguration.getInstance().getParamConfig().getConfig(key);
		if (value == null) {
			if (shPrefUtils == null) {
				shPrefUtils = ShPrefUtils.getInstance(getApplicationContext());
			}
			value = shPrefUtils.getString(key, null);
		}
		if (value == null) {
			if (dbUtils == null) {
				dbUtils = DBUtils.getInstance(getApplicationContext());
			}
			value = dbUtils.queryValue(key);
		}
		if (value == null) {
			if (properties == null) {
				properties = new Properties();
				InputStream input = null;
				try {
					// If opening or loading fails, properties stays non-null but empty or partly
					// filled, so later lookups do not retry.
					input = FileUtils.openConfigStream(this);
					properties.load(input);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (input != null)
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

				}
			}
			String property = properties.getProperty(key);
			if (property != null) {
				try {
					// Properties.load(InputStream) reads ISO 8859-1, so re-encoding those bytes
					// and decoding them as UTF-8 recovers UTF-8 text; on failure value stays null.
					value = new String(property.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {
				}
			}
		}
		if (value == null) {
			return defaultValue;
		}
		return value;
	}

	/**
	 * Writes to the first two sources getConfigValue reads, so a later lookup sees the new value
	 * before the database or file.
	 */
	public void setConfig(String key, String value) {
		HsConfiguration.getInstance().getParamConfig().setConfig(key, value);
		if (shPrefUtils == null) {
			shPrefUtils = ShPrefUtils.getInstance(getApplicationContext());
		}
		shPrefUtils.putString(key, value);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes and is consumed; other keys return false without reaching the superclass
		// handler.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onHeaderClick(String tag) {
		super.onHeaderClick(tag);
		switch (tag) {
		case "site_speed":
			// The current DTK config is saved and set back around the start, but startSpeedTest
			// returns once the thread starts, so measuring may still be running when it is
			// restored.
			savedDtkConfig = DtkConfig.getInstance().getCurrentConfig();
			startSpeedTest();
			DtkConfig.getInstance().setCurrentConfig(savedDtkConfig);
			break;
		default:
			break;
		}

	}

	@Override
	public String getCustomeTitle() {
		return "站点选择";
	}

}
