package com.wellebex.main.friends;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A friend who registered with the user's invite code shows in the invite list, phone masked. */
@RunWith(RobolectricTestRunner.class)
public class MoreShareListTest {

    private final StubServers servers = new StubServers();
    private String recommended;

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("friends_recommended_url", recommended);
        servers.stop();
    }

    @Test
    public void friendRegisteredWithTheInviteCodeIsListed() throws Exception {
        servers.start();
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        recommended = HsConfiguration.getInstance().getParamConfig().getValue("friends_recommended_url");
        HsConfiguration.getInstance().getParamConfig().setValue("friends_recommended_url", http + "/friends/");
        post(http + "/client/sms/auth_code/send", new FormBody.Builder().add("mobile_tel", "13900000003"));
        post(http + "/client/regist", new FormBody.Builder().add("mobile_tel", "13900000003").add("password", "pw1234")
                .add("auth_code", servers.getUserCentre().lastSmsCode("13900000003")).add("invitecode", "INV101"));

        Intent intent = new Intent().putExtra("invitecode", "INV101").putExtra("invitenumber", 5);
        MoreShareList activity = Robolectric.buildActivity(MoreShareList.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.yqhy_list2);
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("139****0003", ((TextView) row.findViewById(R.id.yqhy_phone)).getText().toString());
    }

    private static void post(String url, FormBody.Builder form) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().close();
    }
}
