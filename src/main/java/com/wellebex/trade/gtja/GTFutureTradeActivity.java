/*
 * Hosts a FutureTradeView as the whole page of an AbstractBaseActivity. Page init builds the view
 * from the launch extras with a fixed code string and adds its root to the main layout. The
 * activity's resume, pause and destroy events, plus intents passed to saveFanShouInfo, are
 * forwarded to that view, so it must exist before any of them arrive.
 */
package com.wellebex.trade.gtja;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.trade.home.FutureTradeView;

public class GTFutureTradeActivity extends AbstractBaseActivity {
    private FutureTradeView tradeView;

    @Override
    protected void onWellebexInitPage() {
        Bundle paramsBundle = getIntent().getExtras();
        // Activities started without extras get an empty bundle, so the view always receives a
        // non-null one.
        if (paramsBundle == null) {
            paramsBundle = new Bundle();
        }
        tradeView = new FutureTradeView(this, "1-21-31", paramsBundle);
        getMainLayout().addView(tradeView.getRootView());
    }

    /**
     * Left empty because the layout is added to the main layout in onWellebexInitPage instead.
     */
    @Override
    protected void onSetContentView(Context context,
                                    ViewGroup viewgroup) {
    }

    @Override
    protected void createTitleView() {
        preCreateTitleView();
        // KitKat and later use immersive mode; older versions turn system bar tinting off instead.
        if (BaseModuleTools.isKitKatOrLater()) {
            setImmersiveMode(true);
        } else {
            setSystemBarTint(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tradeView is only assigned in onWellebexInitPage, so this relies on page init having run
        // first.
        tradeView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tradeView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy is mapped to the view's onStop, called after the base class has torn down.
        tradeView.onStop();
    }

    @Override
    public void saveFanShouInfo(Intent intent) {
        tradeView.onNewIntent(intent);
    }

}
