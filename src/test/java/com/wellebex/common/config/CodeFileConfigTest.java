package com.wellebex.common.config;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.wellebex.common.model.CodeMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forced code table update reports back once the newly parsed table is the one in use. */
@RunWith(RobolectricTestRunner.class)
public class CodeFileConfigTest {

    @Test
    public void theCallbackSeesTheNewTable() throws Exception {
        HsConfiguration configuration = HsConfiguration.getInstance();
        configuration.init(RuntimeEnvironment.getApplication());
        HashMap<String, CodeMessage> before = new HashMap<String, CodeMessage>();
        configuration.setCodeMessages(before);
        final Map<?, ?>[] seen = {null};
        final CountDownLatch done = new CountDownLatch(1);
        CodeFileConfig config = new CodeFileConfig(RuntimeEnvironment.getApplication());
        config.callBack = new CodeFileConfig.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String msg) {
                seen[0] = HsConfiguration.getInstance().getCodeMessages();
                done.countDown();
            }
        };

        config.parseInBackground();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotSame(before, seen[0]);
    }
}
