package com.wellebex.business.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The user centre addresses follow the configured server, and the SMS code check of the
 * return visit accepts only the code the centre sent.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionModelTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    /** HTTP status of the answer, or -1 when the call failed. */
    private static int status(BlockingQueue<Integer> answers) throws InterruptedException {
        Integer code = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", code != null);
        return code;
    }

    private static FailureCallback into(final BlockingQueue<Integer> answers) {
        return new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answers.add(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answers.add(response.code());
                super.onResponse(call, response);
            }
        };
    }

    @Test
    public void smsCodeCheckAcceptsOnlyTheCodeSent() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        servers.start();
        HsConfiguration.getInstance().getParamConfig().setConfig("personcenter_server_addr", "http://127.0.0.1:" + servers.getHttpPort());
        ServerAddr.refresh();
        assertEquals("http://127.0.0.1:" + servers.getHttpPort() + "/client/sms/auth_code/check", ServerAddr.smsAuthCodeCheckUrl);

        BlockingQueue<Integer> answers = new LinkedBlockingQueue<Integer>();
        Map<String, String> send = new HashMap<String, String>();
        send.put("mobile_tel", "13800000001");
        OkHttpUtils.post(ServerAddr.smsAuthCodeSendUrl, send, into(answers));
        assertEquals(200, status(answers));
        String code = servers.getUserCentre().lastSmsCode("13800000001");

        QuestionModel.verifyCheckCode("13800000001", code.equals("000000") ? "000001" : "000000", into(answers));
        assertEquals(400, status(answers));
        QuestionModel.verifyCheckCode("13800000001", code, into(answers));
        assertEquals(200, status(answers));
    }
}
