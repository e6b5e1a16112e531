package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.plugin.H5TestPage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** upload.build then upload.uploadFile from an H5 page: a multipart POST to the page's upload URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadJSAPITest {
    /**
     * The server thread writes this field and the test thread reads it, hence volatile.
     */
    private volatile String received = "";

    @Test
    public void aBuiltTaskUploadsTheFileAndGivesThePageTheReply() throws Exception {
        // Port 0 lets the system pick a free port, and the upload URL below reads it back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/up", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = ex.getRequestBody();
                // Reads to the end of the stream, so the whole multipart body is captured before
                // the reply is sent.
                for (int b; (b = in.read()) != -1; ) body.write(b);
                received = body.toString("UTF-8");
                byte[] reply = "{\"saved\":1}".getBytes("UTF-8");
                ex.sendResponseHeaders(200, reply.length);
                ex.getResponseBody().write(reply);
                ex.close();
            }
        });
        server.start();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.txt");
        Files.write(file.toPath(), "file body".getBytes("UTF-8"));
        H5TestPage page = new H5TestPage();
        try {
            String js = page.call("upload.build", "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/up\",\"filePath\":\"" + file.getPath() + "\",\"name\":\"img\",\"formData\":{\"uid\":\"u1\"}}");
            // upload.build answers with a task id starting with BD, and uploadFile takes that id.
            Matcher m = Pattern.compile("\"taskId\":\"(BD[^\"]+)\"").matcher(js);
            assertTrue(js, m.find());

            js = page.call("upload.uploadFile", "{\"taskId\":\"" + m.group(1) + "\"}");
            // Idling the main looper lets queued work run. The WebView's last evaluated JavaScript
            // is reread until it mentions finish or 10 s pass.
            for (long end = System.currentTimeMillis() + 10000; !js.contains("finish") && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                js = shadowOf(page.webView).getLastEvaluatedJavascript();
            }
            assertTrue(js, js.contains("saved"));
            // The multipart body must carry the field name, the file content and the extra form
            // field.
            assertTrue(received, received.contains("name=\"img\"") && received.contains("file body") && received.contains("u1"));

            // An id that build never returned is answered with "task id invalid!".
            js = page.call("upload.uploadFile", "{\"taskId\":\"BDnone\"}");
            assertTrue(js, js.contains("task id invalid!"));
        } finally {
            // Runs even when an assertion fails, so the port is released.
            page.close();
            server.stop(0);
        }
    }
}
