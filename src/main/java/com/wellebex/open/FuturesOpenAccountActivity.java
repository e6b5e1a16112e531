/*
 * Runs the futures account-opening entry: depending on the "need_webproperty_operation" setting it
 * either shows a configured web page in a WebView or hides the WebView and goes straight to
 * fetchChannelAndOpenAccount. Both paths end in kaihu, which the web page reaches by calling
 * external.nativePage(). kaihu asks ManagerUtil for an access address, picks the target activity
 * from the returned flag, passes the channel, broker and address as extras, then finishes. Image
 * inputs on the page are served by MyWebChromeClient, which stores the page's pending callback and
 * starts a chooser. onActivityResult turns the chooser result into Uris, answers whichever
 * callback is pending and clears the shared file-chooser state.
 */
package com.wellebex.open;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.beldavia.app.cfmmckh.activity.BeldaviaMainActivity;
import com.beldavia.app.cfmmckh.common.HttpCallback;
import com.beldavia.app.cfmmckh.common.ManagerUtil;
import com.beldavia.app.sjkh.SjkhMainActivity;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.VolleyUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ChannelUtil;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class FuturesOpenAccountActivity extends AbstractBaseActivity {

	/**
	 * Used by launchFileChooser's startActivityForResult and checked first in onActivityResult,
	 * which ignores every other request code.
	 */
	public static final int INPUT_FILE_REQUEST_CODE = 1;
	public WebView webView;
	private String mobile = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
	/**
	 * Loaded only when need_webproperty_operation is "true"; fetchChannelAndOpenAccount overwrites
	 * it with friends_recommended_url before using it.
	 */
	private String baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("suitability_loadurl");
	/**
	 * Pending callback from the openFileChooser overloads, which expect one Uri; onActivityResult
	 * answers it only when fileUploadCallbackArray is null.
	 */
	private ValueCallback<Uri> fileUploadCallback;;
	/**
	 * Pending callback from onShowFileChooser, which expects a Uri array; onActivityResult answers
	 * it first and then nulls it, so each request is answered once.
	 */
	private ValueCallback<Uri[]> fileUploadCallbackArray;
	/**
	 * Holds "file:" plus the absolute path of the file the camera was told to write to. It is the
	 * only source of a result when the returned intent has no data, and it is reset after every
	 * result.
	 */
	private String cameraPhotoPath;
	private static final String TAG = "WebViewActivity";

	/**
	 * Records the last URL sent through shouldOverrideUrlLoading. The back handlers search it for
	 * "risk_status.html", and while it is empty indexOf returns -1.
	 */
	String currentUrl = "";
	@Override
	protected void onWellebexInitPage() {

		webView = (WebView) findViewById(R.id.kaihus);
		////获取Web Settings      
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setSavePassword(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());
		// MyWebChromeClient is the chrome client that takes effect; it provides progress logging
		// and the file-chooser hooks.
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient());
		// Page script can call external.nativePage() to leave the web flow and run kaihu.
		webView.addJavascriptInterface(new InJavaScriptLocalObj(), "external");
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// Only the exact string "true" shows the page; a missing or other value takes the native
		// path with the WebView hidden.
		if ("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("need_webproperty_operation"))){
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl(baseUrl);
		}else {
			webView.setVisibility(View.GONE);
			fetchChannelAndOpenAccount();
		}
		// This client replaces the plain one set earlier, so every link followed inside the page
		// stays in this WebView and is recorded in currentUrl.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,String url){
				view.loadUrl(url);
				currentUrl = url;
				// Returning true after loading the URL manually stops WebView from loading it a
				// second time.
				return true;
			}
			@Override
			public
			void onPageFinished(WebView view,String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	final class MyWebChromeClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress){
			HsLog.debug(TAG, "WebView onProgressChanged:" + newProgress);
			super.onProgressChanged(view, newProgress);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
			showChooser(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			HsLog.debug(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
			showChooser(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
			showChooser(uploadMsg);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
			HsLog.debug(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
			// An earlier unanswered request is answered with null before being replaced, so the
			// page is never left waiting on a callback that gets dropped.
			if (fileUploadCallbackArray != null) {
				fileUploadCallbackArray.onReceiveValue(null);
			}
			fileUploadCallbackArray = filePathCallback;
			launchFileChooser();
			// Returning true tells WebView that the result will arrive later through
			// filePathCallback, which onActivityResult calls.
			return true;
		}

		private void showChooser(ValueCallback<Uri> uploadMsg) {
			if (fileUploadCallback != null) {
				fileUploadCallback.onReceiveValue(null);
			}
			fileUploadCallback = uploadMsg;
			launchFileChooser();
		}

		private void launchFileChooser() {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
				File photoFile = null;
				try {
					photoFile = createImageFile();
					takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
				} catch (IOException ex) {
				}
				// If createImageFile failed or returned null, the camera entry is dropped and the
				// chooser offers only the gallery.
				if (photoFile != null) {
					// The "file:" prefix lets Uri.parse in onActivityResult rebuild a file Uri
					// from this string.
					cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				} else {
					takePictureIntent = null;
				}
			}
			Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			contentSelectionIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// The gallery pick is the chooser's main intent, and the camera capture is added
			// through EXTRA_INITIAL_INTENTS as an extra entry when it is available.
			Intent[] intentArray = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0];
			Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
			chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
			chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
			startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
		}
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup mainLayout) {
		View.inflate(context, R.layout.futureopenaccount,getMainLayout());
	}

	/**
	 * Stores a server-provided channel before opening the account. Every outcome, including an
	 * empty URL setting, a request error or a malformed response, still ends in kaihu.
	 */
	private void fetchChannelAndOpenAccount() {
		String telephone = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
		String channel = Tool.getChannel();
		// The MD5 signature covers the same parameters as the request plus mackey. The request
		// carries only the hash as macCode, not the mackey value.
		String qyQueryStr = "telephone="+telephone+"&channel="+channel+"&khbs=" + "jobcode" +"&mackey=YOUR_MAC_KEY";
		String md5= Tool.md5(qyQueryStr);
		baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("friends_recommended_url");
		if (Tool.isEmpty(baseUrl)){
			kaihu();
			return;
		}
		// baseUrl is concatenated as is, so the configured value must already end with the path
		// separator before "getOpenInfo?".
		String openInfoUrl = baseUrl + "getOpenInfo?";
		String url = openInfoUrl+ "telephone=" + telephone+ "&channel=" + channel + "&khbs=" + "jobcode" + "&macCode=" + md5;

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// A missing "data" key throws, which is caught here; ChannelUtil keeps
							// its old value, and kaihu still runs below.
							String data = response.getString("data");
							ChannelUtil.setChannel(data);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						kaihu();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				kaihu();
			}
		});
		VolleyUtils.getInstance().init(HsConfiguration.getInstance().getContext()).addRequest(jsonObjectRequest);
	}

	/**
	 * 打开期货开户页面
	 */
	public void kaihu() {
		Bundle bundle =getIntent().getExtras();
		// The launching intent must carry extras; when "openaccount" is absent, getBoolean returns
		// false.
		boolean isOpenAccount = bundle.getBoolean("openaccount");
		final String brokerId;
		brokerId = HsConfiguration.getInstance().getParamConfig().getConfig("futures_open_account");
		final String netUrl = HsConfiguration.getInstance().getParamConfig().getConfig("futures_open_server");
		// Each error branch prepares a Looper on the callback's thread before showing its Toast,
		// which is needed on a thread that has none. Looper.loop() then keeps that thread
		// processing the toast's messages.
		ManagerUtil.getBeldaviaUrl(netUrl, brokerId,new HttpCallback() {
			@Override
			public void fail(String desc) {
				Looper.prepare();//给当前线程初始化Looper
				Toast.makeText(FuturesOpenAccountActivity.this, "获取访问地址失败", Toast.LENGTH_LONG).show();
				Looper.loop();

			}

			@Override
			public void success(Map<String, Object> info) {
				if (info == null) {
					Looper.prepare();//给当前线程初始化Looper
					Toast.makeText(FuturesOpenAccountActivity.this, "获取访问地址为空", Toast.LENGTH_LONG).show();
					Looper.loop();
					return ;
				}
				Log.d("tag", "info="+info.toString());
				String flag = (String) info.get("flag");
				String beldaviaUrl = (String) info.get("url");
				Intent intent = null;
				// Only flag "4" (SjkhMainActivity) or flag "5" (BeldaviaMainActivity) leads on.
				// Any other value shows error_info, or a generic message, and navigates nowhere.
				if ("4".equals(flag)) {
					intent = new Intent(FuturesOpenAccountActivity.this, SjkhMainActivity.class);
				}else if ("5".equals(flag)) {
					intent = new Intent(FuturesOpenAccountActivity.this, BeldaviaMainActivity.class);
				}else{
					Looper.prepare();//给当前线程初始化Looper
					Toast.makeText(FuturesOpenAccountActivity.this, info.containsKey("error_info")  ? String.valueOf(info.get("error_info")) : "响应值无效",  Toast.LENGTH_LONG).show();
					Looper.loop();
					return ;
				}
				// In the normal case the channel comes from ChannelUtil, falling back to the
				// default setting. In the account-opening case it is built from the setting, for
				// example "X1" becomes "@wkqh$X1".
				if (!isOpenAccount) {
					if (!Tool.isEmpty(ChannelUtil.getChannel()))
						intent.putExtra("channel", ChannelUtil.getChannel());
					else
						intent.putExtra("channel", HsConfiguration.getInstance().getParamConfig().getConfig("open_account_default_channel"));
				} else {
					//开户版本增加@wkqh$的channel前缀
					intent.putExtra("channel", "@wkqh$" + HsConfiguration.getInstance().getParamConfig().getConfig("firm_trade_open_account"));
				}
				intent.putExtra("checkBrokerIdFlag", "false");
				intent.putExtra("packName", "com.wellebex.winner");
				intent.putExtra("mobile", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
				intent.putExtra("brokerId", brokerId);
				intent.putExtra("beldaviaUrl", beldaviaUrl);
				startActivity(intent);
				// Finishing removes this page from the back stack, so returning from the target
				// activity does not land here again.
				finish();
			}
		});


	}

	@Override
	public void onHeaderClick(String id) {
		if (id.equals("head_btn_back"))
		{
			// On the risk-status page the header back button closes the activity instead of
			// stepping back through web history.
			if (currentUrl.indexOf("risk_status.html")!=-1){
				finish();
			}
			if (webView.canGoBack()){
				webView.goBack();
			} else {
				exit();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if (currentUrl.indexOf("risk_status.html")!=-1){
			finish();
		}
		// When the WebView has history, Back steps back within the page and consumes the event;
		// otherwise the base class handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			webView.goBack();
			return true;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@SuppressLint("NewApi")
	private File createImageFile() throws IOException {

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		// File.createTempFile appends its own random digits to this prefix, so two captures in the
		// same second still get distinct names.
		String imageFileName = "JPEG_" + timeStamp + "_";

		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		// Returns null when the public Pictures directory is missing and cannot be created;
		// launchFileChooser treats null as "no camera option".
		if (!storageDir.exists() && !storageDir.mkdirs()){
			return null;
		}

		File imageFile = File.createTempFile(imageFileName,".jpg",storageDir);
		return imageFile;

	}

	public class InJavaScriptLocalObj{
		@JavascriptInterface
		public void nativePage(){
			kaihu();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != INPUT_FILE_REQUEST_CODE) {
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			// With no returned data, the result is a camera capture written to EXTRA_OUTPUT, so
			// the stored cameraPhotoPath becomes the result.
			if (intent == null || intent.getData() == null) {
				if (cameraPhotoPath != null) {
					results = new Uri[]{Uri.parse(cameraPhotoPath)};
				}
			} else {
				String dataString = intent.getDataString();
				Uri data = intent.getData();
				// A path containing ":" (for example "/document/image:42") is looked up through
				// getDataColumn for a file path. If no path is found, or the path has no ":", the
				// raw data string is used.
				if (data.getPath().contains(":")) {
					String path = getDataColumn(this, data, null, null);
					if (path != null) {
						results = new Uri[]{Uri.fromFile(new File(path))};
					} else {
						if (dataString != null) {
							results = new Uri[]{Uri.parse(dataString)};
						}
					}
				} else {
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}
			}
		}
		// A cancel or any failure above leaves results null; the pending callback still gets null
		// so the page's input is released.
		if (fileUploadCallbackArray != null) {
			fileUploadCallbackArray.onReceiveValue(results);
			fileUploadCallbackArray = null;
		} else if (fileUploadCallback != null) {
			if (results != null && results.length > 0) {
				fileUploadCallback.onReceiveValue(results[0]);
			} else {
				fileUploadCallback.onReceiveValue(null);
			}
			fileUploadCallback = null;
		}
		cameraPhotoPath = null;
	}

	/**
	 * Reads the "_data" column of the first row for the given Uri. It returns null when there is
	 * no cursor or no row, and the cursor is always closed. getColumnIndexOrThrow throws if the
	 * provider lacks that column.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String column = "_data";
		String[] projection = {column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
