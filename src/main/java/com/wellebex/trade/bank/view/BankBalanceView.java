/*
 * Shows a dated list of bank balance query results with a start and end date field, a search
 * button and three column header labels. The date fields are set by a date picker dialog, and
 * searchBalance checks them and then sends one or two trade queries through the HsHandler passed
 * to the constructor. The query chosen depends on the session counter type. Replies are not read
 * here: they come in through the public onResponse with their function id, which builds the
 * headers and a table adapter. For a combined query, the first reply is kept in timePacket or
 * datePacket until the other one arrives.
 */
package com.wellebex.trade.bank.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.query.view.TradeListItemDetailWindow;
import com.wellebex.trade.utils.TradeTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class BankBalanceView extends LinearLayout
{
	/**
	 * Cast from the constructor's context, so the context must be an Activity; it is used as the
	 * anchor for the detail popup.
	 */
	private Activity activity;

	/**
	 * initViews runs before the constructor returns, so the list, labels and date fields exist as
	 * soon as the view is built.
	 */
	public BankBalanceView(Context context, int type, HsHandler handler)
	{
		super(context);
		this.viewType = type;
		this.activity = ((Activity)getContext());
		this.handler = handler;
		initViews();
	}

	public static final int MODE_NONE = 0;
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;

	/**
	 * Maps a function id, written as a decimal string, to the name of that reply's date column.
	 */
	protected static HashMap<String, String> DATE_FIELD_MAP = new HashMap();

	/**
	 * During a combined query these two hold the 1012 and 418 replies until both have arrived;
	 * onResponse sets both back to null after merging them.
	 */
	private TablePacket timePacket;

	private TablePacket datePacket;

	protected TradeQuery query;
	protected TradeListItemDetailWindow detailWindow;
	private String queryPath;
	private int functionId;
	private LinearLayout dateInputLayout;
	private EditText startDateEdit;
	private EditText endDateEdit;
	/**
	 * Set on each date-field click to the tapped field, so the shared date listener knows which
	 * field to fill.
	 */
	EditText activeDateEdit;
	private IDialogInterface dialogCallback;
	protected ListAdapter adapter;
	protected ListView listView;
	protected TextView[] headerLabels;
	private int queryType = 1; //历史查询方式，由当前会话的交易配置决定

	private String configKey;
	private String defaultTitle;
	private int viewType;
	/**
	 * Set by updateDateRange on every send, but read only when queryType is 2.
	 */
	private int dateRange = 0;
	private HsHandler handler;
	/**
	 * Toast text shown for an empty result, and for an error reply that carries no error info.
	 */
	protected String emptyMessage = "没有记录!";

	static
	{
		DATE_FIELD_MAP.put("1012", "entrust_time");
		DATE_FIELD_MAP.put("418", "date");
		DATE_FIELD_MAP.put("721", "init_date");
		DATE_FIELD_MAP.put("720", "init_date");
		DATE_FIELD_MAP.put("706", "init_date");
		DATE_FIELD_MAP.put("421", "entrust_date");

		DATE_FIELD_MAP.put("728", "init_date");

		DATE_FIELD_MAP.put("7450", "date");
		DATE_FIELD_MAP.put("7452", "date");

		DATE_FIELD_MAP.put("1507", "init_date");
		DATE_FIELD_MAP.put("1505", "init_date");

		DATE_FIELD_MAP.put("411", "date");
		DATE_FIELD_MAP.put("7722", "curr_date");
		DATE_FIELD_MAP.put("412", "business_date");
		DATE_FIELD_MAP.put("406", "date");
		DATE_FIELD_MAP.put("308", "date");
		DATE_FIELD_MAP.put("414", "date");

		DATE_FIELD_MAP.put("7795", "entrust_date");
		DATE_FIELD_MAP.put("13012", "entrust_date");
		DATE_FIELD_MAP.put("13013", "init_date");
		DATE_FIELD_MAP.put("13011", "init_date");
		DATE_FIELD_MAP.put("13009", "init_date");
		DATE_FIELD_MAP.put("7786", "init_date");
		DATE_FIELD_MAP.put("7757", "init_date");
	}

	/**
	 * Unknown ids fall back to "date"; for example 721 gives "init_date" and 999 gives "date".
	 */
	public static String getDateFieldName(int functionId)
	{
		String key = functionId + "";
		if (Tool.isEmpty(key))
		{
			return "date";
		}

		return (String)(DATE_FIELD_MAP.containsKey(key) ? DATE_FIELD_MAP.get(key) : "date");
	}

	/**
	 * When the counter is "3" or "1", the date inputs are hidden (GONE) and a 1012 query without
	 * dates is sent at once.
	 */
	public void updateDateVisibility()
	{
		if ((HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("3")) || (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("1")))
		{
			this.dateInputLayout.setVisibility(8);
			queryEntrustTime();
		}
	}

	/**
	 * Must be set before searching, because sendQuery calls showDialog on it without a null check.
	 */
	public void setDialogCallback(IDialogInterface callback)
	{
		this.dialogCallback = callback;
	}

	private void initViews()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.trade_withdate_activity, this);

		this.listView = ((ListView)findViewById(android.R.id.list));
		this.listView.setOnItemClickListener(this.itemClickListener);

		this.headerLabels = new TextView[3];
		this.headerLabels[0] = ((TextView)findViewById(R.id.tablethlabel1));
		this.headerLabels[1] = ((TextView)findViewById(R.id.tablethlabel2));
		this.headerLabels[2] = ((TextView)findViewById(R.id.tablethlabel3));

		this.dateInputLayout = ((LinearLayout)findViewById(R.id.date_input));
		this.startDateEdit = ((EditText)findViewById(R.id.startdateET));
		this.endDateEdit = ((EditText)findViewById(R.id.enddateET));
		// Input type 0 keeps the soft keyboard away, and making the field unfocusable lets a tap
		// reach the click listener, which opens the picker instead.
		this.startDateEdit.setInputType(0);
		this.startDateEdit.setOnClickListener(this.clickListener);
		this.startDateEdit.setFocusable(false);
		this.endDateEdit.setInputType(0);
		this.endDateEdit.setOnClickListener(this.clickListener);
		this.endDateEdit.setFocusable(false);
		((Button)findViewById(R.id.search_btn)).setOnClickListener(this.clickListener);

		initDefaultDates();

		// queryType stays 1 when there is no current session; otherwise it is parsed from the
		// counter string, with 1 passed to Tool.parseInt as the fallback.
		queryType = 1;
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null)
			queryType = Tool.parseInt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter(), 1);
		// Both branches start functionId at 418; sendQuery may replace it later when queryType is
		// 2.
		if (queryType == 2)
		{
			queryPath = "2-8-12";
			functionId = 418;
		}
		else
		{
			queryPath = "1-21-6-5";
			functionId = 418;
		}
	}

	/**
	 * Both fields start at today's date as yyyyMMdd. Calendar.MONTH is zero-based, hence the +1,
	 * and the month and day are zero-padded, so month 3 and day 7 become "03" and "07".
	 */
	protected void initDefaultDates()
	{
		long nowtTime = System.currentTimeMillis();
		String systemType = HsConfiguration.getInstance().getParamConfig().getConfig("trade_history_query_time_type");
		if ((systemType != null) && (systemType.equals("0")));
		Date date = new Date(nowtTime);
		Calendar ca = Calendar.getInstance();
		ca.setTime(date);
		int year = ca.get(1);
		int month = ca.get(2) + 1;
		String month_Format = month > 9 ? month + "" : "0" + month;
		int day = ca.get(5);
		String day_Format = day > 9 ? day + "" : "0" + day;
		String todayDate = year + month_Format + day_Format;
		ca.setTime(new Date(nowtTime - 604800000L));
		this.startDateEdit.setText(todayDate);
		this.endDateEdit.setText(todayDate);
	}

	/**
	 * The dates are checked only when both fields are non-blank. They are compared as ints because
	 * yyyyMMdd numbers sort in date order. Text that is not numeric throws out of this method,
	 * since the parsing happens outside the try. The list is cleared before sending so old rows
	 * don't stay on screen, and any exception from sendQuery returns false.
	 */
	public final boolean searchBalance()
	{
		String startDate = this.startDateEdit.getText().toString();
		String endDate = this.endDateEdit.getText().toString();
		if ((startDate.trim().length() > 0) && (endDate.trim().length() > 0))
		{
			int startTime = Integer.parseInt(startDate);
			int endTime = Integer.parseInt(endDate);
			int todatTime = Integer.parseInt(Tool.formatDate(Calendar.getInstance()));
			if (endTime < startTime)
			{
				TradeTools.showToast("截止时间不能早于起始时间！");
				return false;
			}
			if (todatTime < startTime)
			{
				TradeTools.showToast("起始时间不能晚于当前时间！");
				return false;
			}
		}
		setAdapter((ListAdapter)null);
		try
		{
			sendQuery();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * When queryType is 2, the range type picks today only, history only, or both. Types 1, 3 and
	 * 4 each send one dated request. Any other type sends nothing, but the method still returns
	 * true.
	 */
	protected boolean sendQuery()
	{
		this.dialogCallback.showDialog();
		String startDate = this.startDateEdit.getText().toString();
		String endDate = this.endDateEdit.getText().toString();

		updateDateRange(startDate, endDate);
		if (queryType == 2)
		{
			switch (this.dateRange)
			{
				case 0:
					this.functionId = 1012;
					queryEntrustTime();
					break;
				case 1:
					this.functionId = 418;
					queryHistory(startDate, endDate);
					break;
				case 2:
					this.functionId = 2;
					// functionId 2 is the marker onResponse checks so it waits for both replies
					// before showing anything.
					queryBoth(startDate, endDate);
			}
		}
		else if (queryType == 1)
		{
			TradeQuery query = new TradeQuery(103, 418);
			query.setString("start_date", startDate);
			query.setString("end_date", endDate);
			RequestAPI.sendTradeQueryNoCount(query, this.handler);
		}
		else if (queryType == 3)
		{
			TradeQuery query = new TradeQuery(112, 418);
			query.setString("start_date", startDate);
			query.setString("end_date", endDate);
			RequestAPI.sendTradeQueryNoCount(query, this.handler);
		}
		else if (queryType == 4)
		{
			TradeQuery query = new TradeQuery(18, 418);
			query.setString("start_date", startDate);
			query.setString("end_date", endDate);
			RequestAPI.sendTradeQueryNoCount(query, this.handler);
		}

		return true;
	}

	/**
	 * Locks on this so that the adapter field and the list's adapter are replaced together.
	 */
	public void setAdapter(ListAdapter adapter)
	{
		synchronized (this)
		{
			ensureListView();
			this.adapter = adapter;
			this.listView.setAdapter(adapter);
		}
	}

	private void ensureListView()
	{
		if (this.listView != null)
			return;
	}

	/**
	 * Builds a yyyyMMdd string from the picked date. monthOfYear is zero-based, so January with
	 * day 5 appends "01" and then "05" to the year.
	 */
	protected android.app.DatePickerDialog.OnDateSetListener createDateListener()
	{
		return new android.app.DatePickerDialog.OnDateSetListener()
		{
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				String day = String.valueOf(year);
				int getValue = monthOfYear + 1;
				day = (getValue < 10 ? day + "0" : day) + getValue;
				day = (dayOfMonth < 10 ? day + "0" : day) + dayOfMonth;
				BankBalanceView.this.activeDateEdit.setText(day);
			}
		};
	}

	private final View.OnClickListener clickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Every other view with this listener is a date field, so it is cast to EditText and
			// remembered before the picker opens.
			if (v.getId() == R.id.search_btn)
			{
				BankBalanceView.this.searchBalance();
				return;
			}
			BankBalanceView.this.activeDateEdit = ((EditText)v);
			DatePickerDialog dd = DialogUtils.createDatePickerDialog(BankBalanceView.this.getContext(), BankBalanceView.this.createDateListener());
			dd.show();
		}
	};

	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			BankBalanceView.this.showItemDetail((ListView)parent, view, position, id);
		}
	};

	/**
	 * The start date goes in under both start_date and begin_date.
	 */
	private void queryHistory(String startDate, String endDate)
	{
		TradeQuery query = new TradeQuery(111, 418);
		query.setString("start_date", startDate);
		query.setString("begin_date", startDate);
		query.setString("end_date", endDate);
		RequestAPI.sendTradeQueryRaw(query, this.handler);
	}

	private void queryEntrustTime()
	{
		TradeQuery inputData = new TradeQuery(111, 1012);
		RequestAPI.sendTradeQueryRaw(inputData, this.handler);
	}

	/**
	 * Sends two requests one after the other; onResponse buffers whichever reply comes first.
	 */
	private void queryBoth(String startDate, String endDate)
	{
		queryHistory(startDate, endDate);
		queryEntrustTime();
	}

	//0：仅当日；2：截止到当日的区间；1：仅历史
	private void updateDateRange(String startDate, String endDate)
	{
		// The dates are compared as strings, which works because all of them are 8-character
		// yyyyMMdd. If today is T, start T with end T gives 0, an earlier start with end T gives
		// 2, and an end before T gives 1.
		Date d = new Date();
		SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
		String today = simple.format(d);
		if ((today.equals(startDate)) && (endDate.compareTo(today) >= 0))
			this.dateRange = 0;
		else if (endDate.compareTo(today) >= 0)
			this.dateRange = 2;
		else
			this.dateRange = 1;
	}

	/**
	 * The first six column-1 names are paired into three "a/b" labels. A label ending in "/" is
	 * cut to its first part. Once any label is empty, it and every label after it have their
	 * parent hidden. For example, [A,B,C,"","",""] gives "A/B", then "C/" cut to "C", then "/" cut
	 * to "", and that third label's parent is hidden.
	 */
	public void updateHeaders(TradeQuery packet)
	{
		if (packet == null)
			return;
		HsLog.info("zpq", packet.toString());
		String[] col1 = { "", "", "", "", "", "", "" };
		int[] index = packet.getColumn1RowIndexes();
		if (index == null)
		{
			TradeTools.showToast("标题信息返回异常");
		}
		else
		{
			for (int i = 0; (i < index.length) && (i < col1.length); i++)
				col1[i] = packet.getColumn1At(index[i]);
			this.headerLabels[0].setText(col1[0] + "/" + col1[1]);
			this.headerLabels[1].setText(col1[2] + "/" + col1[3]);
			this.headerLabels[2].setText(col1[4] + "/" + col1[5]);

			boolean hasEmpty = false;
			TextView[] arrayOfTextView;
			int j = (arrayOfTextView = this.headerLabels).length;
			for (int i = 0; i < j; i++)
			{
				TextView view = arrayOfTextView[i];
				if (!hasEmpty)
				{
					String temp = view.getText().toString();
					if (temp.length() - 1 == temp.indexOf("/"))
						view.setText(temp.substring(0, temp.indexOf("/")));
				}
				if ("".equals(view.getText().toString()))
					hasEmpty = true;
				if (!hasEmpty)
					continue;
				ViewParent parent = view.getParent();
				if ((parent != null) && ((parent instanceof View)))
				{
					View parentView = (View)parent;
					parentView.setVisibility(8);
				}
			}
		}
	}

	public void onResponse(byte[] data, int functionId)
	{
		// The functionId parameter is the id of this reply, while this.functionId is the mode set
		// by sendQuery.
		this.query = new TradeQuery(data);
		this.query.setFunctionId(functionId);
		if ((this.query == null) || (this.query.getDataset() == null))
			return;
		// A non-empty errorNo other than "0" stops processing after a toast showing the error
		// info, or emptyMessage if the info is blank.
		if (!(Tool.isEmpty(this.query.getErrorNo())) && (!("0").equals(this.query.getErrorNo())))
		{
			if (!(TextUtils.isEmpty(this.query.getErrorInfo())))
				TradeTools.showToast(this.query.getErrorInfo());
			else
				TradeTools.showToast(this.emptyMessage);

			return;
		}

		// The buffered path is used in combined mode, or when the reply id is neither 1012 nor
		// 418.
		if ((this.functionId == 2) || ((functionId != 1012) && (functionId != 418)))
		{
			//合并查询时两个应答都到齐后再一起显示
			if (functionId == 1012)
				this.timePacket = this.query;
			if (functionId == 418)
				this.datePacket = this.query;
			if ((this.timePacket == null) || (this.datePacket == null))
				return;
			if (this.timePacket.getRecordCount() == 0 && this.datePacket.getRecordCount() == 0 && !Tool.isEmpty(this.emptyMessage))
			{
				TradeTools.showToast(this.emptyMessage);
			}
			this.datePacket.isValidPosition(-2);
			this.datePacket.isValidPosition(-2);

			// The history reply's records are copied into the time reply, which is then shown as a
			// single table. Both buffers are cleared so the next combined search starts empty.
			this.timePacket.copyRecordsFrom(this.datePacket);
			showResult((TradeQuery)this.timePacket);
			this.datePacket = null;
			this.timePacket = null;
		}
		else
		{
			showResult(this.query);
			if ((this.query.getRecordCount() == 0) && (!(Tool.isEmpty(this.emptyMessage))))
				TradeTools.showToast(this.emptyMessage);
		}
	}

	/**
	 * A new adapter is built for each result, using SixInfoViewBsName as the row view class.
	 */
	protected void showResult(TradeQuery packet)
	{
		updateHeaders(packet);
		DataSetTableAdapter adapter = new DataSetTableAdapter(getContext(), SixInfoViewBsName.class);
		adapter.setPacket(packet);
		setAdapter(adapter);
	}

	/**
	 * Only enabled DataSetTableView rows open the detail. The popup is created once and reused.
	 * Its title is the display title plus "详情", or the default resource when there is no display
	 * title. It is shown centred (gravity 17) on the activity's decor view.
	 */
	protected void showItemDetail(ListView parent, View view, int position, long id)
	{
		if (view == null)
			return;
		if (!view.isEnabled())
			return;
		if (!(view instanceof DataSetTableView))
			return;
		DataSetTableView v = (DataSetTableView)view;
		if (this.detailWindow == null)
		{
			this.detailWindow = new TradeListItemDetailWindow(getContext());
			this.detailWindow.setFocusable(true);
			this.detailWindow.setOutsideTouchable(false);
		}
		if (Tool.isEmpty(getDisplayTitle()))
			this.detailWindow.setTitleRes(R.string.trade_query_detail_title);
		else
			this.detailWindow.setTitle(new StringBuilder(String.valueOf(getDisplayTitle())).append("详情").toString());

		this.detailWindow.showItem((TradeQuery)v.getSelectedPacket(), position);
		this.detailWindow.showAtLocation(this.activity.getWindow().getDecorView(), 17, 0, 0);
	}

	public void setTitleKeys(String key, String defValue)
	{
		this.configKey = key;
		this.defaultTitle = defValue;
	}

	/**
	 * The key is filled in on first use with "unknown_id" when it was never set.
	 */
	public String getConfigKey()
	{
		if (TextUtils.isEmpty(this.configKey))
			this.configKey = "unknown_id";
		return this.configKey;
	}

	/**
	 * The configured activity title comes first, then defaultTitle, and an empty string last.
	 */
	public CharSequence getDisplayTitle()
	{
		String value = HsConfiguration.getInstance().getTradeSysConfig().getActivityTitle(getConfigKey());
		if (value != null)
			return value;
		if (!(TextUtils.isEmpty(this.defaultTitle)))
			return this.defaultTitle;
		return "";
	}
}
