package com.wellebex.imageacquisition.JSAPI;

import static org.junit.Assert.assertEquals;

import com.wellebex.JSAPI.IPluginCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Job 21: image.getImageInfo answers size and type of a local image; a missing file and a missing src are errors. */
@RunWith(RobolectricTestRunner.class)
public class ImageInfoTest {

    static class Recorder implements IPluginCallback {
        JSONObject success;
        String errorCode;

        public void sendSuccessInfoJavascript(JSONArray data) { }
        public void sendSuccessInfoJavascript(JSONObject data) { success = data; }
        public void sendSuccessInfoJavascript(JSONArray data, boolean keep) { }
        public void sendSuccessInfoJavascript(JSONObject data, boolean keep) { success = data; }
        public void sendFailInfoJavascript(JSONObject data, String code, String info) { errorCode = code; }
        public void sendFailInfoJavascript(String data, String code, boolean keep) { errorCode = code; }
        public void sendFailInfoJavascript(String data, String code) { errorCode = code; }
        public void sendFailInfoJavascript(JSONObject data, String code, String info, boolean keep) { errorCode = code; }
        public void sendFailInfoJavascript(String data, String code, String info, String ext, boolean keep) { errorCode = code; }
        public void sendFailInfoJavascript(String data, String code, String info, String ext) { errorCode = code; }
        public String getBundleUrl() { return ""; }
    }

    @Test
    public void localPngGivesItsSizeAndType() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chart.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB), "png", png);
        Recorder recorder = new Recorder();
        LightJSAPI.setPluginCallback(recorder);
        LightJSAPI api = new LightJSAPI();

        api.getImageInfo(new JSONObject().put("src", png.getPath()));
        assertEquals(64, recorder.success.getInt("width"));
        assertEquals(48, recorder.success.getInt("height"));
        assertEquals("png", recorder.success.getString("type"));

        api.getImageInfo(new JSONObject().put("src", png.getPath() + ".gone"));
        assertEquals("10004", recorder.errorCode);
        api.getImageInfo(new JSONObject());
        assertEquals("10001", recorder.errorCode);
    }
}
