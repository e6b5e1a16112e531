package com.wellebex.message.net;

import android.app.Activity;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsValueItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An H5 quote session over TCP to the first server of its settings. The connection starts when
 * the event listener is set. Each message is one line of JSON:
 * {"type":3,"func":2008,"seq":7,"body":{"48":"rb2405","20030":[{...},...]}} - type 3 is a request
 * (its reply comes back with the same seq), 4 a push; body keys are field ids, values numbers,
 * text or lists of records. Login is function 1001 with the user (field 20001/20002) or the auth
 * id and token (20003/20004), and app key and secret (20005/20006); error_no is field 20010.
 * A request without a reply within 30 s ends with MSG_TIMEOUT.
 */
public class H5Session implements IH5Session {
    public static final int TYPE_REQUEST = 3;
    public static final int TYPE_PUSH = 4;
    public static final int LOGIN_FUNCTION_ID = 1001;
    static final int FIELD_USER_ID = 20001, FIELD_USER_NAME = 20002, FIELD_AUTH_ID = 20003, FIELD_TOKEN = 20004,
            FIELD_APP_KEY = 20005, FIELD_APP_SECRET = 20006, FIELD_ERROR_NO = 20010;
    private static final long TIMEOUT_MS = 30000;

    private final String name;
    private final SessionSettings settings = new SessionSettings();
    private final Map<Integer, INetworkResponse> pending = new ConcurrentHashMap<Integer, INetworkResponse>();
    private final AtomicInteger sequence = new AtomicInteger();
    private volatile IOnSessionEvent eventListener;
    private volatile INetworkServerPush pushListener;
    private volatile SessionStatus status = SessionStatus.NEW;
    private volatile Socket socket;
    private final AtomicBoolean running = new AtomicBoolean();

    H5Session(String name) {
        this.name = name;
    }

    @Override
    public HsCommMessage createMessage(int packetType, int functionId, int flag) {
        return new HsCommMessage(packetType, functionId, flag);
    }

    @Override
    public IH5SessionSettings getSettings() {
        return settings;
    }

    @Override
    public boolean setServerPushListener(INetworkServerPush listener) {
        pushListener = listener;
        return true;
    }

    @Override
    public void setSessionEventListener(IOnSessionEvent listener) {
        eventListener = listener;
        if (status == SessionStatus.NEW && !settings.getAddressList().isEmpty()) {
            status = SessionStatus.INITIATING;
            start();
        }
    }

    public SessionStatus getStatus() {
        return status;
    }

    @Override
    public void loginByUser(String userId, String userName, INetworkResponse response) {
        HsCommMessage message = createMessage(TYPE_REQUEST, LOGIN_FUNCTION_ID, 0);
        message.getBody().set(FIELD_USER_ID, userId);
        message.getBody().set(FIELD_USER_NAME, userName);
        login(message, response);
    }

    @Override
    public void loginByAuthId(String authId, String token, INetworkResponse response) {
        HsCommMessage message = createMessage(TYPE_REQUEST, LOGIN_FUNCTION_ID, 0);
        message.getBody().set(FIELD_AUTH_ID, authId);
        message.getBody().set(FIELD_TOKEN, token);
        login(message, response);
    }

    private void login(HsCommMessage message, final INetworkResponse response) {
        message.getBody().set(FIELD_APP_KEY, settings.getAppKey());
        message.getBody().set(FIELD_APP_SECRET, settings.getAppSecret());
        sendAsync(message, new INetworkResponse() {
            @Override
            public void onResponse(MessageErrors err, HsCommMessage reply) {
                boolean ok = err == MessageErrors.MSG_SUCCESS && reply.getBody().getLong(FIELD_ERROR_NO) == 0;
                if (ok) {
                    status = SessionStatus.INITIATED;
                }
                fire(ok ? SessionEvents.LOGIN_SUCCESS : SessionEvents.LOGIN_FAIL);
                if (response != null) {
                    response.onResponse(err, reply);
                }
            }
        });
    }

