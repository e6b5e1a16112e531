/*
 * Keeps the main activity's page flow going. A finished page dismisses the progress dialog,
 * focuses the WebView and refreshes the main view. A failed load records the failing WebView,
 * tells the activity's handler and swaps in a bundled local page. The recorded view is what
 * ReloadOrExitListener reloads.
 */
package com.beldavia.app.sjkh.ui;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.app.sjkh.common.Logger;

public class SjkhWebViewClient extends WebViewClient {
	SjkhMainActivity activity;

	// 监听错误对话框的响应
	DialogInterface.OnClickListener errorDialogListener = new ReloadOrExitListener(
			this);

	public SjkhWebViewClient(SjkhMainActivity activity) {
		this.activity = activity;
	}
	private String failingUrl;
	WebView errorView;

	@Override
	public void onPageFinished(WebView view, String url) {
		System.out.println(" >>> page finished...");
		activity.dismissProgressDialog();
		view.requestFocus();
		activity.refreshMainView();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// The page's original URL is kept and sent as msg.obj, not the failingUrl parameter.
		this.failingUrl = view.getOriginalUrl();
		errorView = view;
		activity.dismissProgressDialog();
		Message msg = new Message();
		// what is 404 for every error code.
		msg.what = 404;
		msg.obj = this.failingUrl;
		activity.cwjHandler.sendMessage(msg);
		view.loadUrl("file:///android_asset/index.html");

		Logger.log("开始连接服务器。。。");
		Logger.log(">>>> errorCode  >>> " + errorCode);
		Logger.log(">>>> description >>> " + description);
		Logger.log(">>>> failingUrl    >>> " + failingUrl);
	}
	
	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
			String host, String realm) {
		System.out.println(">>>>>>>>>>>>>>> host >>>>>>>>>>>>>>>>>> " + host);
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// The default handling cancels the load on a certificate error.
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The default returns false, so the WebView loads every URL itself.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
