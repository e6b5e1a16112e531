/*
 * Card with two tappable areas. getView inflates the card layout into the given container and
 * wires both areas to this class. onClick picks a forward target from the tapped view's id: the
 * calendar area goes straight to "2-39", while the analysis area also passes a URL read from
 * config.
 */
package com.wellebex.main.baseView.homeDataCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;

/**
 * 首页数据中心卡片接口
 *
 */

public class HomeDataCenterWidget extends DataInterface implements View.OnClickListener {
    private Activity activity;
    private LinearLayout calendarLayout, analyseLayout;

    public HomeDataCenterWidget(Activity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
    }

    @Override
    public void getView(ViewGroup viewGroup) {
       // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup
       // itself, so the lookups below search the whole container.
       View view = LayoutInflater.from(activity).inflate(R.layout.home_datecenter_layout,viewGroup);
       calendarLayout = view.findViewById(R.id.home_datacenter_calendar_layout);
        analyseLayout = view.findViewById(R.id.home_datacenter_analyse_layout);
        // Both areas share this one listener, and onClick tells them apart by view id.
        calendarLayout.setOnClickListener(this);
        analyseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.home_datacenter_calendar_layout){
            ForwardUtils.forward(activity,"2-39");
        }else if(id == R.id.home_datacenter_analyse_layout){
            //复盘分析
            Intent intent = new Intent();
            // The target id is also passed as an extra, alongside the URL from the
            // winnner_list_url config key.
            intent.putExtra("icon_home_id","2-58");
            intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url"));
            ForwardUtils.forward(activity,"2-58",intent);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent iNetworkEvent) {

    }
}
