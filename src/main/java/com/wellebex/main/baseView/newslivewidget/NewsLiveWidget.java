/*
 * Shows a home-screen news strip that cycles headlines in a ViewFlipper. getView inflates the
 * layout, wires the title and icon to one shared click listener and starts the flipper cycling.
 * onResume and pull-down refresh both call refresh, which posts a request for the first page of
 * news to the URL read from the param config at construction. Each response replaces the flipper's
 * children with one single-line TextView per item. For the "tzyjhyqh" app version, refresh does
 * nothing, getView swaps the icon and shows an extra clickable view, and clicks are routed by
 * registration state instead of to a web page.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ServiceConfig;
import com.wellebex.common.network.Callback;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.widget.pullable.PullDownScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页新闻直播
 */
public class NewsLiveWidget extends DataInterface implements PullDownScrollView.RefreshListener {

    /**
     * Set in getView; both response callbacks add children to it, so getView must have run before
     * any response arrives.
     */
    ViewFlipper flipper;

    /**
     * 点击事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh Intent per click; it only carries extras when a branch adds them, and the
            // registered branch forwards without it.
            Intent intent = new Intent();
            if ("tzyjhyqh".equals(Tool.getAppVersion())){
                // Registered users go straight to "2-16"; others go to "1-50-4" with
                // "next_activity_id" set to "2-16".
                if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()){
                    ForwardUtils.forward(activity,"2-16");
                }else{
                    intent.putExtra("next_activity_id", "2-16");
                    ForwardUtils.forward(activity,"1-50-4",intent);
                }
            }else {
                intent.putExtra("title_name", "新闻直播");
                // The URL is the "news_live_jump_url" config plus fixed query values and the
                // "cloud_channel" config: with base X and channel C it becomes
                // X?levelType=0&ModelIdQuery=110002&chnl=C.
                intent.putExtra("url", HsConfiguration.getInstance().getParamConfig().getConfig("news_live_jump_url")
                        + "?levelType=0&ModelIdQuery=" + "110002" + "&chnl="
                        + HsConfiguration.getInstance().getParamConfig().getConfig("cloud_channel"));
                ForwardUtils.forward(activity,"1-65",intent);
            }
        }
    };
    /**
     * Read once in the constructor, so a config change only takes effect for a newly built widget.
     */
    private String fetchNews;

    public NewsLiveWidget(Activity activity, Handler handler) {
        super(activity, handler);
        fetchNews=HsConfiguration.getInstance().getParamConfig().getConfig("news_live_url");
    }

    @Override
    public void onCreate() {
    }

    public void refresh(){
        // For this app version the strip is never filled from the network, whether on resume or on
        // pull-down refresh.
        if ("tzyjhyqh".equals(Tool.getAppVersion())){
            return;
        }
        requestNews();
    }

    /**
     * 新闻直播滚动信息
     */
    static class MarqueeData implements Serializable {
        /**
         * Being Serializable, an instance can be stored in an Intent or Bundle as a Serializable
         * extra.
         */
        private String id;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MarqueeData() {
        }

