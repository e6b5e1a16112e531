/*
 * Handles a preview request from the hybrid page layer. It pulls a download address out of a
 * nested result string and downloads a zip into the app's light_debug file directory while a
 * loading dialog shows. It then extracts the zip there, and on success switches the runtime into
 * debug mode and resets navigation to a fixed page. preview drives the flow, and unzip performs
 * the extraction inside the download success callback. The plugin callback is held statically, so
 * every instance shares it.
 */
package com.wellebex.hsdebug.JSAPI;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.inter.DownloadListener;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.ZipUtil;
import com.wellebex.gmubase.manager.HybridCore;

import java.io.File;

import org.json.JSONObject;

public class LightJSAPI {
    private static IPluginCallback pluginCallback;

    /**
     * The field is static, so a later call replaces the callback for every instance.
     */
    public static void setPluginCallback(IPluginCallback callback) {
        pluginCallback = callback;
    }

    public void preview(JSONObject jsapiObject) {
        Log.e("hsdebug", "preview is call " + jsapiObject);

        try {
            // The payload must sit two levels deep under data.data with a result string; a missing
            // key throws, the outer catch logs it, and no dialog or download starts.
            JSONObject obj = jsapiObject.getJSONObject("data").getJSONObject("data");
            String result = obj.getString("result");

            if (!TextUtils.isEmpty(result)) {
                final Dialog dialog = DialogUtils.createLoadingDialog(HybridCore.getInstance().getPageManager().getCurrentActivity(), "");
                dialog.show();
                String url = result.substring(result.indexOf("fileUrl=") + "fileUrl=".length(), result.length());
                if (url.contains("&fileLength")) {
                    url = url.substring(0, url.indexOf("&fileLength"));
                }

                Log.e("hsdebug", "url " + url);

                // The file is saved as control.zip in the light_debug file directory; unzip
                // rebuilds that same path itself, so the name and directory must stay in step in
                // both places.
                OkHttpUtils.downloadFile(url, HsConfiguration.getInstance().getContext().getFileStreamPath("light_debug").getPath(), "control.zip",
                        new DownloadListener() {
                            @Override
                            public void onDownloadFailed() {
                                // The dialog is closed on failure as well, so it never stays on
                                // screen after a finished download.
                                Tool.showToast("下载失败");
                                dialog.dismiss();
                            }

                            @Override
                            public void onDownloadSuccess() {
                                dialog.dismiss();
                                // The dialog is already dismissed here, so no loading indicator
                                // shows while extraction runs.
                                boolean unzipSuccess = unzip(HsActivityManager.getInstance().getTopActivity(), "control.zip", "control");

                                if (unzipSuccess) {
                                    // Debug mode is switched on before navigation, so the page
                                    // opened below starts with it set.
                                    HsConfiguration.getInstance().getRuntimeConfig().setDebugMode(true);
                                    // Navigation is posted to the top activity's UI thread,
                                    // whatever thread delivers the download callback.
                                    HsActivityManager.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The page stack is unwound and the other activities
                                            // are finished before page 1-4 opens.
                                            HybridCore.getInstance().getPageManager().backForward(999);
                                            HsActivityManager.getInstance().finishAllExceptMain();
                                            UiManager.getInstance().openPage("1-4", null);
                                        }
                                    });
                                }
                            }
                        });
            }
        } catch (Exception e) {
            HsLog.error(e);
        }
    }

    /**
     * Extracts light_debug/control.zip into light_debug itself and shows a toast for either
     * outcome. It returns false instead of throwing, and preview uses that result to decide
     * whether to enable debug mode.
     */
    final boolean unzip(Context ctx, String controlFile, String controlDir) {
        try {
            File mExportDir = ctx.getFileStreamPath("light_debug");
            String baseFilePath = mExportDir.getPath() + "/" + controlFile;
            String disDirPath = mExportDir.getPath();
            ZipUtil.getInstance().unzip(baseFilePath, disDirPath);
            Tool.showToast("debug模式解压成功");
            return true;
        } catch (Exception e) {
            Tool.showToast("debug模式解压失败");
            HsLog.error(e);
            return false;
        }
    }
}
