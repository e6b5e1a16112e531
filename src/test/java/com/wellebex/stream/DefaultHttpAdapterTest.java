package com.wellebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The stream module's HTTP adapter sends a page's fetch and reports the reply. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHttpAdapterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                InputStream body = exchange.getRequestBody();
                byte[] buf = new byte[256];
                int n;
                while ((n = body.read(buf)) != -1) {
                    in.write(buf, 0, n);
                }
                boolean found = exchange.getRequestURI().getPath().equals("/echo");
                byte[] reply = (found ? exchange.getRequestMethod() + ":" + in.toString("UTF-8") : "no such page").getBytes("UTF-8");
                exchange.sendResponseHeaders(found ? 200 : 404, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    private boolean stopped;

    @After
    public void stopServer() {
        if (!stopped) {
            server.stop(0);
        }
    }

    private Response send(String path, String method, String body) throws Exception {
        Request request = new Request();
        request.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        request.method = method;
        request.body = body;
        final AtomicReference<Response> result = new AtomicReference<Response>();
        final CountDownLatch done = new CountDownLatch(1);
        DefaultHttpAdapter.getInstance().send(request, new OnHttpListener() {
            public void onHttpStart() {
            }

            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            public void onHttpUploadProgress(long uploaded, long total) {
            }

            public void onHttpResponseProgress(int loaded) {
            }

            public void onHttpFinish(Response response) {
                result.set(response);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void postSendsTheBodyAndGetsTheReply() throws Exception {
        Response response = send("/echo", "POST", "a=1");
        assertEquals("200", response.statusCode);
        assertEquals("POST:a=1", new String(response.originalData, "UTF-8"));
    }

    @Test
    public void errorStatusGivesTheErrorText() throws Exception {
        Response response = send("/missing", "GET", null);
        assertEquals("404", response.statusCode);
        assertEquals("no such page", response.errorMsg);
    }

    @Test
    public void unreachableServerEndsWithMinusOne() throws Exception {
        server.stop(0);
        stopped = true;
        Response response = send("/echo", "GET", null);
        assertEquals("-1", response.statusCode);
    }
}
