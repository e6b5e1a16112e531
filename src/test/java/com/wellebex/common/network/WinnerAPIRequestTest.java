package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The cloud quote access token is fetched, and the file request is let in only with the
 * stored token (the stand-in holds no file, so the code table stays the bundled one).
 */
@RunWith(RobolectricTestRunner.class)
public class WinnerAPIRequestTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    private static JSONObject answer(BlockingQueue<String> answers) throws InterruptedException {
        String body = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", body != null);
        return JSONObject.parseObject(body);
    }

    private static Callback into(final BlockingQueue<String> answers) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answers.add("{}");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answers.add(response.body().string());
            }
        };
    }

    @Test
    public void tokenLetsTheFileRequestIn() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        servers.start();
        WinnerAPIRequest.cloudQuoteUnifyAddress = "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/";
        BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("quote_access_token").commit();
        WinnerAPIRequest.downloadFile("outer_prod_code.xml", into(answers));
        assertEquals("access_token无效", answer(answers).getString("error_info"));

        WinnerAPIRequest.fetchAccessToken(into(answers));
        String token = answer(answers).getJSONObject("data").getString("access_token");
        assertFalse(token.isEmpty());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("quote_access_token", token).commit();
        WinnerAPIRequest.downloadFile("outer_prod_code.xml", into(answers));
        assertEquals("文件不存在", answer(answers).getString("error_info"));
    }
}
