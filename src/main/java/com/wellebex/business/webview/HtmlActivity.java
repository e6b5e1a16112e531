package com.wellebex.business.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.widget.toast.HsToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("NewApi")
public class HtmlActivity extends AbstractBaseActivity {
    public static final int REQUEST_CODE=0;
    private static final String TAG = "HtmlActivity";
    public WebView webView;
    /**
     * Title from the "activity_title_key" extra. When it is null the web view gets a transparent
     * background instead of a header title, and the back handling and URL routing compare it with
     * fixed title strings.
     */
    String activityTitle=null;
    /**
     * Raw, still URL-encoded text after "prod_name=" in the start URL; onWellebexInitPage decodes
     * it into customTitle.
     */
    private String productName;
    /**
     * Takes precedence over activityTitle in getCustomeTitle. Falls back to the "key_url_title"
     * extra when no product name could be decoded.
     */
    private String customTitle;
    private String contentId;
    /**
     * Set only by the generic load branch of onWellebexInitPage. For ad, rich-text and forwarded
     * URLs it stays null, and isSameSite then returns false, so the credential getters answer "".
     */
    private String startUrl = null;
    /** The page the web view shows, set as each page starts; the bridge reads it on its own thread. */
    private volatile String pageUrl;
    boolean initialized = false;
    /**
     * Request code of the image chooser; onActivityResult ignores results carrying any other code.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    Dialog progressDialog;
    StockInfoNew stockInfo;
    public UMImage imagelocal;
    private boolean hasPendingState;
    /**
     * Single-URI upload callback from the openFileChooser overloads. Only one is kept at a time: a
     * newer request first resolves the older one with null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI upload callback from onShowFileChooser; onActivityResult delivers to it and then
     * clears it.
     */
    ValueCallback<Uri[]> uploadMessageArray;
    /**
     * "file:" URI string of the temp file the camera writes into. onActivityResult uses it when
     * the result intent carries no data, and then resets it to null.
     */
    private String cameraPhotoPath;
    /**
     * Copy of the "key_url" extra, refreshed by the URL override logic and read by
     * createTitleView.
     */
    String keyUrl;
    UMShareListener shareListener;
    ShareAction shareAction;
    /**
     * Last non-empty stock list delivered to h5DataHandler.
     */
    List<Stock> stockList;


