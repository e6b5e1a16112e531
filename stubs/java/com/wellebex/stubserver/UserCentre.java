// Stand-in for the HTTP/JSON services on 127.0.0.1: the user centre (ServerAddr.personCenterAddr:
// login, register, SMS code, profile, password, feedback, bound trading accounts, log-off, invited
// friends), the operations
// centre (ads, home icons, contents, messages), the price alerts (warning_token_url, warning_base_url +
// saveRemindInfo etc.; triggered ones, pushInfo..., against the QuoteServer's last prices) and the draw-line orders (drawline_url + lineation/..., trade/...),
// answering from the users of stubs/data/stubserver/users.properties (their bound accounts and wealth
// commissioners: yalc_crm_http_address + /WealthCommissionerController/...), the ads, icons and
// recommended products (/prod/recom/query) of operations.properties, the trading accounts of
// trade.properties and what requests change; and the
// cloud quote token, file list and code search (cloud_quote_unify_add + access_token, v1/file,
// v1/wizard); the UIC log-off routes, the account-opening server and channel service, the web
// views' pages (F10, condition orders, composite information, calendar, content, product); and plain files
// (/files/NAME from stubs/data/stubserver/files).
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

public class UserCentre {

	static class User {
		String mobile, password, clientId, clientName, nickName, idNo, gender = "", birthday = "", headImg = "", nationality = "";
		/** The invite code given at registration and when (invited-friends list). */
		String invitedBy;
		long registeredAt;
		String[] fundAccounts = new String[0];
	}

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final List<String> opinions = new ArrayList<String>();
	private HttpServer server;
	private int nextId = 100;
	private final Properties data;
	/** Price alerts by yjId: the fields the app saved, and the alert tokens issued (token -> userId). */
	private final Map<Integer, JSONObject> alerts = new LinkedHashMap<Integer, JSONObject>();
	private final Map<String, String> alertTokens = new HashMap<String, String>();
	private int nextAlertId = 1;
	/** Draw-line conditions (ymdId -> condition) and safety codes issued (safety_code -> user_id). */
	private final Map<Integer, JSONObject> lines = new LinkedHashMap<Integer, JSONObject>();
	private final Map<String, String> safetyCodes = new HashMap<String, String>();
	private int nextLineId = 1;
	/** Messages read, as "push_user_id:push_msg_id". */
	private final java.util.Set<String> readMessages = new java.util.HashSet<String>();

