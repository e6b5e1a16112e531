package com.wellebex.hsdebug.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** "hsdebug.preview" from a page downloads the light-app package, unzips it and turns the debug mode on. */
@RunWith(RobolectricTestRunner.class)
public class LightJSAPITest {

    private final StubServers servers = new StubServers();
    private ActivityController<HsMainActivity> controller;

    @After
    public void tearDown() throws Exception {
        servers.stop();
        System.clearProperty("stubserver.file.control.zip");
        HsConfiguration.getInstance().getRuntimeConfig().setDebugMode(false);
        HsConfiguration.getInstance().getParamConfig().setValue("bottom_menu_function", "");
        if (controller != null) {
            File debug = controller.get().getFileStreamPath("light_debug");
            controller.pause().stop().destroy();
            new File(debug, "control/app.json").delete();
            new File(debug, "control").delete();
            new File(debug, "control.zip").delete();
        }
    }

    @Test
    public void previewDownloadsAndUnzipsThePackageIntoDebugMode() throws Exception {
        File zip = File.createTempFile("control", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("control/app.json"));
            out.write("{\"name\":\"debug\"}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        System.setProperty("stubserver.file.control.zip", zip.getPath());
        servers.start();
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setValue("bottom_menu_function", "1-4,1-18,2-30-1");
        controller = Robolectric.buildActivity(HsMainActivity.class).setup();
        HsMainActivity main = controller.get();
        final WellebexJSBridge bridge = new WellebexJSBridge(main, new WebView(main));

        final String result = "preview?fileUrl=http://127.0.0.1:" + servers.getHttpPort() + "/files/control.zip&fileLength=" + zip.length();
        // a page calls the bridge on the WebView's JavaBridge thread, which has a looper
        Thread javaBridge = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                bridge.exec("file:///android_asset/www/index.html", "hsdebug.preview", "hsbcb_1",
                        "{\"data\":{\"data\":{\"result\":\"" + result + "\"}}}");
            }
        });
        javaBridge.start();
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < 100 && !runtime.isLightMode(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        javaBridge.join(5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(runtime.isLightMode());
        File unpacked = new File(main.getFileStreamPath("light_debug"), "control/app.json");
        assertEquals("{\"name\":\"debug\"}", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    }
}
