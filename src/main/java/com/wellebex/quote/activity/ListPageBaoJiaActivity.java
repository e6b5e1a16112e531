/*
 * Lets the user choose which of four quote-list columns are shown, keeping each choice as a click
 * counter whose parity marks it selected. On init the counters are loaded from runtime config and
 * refreshColumnViews paints each label and its check icon. One shared ColumnClickListener handles
 * every label click: it bumps the counter, writes its parity back to config, and checks count() so
 * that at least one column stays selected. It then commits the config and posts an
 * "update_quote_title" event on the default EventBus for other parts of the app to react to.
 */
package com.wellebex.quote.activity;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ListPageBaoJiaActivity extends AbstractBaseActivity
{
    // Each state is a click counter; an odd value means the column is selected.
    int cangchaState;
    private TextView cangchaTv;
    int chicangState;
    private TextView chicangTv;
    /**
     * One listener instance serves all four labels and tells them apart by view id; it keeps a
     * reference to this activity so it can change the state fields directly.
     */
    View.OnClickListener clickListener = new ColumnClickListener(this);
    int dealState;

    private TextView dealTv;
    int rizengState;
    private TextView rizengTv;
    /**
     * Read once when the activity is constructed; when it equals "1", selected labels use _3491f6
     * instead of _EB3349.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
    private ImageView chicangIv;
    private ImageView dealIv;
    private ImageView rizengIv;
    private ImageView cangchaIv;

    /**
     * Counts selected columns from the stored config rather than the state fields, so a click
     * handler must write its new value before calling this. The list exists only to be sized, so
     * the result is 0 to 4; e.g. stored values 1, 0, 3, 2 give 2.
     */
    public int count()
    {
        ArrayList selectedColumns = new ArrayList();
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_chicang") % 2 == 1)
            selectedColumns.add("持仓量");
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_deal") % 2 == 1)
            selectedColumns.add("成交量");
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_rizang") % 2 == 1)
            selectedColumns.add("日增仓");
        if (HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_cangcha") % 2 == 1)
            selectedColumns.add("仓差幅(%)");
        return selectedColumns.size();
    }

    protected boolean isNeedTopJiange()
    {
        return true;
    }

    @Override
    protected void onWellebexInitPage()
    {
        // All eight views are bound before refreshColumnViews runs, because it dereferences every
        // one of them.
        this.chicangTv = ((TextView)findViewById(R.id.set_chicang_tv));
        this.chicangTv.setOnClickListener(this.clickListener);
        this.dealTv = ((TextView)findViewById(R.id.set_deal_tv));
        this.dealTv.setOnClickListener(this.clickListener);
        this.rizengTv = ((TextView)findViewById(R.id.set_rizeng_tv));
        this.rizengTv.setOnClickListener(this.clickListener);
        this.cangchaTv = ((TextView)findViewById(R.id.set_cangcha_tv));
        this.cangchaTv.setOnClickListener(this.clickListener);

        this.chicangIv = ((ImageView)findViewById(R.id.set_chicang_iv));
        this.dealIv = ((ImageView)findViewById(R.id.set_deal_iv));
        this.rizengIv = ((ImageView)findViewById(R.id.set_rizeng_iv));
        this.cangchaIv = ((ImageView)findViewById(R.id.set_cangcha_iv));


        // Seed the counters from config; values written by this screen are always "0" or "1", but
        // the fields themselves keep growing with clicks and only their parity is used.
        this.chicangState = HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_chicang");
        this.dealState = HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_deal");
        this.rizengState = HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_rizang");
        this.cangchaState = HsConfiguration.getInstance().getRuntimeConfig().getInt("list_page_set_cangcha");
        refreshColumnViews();
    }

    @Override
    protected void onSetContentView(Context mContext, ViewGroup layout)
    {
        // The settings layout is inflated into getMainLayout() supplied by the base activity.
        View.inflate(this, R.layout.list_page_baojia_set, getMainLayout());
    }

    @Override
    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder)
    {

    }

    /**
     * Resets every label, then applies each counter's parity: for example chicangState 3 gives 3 %
     * 2 == 1, so that label is highlighted and its icon shown. In Java a negative odd value gives
     * -1, which falls into the unselected branch.
     */
    final void refreshColumnViews()
    {
        resetColumnViews();
        if (this.chicangState % 2 == 1)
        {
            this.chicangTv.setTextColor(getResources().getColor(R.color._EB3349));
            // The theme check runs after the default highlight color is set, so under theme "1" it
            // replaces that color.
            if("1".equals(themeStyle))
                this.chicangTv.setTextColor(getResources().getColor(R.color._3491f6));
            this.chicangIv.setVisibility(View.VISIBLE);
        }
        else
        {
            this.chicangTv.setTextColor(getResources().getColor(R.color._333333));
            this.chicangIv.setVisibility(View.GONE);
        }

        if (this.dealState % 2 == 1)
        {
            this.dealTv.setTextColor(getResources().getColor(R.color._EB3349));
            if("1".equals(themeStyle))
                this.dealTv.setTextColor(getResources().getColor(R.color._3491f6));
            this.dealIv.setVisibility(View.VISIBLE);
        }
        else
        {
            this.dealTv.setTextColor(getResources().getColor(R.color._333333));
            this.dealIv.setVisibility(View.GONE);
        }

        if (this.rizengState % 2 == 1)
        {
            this.rizengTv.setTextColor(getResources().getColor(R.color._EB3349));
            if("1".equals(themeStyle))
                this.rizengTv.setTextColor(getResources().getColor(R.color._3491f6));
            this.rizengIv.setVisibility(View.VISIBLE);
        }
        else
        {
            this.rizengTv.setTextColor(getResources().getColor(R.color._333333));
            this.rizengIv.setVisibility(View.GONE);
        }

        if (this.cangchaState % 2 == 1)
        {
            this.cangchaTv.setTextColor(getResources().getColor(R.color._EB3349));
            if("1".equals(themeStyle))
                this.cangchaTv.setTextColor(getResources().getColor(R.color._3491f6));
            this.cangchaIv.setVisibility(View.VISIBLE);
        }
        else
        {
            this.cangchaTv.setTextColor(getResources().getColor(R.color._333333));
            this.cangchaIv.setVisibility(View.GONE);
        }

    }

    /**
     * Puts every label into the unselected look (_333333, icon GONE) so refreshColumnViews starts
     * from a known state.
     */
    private void resetColumnViews()
    {
        this.chicangTv.setTextColor(getResources().getColor(R.color._333333));
        this.dealTv.setTextColor(getResources().getColor(R.color._333333));
        this.rizengTv.setTextColor(getResources().getColor(R.color._333333));
        this.cangchaTv.setTextColor(getResources().getColor(R.color._333333));

        this.chicangIv.setVisibility(View.GONE);
        this.dealIv.setVisibility(View.GONE);
        this.rizengIv.setVisibility(View.GONE);
        this.cangchaIv.setVisibility(View.GONE);
    }

    /**
     * Static nested class, so it holds the activity only through this explicit field and reaches
     * the package-private state counters through it.
     */
    static class ColumnClickListener implements View.OnClickListener {
        final ListPageBaoJiaActivity activity;

        ColumnClickListener(ListPageBaoJiaActivity activity) {
            this.activity = activity;
        }

        // Toggles a column; if that would leave no column selected, the toggle is undone.
        @Override
        public void onClick(View view) {
            // Only the four label ids are handled; any other id skips straight to the commit and
            // event post below.
            int id = view.getId();
            if (id == R.id.set_chicang_tv) {
                // Increment first, then persist the parity as the string "0" or "1"; for example
                // state 2 becomes 3 and "1" is written.
                this.activity.chicangState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicangState % 2);
                // count() reads the value just written, so this check sees the column after the
                // toggle; views are refreshed only when at least one column remains selected.
                if (this.activity.count() >= 1) {
                    this.activity.refreshColumnViews();
                } else {
                    Tool.showToast("至少选择一个指标");
                    // A second increment restores the previous parity and rewrites it, so config
                    // and field agree again; no refresh is needed because the views still show the
                    // earlier state.
                    this.activity.chicangState++;
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_chicang", "" + this.activity.chicangState % 2);
                }
            } else if (id == R.id.set_deal_tv) {
                this.activity.dealState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.dealState % 2);
                if (this.activity.count() >= 1) {
                    this.activity.refreshColumnViews();
                } else {
                    Tool.showToast("至少选择一个指标");
                    this.activity.dealState++;
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_deal", "" + this.activity.dealState % 2);
                }
            } else if (id == R.id.set_rizeng_tv) {
                this.activity.rizengState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizengState % 2);
                if (this.activity.count() >= 1) {
                    this.activity.refreshColumnViews();
                } else {
                    Tool.showToast("至少选择一个指标");
                    this.activity.rizengState++;
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_rizang", "" + this.activity.rizengState % 2);
                }
            } else if (id == R.id.set_cangcha_tv) {
                this.activity.cangchaState++;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangchaState % 2);
                if (this.activity.count() >= 1) {
                    this.activity.refreshColumnViews();
                } else {
                    Tool.showToast("至少选择一个指标");
                    this.activity.cangchaState++;
                    HsConfiguration.getInstance().getRuntimeConfig().setConfig("list_page_set_cangcha", "" + this.activity.cangchaState % 2);
                }
            }

            // Commit and the event post run after every click, including toggles that were undone,
            // so listeners of "update_quote_title" may fire without any effective change.
            HsConfiguration.getInstance().getRuntimeConfig().commit();
            EventAction event = new EventAction();
            event.setAction("update_quote_title");
            EventBus.getDefault().post(event);
        }
    }
}