	public UserCentre(Properties data) {
		this.data = data;
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith("user.")) {
				String[] v = data.getProperty(key).split(",", -1);
				User u = new User();
				u.mobile = key.substring(5);
				u.password = v[0];
				u.clientName = v[1];
				u.nickName = v[2];
				u.idNo = v[3];
				u.fundAccounts = v[4].length() == 0 ? new String[0] : v[4].split(";");
				u.clientId = "" + (++nextId);
				users.put(u.mobile, u);
			}
		}
	}

	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> p = params(exchange);
				// the CRM's callers send the mobile (masked) as a header
				if (exchange.getRequestHeaders().getFirst("mobile_tel") != null) {
					p.putIfAbsent("mobile_tel", exchange.getRequestHeaders().getFirst("mobile_tel"));
				}
				Object answer;
				int status = 200;
				synchronized (UserCentre.this) {
					try {
						answer = route(exchange.getRequestURI().getPath(), p,
								exchange.getRequestHeaders().getFirst("access_token"));
					} catch (IllegalStateException e) {
						status = 400;
						JSONObject error = new JSONObject();
						error.put("result", "-1");
						error.put("error_no", "-1");
						error.put("error_info", e.getMessage());
						answer = error;
					}
				}
				boolean page = answer instanceof Page;
				byte[] out = (page ? ((Page) answer).html : JSON.toJSONString(answer)).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
				exchange.sendResponseHeaders(status, out.length);
				exchange.getResponseBody().write(out);
				exchange.close();
			}
		});
		// the file host: the documents of stubs/data/stubserver/files by name (PDF notices and the like)
		server.createContext("/files/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = exchange.getRequestURI().getPath().substring("/files/".length());
				byte[] out = null;
				if (name.length() > 0 && !name.contains("/") && !name.contains("..")) {
					try {
						out = java.nio.file.Files.readAllBytes(StubServers.projectFile("stubserver.file." + name,
								"stubs/data/stubserver/files/" + name).toPath());
					} catch (Exception missing) {
						// answered 404 below
					}
				}
				if (out == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
							: name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
					exchange.sendResponseHeaders(200, out.length);
					exchange.getResponseBody().write(out);
				}
				exchange.close();
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** The last SMS code sent to a number (the stand-in sends no SMS). */
	public synchronized String lastSmsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	private Object route(String path, Map<String, String> p, String token) {
		String mobile = p.get("mobile_tel");
		if (path.endsWith("/client/sms/auth_code/send")) {
			String code = String.format("%06d", new Random().nextInt(1000000));
			smsCodes.put(mobile, code);
			System.out.println("[stub user centre] SMS code for " + mobile + ": " + code);
			return result();
		} else if (path.endsWith("/client/sms/auth_code/check")) {
			// QuestionModel.verifyCheckCode names the code auth_check_code
			checkCode(mobile, p.containsKey("auth_check_code") ? p.get("auth_check_code") : p.get("auth_code"));
			return result();
		} else if (path.endsWith("/client/mobile/check")) {
			JSONObject r = result();
			r.put("is_exist", users.containsKey(mobile) ? "1" : "0");
			return r;
		} else if (path.endsWith("/client/login")) {
			User u = users.get(mobile);
			if (u == null || !u.password.equals(p.get("password"))) {
				throw new IllegalStateException("手机号或密码错误");
			}
			return session(u);
		} else if (path.endsWith("/client/loginbycode")) {
			checkCode(mobile, p.get("auth_code"));
			User u = users.get(mobile);
			if (u == null) {
				throw new IllegalStateException("用户不存在");
			}
			return session(u);
		} else if (path.endsWith("/client/regist")) {
			if (users.containsKey(mobile)) {
				throw new IllegalStateException("手机号已注册");
			}
			checkCode(mobile, p.get("auth_code"));
			User u = new User();
			u.mobile = mobile;
			u.password = p.get("password");
			u.clientName = "";
			u.nickName = mobile;
			u.idNo = "";
			u.clientId = "" + (++nextId);
			u.invitedBy = p.get("invitecode");
			u.registeredAt = System.currentTimeMillis();
			users.put(mobile, u);
			return result();
		} else if (path.endsWith("/client/pwd/rset") || path.endsWith("/client/pwd/set")) {
			if (path.endsWith("/rset")) {
				checkCode(mobile, p.get("auth_code"));
			}
			User u = mobile != null ? users.get(mobile) : byToken(token);
			if (u == null) {
				throw new IllegalStateException("用户不存在");
			}
			u.password = p.get("password");
			return result();
		} else if (path.endsWith("/client/pwd/isset")) {
			JSONObject r = result();
			r.put("is_set", byToken(token).password.length() > 0 ? "1" : "0");
			return r;
		} else if (path.startsWith("/cloud/")) {
			return cloud(path.substring(7), p);
		} else if (path.startsWith("/drawline/")) {
			return drawLine(path.substring(10), p);
		} else if (path.startsWith("/warning/")) {
			return alert(path.substring(9), p);
		} else if (path.endsWith("/ad/activity/query")) {
			return activities(p.get("activity_types"), p.get("ts"));
		} else if (path.endsWith("/ad/column/icon/query")) {
			return icons(p.get("ts"));
		} else if (path.endsWith("/msg/last/query") || path.endsWith("/msg/query")) {
			return messages(p, path.endsWith("/msg/query"));
		} else if (path.endsWith("/msg/read")) {
			if (data.getProperty("msg." + p.get("push_msg_id")) == null) {
				throw new IllegalStateException("消息不存在");
			}
			readMessages.add(p.get("push_user_id") + ":" + p.get("push_msg_id"));
			return result();
		} else if (path.endsWith("/info/content/get")) {
			String content = data.getProperty("content." + p.get("content_id"));
			if (content == null) {
				// an unknown content: a status other than 0, as HtmlActivity reads the reply
				JSONObject r = new JSONObject();
				r.put("status", 1);
				r.put("error_no", "-1");
				r.put("error_info", "内容不存在");
				return r;
			}
			String[] v = content.split(",", 3);
			JSONObject r = result();
			r.put("status", 0);
			r.put("content", v[2]);
			JSONObject first = new JSONObject();
			first.put("title", v[0]);
			// no page of its own: the stand-in's page of the content
			first.put("url", v[1].isEmpty() ? "http://127.0.0.1:" + server.getAddress().getPort() + "/content?content_id=" + p.get("content_id") : v[1]);
			r.put("first_data", first);
			return r;
		}
		if (path.endsWith("/WealthCommissionerController/selectChooseWealthCommssioner")) {
			// the wealth commissioner the mobile chose (exact or masked as 138****0001), isChoose "false" for none
			JSONObject r = new JSONObject();
			r.put("isChoose", "false");
			for (String key : data.stringPropertyNames()) {
				String tel = key.substring(key.indexOf('.') + 1);
				if (key.startsWith("commissioner.") && (tel.equals(mobile) || (tel.substring(0, 3) + "****" + tel.substring(7)).equals(mobile))) {
					String[] v = data.getProperty(key).split(",");
					r.put("isChoose", "true");
					r.put("user_id", v[0]);
					r.put("user_name", v[1]);
				}
			}
			return r;
		} else if (path.endsWith("/prod/recom/query")) {
			// the recommended products of the asked kind and place, at most limit
			JSONArray items = new JSONArray();
			for (String key : new java.util.TreeSet<String>(data.stringPropertyNames())) {
				String[] v = data.getProperty(key).split(",", -1);
				if (key.startsWith("product.") && v[0].equals(p.get("prod_kind")) && v[1].equals(p.get("recom_location"))
						&& (p.get("limit") == null || items.size() < Integer.parseInt(p.get("limit")))) {
					JSONObject prod = new JSONObject();
					prod.put("prod_id", key.substring(8));
					String[] names = { "prod_code", "prod_short_name", "prod_name", "prod_type", "prod_start_balance", "prod_risk_level", "yield_week", "yield_year" };
					for (int i = 0; i < names.length; i++) {
						prod.put(names[i], v[i + 2]);
					}
					items.add(prod);
				}
			}
			JSONObject r = result();
			r.put("items", items);
			return r;
		}
		if (path.startsWith("/g/hsxone.uic/v/")) {
			return uic(path.substring(16), p, token);
		} else if (path.startsWith("/kh/") || path.equals("/channel")) {
			return openAccount(path, p);
		} else if (path.equals("/f10") || path.equals("/condition") || path.equals("/composite") || path.equals("/calendar") || path.equals("/content") || path.equals("/product")) {
			return page(path, p);
		}
		if (path.endsWith("/getInviteList")) {
			// friends_recommended_url: the users registered with this invite code, at most pageSize
			JSONArray rows = new JSONArray();
			for (User f : users.values()) {
				if (p.get("invitecode") != null && p.get("invitecode").equals(f.invitedBy) && rows.size() < Integer.parseInt(p.get("pageSize"))) {
					JSONObject row = new JSONObject();
					row.put("usertel", f.mobile);
					row.put("invitetime", String.valueOf(f.registeredAt));
					row.put("registertype", "1");
					rows.add(row);
				}
			}
			JSONObject page = new JSONObject();
			page.put("rows", rows);
			JSONObject r = result();
			r.put("data", page);
			return r;
		} else if (path.endsWith("/client/user/logoff") && p.containsKey("authCheckCode")) {
			// log-off with the SMS code alone (NewUserLogOffActivity when no UIC server is set)
			checkCode(p.get("mobileTel"), p.get("authCheckCode"));
			if (users.remove(p.get("mobileTel")) == null) {
				throw new IllegalStateException("用户不存在");
			}
			tokens.values().remove(p.get("mobileTel"));
			return result();
		}
		User u = byToken(token);
		if (path.endsWith("/client/pwd/modify")) {
			if (!u.password.equals(p.get("password_old"))) {
				throw new IllegalStateException("原密码错误");
			}
			if (p.get("password_confirm") != null && !p.get("password_confirm").equals(p.get("password"))) {
				throw new IllegalStateException("两次输入的密码不一致");
			}
			u.password = p.get("password");
			return result();
		} else if (path.endsWith("/client/base/get")) {
			JSONObject r = result();
			r.put("client_id", u.clientId);
			r.put("head_img_url", u.headImg);
			r.put("nick_name", u.nickName);
			r.put("client_name", u.clientName);
			r.put("client_gender", u.gender);
			r.put("birthday", u.birthday);
			r.put("id_no", u.idNo);
			r.put("nationality", u.nationality);
			r.put("mobile_tel", u.mobile);
			return r;
		} else if (path.endsWith("/client/base/set")) {
			if (p.containsKey("client_name")) u.clientName = p.get("client_name");
			if (p.containsKey("nick_name")) u.nickName = p.get("nick_name");
			if (p.containsKey("id_no")) u.idNo = p.get("id_no");
			if (p.containsKey("client_gender")) u.gender = p.get("client_gender");
			if (p.containsKey("birthday")) u.birthday = p.get("birthday");
			if (p.containsKey("nationality")) u.nationality = p.get("nationality");
			return result();
		} else if (path.endsWith("/client/headimg/set")) {
			u.headImg = p.containsKey("head_img_url") ? p.get("head_img_url") : u.headImg;
			return result();
		} else if (path.endsWith("/client/opinion/save")) {
			opinions.add(u.mobile + ": " + p);
			return result();
		} else if (path.endsWith("/clienttrans/query") || path.endsWith("/clienttrans/queryYALC")) {
			// queryYALC: the same accounts as the bound-account list, with what the login reads of them;
			// an asked account_type keeps the accounts of that type
			JSONArray list = new JSONArray();
			for (String bound : u.fundAccounts) {
				String fundAccount = bound.split(":")[0];
				String type = bound.split(":")[1];
				if (p.get("account_type") != null && !p.get("account_type").equals(type)) {
					continue;
				}
				JSONObject a = new JSONObject();
				a.put("client_name", u.clientName);
				a.put("fund_account", fundAccount);
				a.put("account_type", type);
				a.put("app_client_id", fundAccount); // the counter's client id, as its login answers
				a.put("id_no", u.idNo);
				if (path.endsWith("YALC")) {
					a.put("client_id", fundAccount);
					a.put("app_type", p.get("app_type"));
					a.put("id_kind", "0");
					a.put("count_type", "1");
					a.put("trading_desks", "1");
				}
				list.add(a);
			}
			return list;
		} else if (path.endsWith("/client/logoff") || path.endsWith("/client/user/logoff")) {
			tokens.values().remove(u.mobile);
			if (path.endsWith("/user/logoff")) {
				users.remove(u.mobile);
			}
			return result();
		}
		throw new IllegalStateException("未提供的接口 " + path);
	}

	/** A web page the app shows in its web views. */
	static final class Page {
		final String html;

		Page(String title, CharSequence body) {
			html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
					+ title + "</h3>" + body + "</body></html>";
		}
	}

	/**
	 * The user centre's UIC services (uic_server_addr + /g/hsxone.uic/v/): the log-off's SMS code
	 * (postSmsRecordJourExt) and the log-off with code and password (postUserLogOffExt). Success
	 * carries no error_no; a refusal error_no and error_info.
	 */
	private JSONObject uic(String name, Map<String, String> p, String token) {
		JSONObject r = new JSONObject();
		try {
			User u = byToken(token);
			if (!u.mobile.equals(p.get("mobile_tel"))) {
				throw new IllegalStateException("手机号与登录用户不符");
			}
			if (name.equals("postSmsRecordJourExt")) {
				String code = String.format("%06d", new Random().nextInt(1000000));
				smsCodes.put(u.mobile, code);
				System.out.println("[stub user centre] SMS code for " + u.mobile + ": " + code);
			} else if (name.equals("postUserLogOffExt")) {
				checkCode(u.mobile, p.get("sms_code"));
				if (!u.password.equals(p.get("user_password"))) {
					throw new IllegalStateException("密码错误");
				}
				users.remove(u.mobile);
				tokens.values().remove(u.mobile);
			} else {
				throw new IllegalStateException("未提供的接口 " + name);
			}
			r.put("result", "0");
		} catch (IllegalStateException e) {
			r.put("error_no", "-1");
			r.put("error_info", e.getMessage());
		}
		return r;
	}

	/** Images uploaded to the account-opening server (picType -> size in bytes). */
	private final Map<String, Integer> uploads = new LinkedHashMap<String, Integer>();

	/**
	 * The account-opening server: the broker's opening address (futures_open_server: flag 4 the
	 * SDK's pages, 5 the web pages, of broker.<brokerId>), its first page (/kh/indexnew), the photo
	 * upload (/kh/uploadImage) and the channel service (open_account_channel_url: the department
	 * of a telephone, channel.<telephone> else channel.default; asked with the encrypted mobile,
	 * which only the real service can read, the default one).
	 */
	private Object openAccount(String path, Map<String, String> p) {
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		JSONObject r = new JSONObject();
		if (path.equals("/channel")) {
			String department = data.getProperty("channel." + p.get("telephone"), data.getProperty("channel.default"));
			JSONObject d = new JSONObject();
			d.put("departmentid", department);
			r.put("data", p.containsKey("telephone") ? department : d);
		} else if (path.equals("/kh/broker")) {
			String flag = data.getProperty("broker." + p.get("brokerId"));
			r.put("flag", flag == null ? "0" : flag);
			if (flag == null) {
				r.put("error_info", "券商" + p.get("brokerId") + "未开通线上开户");
			} else {
				r.put("url", base + "/kh");
			}
		} else if (path.equals("/kh/uploadImage")) {
			if (!p.containsKey("picType") || !p.containsKey("file")) {
				throw new IllegalStateException("缺少照片");
			}
			uploads.put(p.get("picType"), p.get("file").length());
			r.put("error_no", "0");
			r.put("pic_type", p.get("picType"));
			r.put("size", String.valueOf(p.get("file").length()));
		} else if (path.equals("/kh/indexnew")) {
			return new Page("期货开户", "<p>券商 " + p.get("brokerId") + "，已上传照片：" + uploads.keySet() + "</p>");
		} else {
			throw new IllegalStateException("未提供的接口 " + path);
		}
		return r;
	}

	/**
	 * Pages of the web views: a contract's F10 (f10_unify_url: its exchange, unit, step, margin and
	 * fees from the quote and trade data), its condition orders (condition_bill_url: the draw-line
	 * conditions held for it and its last price; without a contract, condition_bill_search_url and
	 * stop_profit_loss_url: those of every contract), the composite information (the messages) and the
	 * financial calendar (future_calendar_url: the options' expiry days) and a recommended product's
	 * page (tzyj_hot_products_parameter: its data of operations.properties).
	 */
	private Page page(String path, Map<String, String> p) {
		String code = p.get("contract_code");
		StringBuilder b = new StringBuilder();
		if (path.equals("/composite")) {
			for (String key : new java.util.TreeSet<String>(data.stringPropertyNames())) {
				if (key.startsWith("msg.")) {
					String[] m = data.getProperty(key).split(",", -1);
					b.append("<p>").append(m[3]).append(' ').append(m[1]).append("：").append(m[2]).append("</p>");
				}
			}
			return new Page("综合资讯", b);
		}
		if (path.equals("/content")) {
			String[] v = data.getProperty("content." + p.get("content_id")).split(",", 3);
			return new Page(v[0], "<p>" + v[2] + "</p>");
		}
		if (path.equals("/product")) {
			// a recommended product (tzyj_hot_products_parameter + ?prod_id=): its name, code, figures of product.<id>
			String product = data.getProperty("product." + p.get("prod_id"));
			if (product == null) {
				throw new IllegalStateException("产品" + p.get("prod_id") + "不存在");
			}
			String[] v = product.split(",", -1);
			b.append("<p>").append(v[3]).append(" (").append(v[2]).append(")</p><p>起购金额 ").append(v[6]).append(" 元</p><p>风险等级 ")
					.append(v[7]).append("</p><p>七日年化 ").append(v[8]).append("%</p><p>近一年涨幅 ").append(v[9]).append("%</p>");
			return new Page(v[4], b);
		}
		if (path.equals("/calendar")) {
			// the expiry days of the quoted options, by day and underlying
			java.util.TreeSet<String> days = new java.util.TreeSet<String>();
			for (String key : data.stringPropertyNames()) {
				if (key.startsWith("quote.option.")) {
					String[] o = data.getProperty(key).split(",");
					days.add(o[3] + " " + data.getProperty("quote.instrument." + o[0]).split(",")[1] + " 期权到期");
				}
			}
			for (String day : days) {
				b.append("<p>").append(day).append("</p>");
			}
			return new Page("财经日历", b);
		}
		if (path.equals("/condition") && (code == null || code.isEmpty())) {
			// the query pages (condition_bill_search_url, stop_profit_loss_url): the conditions of every contract
			return new Page("条件单查询", conditions(b, null));
		}
		String quote = data.getProperty("quote.instrument." + code);
		if (quote == null) {
			throw new IllegalStateException("合约" + code + "不存在");
		}
		String[] q = quote.split(",");
		String[] type = data.getProperty("quote.type." + q[0]).split(",");
		if (path.equals("/f10")) {
			b.append("<table><tr><td>合约</td><td>").append(q[1]).append(" (").append(code).append(")</td></tr>")
					.append("<tr><td>交易所</td><td>").append(type[0]).append("</td></tr>")
					.append("<tr><td>最小变动价位</td><td>").append(q[2]).append("</td></tr>")
					.append("<tr><td>交易时间</td><td>").append(type[4]).append("</td></tr>");
			String trade = data.getProperty("instrument." + code, data.getProperty("instrument." + code.toLowerCase()));
			if (trade != null) {
				String[] t = trade.split(",");
				b.append("<tr><td>交易单位</td><td>").append(t[2]).append("</td></tr><tr><td>保证金比例</td><td>")
						.append(t[3]).append("</td></tr><tr><td>手续费(每手)</td><td>").append(t[5]).append("</td></tr>");
			}
			return new Page(q[1] + " F10", b.append("</table>"));
		}
		b.append("<p>最新价 ").append(prices == null ? "" : prices.lastPrice(code)).append("</p>");
		return new Page(q[1] + " 条件单", conditions(b, code));
	}

	/** The draw-line conditions held for a contract (null: for every contract), added to the page. */
	private StringBuilder conditions(StringBuilder b, String code) {
		for (JSONObject line : lines.values()) {
			if (code == null || code.equals(line.getString("contractCode"))) {
				b.append("<p>条件单 ").append(code == null ? line.getString("contractCode") + " " : "").append(line.getString("ymdId"))
						.append("：触发价 ").append(line.getString("ymdPrice")).append(" 买卖 ").append(line.getString("entrustBs")).append("</p>");
			}
		}
		return b;
	}

	/** Price alerts: token (retCode 0), save/update/delete (retCode 1), queries (retCode 0, data). */
	private JSONObject alert(String name, Map<String, String> p) {
		JSONObject r = new JSONObject();
		if (name.equals("token")) {
			if (p.get("userId") == null || p.get("macCode") == null) {
				throw new IllegalStateException("缺少参数");
			}
			String token = UUID.randomUUID().toString();
			alertTokens.put(token, p.get("userId"));
			r.put("retCode", "0");
			r.put("accessToken", token);
			// the alert screens read it from "data" (YuJingManagerActivity, TokenCallback), the alert popup from the top
			JSONObject data = new JSONObject();
			data.put("accessToken", token);
			r.put("data", data);
			return r;
		}
		String userId = alertTokens.get(p.get("accessToken"));
		if (userId == null) {
			r.put("retCode", "-1");
			r.put("retMsg", "accessToken无效");
			return r;
		}
		if (name.startsWith("pushInfo")) {
			return triggered(name, userId, p);
		}
		if (name.equals("saveRemindInfo") || name.equals("updateRemindInfo")) {
			int id = name.startsWith("save") ? nextAlertId++ : Integer.parseInt(p.get("yjId"));
			if (!name.startsWith("save") && !alerts.containsKey(id)) {
				throw new IllegalStateException("预警不存在");
			}
			JSONObject alert = new JSONObject(new LinkedHashMap<String, Object>(p));
			alert.remove("accessToken");
			alert.put("userId", userId);
			alert.put("yjId", id);
			alerts.put(id, alert);
			r.put("retCode", "1");
		} else if (name.equals("deleteRemindInfo")) {
			JSONObject gone = alerts.get(Integer.parseInt(p.get("yjId")));
			r.put("retCode", gone != null && userId.equals(gone.getString("userId")) && alerts.values().remove(gone) ? "1" : "-1");
		} else {
			// queryRecordsByCode (one contract) and historyRemindInfo (all, from start, at most limit)
			JSONArray list = new JSONArray();
			for (JSONObject alert : alerts.values()) {
				if (userId.equals(alert.getString("userId")) && (p.get("contractCode") == null
						|| p.get("contractCode").equals(alert.getString("contractCode")))) {
					list.add(alert);
				}
			}
			int start = p.containsKey("start") ? Integer.parseInt(p.get("start")) : 0;
			int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : list.size();
			r.put("retCode", "0");
			r.put("data", new JSONArray(list.subList(Math.min(start, list.size()), Math.min(list.size(), start + limit))));
		}
		return r;
	}

	private QuoteServer prices;
	/** Triggered alerts by yjTriggerId, and the next id. */
	private final Map<Integer, JSONObject> triggered = new LinkedHashMap<Integer, JSONObject>();
	private int nextTriggerId = 1;

	/** The quote server whose last prices trigger the price alerts. */
	public void setPrices(QuoteServer prices) {
		this.prices = prices;
	}

	/**
	 * Triggered alerts ({"success", "msg", "data"}): a pending alert whose price condition the last
	 * price meets is moved to the user's triggered list when it is asked for (pushInfoListQuery);
	 * pushInfoDelSingleRecord and pushInfoDelAllRecord remove from that list.
	 */
	private JSONObject triggered(String name, String userId, Map<String, String> p) {
		JSONObject r = new JSONObject();
		r.put("success", true);
		if (name.equals("pushInfoDelSingleRecord")) {
			JSONObject gone = triggered.get(Integer.parseInt(p.get("yjTriggerId")));
			if (gone == null || !userId.equals(gone.getString("userId"))) {
				r.put("success", false);
				r.put("msg", "记录不存在");
			} else {
				triggered.values().remove(gone);
			}
			return r;
		}
		if (name.equals("pushInfoDelAllRecord")) {
			for (java.util.Iterator<JSONObject> it = triggered.values().iterator(); it.hasNext(); ) {
				if (userId.equals(it.next().getString("userId"))) {
					it.remove();
				}
			}
			return r;
		}
		for (java.util.Iterator<JSONObject> it = alerts.values().iterator(); it.hasNext(); ) {
			JSONObject alert = it.next();
			double price = prices == null ? Double.NaN : prices.lastPrice(alert.getString("contractCode"));
			String cause = null;
			if ("1".equals(alert.getString("useUpPrice")) && price >= Double.parseDouble(alert.getString("upPrice"))) {
				cause = "最新价" + price + "高于" + alert.getString("upPrice");
			} else if ("1".equals(alert.getString("useDownPrice")) && price <= Double.parseDouble(alert.getString("downPrice"))) {
				cause = "最新价" + price + "低于" + alert.getString("downPrice");
			}
			if (userId.equals(alert.getString("userId")) && cause != null) {
				it.remove();
				JSONObject record = new JSONObject();
				record.put("yjTriggerId", nextTriggerId);
				record.put("userId", userId);
				record.put("contractCode", alert.getString("contractCode"));
				record.put("contractName", alert.getString("contractName"));
				record.put("marketType", alert.getString("marketType"));
				record.put("yjTriggerDate", String.valueOf(System.currentTimeMillis()));
				record.put("yjTriggerCause", cause);
				triggered.put(nextTriggerId++, record);
			}
		}
		JSONArray list = new JSONArray();
		for (JSONObject record : triggered.values()) {
			if (userId.equals(record.getString("userId"))) {
				list.add(record);
			}
		}
		r.put("data", list);
		return r;
	}

	/** Draw-line orders: {"success", "obj" (JSON text), "errorCode"}. */
	private JSONObject drawLine(String name, Map<String, String> p) {
		JSONObject r = new JSONObject();
		r.put("success", true);
		if (name.startsWith("app/getTimerStamp")) {
			r.put("obj", String.valueOf(System.currentTimeMillis()));
			return r;
		}
		if (name.endsWith("lineation/check")) {
			String accountNo = p.get("account_content");
			String password = p.get("password");
			if (data.getProperty("account." + accountNo) == null) {
				// DrawLineTradeUtils sends both 3DES-encrypted (Des3Filter), with + and & escaped by hand
				accountNo = decrypt(accountNo);
				password = decrypt(password);
			}
			String account = data.getProperty("account." + accountNo);
			if (account == null || !account.split(",")[0].equals(password)) {
				r.put("success", false);
				r.put("errorCode", "-1");
				r.put("errorInfo", "资金账号或密码错误");
				return r;
			}
			JSONObject session = new JSONObject();
			session.put("user_id", "HX" + accountNo);
			session.put("safety_code", UUID.randomUUID().toString());
			safetyCodes.put(session.getString("safety_code"), session.getString("user_id"));
			r.put("obj", session.toJSONString());
			return r;
		}
		String userId = p.get("user_id");
		if (userId == null || !userId.equals(safetyCodes.get(p.get("safety_code")))) {
			r.put("success", false);
			r.put("errorCode", "-81804701");
			return r;
		}
		String code = p.get("contract_code");
		if (name.equals("lineation/saveLineationCondition") || name.equals("trade/openPositionThenStopLoss")) {
			JSONObject line = new JSONObject(new LinkedHashMap<String, Object>(p));
			line.remove("safety_code");
			int id = nextLineId++;
			line.put("ymdId", id);
			line.put("userId", userId);
			line.put("contractCode", code);
			line.put("ymdPrice", p.containsKey("price1") ? p.get("price1") : p.get("fixed_price"));
			line.put("fixedPrice", p.get("fixed_price"));
			line.put("entrustBs", p.get("entrust_bs"));
			line.put("futuresDirection", p.get("futures_direction"));
			line.put("ymdType", name.startsWith("trade/") ? "1" : "5");
			line.put("ymdStatus", "1");
			lines.put(id, line);
			return r;
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject line : lines.values()) {
			if (userId.equals(line.getString("userId")) && (code == null || code.equals(line.getString("contractCode")))) {
				found.add(line);
			}
		}
		if (name.equals("trade/clearStopLossStrategy")) {
			lines.values().removeAll(found);
		} else if (found.isEmpty()) {
			r.put("success", false);
			r.put("errorCode", "-81805165");
		} else {
			// noTriggerConditionQuery (the newest first, at most limit) and unTriggerStrategyQuery
			Collections.reverse(found);
			int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : found.size();
			r.put("obj", new JSONArray(new ArrayList<Object>(found.subList(0, Math.min(limit, found.size())))).toJSONString());
		}
		return r;
	}

	/** Per type the newest message and the unread count, or (page) one type's messages newest first. */
	private Object messages(Map<String, String> p, boolean page) {
		Map<String, JSONObject> last = new LinkedHashMap<String, JSONObject>();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (String key : new java.util.TreeSet<String>(data.stringPropertyNames())) {
			if (!key.startsWith("msgtype.")) {
				continue;
			}
			String type = key.substring(8);
			String[] t = data.getProperty(key).split(",", -1);
			JSONObject summary = new JSONObject();
			summary.put("msg_type", type);
			summary.put("msgtypename", t[0]);
			summary.put("img_url", t[1]);
			int unread = 0;
			for (String msgKey : new java.util.TreeSet<String>(data.stringPropertyNames())) {
				String[] m = data.getProperty(msgKey).split(",", -1);
				if (!msgKey.startsWith("msg.") || !m[0].equals(type)) {
					continue;
				}
				String id = msgKey.substring(4);
				boolean read = readMessages.contains(p.get("push_user_id") + ":" + id);
				unread += read ? 0 : 1;
				summary.put("push_msg_title", m[1]);
				summary.put("create_date", m[3]);
				summary.put("create_time", m[4]);
				if (page && type.equals(p.get("msg_type"))) {
					JSONObject item = new JSONObject();
					item.put("push_msg_id", id);
					item.put("push_msg_title", m[1]);
					item.put("push_msg_digest", m[2]);
					item.put("create_date", m[3]);
					item.put("create_time", m[4]);
					item.put("is_top", m[5]);
					item.put("link", m[6]);
					item.put("read_flag", read ? "1" : "0");
					items.add(0, item);
				}
			}
			summary.put("unread_num", String.valueOf(unread));
			last.put(type, summary);
		}
		if (!page) {
			return new JSONArray(new ArrayList<Object>(last.values()));
		}
		int start = p.containsKey("start") ? Integer.parseInt(p.get("start")) : 0;
		int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : items.size();
		JSONObject r = result();
		r.put("total_count", String.valueOf(items.size()));
		int end = Math.min(items.size(), start + limit);
		r.put("items", new JSONArray(new ArrayList<Object>(items.subList(Math.min(start, end), end))));
		return r;
	}

	/** Ads of the asked types (comma separated), each as {activity_type, activity_list}. */
	private JSONObject activities(String types, String ts) {
		JSONObject r = changed(ts);
		JSONArray groups = new JSONArray();
		for (String type : (types == null ? "" : types).split(",")) {
			JSONArray list = new JSONArray();
			for (String key : new java.util.TreeSet<String>(data.stringPropertyNames())) {
				String[] v = data.getProperty(key).split(",", -1);
				if (key.startsWith("activity.") && v[0].equals(type.trim())) {
					JSONObject a = item(key.substring(9), v[1], v[3], v[4]);
					a.put("activity_name", v[2]);
					JSONObject content = new JSONObject();
					content.put("content", v[5]);
					a.put("content_form", content);
					list.add(a);
				}
			}
			JSONObject group = new JSONObject();
			group.put("activity_type", type.trim());
			group.put("activity_list", list);
			groups.add(group);
		}
		r.put("activity", r.getBooleanValue("flag") ? groups : new JSONArray());
		return r;
	}

	/** Home icon groups: column.items = [{group_name, serial_no, items: [{serial_no, icon_name, icon_url, jump}]}]. */
	private JSONObject icons(String ts) {
		JSONObject r = changed(ts);
		JSONArray groups = new JSONArray();
		for (String key : new java.util.TreeSet<String>(data.stringPropertyNames())) {
			if (key.startsWith("icon.") && r.getBooleanValue("flag")) {
				String[] entries = data.getProperty(key).split(";");
				JSONArray items = new JSONArray();
				for (int i = 1; i < entries.length; i++) {
					String[] v = entries[i].split(",", -1);
					// an icon carries its name and picture as icon_name and icon_url[0].icon_path
					JSONObject icon = item(v[0], null, null, v[3]);
					icon.put("icon_name", v[1]);
					JSONObject url = new JSONObject();
					url.put("icon_path", v[2]);
					icon.put("icon_url", Collections.singletonList(url));
					items.add(icon);
				}
				JSONObject group = new JSONObject();
				group.put("group_name", entries[0]);
				group.put("serial_no", key.substring(5));
				group.put("items", items);
				groups.add(group);
			}
		}
		JSONObject column = new JSONObject();
		column.put("items", groups);
		r.put("column", column);
		return r;
	}

	/** flag: whether the data changed since the version (ts) the client holds. */
	private JSONObject changed(String ts) {
		JSONObject r = result();
		r.put("ts", data.getProperty("ts"));
		r.put("flag", !data.getProperty("ts").equals(ts));
		return r;
	}

	private static JSONObject item(String serialNo, String title, String image, String jumpUrl) {
		JSONObject a = new JSONObject();
		a.put("serial_no", serialNo);
		a.put("title", title);
		a.put("image_path", image);
		JSONObject jump = new JSONObject();
		jump.put("client_jump_url", jumpUrl);
		a.put("jump_address_android", jump);
		return a;
	}

	/** Text the app encrypted with its Des3Filter; null when it is not such text. */
	private static String decrypt(String text) {
		try {
			return com.wellebex.common.utils.Des3Filter.INSTANCE.decrypt(text.replace("%2B", "+").replace("%26", "&"));
		} catch (RuntimeException notEncrypted) {
			return null;
		}
	}

	private static String md5(byte[] bytes) throws Exception {
		return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
	}

	/** Cloud quote (cloud_quote_unify_add): access_token, and v1/file, which names a file of the file host. */
	private Object cloud(String name, Map<String, String> p) {
		JSONObject r = result();
		if (name.equals("access_token")) {
			String token = UUID.randomUUID().toString();
			tokens.put(token, "");
			JSONObject data = new JSONObject();
			data.put("access_token", token);
			r.put("data", data);
			return r;
		}
		if (name.equals("v1/wizard") && tokens.containsKey(p.get("access_token"))) {
			// the code search: the quoted contracts whose code or name starts with prod_code, of the
			// markets en_finance_mic names (XDCE, XDCE-O: the types XDCE.F, XDCE.O), at most data_count
			JSONArray found = new JSONArray();
			String key = p.get("prod_code") == null ? "" : p.get("prod_code").toLowerCase();
			String mics = p.get("en_finance_mic") == null ? "" : p.get("en_finance_mic");
			for (String k : new java.util.TreeSet<String>(data.stringPropertyNames())) {
				String[] v = data.getProperty(k).split(",");
				String code = k.substring(k.lastIndexOf('.') + 1);
				String mic = v[0].endsWith(".F") ? v[0].substring(0, v[0].length() - 2) : v[0].replace('.', '-');
				if (k.startsWith("quote.instrument.") && key.length() > 0 && found.size() < Integer.parseInt(p.containsKey("data_count") ? p.get("data_count") : "100")
						&& (code.toLowerCase().startsWith(key) || v[1].startsWith(key))
						&& (mics.length() == 0 || java.util.Arrays.asList(mics.split(",")).contains(mic))) {
					JSONObject stock = new JSONObject();
					stock.put("code", code);
					stock.put("name", v[1]);
					stock.put("type", v[0]);
					found.add(stock);
				}
			}
			r.put("data", found.toJSONString());
			return r;
		}
		if (name.equals("v1/file") && tokens.containsKey(p.get("access_token"))) {
			// a file of stubs/data/stubserver/files (the code table outer_prod_code_v2.xml), served at /files/
			String file = p.get("file_name");
			String sum;
			try {
				sum = md5(java.nio.file.Files.readAllBytes(StubServers.projectFile("stubserver.file." + file,
						"stubs/data/stubserver/files/" + file).toPath()));
			} catch (Exception missing) {
				throw new IllegalStateException("文件不存在");
			}
			JSONObject data = new JSONObject();
			data.put("md5", sum);
			data.put("file_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + file);
			data.put("update_time", "");
			r.put("data", data);
			return r;
		}
		throw new IllegalStateException("access_token无效");
	}

	private JSONObject session(User u) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, u.mobile);
		JSONObject r = result();
		r.put("client_id", u.clientId);
		r.put("access_token", token);
		return r;
	}

	private User byToken(String token) {
		User u = token == null ? null : users.get(tokens.get(token));
		if (u == null) {
			throw new IllegalStateException("登录已失效");
		}
		return u;
	}

	private void checkCode(String mobile, String code) {
		if (code == null || !code.equals(smsCodes.get(mobile))) {
			throw new IllegalStateException("验证码错误");
		}
	}

	private static JSONObject result() {
		JSONObject r = new JSONObject();
		r.put("result", "0");
		r.put("error_no", "0");
		return r;
	}

	/** Query string and form body parameters. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), p);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			body.write(buf, 0, n);
		}
		String text = body.toString("UTF-8").trim();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			// the fields of a multipart form (the photo upload), each as its text
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			for (String part : body.toString("ISO-8859-1").split(java.util.regex.Pattern.quote(boundary))) {
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"[^\r]*\r\n(?:[^\r]+\r\n)*\r\n").matcher(part);
				if (m.find() && part.endsWith("\r\n")) {
					p.put(m.group(1), part.substring(m.end(), part.length() - 2)); // one char a byte
				}
			}
		} else if (text.startsWith("{")) {
			JSONObject json = JSON.parseObject(text);
			for (String k : json.keySet()) {
				p.put(k, json.getString(k));
			}
		} else {
			parse(text, p);
		}
		return p;
	}

	private static void parse(String query, Map<String, String> p) throws IOException {
		if (query == null || query.length() == 0) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}
}
