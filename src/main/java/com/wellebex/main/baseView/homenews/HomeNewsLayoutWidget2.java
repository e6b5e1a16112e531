/*
 * Builds the home news block, but shows its content through a LightCore fragment rather than a web
 * view. getView inflates the layout into the parent, sets the title from config and makes three
 * "more" controls call forwardNews. It then creates a page bundle for the frame container with a
 * LightCore address that ends in the channel number. It shows a HomeNewsFragment there and gives
 * the fragment a reference to this widget. loadNews builds the configured news URL, with platform,
 * device id and page size 3, and loads it into that fragment, so it depends on getView having run
 * first.
 */
package com.wellebex.main.baseView.homenews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.lightcore.LightCore;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * 快报控件
 */
public class HomeNewsLayoutWidget2 extends DataInterface {

	/**
	 * These public fields are set only by getView.
	 */
	public LinearLayout newsLayout;

	/**
	 * Read once at construction and sent as openid by loadNews.
	 */
	private String imei = HsConfiguration.getInstance().getRuntimeConfig().getImei();

    public FrameLayout frameLayout;

    public HomeNewsFragment newsFragment;
    private ImageView moreNewsImage;
    private TextView moreNewsText;
    private ViewGroup rootView;

	public HomeNewsLayoutWidget2(Activity context, Handler handler,
			ScrollView sv) {
		super(context, handler);
	}

	@Override
	public void onCreate() {
		resetLayout();
	}

	/**
	 * 读取屏幕尺寸
	 */
	private void resetLayout() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) activity
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
	}

	@Override
	@SuppressLint("JavascriptInterface")
	public void getView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to parent and returns parent, so
        // rootView is the parent itself.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.hslight_home_newzixunlayout, parent);
		newsLayout = (LinearLayout) rootView.findViewById(R.id.new_linlayout);
		String bannerTitle = HsConfiguration.getInstance().getParamConfig()
				.getConfig("home_banner_info_title");
		moreNewsImage = (ImageView) rootView.findViewById(R.id.morenews);
		moreNewsText = (TextView) rootView
				.findViewById(R.id.morenews_text);

		TextView textonclick = (TextView) rootView
                .findViewById(R.id.home_textonclick);
		textonclick.setText(bannerTitle);

		//点击查看更多
		moreNewsImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forwardNews("1-18");
			}
		});

		//点击查看更多
		moreNewsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forwardNews("1-18");
			}
		});

		rootView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forwardNews("1-18");
			}
		});

		String originalNewsUrl = HsConfiguration.getInstance().getParamConfig()
				.getConfig("home_information_url");
		String newsUrl = originalNewsUrl + "&user_impType=android&openid=" + imei + "&pageSize=3";

        //使用LightCore 加载资讯新闻
        String LightCoreUrl = "info.vhost.light.com/model/shouye_app.html?amp;levelType=0&amp;pageSize=3&chnl=" + Tool.getChannelNo();


        //调用资讯组接口，加载资讯fragment
        frameLayout = (FrameLayout)rootView.findViewById(R.id.home_news_fragment);
        // The bundle pairs the frame container with the LightCore address the fragment is shown
        // for.
        Bundle bundle = LightCore.createPageBundle(frameLayout, LightCoreUrl);
        newsFragment = new HomeNewsFragment();
        // Hands the fragment a reference to this widget before the fragment is shown.
        newsFragment.setLayoutWidget(this);
        LightCore.showPageFragment(bundle, newsFragment, activity);
	}

	/**
	 * 打开资讯页面
	 */
	private void forwardNews(String jumpId) {
		// Every caller in this class passes "1-18", so each "more" control opens the same news
		// page with the same title.
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", jumpId);
		bundle.putString("title_name", "期货资讯");
		UiManager.getInstance().showPage(jumpId, bundle);
	}

    /**
     * 加载资讯
     */
    public void loadNews(){
        // The config is read again on each call, so a changed value is used the next time this
        // runs.
        String originalNewsUrl = HsConfiguration.getInstance().getParamConfig()
                .getConfig("home_information_url");
        String newsUrl = originalNewsUrl + "&user_impType=android&openid=" + imei + "&pageSize=3";
        // newsFragment is null until getView has run, so calling loadNews earlier throws
        // NullPointerException.
        newsFragment.loadUrl(newsUrl);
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

}
