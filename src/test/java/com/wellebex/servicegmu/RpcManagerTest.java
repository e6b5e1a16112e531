package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.GwBean;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.servicegmu.rpc.callback.StringCallback;
import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;
import com.wellebex.servicegmu.rpc.intercepter.RetryAndChangeIpIntercepter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The RPC client of the Light gateway (RpcManager, its builders, requests and callbacks) against a
 * small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcManagerTest {

    private HttpServer server;
    private int port;
    private final Map<String, String> seen = new HashMap<>();
    private byte[] seenBody;
    private JSONObject result;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{HybridCore.class, NetworkManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        java.lang.reflect.Field rpc = RpcManager.class.getDeclaredField("mInstance");
        rpc.setAccessible(true);
        rpc.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        port = server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(final int code, final Map<String, String> headers, final byte[] reply) {
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                seen.put("method", ex.getRequestMethod());
                seen.put("query", ex.getRequestURI().getRawQuery());
                seen.put("host", ex.getRequestHeaders().getFirst("Host"));
                seen.put("range", ex.getRequestHeaders().getFirst("Range"));
                seen.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
                seenBody = body.toByteArray();
                for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
                ex.sendResponseHeaders(code, reply.length);
                OutputStream out = ex.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
    }

    private final LightRequestCallback recorder = new LightRequestCallback() {
        @Override
        public void onResult(JSONObject r) {
            result = r;
        }
    };

    /** Results come on the main thread: run its looper until one arrives. */
    private void awaitResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result", result);
    }

    @Test
    public void rpcPostSendsASignedJsonRequestAndHandsBackTheReply() throws Exception {
        GwBean mgw = new GwBean();
        mgw.setAppsecret("s3cret");
        LightRequestHelper.gwBeanMap.put("mgw", mgw);
        answer(200, Collections.<String, String>emptyMap(), "{\"error_no\":0,\"data\":{\"id\":7}}".getBytes(StandardCharsets.UTF_8));

        RpcManager.getInstance().rpcPost(new URL("http://127.0.0.1:" + port + "/app/user/v/login"), "mgw",
                new JSONObject("{\"name\":\"u1\"}"), recorder);
        awaitResult();

        assertEquals(7, result.getJSONObject("data").getInt("id"));
        assertEquals("POST", seen.get("method"));
        assertEquals("{\"name\":\"u1\"}", new String(seenBody, StandardCharsets.UTF_8));
        assertTrue(seen.get("query"), seen.get("query").contains("SignatureVersion=1.1"));
        assertTrue(seen.get("query"), seen.get("query").contains("&Signature="));
    }

    @Test
    public void rpcUploadFramesTheFileBetweenTheBoundaries() throws Exception {
        LightRequestHelper.gwBeanMap.put("mgw", new GwBean());
        answer(200, Collections.<String, String>emptyMap(), "{\"error_no\":0}".getBytes(StandardCharsets.UTF_8));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "up.txt");
        Files.write(file.toPath(), "file-bytes".getBytes(StandardCharsets.UTF_8));

        RpcManager.getInstance().rpcUpload(new URL("http://127.0.0.1:" + port + "/app/file/v/upload"), file.getPath(), "mgw",
                new JSONObject("{\"k\":\"v\"}"), recorder);
        awaitResult();

        String boundary = seen.get("type").substring(seen.get("type").indexOf("boundary=") + 9);
        String body = new String(seenBody, StandardCharsets.UTF_8);
        assertTrue(body, body.startsWith("--" + boundary + "\r\n"));
        assertTrue(body, body.contains("filename=\"up.txt\"\r\n"));
        assertTrue(body, body.endsWith("\r\n\r\nfile-bytes\r\n--" + boundary + "--\r\n"));
        assertTrue(seen.get("query"), seen.get("query").contains("&k=v&"));
    }

    @Test
    public void rpcHttpDownloadResumesAPartialFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/pack.zip");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello ".getBytes(StandardCharsets.UTF_8));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Range", "bytes 6-10/11");
        answer(206, headers, "world".getBytes(StandardCharsets.UTF_8));

        RpcManager.getInstance().rpcHttpDownload(new URL("http://127.0.0.1:" + port + "/pkg/pack.zip"), "secret", "",
                null, file.getPath(), recorder);
        awaitResult();

        assertEquals("bytes=6-", seen.get("range"));
        assertEquals(file.getPath(), result.optString(LightDownloadCallBack.RESULT_FILENAME));
        assertEquals("hello world", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDomainIsReachedThroughTheAddressOfItsDnsList() throws Exception {
        DnsManager dns = DnsManager.getInstance();
        long end = System.currentTimeMillis() + 5000;
        while (dns.TimerTaskOldRunTime == 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        RpcManager.getInstance().presetIPs("gw.rpc.test", Collections.singletonList(new IpModel("127.0.0.1", port)));
        answer(200, Collections.<String, String>emptyMap(), "pong".getBytes(StandardCharsets.UTF_8));

        RpcManager.httpGet("http://gw.rpc.test:" + port + "/ping", null, null, 3000, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result = new JSONObject();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    result = new JSONObject().put("body", response);
                } catch (Exception ignored) {
                }
            }
        });
        awaitResult();

        assertEquals("pong", result.optString("body"));
        assertEquals("gw.rpc.test:" + port, seen.get("host"));
    }

    @Test
    public void aCallWhoseLastAddressFailsStillTriesTheOriginalUrl() throws Exception {
        DnsManager dns = DnsManager.getInstance();
        long end = System.currentTimeMillis() + 5000;
        while (dns.TimerTaskOldRunTime == 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        RpcManager.getInstance().presetIPs("gw.last.test", Arrays.asList(new IpModel("127.0.0.1", port), new IpModel("127.0.0.2", port)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryAndChangeIpIntercepter())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // only the domain itself answers
                        if (!"gw.last.test".equals(chain.request().url().host())) {
                            throw new IOException("refused");
                        }
                        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").body(ResponseBody.create(null, "pong")).build();
                    }
                }).build();

        Response response = client.newCall(new Request.Builder().url("http://gw.last.test/ping").header("host", "gw.last.test").build()).execute();
        assertEquals("pong", response.body().string());
    }

    @Test
    public void aCallWhoseEveryAttemptFailsWithoutAMessageEndsInAnIOException() throws Exception {
        DnsManager dns = DnsManager.getInstance();
        long end = System.currentTimeMillis() + 5000;
        while (dns.TimerTaskOldRunTime == 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        RpcManager.getInstance().presetIPs("gw.fail.test", Collections.singletonList(new IpModel("127.0.0.1", port)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryAndChangeIpIntercepter())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        throw new IOException();
                    }
                }).build();

        try {
            client.newCall(new Request.Builder().url("http://gw.fail.test/ping").header("host", "gw.fail.test").build()).execute();
            fail("the call returned");
        } catch (IOException expected) {
        }
    }
}
