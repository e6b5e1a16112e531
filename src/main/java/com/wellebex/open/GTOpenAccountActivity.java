/*
 * Shows an account-opening screen with two actions: an open button and an underlined share link.
 * The open button posts the user's RSA-encrypted mobile number to a configured channel URL, stores
 * the returned department id as the app channel, then forwards to route "2-16" and closes the
 * screen. The share link opens a share board for four social platforms, each sharing the same web
 * page. A progress dialog is created in onResume, shown during the request, and dismissed on each
 * response, on failure or on pause.
 */
package com.wellebex.open;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ChannelUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.RSAUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.dialog.CustomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GTOpenAccountActivity  extends AbstractBaseActivity{

	private ImageView openButton;
	private TextView shareOpenView;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the result to the share SDK so it can deliver callbacks returned from the
		// platform apps.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void  onSetContentView(Context context, ViewGroup mainLayout){
		View.inflate(context, R.layout.gtja_openaccount,getMainLayout());
	}

	Dialog progressDialog;

	@Override
	protected void onResume() {
		super.onResume();
		// Recreated on every resume; it cannot be cancelled, so the user waits until the request
		// ends.
		progressDialog = CustomDialog.createProgressDialog(this, "");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Needs onResume to have run first, since it shows progressDialog without a null check.
	 */
	final void fetchChannelAndOpenAccount() {
		progressDialog.show();
		String channelUrl = HsConfiguration.getInstance().getParamConfig().getConfig("open_account_channel_url");
		Map<String, String> param = new HashMap<>();
		String mobile = "";
		try {
			// If encryption throws, mobile stays empty and the request is still sent.
			mobile = RSAUtils.encrypt(HsConfiguration.getInstance().getRuntimeConfig().getMobile(), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiIzK/4INKaeZkN00nDPJB8BtWnZmNiQH90PpOZ26+1dQKN5D/nrJLHE2UP6z4jwmeykHs9MHsCONI1TpvZKsGP1R5y3lNKXij24K3r89Hsv6VyUZnEEyuOz5+LDAnkcXplHD5NpKKZPC/86mmlytLRu3VrXt50MEA/UllbdaLZC/L72yKzPYKQEQARbNAjfv8vzvzQeXxQeSWHIexZ0sbJxNhDZqP6nd5/bIhsRWLFhxMgz1rewGq0P02fKbA+whNsyyeIV/eB8yd7yMYUnaGS37b2Q9BHRilAoK2FYJxo29rWySxF0nXMq9B4vo1bM/bgBQ1wz6kyMNYIZL+YwVBwIDAQAB");
		} catch (Exception e) {
			e.printStackTrace();
		}
		param.put("mobile", mobile);

		OkHttpUtils.post2(channelUrl, param, new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				progressDialog.dismiss();
				// A network failure leaves the channel unchanged but still forwards and closes,
				// just like success.
				ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16");
				finish();
			}
			@Override
			public void onResponse(Call call, okhttp3.Response response) throws IOException {
				progressDialog.dismiss();
				String brokerId = "";
				// A non-success HTTP status skips the channel update and falls through to the same
				// forward.
				if (response.isSuccessful()){
					String result = response.body().string();
					try {
						// Expects a body shaped like {"data":{"departmentid":...}}; on a
						// JSONException, brokerId stays empty and is still passed to setChannel.
						brokerId = new JSONObject(result).getJSONObject("data").getString("departmentid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ChannelUtil.setChannel(brokerId);
				}
				// The forward starts from whichever activity is on top, then finish removes this
				// screen from the back stack.
				ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16");
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the dialog from staying attached to a window that is no longer in
		// front.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	/**
	 * Gives feedback only for success and cancel; start and error are ignored.
	 */
	UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Tool.showToast("分享成功");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Tool.showToast("分享取消");
		}
	};

	/**
	 * 子类初始化页面
	 */
	@Override
	protected void onWellebexInitPage() {

		View decorView = getWindow().getDecorView();
		// Requests dark status-bar icons and lets the layout extend beneath the status bar.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		openButton = (ImageView) findViewById(R.id.open);
		openButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GTOpenAccountActivity.this.fetchChannelAndOpenAccount();
			}
		});

		shareOpenView = (TextView) findViewById(R.id.share_open);
		shareOpenView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		//构造图片
		UMImage thumb =  new UMImage(HsActivityManager.getInstance().getTopActivity(), R.drawable.app_icon);

		//构造分享内容
		UMWeb web = new UMWeb("http://open.futures.example/account.html?from=singlemessage");
		// Built once during page setup and captured by the click listeners, so every share sends
		// the same page, title and description.
		web.setThumb(thumb);
		web.setTitle("示例公司");
		web.setDescription("示例公司邀您体验快速期货开户，共享财富人生。");

		shareOpenView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The board lists WeChat, WeChat Moments, QQ and QZone; the click callback below
				// then runs a separate share for the chosen platform.
				new ShareAction(GTOpenAccountActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
						.withMedia(web)
						.setShareboardclickCallback(new ShareBoardlistener() {
							@Override
							public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
								if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
									// For Weibo, a toast replaces the share when the app is not
									// installed; QQ and QZone share directly.
									if (share_media == SHARE_MEDIA.SINA && !Tool.isWeiboInstalled(GTOpenAccountActivity.this)) {
										Tool.showToast("您未安装微博");
									} else {
										new ShareAction(GTOpenAccountActivity.this).withMedia(web).setPlatform(share_media)
												.setCallback(shareListener).share();
									}
								} else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
									// WeChat targets share without any install check.
									new ShareAction(GTOpenAccountActivity.this).withMedia(web).setPlatform(share_media)
											.setCallback(shareListener).share();
								}
							}
						}).open();
			}
		});
	}
}
