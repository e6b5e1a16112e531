// Stand-in for the H5 quote server that com.wellebex.message.net.H5Session and H5DataCenter talk
// to over TCP on 127.0.0.1, in the frames of HSMessageFoctory: a header (type byte, flag short,
// function id int, body length int, field count byte, each field id byte, length short, bytes)
// and a body record (field count int, each field id int, then for a field the template marks "R"
// a count int and that many records, for any other the length int and the bytes, numbers as
// text). Answers the template 1002 (field 96), login 1001, heartbeats 1003/1004, markets 2002,
// realtime 2008, trend list 3001, code search 3002, push subscription 4001 (pushes type 4), sorted
// lists 5001, trend 6001, K-line 6002, minute ticks 6004, ticks 6005, brief 6007 and change rate
// 8001, all computed from the instruments and bars of stubs/data/stubserver/quotes.properties
// (prices scaled by the type's price unit, as H5DataCenter reads them), options with their
// call/put, strike, underlying and expiry. An error reply carries 20010 (and 20011). trade() adds
// a trade and pushes it to subscribers.
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class QuoteServer {

	/** The fields that hold lists of records; every other field is bytes. */
	private static final List<String> RECORDS = Arrays.asList("106", "10068", "10069", "20022", "20025", "20030",
			"20043", "20050", "20057", "20070", "20071", "30065");

	static class Type {
		String code, market, marketName, name;
		long unit;
		int precision;
		List<int[]> times = new ArrayList<int[]>();
	}

	static class Bar {
		long date, time, volume, openInterest;
		double open, high, low, close;
	}

	static class Instrument {
		String code, name;
		Type type;
		/** Options only: "C" or "P", the strike as listed, the underlying's code and the expiry (yyyyMMdd). */
		String callPut, underlying;
		long strike, expiry;
		final List<Bar> days = new ArrayList<Bar>();
		final List<Bar> minutes = new ArrayList<Bar>();
	}

	private final Map<String, Type> types = new LinkedHashMap<String, Type>();
	private final Map<String, Instrument> instruments = new LinkedHashMap<String, Instrument>();
	private final long today;
	/** Each connection's writer and the codes it subscribed to. */
	private final Map<OutputStream, Set<String>> subscribers = new ConcurrentHashMap<OutputStream, Set<String>>();
	private StubServers.Listener listener;

	public QuoteServer(Properties data) {
		today = Long.parseLong(data.getProperty("today"));
		for (String key : new TreeSet<String>(data.stringPropertyNames())) {
			if (key.startsWith("type.")) {
				String[] v = data.getProperty(key).split(",");
				Type t = new Type();
				t.code = key.substring(5);
				t.market = t.code.substring(0, t.code.indexOf('.'));
				t.marketName = v[0];
				t.name = v[1];
				t.unit = Long.parseLong(v[2]);
				t.precision = Integer.parseInt(v[3]);
				for (String range : v[4].split(";")) {
					String[] oc = range.split("-");
					t.times.add(new int[] { Integer.parseInt(oc[0]), Integer.parseInt(oc[1]) });
				}
				types.put(t.code, t);
			}
		}
		for (String key : new TreeSet<String>(data.stringPropertyNames())) {
			if (key.startsWith("instrument.")) {
				String[] v = data.getProperty(key).split(",");
				Instrument i = new Instrument();
				i.code = key.substring(11);
				i.type = types.get(v[0]);
				i.name = v[1];
				bars(data.getProperty("day." + i.code), i.days, 0);
				bars(data.getProperty("min." + i.code), i.minutes, today);
				String option = data.getProperty("option." + i.code);
				if (option != null) {
					String[] o = option.split(",");
					i.underlying = o[0];
					i.callPut = o[1];
					i.strike = Long.parseLong(o[2]);
					i.expiry = Long.parseLong(o[3]);
				}
				instruments.put(i.code, i);
			}
		}
	}

	/** "first open high low close volume oi;..." where first is the date (date 0) or HHMM. */
	private static void bars(String text, List<Bar> into, long date) {
		if (text == null) {
			return;
		}
		for (String row : text.split(";")) {
			String[] f = row.trim().split(" ");
			Bar b = new Bar();
			b.date = date == 0 ? Long.parseLong(f[0]) : date;
			b.time = date == 0 ? 0 : Long.parseLong(f[0]);
			b.open = Double.parseDouble(f[1]);
			b.high = Double.parseDouble(f[2]);
			b.low = Double.parseDouble(f[3]);
			b.close = Double.parseDouble(f[4]);
			b.volume = Long.parseLong(f[5]);
			b.openInterest = Long.parseLong(f[6]);
			into.add(b);
		}
	}

	public int start(int port) throws IOException {
		listener = new StubServers.Listener(port, "quote-server", this::serve);
		return listener.getPort();
	}

	public void stop() throws IOException {
		if (listener != null) {
			listener.close();
		}
	}

	private void serve(Socket s) {
		OutputStream out = null;
		try {
			out = s.getOutputStream();
			subscribers.put(out, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				int func;
				byte[] body;
				try {
					in.readByte();
					in.readShort();
					func = in.readInt();
					body = new byte[in.readInt()];
					for (int n = in.readUnsignedByte(); n > 0; n--) {
						in.readUnsignedByte();
						in.readFully(new byte[in.readUnsignedShort()]);
					}
					in.readFully(body);
				} catch (EOFException closed) {
					break;
				}
				JSONObject answer;
				try {
					answer = answer(func, read(new DataInputStream(new ByteArrayInputStream(body))), out);
				} catch (RuntimeException e) {
					answer = new JSONObject();
					answer.put("20010", -1);
					answer.put("20011", String.valueOf(e.getMessage()));
				}
				write(out, 3, func, answer);
			}
		} catch (Exception closed) {
			// client went away
		} finally {
			if (out != null) {
				subscribers.remove(out);
			}
			try {
				s.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static JSONObject read(DataInputStream in) throws IOException {
		JSONObject record = new JSONObject();
		for (int n = in.readInt(); n > 0; n--) {
			String id = String.valueOf(in.readInt());
			if (RECORDS.contains(id)) {
				JSONArray rows = new JSONArray();
				for (int k = in.readInt(); k > 0; k--) {
					rows.add(read(in));
				}
				record.put(id, rows);
			} else {
				byte[] value = new byte[in.readInt()];
				in.readFully(value);
				record.put(id, new String(value, StandardCharsets.UTF_8));
			}
		}
		return record;
	}

	private static void write(DataOutputStream out, JSONObject record) throws IOException {
		out.writeInt(record.size());
		for (Map.Entry<String, Object> e : record.entrySet()) {
			out.writeInt(Integer.parseInt(e.getKey()));
			if (e.getValue() instanceof JSONArray) {
				JSONArray rows = (JSONArray) e.getValue();
				out.writeInt(rows.size());
				for (int k = 0; k < rows.size(); k++) {
					write(out, rows.getJSONObject(k));
				}
			} else {
				byte[] value = String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8);
				out.writeInt(value.length);
				out.write(value);
			}
		}
	}

	private static void write(OutputStream out, int type, int func, JSONObject body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), body);
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream f = new DataOutputStream(frame);
		f.writeByte(type);
		f.writeShort(0);
		f.writeInt(func);
		f.writeInt(bytes.size());
		f.writeByte(0);
		bytes.writeTo(f);
		synchronized (out) {
			frame.writeTo(out);
			out.flush();
		}
	}

	synchronized JSONObject answer(int func, JSONObject req, OutputStream client) {
		JSONObject r = new JSONObject();
		switch (func) {
			case 1001:
				if (isBlank(req.getString("20001")) && (isBlank(req.getString("20003")) || isBlank(req.getString("20004")))) {
					r.put("20010", -1);
					r.put("20011", "unknown user");
				}
				break;
			case 1002:
				StringBuilder template = new StringBuilder();
				for (String id : RECORDS) {
					template.append(id).append("=R\n");
				}
				r.put("96", template.toString());
				break;
			case 2002:
				r.put("30065", markets());
				break;
			case 2008:
			case 3001:
				r.put("20030", realtimes(req.getJSONArray("20030")));
				break;
			case 3002:
				r.put("20030", search(req.getString("48"), req.getJSONArray("20022")));
				break;
			case 4001:
				Set<String> codes = subscribers.get(client);
				JSONArray list = req.getJSONArray("20030");
				for (int k = 0; codes != null && list != null && k < list.size(); k++) {
					String code = list.getJSONObject(k).getString("48");
					if (req.getIntValue("13") == 2) {
						codes.remove(code);
					} else if (instruments.containsKey(code)) {
						codes.add(code);
					}
				}
				r.put("20030", realtimes(list));
				break;
			case 5001:
			case 8001:
				r.put("20070", sorted(func, req));
				break;
			case 6001:
			case 6007:
				trend(instrument(req), func == 6007, r);
				break;
			case 6002:
				r.put("20050", kline(instrument(req), req));
				break;
			case 6004:
			case 6005:
				r.put("106", ticks(instrument(req), req));
				break;
			default:
				// 1003/1004 heartbeats and anything else: an empty body
				break;
		}
		return r;
	}

	/** The last price of a code (today's last minute bar, else the last daily close); NaN for an unknown code. */
	public synchronized double lastPrice(String code) {
		Instrument i = instruments.get(code);
		if (i == null) {
			return Double.NaN;
		}
		return i.minutes.isEmpty() ? i.days.get(i.days.size() - 1).close : i.minutes.get(i.minutes.size() - 1).close;
	}

	/** Adds a trade of today at the price and pushes the new realtime to the subscribers of the code. */
	public synchronized void trade(String code, double price, long volume, int hhmm) {
		Instrument i = instruments.get(code);
		Bar last = i.minutes.isEmpty() ? null : i.minutes.get(i.minutes.size() - 1);
		if (last == null || last.time != hhmm) {
			Bar b = new Bar();
			b.date = today;
			b.time = hhmm;
			b.open = b.high = b.low = price;
			b.openInterest = last == null ? 0 : last.openInterest;
			i.minutes.add(b);
			last = b;
		}
		last.close = price;
		last.high = Math.max(last.high, price);
		last.low = Math.min(last.low, price);
		last.volume += volume;
		JSONObject body = new JSONObject();
		JSONArray rows = new JSONArray();
		rows.add(realtime(i));
		body.put("20030", rows);
		for (Map.Entry<OutputStream, Set<String>> e : subscribers.entrySet()) {
			if (e.getValue().contains(code)) {
				try {
					write(e.getKey(), 4, 4001, body);
				} catch (IOException gone) {
					subscribers.remove(e.getKey());
				}
			}
		}
	}

	private JSONArray markets() {
		Map<String, JSONObject> byMarket = new LinkedHashMap<String, JSONObject>();
		for (Type t : types.values()) {
			JSONObject m = byMarket.get(t.market);
			if (m == null) {
				m = new JSONObject();
				m.put("20018", t.market);
				m.put("20019", t.marketName);
				m.put("230", today);
				m.put("75", today);
				m.put("71", t.precision);
				m.put("20022", new JSONArray());
				byMarket.put(t.market, m);
			}
			JSONObject sub = new JSONObject();
			sub.put("167", t.code.substring(t.market.length() + 1));
			sub.put("20023", t.name);
			sub.put("20024", t.unit);
			sub.put("71", t.precision);
			sub.put("75", today);
			JSONArray times = new JSONArray();
			for (int[] oc : t.times) {
				JSONObject time = new JSONObject();
				time.put("20026", oc[0]);
				time.put("20027", oc[1]);
				times.add(time);
			}
			sub.put("20025", times);
			m.getJSONArray("20022").add(sub);
		}
		return new JSONArray(new ArrayList<Object>(byMarket.values()));
	}

	private JSONArray realtimes(JSONArray stocks) {
		JSONArray rows = new JSONArray();
		for (int k = 0; stocks != null && k < stocks.size(); k++) {
			Instrument i = instruments.get(stocks.getJSONObject(k).getString("48"));
			if (i != null) {
				rows.add(realtime(i));
			}
		}
		return rows;
	}

	/** Realtime fields (H5DataCenter.fillRealtime/fillRealtimeExt) from today's minute bars. */
	private JSONObject realtime(Instrument i) {
		double preClose = i.days.get(i.days.size() - 1).close;
		double open = 0, high = 0, low = 0, last = preClose, money = 0;
		long volume = 0, oi = 0, time = 0;
		for (Bar b : i.minutes) {
			open = open == 0 ? b.open : open;
			high = Math.max(high, b.high);
			low = low == 0 ? b.low : Math.min(low, b.low);
			last = b.close;
			volume += b.volume;
			money += b.close * b.volume;
			oi = b.openInterest;
			time = b.time;
		}
		JSONObject r = stock(i);
		r.put("140", p(i, preClose));
		r.put("28", p(i, preClose));  // previous settlement: the previous day's close
		r.put("10018", p(i, open));
		r.put("31", p(i, last));
		r.put("332", p(i, high));
		r.put("333", p(i, low));
		r.put("10204", p(i, last));
		r.put("20028", p(i, preClose * 1.1));
		r.put("20029", p(i, preClose * 0.9));
		r.put("49", p(i, volume == 0 ? preClose : money / volume));
		r.put("387", volume);
		r.put("8504", Math.round(money));
		r.put("95", oi);
		r.put("20037", p(i, last - preClose));
		r.put("20038", Math.round((last - preClose) / preClose * 10000));
		r.put("20031", String.valueOf(today));
		r.put("20032", String.format("%04d00", time));
		r.put("20110", today * 1000000 + time * 100);
		r.put("10135", "TRADE");
		// the book's levels one price tick of the type apart
		double step = Math.pow(10, -i.type.precision);
		JSONArray bids = new JSONArray();
		JSONArray asks = new JSONArray();
		for (int level = 1; level <= 5; level++) {
			JSONObject bid = new JSONObject();
			bid.put("20067", p(i, last - step * level));
			bid.put("39", 10L * level);
			bids.add(bid);
			JSONObject ask = new JSONObject();
			ask.put("20067", p(i, last + step * level));
			ask.put("39", 10L * level);
			asks.add(ask);
		}
		r.put("10068", bids);
		r.put("10069", asks);
		if (i.callPut != null) {
			r.put("201", i.callPut);
			r.put("202", i.strike);
			r.put("309", i.underlying);
			r.put("541", i.expiry);
		}
		return r;
	}

	private static JSONObject stock(Instrument i) {
		JSONObject r = new JSONObject();
		r.put("48", i.code);
		r.put("55", i.name);
		r.put("167", i.type.code);
		return r;
	}

	private static long p(Instrument i, double price) {
		return Math.round(price * i.type.unit);
	}

	private Instrument instrument(JSONObject req) {
		Instrument i = instruments.get(req.getString("48"));
		if (i == null) {
			throw new IllegalArgumentException("unknown code " + req.getString("48"));
		}
		return i;
	}

	/** Codes or names that contain the text, in the asked types (an empty entry names no type, so it limits nothing). */
	private JSONArray search(String text, JSONArray typeList) {
		List<String> asked = new ArrayList<String>();
		for (int k = 0; typeList != null && k < typeList.size(); k++) {
			String t = typeList.getJSONObject(k).getString("167");
			if (isBlank(t)) {
				asked.clear();
				break;
			}
			asked.add(t.toUpperCase());
		}
		JSONArray rows = new JSONArray();
		String key = text == null ? "" : text.toUpperCase();
		for (Instrument i : instruments.values()) {
			boolean inType = asked.isEmpty() || asked.contains(i.type.code.toUpperCase()) || asked.contains(i.type.market);
			if (key.length() > 0 && inType && (i.code.toUpperCase().contains(key) || i.name.contains(text))) {
				rows.add(stock(i));
			}
		}
		return rows;
	}

	/** 5001: the plates' (20071) or the given (20070) instruments; 8001: one type by change rate. */
	private JSONArray sorted(int func, JSONObject req) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		final String field;
		boolean descending;
		int start = req.getIntValue("50002");
		int count;
		if (func == 8001) {
			String type = req.getString("48") + "." + req.getString("167");
			for (Instrument i : instruments.values()) {
				if (i.type.code.equalsIgnoreCase(type)) {
					rows.add(realtime(i));
				}
			}
			field = "20038";
			descending = req.getIntValue("102") == 1;
			count = req.getIntValue("20047");
		} else {
			JSONArray plates = req.getJSONArray("20071");
			JSONArray given = req.getJSONArray("20070");
			for (Instrument i : instruments.values()) {
				boolean in = false;
				for (int k = 0; plates != null && k < plates.size(); k++) {
					String plate = plates.getJSONObject(k).getString("167");
					in |= i.type.code.equalsIgnoreCase(plate) || i.type.market.equalsIgnoreCase(plate);
				}
				for (int k = 0; given != null && k < given.size(); k++) {
					in |= i.code.equals(given.getJSONObject(k).getString("48"));
				}
				if (in) {
					rows.add(realtime(i));
				}
			}
			field = String.valueOf(req.getIntValue("20068") == 0 ? 20038 : req.getIntValue("20068"));
			// as for 8001: the count in 20047 (requestSortedStocks sends none and asks for all),
			// descending when 102 is 1
			descending = req.getIntValue("102") == 1;
			count = req.getIntValue("20047");
		}
		Comparator<JSONObject> order = new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				Object x = a.get(field);
				Object y = b.get(field);
				if (x instanceof Number && y instanceof Number) {
					return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
				}
				return String.valueOf(x).compareTo(String.valueOf(y));
			}
		};
		Collections.sort(rows, descending ? Collections.reverseOrder(order) : order);
		int end = count > 0 ? Math.min(rows.size(), start + count) : rows.size();
		return new JSONArray(new ArrayList<Object>(rows.subList(Math.min(start, end), end)));
	}

	/** 6001 trend (and 6007 brief, with dates): one row a minute with cumulative volume. */
	private void trend(Instrument i, boolean brief, JSONObject r) {
		r.put("140", p(i, i.days.get(i.days.size() - 1).close));
		r.put("20041", today);
		JSONArray rows = new JSONArray();
		long volume = 0;
		double money = 0;
		for (Bar b : i.minutes) {
			volume += b.volume;
			money += b.close * b.volume;
			JSONObject row = new JSONObject();
			row.put("44", p(i, b.close));
			row.put("50", p(i, money / volume));
			row.put("387", volume);
			row.put("8504", Math.round(money));
			row.put("10014", b.time);
			row.put("95", b.openInterest);
			if (brief) {
				row.put("20041", today);
				row.put("20048", b.time);
			}
			rows.add(row);
		}
		r.put("20043", rows);
	}

	/** 6002: bars of the period 20044 (1,11,2,12,3,4,5,13,16,14 minutes; 6 day, 7 week, 8 month), the last 20047. */
	private JSONArray kline(Instrument i, JSONObject req) {
		int period = req.getIntValue("20044");
		int[] codes = { 1, 11, 2, 12, 3, 4, 5, 13, 16, 14 };
		int[] minutes = { 1, 3, 5, 10, 15, 30, 60, 120, 180, 240 };
		List<Bar> source = new ArrayList<Bar>(i.days);
		int group = 0;
		for (int k = 0; k < codes.length; k++) {
			if (codes[k] == period) {
				source = i.minutes;
				group = minutes[k];
			}
		}
		if (group == 0) {
			source.add(merge(i.minutes, today, 0));
		}
		List<Bar> bars = new ArrayList<Bar>();
		List<Bar> pending = new ArrayList<Bar>();
		for (int k = 0; k < source.size(); k++) {
			Bar b = source.get(k);
			pending.add(b);
			Bar next = k + 1 < source.size() ? source.get(k + 1) : null;
			boolean close;
			if (group > 0) {
				close = next == null || minuteOfDay(next.time) / group != minuteOfDay(b.time) / group;
			} else if (period == 7) {
				close = next == null || pending.size() == 5;
			} else if (period == 8) {
				close = next == null || next.date / 100 != b.date / 100;
			} else {
				close = true;
			}
			if (close) {
				bars.add(merge(pending, b.date, group > 0 ? pending.get(0).time : 0));
				pending.clear();
			}
		}
		int size = req.getIntValue("20047");
		JSONArray rows = new JSONArray();
		for (Bar b : size > 0 && bars.size() > size ? bars.subList(bars.size() - size, bars.size()) : bars) {
			JSONObject row = new JSONObject();
			row.put("10018", p(i, b.open));
			row.put("332", p(i, b.high));
			row.put("333", p(i, b.low));
			row.put("10204", p(i, b.close));
			row.put("387", b.volume);
			row.put("8504", Math.round(b.close * b.volume));
			row.put("20041", b.date);
			row.put("10014", b.time);
			row.put("95", b.openInterest);
			row.put("27", p(i, (b.open + b.high + b.low + b.close) / 4));
			rows.add(row);
		}
		return rows;
	}

	private static int minuteOfDay(long hhmm) {
		return (int) (hhmm / 100 * 60 + hhmm % 100);
	}

	private static Bar merge(List<Bar> bars, long date, long time) {
		Bar m = new Bar();
		m.date = date;
		m.time = time;
		for (Bar b : bars) {
			m.open = m.open == 0 ? b.open : m.open;
			m.high = Math.max(m.high, b.high);
			m.low = m.low == 0 ? b.low : Math.min(m.low, b.low);
			m.close = b.close;
			m.volume += b.volume;
			m.openInterest = b.openInterest;
		}
		return m;
	}

	/** 6005/6004: today's trades (one a minute bar), from index 50002, at most 20047 of them. */
	private JSONArray ticks(Instrument i, JSONObject req) {
		int start = req.getIntValue("50002");
		int count = req.getIntValue("20047");
		JSONArray rows = new JSONArray();
		long oi = i.minutes.isEmpty() ? 0 : i.minutes.get(0).openInterest;
		for (int k = Math.max(0, start); k < i.minutes.size() && (count <= 0 || rows.size() < count); k++) {
			Bar b = i.minutes.get(k);
			JSONObject row = new JSONObject();
			row.put("44", p(i, b.close));
			row.put("387", b.volume);
			row.put("20014", b.time * 100);
			row.put("109", b.close >= b.open ? 1 : 2);
			row.put("95", b.openInterest - oi);
			oi = b.openInterest;
			rows.add(row);
		}
		return rows;
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
