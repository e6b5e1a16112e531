package com.wellebex.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    /** Progress and result of a download; updateProgress returning true stops it. */
    public interface DownloadListener {
        boolean updateProgress(int total, int current);

        void success();

        void failed();
    }

    /**
     * Downloads url into file on the calling thread, reporting progress each time the percentage
     * changes. A reply other than 200 or a stop from the listener ends in failed().
     */
    public static void download(String url, File file, DownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode() sends the request. Any other status, redirects not followed
            // included, reports failed() and writes no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.failed();
                return;
            }
            // This is -1 when the server gives no length. Progress then stays at 0%, so
            // updateProgress is called only on the first chunk.
            int total = connection.getContentLength();
            int current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    // The long arithmetic keeps current * 100 from overflowing int: 50,000,000
                    // bytes times 100 is past Integer.MAX_VALUE.
                    int percent = total > 0 ? (int) (current * 100L / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // A stop leaves the partly written file in place. The streams are closed
                        // on the way out.
                        if (listener.updateProgress(total, current)) {
                            listener.failed();
                            return;
                        }
                    }
                }
            }
            // This runs only after both streams have closed. An IOException skips both success()
            // and failed() and reaches the caller.
            listener.success();
        } finally {
            connection.disconnect();
        }
    }
}
