/*
 * Lets the user pick which K-line periods are kept as favorites by tapping fifteen text options,
 * each paired with a marker view. initViews looks up every option and marker and gives all options
 * one shared click listener. initSelection then reads the saved "kline_date" value from the
 * runtime configuration, splits it on ":" and highlights each option whose label appears in it. On
 * each tap the listener asks existKinedate, which reads that same saved value, whether to select
 * or deselect. It writes the change through addKlineDate or removeKlineDate and updates the
 * option's text color and marker to match.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;

/**
 * The two views of each option share an id stem: the text view uses an id such as R.id.one_minutes
 * and its marker the same stem with an iv_ prefix, R.id.iv_one_minutes, and this pairing holds for
 * all fifteen periods.
 */
public class AddKlineDateActivity extends AbstractBaseActivity {
	/* K线周期常量 */
	private static final String ONE_MINUTE_PERIOD = "1分钟";
	/**
	 * Each label is also the stored token: the same string is passed to addKlineDate, matched in
	 * initSelection and compared in existKinedate, so editing a label changes what is saved and
	 * what is recognized later.
	 */
	private static final String THREE_MINUTE_PERIOD = "3分钟";
	private static final String FIVE_MINUTE_PERIOD = "5分钟";
	private static final String TEN_MINUTE_PERIOD = "10分钟";
	private static final String FIFTEEN_MINUTE_PERIOD = "15分钟";
	private static final String THIRTY_MINUTE_PERIOD = "30分钟";
	private static final String ONE_HOUR_PERIOD = "1小时";
	private static final String TWO_HOUR_PERIOD = "2小时";
	private static final String THREE_HOUR_PERIOD = "3小时";
	private static final String FOUR_HOUR_PERIOD = "4小时";
	private static final String ONE_DAY_PERIOD = "1日";
	private static final String ONE_WEEK_PERIOD = "1周";
	private static final String ONE_MONTH_PERIOD = "1月";
	private static final String ONE_QUARTER_PERIOD = "1季";
	private static final String ONE_YEAR_PERIOD = "1年";
	/**
	 * Passed to addKlineDate straight after each newly selected period, while the reading code in
	 * initSelection and existKinedate splits the saved string on ":".
	 */
	private static final String PERIOD_SEPARATOR = "+";
	/* 选中标识 */
	View oneDayMarker;
	/**
	 * A marker is made visible when its period is selected and gone when it is deselected;
	 * initSelection only ever makes markers visible.
	 */
	View oneWeekMarker;
	View oneMonthMarker;
	View oneQuarterMarker;
	View oneYearMarker;

	/* 已选周期 */
	ArrayList<String> selectedDates;

	/* 周期选项 */
	TextView oneMinuteText;
	/**
	 * Each text view is both the tap target and the selection indicator, switching to the _EB3349
	 * color when selected and back to _333333 when deselected.
	 */
	TextView threeMinuteText;
	TextView fiveMinuteText;
	TextView tenMinuteText;
	TextView fifteenMinuteText;
	TextView thirtyMinuteText;
	TextView oneHourText;
	TextView twoHourText;
	TextView threeHourText;
	TextView fourHourText;
	TextView oneDayText;
	TextView oneWeekText;
	TextView oneMonthText;
	TextView oneQuarterText;
	TextView oneYearText;

	/* 选中标识 */
	View oneMinuteMarker;
	/**
	 * Filled in initViews from the matching iv_ ids and used only for their visibility, so they
	 * are kept as plain View.
	 */
	View threeMinuteMarker;
	View fiveMinuteMarker;
	View tenMinuteMarker;
	View fifteenMinuteMarker;
	View thirtyMinuteMarker;
	View oneHourMarker;
	View twoHourMarker;
	View threeHourMarker;
	View fourHourMarker;

