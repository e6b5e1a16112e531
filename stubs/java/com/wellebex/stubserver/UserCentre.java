// Stand-in for the HTTP/JSON user centre (ServerAddr.personCenterAddr: login, register, SMS code,
// profile, password, feedback, bound trading accounts) on 127.0.0.1, answering from the users
// of stubs/data/stubserver/users.properties and what the requests change in memory.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

public class UserCentre {

	static class User {
		String mobile, password, clientId, clientName, nickName, idNo, gender = "", birthday = "", headImg = "";
		String[] fundAccounts = new String[0];
	}

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final List<String> opinions = new ArrayList<String>();
	private HttpServer server;
	private int nextId = 100;

	public UserCentre(Properties data) {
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
				byte[] out = JSON.toJSONString(answer).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(status, out.length);
				exchange.getResponseBody().write(out);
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
			checkCode(mobile, p.get("auth_code"));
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
			r.put("mobile_tel", u.mobile);
			return r;
		} else if (path.endsWith("/client/base/set")) {
			if (p.containsKey("client_name")) u.clientName = p.get("client_name");
			if (p.containsKey("nick_name")) u.nickName = p.get("nick_name");
			if (p.containsKey("id_no")) u.idNo = p.get("id_no");
			if (p.containsKey("client_gender")) u.gender = p.get("client_gender");
			if (p.containsKey("birthday")) u.birthday = p.get("birthday");
			return result();
		} else if (path.endsWith("/client/headimg/set")) {
			u.headImg = p.containsKey("head_img_url") ? p.get("head_img_url") : u.headImg;
			return result();
		} else if (path.endsWith("/client/opinion/save")) {
			opinions.add(u.mobile + ": " + p);
			return result();
		} else if (path.endsWith("/clienttrans/query")) {
			JSONArray list = new JSONArray();
			for (String fundAccount : u.fundAccounts) {
				JSONObject a = new JSONObject();
				a.put("client_name", u.clientName);
				a.put("fund_account", fundAccount);
				a.put("account_type", "3");
				a.put("app_client_id", u.clientId);
				a.put("id_no", u.idNo);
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
		if (text.startsWith("{")) {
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
