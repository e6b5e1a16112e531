package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** user.login / user.getInfo / user.logout as the H5 page calls them through UserJSAPI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserJSAPITest {

    private final PluginCallbackRecorder callback = new PluginCallbackRecorder();
    private final UserJSAPI api = new UserJSAPI();

    @Before
    public void setUp() throws Exception {
        // HybridCore keeps a static instance. Clearing it by reflection lets each test initialise
        // the framework again against this test's application.
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        // Drops any user a previous test left logged in.
        UserManager.userLogout();
        // UserJSAPI sends its replies to this recorder, and the asserts read them back from
        // callback.success.
        UserJSAPI.setPluginCallback(callback);
    }

    @Test
    public void loginGivesTheUserToGetInfoAndLogoutClearsIt() throws Exception {
        api.login(new JSONObject("{\"uid\":\"u1\",\"token\":\"t1\",\"mobile\":\"13800000000\"}"));
        assertTrue(UserManager.userHasLogin());
        assertEquals("t1", UserManager.getToken());

        api.getInfo(new JSONObject());
        JSONObject user = callback.success.getJSONObject("result");
        assertEquals("u1", user.optString("uid"));
        assertEquals("13800000000", user.optString("mobile"));

        api.logout(new JSONObject());
        assertFalse(UserManager.userHasLogin());
        api.getInfo(new JSONObject());
        // After logout, getInfo still answers success, but with an empty uid.
        assertEquals("", callback.success.getJSONObject("result").optString("uid"));
    }

    @Test
    public void logoutWhenExitKeepsTheLoginOutOfStorage() throws Exception {
        // With logoutWhenExit the user is held in memory only: getUid has it, light_user_info
        // stays empty.
        api.login(new JSONObject("{\"uid\":\"u2\",\"token\":\"t2\",\"logoutWhenExit\":true}"));
        assertEquals("u2", UserManager.getUid());
        assertEquals("", SharedPreferencesManager.getStringPreferenceSaveValue("light_user_info"));

        // A later login without the flag is written to storage again.
        api.login(new JSONObject("{\"uid\":\"u3\",\"token\":\"t3\"}"));
        assertTrue(SharedPreferencesManager.getStringPreferenceSaveValue("light_user_info").contains("u3"));
    }
}
