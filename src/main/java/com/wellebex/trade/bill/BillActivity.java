/*
 * Queries futures settlement statements for the current fund account, for either one day or a
 * whole calendar month, and shows the reply as HTML in a WebView. The user picks the mode from a
 * bottom dialog on the date row and a date from a date picker. Both only update currentDate and
 * the shown text. The search button, or opening under the "交易账单" scheme title, calls queryBill.
 * queryBill derives the date range from currentDate and the mode label, then sends the request.
 * queryHandler turns the reply into HTML. currentDate keeps the full picked date even in monthly
 * mode; only the shown text is cut to year and month.
 */
package com.wellebex.trade.bill;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.widget.toast.HsToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 结算单查询
 *
 */
public class BillActivity extends TradeAbstractActivity implements View.OnClickListener, BottomDialog.Dialogcallback {

    /**
     * 日结/月结切换区域
     */
    LinearLayout                       dateLayout;
    /**
     * 日月结单
     */
    TextView                           timeTypeView;
    /**
     * 日结/月结选项
     */
    String[]                           dialogItems;
    /**
     * Session
     */
    private Session                    session     = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    /**
     * 搜索按钮
     */
    Button                             searchButton;
    /**
     * 显示页面
     */
    WebView                            contentsWebView;
    /**
     * 保存下载账单内容
     */
    String                             lastBillContent;
    /**
     * 当前年月日
     */
    String                             currentDate = "";
    /**
     * 时间的日期格式
     */
    EditText                           searchDateEditText;
    /**
     * 月结单和日结单搜索监听
     */
    private View.OnClickListener       searchClickListener;
    /**
     * 月结单和日结单搜索回调处理
     */
    private Handler                    queryHandler;

