package com.wellebex.main.problemCollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.ProblemCollectionItem;
import com.wellebex.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The diagnostics list shows the account state and splits the current MACS site into address and name. */
@RunWith(RobolectricTestRunner.class)
public class ProblemCollectionActivityTest {

    @Test
    public void listsAccountStateAndCurrentSite() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", "127.0.0.1:9000:站点一,127.0.0.1:9001:站点二");

        ProblemCollectionActivity activity = Robolectric.buildActivity(ProblemCollectionActivity.class).setup().get();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.listView)).getAdapter();

        assertEquals(11, rows.getCount());
        assertEquals(activity.getString(R.string.not_logged_in), ((ProblemCollectionItem) rows.getItem(4)).getValue());
        assertEquals(activity.getString(R.string.not_active), ((ProblemCollectionItem) rows.getItem(5)).getValue());
        assertEquals("127.0.0.1:9000", ((ProblemCollectionItem) rows.getItem(9)).getValue());
        assertEquals("站点一", ((ProblemCollectionItem) rows.getItem(10)).getValue());
    }

    @Test
    public void networkTypeIsShownBesideTheOuterAddress() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getRuntimeConfig().setValue("out_ip", "203.0.113.7");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ProblemCollectionActivity activity = Robolectric.buildActivity(ProblemCollectionActivity.class).setup().get();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.listView)).getAdapter();

        assertEquals("WiFi", ((ProblemCollectionItem) rows.getItem(2)).getValue());
        assertEquals("203.0.113.7", ((ProblemCollectionItem) rows.getItem(3)).getValue());
    }
}
