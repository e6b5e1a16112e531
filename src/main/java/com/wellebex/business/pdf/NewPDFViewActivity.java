/*
 * Shows a PDF named by the "link" intent extra, with a page title from the "name" extra. Init
 * starts a background thread that runs loadPdf. When the SD card is available, loadPdf turns the
 * URL into a file name under a "winner" folder. A file already there is shown at once; otherwise
 * the bytes are fetched, saved and then shown. Without the SD card the bytes are shown straight
 * from memory. Download states go through updateStatus, which posts them to the UI thread. After a
 * load, the document's metadata and bookmark tree are written to the log.
 */
package com.wellebex.business.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.inter.ByteCallBack;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * PDF查看页面，支持下载文件到本地及从本地打开pdf文件
 */

public class NewPDFViewActivity extends AbstractBaseActivity implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {

    PDFView pdfView;
    Integer defaultPage = 0;
    private String pageTitle;

    // PDF下载链接地址
    String pdfLink;
    // LOG TAG
    private static final String logTag = "NewPDFViewActivity";
    /**
     * Created at init and reused by showPdfFile; showPdfBytes and showPdfUri each make a new
     * handle.
     */
    DefaultScrollHandle scrollHandle;
    private ProgressDialog progressDialog;
    /**
     * Only showPdfUri sets this field.
     */
    private String fileName = "";

    /**
     * pdf文件下载状态
     */
    enum PDF_DL_STATUS {PENDING, STARTED, FINISHED}

    @Override
    protected void onWellebexInitPage() {
        pdfView = (PDFView) this.findViewById(R.id.pdfView);
        if (getIntent() != null) {
            pdfLink = getIntent().getStringExtra("link");
        }

        scrollHandle = new DefaultScrollHandle(this);
        // pdfLink is assigned above, before the thread starts, so linkLoader reads the intent
        // value; file checks and the download start off the UI thread.
        new Thread(linkLoader).start();
    }

    @Override
    protected void createTitleView() {
        if (getIntent() != null) {
            // pageTitle is set before super.createTitleView runs; getCustomeTitle returns this
            // field.
            pageTitle = getIntent().getStringExtra("name");
        }
        super.createTitleView();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup father) {
        // Inflates into getMainLayout() rather than into the father argument.
        View.inflate(context, R.layout.pdf_view_layout, getMainLayout());
    }

    // 链接加载器
    Runnable linkLoader = new Runnable() {
        @Override
        public void run() {
            loadPdf(pdfLink);
        }
    };

    /**
     * 加载PDF文件
     */
    private void loadPdf(String url) {
        if (Tool.isEmpty(url)) {
            Tool.showToast("pdf文件不存在");
            return;
        }
        boolean isSDCardAvailable = Tool.isSdCardAvailable();
        // PDF文件名
        String suffixName = ".pdf";
        String pdfName = "hswinner_" + url + suffixName;
        // 只有sd卡可用的情况下才缓存
        if (isSDCardAvailable) {
            String path = Environment.getExternalStorageDirectory()
                    + File.separator + "winner" + File.separator
                    + pdfName.replace("://", "_").replace(":", "_").replace("/", "_");

            File pdfFile = new File(path);
            // 检查该文件是否存在
            if (pdfFile.exists()) {
                showPdfFile(pdfFile);
            } else {
                downloadPdf(url, pdfFile);
            }
        } else {
            // A null file makes the download callback show the bytes from memory instead of saving
            // them.
            downloadPdf(url, null);
        }
    }

