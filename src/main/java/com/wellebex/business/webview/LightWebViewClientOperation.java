package com.wellebex.business.webview;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.LightUtils;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.Request;
import okhttp3.Response;

abstract class LightWebViewClientOperation {

    abstract void interceptUrl(WebView view, String url) throws Exception;

    WebResourceResponse resolveLightResource(WebView view, String url) {

        WebResourceResponse response = null;
        if (url.startsWith("http://lightresource")) {//http://lightresource.$bundle/$path
            String pattern1String = "http://lightresource.";
            try {
                String urlStr = url.substring(pattern1String.length());
                String[] typeArrays = urlStr.split("/");
                if (2 != typeArrays.length) {
                    return null;
                }
                String lightUrl = String.format("%s.vhost.light.com/control/image/%s",
                        typeArrays[0], typeArrays[1]);
                String realUrl = LightUtils.getRealUrl(lightUrl);

                // Local resource mode ignores the getRealUrl result and always reads from the top
                // activity's image control directory.
                if (HsConfiguration.getInstance().getRuntimeConfig().isLocalResourceMode()) {
                    realUrl = LightUtils.getControlFilePath(HsActivityManager.getInstance().getTopActivity(), "image");
                    realUrl += File.separator + typeArrays[1];
                }

                if (realUrl == null) {
                    return response;
                } else if (realUrl.startsWith("http")) {
                    Request request = new Request.Builder()
                            .url(realUrl)
                            .build();

                    // execute() is a synchronous call, so it blocks the calling thread until the
                    // response arrives.
                    Response connection = OkHttpUtils.getClient().newCall(request)
                            .execute();
                    if (connection.isSuccessful()) {
                        if (connection.body() != null) {
                            // The MIME type comes from the extension of the original lightresource
                            // URL, not the resolved one. An unknown extension gives a null type.
                            response = new WebResourceResponse(MimeTypeMap
                                    .getSingleton()
                                    .getMimeTypeFromExtension(
                                            MimeTypeMap.getFileExtensionFromUrl(url)),
                                    "UTF-8", connection.body().byteStream());
                        }
                    }

                } else {
                    // A missing local file leaves the response null.
                    File file = new File(realUrl);
                    if (file.exists()) {
                        FileInputStream inputStream = new FileInputStream(file);
                        response = new WebResourceResponse(MimeTypeMap
                                .getSingleton()
                                .getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(url)),
                                "UTF-8", inputStream);
                    }
                }

            } catch (Exception e) {
                HsLog.error(e);
            }
        }
        return response;
    }
}
