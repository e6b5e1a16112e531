package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.IOnSessionEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Job 15: the H5 quote session connects, logs in and matches a reply to its request. */
@RunWith(RobolectricTestRunner.class)
public class H5SessionTest {

    @Test
    public void connectsLogsInAndGetsTheReplyOfARequest() throws Exception {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread stub = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                    OutputStream out = s.getOutputStream();
                    String line;
                    while ((line = in.readLine()) != null) {
                        JSONObject request = new JSONObject(line);
                        JSONObject body = new JSONObject();
                        if (request.getInt("func") == H5Session.LOGIN_FUNCTION_ID) {
                            body.put("20010", 0);
                        } else {
                            // echo the code of the first stock back with a price
                            String code = request.getJSONObject("body").getJSONArray("20030").getJSONObject(0).getString("48");
                            body.put("20030", new org.json.JSONArray().put(new JSONObject().put("48", code).put("31", 3875)));
                        }
                        JSONObject reply = new JSONObject().put("type", 3).put("func", request.getInt("func"))
                                .put("seq", request.getInt("seq")).put("body", body);
                        out.write((reply + "\n").getBytes("UTF-8"));
                        out.flush();
                    }
                } catch (Exception e) {
                    // test over
                }
            }
        });
        stub.start();

        final IH5Session session = HsSessionManager.createSession("127.0.0.1_" + server.getLocalPort());
        NetworkAddr addr = new NetworkAddr();
        addr.setHost("127.0.0.1");
        addr.setPort(server.getLocalPort());
        session.getSettings().addAddress(addr);

        final List<SessionEvents> events = new CopyOnWriteArrayList<SessionEvents>();
        final CountDownLatch loggedIn = new CountDownLatch(1);
        session.setSessionEventListener(new IOnSessionEvent() {
            @Override
            public void onSessionEvent(SessionEvents event, String text, IH5Session s) {
                events.add(event);
                if (event == SessionEvents.TEMPLATE_SYNC_SUCCESS) {
                    s.loginByUser("guest", "guest", null);
                } else if (event == SessionEvents.LOGIN_SUCCESS) {
                    loggedIn.countDown();
                }
            }
        });
        assertTrue(loggedIn.await(10, TimeUnit.SECONDS));

        HsCommMessage request = session.createMessage(3, 3001, 0);
        request.getBody().getSequence(20030).addRecord().set(48, "rb2405".getBytes("UTF-8"));
        final CountDownLatch replied = new CountDownLatch(1);
        final AtomicReference<HsCommMessage> reply = new AtomicReference<HsCommMessage>();
        session.sendAsync(request, new INetworkResponse() {
            @Override
            public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
                if (err == IH5Session.MessageErrors.MSG_SUCCESS) {
                    reply.set(message);
                }
                replied.countDown();
            }
        });
        assertTrue(replied.await(10, TimeUnit.SECONDS));

        HsCommRecord stock = ((HsCommSequenceItem) reply.get().getBody().getItem(20030)).getRecord(0);
        assertEquals("rb2405", stock.getString(48));
        assertEquals(3875, stock.getLong(31));
        assertEquals(SessionEvents.CONNECETING, events.get(0));

        session.destroy();
        server.close();
    }

    @Test
    public void requestWithoutConnectionEndsAsNetworkUnavailable() throws Exception {
        IH5Session session = HsSessionManager.createSession("nowhere");
        final AtomicReference<IH5Session.MessageErrors> result = new AtomicReference<IH5Session.MessageErrors>();
        session.sendAsync(session.createMessage(3, 3001, 0), new INetworkResponse() {
            @Override
            public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
                result.set(err);
            }
        });
        assertEquals(IH5Session.MessageErrors.NETWORK_UNAVAILABLE, result.get());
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
        IH5Session session = HsSessionManager.createSession("127.0.0.1_" + server.getLocalPort());
        NetworkAddr addr = new NetworkAddr();
        addr.setHost("127.0.0.1");
        addr.setPort(server.getLocalPort());
        session.getSettings().addAddress(addr);
        final List<SessionEvents> events = new CopyOnWriteArrayList<SessionEvents>();
        session.setSessionEventListener(new IOnSessionEvent() {
            @Override
            public void onSessionEvent(SessionEvents event, String text, IH5Session s) {
                events.add(event);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (countOf(events, SessionEvents.CONNECTED) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            session.onForeground(null);
        }
        assertEquals(2, countOf(events, SessionEvents.CONNECTED));
        session.destroy();
        server.close();
    }

    private static int countOf(List<SessionEvents> events, SessionEvents wanted) {
        int n = 0;
        for (SessionEvents e : events) {
            if (e == wanted) n++;
        }
        return n;
    }
}