    private void showPdfFile(final File pdfFile) {
        // Rendering is posted to the UI thread because this is called from the loader thread or
        // the download callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.fromFile(pdfFile)
                        .a(defaultPage) // 默认页
                        .onPageChange(NewPDFViewActivity.this)
                        .c(true)
                        .onLoad(NewPDFViewActivity.this)
                        .scrollHandle(scrollHandle)
                        .b(10)
                        .onPageError(NewPDFViewActivity.this)
                        .a();

            }
        });
    }

    private void showPdfBytes(byte[] bytes) {
        pdfView.fromBytes(bytes)
                .a(defaultPage) // 默认页
                .onPageChange(NewPDFViewActivity.this)
                .c(true)
                .onLoad(NewPDFViewActivity.this)
                .scrollHandle(new DefaultScrollHandle(this))
                .b(10)
                .onPageError(this)
                .a();
    }

    private void downloadPdf(final String url, final File pdfFile) {
        // STARTED is posted before the request begins, so it always comes before FINISHED or
        // PENDING.
        updateStatus(PDF_DL_STATUS.STARTED);
        // PDF文件下载
        startDownload(url, pdfFile);
    }

    /**
     * 开始下载
     */
    private void startDownload(final String url, final File pdfFile) {
        OkHttpUtils.getBytes(url, new ByteCallBack() {
            @Override
            public void onByteResponse(Call call, byte[] bytes) throws IOException {
                // Each branch below then posts PENDING, so every completed response ends in
                // PENDING, the same as onFailure.
                NewPDFViewActivity.this.updateStatus(PDF_DL_STATUS.FINISHED);
                if (bytes != null) {
                    if (pdfFile != null) {
                        // Only the parent folder name and the file name are passed, not the full
                        // path; the file is shown only when the save returns true, so a failed
                        // save leaves the view empty.
                        boolean f = Tool.saveBytesToFile(bytes, pdfFile.getParentFile().getName(), pdfFile.getName());
                        NewPDFViewActivity.this.updateStatus(PDF_DL_STATUS.PENDING);
                        if (f) showPdfFile(pdfFile);
                    } else {
                        NewPDFViewActivity.this.updateStatus(PDF_DL_STATUS.PENDING);
                        showPdfBytes(bytes);
                    }
                } else {
                    // A null body shows nothing and only resets the status.
                    NewPDFViewActivity.this.updateStatus(PDF_DL_STATUS.PENDING);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.error(logTag, "pdf download failed: " + e);
                NewPDFViewActivity.this.updateStatus(PDF_DL_STATUS.PENDING);
                Tool.showToast("pdf文件下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });
    }

    /**
     * Lets the network callback thread report progress while handleStatus always runs on the UI
     * thread.
     */
    private void updateStatus(final PDF_DL_STATUS status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewPDFViewActivity.this.handleStatus(status);
            }
        });
    }

    final void handleStatus(PDF_DL_STATUS status) {
        switch (status) {
            default:
                break;
        }
    }

    private void showPdfUri(Uri uri) {
        // 展示PDF文件
        fileName = getFileName(uri);
        pdfView.fromUri(uri)
                .a(defaultPage) // 默认页
                .onPageChange(this)
                .c(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .b(10)
                .onPageError(this)
                .a();
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // The cursor is closed in finally even if reading the column throws.
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Also covers a content query that returned no row or a null name.
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPageError(int page, Throwable throwable) {
    }

    @Override
    public void loadComplete(int nbPages) {
        // Each metadata field is logged under logTag, then the bookmark tree is logged starting at
        // a prefix of "-".
        PdfDocument.Meta meta = pdfView.O();
        HsLog.error(logTag, "title = " + meta.getTitle());
        HsLog.error(logTag, "author = " + meta.getAuthor());
        HsLog.error(logTag, "subject = " + meta.getSubject());
        HsLog.error(logTag, "keywords = " + meta.getKeywords());
        HsLog.error(logTag, "creator = " + meta.getCreator());
        HsLog.error(logTag, "producer = " + meta.getProducer());
        HsLog.error(logTag, "creationDate = " + meta.getCreationDate());
        HsLog.error(logTag, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.P(), "-");
    }

    /**
     * Walks depth first, adding one "-" per level: a top bookmark logs as "- Intro, p 0" and its
     * child as "-- Setup, p 2". An empty list logs nothing.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            HsLog.error(logTag, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Returns null when the intent had no "name" extra.
        return pageTitle;
    }
}
