package com.wellebex.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.wellebex.common.event.NetStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A connectivity broadcast is posted as a NetStatusChangeEvent saying whether a connection is up. */
@RunWith(RobolectricTestRunner.class)
public class NetStatusReceiverTest {

    private final List<NetStatusChangeEvent> events = new ArrayList<NetStatusChangeEvent>();

    @Subscribe
    public void onEvent(NetStatusChangeEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void connectivityChangeIsPostedWithTheConnectedState() {
        Context context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        new NetStatusReceiver().onReceive(context, new Intent("some.other.ACTION"));
        assertTrue(events.isEmpty());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        new NetStatusReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals(1, events.size());
        assertEquals(false, events.get(0).getOnline());
    }
}