    /**
     * The listener and handler are built in the constructor, before any view exists; they touch
     * views only when invoked, after initViews has run. The Handler gets no explicit Looper, so it
     * binds to the looper of the thread that constructs the activity.
     */
    public BillActivity() {
        lastBillContent = "";

        searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryBill();
            }
        };

        queryHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The progress dialog opened by queryBill is closed for every reply, success or
                // error, before the reply is read.
                dismissProgressDialog();
                INetworkEvent event = (INetworkEvent) msg.obj;
                // A non-zero return code only shows the server's error text; the WebView keeps
                // whatever it showed before.
                if (event.getReturnCode() != 0) {
                    HsToast.makeText(BillActivity.this, event.getErrorInfo(), Toast.LENGTH_SHORT).show();

                } else {
                    switch (event.getFunctionId()) {
                    case 1521:
                        final FutsClientBillQuery billQuery = new FutsClientBillQuery(event.getMessageBody());
                        StringBuffer sb = new StringBuffer();
                        // Each result row is wrapped in its own full HTML document and appended,
                        // so two rows give two html blocks in one string. lastBillContent ends up
                        // holding the last row's text. With no rows the string is empty and a
                        // blank page is loaded. The pre white-space style keeps the statement's
                        // spaces and line breaks as sent.
                        while (billQuery.moveNext()) {
                            lastBillContent = billQuery.getCheckTabData();
                            sb.append("<html><head><meta http-equiv=\"Content-Type\"");
                            sb.append("content=\"text/html;charset=utf-8\"></head><body><div style=\"white-space:pre\">");
                            sb.append(lastBillContent);
                            sb.append("</div></body></html>");
                        }
                        final String html = sb.toString();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                contentsWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }

                        });
                        break;

                    default:
                        break;
                    }
                }
            }
        };
    }

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        initViews();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parentViewGroup) {
        // Theme value "1" selects the blue layout; any other value, including a missing one, uses
        // the default layout.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            View.inflate(context, R.layout.trade_futures_bill_blue, getMainLayout());
        } else {
            View.inflate(context, R.layout.trade_futures_bill, getMainLayout());
        }
    }

    private void initViews() {
        timeTypeView = (TextView) findViewById(R.id.time_type);
        dateLayout = (LinearLayout) findViewById(R.id.linearLayout);
        dateLayout.setOnClickListener(this);
        searchButton = (Button) findViewById(R.id.search_button);
        searchButton.setOnClickListener(searchClickListener);
        contentsWebView = (WebView) findViewById(R.id.contents);
        
        // These named JavaScript interfaces are removed before JavaScript is enabled below, so
        // pages loaded here cannot reach them.
        contentsWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        contentsWebView.removeJavascriptInterface("accessibility");
        contentsWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = contentsWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);  
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true); 

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The order matters: dialogdo treats index 1 as monthly, and queryBill compares the mode
        // label's text against these exact strings.
        dialogItems = new String[] { "日结", "月结" };

        searchDateEditText = (EditText) findViewById(R.id.search_date_et);
        // No input type and no focus, so no keyboard opens and the date can change only through
        // the picker dialog.
        searchDateEditText.setInputType(InputType.TYPE_NULL);
        searchDateEditText.setFocusable(false);
        searchDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogUtils.createDatePickerDialog(BillActivity.this, getDateSetListener());
                dialog.show();
            }
        });
        // Under the "交易账单" title the screen starts at the configured trade date and queries at
        // once. Otherwise it starts at today's date and waits for a search.
        if (SchemeUtils.getInstance().getTitle().equals("交易账单")) {
            // 日期
            currentDate = HsConfiguration.getInstance().getTradeInfoConfig().getTradeDate();
            searchDateEditText.setText(currentDate);
            searchDateEditText.setTag(currentDate);
            queryBill();
        } else {
            currentDate = Tool.formatDate(Calendar.getInstance());
            searchDateEditText.setText(currentDate);
            searchDateEditText.setTag(currentDate);
        }

    }

    /**
     * 回调日期
     */
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Builds a yyyyMMdd string with zero padding; DatePicker months are zero-based, so
                // year 2024, month 2, day 5 gives "20240305".
                currentDate = String.valueOf(year);
                if (month + 1 < 10) {
                    currentDate = currentDate + "0";
                }
                currentDate = currentDate + (month + 1);
                if (day < 10) {
                    currentDate = currentDate + "0";
                }
                currentDate = currentDate + day;
                // In monthly mode only the first six characters, year and month, are shown.
                // currentDate and the tag keep the full date, so switching back to daily shows the
                // day again.
                if ("月结".equals(timeTypeView.getText().toString())) {
                    searchDateEditText.setText(currentDate.substring(0, 6));
                } else {
                    searchDateEditText.setText(currentDate);
                }
                searchDateEditText.setTag(currentDate);
            }
        };
    }

    /**
     * 按日结或月结查询结算单
     */
    final void queryBill() {
        showProgressDialog();
        FutsClientBillQuery queryPacket = new FutsClientBillQuery();

        // Any label text other than "日结" takes the monthly branch.
        if ("日结".equals(timeTypeView.getText().toString())) {
            queryPacket.setBeginDate(currentDate);
            queryPacket.setEndDate(currentDate);
        } else {
            // Monthly range runs from the first to the last day of the month in currentDate.
            // "20240305" gives "202403", 31 days, and the range "20240301" to "20240331". "202402"
            // gives 29, ending on "20240229". If parsing fails, 31 is used.
            String currentMonth = currentDate.substring(0, 6);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
            Date date;
            int dayCount;
            try {
                date = dateFormat.parse(currentMonth);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                dayCount = calendar.getActualMaximum(Calendar.DATE);
            } catch (ParseException e) {
                e.printStackTrace();
                dayCount = 31;
            }

            // dayCount is at least 28, so plain concatenation yields a two-digit day.
            queryPacket.setBeginDate(currentMonth + "01");
            queryPacket.setEndDate(currentMonth + dayCount);
        }

        // session was read once, when the activity object was created, so a session switch after
        // that is not seen here. The reply arrives at queryHandler.
        queryPacket.setAccount(session.getFundAccount());
        RequestAPI.sendPacketWithOptions(queryPacket, queryHandler, true);
    }

    @Override
    public void onClick(View v) {
        // A fresh bottom dialog is built on each tap of the date row; the chosen index comes back
        // through dialogdo.
        BottomDialog bd = new BottomDialog(this, false);
        bd.setItems(dialogItems);
        bd.setDialogCallback(this);
        bd.show();
    }

    @Override
    public void dialogdo(int index) {
        // Only the label and the shown date change here; nothing is queried until search is
        // pressed.
        timeTypeView.setText(dialogItems[index]);

        if (index == 1) {
            searchDateEditText.setText(currentDate.substring(0, 6));
        } else {
            searchDateEditText.setText(currentDate);
        }
    }
    
    @Override
    public CharSequence getCustomeTitle() {
        // A fixed title replaces the base class's lookup chain.
        return "结算单查询";
    }
}
