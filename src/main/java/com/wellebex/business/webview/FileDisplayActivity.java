package com.wellebex.business.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.TbsReaderView;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.inter.DownloadListener;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.File;

/**
 * Shows a file given by its link: extra "link" is downloaded into the cache folder, then opened
 * in a TbsReaderView; extra "name" is the page title.
 */
public class FileDisplayActivity extends AbstractBaseActivity implements TbsReaderView.ReaderCallback {

    TbsReaderView readerView;

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        readerView = new TbsReaderView(this, this);
        getMainLayout().addView(readerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected CharSequence getCustomeTitle() {
        String name = getIntent().getStringExtra("name");
        return TextUtils.isEmpty(name) ? super.getCustomeTitle() : name;
    }

    @Override
    protected void onWellebexInitPage() {
        String link = getIntent().getStringExtra("link");
        if (TextUtils.isEmpty(link)) {
            Tool.showToast("文件地址为空");
            return;
        }
        final File dir = new File(getCacheDir(), "fileDisplay");
        String fileName = fileNameOf(link);
        final File file = new File(dir, fileName);
        showProgressDialog();
        OkHttpUtils.downloadFile(link, dir.getAbsolutePath(), fileName, new DownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        openFile(file);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Tool.showToast("文件下载失败");
                    }
                });
            }
        });
    }

    /** The last path segment without the query, e.g. "http://h/a/b.doc?x=1" gives "b.doc". */
    static String fileNameOf(String link) {
        String path = link.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    void openFile(File file) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        if (!readerView.preOpen(ext, false)) {
            Tool.showToast("暂不支持预览此类文件");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getAbsolutePath());
        bundle.putString("tempPath", new File(getCacheDir(), "fileDisplayTemp").getAbsolutePath());
        readerView.openFile(bundle);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
