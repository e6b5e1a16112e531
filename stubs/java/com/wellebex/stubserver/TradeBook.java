// Stand-in for the futures trading counter behind the MACS gateway: accounts, funds, positions,
// orders, deals, bank transfers, exercise applications and the operators of the client profile,
// loaded from stubs/data/stubserver/trade.properties and changed in memory by the requests the app sends (subsystem 111).
package com.wellebex.stubserver;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class TradeBook {

	/** Answer of one request: the body, or an error (return code -1). */
	public static class Reply {
		public final TablePacket body;
		public final String errorNo;
		public final String errorInfo;

		Reply(TablePacket body, String errorNo, String errorInfo) {
			this.body = body;
			this.errorNo = errorNo;
			this.errorInfo = errorInfo;
		}

		public boolean isError() {
			return !"0".equals(errorNo);
		}
	}

	/** Receives the fill notice (function 111) of each order that trades. */
	public interface FillListener {
		void onFill(TablePacket notice);
	}

	static class Instrument {
		String code, exchType, expireDate;
		double last, bailRatio, priceStep, fare;
		int hand;
	}

	static class Account {
		String fundAccount, password, name, bankNo, bankName, bankAccount, idNo;
		/** Function 452's bank_password_require: per direction (in, out, query) 0 none, 1 fund, 2 bank, 3 both. */
		String passwordRequire = "";
		double balance, bankBalance, frozen, income, out, optionBalance;
		/** The settlement bill awaits confirmation (1008): login answers tabconfirm_flag "1". */
		boolean billPending;
		int keepOnline;
		/** The session numbers its logins were given (SessionNo of 28017). */
		final List<String> sessions = new ArrayList<String>();
		final List<String[]> transfers = new ArrayList<String[]>(); // date, time, direction, amount
		final Map<String, Position> positions = new LinkedHashMap<String, Position>();
	}

	static class Position {
		String code, bs;
		int amount, frozen, todayOpen;
		double avgPrice;
	}

	static class Order {
		String entrustNo, fundAccount, code, bs, direction, status, time;
		int amount, business;
		double price, businessPrice, freeze;
	}

	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Instrument> instruments = new LinkedHashMap<String, Instrument>();
	private final List<Order> orders = new ArrayList<Order>();
	private final List<String[]> exercises = new ArrayList<String[]>();
	/** operator.<operator_no> = op_password of the data: the operators the client profile (840011) is asked with. */
	private final Map<String, String> operators = new LinkedHashMap<String, String>();
	/** caption.<function> of the data: field:栏1:栏2 of the caption rows heading a trade query. */
	private final Map<Integer, String[]> captions = new LinkedHashMap<Integer, String[]>();
	private int serial = 1000;
	private FillListener fillListener;
	/** The quote stand-in's last prices (NaN: a code it doesn't quote), followed at each request. */
	private java.util.function.ToDoubleFunction<String> quotes;

	public TradeBook(Properties data) {
		for (String key : data.stringPropertyNames()) {
			String[] v = data.getProperty(key).split(",");
			if (key.startsWith("account.")) {
				Account a = new Account();
				a.fundAccount = key.substring(8);
				a.password = v[0];
				a.name = v[1];
				a.balance = Double.parseDouble(v[2]);
				a.bankNo = v[3];
				a.bankName = v[4];
				a.bankAccount = v[5];
				a.bankBalance = Double.parseDouble(v[6]);
				a.idNo = v.length > 7 ? v[7] : "";
				a.passwordRequire = v.length > 8 ? v[8] : "";
				a.billPending = v.length > 9 && "1".equals(v[9]);
				accounts.put(a.fundAccount, a);
			} else if (key.startsWith("instrument.")) {
				Instrument i = new Instrument();
				i.code = key.substring(11);
				i.exchType = v[0];
				i.last = Double.parseDouble(v[1]);
				i.hand = Integer.parseInt(v[2]);
				i.bailRatio = Double.parseDouble(v[3]);
				i.priceStep = Double.parseDouble(v[4]);
				i.fare = Double.parseDouble(v[5]);
				i.expireDate = v.length > 6 ? v[6] : "";
				instruments.put(i.code, i);
			} else if (key.startsWith("operator.")) {
				operators.put(key.substring(9), v[0]);
			} else if (key.startsWith("caption.")) {
				captions.put(Integer.valueOf(key.substring(8)), v);
			}
		}
	}

	/** Reads the data file: system property stubserver.data, else stubs/data/stubserver/trade.properties of the project. */
	public static Properties loadData() throws Exception {
		File file = StubServers.projectFile("stubserver.data", "stubs/data/stubserver/trade.properties");
		Properties p = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		return p;
	}

	/** Whether the account's settlement bill still awaits confirmation. */
	public synchronized boolean billPending(String fundAccount) {
		return accounts.get(fundAccount).billPending;
	}

	/** How many keep-online heartbeats (65095) the account's sessions sent. */
	public synchronized int keepOnlineCount(String fundAccount) {
		return accounts.get(fundAccount).keepOnline;
	}

	public void setFillListener(FillListener listener) {
		fillListener = listener;
	}

	/** The quote server whose last prices the counter's follow (asked by the upper-cased code, as the app asks it). */
	public void setQuotes(java.util.function.ToDoubleFunction<String> quotes) {
		this.quotes = quotes;
	}

	/** Moves an instrument's price; resting orders that become marketable trade. */
	public void setPrice(String code, double price) {
		List<TablePacket> notices = new ArrayList<TablePacket>();
		synchronized (this) {
			move(instruments.get(code), price, notices);
		}
		announce(notices);
	}

	private void move(Instrument i, double price, List<TablePacket> notices) {
		i.last = price;
		for (Order o : orders) {
			if ("2".equals(o.status) && o.code.equals(i.code)) {
				tryFill(o, notices);
			}
		}
	}

	public Reply handle(int functionId, TablePacket req) {
		List<TablePacket> notices = new ArrayList<TablePacket>();
		Reply reply;
		synchronized (this) {
			try {
				for (Instrument i : instruments.values()) {
					double last = quotes == null ? Double.NaN : quotes.applyAsDouble(i.code.toUpperCase());
					if (!Double.isNaN(last) && last != i.last) {
						move(i, last, notices);
					}
				}
				reply = ok(dispatch(functionId, req, notices));
			} catch (IllegalStateException e) {
				reply = new Reply(null, "-1", e.getMessage());
			}
		}
		announce(notices);
		return reply;
	}

	/**
	 * The reply as the app reads a trade query (TradeQuery): the function's two caption rows (栏1
	 * and 栏2) before the data rows, the captioned fields as the first columns; a function without
	 * a caption table goes as it is.
	 */
	public TablePacket captioned(int fn, TablePacket body) {
		String[] fields = captions.get(fn);
		if (fields == null) {
			return body;
		}
		TablePacket out = new TablePacket(111, fn);
		CommonDataset from = body.getDataset();
		for (String f : fields) {
			out.getDataset().addColumn(f.split(":")[0]);
		}
		for (int c = 1; c <= from.getColumnCount(); c++) {
			out.getDataset().addColumn(from.getColumnName(c));
		}
		for (int r = 1; r <= 2; r++) {
			out.appendRecord();
			for (String f : fields) {
				String[] caption = f.split(":", -1);
				out.setString(caption[0], caption[r]);
			}
		}
		for (int i = 0; i < body.getRecordCount(); i++) {
			body.setPosition(i);
			out.appendRecord();
			for (int c = 1; c <= from.getColumnCount(); c++) {
				out.setString(from.getColumnName(c), from.getString(c));
			}
		}
		return out;
	}

	private void announce(List<TablePacket> notices) {
		if (fillListener != null) {
			for (TablePacket n : notices) {
				fillListener.onFill(n);
			}
		}
	}

	private TablePacket dispatch(int fn, TablePacket req, List<TablePacket> notices) {
		if (fn == 28017) {
			return login(req);
		}
		if (fn == 840011) { // client profile; the client id is the fund account, as login answers
			String operator = operators.get(req.getString("operator_no"));
			if (!operators.isEmpty() && (operator == null || !operator.equals(req.getString("op_password")))) {
				throw new IllegalStateException("操作员或密码错误");
			}
			Account c = accounts.get(req.getString("client_id"));
			if (c == null) {
				throw new IllegalStateException("客户不存在");
			}
			TablePacket out = new TablePacket(111, fn);
			row(out, "client_id", c.fundAccount, "full_name", c.name, "id_no", c.idNo, "branch_no", "1",
					"client_gender", c.idNo.length() > 16 && (c.idNo.charAt(16) - '0') % 2 == 1 ? "0" : "1");
			return out;
		}
		if (fn == 65095) { // keep-online heartbeat: the counter keeps a session by its number, not the password
			Account s = accounts.get(req.getString("fund_account"));
			if (s == null || !s.sessions.contains(req.getString("session_no"))) {
				throw new IllegalStateException("会话不存在或已失效");
			}
			s.keepOnline++;
			TablePacket out = new TablePacket(111, fn);
			row(out, "error_no", "0");
			return out;
		}
		Account a = account(req);
		TablePacket out = new TablePacket(111, fn);
		switch (fn) {
		case 1500: // futures accounts, one per exchange
			for (String exch : exchanges()) {
				row(out, "fund_account", a.fundAccount, "futu_exch_type", exch, "futures_account", a.fundAccount + exch,
						"seat_no", "0001", "main_flag", "1", "futuacct_type", "0");
			}
			return out;
		case 1508: // funds
			row(out, "fund_account", a.fundAccount, "money_type", "0", "current_balance", fmt(a.balance),
					"pre_rights_balance", fmt(a.balance - a.income + a.out), "rights_balance", fmt(a.balance + floating(a)),
					"enable_balance", fmt(enable(a)), "fetch_balance", fmt(Math.max(0, Math.min(enable(a), a.balance))),
					"bail_balance", fmt(margin(a)), "frozen_balance", fmt(a.frozen), "hold_profit_float", fmt(floating(a)),
					"income_balance", fmt(a.income), "in_balance", fmt(a.income), "out_balance", fmt(a.out));
			return out;
		case 1510: // contract bail
			for (Instrument i : instruments.values()) {
				if (blank(req.getString("contract_code")) || i.code.equals(req.getString("contract_code"))) {
					row(out, "contract_code", i.code, "futu_exch_type", i.exchType, "exchange_type", i.exchType,
							"futu_price_step", fmt(i.priceStep), "amount_per_hand", "" + i.hand,
							"open_bail_ratio", fmt4(i.bailRatio), "margin_ratio", fmt4(i.bailRatio), "expire_date", i.expireDate);
				}
			}
			return out;
		case 1544: { // margin and fee of an intended order
			Instrument i = instrument(req.getString("contract_code"));
			int n = intOf(req.getString("entrust_amount"), 1);
			double price = priceOf(req, i);
			row(out, "contract_code", i.code, "fee_amount", fmt(i.fare * n), "margin_ratio", fmt4(i.bailRatio),
					"entrust_margin", fmt(price * i.hand * n * i.bailRatio));
			return out;
		}
		case 1003: { // how many can be opened/closed at the price
			Instrument i = instrument(req.getString("contract_code"));
			String bs = req.getString("entrust_bs");
			int n;
			if ("1".equals(req.getString("futures_direction")) || blank(req.getString("futures_direction"))) {
				n = (int) Math.floor(enable(a) / (priceOf(req, i) * i.hand * i.bailRatio + i.fare));
			} else {
				Position p = a.positions.get(i.code + "/" + opposite(bs));
				n = p == null ? 0 : p.amount - p.frozen;
			}
			row(out, "contract_code", i.code, "enable_amount", "" + Math.max(0, n), "futu_last_price", fmt(i.last));
			return out;
		}
		case 1004:
			return entrust(a, req, out, notices);
		case 1005: { // cancel
			Order o = order(a, req.getString("entrust_no"));
			if (!"2".equals(o.status)) {
				throw new IllegalStateException("委托" + o.entrustNo + "不可撤单");
			}
			release(a, o);
			o.status = "6";
			row(out, "error_no", "0", "entrust_no", o.entrustNo, "contract_code", o.code);
			return out;
		}
		case 1503: // positions
			for (Position p : a.positions.values()) {
				if (p.amount > 0) {
					Instrument i = instruments.get(p.code);
					row(out, "fund_account", a.fundAccount, "contract_code", p.code, "futu_exch_type", i.exchType,
							"entrust_bs", "1".equals(p.bs) ? "买入" : "卖出", "bs_name", "1".equals(p.bs) ? "买" : "卖", "hedge_type", "0",
							"futures_account", a.fundAccount + i.exchType,
							"real_amount", "" + p.amount, "enable_amount", "" + (p.amount - p.frozen),
							"today_open_amount", "" + p.todayOpen, "av_position_price", fmt(p.avgPrice),
							"futu_average_price", fmt(p.avgPrice), "futu_last_price", fmt(i.last),
							"hold_profit_float", fmt(profit(p, i)), "amount_per_hand", "" + i.hand);
				}
			}
			return out;
		case 1504: // today's orders
		case 1506: // today's deals
			for (Order o : orders) {
				if (o.fundAccount.equals(a.fundAccount) && (fn == 1504 || o.business > 0)) {
					row(out, "entrust_no", o.entrustNo, "contract_code", o.code, "futu_exch_type", instruments.get(o.code).exchType,
							"entrust_bs", "1".equals(o.bs) ? "买入" : "卖出", "entrust_bs_name", "1".equals(o.bs) ? "买" : "卖",
							"futures_direction", "1".equals(o.direction) ? "开仓" : "平仓",
							"hedge_type", "0", "entrust_amount", "" + o.amount, "futu_entrust_price", fmt(o.price),
							"business_amount", "" + o.business, "futu_business_price", fmt(o.businessPrice),
							"entrust_status", o.status, "status_name", statusName(o.status), "entrust_time", o.time,
							"serial_no", o.entrustNo);
				}
			}
			return out;
		case 452: // bank accounts
			row(out, "bank_no", a.bankNo, "bank_name", a.bankName, "bank_account", a.bankAccount, "money_type", "0",
					"bank_password_require", a.passwordRequire);
			return out;
		case 1011: { // bank-futures transfer: 1 bank to futures, 2 futures to bank
			double amount = Double.parseDouble(req.getString("occur_balance"));
			checkFundPassword(a, req, "2".equals(req.getString("transfer_direction")) ? 1 : 0);
			if (amount <= 0) {
				throw new IllegalStateException("转账金额无效");
			}
			if ("2".equals(req.getString("transfer_direction"))) {
				if (amount > Math.min(enable(a), a.balance)) {
					throw new IllegalStateException("可取资金不足");
				}
				a.balance -= amount;
				a.bankBalance += amount;
				a.out += amount;
			} else {
				if (amount > a.bankBalance) {
					throw new IllegalStateException("银行余额不足");
				}
				a.bankBalance -= amount;
				a.balance += amount;
				a.income += amount;
			}
			Date now = new Date();
			a.transfers.add(new String[] { new SimpleDateFormat("yyyyMMdd", Locale.US).format(now),
					new SimpleDateFormat("HHmmss", Locale.US).format(now), req.getString("transfer_direction"), fmt(amount) });
			row(out, "error_no", "0", "serial_no", "" + (++serial));
			return out;
		}
		case 418: // bank transfer flow from start_date to end_date (yyyyMMdd; blank: open)
		case 1012: // today's bank transfer flow
			for (String[] t : a.transfers) {
				String from = fn == 1012 ? new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) : req.getString("start_date");
				String to = fn == 1012 ? from : req.getString("end_date");
				if ((blank(from) || t[0].compareTo(from) >= 0) && (blank(to) || t[0].compareTo(to) <= 0)) {
					row(out, "occur_balance", t[3], "date", t[0], "curr_time", t[1], "transfer_direction", t[2],
							"bank_name", a.bankName);
				}
			}
			return out;
		case 1013: // bank balance
			checkFundPassword(a, req, 2);
			row(out, "occur_balance", fmt(a.bankBalance), "serial_no", "" + (++serial));
			return out;
		case 28018: // password change
			if (!a.password.equals(req.getString("password"))) {
				throw new IllegalStateException("原密码错误");
			}
			if (blank(req.getString("new_password"))) {
				throw new IllegalStateException("新密码不能为空");
			}
			a.password = req.getString("new_password");
			row(out, "error_no", "0");
			return out;
		case 28030: { // exercise application on a long position
			Instrument i = instrument(req.getString("contract_code"));
			int n = intOf(req.getString("apply_amount"), 0);
			Position p = a.positions.get(i.code + "/1");
			if (n <= 0 || p == null || p.amount - p.frozen < n) {
				throw new IllegalStateException("可行权数量不足");
			}
			String no = "" + (++serial);
			exercises.add(new String[] { no, a.fundAccount, i.code, "" + n, "2", blank(req.getString("rights_type")) ? "1" : req.getString("rights_type") });
			row(out, "exercise_no", no);
			return out;
		}
		case 28031:
			for (String[] e : exercises) {
				if (e[0].equals(req.getString("exercise_no")) && e[1].equals(a.fundAccount) && "2".equals(e[4])) {
					e[4] = "6";
					row(out, "exercise_no", e[0]);
					return out;
				}
			}
			throw new IllegalStateException("行权申请不存在或已撤销");
		case 1602: // exercise applications
			for (String[] e : exercises) {
				if (e[1].equals(a.fundAccount)) {
					row(out, "exercise_no", e[0], "contract_code", e[2], "futu_exch_type", instruments.get(e[2]).exchType,
							"apply_amount", e[3], "rights_type", e[5], "entrust_status", e[4], "status_name", statusName(e[4]));
				}
			}
			return out;
		case 28979: // transferable balance of the option account
			row(out, "fetch_balance", fmt(a.optionBalance));
			return out;
		case 28978: { // futures <-> option account: drawer_direction 1 futures to option, 2 option to futures
			double amount = Double.parseDouble(req.getString("occur_balance"));
			boolean toOption = "1".equals(req.getString("drawer_direction"));
			if (amount <= 0 || amount > (toOption ? Math.min(enable(a), a.balance) : a.optionBalance)) {
				throw new IllegalStateException("可转金额不足");
			}
			a.balance += toOption ? -amount : amount;
			a.optionBalance += toOption ? amount : -amount;
			row(out, "serial_no", "" + (++serial));
			return out;
		}
		case 1532: // key of the margin monitoring centre's investor service for this account
			row(out, "company_id", "0001", "beldavia_key_no", "" + (++serial),
					"beldavia_key", Integer.toHexString((a.fundAccount + serial).hashCode()));
			return out;
		case 1521: // settlement bill text
			row(out, "check_tab_data", bill(a));
			return out;
		case 1008: // settlement bill confirmed
			a.billPending = false;
			row(out, "error_no", "0");
			return out;
		default:
			throw new IllegalStateException("功能号" + fn + "未提供");
		}
	}

	private TablePacket login(TablePacket req) {
		String id = blank(req.getString("fund_account")) ? req.getString("account_content") : req.getString("fund_account");
		Account a = accounts.get(id);
		if (a == null || !a.password.equals(req.getString("password"))) {
			throw new IllegalStateException("资金账号或密码错误");
		}
		TablePacket out = new TablePacket(111, 28017);
		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		String sessionNo = "" + (++serial);
		a.sessions.add(sessionNo);
		row(out, "SessionNo", sessionNo, "fund_account", a.fundAccount, "client_id", a.fundAccount, "client_name", a.name, "branch_no", "1",
				"init_date", today, "last_date", today, "tabconfirm_flag", a.billPending ? "1" : "0",
				"initpasswd_flag", "0");
		return out;
	}

	private TablePacket entrust(Account a, TablePacket req, TablePacket out, List<TablePacket> notices) {
		Instrument i = instrument(req.getString("contract_code"));
		Order o = new Order();
		o.fundAccount = a.fundAccount;
		o.code = i.code;
		o.bs = "2".equals(req.getString("entrust_bs")) ? "2" : "1";
		o.direction = blank(req.getString("futures_direction")) ? "1" : req.getString("futures_direction");
		o.amount = intOf(req.getString("entrust_amount"), 0);
		o.price = priceOf(req, i);
		if (o.amount <= 0 || o.price <= 0) {
			throw new IllegalStateException("委托数量或价格无效");
		}
		if ("1".equals(o.direction)) {
			o.freeze = o.price * i.hand * o.amount * i.bailRatio + i.fare * o.amount;
			if (o.freeze > enable(a)) {
				throw new IllegalStateException("可用资金不足");
			}
			a.frozen += o.freeze;
		} else {
			Position p = a.positions.get(i.code + "/" + opposite(o.bs));
			if (p == null || p.amount - p.frozen < o.amount) {
				throw new IllegalStateException("可平仓数量不足");
			}
			p.frozen += o.amount;
		}
		o.entrustNo = "" + (++serial);
		o.status = "2";
		o.time = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
		orders.add(o);
		tryFill(o, notices);
		row(out, "error_no", "0", "entrust_no", o.entrustNo, "contract_code", o.code, "entrust_amount", "" + o.amount);
		return out;
	}

	/** Fills the whole order at the last price when the order's price reaches it. */
	private void tryFill(Order o, List<TablePacket> notices) {
		Instrument i = instruments.get(o.code);
		boolean marketable = "1".equals(o.bs) ? o.price >= i.last : o.price <= i.last;
		if (!marketable) {
			return;
		}
		Account a = accounts.get(o.fundAccount);
		release(a, o);
		a.balance -= i.fare * o.amount;
		if ("1".equals(o.direction)) {
			String key = o.code + "/" + o.bs;
			Position p = a.positions.get(key);
			if (p == null) {
				p = new Position();
				p.code = o.code;
				p.bs = o.bs;
				a.positions.put(key, p);
			}
			p.avgPrice = (p.avgPrice * p.amount + i.last * o.amount) / (p.amount + o.amount);
			p.amount += o.amount;
			p.todayOpen += o.amount;
		} else {
			Position p = a.positions.get(o.code + "/" + opposite(o.bs));
			a.balance += ("1".equals(p.bs) ? 1 : -1) * (i.last - p.avgPrice) * i.hand * o.amount;
			p.amount -= o.amount;
			if (p.amount == 0) {
				a.positions.remove(o.code + "/" + p.bs);
			}
		}
		o.business = o.amount;
		o.businessPrice = i.last;
		o.status = "8";
		TablePacket n = new TablePacket(111, 111);
		row(n, "fund_account", a.fundAccount, "entrust_no", o.entrustNo, "contract_code", o.code, "entrust_bs", o.bs,
				"futures_direction", o.direction, "business_amount", "" + o.business,
				"futu_business_price", fmt(o.businessPrice), "entrust_status", o.status, "status_name", statusName(o.status));
		// the names CJHBNoticePacket reads; the counter is the CTP one of trade_servers_list (type 3)
		n.setString("futu_code", o.code);
		n.setString("business_price", fmt(o.businessPrice));
		n.setString("business_time", new SimpleDateFormat("HHmmss", Locale.US).format(new Date()));
		n.setString("trade_system", "CTP");
		notices.add(n);
	}

	/** Gives back what an open order holds: frozen funds (open) or frozen position (close). */
	private void release(Account a, Order o) {
		if ("1".equals(o.direction)) {
			a.frozen -= o.freeze;
		} else {
			Position p = a.positions.get(o.code + "/" + opposite(o.bs));
			if (p != null) {
				p.frozen -= o.amount;
			}
		}
	}

	private String bill(Account a) {
		StringBuilder b = new StringBuilder("资金账号: " + a.fundAccount + "\n客户名称: " + a.name + "\n");
		b.append("静态权益: ").append(fmt(a.balance)).append("\n持仓盈亏: ").append(fmt(floating(a)))
				.append("\n保证金占用: ").append(fmt(margin(a))).append("\n可用资金: ").append(fmt(enable(a))).append("\n");
		for (Order o : orders) {
			if (o.fundAccount.equals(a.fundAccount) && o.business > 0) {
				b.append(o.code).append(' ').append("1".equals(o.bs) ? "买" : "卖").append(' ').append(o.business)
						.append('@').append(fmt(o.businessPrice)).append("\n");
			}
		}
		return b.toString();
	}

	private double margin(Account a) {
		double m = 0;
		for (Position p : a.positions.values()) {
			Instrument i = instruments.get(p.code);
			m += i.last * i.hand * p.amount * i.bailRatio;
		}
		return m;
	}

	private double floating(Account a) {
		double f = 0;
		for (Position p : a.positions.values()) {
			f += profit(p, instruments.get(p.code));
		}
		return f;
	}

	private static double profit(Position p, Instrument i) {
		return ("1".equals(p.bs) ? 1 : -1) * (i.last - p.avgPrice) * i.hand * p.amount;
	}

	private double enable(Account a) {
		return a.balance + floating(a) - margin(a) - a.frozen;
	}

	private List<String> exchanges() {
		List<String> list = new ArrayList<String>();
		for (Instrument i : instruments.values()) {
			if (!list.contains(i.exchType)) {
				list.add(i.exchType);
			}
		}
		return list;
	}

	private Account account(TablePacket req) {
		Account a = accounts.get(req.getString("fund_account"));
		if (a == null) {
			throw new IllegalStateException("资金账号不存在或未登录");
		}
		if (!blank(req.getString("password")) && !a.password.equals(req.getString("password"))) {
			throw new IllegalStateException("密码错误");
		}
		return a;
	}

	/** The fund password, when given or when 452 requires it for the direction (index of bank_password_require). */
	private static void checkFundPassword(Account a, TablePacket req, int direction) {
		char require = direction < a.passwordRequire.length() ? a.passwordRequire.charAt(direction) : '0';
		boolean required = require == '1' || require == '3';
		if ((required || !blank(req.getString("fund_password"))) && !a.password.equals(req.getString("fund_password"))) {
			throw new IllegalStateException("资金密码错误");
		}
	}

	private Instrument instrument(String code) {
		Instrument i = code == null ? null : instruments.get(code.trim());
		if (i == null) {
			throw new IllegalStateException("合约" + code + "不存在");
		}
		return i;
	}

	private Order order(Account a, String entrustNo) {
		for (Order o : orders) {
			if (o.entrustNo.equals(entrustNo) && o.fundAccount.equals(a.fundAccount)) {
				return o;
			}
		}
		throw new IllegalStateException("委托" + entrustNo + "不存在");
	}

	private static double priceOf(TablePacket req, Instrument i) {
		String p = req.getString("futu_entrust_price");
		if (blank(p)) {
			p = req.getString("entrust_price");
		}
		return blank(p) ? i.last : Double.parseDouble(p);
	}

	private static String opposite(String bs) {
		return "1".equals(bs) ? "2" : "1";
	}

	private static String statusName(String status) {
		return "8".equals(status) ? "已成" : "6".equals(status) ? "已撤" : "已报";
	}

	private static Reply ok(TablePacket body) {
		return new Reply(body, "0", "");
	}

	/** Appends one row of key/value pairs. */
	static void row(TablePacket p, String... kv) {
		p.appendRecord();
		for (int k = 0; k + 1 < kv.length; k += 2) {
			p.setString(kv[k], kv[k + 1]);
		}
	}

	private static int intOf(String s, int dflt) {
		return blank(s) ? dflt : (int) Double.parseDouble(s);
	}

	private static boolean blank(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static String fmt(double d) {
		return String.format(Locale.US, "%.2f", d);
	}

	private static String fmt4(double d) {
		return String.format(Locale.US, "%.4f", d);
	}
}
