package com.wellebex.winner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.stubserver.StubServers;
import com.wellebex.winner.guide.GuideActivity;
import com.wellebex.winner.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start: boots the app under Robolectric (the Application the manifest names), starts the
 * launcher activity and follows its flow to the screen it reaches (follow), or starts
 * -Dstart.activity=CLASS with -Dstart.extras=k=v,k=v; prints the screen's views (class, id, text)
 * and saves a PNG of it, at the display's size, to target/start.png. Run: README, "Start".
 * The stand-in servers (StubServers) run on 127.0.0.1 first, and the app's "param_config"
 * settings point its sites and quote server at them; function 300 then names the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS on the JDK's provider, as the stand-in gateway's
public class AppStart {

    /**
     * These names are only checked for presence. Any class not on the classpath is printed as
     * missing.
     */
    static final String[] START = {"com.wellebex.winner.base.WinnerApplication",
            "com.wellebex.winner.splash.SplashActivity", "com.wellebex.main.activity.HsMainActivity"};

    static final StubServers SERVERS = new StubServers();

    /**
     * The manifest's Application (as Robolectric runs it), started after the stand-ins: its
     * start reads the quote address (cloud_quote_sdk_add) from the settings.
     */
    public static class StartApplication extends com.wellebex.winner.base.TestWinnerApplication {
        @Override
        public void onCreate() {
            try {
                // This must come before super.onCreate, because the Application's start reads the
                // quote address from these settings.
                pointAtStandIns(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Called again from the test. The servers are not restarted, since the gateway port is
        // already set, but the settings are written and reloaded again.
        pointAtStandIns(app);
        System.out.println("Application: " + app.getClass().getName());
        for (String name : START) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("MISSING (not compiled yet): " + name);
            }
        }
        // An empty value means the launcher activity starts and its flow is followed.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("MISSING: no launcher activity in the manifest yet");
                return;
            }
        } else {
            intent = new Intent().setClassName(app, name);
            // Only a named screen fetches the parameters here. On the launcher flow, the splash
            // fetches them itself.
            fetchParams();
        }
        String extras = System.getProperty("start.extras", "");
        // The split is at the first '=' only, so "a=b=c" gives a -> "b=c". Entries without '=' or
        // with an empty key are skipped, including the single "" from an empty property. Values
        // cannot contain ','.
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("MISSING (not compiled yet): " + intent.getComponent().getClassName());
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        // Only the launcher start is followed. A named screen is shown as it is.
        Activity shown = name.isEmpty() ? follow(controller.get()) : controller.get();
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        print(root, "");
        // The latest dialog is printed only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // the display that the app lays out for
        DisplayMetrics display = shown.getResources().getDisplayMetrics();
        int w = display.widthPixels;
        int h = display.heightPixels;
        // The root is measured and laid out at the display's size before drawing, so the PNG
        // matches what the app lays out for.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * The launcher's flow as on a first start: the user allows the permissions that the splash
     * asks for, the splash connects (site, function 300, quote session, code table) and forwards,
     * the user swipes the guide to its last page and taps it. Each screen started is shown in
     * turn (the main looper's clock keeps pace with the real one) until one other than the splash
     * and the guide has run for three seconds, or the flow has stopped for a minute.
     */
    public static Activity follow(Activity shown) throws Exception {
        // The loop runs at most 600 steps of 100 ms, which is one minute. It stops early after 30
        // quiet steps, which is three seconds, on a screen other than the splash or the guide.
        ShadowActivity.PermissionsRequest allowed = null;
        long settled = 0;
        String progress = "";
        for (int i = 0; i < 600 && settled < 30; i++) {
            // The real sleep lets background threads such as network calls progress. The looper
            // then advances by the same 100 ms.
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity screen = Shadows.shadowOf(shown);
            ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
            // Compared by identity, so each permission request is answered once.
            if (asked != null && asked != allowed) {
                allowed = asked;
                System.out.println("Allow: " + Arrays.toString(asked.requestedPermissions));
                Shadows.shadowOf(shown.getApplication()).grantPermissions(asked.requestedPermissions);
                // A fresh int array is all 0, which equals PERMISSION_GRANTED, so every permission
                // reads as allowed.
                int[] results = new int[asked.requestedPermissions.length];
                shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
            Intent next = screen.getNextStartedActivity();
            // An intent with no component leaves the app. It is reported but not followed, and the
            // current screen stays.
            if (next != null && next.getComponent() == null) {
                System.out.println("Started outside the app: " + next);
            } else if (next != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                System.out.println("Started: " + shown.getClass().getName());
                // Each new screen restarts the three-second count.
                settled = 0;
            } else if (shown instanceof GuideActivity) {
                ViewPager pages = (ViewPager) shown.findViewById(R.id.vPager);
                // Jump to the last guide page and let its scroll settle. Then click every page
                // view that has a listener.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                for (int c = 0; c < pages.getChildCount(); c++) {
                    if (pages.getChildAt(c).hasOnClickListeners()) {
                        pages.getChildAt(c).performClick();
                    }
                }
            } else if (shown instanceof SplashActivity) {
                // The splash's progress text is printed only when it changes. i / 10.0 gives the
                // elapsed seconds.
                String step = ((TextView) shown.findViewById(R.id.splash_rate)).getText().toString();
                if (!step.equals(progress)) {
                    progress = step;
                    System.out.println("Splash (" + i / 10.0 + " s): " + step);
                }
            } else {
                settled++;
            }
        }
        return shown;
    }

    /**
     * A screen named on the command line starts as after an earlier run: the app connects to the
     * site and fetches the parameters (function 300), as SplashActivity does before the main screen.
     */
    private static void fetchParams() throws Exception {
        String site = site();
        if (!MacsNetManager.connectAndWait(site, 0)) {
            System.out.println("Parameters: the gateway does not answer");
            return;
        }
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.requestConfig();
        // Polls for up to 100 × 100 ms, which is ten seconds, until bottom_menu_function has a
        // value.
        for (int i = 0; i < 100 && params.getConfig("bottom_menu_function").isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Parameters: bottom_menu_function=" + params.getConfig("bottom_menu_function"));
    }

    /** The stand-in gateway as a site: host:port:backupPort:thirdPort:tradePort:label (SiteOffer tells sites by label). */
    private static String site() {
        String port = String.valueOf(SERVERS.getGatewayPort());
        return "127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":stub";
    }

    /** Starts the stand-ins and sets the sites (site_cm/ct/un) and the quote server to them. */
    private static void pointAtStandIns(Context app) throws Exception {
        if (SERVERS.getGatewayPort() == 0) {
            SERVERS.start();
        }
        String site = site();
        SharedPreferences.Editor params = app.getSharedPreferences("param_config", Context.MODE_PRIVATE).edit();
        params.putString("site_cm", site).putString("site_ct", site).putString("site_un", site);
        params.putString("cloud_quote_sdk_add", "127.0.0.1:" + SERVERS.getQuotePort());
        // commit writes synchronously, so the reload below reads the new values.
        params.commit();
        System.out.println("Stand-in servers: gateway " + site + ", quotes " + SERVERS.getQuotePort()
                + ", http " + SERVERS.getHttpPort());
        // The Application was created before the test: its settings read the preferences again.
        try {
            // Looked up by name, so a missing class is reported rather than failing the run. Other
            // reflection errors still propagate.
            Object configuration = Class.forName("com.wellebex.common.config.HsConfiguration")
                    .getMethod("getInstance").invoke(null);
            Object paramConfig = configuration.getClass().getMethod("getParamConfig").invoke(configuration);
            if (paramConfig != null) {
                paramConfig.getClass().getMethod("loadLocalParams").invoke(paramConfig);
            }
        } catch (ClassNotFoundException e) {
            System.out.println("MISSING (not compiled yet): com.wellebex.common.config.HsConfiguration");
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // A non-zero top byte marks an id from a resource package, and only those are looked up by
        // name. Other ids, such as generated ones, print as numbers.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // If the name lookup fails, the numeric id is printed instead.
                line.append(" #").append(view.getId());
            }
        } else if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getId());
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