    @Override
    public void sendAsync(final HsCommMessage message, final INetworkResponse response) {
        final Socket s = socket;
        if (s == null) {
            if (response != null) {
                response.onResponse(MessageErrors.NETWORK_UNAVAILABLE, message);
            }
            return;
        }
        final int seq = sequence.incrementAndGet();
        message.getHeader().setSequence(seq);
        if (response != null) {
            pending.put(seq, response);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] line = (encode(message).toString() + "\n").getBytes(StandardCharsets.UTF_8);
                    OutputStream out = s.getOutputStream();
                    synchronized (s) {
                        out.write(line);
                        out.flush();
                    }
                    Thread.sleep(TIMEOUT_MS);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // the connection is gone: the reader reports it
                }
                INetworkResponse waiting = pending.remove(seq);
                if (waiting != null) {
                    waiting.onResponse(MessageErrors.MSG_TIMEOUT, message);
                }
            }
        }, "h5-send-" + seq).start();
    }

    @Override
    public SessionErrors destroy() {
        status = SessionStatus.DESTROY;
        close();
        HsSessionManager.removeSession(name);
        return SessionErrors.SUCCESS;
    }

    /** Back in the foreground, a session whose connection dropped connects again. */
    @Override
    public void onForeground(Activity activity) {
        if (socket == null && status != SessionStatus.NEW && status != SessionStatus.DESTROY
                && !settings.getAddressList().isEmpty()) {
            start();
        }
    }

    private void start() {
        if (running.compareAndSet(false, true)) {
            new Thread(this::run, "h5-session-" + name).start();
        }
    }

    private void run() {
        NetworkAddr addr = settings.getAddress(0);
        fire(SessionEvents.CONNECETING);
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(addr.getHost(), addr.getPort()), 10000);
            socket = s;
            fire(SessionEvents.CONNECTED);
            // Messages are self-describing here: there is no template to load.
            fire(SessionEvents.TEMPLATE_SYNC_SUCCESS);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                receive(line);
            }
        } catch (Exception e) {
            if (status != SessionStatus.DESTROY) {
                fire(socket == null ? SessionEvents.CONNECTED_FAIL : SessionEvents.NETWORK_UNAVAILABLE);
            }
        } finally {
            close();
            running.set(false);
        }
    }

    private void receive(String line) {
        HsCommMessage message;
        try {
            message = decode(new JSONObject(line));
        } catch (Exception e) {
            return;
        }
        if (message.getHeader().getPacketType() == TYPE_PUSH) {
            INetworkServerPush listener = pushListener;
            if (listener != null) {
                listener.onPush(MessageErrors.MSG_SUCCESS, message, this);
            }
            return;
        }
        INetworkResponse response = pending.remove(message.getHeader().getSequence());
        if (response != null) {
            response.onResponse(MessageErrors.MSG_SUCCESS, message);
        }
    }

    private void close() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    private void fire(SessionEvents event) {
        IOnSessionEvent listener = eventListener;
        if (listener != null) {
            listener.onSessionEvent(event, event.name(), this);
        }
    }

    static JSONObject encode(HsCommMessage message) throws Exception {
        JSONObject json = new JSONObject();
        json.put("type", message.getHeader().getPacketType());
        json.put("func", message.getFunctionId());
        json.put("seq", message.getHeader().getSequence());
        json.put("body", encode(message.getBody()));
        return json;
    }

    private static JSONObject encode(HsCommRecord record) throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, HsFieldItem> e : record.getItems().entrySet()) {
            HsFieldItem item = e.getValue();
            String key = String.valueOf(e.getKey());
            if (item instanceof HsCommSequenceItem) {
                JSONArray rows = new JSONArray();
                for (HsCommRecord r : ((HsCommSequenceItem) item).getRecords()) {
                    rows.put(encode(r));
                }
                json.put(key, rows);
            } else if (item instanceof HsValueItem) {
                HsValueItem value = (HsValueItem) item;
                json.put(key, value.isNumber() ? (Object) value.getLong() : value.getString());
            }
        }
        return json;
    }

    static HsCommMessage decode(JSONObject json) throws Exception {
        HsCommMessage message = new HsCommMessage(json.optInt("type", TYPE_REQUEST), json.optInt("func"), 0);
        message.getHeader().setSequence(json.optInt("seq"));
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            decode(body, message.getBody());
        }
        return message;
    }

    private static void decode(JSONObject json, HsCommRecord record) throws Exception {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int fieldId = Integer.parseInt(key);
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                HsCommSequenceItem sequence = record.getSequence(fieldId);
                JSONArray rows = (JSONArray) value;
                for (int i = 0; i < rows.length(); i++) {
                    decode(rows.getJSONObject(i), sequence.addRecord());
                }
            } else if (value instanceof Number) {
                record.set(fieldId, ((Number) value).longValue());
            } else {
                record.set(fieldId, String.valueOf(value));
            }
        }
    }
}
