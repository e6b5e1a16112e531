/*
 * Shows a full-screen, transparent, bottom-aligned list of trade accounts and lets the user switch
 * to one or add another. onResume builds the list each time the screen returns by merging the
 * account history saved in the database under "account_his_list" with the live session list.
 * Tapping a row stores its position and opens a confirm dialog whose button is handled by
 * ConfirmClickListener, which reads adapter and mLastPos and calls sendCjhbRegister and
 * postChangeTradeAccountEvent. Taps outside the list, or on the root view, close the screen.
 */
package com.wellebex.trade.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.model.AccountObject;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FutureSwitchSessionActivity extends TradeAbstractActivity implements
        AdapterView.OnItemClickListener{

    private ListView listView;

    private Button addAccountButton;

    /**
     * Index of the last tapped row; written by onItemClick and read by ConfirmClickListener, 0
     * until a row is tapped.
     */
    protected int mLastPos = 0;

    /**
     * One listener instance is reattached to the shared dialog on every row tap.
     */
    private View.OnClickListener confirmClickListener = new ConfirmClickListener(this);

    /**
     * Rebuilt in every onResume, so ConfirmClickListener always reads the list currently on
     * screen.
     */
    ArrayAdapter<AccountObject> adapter;

    /**
     * Set to true by ConfirmClickListener on each confirm, whichever path it takes.
     */
    public static boolean isChangeAccount = false;

    /** Set when the user leaves to add an account rather than switch to one. */
    public static boolean isAddSesssion = false;

    /**
     * 交易类型
     */
    int tradeType = -1;

    /**
     * Labels only types 2 and 4; any other number, text that is not a number, or null falls into
     * the caught exception or the switch default and gets the unknown-type label, e.g. "3" gives
     * the fallback.
     */
    private String getTradeTypeName(String type) {
        try {
            int ttype = Integer.parseInt(type);
            switch (ttype) {
                case 2: {
                    return "期货交易";
                }
                case 4: {
                    return "股票期权";
                }
            }
        } catch (Exception e) {
        }
        return "未知类型";
    }

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        listView = (ListView) findViewById(R.id.list);
        listView.setOnCreateContextMenuListener(this);
        listView.setTextFilterEnabled(false);
        listView.requestFocus();
        listView.requestFocusFromTouch();
        listView.setScrollingCacheEnabled(true);
        listView.setScrollContainer(true);
        listView.setOnItemClickListener(this);

        addAccountButton = (Button) findViewById(R.id.add_account_btn);
        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddSesssion = true;
                Intent intent = new Intent();
                // When a retry trade type is stored, it is passed on and mapped to tradeType;
                // unlike ConfirmClickListener, the tradeType extra is always put here, even when
                // it is still -1.
                if (!Tool.againLoginTradeType.equals("")) {
                    intent.putExtra("login_trade_type", Tool.againLoginTradeType);
                    if (Tool.againLoginTradeType.equals("1")) {
                        tradeType = 1;
                    } else if (Tool.againLoginTradeType.equals("3")) {
                        tradeType = 3;
                    } else if (Tool.againLoginTradeType.equals("4")) {
                        tradeType = 4;
                    }
                }
                intent.putExtra("tradeType", tradeType);
                ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1", intent);
            }
        });
        // The root view fills the window around the list, so a tap on that empty area closes the
        // screen.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final WindowManager.LayoutParams param = getWindow().getAttributes();
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The window fills the screen and sits at the bottom on a transparent background, so the
        // list looks like a bottom sheet over the previous screen.
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        param.gravity = Gravity.BOTTOM;
        param.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(param);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window go to windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE, which onTouchEvent
        // uses to finish.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(context, R.layout.future_trade_switchusers_activity, getMainLayout());
    }

    /**
     * Reads "trade_servers_list" as comma-separated entries of colon-separated fields and returns
     * field 3 of the first entry whose field 2 equals the second argument, e.g. "a:b:1:X,c:d:S1:Y"
     * with "S1" gives "Y"; each entry checked needs at least four fields, and null comes back when
     * nothing matches or the setting is absent.
     */
    private String getTradeServer(String fund, String tradeType) {
        String serversConfig = HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
        if (serversConfig != null) {
            String[] serverEntries = serversConfig.split(",");
            for (final String serverEntry : serverEntries) {
                final String[] entryFields = serverEntry.split(":");
                if (entryFields[2].equals(tradeType)) {
                    return entryFields[3];
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the outside touch after closing the screen.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void createTitleView() {
        preCreateTitleView();
    }

    /**
     * ArrayAdapter with only a layout id needs the row view to be a TextView, so the cast holds
     * and the text is the AccountObject's string form.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        final int dialogType = FutureTradeDialog.TYPE_WHITE_STYLE;
        mLastPos = position;

        final String login = ((TextView)view).getText() + "";
        String content = "";
        content = "是否切换至\n" + login;

        // The dialog is a shared singleton, so it is reinitialized with this activity and the new
        // text on every tap.
        FutureTradeDialog.getInstance().init(this, dialogType, content);
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(confirmClickListener);
        FutureTradeDialog.getInstance().show();
    }

    /**
     * Posts to the default EventBus; each subscriber receives the event according to its own
     * thread mode.
     */
    final void postChangeTradeAccountEvent() {
        EventAction event = new EventAction("change_trade_account");
        EventBus.getDefault().post(event);
        return;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Live sessions are keyed as "fund,type,server", the same form used for the history keys
        // below, so the two can be matched.
        List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
        Map<String, Boolean> map = new HashMap<String, Boolean>(10);

        if (sessions.size() > 0) {
            Iterator<Session> iter = sessions.iterator();
            Session session = null;
            while (iter.hasNext()) {
                session = iter.next();
                map.put(session.getFundAccount() + "," + session.getTradeType().getType()
                        + "," + session.getTradeServer(), true);
            }
        }

        DBUtils db = DBUtils.getInstance(this);
        Map<String, Boolean> his_map = new HashMap<String, Boolean>(10);
        List<AccountObject> accounts = new ArrayList<AccountObject>();
        if (db != null) {
            String old = db.getValue("account_his_list");
            if (!Tool.isEmpty((CharSequence) old)) {
                // The pipe is escaped because split takes a regular expression; each entry holds
                // fund, trade type, account type and server in fields 0 to 3, and a displayed flag
                // in its last field.
                String[] array = old.split("\\|");
                String key = null;
                AccountObject account = null;
                for (int i = 0; i < array.length; i++) {
                    final String acc = array[i];
                    String[] parts = acc.split(",");
                    key = parts[0] + "," + parts[1] + "," + parts[3];
                    // his_map keeps only the first entry for each "fund,type,server" key, e.g. two
                    // "10086,2,…,S1" entries give one row.
                    if (!his_map.containsKey(key)) {
                        final String server = getTradeServer(parts[0], parts[3]);
                        his_map.put(parts[0] + "," + parts[1] + "," + parts[3], true);
                        // When the server list yields a name, the row is shown as "name-fund",
                        // which ConfirmClickListener splits back on the dash.
                        if (!Tool.isTrimEmpty(server)) {
                            account = new AccountObject(server + "-" + parts[0], parts[1], getTradeTypeName(parts[1]), parts[3], false, Boolean.parseBoolean(parts[parts.length - 1]));
                        } else {
                            account = new AccountObject(parts[0], parts[1], getTradeTypeName(parts[1]), parts[3], false, Boolean.parseBoolean(parts[parts.length - 1]));
                        }
                        account.setAccountType(parts[2]);
                        // History accounts with a live session are marked logged in and pushed to
                        // the front, so they end up in reverse stored order; others are appended
                        // only if their displayed flag is set.
                        if (map.containsKey(parts[0] + "," + parts[1] + "," + parts[3])) {
                            account.setLogin(true);
                            accounts.add(0, account);
                        } else {
                            if (account.isDisplayed()) {
                                accounts.add(account);
                            }
                        }
                    }
                }
            }
        }

        // Live sessions absent from the history are built from the session itself and pushed to
        // the very front, ahead of the logged-in history rows.
        final int ssize = sessions.size();
        if (ssize > 0) {
            for (int i = 0; i < ssize; i++) {
                final Session session = sessions.get(i);
                final String act = session.getFundAccount();
                final String fund = session.getFundAccount();
                final String t_type = session.getTradeType().getType() + "";
                final String t_server = session.getTradeServer();
                if (!his_map.containsKey(act + "," + t_type + "," + t_server)
                        && !his_map.containsKey(fund + "," + t_type + "," + t_server)) {
                    final String tradeType = session.getTradeType().getType() + "";
                    final String server = getTradeServer(act, t_server);
                    AccountObject account = new AccountObject(server + "-" + session.getFundAccount(), tradeType, getTradeTypeName(tradeType), t_server, true, true);
                    account.setAccountType(session.getTradeAccountNo());
                    accounts.add(0, account);
                } else if (!his_map.containsKey(act + "," + t_type + "," + t_server)) {
                    if (his_map.containsKey(fund + "," + t_type + "," + t_server)) {
                    }
                }
            }
        }

        // The adapter is built over an array copy, so later changes to accounts do not reach the
        // list.
        adapter = new ArrayAdapter<AccountObject>(this,
                R.layout.switch_item_layout, accounts.toArray(new AccountObject[0]));
        listView.setAdapter(adapter);
    }


    /**
     * Does nothing unless the "trade_cjhb_register" parameter is true; session_no is added only
     * when a current session with a number exists.
     */
    final void sendCjhbRegister(final String fundAccount, final String password, final String tradeServer) {
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_cjhb_register")) {
            TablePacket t = new TablePacket(111, 60000);
            t.setString("fund_account", fundAccount);
            t.setString("password", password);
            t.setString("trade_server", Tool.formatTradeServer(tradeServer));
            String session_no = null;
            if (HsConfiguration.getInstance().getTradeInfoConfig() != null && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                session_no = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionNo();
            }
            if (session_no != null) {
                t.setString("session_no", session_no);
            }
            MacsNetManager.sendTablePacket(t, null, false);
        }
    }

}
