package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** Job 2: a bank-card photo picked from the album is compressed, uploaded and its answer handed to the page's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhPhotoUploadTest {
    private HttpServer server;
    private volatile String uploaded = "";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/uploadImage", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                uploaded = body.toString("ISO-8859-1");
                byte[] answer = "{\"error_no\":\"0\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void albumPhotoIsUploadedAndTheCallbackGetsTheAnswer() throws Exception {
        Intent intent = new Intent().putExtra("brokerId", "0001")
                .putExtra("beldaviaUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();
        activity.jtoJHandle.takePictures("4", "onPicture");
        shadowOf(Looper.getMainLooper()).idle();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        ImageIO.write(new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        String js = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(activity.webView).getLastLoadedUrl();
            if (js != null && js.contains("onPicture(")) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals("javascript:onPicture('bank','{\"error_no\":\"0\"}')", js);
        assertTrue(uploaded.contains("name=\"picType\"\r\n\r\nbank\r\n"));
        assertTrue(uploaded.contains("filename=\"card.jpg\""));
    }
}
