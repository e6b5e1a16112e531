package com.wellebex.main.control.messagecenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The message centre lists one row per message type from the operations centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterViewActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void listsTheLastMessageOfEachTypeWithItsDate() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr",
                "http://127.0.0.1:" + servers.getHttpPort());
        ServerAddr.refresh();

        MessageCenterViewActivity activity = Robolectric.buildActivity(MessageCenterViewActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.message_type_list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, list.getAdapter().getCount());
        View report = list.getAdapter().getView(1, null, list);
        assertEquals("研究报告", ((TextView) report.findViewById(R.id.title)).getText().toString());
        assertEquals("铜日报", ((TextView) report.findViewById(R.id.content)).getText().toString());
        // an earlier day than today shows its date
        assertEquals("2023-12-11", ((TextView) report.findViewById(R.id.date)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(R.id.num)).getText().toString());
    }
}
