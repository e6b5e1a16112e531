package com.wellebex.main.control.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.model.MessageCerterData;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ConnectionPool;

/** A tapped message of a type's list is marked read, the list is laid out again, and its detail opens. */
@RunWith(RobolectricTestRunner.class)
public class ResearchReportActivityTest {

    private final StubServers servers = new StubServers();
    private String operations;

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", operations);
        HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id2", "");
        ServerAddr.refresh();
        servers.stop();
    }

    private ActivityController<ResearchReportActivity> open() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        PageConfig.getInstance(RuntimeEnvironment.getApplication()).load(R.raw.main_page_config);
        operations = HsConfiguration.getInstance().getParamConfig().getValue("tzyj_operation_managercenter_addr");
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr",
                "http://127.0.0.1:" + servers.getHttpPort());
        ServerAddr.refresh();
        // the message centre opens for a logged-in user: its read flags are kept per user
        HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id2", "101");

        Intent intent = new Intent().putExtra("center_type_key", "2").putExtra("title", "研究报告");
        return Robolectric.buildActivity(ResearchReportActivity.class, intent).setup();
    }

    @Test
    public void tappedMessageIsReadAndOpened() throws Exception {
        ResearchReportActivity activity = open().get();
        ListView list = (ListView) activity.findViewById(R.id.my_researchview_listview);
        // the stand-in's messages in the adapter, then laid out as rows
        for (int i = 0; i < 400 && (list.getAdapter() == null || list.getAdapter().getCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // a message row, then its divider
        String title = ((MessageCerterData) list.getAdapter().getItem(0)).getTitle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageCerterData first = (MessageCerterData) list.getAdapter().getItem(0);
        for (int i = 0; i < 200 && !"1".equals(first.getIs_read()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (list.getAdapter().getCount() > 0) { // the read's reply reloads the list: empty until it comes
                first = (MessageCerterData) list.getAdapter().getItem(0);
            }
        }

        assertEquals("1", first.getIs_read());
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterContentTextViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("title"));
    }

    /** The list's messages change only on the main thread, where the list is drawn and told of them. */
    @Test
    public void theReloadReachesTheListOnTheMainThread() throws Exception {
        ActivityController<ResearchReportActivity> page = open();
        ListView list = (ListView) page.get().findViewById(R.id.my_researchview_listview);
        repliesArrived();
        ShadowLooper.idleMainLooper();
        // loaded again, as on each return to the screen; the reply comes on a network thread
        page.get().reloadReports();
        repliesArrived();
        assertEquals(0, list.getAdapter().getCount());

        ShadowLooper.idleMainLooper();
        assertTrue(list.getAdapter().getCount() > 0);
    }

    /** A read's reply is closed, so its connection goes back to the pool for the next request. */
    @Test
    public void readFreesItsConnection() throws Exception {
        ResearchReportActivity activity = open().get();
        ListView list = (ListView) activity.findViewById(R.id.my_researchview_listview);
        for (int i = 0; i < 400 && (list.getAdapter() == null || list.getAdapter().getCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ConnectionPool pool = OkHttpUtils.getClient().connectionPool();
        int inUse = pool.connectionCount() - pool.idleConnectionCount();

        list.performItemClick(list.getChildAt(0), 0, 0);
        repliesArrived();

        assertEquals(inUse, pool.connectionCount() - pool.idleConnectionCount());
    }

    /** With the operations centre's "/msg/v/" requests, a message is pinned on that path too. */
    @Test
    public void pinGoesToTheMessagePathOfTheNewRequests() throws Exception {
        ActivityController<ResearchReportActivity> page = open();
        repliesArrived();
        ShadowLooper.idleMainLooper();
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer centre = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        centre.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        centre.start();
        String was = HsConfiguration.getInstance().getParamConfig().getValue("tzyj_operation_managercenter_type_for20");
        try {
            HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_type_for20", "true");
            ServerAddr.operationAddr = "http://127.0.0.1:" + centre.getAddress().getPort();
            page.get().setReportTop(0, "1");
            repliesArrived();
        } finally {
            HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_type_for20", was);
            centre.stop(0);
        }

        assertEquals("[/msg/v/doSetPushMsgTop]", paths.toString());
    }

    private static void repliesArrived() throws InterruptedException {
        for (int i = 0; i < 400 && OkHttpUtils.getClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
    }
}