        public MarqueeData(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    @Override
    public void receiveData(INetworkEvent event) {

    }
    public void requestNews(){
        // With no URL configured no request is made, and the flipper keeps whatever children it
        // already has.
        if (fetchNews==null || fetchNews.length()==0){
            return;
        }
        Map<String,String> params=new HashMap<String,String>();
        // Asks only for page 1 with a page size of 20; no later page is requested.
        params.put("pageNo","1");
        params.put("pageSize","20");
        params.put("channel",HsConfiguration.getInstance().getParamConfig().getConfig("cloud_channel"));
        OkHttpUtils.post2(fetchNews, params, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Expects {"result":{"dataList":[{"title":..,"newsId":..},..]}}; a missing key
                    // throws JSONException, which is only printed. If item 3 lacks "title", items
                    // 0 to 2 are already in the flipper.
                    JSONObject object=new JSONObject(response);
                    JSONObject object1=object.getJSONObject("result");
                    JSONArray dataList=object1.getJSONArray("dataList");
                    // An empty list returns before clearing, so the previous headlines stay
                    // visible.
                    if (dataList==null || dataList.length()==0){
                        return;
                    }
                    // Clearing first makes each response replace the list rather than append to
                    // it.
                    if (flipper.getChildCount() > 0)
                        flipper.removeAllViews();
                    for (int i=0;i<dataList.length();i++){
                        TextView tv_flipper = new TextView(activity);
                        tv_flipper.setSingleLine(true);
                        tv_flipper.setEllipsize(TextUtils.TruncateAt.END);
                        tv_flipper.setText(dataList.getJSONObject(i).getString("title"));
                        // The tag carries the item's newsId with the view.
                        tv_flipper.setTag(dataList.getJSONObject(i).getString("newsId"));
                        tv_flipper.setTextSize(12);
                        tv_flipper.setTextColor(tv_flipper.getResources().getColor(R.color.text_main));
                        flipper.addView(tv_flipper);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Fills the same flipper from another source: a service URL resolved through Tool.resolveUrl,
     * fetched by GET, returning a top-level JSON array of {"title","id"} objects.
     */
    private void loadMarquee() {
        ServiceConfig serviceConfig = HsConfiguration.getInstance().getServiceConfig();
        String fetchMarquee = Tool.resolveUrl(activity, serviceConfig.getServiceUrl("news_live_marquee_url"));

        if (fetchMarquee == null || fetchMarquee.length()==0)
            return ;

        OkHttpUtils.getWithQuery(fetchMarquee, null, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response);
                    if (jsonArray == null)
                        return;
                    // Unlike requestNews, an empty array still clears the flipper, leaving it with
                    // no children.
                    if (flipper.getChildCount() > 0)
                        flipper.removeAllViews();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TextView tv_flipper = new TextView(activity);
                        tv_flipper.setSingleLine(true);
                        tv_flipper.setEllipsize(TextUtils.TruncateAt.END);
                        tv_flipper.setText(jsonArray.getJSONObject(i).getString("title"));
                        tv_flipper.setTag(jsonArray.getJSONObject(i).getString("id"));
                        tv_flipper.setTextSize(12);
                        tv_flipper.setTextColor(tv_flipper.getResources().getColor(R.color.text_main));
                        flipper.addView(tv_flipper);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                Tool.toast("加载失败！");
            }
        });
    }

    @Override
    public void getView(ViewGroup container) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a non-null root attaches the layout to container and returns container
        // itself, so the findViewById calls below search the whole container.
        View itemView = inflater.inflate(R.layout.home_newslive_flipper_layout, container);

        flipper = (ViewFlipper) itemView.findViewById(R.id.vf_home_news_live);

        itemView.findViewById(R.id.tv_news_live_title).setOnClickListener(clickListener);
        itemView.findViewById(R.id.iv_news_live).setOnClickListener(clickListener);
        // This version replaces the icon image and shows the marquee view, which gets the same
        // click listener.
        if ("tzyjhyqh".equals(Tool.getAppVersion())){
            ((ImageView)itemView.findViewById(R.id.iv_news_live)).setImageResource(R.drawable.start_kaihu);
            itemView.findViewById(R.id.marqueetv_news_live).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.marqueetv_news_live).setOnClickListener(clickListener);
        }
        // Flipping starts before any children exist; views added later by a response join the
        // cycle.
        flipper.startFlipping();

    }

    @Override
    public void onResume() {
        // Each resume triggers a new request, so headlines are refetched every time the screen
        // returns.
        refresh();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRefresh(PullDownScrollView view) {
        // Pull-down refresh takes the same path as onResume.
        refresh();
    }

    @Override
    public void onLoadMore(PullDownScrollView view) {

    }

}