    /**
     * Registered under the script name "back"; its one method closes the activity.
     */
    private class JsInterface4{
        @android.webkit.JavascriptInterface
        public void backhome(){
            finish();
        }
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper. It
     * receives the stock lookup that onWellebexInitPage starts when contentId is set. Only a
     * non-empty List replaces stockList, so an empty reply keeps the earlier list.
     */
    private Handler h5DataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // 保存查询到的股票列表
            if (msg.obj instanceof List) {
                List<Stock> operateStocks = (List<Stock>) msg.obj;
                if (!operateStocks.isEmpty()) {
                    stockList = operateStocks;
                }
            }
        }
    };

    /**
     * Registered as "WinnerJavascriptBridge". Both getters answer "" unless the page now shown
     * shares scheme, host and port with startUrl. Otherwise they return the current session value
     * encrypted by AES128CBCNoPaddingCrptUtil, or "" when reading the session or encrypting
     * throws.
     */
    private class JsInterfaceBop {


        @android.webkit.JavascriptInterface
        public String getFundAccount() {
            String account = null;
            // Bridge methods run on a WebView thread rather than the main thread; pageUrl is
            // volatile, so this sees the latest value written in onPageStarted. A page on the same
            // host but with an explicit port, or on http instead of https, fails this check.
            if (!isSameSite(pageUrl, startUrl)) {
                return "";
            }

            try {
                // Any exception here, a missing session included, becomes "" instead of reaching
                // the script.
                account = AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
            } catch (Exception e) {
                e.printStackTrace();
                account = "";
            }

            return account;
        }

        @android.webkit.JavascriptInterface
        public void backhome() {
            HtmlActivity.this.finish();
        }


        @android.webkit.JavascriptInterface
        public String getFundPassword() {
            String fundPwd = null;
            // Same origin gate as getFundAccount: a page that navigated away from the start site
            // gets "".
            if (!isSameSite(pageUrl, startUrl)) {
                return "";
            }

            try {
                // Failure handling matches getFundAccount, so the script cannot tell a missing
                // session from a refused origin; both yield "".
                fundPwd = AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPassword());
            } catch (Exception e) {
                e.printStackTrace();
                fundPwd = "";
            }

            return fundPwd;
        }
    }

    /**
     * Registered as "external". The two JSON entry points close the activity for one specific
     * value only and swallow fastjson parse errors.
     */
    private class JsInterface {
        @android.webkit.JavascriptInterface
        public void jstonative(String json) {
            try {
                // Closes only when "action" equals "back"; any other action, or a missing one, is
                // ignored.
                com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(json);
                String action = jsonObject.getString("action");
                if ("back".equals(action)) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public void nativePage(String json) {
            // The raw JSON is logged at error level before it is parsed.
            HsLog.error(json);
            try {
                com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(json);
                String pageID = jsonObject.getString("pageID");
                // Closes only when "pageID" equals "quit".
                if ("quit".equals(pageID)) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public String getTelephone() {
            String phone = "";
            // The stored phone number is returned only when the runtime flag "is_registed" is
            // exactly the string "true"; in every other case the result is "".
            if ("true".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("is_registed"))) {
                phone = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone");
            }
            return phone;
        }

        @android.webkit.JavascriptInterface
        public void jumpLogin() {
            // Forwards to screen id "1-50-4" with "next_activity_id" set to "1-4", which the
            // target screen receives as an extra.
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-4");
            ForwardUtils.forward(HtmlActivity.this, "1-50-4", intent);
        }

        /**
         * 分享
         */
        @android.webkit.JavascriptInterface
        public void urlShare(final String newsId, final String title, final String content
                , final String jumpUrl) {
            // The board offers only the platforms from buildWeixinShareMedias. The link is built
            // only after a platform is picked, and the result goes to shareListener.
            final ShareAction action = new ShareAction(HtmlActivity.this).setDisplayList(buildWeixinShareMedias()).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    UMWeb web = null;
                    // jumpUrl and newsId are joined with no separator, so jumpUrl "...?id=" and
                    // newsId "42" give "...?id=42".
                    web = new UMWeb(jumpUrl + newsId);
                    // An empty content falls back to a fixed description string; title is used as
                    // given.
                    if (com.wellebex.common.utils.Tool.isEmpty(content)) {
                        web.setDescription("期货资讯");
                    } else {
                        web.setDescription(content);
                    }
                    web.setTitle(title);
                    web.setThumb(new UMImage(HtmlActivity.this, R.drawable.app_icon));
                    new ShareAction(HtmlActivity.this).withMedia(web).setPlatform(share_media)
                            .setCallback(shareListener).share();
                }
            });
            // Bridge calls arrive off the main thread, so opening the board is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    action.open();
                }
            });
        }
    }


    /**
     * Registered as "action". forward parses JSON and opens one of two screens for two recognized
     * "action" values; any other value does nothing.
     */
    private class JsInterface3 {

        @android.webkit.JavascriptInterface
        public void forward(String jumpId) {
            com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(jumpId);
            String name = jsonObject.getString("action");
            if (name.equals("navigationToBindPage")) {
                ForwardUtils.forward(HtmlActivity.this, "1-50-1-1-1");
            }

            if(name.equals("navigationToOpenAccount")) {
                ForwardUtils.forward(HtmlActivity.this, "2-16");
            }
        }

    }


    /**
     * 给H5调用
     */
    private class JsInterface2 {
        /**
         * Registered with its class as "WebViewJavascriptBridge". Opens screen "1-18-1-1" with the
         * given URL, using a fixed default title when the page passes an empty one.
         */
        @android.webkit.JavascriptInterface
        public void viewgone(String content,String Title) {
            Intent intent = new Intent();
            if(Tool.isEmpty(Title)){
                intent.putExtra("title", "期货资讯");
            }else{
                intent.putExtra("title", Title);
            }
            intent.putExtra("URL",content);
            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
        }
        @android.webkit.JavascriptInterface
        public void ShowPdf(String link){
            // The test is a substring match on the lower-cased link, so "…/PDFfiles/a.docx" also
            // goes to NewPDFViewActivity. Everything else goes to FileDisplayActivity. Both get
            // activityTitle as "name".
            if(link.toLowerCase().contains("pdf")){
                Intent intent=new Intent(HtmlActivity.this,NewPDFViewActivity.class);
                intent.putExtra("name",activityTitle);
                intent.putExtra("link",link);
                startActivity(intent);
            }else{
                Intent intent=new Intent(HtmlActivity.this,FileDisplayActivity.class);
                intent.putExtra("name",activityTitle);
                intent.putExtra("link",link);
                startActivity(intent);
            }
        }

        @android.webkit.JavascriptInterface
        public void viewvisible(String content) {
            Intent intent = new Intent();
            intent.putExtra("title", activityTitle);
            intent.putExtra("URL",content);
            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
        }

        @android.webkit.JavascriptInterface
        public void forward(String jsonStr) {
            // Acts only when the app type is "tzyjpaqh". It shows the progress dialog, reads
            // "code" and starts a filtered stock request whose reply reaches h5ResultHandler, and
            // that handler only dismisses the dialog. Exceptions are swallowed.
            if ("tzyjpaqh".equals(Tool.getAppType())) {
                try {
                    showProgressDialog();
                    com.wellebex.common.json.JSONObject jsonObject = new com.wellebex.common.json.JSONObject(jsonStr);
                    String cmd = jsonObject.optString("code");
                    H5DataCenter.getInstance().requestStockInfoFiltered(cmd, false, 0, h5ResultHandler, cmd);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 给H5调用
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * A second MyWebChromeClient instance is also registered as the script object "PhoneNum",
         * so these annotated methods can be called from pages. That instance shares the activity's
         * fields with the one set as the chrome client.
         */
        @JavascriptInterface
        public void Reback() {
            finish();
        }

        /**
         * Always returns "".
         */
        @JavascriptInterface
        public String getNewsid(){

            return "";
        }

        /**
         * Returns the stored phone number without the registration check that getTelephone
         * applies.
         */
        @JavascriptInterface
        public String getPhone() {
            return HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone");
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            handleFileChooserCallback(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            HsLog.debug(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            handleFileChooserCallback(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            handleFileChooserCallback(uploadMsg);
        }

        private void handleFileChooserCallback(ValueCallback<Uri> uploadMsg) {
            // Resolving the previous callback with null keeps an earlier page request from waiting
            // forever once it is replaced.
            if (uploadMessage != null) {
                //先取消之前的回调
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = uploadMsg;
            requestChooserPermissions();
        }

        // For Android  >= 5.0
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will answer through filePathCallback;
            // it returns true before permissions are granted. Any earlier pending callback is
            // resolved with null first.
            Log.d(TAG, "onShowFileChooser(WebView webView, " +
                    "ValueCallback<Uri[]> filePathCallback, " +
                    "FileChooserParams fileChooserParams)");

            if (uploadMessageArray != null)
                uploadMessageArray.onReceiveValue(null);

            uploadMessageArray = filePathCallback;
            requestChooserPermissions();
            return true;
        }

        /**
         * The chooser opens only from the grant callback, after camera and storage permissions are
         * granted.
         */
        private void requestChooserPermissions() {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils.requestPermissions(HtmlActivity.this, permissions, new PermissionUtils.PermissionListener() {
                @Override
                public void onPermissionGrant(String[] permissions, int[] grantResults) {
                    openImageChooser();
                }
            });
        }

        /**
         * 打开相机和文件管理器，需要权限
         * <uses-permission android:name="android.permission.CAMERA" />
         * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
         */
        final void openImageChooser() {
            // The camera intent is kept only if a camera activity resolves and the temp file could
            // be created; otherwise it is set to null and the chooser offers only the gallery
            // target.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();

                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The "file:" prefix makes Uri.parse in onActivityResult produce a file URI
                    // for the captured photo.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    // For SDK_INT above 24 the output target is a FileProvider URI with authority
                    // package name plus ".fileprovider"; for lower levels it is a plain file URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Build.VERSION.SDK_INT > 24 ?
                                    FileProvider.getUriForFile(HtmlActivity.this, getPackageName() + ".fileprovider", photoFile) :
                                    Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");
            Intent intentIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intentIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                intentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                intentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                intentIntent.setType("image/*");
            }
            // The camera intent goes into EXTRA_INITIAL_INTENTS, so it is listed next to the main
            // target; an empty array shows the main target alone.
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intentIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The pick or capture returns to onActivityResult under INPUT_FILE_REQUEST_CODE.
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }

    }

    /**
     * Creates an empty JPEG temp file in the app's external Pictures directory. The name is
     * "JPEG_" plus a timestamp, and createTempFile adds a random suffix. Returns null when
     * getExternalFilesDir has no directory, which openImageChooser treats as failure.
     */
    @SuppressLint("NewApi")
    @Nullable
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (storageDir == null) {
            return null;
        }
        storageDir.mkdirs();
        return File.createTempFile(timeStamp, ".jpg", storageDir);
    }

    /**
     * 处理文件选择的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Turns the chooser result into at most one URI and delivers it to whichever upload
        // callback is pending. A cancelled result, or one with no usable URI, delivers null, which
        // ends the page's pending request.
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }

        Uri[] results = null;

        //Check if response is positive
        if (resultCode == RESULT_OK) {
            // No data on an OK result means the camera was used, so the saved camera path is
            // returned.
            if (intent == null || intent.getData() == null) {
                //Capture Photo if no image available
                if (cameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                Uri uri = intent.getData();
                String path = uri.getPath();
                // A path without ':' is used as the raw data string. A path with ':' (a document
                // id such as "image:12") is looked up in the "_data" column, and a file URI of
                // that path is preferred over the data string.
                if (!path.contains(":")) {
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else {
                    String dataColumn = getDataColumn(this, uri, null, null);
                    if (dataColumn != null) {
                        File file = new File(dataColumn);
                        uri = Uri.fromFile(file);
                        results = new Uri[]{uri};
                    } else {
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                }


            }
        }

        // The array callback takes priority. The AsyncTask's background step does nothing, so
        // onPostExecute just delivers the result later on the main thread and then clears the
        // callback.
        if (uploadMessageArray != null) {
            final Uri[] results1=results;
            new AsyncTask<Void,Void,Void>(){

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(results1);
                        uploadMessageArray = null;
                    }
                }
            }.execute();


        } else if (uploadMessage != null) {
            // The single-URI callback gets the first result, or null when there is none.
            if(results != null && results.length > 0) {
                uploadMessage.onReceiveValue(results[0]);
            }else {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
        }
        // Clearing the path ensures a later result without data cannot return an old photo.
        cameraPhotoPath = null;
    }

    /**
     * Queries the "_data" column of uri and returns the first row's value, or null when the query
     * gives no cursor or no rows. The cursor is closed in finally on every path. If the provider
     * has no such column, getColumnIndexOrThrow throws to the caller.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 重写回退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through web history unless the title is one of three excluded ones. A current
        // URL containing "risk_result" closes the screen instead of going back. Returning true
        // consumes the key; every other case goes to the base class.
        if (!"人工客服".equals(activityTitle) && !"智能问答".equals(activityTitle) && !"官网".equals(activityTitle) && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            String url = webView.getUrl();
            if (!com.wellebex.common.utils.Tool.isEmpty(url) && url.contains("risk_result")) {
                finish();
            } else {
                webView.goBack(); // goBack()表示返回WebView的上一页面
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The order matters: settings, long press, the handleWebSetting hook, sharing, chrome client,
     * title, bridges and web client are all set before any load. That way onPageStarted records
     * pageUrl even for the first page.
     */
    @Override
    @SuppressLint({"NewApi", "JavascriptInterface"})
    protected void onWellebexInitPage() {

        webView = (WebView) this.findViewById(R.id.help_contents);//获取webview布局
        WebSettings webSettings = webView.getSettings();//获取webview设置属性
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);//file：协议，设置是否可以对文件系统进行访问
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);//设置WebView是否采用概览模式加载页面
        webSettings.setDisplayZoomControls(false);//不显示缩放控件
        webSettings.setSupportZoom(true);//是否支持缩放
        webSettings.setUseWideViewPort(true);//使html界面自适应屏幕
        webSettings.setBuiltInZoomControls(true);//是否启用webview内置的缩放机制
        webSettings.setSavePassword(false);//不保存密码
        webSettings.setSaveFormData(true);//保存表单数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自动适应
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口。
        // Only image hits get the save dialog and consume the long press. The image is saved only
        // when its hit extra is a "data:image" URI; choosing save on any other image does nothing.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v instanceof WebView) {
                    final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                    if (null == result)
                        return false;
                    int type = result.getType();
                    if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                        return false;
                    //点击图片
                    if (type == WebView.HitTestResult.IMAGE_TYPE
                            || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // 弹出保存图片的对话框
                        new android.app.AlertDialog.Builder(HtmlActivity.this)
                                .setItems(new String[]{"保存图片"},
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                String data = result.getExtra();
                                                if (data != null && data.startsWith("data:image")) {
                                                    requestStoragePermission(data);
                                                }
                                            }
                                        }).show();
                        return true;
                    }
                }
                return false;
            }
        });//长按事件监听

        // Runs after the base settings, so an override can change any of them.
        handleWebSetting();

        // The listener holds the activity weakly and shows the share result as a toast.
        shareListener = new CustomShareListener(this);
        imagelocal = new UMImage(this, R.drawable.app_icon);
        imagelocal.setThumb(new UMImage(this, R.drawable.app_icon));
        webView.setWebChromeClient(new HtmlActivity.MyWebChromeClient());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On LOLLIPOP and later, pages may load some plain http subresources from https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra("key_url");
        String strCustomUrlTitle = intent.getStringExtra("key_url_title");
        boolean needRichText = getIntent().getBooleanExtra("key_need_request_richtext", true);

        activityTitle = intent.getStringExtra("activity_title_key");
        if (activityTitle==null){
            webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            mHeaderView.setTitle((CharSequence) activityTitle);
        }

        // For the configured "winnner_list_url" or a "product" screen, the web view fills its
        // parent with a 20 dp top margin.
        if (HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url").equals(url) || "product".equals(getIntent().getStringExtra("hyt_product"))) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.topMargin = Tool.dip2px(20.0F);
            webView.setLayoutParams(params);
        }

        // Each object's @JavascriptInterface methods are exposed under the given name to every
        // page this web view loads.
        webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
        //JavaScript Interface
        webView.addJavascriptInterface(new JsInterface(), "external");
        webView.addJavascriptInterface(new JsInterface4(), "back");
        webView.addJavascriptInterface(new JsInterface2(), "WebViewJavascriptBridge");
        webView.addJavascriptInterface(new JsInterface3(), "action");

        webView.addJavascriptInterface(new JsInterfaceBop(), "WinnerJavascriptBridge");
        // Removes objects that some older system WebViews registered on their own, so pages cannot
        // call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Written on every page start, redirects included. The credential bridge reads it
                // from another thread.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A page finishing after the activity started finishing is ignored, so the dialog
                // and header are not touched.
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // The header text button shows only on the risk result page of the assessment
                // title; every other page hides it.
                if(getCustomeTitle().equals("适当性评测") && url.contains("/h5_proper_new/oldmodel/risk_result")){
                    //评测结果页面
                    mHeaderView.setViewVisibility("head_text",View.VISIBLE);
                }else{
                    mHeaderView.setViewVisibility("head_text",View.GONE);
                }
            }

            //认证证书，只放行指纹匹配的证书
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Called only for certificates that failed normal validation. Loading goes on only
                // when the certificate's SHA-256 hash matches the pinned value; every other
                // certificate is cancelled.
                if (isTrustedCertificate(error.getCertificate())) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that are not http or https always return true here, so the web view never
                // opens them.
                if (url.startsWith("http://") || url.startsWith("https://")) {

                    // For app type "tzyjmkqh" this branch always returns true, so the view never
                    // navigates by itself. The link opens a new screen, loads into this view (two
                    // titles, non-ad only), or is dropped for ads and one title.
                    if ("tzyjmkqh".equals(Tool.getAppType())) {
                        if (Tool.isEmpty(activityTitle)){
                            if (!getIntent().getBooleanExtra("isAd", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("title", activityTitle);
                            intent.putExtra("URL", url);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                            }
                        } else if (activityTitle.equals("迈·电台")||activityTitle.equals("适当性评估")) {
                            if (!getIntent().getBooleanExtra("isAd",false)) {
                                view.loadUrl(url);
                            }
                        }else if(getIntent().getBooleanExtra("isAd",false) || "资讯订阅".equals(activityTitle)){
                            // 广告页面和资讯订阅不跳转
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("title", activityTitle);
                            intent.putExtra("URL", url);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                        }
                        return true;
                    } else if (getCustomeTitle().equals("交易分析") || getCustomeTitle().equals("官网") || getCustomeTitle().equals("源点资讯")) {
                        // For these three titles the default result lets the web view load the
                        // link in place.
                        return super.shouldOverrideUrlLoading(view, url);
                    } else if (getIntent().getBooleanExtra("isAd", false)) {
                        keyUrl = getIntent().getStringExtra("key_url");
                        if (!com.wellebex.common.utils.Tool.isEmpty(keyUrl)) {
                            return super.shouldOverrideUrlLoading(webView, url);
                        }
                        return true;
                    } else {
                        keyUrl = getIntent().getStringExtra("key_url");
                        // When the start URL is on either news host, links open in a new screen;
                        // otherwise false lets this view load them.
                        if (keyUrl.contains("zixun.news.example")||keyUrl.contains("zixunuat.news.example")) {
                            Intent intent = new Intent();
                            intent.putExtra("URL", url);
                            intent.putExtra("title", activityTitle);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                            return true;
                        }
                        return false;
                    }
                }
                return true;
            }
        });//加载新页面仍在当前WebView中显示

        // With no URL, nothing is loaded, even though the view, bridges and client are ready.
        if (url == null) {
            return;
        }

        //如果是广告页面需要用参数  isAd
        if (intent.getBooleanExtra("isAd", false) && !"源点资讯".equals(activityTitle)) {
            webView.loadUrl(url);
        }  else if (url.startsWith("richtext://")) {
            if (!needRichText) {
                String html = String.format("<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\"><style>p{font-size: 16px;}</style></head><body>%s</body></html>", url.substring("richtext://".length()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            } else {
                String baseUrl = ServerAddr.queryContentSceneUrl;

                Map<String, String> paramsMap = new HashMap<String, String>(30);
                try {
                    // A '?' in the id is turned into '&', so "42?x=1" is sent as "42&x=1". A
                    // failure here only leaves content_id out.
                    paramsMap.put("content_id", url.substring("richtext://".length()).replace("?", "&"));
                } catch (Exception e) {

                }
                paramsMap.put("channel", ControlToolUtils.getChannel());

                // Either callback dismisses the dialog. Status 0 loads first_data.url, any other
                // status shows a toast, and both UI actions are posted to the UI thread. Parse
                // errors are only printed.
                OkHttpUtils.getWithQuery(baseUrl, paramsMap, new OkHttpUtils.OKHttpRequestListener() {
                    @Override
                    public void onFailure(IOException e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(String content) {
                        dismissProgressDialog();
                        try {
                            JSONObject json = JSONObject.parseObject(content);
                            int status = json.getIntValue("status");
                            if (status == 0) {
                                JSONObject firstData = json.getJSONObject("first_data");
                                final String articleUrl = firstData.getString("url");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl(articleUrl);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HsToast.makeText(HtmlActivity.this, "加载内容失败!", 0).show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }  else if (!com.wellebex.common.utils.Tool.isBlank((CharSequence) HsConfiguration.getInstance().getParamConfig().getConfig("new_fundmall_release")) && url.startsWith(HsConfiguration.getInstance().getParamConfig().getConfig("new_fundmall_release"))) {
            Intent intent2 = new Intent();
            intent2.putExtra("url", url);
            ForwardUtils.forward(this, "2-57", intent2);
            finish();
        } else {
            // The listener starts no download; it only removes the two accessibility objects
            // again.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    webView.removeJavascriptInterface("accessibility");
                    webView.removeJavascriptInterface("accessibilityTraversal");
                }
            });

            if ("www.vendor.example".equals(url)) {
                // A bare host string is given an http scheme so loadUrl receives a full URL.
                url = "http://www.vendor.example";
            }

            // The URL is split on '&', and the last segment containing "prod_name=" wins. For
            // "…?a=1&prod_name=ABC%20X&b=2", productName is "ABC%20X" and customTitle becomes "ABC
            // X".
            String arg[]=url.split("&");
            for (int i=0;i<arg.length;i++){
                if (arg[i].contains("prod_name=")){
                    int n=arg[i].indexOf("prod_name=");
                    productName=arg[i].substring(n+"prod_name=".length());
                }
            }

            try {
                if (productName != null) {
                    customTitle = URLDecoder.decode(productName, "UTF-8");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (com.wellebex.common.utils.Tool.isEmpty(customTitle)) {
                customTitle = strCustomUrlTitle;
            }
            // startUrl is set before loading, so the origin check has a reference site for the
            // very first page.
            startUrl = url;
            loadedUrl = startUrl;
            webView.loadUrl(startUrl);

            // contentId is assigned in createTitleView. The text before its first '.' is the stock
            // code requested, so "ABC.X" asks for "ABC", with the reply going to h5DataHandler.
            if (contentId != null) {
                H5DataCenter.getInstance().requestStockInfoByCode(contentId.substring(0, contentId.indexOf(".")), 0, h5DataHandler, null);
            }
        }
    }
    private String loadedUrl = null;
    /**
     * Bound to the main looper. Its only job is to close the dialog opened by
     * JsInterface2.forward; the message content is ignored.
     */
    private Handler h5ResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
        }

    };

    /**
     * Empty hook called from onWellebexInitPage after the built-in web settings.
     */
    protected void handleWebSetting() {
    }

    /**
     * Repeats the page-finished and URL-override logic of the client built in onWellebexInitPage.
     * It has no isFinishing guard, no pageUrl tracking and no certificate handling.
     */
    private class HelpClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgressDialog();
            if(getCustomeTitle().equals("适当性评测") && url.contains("/h5_proper_new/oldmodel/risk_result")){
                //评测结果页面
                mHeaderView.setViewVisibility("head_text",View.VISIBLE);
            }else{
                mHeaderView.setViewVisibility("head_text",View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
               if ("tzyjmkqh".equals(Tool.getAppType())) {
                    if (Tool.isEmpty(activityTitle)){
                        if (!getIntent().getBooleanExtra("isAd", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("title", activityTitle);
                            intent.putExtra("URL", url);
                            ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                        }
                   } else if (activityTitle.equals("迈·电台")||activityTitle.equals("适当性评估")) {
                       if (!getIntent().getBooleanExtra("isAd",false)) {
                           view.loadUrl(url);
                       }
                   }else if(getIntent().getBooleanExtra("isAd",false) || "资讯订阅".equals(activityTitle)){
                        // 广告页面和资讯订阅不跳转
                   }else {
                        Intent intent = new Intent();
                        intent.putExtra("title", activityTitle);
                        intent.putExtra("URL", url);
                        ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                  }
                   return true;
                } else if (getCustomeTitle().equals("交易分析") || getCustomeTitle().equals("官网") || getCustomeTitle().equals("源点资讯")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (getIntent().getBooleanExtra("isAd", false)) {
                    keyUrl = getIntent().getStringExtra("key_url");
                    if (!com.wellebex.common.utils.Tool.isEmpty(keyUrl)) {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                    return true;
                } else {
                    keyUrl = getIntent().getStringExtra("key_url");
                    if (keyUrl.contains("zixun.news.example")||keyUrl.contains("zixunuat.news.example")) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", url);
                        intent.putExtra("title", activityTitle);
                        ForwardUtils.forward(HtmlActivity.this, "1-18-1-1", intent);
                        return true;
                    }
                    return false;
                }

            }
            return true;
        }
    }

    /**
     * When customTitle is set, the header shows the text of keyUrl between its first '=' and first
     * '&', which also becomes contentId; for "x?id=77&y=1" that is "77". Two titles add a styled
     * header or a re-assessment button.
     */
    @Override
    protected void createTitleView() {
        super.createTitleView();
        if (customTitle != null) {
            contentId = keyUrl.substring(keyUrl.indexOf("=") + 1, keyUrl.indexOf("&"));
            mHeaderView.setTitle(contentId);
        }
        if(getCustomeTitle().equals("交易分析")){
            mHeaderView.setBackgroundResource(R.drawable.myinfo_title_bg);
            mHeaderView.getTitleView().setTextColor(Color.WHITE);
        }
        if(getCustomeTitle().equals("适当性评测")){
            if(getIntent().getStringExtra("key_url")!=null && getIntent().getStringExtra("key_url").contains("/h5_proper_new/oldmodel/risk_result")){
                //评测结果页面
                mHeaderView.setButtons(1,new HeaderTypeName[]{new HeaderTypeName("head_text","风险重评")});
            }
        }
    }

    /**
     * Order of precedence: customTitle, then a non-empty activityTitle, then the base title. Many
     * branches here compare this result with fixed strings.
     */
    @Override
    public CharSequence getCustomeTitle() {
        if (customTitle != null) {
            return customTitle;
        } else if (!TextUtils.isEmpty(activityTitle)) {
            return activityTitle;
        } else {
            return super.getCustomeTitle();
        }

    }

    /**
     * The page layout is inflated into the base class's main layout rather than into the passed
     * contentView.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup contentView) {
        View.inflate(context, R.layout.html_activity, getMainLayout());
    }

    /**
     * Back follows the same rules as onKeyDown, but with no history left it calls exit(). The
     * header text button reopens the assessment only under its title, and the share button shares
     * the start URL.
     */
    @Override
    public void onHeaderClick(String type) {
        if (type.equals("head_btn_back")) {
            if (webView.canGoBack() && !"人工客服".equals(activityTitle) && !"智能问答".equals(activityTitle) && !"官网".equals(activityTitle)) {
                String url = webView.getUrl();
                if (!com.wellebex.common.utils.Tool.isEmpty(url) && url.contains("risk_result")) {
                    finish();
                } else {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                }
            } else {
                exit();
            }
        }else if(type.equals("head_text") && getCustomeTitle().equals("适当性评测")){
            //适当性评测，风险重评
            openRiskAssessment();
        } else if (type.equals("head_share")) {
            shareWeb();
        }
    }

    private void shareWeb() {
        // Shares the "key_url" extra with a fixed title and description and the app icon as
        // thumbnail.
        UMWeb web = new UMWeb(getIntent().getStringExtra("key_url"));
        web.setTitle("期货");
        web.setThumb(imagelocal);  //缩略图
        web.setDescription("期货");//描述

        // The board lists only the platforms whose app keys are configured; after one is picked, a
        // new ShareAction sends the link.
        shareAction = new ShareAction(HtmlActivity.this).setDisplayList(buildShareMedias()).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(HtmlActivity.this).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener).share();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareAction.open();
            }
        });
    }

    /**
     * Compresses to PNG, where the quality of 100 has no effect because PNG is lossless. The
     * bitmap is recycled only after compressing, so the bytes are already in the stream when it is
     * released.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //自定义分享回传的结果，显示到界面上
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<HtmlActivity> activityWeakReference;

        public CustomShareListener(HtmlActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (activityWeakReference.get() == null) {
                return;
            }

            String name = "";

            if ("QQ".equals(platform.name())) {
                name = "QQ";
            } else if ("SINA".equals(platform.name())) {
                name = "新浪微博";
            } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                name = "朋友圈";
            } else if ("WEIXIN".equals(platform.name())) {
                name = "微信";
            } else if ("QZONE".equals(platform.name())) {
                name = "QQ空间";
            }

            HsToast.makeText(activityWeakReference.get(), name + "分享成功了", 0).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (activityWeakReference.get() == null) {
                return;
            }

            String name = "";
            if ("QQ".equals(platform.name())) {
                name = "QQ";
            } else if ("SINA".equals(platform.name())) {
                name = "新浪微博";
            } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
                name = "朋友圈";
            } else if ("WEIXIN".equals(platform.name())) {
                name = "微信";
            } else if ("QZONE".equals(platform.name())) {
                name = "QQ空间";
            }

            HsToast.makeText(activityWeakReference.get(), name + "分享失败了", 0).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lays the content out under the status bar with dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        String currentActivityId = getActivityId();

        // For these three activity ids the header is hidden and the web view is pushed down by the
        // status bar height to make up for the full screen layout.
        if (currentActivityId != null && ("2-57".equals(currentActivityId) || "2-58".equals(currentActivityId) || "2-38".equals(currentActivityId))) {
            mHeaderView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, Tool.getStatusBarHeight(), 0, 0);
            webView.setLayoutParams(params);
        } else {
            mHeaderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes this screen first, then forwards from the top activity. It builds an assessment URL
     * with client_id and id_no encrypted and then URL-encoded once, and full_name URL-encoded
     * twice: "A B" becomes "A+B" and then "A%2BB". If building throws, the URL holds only what was
     * appended before the failure.
     */
    private void openRiskAssessment() {
        finish();
        // 打开适当性评测界面
        Intent intent = new Intent();

        StringBuffer buffer = new StringBuffer("https://hsapp.broker.example:8082/h5_proper_new/oldmodel/risk_warn.html");
        buffer.append("?client_id=");
        try {
            buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("client_id")), "UTF-8"));
            buffer.append("&id_no=");
            buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("id_no")), "UTF-8"));
            buffer.append("&full_name=");
            buffer.append(URLEncoder.encode(URLEncoder.encode((String) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("risk_client_name"), "UTF-8"), "UTF-8"));
            buffer.append("&resource=qh");
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("key_url", buffer.toString());
        intent.putExtra("activity_title_key","适当性评测");

        ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-70", intent);
    }

    /**
     * Saving starts only from the storage permission grant callback.
     */
    private void requestStoragePermission(final String data) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.requestPermissions(this, permissions, new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGrant(String[] permissions, int[] grantResults) {
                saveImage(data);
            }
        });
    }

    /**
     * Names the file with the "SXS_" timestamp pattern. An undecodable image or any exception
     * shows a failure toast.
     */
    public void saveImage(String data) {
        try {
            Bitmap bitmap = webData2bitmap(data);//先把base64的webview数据转为图片
            if (bitmap != null) {
                String time = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date());//用时间戳命名图片
                saveBitmapToFile(bitmap, time + ".jpg");//保存到相册
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HsToast.makeText(HtmlActivity.this, "图片保存失败！", 0).show();
                    }
                });
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HsToast.makeText(HtmlActivity.this, "图片保存失败！", 0).show();
                }
            });
        }
    }

    public Bitmap webData2bitmap(String data) {
        // Takes the text after the data URI's comma. A URI without a comma throws here, and
        // saveImage reports that as a failure.
        String b64Str = data.split(",")[1];// data:"image/jpeg;base64,"+base64图片信息
        // Flag 0 is Base64.DEFAULT. decodeByteArray returns null for bytes that are not an image,
        // and saveImage treats null as a failure.
        byte[] bytes = Base64.decode(b64Str, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void saveBitmapToFile(Bitmap bitmap, String _file) {
        // Writes a JPEG at quality 100 into the shared DCIM directory under the given name;
        // success and failure toasts are posted to the UI thread.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),_file);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HsToast.makeText(HtmlActivity.this, "图片保存成功，存放地址为：DCIM", 0).show();
                }
            });
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HsToast.makeText(HtmlActivity.this, "图片保存失败", 0).show();
                }
            });
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
            }


        }
    }

    /**
     * Appends the URL's suffix, taken from its last '.', when path has no '.' after its first
     * character. For url ".../b.pdf", "doc" becomes "doc.pdf", and ".x" (dot at index 0) becomes
     * ".x.pdf".
     */
    private String ensureFileExtension(String url, String path) {
        String result = path;
        int pathIndex = path.lastIndexOf(".");
        if (pathIndex <= 0) {
            result = path + url.substring(url.lastIndexOf("."));
        }
        return result;
    }

    /** Whether url is on the site (scheme, host and port) of siteUrl. */
    static boolean isSameSite(String url, String siteUrl) {
        if (url == null || siteUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url.toLowerCase(Locale.ROOT));
        Uri site = Uri.parse(siteUrl.toLowerCase(Locale.ROOT));
        return TextUtils.equals(page.getScheme(), site.getScheme()) && TextUtils.equals(page.getHost(), site.getHost())
                && page.getPort() == site.getPort();
    }

    private boolean isTrustedCertificate(SslCertificate certificate) {
        // Fixed 32-byte SHA-256 value that the error certificate must match.
        byte[] trustedPublicKeyHash = new byte[]{35, 76, 110, -121, -68, -104, -12, 84, 39, 119, -55, 101, 95, -8, -90, 9, 36, -108, 5, -57, 76, -98, -19, -73, 91, -37, 18, 64, 32, -41, 0, 109};

        Bundle bundle = SslCertificate.saveState(certificate);
        // The certificate's DER bytes are read from the saved state bundle; when there are none,
        // the certificate is rejected.
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return false;
        }
        try {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
            X509Certificate x509Cert = (X509Certificate) ca;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The digest covers the whole encoded certificate, not only its key, so any change to
            // the certificate changes the hash. Any parse or digest exception rejects it.
            byte[] publicKey = md.digest(x509Cert.getEncoded());
            boolean pinned = Arrays.equals(publicKey, trustedPublicKeyHash);
            return pinned;
        } catch (Exception ex) {
            return false;
        }
    }

    public void changeStatusBarTextImgColor(boolean isBlack) {
        if (isBlack) {
            // setSystemUiVisibility replaces all flags, so either branch also drops the full
            // screen layout flags set in onResume.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * A platform appears only when its app key is configured. The first key adds two platforms,
     * the second adds one and a fourth if "is_need_qzone_share" is set, and the third adds one.
     * With no keys the array is empty.
     */
    private SHARE_MEDIA[] buildShareMedias() {
        List<SHARE_MEDIA> list = new ArrayList<SHARE_MEDIA>();
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_key"))) {
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("qq_app_key"))) {
            list.add(SHARE_MEDIA.QQ);
            
            if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_need_qzone_share")) {
                 list.add(SHARE_MEDIA.QZONE);
            } 
        }

        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_key"))) {
            list.add(SHARE_MEDIA.SINA);
        }

        SHARE_MEDIA[] array = new SHARE_MEDIA[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Contains the WEIXIN and WEIXIN_CIRCLE entries when "wx_app_key" is configured and is empty
     * otherwise; urlShare uses it for its board.
     */
    private SHARE_MEDIA[] buildWeixinShareMedias() {
        List<SHARE_MEDIA> list = new ArrayList<SHARE_MEDIA>();
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_key"))) {
            list.add(SHARE_MEDIA.WEIXIN);
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        return list.toArray(new SHARE_MEDIA[0]);
    }
}