	/**
	 * 每一项点击事件
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		// One listener serves every option and picks the branch by the tapped view's id; an id
		// that matches no branch changes nothing beyond refreshing selectedDates.
		@Override
		public void onClick(View v) {
			// Fetched again on every tap so the "keep at least one" check below sees the list as
			// it stands after earlier taps, not a copy from when the page opened.
			selectedDates = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
			int id = v.getId();
			/* one minute */
			if (id == R.id.one_minutes) {
				// Whether this tap selects or deselects is decided from the saved "kline_date"
				// value rather than from the text color or marker, so the view follows the
				// configuration.
				if (existKinedate(ONE_MINUTE_PERIOD)) {
					// Refuses the removal when the configured list holds exactly one entry,
					// showing a toast and returning before any color, marker or configuration
					// change.
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					// Deselecting greys the text, removes only the period token through
					// removeKlineDate, and hides the marker.
					oneMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_MINUTE_PERIOD);
					oneMinuteMarker.setVisibility(View.GONE);
				} else {
					// Selecting highlights the text, then makes two addKlineDate calls, the period
					// and then the separator, and shows the marker.
					oneMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* three minutes */
			else if (id == R.id.three_minutes) {
				if (existKinedate(THREE_MINUTE_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					threeMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(THREE_MINUTE_PERIOD);
					threeMinuteMarker.setVisibility(View.GONE);
				} else {
					threeMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(THREE_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					threeMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* five minutes */
			else if (id == R.id.five_minutes) {
				if (existKinedate(FIVE_MINUTE_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					fiveMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(FIVE_MINUTE_PERIOD);
					fiveMinuteMarker.setVisibility(View.GONE);
				} else {
					fiveMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(FIVE_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					fiveMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* ten minutes */
			else if (id == R.id.ten_minutes) {
				// Same toggle as the one-minute branch; every branch repeats the pattern with its
				// own label, text view and marker, so a new period needs a constant, two fields,
				// lookups in initViews, a branch here and a case in initSelection.
				if (existKinedate(TEN_MINUTE_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					tenMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(TEN_MINUTE_PERIOD);
					tenMinuteMarker.setVisibility(View.GONE);
				} else {
					tenMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(TEN_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					tenMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* fifteen minutes */
			else if (id == R.id.fifteen_minutes) {
				if (existKinedate(FIFTEEN_MINUTE_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					fifteenMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(FIFTEEN_MINUTE_PERIOD);
					fifteenMinuteMarker.setVisibility(View.GONE);
				} else {
					fifteenMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(FIFTEEN_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					fifteenMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* thirty minutes */
			else if (id == R.id.thirty_minutes) {
				// existKinedate compares whole tokens, so with "3分钟" saved but not "30分钟", tapping
				// this option still takes the select path.
				if (existKinedate(THIRTY_MINUTE_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					thirtyMinuteText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(THIRTY_MINUTE_PERIOD);
					thirtyMinuteMarker.setVisibility(View.GONE);
				} else {
					thirtyMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(THIRTY_MINUTE_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					thirtyMinuteMarker.setVisibility(View.VISIBLE);
				}
			}

			/* one hour */
			else if (id == R.id.one_hour) {
				if (existKinedate(ONE_HOUR_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneHourText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_HOUR_PERIOD);
					oneHourMarker.setVisibility(View.GONE);
				} else {
					oneHourText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_HOUR_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneHourMarker.setVisibility(View.VISIBLE);
				}
			}

			/* two hours */
			else if (id == R.id.two_hour) {
				if (existKinedate(TWO_HOUR_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					twoHourText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(TWO_HOUR_PERIOD);
					twoHourMarker.setVisibility(View.GONE);
				} else {
					twoHourText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(TWO_HOUR_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					twoHourMarker.setVisibility(View.VISIBLE);
				}
			}

			/* three hours */
			else if (id == R.id.three_hour) {
				if (existKinedate(THREE_HOUR_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					threeHourText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(THREE_HOUR_PERIOD);
					threeHourMarker.setVisibility(View.GONE);
				} else {
					threeHourText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(THREE_HOUR_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					threeHourMarker.setVisibility(View.VISIBLE);
				}
			}

			/* four hours */
			else if (id == R.id.four_hour) {
				if (existKinedate(FOUR_HOUR_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					fourHourText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(FOUR_HOUR_PERIOD);
					fourHourMarker.setVisibility(View.GONE);
				} else {
					fourHourText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(FOUR_HOUR_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					fourHourMarker.setVisibility(View.VISIBLE);
				}
			}

			/* one day */
			else if (id == R.id.one_day) {
				// The day, week, month, quarter and year branches follow the minute and hour ones
				// unchanged; only the label and views differ.
				if (existKinedate(ONE_DAY_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneDayText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_DAY_PERIOD);
					oneDayMarker.setVisibility(View.GONE);
				} else {
					oneDayText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_DAY_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneDayMarker.setVisibility(View.VISIBLE);
				}

			}

			/* one week */
			else if (id == R.id.one_week) {
				if (existKinedate(ONE_WEEK_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneWeekText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_WEEK_PERIOD);
					oneWeekMarker.setVisibility(View.GONE);
				} else {
					oneWeekText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_WEEK_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneWeekMarker.setVisibility(View.VISIBLE);
				}

			}

			/* one month */
			else if (id == R.id.one_mouth) {
				// The month option is registered under the id one_mouth, the same id initViews
				// uses; if the two differ, a tap on it falls through every branch.
				if (existKinedate(ONE_MONTH_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneMonthText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_MONTH_PERIOD);
					oneMonthMarker.setVisibility(View.GONE);
				} else {
					oneMonthText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_MONTH_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneMonthMarker.setVisibility(View.VISIBLE);
				}

			}

			/* one quarter */
			else if (id == R.id.one_quarter) {
				if (existKinedate(ONE_QUARTER_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneQuarterText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_QUARTER_PERIOD);
					oneQuarterMarker.setVisibility(View.GONE);
				} else {
					oneQuarterText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_QUARTER_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneQuarterMarker.setVisibility(View.VISIBLE);
				}

			}

			/* one year */
			else if (id == R.id.one_year) {
				// Last branch; for the year option the guard and toggle behave exactly as for the
				// others.
				if (existKinedate(ONE_YEAR_PERIOD)) {
					if (selectedDates.size() == 1) {
						Tool.showToast("请至少保留一个常用周期！");
						return;
					}
					oneYearText.setTextColor(getResources().getColor(R.color._333333));
					HsConfiguration.getInstance().getRuntimeConfig().removeKlineDate(ONE_YEAR_PERIOD);
					oneYearMarker.setVisibility(View.GONE);
				} else {
					oneYearText.setTextColor(getResources().getColor(R.color._EB3349));
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(ONE_YEAR_PERIOD);
					HsConfiguration.getInstance().getRuntimeConfig().addKlineDate(PERIOD_SEPARATOR);
					oneYearMarker.setVisibility(View.VISIBLE);
				}

			}

		}

	};

	/**
	 * initViews must run first because initSelection dereferences the text and marker fields,
	 * which are null until the lookups assign them.
	 */
	@Override
	protected void onWellebexInitPage() {
		initViews();
		initSelection();
	}

	@Override
	protected void onSetContentView(Context mContext, ViewGroup container) {
		// Inflates the addklinedate layout into the base activity's main layout; the findViewById
		// calls in initViews depend on these views being present.
		View.inflate(this, R.layout.addklinedate, getMainLayout());
	}

	/**
	 * 根据已保存的周期类型设置选中标识
	 */
	private void initSelection() {
		// Reads the same "kline_date" key that existKinedate reads, so the opening highlight and
		// later tap decisions agree.
		String string = HsConfiguration.getInstance().getRuntimeConfig().getValue("kline_date");
		// An empty or whitespace-only value leaves every option in the layout's own state.
		if (string.trim().length() == 0) {
			return;
		} else {
			// For example "1分钟:1日" splits into "1分钟" and "1日", highlighting the one-minute and
			// one-day options.
			String[] activedTimes = string.split(":");
			for (String activedTime : activedTimes) {
				// A token equal to none of the labels, such as the empty string from two adjacent
				// colons, is skipped because the switch has no default case.
				switch (activedTime) {
				case ONE_MINUTE_PERIOD:
					oneMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					oneMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case THREE_MINUTE_PERIOD:
					threeMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					threeMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case FIVE_MINUTE_PERIOD:
					fiveMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					fiveMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case TEN_MINUTE_PERIOD:
					tenMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					tenMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case FIFTEEN_MINUTE_PERIOD:
					fifteenMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					fifteenMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case THIRTY_MINUTE_PERIOD:
					thirtyMinuteText.setTextColor(getResources().getColor(R.color._EB3349));
					thirtyMinuteMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_HOUR_PERIOD:
					oneHourText.setTextColor(getResources().getColor(R.color._EB3349));
					oneHourMarker.setVisibility(View.VISIBLE);
					break;
				case TWO_HOUR_PERIOD:
					twoHourText.setTextColor(getResources().getColor(R.color._EB3349));
					twoHourMarker.setVisibility(View.VISIBLE);
					break;
				case THREE_HOUR_PERIOD:
					threeHourText.setTextColor(getResources().getColor(R.color._EB3349));
					threeHourMarker.setVisibility(View.VISIBLE);
					break;
				case FOUR_HOUR_PERIOD:
					fourHourText.setTextColor(getResources().getColor(R.color._EB3349));
					fourHourMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_DAY_PERIOD:
					oneDayText.setTextColor(getResources().getColor(R.color._EB3349));
					oneDayMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_WEEK_PERIOD:
					oneWeekText.setTextColor(getResources().getColor(R.color._EB3349));
					oneWeekMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_MONTH_PERIOD:
					oneMonthText.setTextColor(getResources().getColor(R.color._EB3349));
					oneMonthMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_QUARTER_PERIOD:
					oneQuarterText.setTextColor(getResources().getColor(R.color._EB3349));
					oneQuarterMarker.setVisibility(View.VISIBLE);
					break;
				case ONE_YEAR_PERIOD:
					oneYearText.setTextColor(getResources().getColor(R.color._EB3349));
					oneYearMarker.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
	}

	/**
	 * Each text view is cast from findViewById and attached to the shared clickListener, which is
	 * what makes every option tappable.
	 */
	private void initViews() {
		/* 一分钟周期 */
		oneMinuteText = (TextView) findViewById(R.id.one_minutes);
		oneMinuteText.setOnClickListener(clickListener);
		/* 三分钟周期 */
		threeMinuteText = (TextView) findViewById(R.id.three_minutes);
		threeMinuteText.setOnClickListener(clickListener);
		/* 五分钟周期 */
		fiveMinuteText = (TextView) findViewById(R.id.five_minutes);
		fiveMinuteText.setOnClickListener(clickListener);
		/* 十分钟周期 */
		tenMinuteText = (TextView) findViewById(R.id.ten_minutes);
		tenMinuteText.setOnClickListener(clickListener);
		/* 十五分钟周期 */
		fifteenMinuteText = (TextView) findViewById(R.id.fifteen_minutes);
		fifteenMinuteText.setOnClickListener(clickListener);
		/* 三十分钟周期 */
		thirtyMinuteText = (TextView) findViewById(R.id.thirty_minutes);
		thirtyMinuteText.setOnClickListener(clickListener);
		/* 一小时周期 */
		oneHourText = (TextView) findViewById(R.id.one_hour);
		oneHourText.setOnClickListener(clickListener);
		/* 两小时周期 */
		twoHourText = (TextView) findViewById(R.id.two_hour);
		twoHourText.setOnClickListener(clickListener);
		/* 三小时周期 */
		threeHourText = (TextView) findViewById(R.id.three_hour);
		threeHourText.setOnClickListener(clickListener);
		/* 四小时周期 */
		fourHourText = (TextView) findViewById(R.id.four_hour);
		fourHourText.setOnClickListener(clickListener);
		/* 一天周期 */
		oneDayText = (TextView) findViewById(R.id.one_day);
		oneDayText.setOnClickListener(clickListener);
		/* 一周周期 */
		oneWeekText = (TextView) findViewById(R.id.one_week);
		oneWeekText.setOnClickListener(clickListener);
		/* 一个月周期 */
		oneMonthText = (TextView) findViewById(R.id.one_mouth);
		oneMonthText.setOnClickListener(clickListener);
		/* 一个季度周期 */
		oneQuarterText = (TextView) findViewById(R.id.one_quarter);
		oneQuarterText.setOnClickListener(clickListener);
		/* 一年周期 */
		oneYearText = (TextView) findViewById(R.id.one_year);
		oneYearText.setOnClickListener(clickListener);

		/* 获取选中标识 */
		oneMinuteMarker = findViewById(R.id.iv_one_minutes);
		threeMinuteMarker = findViewById(R.id.iv_three_minutes);
		fiveMinuteMarker = findViewById(R.id.iv_five_minutes);
		tenMinuteMarker = findViewById(R.id.iv_ten_minutes);
		fifteenMinuteMarker = findViewById(R.id.iv_fifteen_minutes);
		thirtyMinuteMarker = findViewById(R.id.iv_thirty_minutes);
		oneHourMarker = findViewById(R.id.iv_one_hour);
		twoHourMarker = findViewById(R.id.iv_two_hour);
		threeHourMarker = findViewById(R.id.iv_three_hour);
		fourHourMarker = findViewById(R.id.iv_four_hour);
		oneDayMarker = findViewById(R.id.iv_one_day);
		oneWeekMarker = findViewById(R.id.iv_one_week);
		oneMonthMarker = findViewById(R.id.iv_one_mouth);
		oneQuarterMarker = findViewById(R.id.iv_one_quarter);
		oneYearMarker = findViewById(R.id.iv_one_year);
	}

	/**
	 * Returns true only when one of the ":"-separated tokens of the saved "kline_date" value
	 * equals the given label exactly.
	 */
	public boolean existKinedate(String date) {
		String savedDates = HsConfiguration.getInstance().getRuntimeConfig().getValue("kline_date");
		// A blank saved value yields false, so every option takes the select path on tap.
		if (savedDates.trim().length() == 0) {
			return false;
		}
		// split drops trailing empty strings, so "1分钟:" yields just "1分钟".
		String[] dates = savedDates.split(":");
		for (String savedDate : dates) {
			// equals is exact and case-sensitive; "1分钟" does not match "10分钟" or a token with
			// surrounding spaces.
			if (savedDate.equals(date)) {
				return true;
			}
		}
		return false;
	}
}
