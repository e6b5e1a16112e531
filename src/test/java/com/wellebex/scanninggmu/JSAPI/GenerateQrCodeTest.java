package com.wellebex.scanninggmu.JSAPI;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wellebex.JSAPI.PluginCallbackRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Qrcode.generateQrCode answers a PNG of the requested size that reads back as the text; a bad size is refused. */
@RunWith(RobolectricTestRunner.class)
public class GenerateQrCodeTest {

    @Test
    public void qrCodeImageReadsBackAsTheText() throws Exception {
        PluginCallbackRecorder recorder = new PluginCallbackRecorder();
        LightJSAPI api = new LightJSAPI();
        api.setPluginCallback(recorder);

        api.generateQrCode(new JSONObject().put("desc", "https://127.0.0.1/kh?id=扫码7").put("size", "200"));
        byte[] png = Base64.decode(recorder.success.getString("result"), Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(200, bitmap.getWidth());
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels))), hints).getText();
        assertEquals("https://127.0.0.1/kh?id=扫码7", text);

        api.generateQrCode(new JSONObject().put("desc", "x").put("size", "2cm"));
        assertEquals("10002", recorder.failCode);
    }
}
