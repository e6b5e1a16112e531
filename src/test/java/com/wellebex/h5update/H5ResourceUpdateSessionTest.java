package com.wellebex.h5update;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.gmubase.manager.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A widget's resource zip, once downloaded into the temp folder, is unpacked into its data folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5ResourceUpdateSessionTest {

    @Test
    public void aDownloadedZipIsUnpackedIntoTheWidgetsFolder() throws Exception {
        String sandbox = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        try {
            H5ResourceUpdateSession session = new H5ResourceUpdateSession("w7");
            File zip = new File(session.H5ResourceTempDirectory + "/h5res.zip");
            zip.getParentFile().mkdirs();
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("js/app.js"));
                out.write("var updated = 1;".getBytes("UTF-8"));
            }

            session.H5ResourcesZipFileDownloadHandler.sendEmptyMessage(session.fileDownloadFinished);
            ShadowLooper.idleMainLooper();

            File unpacked = new File(session.H5ResourceDirectory + "/js/app.js");
            assertEquals("var updated = 1;", new String(Files.readAllBytes(unpacked.toPath()), "UTF-8"));
        } finally {
            AppConfig.resetPathUrl(sandbox);
        }
    }
}
