package com.wellebex.imageacquisition.mutilimagechoose.Utils.animageUtils.apng;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * APNG 识别: PNG 文件中在 IDAT 之前出现 acTL 块即为动画 PNG.
 */
public class APNGUtils {
    private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;

    public static boolean isAPNG(String path) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            if (in.readLong() != PNG_SIGNATURE) {
                return false;
            }
            while (true) {
                int length = in.readInt();
                int type = in.readInt();
                if (type == 0x6163544C) { // acTL
                    return true;
                }
                if (type == 0x49444154 || type == 0x49454E44) { // IDAT, IEND
                    return false;
                }
                in.skipBytes(length + 4);
            }
        } catch (IOException e) {
            return false;
        }
    }
}
