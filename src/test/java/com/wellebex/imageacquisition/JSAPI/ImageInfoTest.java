package com.wellebex.imageacquisition.JSAPI;

import static org.junit.Assert.assertEquals;

import com.wellebex.JSAPI.PluginCallbackRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Image.getImageInfo answers size and type of a local image; a missing file and a missing src are errors. */
@RunWith(RobolectricTestRunner.class)
public class ImageInfoTest {

    @Test
    public void localPngGivesItsSizeAndType() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chart.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB), "png", png);
        PluginCallbackRecorder recorder = new PluginCallbackRecorder();
        LightJSAPI.setPluginCallback(recorder);
        LightJSAPI api = new LightJSAPI();

        api.getImageInfo(new JSONObject().put("src", png.getPath()));
        assertEquals(64, recorder.success.getInt("width"));
        assertEquals(48, recorder.success.getInt("height"));
        assertEquals("png", recorder.success.getString("type"));

        api.getImageInfo(new JSONObject().put("src", png.getPath() + ".gone"));
        assertEquals("10004", recorder.failCode);
        api.getImageInfo(new JSONObject());
        assertEquals("10001", recorder.failCode);
    }
}
