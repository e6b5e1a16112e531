/*
 * Sends a WebView to a bundled error page when a load fails, and sends MyHandle message -101 once
 * when a page finishes loading. It decides certificate errors by comparing a SHA-256 digest of the
 * server certificate with a fixed fingerprint. The callbacks share the messageSent flag.
 * onPageFinished sends the message only while the flag is false and then sets it, and each error
 * callback and the older URL override reset it. So the next finished load, often the error page
 * itself, signals again and clears the back history. clearHistoryPending makes
 * doUpdateVisitedHistory clear history once, then drops back to false.
 */
package com.beldavia.app.cfmmckh.a;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.beldavia.common.handle.MyHandle;
import com.beldavia.common.utils.WriteLogFile;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * 自定义错误页面加载
 */
public class ErrorWebViewClient extends WebViewClient {

    /**
     * Used both for the Toast and as the owner of the AlertDialog, so it must be able to host a
     * dialog window.
     */
    private Context context;

    public ErrorWebViewClient(Context context) {
        super();
        this.context = context;
        messageSent = false;
        clearHistoryPending = false;
    }

    /**
     * The page that both onReceivedError overloads load in place of the failed page.
     */
    private String errorPageUrl = "file:///android_asset/error_index.html";
    /**
     * False means the next onPageFinished will send -101 and clear history. Each error path and
     * the URL override set it back to false.
     */
    private boolean messageSent = false;
    private boolean clearHistoryPending;

    /**
     * 判断证书是否可信任（与预置的SHA-256指纹比对）
     */
    private boolean isTrustedCertificate(SslCertificate sslCertificate) {
        // 信任的证书SHA-256指纹
        final byte[] errorInfo = {(byte) 0x23, (byte) 0x4C, (byte) 0x6E, (byte) 0x87, (byte) 0xBC, (byte) 0x98,
                (byte) 0xF4, (byte) 0x54, (byte) 0x27, (byte) 0x77, (byte) 0xC9, (byte) 0x65, (byte) 0x5F, (byte) 0xF8,
                (byte) 0xA6, (byte) 0x09, (byte) 0x24, (byte) 0x94, (byte) 0x05, (byte) 0xC7, (byte) 0x4C, (byte) 0x9E,
                (byte) 0xED, (byte) 0xB7, (byte) 0x5B, (byte) 0xDB, (byte) 0x12, (byte) 0x40, (byte) 0x20, (byte) 0xD7,
                (byte) 0x00, (byte) 0x6D};

        // 读取证书
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        // The certificate's DER bytes are read from the saved-state bundle under this key. If they
        // are missing, the certificate counts as untrusted.
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return false;// 证书返回null
        } else {
            try {
                // The encoded certificate is hashed to 32 bytes and must equal the fixed array
                // byte for byte. Any parse, cast or digest exception makes the result false, never
                // true.
                Certificate certificate = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(bytes));
                // 生成SHA-256格式
                byte[] sha256 = MessageDigest.getInstance("SHA-256").digest(((X509Certificate) certificate).getEncoded());
                return Arrays.equals(sha256, errorInfo);
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // super runs first, so the entry for this url is recorded before the history is cleared.
        // clearHistory keeps the current item and drops the earlier ones.
        super.doUpdateVisitedHistory(view, url, isReload);
        if (clearHistoryPending) {
            Log.e("tag", "\u6e05\u7f13\u5b58:" + url + "    isReload:" + isReload);
            //url为转向后的地址，即最终的地址；
            view.clearHistory();
            clearHistoryPending = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This runs only on the first finish after construction or after a reset by an error or
        // the override. Later finishes on the same page do nothing.
        if (!messageSent) {
            MyHandle.getMyHandle().sendEmptyMessage(-101);
            messageSent = true;

            // Clearing here stops Back from returning to pages before the one that just finished,
            // for example the failed page behind the error page.
            view.clearHistory();
        }
    }

    /**
     * 加载错误，重定向到提示页
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 更新为自定义页面
        Log.e("tag", "\u65e7\u7248\u52a0\u8f7d\u9519\u8bef");
        WriteLogFile.witeLog("\u7f51\u7edc\u5f02\u5e38\uff0c\u9875\u9762\u52a0\u8f7d\u9519\u8bef");
        // The flag is reset after loadUrl is queued, so when the error page finishes it sends -101
        // again.
        view.loadUrl(errorPageUrl);
        messageSent = false;
    }

    /**
     * 加载错误，重定向到提示页
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 更新为自定义页面
        WriteLogFile.witeLog("\u7f51\u7edc\u5f02\u5e38\uff0c\u9875\u9762\u52a0\u8f7d\u9519\u8bef");
        messageSent = false;
        // From API 23 a connect failure also shows a Toast. A failed sub-resource then returns
        // without replacing the page. Below 23, every error reported here loads the error page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error.getErrorCode() == ERROR_CONNECT) {
                Toast.makeText(context, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff01", Toast.LENGTH_SHORT).show();
            }
            if (!request.isForMainFrame()) return;
        }
        view.loadUrl(errorPageUrl);
    }

    /**
     * 证书相关错误处理
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The flag is reset first, so any later finish signals again whatever branch follows.
        messageSent = false;
        //ssl证书错误
        if (error.getPrimaryError() == SslError.SSL_DATE_INVALID
                || error.getPrimaryError() == SslError.SSL_EXPIRED
                || error.getPrimaryError() == SslError.SSL_INVALID
                || error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
            // Only these four primary errors are handled. A matching fingerprint lets the load
            // continue despite the error.
            if (isTrustedCertificate(error.getCertificate())) {// 如果是信任的证书，则直接继续
                handler.proceed();
            } else {//证书错误对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("\u670d\u52a1\u5668\u8bc1\u4e66\u9519\u8bef\u6216\u5df2\u8fc7\u671f\uff0c\u8bf7\u8054\u7cfb\u5f00\u6237\u673a\u6784\u786e\u8ba4\uff0c\u662f\u5426\u5ffd\u7565\u6b64\u95ee\u9898\u7ee7\u7eed\u5f00\u6237\uff08\u5efa\u8bae\u54a8\u8be2\u5f00\u6237\u673a\u6784\u610f\u89c1\uff09\uff1f");
                builder.setTitle("\u8b66\u544a");
                // Both buttons end the wait. The positive button dismisses the dialog and cancels
                // the load, and the negative one ends the whole app process.
                builder.setPositiveButton("\u7ee7\u7eed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        handler.cancel();//证书不可信，取消加载
                    }
                });

                builder.setNegativeButton("\u9000\u51fa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This newer overload defers to the default behaviour and leaves messageSent untouched.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @TargetApi(26)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Below API 26 the URL is loaded in this same WebView and true is returned. From 26 on,
        // false lets the WebView load it itself. Both paths reset messageSent.
        messageSent = false;
        if (Build.VERSION.SDK_INT < 26) {
            webview.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }
}
