// Brings up the stand-in servers on 127.0.0.1: the MACS/trading gateway (MacsGateway over
// TradeBook), the H5 quote server (QuoteServer) and the HTTP/JSON services (UserCentre).
// Function 300 of the gateway points the app's server addresses at these ports.
// Used by the tests and by the start command.
package com.wellebex.stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StubServers {

	private MacsGateway gateway;
	private UserCentre userCentre;
	private TradeBook book;
	private QuoteServer quotes;
	private int gatewayPort;
	private int quotePort;
	private int httpPort;

	/** Starts both on free ports (0) or the given ones (below 32768: NetworkAddr keeps a short). */
	public int[] start(int gatewayPort, int httpPort) throws Exception {
		startTls();
		book = new TradeBook(TradeBook.loadData());
		Properties users = load("stubserver.users", "stubs/data/stubserver/users.properties");
		users.putAll(load("stubserver.operations", "stubs/data/stubserver/operations.properties"));
		users.putAll(TradeBook.loadData());
		Properties quoteData = load("stubserver.quotes", "stubs/data/stubserver/quotes.properties");
		for (String key : quoteData.stringPropertyNames()) {
			users.put("quote." + key, quoteData.getProperty(key));
		}
		userCentre = new UserCentre(users);
		Map<String, String> params = new LinkedHashMap<String, String>();
		gateway = new MacsGateway(book, params);
		this.gatewayPort = gateway.start(gatewayPort);
		this.httpPort = userCentre.start(httpPort);
		quotes = new QuoteServer(quoteData);
		this.quotePort = quotes.start(0);
		userCentre.setPrices(quotes);
		book.setQuotes(quotes::lastPrice);
		String http = "http://127.0.0.1:" + this.httpPort;
		String g = String.valueOf(this.gatewayPort);
		// host:port:backupPort:thirdPort:tradePort:label (SiteOffer tells the measured sites by label)
		String site = "127.0.0.1:" + g + ":" + g + ":" + g + ":" + g + ":stub";
		params.put("site_cm", site);
		params.put("site_ct", site);
		params.put("site_un", site);
		params.put("personcenter_server_addr", http);
		params.put("uic_server_addr", http);
		params.put("tzyj_operation_managercenter_addr", http);
		params.put("yalc_crm_http_address", http);
		params.put("warning_token_url", http + "/warning/token");
		params.put("warning_base_url", http + "/warning/");
		params.put("drawline_url", http + "/drawline/");
		params.put("cloud_quote_unify_add", http + "/cloud/");
		params.put("cloud_quote_sdk_add", "127.0.0.1:" + this.quotePort);
		params.put("trade_servers_list", "111:1:3:期货:3");
		// the start screen's tabs (home, quote, trade, info, me) and the futures login input (fund account)
		params.put("bottom_menu_function", "1-4,1-21-31,1-21,1-18,2-30-1");
		params.put("trade_futs_logininput", "1:0:资金账号");
		// the home page's widgets (3 ads, 23 icons, 7 the nine-grid, 14 products, 19 the data centre's calendar card), the code keyboard's pages (1 letters, 0 numbers,
		// 2 digits), the app code (this build's flavour: YA), switches of the trade login (keep-online every
		// minute for an hour, in ms), of the pending orders' price change and of the opening's suitability page
		params.put("home_model", "3,23,7,14,19");
		// the nine-grid's entries (id:name, as NinecaseWidget.forwardTo and the page configs take them) and the
		// oil screen's (2-61-1) two grids
		params.put("desktop_function", "1-7:自选,1-21-31:行情,1-21:交易,1-18:资讯,2-39:财经日历,2-61-1:原油");
		params.put("yuanyou_base_function", "2-61:原油行情,2-62:原油交易,2-63:原油资讯");
		// the operations centre's icon group that the home shows (operations.properties icon.G1)
		params.put("control_home_id", "G1");
		params.put("yuanyou_added_function", "2-66:焦点评述,2-67:数据统计,2-68:市场动态,2-69:原油价格");
		params.put("softkeyboard_type", "1|0|2");
		params.put("app_type", "yaqhhq");
		params.put("need_trade_keeponline", "true");
		params.put("trade_keeponline_timeinterval", "60000");
		params.put("trade_keeponline_totaltime", "3600000");
		params.put("is_show_change_entrust_price", "true");
		params.put("need_webproperty_operation", "true");
		params.put("is_login_show_register", "true");
		params.put("need_backhand_function", "true");
		params.put("is_show_qibao_query", "true"); // the more menu's margin monitoring centre row (2-47)
		// config files the app downloads by function 303 (stubs/data/stubserver/files)
		params.put("url_trade_function_config", "trade_function.xml");
		params.put("url_quote_more_item_config", "quote_more_item.xml");
		// the web pages (UserCentre pages and files) and the account opening (UserCentre /kh/, /channel)
		params.put("future_calendar_url", http + "/calendar");
		params.put("f10_unify_url", http + "/f10?source=app");
		params.put("composite_information_url", http + "/composite?source=app");
		params.put("condition_bill_url", http + "/condition?source=app");
		params.put("condition_bill_search_url", http + "/condition?source=app");
		params.put("stop_profit_loss_url", http + "/condition?source=app");
		params.put("yalc_return_visit_address", http + "/files/return_visit.html");
		params.put("tl_soft_config", "[{\"name\":\"期货交易终端\",\"company\":\"stand-in\",\"url\":\"" + http
				+ "/files/soft.html\",\"ico\":\"app_icon\"}]");
		params.put("futures_open_server", http + "/kh/broker");
		params.put("futures_open_account", "0001");
		params.put("suitability_loadurl", http + "/files/suitability.html");
		params.put("open_account_channel_url", http + "/channel");
		params.put("trade_account_url", http + "/kh/indexnew?brokerId=0001");
		params.put("tl_oa_url", http + "/kh/indexnew?brokerId=0001");
		// the personal info's log-off row, the home products' page (UserCentre /product) and the counter's
		// operator that the base profile's 840011 is asked with ("number,password", trade.properties operator.<no>)
		params.put("is_show_logoff", "true");
		params.put("tzyj_hot_products_parameter", http + "/product");
		for (String key : users.stringPropertyNames()) {
			if (key.startsWith("operator.")) {
				params.put("operator_no_password", key.substring(9) + "," + users.getProperty(key));
			}
		}
		return new int[] { this.gatewayPort, this.httpPort };
	}

	public int[] start() throws Exception {
		return start(freePort(), freePort());
	}

	public void stop() throws Exception {
		if (gateway != null) {
			gateway.stop();
		}
		if (userCentre != null) {
			userCentre.stop();
		}
		if (quotes != null) {
			quotes.stop();
		}
	}

	public int getGatewayPort() {
		return gatewayPort;
	}

	public int getQuotePort() {
		return quotePort;
	}

	public QuoteServer getQuoteServer() {
		return quotes;
	}

	public int getHttpPort() {
		return httpPort;
	}

	public TradeBook getTradeBook() {
		return book;
	}

	public UserCentre getUserCentre() {
		return userCentre;
	}

	/** A port of 127.0.0.1 whose connections are each served on a daemon thread of their own. */
	static final class Listener {
		private final ServerSocket server;

		/** Listens on the port (0: a free one) and hands each connection to serve. */
		Listener(int port, String name, Consumer<Socket> serve) throws IOException {
			server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
			Thread accept = new Thread(() -> {
				while (!server.isClosed()) {
					try {
						Socket s = server.accept();
						Thread t = new Thread(() -> serve.accept(s), name + "-conn");
						t.setDaemon(true);
						t.start();
					} catch (IOException closed) {
						return;
					}
				}
			}, name);
			accept.setDaemon(true);
			accept.start();
		}

		int getPort() {
			return server.getLocalPort();
		}

		/**
		 * Stops listening. Open sessions stay served: the app keeps its connections in static
		 * state across the tests of one class, as it keeps them on a device.
		 */
		void close() throws IOException {
			server.close();
		}
	}

	private static File tlsStore;
	private static String tlsPass;
	private static SSLContext serverTls;

	/** The gateway's side of the trade connection's TLS. */
	static synchronized SSLContext serverTls() {
		return serverTls;
	}

	/**
	 * TLS of the gateway's trade connection: a self-signed certificate for 127.0.0.1 made with the
	 * JDK's keytool in a temporary folder on first use, and made the default SSLContext's only
	 * trusted one, so the app's SslChannel (SSLSocketFactory.getDefault) accepts the stand-in.
	 * The contexts are made again at each start with the providers of the moment (Robolectric
	 * changes them between tests); tested with @ConscryptMode(OFF), the JDK's TLS on both ends.
	 */
	private static synchronized void startTls() throws Exception {
		if (tlsStore == null) {
			File store = new File(Files.createTempDirectory("stubserver-tls").toFile(), "gateway.p12");
			String pass = UUID.randomUUID().toString();
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
					"-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
					"-keystore", store.getPath(), "-storepass", pass, "-keypass", pass).redirectErrorStream(true).start();
			keytool.getInputStream().readAllBytes();
			keytool.waitFor();
			tlsStore = store;
			tlsPass = pass;
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(tlsStore)) {
			keys.load(in, tlsPass.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, tlsPass.toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keys);
		SSLContext server = SSLContext.getInstance("TLS");
		server.init(kmf.getKeyManagers(), null, null);
		SSLContext client = SSLContext.getInstance("TLS");
		client.init(null, tmf.getTrustManagers(), null);
		SSLContext.setDefault(client);
		serverTls = server;
	}

	/** A free port below 32768. */
	public static int freePort() throws Exception {
		for (int port = 20000 + (int) (Math.random() * 10000); ; port++) {
			try (java.net.ServerSocket probe = new java.net.ServerSocket(port, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
				return port;
			} catch (java.io.IOException busy) {
				// try the next one
			}
		}
	}

	private static Properties load(String property, String relative) throws Exception {
		Properties p = new Properties();
		InputStream in = new FileInputStream(projectFile(property, relative));
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		return p;
	}

	/**
	 * A file of the project: the path in the system property, else relative to the working
	 * directory or one of its parents, else to the project the test build names in its
	 * com/android/tools/test_config.properties (the merged manifest's path).
	 */
	static File projectFile(String property, String relative) throws Exception {
		if (System.getProperty(property) != null) {
			return new File(System.getProperty(property));
		}
		for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			if (new File(dir, relative).isFile()) {
				return new File(dir, relative);
			}
		}
		InputStream in = StubServers.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties");
		if (in != null) {
			Properties config = new Properties();
			config.load(in);
			in.close();
			String manifest = config.getProperty("android_merged_manifest", "");
			File base = new File(manifest).getParentFile().getParentFile().getParentFile();
			if (new File(base, relative).isFile()) {
				return new File(base, relative);
			}
		}
		throw new IllegalStateException("stand-in data not found: " + relative);
	}
}
