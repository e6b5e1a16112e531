package com.wellebex.gmubase.logsave;

import com.wellebex.gmubase.utils.GmuUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the log lines marked for saving in memory and appends them to sandbox log/light.log when
 * the app goes to the background.
 */
public class LogManager {
    /**
     * Created lazily under the class lock in getInstance, then kept for the process.
     */
    private static LogManager sInstance;
    private final List<String> mLines = new ArrayList<String>();

    public static synchronized LogManager getInstance() {
        if (sInstance == null) {
            sInstance = new LogManager();
        }
        return sInstance;
    }

    public synchronized void saveLog(String line) {
        // Each line is stamped when it is recorded, to the millisecond, not when it reaches the
        // disk.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        mLines.add(time + " " + line);
    }

    public synchronized void save2Disk() {
        // With nothing buffered, no log directory or file is created.
        if (mLines.isEmpty()) {
            return;
        }
        File dir = new File(GmuUtils.getSandBoxPathNoSlash() + "/log");
        // If the directory cannot be made, the lines stay in memory for the next call.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            // Append mode keeps what earlier saves wrote to light.log.
            writer = new FileWriter(new File(dir, "light.log"), true);
            for (String line : mLines) {
                writer.write(line);
                writer.write("\n");
            }
            // Cleared only after every line is written. After an IOException all lines stay
            // buffered, so lines already written may be written again next time.
            mLines.clear();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
