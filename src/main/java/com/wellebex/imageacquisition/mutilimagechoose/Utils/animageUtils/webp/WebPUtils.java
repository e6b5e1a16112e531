package com.wellebex.imageacquisition.mutilimagechoose.Utils.animageUtils.webp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 动画 WebP 识别: RIFF/WEBP 的 VP8X 块带动画标志位.
 */
public class WebPUtils {
    public static boolean isAWebP(String path) {
        byte[] h = new byte[21];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(h) < h.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P'
                && h[12] == 'V' && h[13] == 'P' && h[14] == '8' && h[15] == 'X'
                && (h[20] & 0x02) != 0;
    }
}
