/*
 * Builds the home-screen row of product entries and routes taps on them. getView inflates the
 * layout into the given parent, shows the academy image plus one other image chosen by the channel
 * number, and registers this widget as the click listener for all four images. onClick dispatches
 * on the tapped view's id, reads target URLs from the parameter config at click time, and forwards
 * through ForwardUtils or opens a GMU web page. getView must run before any click, because it
 * fills the image fields; the data and lifecycle callbacks do nothing.
 */
package com.wellebex.main.baseView.homeProduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.main.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductWidget extends DataInterface implements View.OnClickListener {
    /**
     * Kept from the constructor and used for inflation and for every forward or GMU open.
     */
    private Activity activity;
    //投教学院、原油、套利比价、研究报告
    private ImageView acadayImage,oilImage,tlbjImage,yjbgImage;

    public HomeProductWidget(Activity context, Handler handler) {
        super(context, handler);
        this.activity = context;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void getView(ViewGroup parent) {
        // With a non-null parent, inflate attaches the layout to parent and returns parent itself,
        // so the cast needs parent to be a LinearLayout, and the lookups below search the whole
        // parent.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.home_product_layout, parent);
        acadayImage = (ImageView)layout.findViewById(R.id.home_product_acaday);
        oilImage = (ImageView)layout.findViewById(R.id.home_product_oil);
        tlbjImage = (ImageView)layout.findViewById(R.id.home_product_tlbj);
        yjbgImage = (ImageView)layout.findViewById(R.id.home_product_yjbg);

        //根据渠道号，显示不同的金融产品
        switch(Tool.getChannelNo()){
            // Every branch sets all four visibilities, so nothing depends on earlier state; the
            // academy image is always visible and exactly one other image is shown.
            case "tzyjhlqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.VISIBLE);
                oilImage.setVisibility(View.GONE);
                tlbjImage.setVisibility(View.GONE);
                break;
            case "tzyjlzqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.VISIBLE);
                tlbjImage.setVisibility(View.GONE);
                break;
            case "tzyjmkqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.GONE);
                tlbjImage.setVisibility(View.VISIBLE);
                break;
            // Any unlisted channel gets the same pair as "tzyjlzqh" (academy plus oil); a null
            // channel number would throw NullPointerException in this string switch.
            default:
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.VISIBLE);
                tlbjImage.setVisibility(View.GONE);
                break;
        }
        // Hidden images get listeners too, but GONE views take no taps, so only the visible pair
        // can reach onClick.
        acadayImage.setOnClickListener(this);
        oilImage.setOnClickListener(this);
        yjbgImage.setOnClickListener(this);
        tlbjImage.setOnClickListener(this);
    }

    @Override
    public void receiveData(INetworkEvent iNetworkEvent) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the four images fall through every branch and are ignored.
        if (id == R.id.home_product_acaday) {
                //投教学院
                String model_type = HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type");
                if ("1".equals(model_type)) { //使用原生
                    Intent intent = new Intent();
                    intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url"));
                    intent.putExtra("activity_title_key", "投教学院");
                    // Same forward id and extras pattern as the arbitrage and research report
                    // branches, differing only in the config key and title.
                    ForwardUtils.forward(activity, "1-90", intent);
                } else { //使用gmu
                    String url = HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", "投教学院");
                        jsonObject.put("startPage", "info.vhost.light.com/model/general_model.html?user_impType=android&levelType=1&title=投教学院&chnl=tzyjcloudqh");
                        jsonObject.put("navBarType", 1);
                    } catch (JSONException e) {
                        // If a put fails, the trace is printed and the partly filled object is
                        // still passed to openGmu.
                        e.printStackTrace();
                    }
                    // The "web" GMU named "WebZiXun" loads the fixed startPage from the JSON, with
                    // the title and navBarType as display options.
                    GmuManager.getInstance().openGmu(activity, "web", "WebZiXun", jsonObject, null);
                }
        } else if (id == R.id.home_product_oil) {
                // The oil entry forwards with no extras.
                ForwardUtils.forward(activity, "2-61-1");
        } else if (id == R.id.home_product_tlbj) {
                Intent intent = new Intent();
                // The URL comes from the "investment_manager_url" config key at tap time.
                intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investment_manager_url"));
                intent.putExtra("activity_title_key", "套利比价");
                ForwardUtils.forward(activity, "1-90", intent);
        } else if (id == R.id.home_product_yjbg) {
                Intent intent = new Intent();
                intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("research_report_url"));
                intent.putExtra("activity_title_key", "研究报告");
                ForwardUtils.forward(activity, "1-90", intent);
        }

    }
}
