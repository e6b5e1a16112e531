package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The H5 quote session (HsH5SessionBase's engine) on the stand-in quote server: refused logins,
 * replies matched to their requests, reconnecting. H5DataCenterTest covers the quote calls.
 */
@RunWith(RobolectricTestRunner.class)
public class H5SessionTest {

    private final StubServers servers = new StubServers();
    private final BlockingQueue<SessionEvents> events = new LinkedBlockingQueue<SessionEvents>();
    private IH5Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) {
            session.destroy();
        }
        servers.stop();
    }

    /** A session on the quote stand-in whose template is loaded. */
    private void connect() throws Exception {
        servers.start();
        session = open(servers.getQuotePort());
        await(SessionEvents.TEMPLATE_SYNC_SUCCESS);
    }

    private IH5Session open(int port) throws Exception {
        IH5Session s = HsSessionManager.createSession("127.0.0.1_" + port);
        NetworkAddr addr = new NetworkAddr();
        addr.setHost("127.0.0.1");
        addr.setPort(port);
        s.getSettings().addAddress(addr);
        s.getSettings().setKeyPrefix(RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/");
        s.setSessionEventListener(new IOnSessionEvent() {
            @Override
            public void onSessionEvent(SessionEvents event, String text, IH5Session session) {
                events.add(event);
            }
        });
        return s;
    }

    private void await(SessionEvents wanted) throws Exception {
        for (SessionEvents e = null; e != wanted; ) {
            e = events.poll(10, TimeUnit.SECONDS);
            assertTrue("no " + wanted, e != null && e != SessionEvents.CONNECTED_FAIL);
        }
    }

    private static INetworkResponse into(final BlockingQueue<Object> replies) {
        return new INetworkResponse() {
            @Override
            public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
                replies.add(err == IH5Session.MessageErrors.MSG_SUCCESS ? message : err);
            }
        };
    }

    private HsCommMessage request(int functionId, String code) {
        HsCommMessage m = session.createMessage(3, functionId, 0);
        m.getBody().getSequence(20030).addRecord().set(48, code);
        m.getBody().set(48, code);
        m.getBody().set(167, "XSGE.F");
        return m;
    }

    @Test
    public void refusedLoginFailsAndLetsNoRequestThrough() throws Exception {
        connect();
        BlockingQueue<Object> login = new LinkedBlockingQueue<Object>();
        session.loginByUser("", "", into(login));
        await(SessionEvents.LOGIN_FAIL);
        assertEquals(IH5Session.MessageErrors.MSG_PARSE_FAIL, login.poll(10, TimeUnit.SECONDS));
        assertEquals(SessionStatus.INITIATING, session.getStatus());

        // the request is not written, so nothing answers it
        BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();
        session.sendMessage(request(2008, "RB2401"), into(replies), null, 1, 0);
        assertEquals(null, replies.poll(1, TimeUnit.SECONDS));
    }

    /** Replies are matched by function id: requests made at once each get their own function's reply. */
    @Test
    public void requestsMadeAtOnceEachGetTheirOwnReply() throws Exception {
        connect();
        session.loginByUser("guest", "guest", null);
        await(SessionEvents.LOGIN_SUCCESS);
        int[] functions = {6005, 2008, 6001, 3001, 6002};
        List<BlockingQueue<Object>> replies = new CopyOnWriteArrayList<BlockingQueue<Object>>();
        for (int function : functions) {
            BlockingQueue<Object> reply = new LinkedBlockingQueue<Object>();
            replies.add(reply);
            session.sendAsync(request(function, "RB2401"), into(reply));
        }
        for (int k = 0; k < functions.length; k++) {
            HsCommMessage reply = (HsCommMessage) replies.get(k).poll(10, TimeUnit.SECONDS);
            assertEquals(functions[k], reply.getFunctionId());
        }
    }

    /** A destroyed session (as on a reconnect) no longer hears of network changes. */
    @Test
    public void destroyedSessionHearsNoNetworkChange() throws Exception {
        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        session = HsSessionManager.createSession("destroyed");
        session.setSessionEventListener(new IOnSessionEvent() {
            @Override
            public void onSessionEvent(SessionEvents event, String text, IH5Session session) {
                events.add(event);
            }
        });
        session.destroy();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(null, events.poll());
    }

    @Test
    public void droppedConnectionConnectsAgainBackInForeground() throws Exception {
        final ServerSocket server = new ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    server.accept().close();            // the first connection drops at once
                    Socket second = server.accept();    // the one made back in the foreground
                    Thread.sleep(2000);
                    second.close();
                } catch (Exception e) {
                    // test over
                }
            }
        }).start();
        session = open(server.getLocalPort());
        await(SessionEvents.CONNECTED);
        await(SessionEvents.NETWORK_UNAVAILABLE);
        session.onForeground(null);
        await(SessionEvents.CONNECTED);
        server.close();
    }
}
