package com.wellebex.filegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.tencent.smtt.sdk.TbsReaderView;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.stubserver.StubServers;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * file.downloadFile from an H5 page: the document is downloaded and opened in the "file" gmu,
 * whose page puts the X5 reader in place of its loading hint (the stand-in engine shows no
 * document) and deletes the previewed download when closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileViewerActivityTest {

    @Test
    public void aDownloadedDocumentOpensInTheReaderPage() throws Exception {
        StubServers servers = new StubServers();
        servers.start();
        H5TestPage page = new H5TestPage();
        try {
            page.call("file.downloadFile", "{\"url\":\"http://127.0.0.1:" + servers.getHttpPort() + "/files/risk_notice.pdf\"}");
            Intent next = null;
            // Polls for up to 10 s; each round idles the main looper so work the download posts
            // there runs before the next started activity is read.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull(next);
            assertEquals(FileViewerActivity.class.getName(), next.getComponent().getClassName());

            // The viewer is built from the intent the download started, so it receives the same
            // input parameters.
            ActivityController<FileViewerActivity> viewer = Robolectric.buildActivity(FileViewerActivity.class, next).setup();
            viewer.windowFocusChanged(true);
            // The download is saved under download/ in external storage, named after the URL's
            // last segment, here risk_notice.pdf.
            File doc = new File(Environment.getExternalStorageDirectory(), "download/risk_notice.pdf");
            assertEquals(doc.getPath(), viewer.get().getGMUInputParam().optString("filePath"));
            assertTrue(viewer.get().getmLayout().getContent().getChildAt(0) instanceof TbsReaderView);
            assertEquals("yes", AppConfig.getConfig("fileviewer_init"));

            // Closing the page must delete the previewed download.
            viewer.pause().stop().destroy();
            assertFalse(doc.exists());
        } finally {
            page.close();
            servers.stop();
        }
    }
}
