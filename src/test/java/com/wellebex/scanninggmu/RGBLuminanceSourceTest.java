package com.wellebex.scanninggmu;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.util.Hashtable;
import java.util.Map;

/** A QR code in an album image is read through the scanner's own luminance source. */
public class RGBLuminanceSourceTest {

    private static int[] qrPixels(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return pixels;
    }

    @Test
    public void qrCodeImageDecodesToItsText() throws Exception {
        String text = "https://127.0.0.1/open?id=扫码001";
        RGBLuminanceSource source = new RGBLuminanceSource(240, 240, qrPixels(text, 240));

        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, DecodeFormatManager.QR_CODE_FORMATS);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
    }

    @Test
    public void luminanceWeighsGreenTwice() {
        // R 200, G 100, B 0: (200 + 2 * 100 + 0) / 4 = 100
        RGBLuminanceSource source = new RGBLuminanceSource(1, 1, new int[] { 0xFFC86400 });
        assertEquals(100, source.getMatrix()[0] & 0xFF);
    }

    @Test(expected = IllegalArgumentException.class)
    public void cropPastTheEdgeIsRefused() throws Exception {
        new RGBLuminanceSource(10, 10, new int[100]).crop(5, 5, 6, 5);
    }
}
