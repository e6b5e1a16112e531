package com.wellebex.business.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.business.lightcore.LightCore;

/**
 * Screen that shows getWebUrl() in a light web page titled getWebTitle(): the light web container
 * (page "1-90-3") reads both from the "key_url" and "activity_title_key" extras; subclasses may
 * supply others.
 */
public class LightHtmlActivity extends AppCompatActivity {

    private LightWebFragment webFragment;

    /**
     * Subclasses override these two to give the url and title without extras.
     */
    protected String getWebUrl() {
        return getIntent().getStringExtra("key_url");
    }

    protected String getWebTitle() {
        return getIntent().getStringExtra("activity_title_key");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fresh id, since a container built in code has none otherwise.
        container.setId(View.generateViewId());
        setContentView(container);
        setTitle(getWebTitle());
        // Kept so back presses and getWebFragment reach it.
        webFragment = new LightWebFragment();
        LightCore.showPageFragment(LightCore.createPageBundle(container, getWebUrl()), webFragment, this);
    }

    public LightWebFragment getWebFragment() {
        return webFragment;
    }

    @Override
    public void onBackPressed() {
        // The page goes back in its own history first; only then does the screen close.
        if (webFragment == null || !webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
