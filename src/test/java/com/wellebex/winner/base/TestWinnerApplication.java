package com.wellebex.winner.base;

import android.content.pm.ProviderInfo;

import com.wellebex.common.provider.MyContentProvider;

/**
 * The manifest's WinnerApplication as Robolectric runs it. Android creates the manifest's content
 * providers before Application.onCreate, and the app's start reads its context from
 * MyContentProvider; Robolectric creates providers only when they are first used, after
 * onCreate (robolectric issue 8461). So the provider is attached here first, as Android would.
 */
public class TestWinnerApplication extends WinnerApplication {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".provider";
        new MyContentProvider().attachInfo(this, info);
        // Keep this after attachInfo: the start in super.onCreate reads its context from the
        // provider attached above.
        super.onCreate();
    }
}
