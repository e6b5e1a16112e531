package com.wellebex.share.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** getFileNameFromUrl against a local server that answers with a given Content-Disposition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownFileUtilTest {
    private HttpServer server;
    private String disposition;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ex.getResponseHeaders().add("Content-Disposition", disposition);
                ex.sendResponseHeaders(200, -1);
                ex.close();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String nameFrom(String path) {
        return DownFileUtil.getFileNameFromUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    @Test
    public void aHeaderNameWithoutExtensionIsKept() {
        disposition = "attachment; filename=\"report\"";
        assertEquals("report", nameFrom("/files/x"));
    }

    @Test
    public void aHeaderWithoutFileNameFallsBackToTheAddress() {
        disposition = "inline";
        assertEquals("report.pdf", nameFrom("/files/report.pdf"));
    }
}
