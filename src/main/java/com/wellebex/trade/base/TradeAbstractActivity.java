/*
 * Gives trade screens shared behaviour. Page setup adjusts the status bar, and the soft keyboard
 * is put in night mode. The title falls back from an intent extra to a configured title, then to
 * the app name. Logging out drops the current trade session. It then routes to a page chosen by
 * the type of whichever session becomes current next, or restarts at the entry page when no
 * session remains.
 */
package com.wellebex.trade.base;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;

public abstract class TradeAbstractActivity extends AbstractBaseActivity {

    @Override
    protected void onWellebexInitPage() {
        handStatusBar();
    }

    public void logoutTrade() {
        FutureTradeDialog.getInstance().dismiss();
        // Removal must come before the lookup below, so getCurrentSession returns a remaining
        // session or null instead of the one being logged out.
        HsConfiguration.getInstance().getTradeInfoConfig().removeCurrentSession();
        // 仍有其他交易会话时跳转到对应的交易页面
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null) {
            if (session.isStockType()) {
                // 股票
                ForwardUtils.forward(this, "1-21-4");
            } else if (session.isOptionType()) {
                // 期权
                ForwardUtils.forward(this, "1-21-9");
            } else if (session.isFuturesType()) {
                // 期货
                ForwardUtils.forward(this, "trademore");
            } else {
                // A remaining session of no known type is sent to the same page as the no-session
                // case.
                ForwardUtils.forward(this, "1-21-1");
            }
            HsActivityManager.getInstance().finishTradeActivities();// 退出交易
            finish();
        } else {
            // With no session left, page "1-4" is opened and then "1-21-1" is forwarded to. The
            // stock this activity received under "stock_key" is carried over if there was one.
            UiManager.getInstance().openPage("1-4", null);
            Stock stock = (Stock) getIntent().getSerializableExtra("stock_key");
            Intent intent = new Intent();
            if (stock != null) {
                intent.putExtra("stock_key", stock);
            }
            ForwardUtils.forward(this, "1-21-1", intent);
            finish();
        }



    }

    @Override
    protected void setSoftKeyBoardType() {
        // nightMode is a static field, so the value is shared app-wide rather than held per
        // activity.
        MySoftKeyBoard.nightMode = true;
    }
    
    /**
     * 设置交易的标题
     */
    @Override
    public CharSequence getCustomeTitle() {
        // Lookup order: the "title_name" intent extra, then the trade system config title for this
        // activity id, then the app name when that config is absent or gives an empty title.
        String title = getIntent().getStringExtra("title_name");
        
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(title)) {
            if (null != HsConfiguration.getInstance().getTradeSysConfig()) {
                title = HsConfiguration.getInstance().getTradeSysConfig().getActivityTitle(getActivityId());
                if(TextUtils.isEmpty(title)){
                    title =getResources().getString(R.string.app_name);
                }
            }else{
                title =getResources().getString(R.string.app_name);
            }
        }
        return title;
    }

}
