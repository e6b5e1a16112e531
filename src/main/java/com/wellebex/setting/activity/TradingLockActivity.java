/*
 * Lets the user choose a lock time of 1, 5, 15, 30, 60 or 120 minutes. On init it reads
 * trade_timeinterval, held in seconds, from runtime config and highlights the matching row. Each
 * row gets its own listener class, which stores minutes × 60 back through setSharedPreference.
 * finishWithRestartNotice then closes the screen, shows a toast and writes flag "true" to the
 * loginUser preferences.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

/**
 * 锁定时间设置
 */
public class TradingLockActivity extends AbstractBaseActivity {

	private LinearLayout layout1, layout5, layout15, layout30, layout60,
			layout120;// 线性布局
	private ImageView icon1, icon5, icon15, icon30, icon60, icon120;// 图标
	private TextView label1, label5, label15, label30, label60, label120;// 显示频率的文字
	/**
	 * Minutes derived from the saved seconds; the initial 10 is replaced as soon as
	 * showSavedInterval runs.
	 */
	private int readingInterval = 10;

	/**
	 * Read once at construction; "1" switches the highlight color from red to blue.
	 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig()
			.getConfig("app_theme_style");

	public static SharedPreferences sharedPreferences;
	public static int readingTime = 10;

	@Override
	protected void onSetContentView(Context context, ViewGroup root) {
		View.inflate(context, R.layout.activity_trading_lock, getMainLayout());
	}

	@Override
	protected void onWellebexInitPage() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		layout1 = (LinearLayout) findViewById(R.id.reading_1);
		layout5 = (LinearLayout) findViewById(R.id.reading_5);
		layout15 = (LinearLayout) findViewById(R.id.reading_15);
		layout30 = (LinearLayout) findViewById(R.id.reading_30);
		layout60 = (LinearLayout) findViewById(R.id.reading_60);
		layout120 = (LinearLayout) findViewById(R.id.reading_120);

		label1 = (TextView) findViewById(R.id.reading_1_tv);
		label5 = (TextView) findViewById(R.id.reading_5_tv);
		label15 = (TextView) findViewById(R.id.reading_15_tv);
		label30 = (TextView) findViewById(R.id.reading_30_tv);
		label60 = (TextView) findViewById(R.id.reading_60_tv);
		label120 = (TextView) findViewById(R.id.reading_120_tv);

		icon1 = (ImageView) findViewById(R.id.image1);
		icon5 = (ImageView) findViewById(R.id.image5);
		icon15 = (ImageView) findViewById(R.id.image15);
		icon30 = (ImageView) findViewById(R.id.image30);
		icon60 = (ImageView) findViewById(R.id.image60);
		icon120 = (ImageView) findViewById(R.id.image120);

		// Must run after the lookups above, since it changes the icons and labels.
		showSavedInterval();

		layout1.setOnClickListener(new IntervalClickListener1(this));
		layout5.setOnClickListener(new IntervalClickListener5(this));
		layout15.setOnClickListener(new IntervalClickListener15(this));
		layout30.setOnClickListener(new IntervalClickListener30(this));
		layout60.setOnClickListener(new IntervalClickListener60(this));
		layout120.setOnClickListener(new IntervalClickListener120(this));

	}

	/**
	 * 查询已设置的频率，并展现在界面中
	 */
	private void showSavedInterval() {
		String interval = HsConfiguration.getInstance().getRuntimeConfig()
				.getValue("trade_timeinterval");
		// Example: "900" / 60 gives 15, which highlights the 15 row. Integer division turns "90"
		// into 1. A value matching no case highlights nothing, and a null or non-numeric value
		// makes parseInt throw.
		readingInterval = Integer.parseInt(interval) / 60;
		switch (readingInterval) {
		case 1:
			icon1.setVisibility(View.VISIBLE);
			label1.setTextColor(getResources().getColor(R.color._EB3349));
			// The themed color overwrites the red set just before.
			if ("1".equals(themeStyle)) {
				label1.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		case 5:
			icon5.setVisibility(View.VISIBLE);
			label5.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)) {
				label5.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		case 15:
			icon15.setVisibility(View.VISIBLE);
			label15.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)) {
				label15.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		case 30:
			icon30.setVisibility(View.VISIBLE);
			label30.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)) {
				label30.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		case 60:
			icon60.setVisibility(View.VISIBLE);
			label60.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)) {
				label60.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		case 120:
			icon120.setVisibility(View.VISIBLE);
			label120.setTextColor(getResources().getColor(R.color._EB3349));
			if ("1".equals(themeStyle)) {
				label120.setTextColor(getResources().getColor(R.color._3491f6));
			}
			break;
		}
	}

	/**
	 * Takes minutes and stores seconds as text, e.g. 15 becomes "900", the same value
	 * showSavedInterval divides back.
	 */
	public void setSharedPreference(int value) {
		HsConfiguration.getInstance().getRuntimeConfig()
				.setValue("trade_timeinterval", "" + 60 * value);
	}

	final void finishWithRestartNotice() {
		finish();
		overridePendingTransition(R.anim.activity_in_left,
				R.anim.activity_out_right);
		HsToast.makeText(
				getApplicationContext(), "修改成功,重启程序后生效",
				Toast.LENGTH_SHORT).show();
		// This local shadows the static sharedPreferences field, which is left untouched.
		SharedPreferences sharedPreferences = getSharedPreferences("loginUser",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
		editor.putString("flag", "true");
		// commit writes synchronously before the method returns.
		editor.commit();// 提交修改
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so none reaches default handling; only back has an effect.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;

		}
		return true;
	}

	@Override
	public String getCustomeTitle() {
		return "锁定时间设置";
	}

}
