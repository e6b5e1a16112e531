/*
 * Runs a phone account-opening flow inside a WebView and services the page's requests for native
 * features. onCreate builds the start URL from intent extras or string resources, fades in a logo,
 * loads the page and registers bridge objects whose listener, JsBridgeListener, receives the
 * page's calls. Camera, gallery, QR-scan and video requests pass through
 * checkAndRequestPermissions, which either starts the target activity at once or asks for runtime
 * permissions and resumes in onRequestPermissionsResult. Results return through onActivityResult,
 * which compresses and uploads images or hands scan text to the page. Every answer reaches the
 * page through callJSFunc on the main thread. The picture fields, captureFile, map and the three
 * granted flags carry state across that round trip, so a new request overwrites a pending one.
 */
package com.beldavia.app.sjkh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beldavia.app.sjkh.common.Logger;
import com.beldavia.app.sjkh.common.NetworkInfoUtil;
import com.beldavia.app.sjkh.handle.IOpenAccountResponseHandler;
import com.beldavia.app.sjkh.handle.JtoJHandle;
import com.beldavia.app.sjkh.handle.ResetHandler;
import com.beldavia.app.sjkh.ui.CameraActivity;
import com.beldavia.app.sjkh.ui.SjkhWebViewClient;
import com.beldavia.app.sjkh.util.FilePathResolver;
import com.beldavia.app.sjkh.util.ImageCompressor;
import com.beldavia.app.sjkh.util.ImageUploader;
import com.beldavia.app.sjkh.util.ResultCallback;
import com.beldavia.app.sjkh.util.StringUtils2;
import com.beldavia.app.sjkh.util.ToastUtil;
import com.beldavia.common.handle.CertHandle;
import com.beldavia.video.sjkh.VideoActivity;
import com.google.zxing.client.android.CaptureActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity that owns the WebView, the permission flow and the result handling; it also serves as
 * the Context for the helper objects it creates.
 */
public class SjkhMainActivity extends Activity implements View.OnClickListener {

    /**
     * Static, so the value outlives this instance and is read by getRegistMobileNo and the static
     * accessors; a later launch without the "mobile" extra keeps the earlier number.
     */
    static String mobileNo;
    static String channel;

    /**
     * Seeded from intent extras, replaced by the page through saveUser, returned to the page
     * through getUser and forwarded to toPageClass by finish.
     */
    private String username;
    private String password;

    /**
     * Set only by this class's finish; once true, wvHasClickEnventImpl no longer starts the video
     * activity and dismissProgressDialog does nothing.
     */
    private boolean finishing = false;

    /**
     * Extra keys under which CameraActivity receives the target file path and the photo type.
     */
    private String fileFullNameKey = "fileFullName";
    private String pictureNoKey = "pictureNo";
    private final String imageMimeType = "image/*";

    /**
     * Each code is used both for permission requests and for activity results. requestCodeGallery
     * and requestCodeCamera appear in both roles, and requestCodeAudio tags both the RECORD_AUDIO
     * request and the CaptureActivity result, so onRequestPermissionsResult and onActivityResult
     * interpret the same number independently.
     */
    private final int requestCodeMulti = 9;
    private final int requestCodeGallery = 10;
    private final int requestCodeCamera = 11;
    private final int requestCodeAudio = 12;
    private final int requestCodeStorage = 13;
    private final int requestCodeCameraPermission = 14;
    /**
     * Cached permission state, set by checkAndRequestPermissions and onRequestPermissionsResult;
     * no shown code resets a flag to false, so a grant stays recorded for the life of this
     * instance.
     */
    private boolean storageGranted = false;
    private boolean cameraGranted = false;
    private boolean audioGranted = false;

    /**
     * Set by takePictures before the choice dialog opens, then read by openCamera and by
     * onActivityResult to name the upload. picNo is only assigned by the three-argument overload,
     * so a two-argument call reuses the previous picNo.
     */
    private String picType;
    private String picSubType;
    private String picNo;
    private String picCallback;
    /**
     * For camera shots this is the temp file prepared in openCamera; for gallery picks
     * onActivityResult replaces it with the resolved path before compressing.
     */
    private File captureFile;
    /**
     * Both directories are computed once, at construction, from the external storage root.
     */
    private String tempImageDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    private String uploadImageDir = Environment.getExternalStorageDirectory().getPath() + "/upload_image";

    /**
     * Host of the base URL with scheme, path and port removed, computed in onCreate.
     */
    private String serverHost;
    private ImageUploader imageUploader;

    /**
     * Taken from a serializable extra; null when the extra is absent or of another type, in which
     * case syncOpenInfo only logs.
     */
    private IOpenAccountResponseHandler openAccountHandler;

    public Context context;
    public SjkhMainActivity mainActivity;
    /**
     * Assigned in onCreate only on the supported-SDK path, so it stays unset when the low-version
     * dialog is shown.
     */
    public static SjkhMainActivity instance;

    public ProgressDialog progressDialog;
    /**
     * Resolved by name in onCreate; it stays null for a blank name or a failed lookup, and then
     * finish sets a result code instead of starting another activity.
     */
    public Class<?> toPageClass;

    // WebView
    WebView webView;
    /**
     * Registered on the WebView under the JavaScript name "jtoJHandle"; its click listener is a
     * JsBridgeListener.
     */
    public JtoJHandle jtoJHandle;
    private String pathSeparator;
    /**
     * Upload names chosen in onActivityResult from the numeric picType; PIC_TYPE_ATTR6 is combined
     * with picSubType.
     */
    public static final String PIC_TYPE_FRONT = "front";
    public static final String PIC_TYPE_BACK = "back";
    public static final String PIC_TYPE_FACE = "face";
    public static final String PIC_TYPE_BANK = "bank";
    public static final String PIC_TYPE_ID = "id";
    public static final String PIC_TYPE_FINANCE = "finance";
    public static final String PIC_TYPE_ATTR3 = "attr3";
    public static final String PIC_TYPE_ATTR4 = "attr4";
    public static final String PIC_TYPE_ATTR5 = "attr5";
    public static final String PIC_TYPE_ATTR6 = "ade";
    public static final String PIC_TYPE_OTHRE = "other";
    public static final String PIC_TYPE_SIGN_PIC = "signature";
    public static final String PIC_PREVIEW = "_preview";

    /**
     * A no-argument Handler binds to the looper of the thread that constructs it, here the main
     * thread. It handles no messages and is only used to post Runnables, so callers on other
     * threads can reach the WebView and dialogs.
     */
    public final Handler cwjHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private SjkhWebViewClient webViewClient;

    // 视频回调
    private ResultCallback resultCallback;

    // 视频参数
    public Map<String, String> map;

    /**
     * Obtained in onCreate and used by wvHasClickEnventImpl for event types 6 to 9.
     */
    public CertHandle certHandle;
    /**
     * schemeCallBack starts an external ACTION_VIEW intent only while this value is non-empty.
     */
    private String schemeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 17 and below, only a blocking dialog is shown and none of the WebView setup runs.
        // Its button calls super.finish, which skips this class's finish, so no result code is set
        // and no next page is started.
        if (Build.VERSION.SDK_INT <= 17) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您的系统版本过低，暂只支持android4.3及以上版本系统，谢谢。")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SjkhMainActivity.super.finish();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                // Consuming the back key keeps the dialog from being dismissed, so
                                // the button is the only way out.
                                return true;
                            }
                            return false;
                        }
                    })
                    .create();
            dialog.show();
        } else {
            // requestWindowFeature must run before setContentView, otherwise the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            instance = SjkhMainActivity.this;
            context = this;
            mainActivity = this;

            // The certificate helper must exist before the page can request events 6 to 9.
            certHandle = CertHandle.getCertInstance(context);

            jtoJHandle = new JtoJHandle(context);
            pathSeparator = "/";

            Logger.init(this);
            Logger.log("启动系统");

            // The listener is attached before the page loads, so the first bridge call from the
            // page already reaches JsBridgeListener.
            jtoJHandle.setWvClientClickListener(new JsBridgeListener());

            RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout = new RelativeLayout(this);
            rootLayout.setLayoutParams(rootLayoutParams);
            rootLayout.setBackgroundResource(R.drawable.bg);
            setContentView(rootLayout);

            // The logo starts at alphaValue 0, fully transparent, and animationHandler raises it
            // step by step until closeBg or refreshMainView swaps it for the WebView.
            logoImage = new ImageView(this);
            RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            logoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            logoImage.setLayoutParams(logoLayoutParams);
            logoImage.setPadding(50, 0, 50, 0);
            logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            logoImage.setAlpha(alphaValue);
            rootLayout.addView(logoImage);
            // Starts the fade loop: each ANMI_LOGO message applies the alpha, and updateAlpha
            // schedules the next message.
            animationHandler.sendEmptyMessage(ANMI_LOGO);

            resultCallback = ResultCallback.getInstance(SjkhMainActivity.this);

            // 注册
            String mobile = getIntent().getStringExtra("mobile");
            // The static fields are only overwritten when the extra is present, so values from an
            // earlier launch survive.
            if (mobile != null) {
                mobileNo = mobile;
            }
            String channelStr = getIntent().getStringExtra("channel");
            if (channelStr != null) {
                channel = channelStr;
            }

            String username = getIntent().getStringExtra("username");
            if (username != null) {
                this.username = username;
            }
            String password = getIntent().getStringExtra("password");
            if (password != null) {
                this.password = password;
            }

            String activityName = getIntent().getStringExtra("nextActivityName");
            // A missing or blank name leaves toPageClass null; a name that cannot be loaded is
            // logged and also leaves it null.
            if (activityName == null || activityName.trim().equals("")) {
                toPageClass = null;
            } else {
                try {
                    Class<?> activityClass = Class.forName(activityName);
                    toPageClass = activityClass;
                } catch (Exception ex) {
                    Logger.log("SjkhMainActivity 获取class异常：" + activityName + "\n\t" + ex.getMessage());
                    ex.printStackTrace();
                }
            }

            // 开户回调
            Serializable responseHandler = getIntent().getSerializableExtra("openAccountResponseHandler");
            // Only an object that implements IOpenAccountResponseHandler is kept; anything else
            // disables the syncOpenInfo callback.
            if (responseHandler != null && responseHandler instanceof IOpenAccountResponseHandler) {
                this.openAccountHandler = (IOpenAccountResponseHandler) responseHandler;
            } else {
                this.openAccountHandler = null;
            }

            // WebView
            webView = new WebView(this);
            initWebView(webView);

            String homePage = "/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20200301";

            String baseUrl = getIntent().getStringExtra("beldaviaUrl");
            if (StringUtils2.isEmpty(baseUrl)) {
                String serverIp = getResources().getString(R.string.crh_server_domain); // 服务器ip
                String port = getResources().getString(R.string.crh_server_port); // 端口
                String isHttps = getResources().getString(R.string.crh_video_ishttps); // 是否为https
                // 获取服务器配置端口
                if (port != null && !"".equals(port.trim())) {
                    port = ":" + port;
                } else {
                    port = "";
                }
                // Only the exact value "1" selects https; any other value gives http.
                if (isHttps.equals("1")) {
                    baseUrl = "https://";
                } else {
                    baseUrl = "http://";
                }
                baseUrl += serverIp + port;
            }

            // The uploader gets the same base URL as the page, so uploads go to the server the
            // page came from.
            imageUploader = new ImageUploader(SjkhMainActivity.this, baseUrl);

            // 初始化serverHost
            String[] items = baseUrl.split("//"); // http://host:port/app_vcom_rz_new
            if (items.length > 1) {
                serverHost = items[1];
                if (serverHost.indexOf("/") > 0) {
                    serverHost = serverHost.substring(0, serverHost.indexOf("/"));
                }
                if (serverHost.indexOf(":") > 0) {
                    serverHost = serverHost.substring(0, serverHost.indexOf(":"));
                }
            } else {
                serverHost = getResources().getString(R.string.crh_server_domain); // 服务器域名
            }

            // 完整的Url地址
            String loadUrl = baseUrl + homePage;

            String brokerId = getIntent().getStringExtra("brokerId");
            // Without brokerId, finish runs through the override below, so the toPageClass or
            // result-code handling still applies.
            if (brokerId == null) {
                finish();
            } else {
                // The parameters are appended with "&" because homePage already carries a query
                // string.
                loadUrl += "&brokerId=" + brokerId;
            }
            String mobileUrl = getIntent().getStringExtra("mobile");
            if (mobileUrl != null) {
                loadUrl += "&mobile=" + mobileUrl;
            }
            String channelUrl = getIntent().getStringExtra("channel");
            if (channelUrl != null) {
                loadUrl += "&channel=" + channelUrl;
            }
            // Kept so ResetHandler can return the WebView to this exact start URL.
            this.homeUrl = loadUrl;

            webView.loadUrl(loadUrl);
            webView.addJavascriptInterface(jtoJHandle, "jtoJHandle");
            // The reset bridge is exposed to the page under the JavaScript name "reset".
            webView.addJavascriptInterface(new ResetHandler(webView, this, homeUrl), "reset");

            Logger.log(">>> 版本号为：...20200301");
        }
    }

    /**
     * 调用JS方法
     */
    public void callJSFunc(String jsFunc) {
        // Prefixes the given call with "javascript:" and posts the load to cwjHandler, so the
        // WebView is touched on the main thread and the call runs after work already queued. The
        // text is inserted verbatim, so callers build the whole expression, including quotes
        // around arguments.
        final StringBuffer sb = new StringBuffer();
        sb.append("javascript:").append(jsFunc);
        cwjHandler.post(new Runnable() {
            public void run() {
                webView.loadUrl(sb.toString());
            }
        });
    }

    // 网页调用的原生接口监听
    class JsBridgeListener implements JtoJHandle.wvClientClickListener {

        @Override
        public void wvHasClickEnvent(int eventId) {
        }

        /**
         * 视频
         */
        @Override
        public void wvHasClickEnvent(Map<String, String> map) {
            // The map is stored before the permission check because the video may only start
            // later, from onRequestPermissionsResult, which reads this field.
            SjkhMainActivity.this.map = map;
            checkAndRequestPermissions(PERMISSION_TYPE_VIDEO);
        }

        @Override
        public void QRCodeScanner() {
            // Starts the QR flow: camera permission only, then qRCodeScannerImpl.
            checkAndRequestPermissions(PERMISSION_TYPE_QRCODE);
        }

        // 关闭背景
        @Override
        public void closeBg() {
            // Once refreshMainView has swapped the views, this returns early; otherwise the same
            // swap is posted to the main thread.
            if (mainViewRefreshed) {
                return;
            }
            cwjHandler.post(new Runnable() {
                public void run() {
                    // 移除logo，显示网页
                    rootLayout.removeView(logoImage);
                    // The parent check stops the WebView from being added twice, because addView
                    // throws when a child already has a parent.
                    if (webView.getParent() == null) {
                        rootLayout.addView(webView);
                    }
                }
            });
        }

        // 清理缓存
        @Override
        public void clearCookie() {
            clearCookieImpl();
        }

        // 关闭开户系统
        @Override
        public void closeSJKH() {
            finish();
        }

        @Override
        public void complete() {
            // Read by finish to choose between the two result codes.
            SjkhMainActivity.this.completed = true;
        }

        /**
         * 检查app版本
         */
        @Override
        public void checkAppVersion(String version) {
            checkVersion(version);
        }

        /**
         * 获取系统信息
         */
        @Override
        public void getSysInfo() {
            // Sends the release, manufacturer and model as three single-quoted arguments to the
            // page's initData.
            cwjHandler.post(new Runnable() {
                public void run() {
                    String sysVersion = Build.VERSION.RELEASE; // android系统版本号
                    String manufacturer = Build.MANUFACTURER; // 手机制造商
                    String model = Build.MODEL; // 手机型号
                    callJSFunc("initData('" + sysVersion + "','" + manufacturer + "','" + model + "')");
                }
            });
        }

        /**
         * 获取Mac地址
         */
        @Override
        public void getMacAddress() {
            // callJSFunc does its own posting, so no extra handler hop is needed here.
            String macAddr = getMacAddr();
            callJSFunc("getMacAddrCallBack('" + macAddr + "');");
        }

        /**
         * 获取网络信息
         */
        @Override
        public void getNetInfo(final String callback) {
            // The map is gathered on the calling thread; only the JSON building and the callback
            // run on the main thread.
            final Map<String, String> map = NetworkInfoUtil.getNetInfo(SjkhMainActivity.this.context);
            System.out.println(">>>>> 获得网络信息：" + map.toString());
            cwjHandler.post(new Runnable() {
                public void run() {
                    // Builds the JSON by hand. For example, entries a=1 and b=2 give {"a": "1",
                    // "b": "2"}, and an empty map gives {}. The result is passed to the callback
                    // wrapped in single quotes.
                    String resultJson = "{";
                    Iterator<Map.Entry<String, String>> resultIterator = map.entrySet().iterator();
                    while (resultIterator.hasNext()) {
                        Map.Entry<String, String> item = resultIterator.next();
                        resultJson += "\"" + item.getKey() + "\": \"" + item.getValue() + "\", ";
                    }
                    // Removes the separator left after the last entry; an empty map has none to
                    // remove.
                    if (resultJson.endsWith(", ")) {
                        resultJson = resultJson.substring(0, resultJson.length() - 2);
                    }
                    resultJson += "}";
                    callJSFunc(callback + "('" + resultJson + "');");
                }
            });
        }


        /**
         * 拍照
         */
        @Override
        public void takePictures(final String picType, String callback) {
            // picType 为 "20" 时格式为 "20_attr0"
            if (picType.startsWith("20_")) {
                // Example: "20_attr0" splits into "20" and "attr0", so picType becomes "20" and
                // picSubType "attr0", which onActivityResult later turns into "ade_attr0". Other
                // types leave picSubType from the previous call.
                String[] items = picType.split("_");
                SjkhMainActivity.this.picType = items[0];
                SjkhMainActivity.this.picSubType = items[1];
            } else {
                SjkhMainActivity.this.picType = picType;
            }
            // 回调js处理方法
            SjkhMainActivity.this.picCallback = callback;
            // The choice dialog must be shown on the main thread; the field values set above are
            // what the later steps read.
            cwjHandler.post(new Runnable() {
                public void run() {
                    showPhotoChoiceDialog(picType);
                }
            });
        }

        // 带picNo的拍照
        @Override
        public void takePictures(String picNo, final String picType, String callback) {
            // Only this overload sets picNo, which is passed to the uploader along with the image.
            SjkhMainActivity.this.picNo = picNo;
            if (picType.startsWith("20_")) {
                String[] items = picType.split("_");
                SjkhMainActivity.this.picType = items[0];
                SjkhMainActivity.this.picSubType = items[1];
            } else {
                SjkhMainActivity.this.picType = picType;
            }
            SjkhMainActivity.this.picCallback = callback;
            cwjHandler.post(new Runnable() {
                public void run() {
                    showPhotoChoiceDialog(picType);
                }
            });
        }

        // 获取用户名和密码
        @Override
        public void getUser(final String callback) {
            // Both values are placed inside single quotes; a null field is concatenated as the
            // text null.
            callJSFunc(callback + "('"
                    + SjkhMainActivity.this.username + "','"
                    + SjkhMainActivity.this.password + "')");
        }

        @Override
        public void saveUser(String username, String password) {
            // The stored values are later returned by getUser and forwarded by finish to
            // toPageClass.
            SjkhMainActivity.this.username = username;
            SjkhMainActivity.this.password = password;
        }

        /**
         * 写移动端日志
         */
        @Override
        public void witeMobile(String log) {
            // Hands the page's text to Logger.write unchanged.
            Logger.write(log);
        }

        /*
         * 上传日志
         */
        @Override
        public void uploadLog() {
        }

        /*
         * 获得客户注册时所填手机号
         */
        @Override
        public void getRegistMobileNo() {
            // Both branches post to cwjHandler; a null mobileNo sends an empty string instead of
            // the number.
            Handler handler;
            Runnable runnable;
            if (mobileNo != null) {
                handler = cwjHandler;
                runnable = new Runnable() {
                    public void run() {
                        // 调用js方法
                        callJSFunc("setChannelPhone('" + SjkhMainActivity.mobileNo + "')");
                    }
                };
            } else {
                handler = cwjHandler;
                runnable = new Runnable() {
                    public void run() {
                        callJSFunc("setChannelPhone('')");
                    }
                };
            }
            handler.post(runnable);
        }

        /*
         * 开户成功信息同步到经纪人app
         */
        @Override
        public void syncOpenInfo(String status, String idNo, String name,
                                 String mobilephone, String bankNo, String sourceChannel,
                                 String timestamp) {
            // Without a handler from the launching intent, nothing is reported.
            if (openAccountHandler == null) {
                Logger.log(">>> openAccountResponseHandler为null...");
                return;
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Only status "0" reports success, with the account fields; any other status calls
            // faultHandler with an empty map.
            if ("0".equals(status)) {
                map.put("idNo", idNo);
                map.put("clientName", name);
                map.put("mobiletelephone", mobilephone);
                map.put("bankAccount", bankNo);
                map.put("source", sourceChannel);
                map.put("timestamp", timestamp);
                openAccountHandler.resultHandler(mainActivity, map);
            } else {
                openAccountHandler.faultHandler(mainActivity, map);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera, returns here and leaves
        // captureFile and the picture fields as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // 通过拍照或取消等操作没有取得图片
            return;
        }
        // The camera path relies on captureFile prepared by openCamera; the gallery path first
        // replaces it with the picked file.
        if (requestCode == requestCodeCamera || requestCode == requestCodeGallery) {
            // 对照片进行压缩处理
            if (requestCode == requestCodeGallery) {
                // The content Uri is turned into a file path; a null or blank path ends the
                // handling silently.
                Uri uri = data.getData();
                // 获取相册中照片的路径
                String fileFullName = FilePathResolver.getPath(mainActivity, uri);
                if (fileFullName != null && fileFullName.trim().length() > 0) {
                    captureFile = new File(fileFullName);
                } else {
                    return;
                }
                String fileName = captureFile.getName();
                // The filter is called directly with captureFile as its directory argument. It
                // accepts names ending in ".jpg" or ".JPG", or a file whose path equals
                // uploadImageDir; for example, "a.jpeg" and "a.Jpg" are rejected with a toast.
                if (!new FilenameFilter() {
                    @Override
                    public boolean accept(File file, String fileName) {
                        if (fileName == null) {
                            return false;
                        }
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".JPG")) {
                            return true;
                        }
                        if (file.getPath().equals(uploadImageDir)) {
                            return true;
                        }
                        return false;
                    }
                }.accept(captureFile, fileName)) {
                    ToastUtil.showToast(SjkhMainActivity.this, "仅支持jpg格式的图片上传和识别，请重新选择", 1);
                    return;
                }
            }
            // A missing or zero-length file ends the handling, for example when the camera wrote
            // nothing.
            if (captureFile == null || !captureFile.exists() || captureFile.length() <= 0) {
                return;
            }

            String fileFullName = captureFile.getPath(); // 源文件全名

            // The compressed copy goes into uploadImageDir under the source's name.
            File saveFile = new File(uploadImageDir, captureFile.getName()); // 目标文件对象
            if (!saveFile.exists()) {
                try {
                    File saveDirFile = new File(uploadImageDir);
                    if (!saveDirFile.exists()) {
                        saveDirFile.mkdirs();
                    }
                    saveFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.log("目录[" + saveFile.getPath() + "]创建失败...");
                    // If the directory or file cannot be created, the source file itself becomes
                    // the target, so the compressor writes over the original.
                    saveFile = captureFile;
                }
            }

            // 压缩拍照或选择的图片
            boolean isResized = ImageCompressor.decodeAndSaveFile(fileFullName, saveFile);
            // decodeAndSaveFile reads the source path and writes into saveFile; only a true result
            // leads to an upload.
            if (isResized) {
                String typeName;
                // Maps the numeric type to an upload name. For example, "3" or "99" gives
                // "signature", "20" with subtype "attr0" gives "ade_attr0", and an unlisted value
                // such as "finance_1" is used as it stands. The file is then uploaded with
                // picCallback and picNo.
                if ("0".equalsIgnoreCase(picType)) {
                    // 正面
                    typeName = PIC_TYPE_FRONT;
                } else if ("1".equalsIgnoreCase(picType)) {
                    // 反面
                    typeName = PIC_TYPE_BACK;
                } else if ("2".equalsIgnoreCase(picType)) {
                    // 手持照
                    typeName = PIC_TYPE_FACE;
                } else if ("3".equalsIgnoreCase(picType) || "99".equalsIgnoreCase(picType)) {
                    // 签名
                    typeName = PIC_TYPE_SIGN_PIC;
                } else if ("4".equalsIgnoreCase(picType)) {
                    // 银行卡
                    typeName = PIC_TYPE_BANK;
                } else if ("17".equalsIgnoreCase(picType)) {
                    typeName = PIC_TYPE_ATTR3;
                } else if ("18".equalsIgnoreCase(picType)) {
                    typeName = PIC_TYPE_ATTR4;
                } else if ("19".equalsIgnoreCase(picType)) {
                    typeName = PIC_TYPE_ATTR5;
                } else if ("20".equalsIgnoreCase(picType)) {
                    typeName = PIC_TYPE_ATTR6 + "_" + picSubType;
                } else {
                    // 其余类型直接使用picType作为文件名
                    typeName = picType;
                }
                // 发送到服务器
                imageUploader.upload(saveFile, typeName, picCallback, picNo);
            } else {
                ToastUtil.showToast(SjkhMainActivity.this, "图片压缩失败，请确认所选文件是否是合法jpg文件", 1);
                return;
            }
        } else if (requestCode == requestCodeAudio) {
            // Under this request code, the result comes from CaptureActivity, started by
            // qRCodeScannerImpl. String.valueOf turns a missing result into the text null before
            // it is escaped and single-quoted.
            String qrcodeMessage = data.getStringExtra("result");
            callJSFunc("QRCodeLogin('" + escapeJsString(String.valueOf(qrcodeMessage)) + "');");
        }

    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only what could end the quoted string or be decoded by the javascript: URL is escaped.
            if (c == '\\' || c == '\'' || c == '%' || c < ' ' || c == '\u2028' || c == '\u2029') {
                sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Checks and requests the permissions needed for the given PERMISSION_TYPE. It either starts
     * the action at once or issues one request whose code tells onRequestPermissionsResult how to
     * resume; only the video type falls through to wvHasClickEnventImpl at the end.
     */
    @SuppressLint("NewApi")
    private void checkAndRequestPermissions(final int type) {
        // Runtime permissions exist only from API 23; the else branch below acts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Collects permission names to request together, joined with commas and split again
            // when the request is made.
            String permissions = "";
            // The QR scan never needs storage, so it skips this block entirely.
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED
                    && type != PERMISSION_TYPE_QRCODE) {

                // 尝试获取SdCard存储权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.showToast(this, "SD卡需授权", Toast.LENGTH_SHORT);
                    Logger.log("========sd卡未授读写权限======");
                }

                // The gallery requests storage alone under requestCodeStorage; the grant then
                // opens the gallery from the result handler.
                if (type == PERMISSION_TYPE_GALLERY) {
                    // 相册只需要SdCard权限
                    ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeStorage);
                } else if (type != PERMISSION_TYPE_STORAGE) {
                    // 与后续权限一并申请
                    permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                } else {
                    // The STORAGE type, used by checkVersion, requests write and read under
                    // requestCodeGallery, whose result handler only records storageGranted and
                    // opens nothing.
                    ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCodeGallery);
                }
            } else {
                // Storage is already granted: the flag is recorded except for QR, and the gallery
                // opens at once.
                if (type != PERMISSION_TYPE_QRCODE) {
                    storageGranted = true;
                }
                if (type == PERMISSION_TYPE_GALLERY) {
                    openGallery();
                }
            }

            // 拍照、视频和二维码界面需要申请相机权限
            if (PERMISSION_TYPE_PHOTO == type
                    || PERMISSION_TYPE_VIDEO == type
                    || type == PERMISSION_TYPE_QRCODE) {
                // Photo, video and QR all need the camera.
                int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity,
                            Manifest.permission.CAMERA)) {
                        ToastUtil.showToast(this, "相机需授权", Toast.LENGTH_SHORT);
                    }
                    // For video, the camera is added to the combined request that is sent together
                    // with audio below.
                    if (type == PERMISSION_TYPE_VIDEO) {
                        if ("".equals(permissions)) {
                            permissions = Manifest.permission.CAMERA;
                        } else {
                            permissions += "," + Manifest.permission.CAMERA;
                        }
                    } else if (type == PERMISSION_TYPE_QRCODE) {
                        // The QR scan uses its own code, so its grant leads straight to
                        // qRCodeScannerImpl.
                        ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA}, requestCodeCameraPermission);
                    } else {
                        // For a photo with neither permission, the request is {CAMERA,
                        // WRITE_EXTERNAL_STORAGE} under requestCodeCamera; the camera opens from
                        // the result once both flags hold.
                        if ("".equals(permissions)) {
                            ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA}, requestCodeCamera);
                        } else {
                            ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.CAMERA, permissions}, requestCodeCamera);
                        }
                    }
                } else {
                    if (PERMISSION_TYPE_PHOTO == type) {
                        // With the camera granted, the photo still needs storage. The storage-only
                        // request reuses requestCodeCamera, and its handler counts a granted first
                        // entry as both camera and storage.
                        if (storageGranted) {
                            openCamera(picType);
                        } else {
                            ActivityCompat.requestPermissions(this.mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeCamera);
                        }
                    } else if (type == PERMISSION_TYPE_QRCODE) {
                        qRCodeScannerImpl();
                    } else {
                        // For video, a camera grant is only recorded here, because the audio check
                        // still follows.
                        cameraGranted = true;
                    }
                }
            }
            // Only video continues to the audio check; every other type has already acted or
            // issued its request.
            if (type != PERMISSION_TYPE_VIDEO) {
                return;
            }
            // 申请语音权限
            int hasAudioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            // Example: storage and camera both missing gives
            // "WRITE_EXTERNAL_STORAGE,CAMERA,RECORD_AUDIO", three entries under requestCodeMulti;
            // with nothing else pending, audio alone goes under requestCodeAudio.
            if (hasAudioPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity,
                        Manifest.permission.RECORD_AUDIO)) {
                    ToastUtil.showToast(this, "音频需授权", Toast.LENGTH_SHORT);
                }
                if (!"".equals(permissions)) {
                    permissions += "," + Manifest.permission.RECORD_AUDIO;
                    ActivityCompat.requestPermissions(this.mainActivity, permissions.split(","),
                            requestCodeMulti);
                    return;
                }
                ActivityCompat.requestPermissions(this.mainActivity,
                        new String[]{Manifest.permission.RECORD_AUDIO}, requestCodeAudio);
                return;
            }
            // Audio is already granted, but earlier permissions are still pending. For example,
            // camera alone missing gives {CAMERA, RECORD_AUDIO}, two results, which the
            // requestCodeMulti handler reads by position.
            audioGranted = true;
            if (!"".equals(permissions)) {
                permissions += "," + Manifest.permission.RECORD_AUDIO;
                ActivityCompat.requestPermissions(this.mainActivity,
                        permissions.split(","), requestCodeMulti);
                return;
            }
            // 所有权限处理完毕，准备请求视频
        } else {
            // 系统版本小于23，无需动态配置权限
            if (type == PERMISSION_TYPE_PHOTO) {
                // Below API 23, permissions are granted at install, so photo, gallery and QR start
                // directly and the STORAGE type does nothing.
                openCamera(picType);
                return;
            }
            if (type == PERMISSION_TYPE_GALLERY) {
                openGallery();
                return;
            }
            // Only the video type gets past this check and reaches the final wvHasClickEnventImpl
            // call.
            if (PERMISSION_TYPE_VIDEO != type) {
                if (type == PERMISSION_TYPE_QRCODE) {
                    qRCodeScannerImpl();
                }
                return;
            }
        }
        // 系统享有视频所需权限，调用视频
        wvHasClickEnventImpl(map);
    }

    private void showPhotoChoiceDialog(String picType) {
        // showDialog builds dialog 12 once through onCreateDialog and shows the same instance
        // again later; the choice reads the picType field.
        showDialog(12);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void initWebView(WebView webView) {
        // The WebView fills the RelativeLayout it is later added to.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);

        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The application cache is capped at 5 MB and stored in the app-private "cache" directory
        // recorded in appCachePath.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);//5m
        appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The client receives this activity so page navigation can call back into it.
        webViewClient = new SjkhWebViewClient(SjkhMainActivity.this);
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This fires on every progress update above 30, so schemeCallBack can run several
                // times for one page load.
                if (newProgress > 30) {
                    schemeCallBack();
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }


    /**
     * 拍照，type为照片类型
     */
    private void openCamera(String type) {
        // 获取sdcard临时路径
        String sdcardStatus = Environment.getExternalStorageState();
        // The camera path needs mounted external storage; otherwise a toast is shown and nothing
        // starts.
        if (sdcardStatus.equals(Environment.MEDIA_MOUNTED)) {
            // 得到临时文件全路径（手机硬盘）
            StringBuffer fileFullName = new StringBuffer();
            // For example, type "0" gives tempImageDir/temp0.jpg. The file is deleted first so an
            // earlier capture of the same type cannot be mistaken for the new one.
            fileFullName.append("temp").append(type).append(".jpg");
            captureFile = new File(tempImageDir, fileFullName.toString());
            captureFile.delete();
            if (!captureFile.exists()) {
                // 如果文件不存在，创建文件，创建失败退出
                try {
                    // The directory is created before the file, because createNewFile fails when
                    // the parent is missing.
                    File saveDir = new File(tempImageDir);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    captureFile.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    ToastUtil.showToast(SjkhMainActivity.this, "照片创建失败!", Toast.LENGTH_LONG);
                    Logger.log("目录[saveDir]创建失败...");
                    return;
                }
            }
            // 启动工具
            int osVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
            // API levels 11 to 26 use the in-app CameraActivity unless the type is "20" or
            // contains "finance_" or "ine_". For example, type "0" on level 26 uses
            // CameraActivity, on level 28 the system camera, and "20" always the system camera.
            if (osVersion > 10 && osVersion <= 26 // android系统在3.0-8.0
                    && !"20".equals(type)
                    && !type.contains("finance_")
                    && !type.contains("ine_")) {
                Intent intent = new Intent(this, CameraActivity.class);
                // 得到带完整路径的文件名
                intent.putExtra(fileFullNameKey, captureFile.getPath());
                // 返回的编码
                intent.putExtra(pictureNoKey, type);
                startActivityForResult(intent, requestCodeCamera);
            } else {
                // 使用系统拍照界面
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri = null;
                // From API 24, file URIs cannot be handed to other apps, so a FileProvider content
                // Uri with a read grant is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    photoUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", captureFile);
                } else {
                    photoUri = Uri.fromFile(captureFile);
                }

                // The system camera writes the photo into captureFile, and the same request code
                // makes onActivityResult treat both camera paths alike.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.putExtra("orientation", 0);
                startActivityForResult(intent, requestCodeCamera);
            }
        } else {
            ToastUtil.showToast(this, "sdcard无效或没有插入", Toast.LENGTH_SHORT);
            Logger.log("sdcard无效或未插入");
            return;
        }
    }

    /**
     * The picked image returns under requestCodeGallery and is checked for the jpg extension in
     * onActivityResult.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(imageMimeType);
        startActivityForResult(intent, requestCodeGallery);
    }

    /**
     * 获取本机MAC地址
     */
    public String getMacAddr() {
        // Returns the address with colons removed, twelve hex digits. A missing service, missing
        // info, empty address or any exception gives twelve zeros instead.
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || TextUtils.isEmpty(info.getMacAddress()) ? "000000000000" : info.getMacAddress().replace(":", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "000000000000";
    }

    // 请求权限结果处理方法
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String errorMessage;
        // Each case reads grantResults in the order the permissions were requested by
        // checkAndRequestPermissions. Cases that end with break show the toast at the bottom;
        // cases that return do not.
        switch (requestCode) {
            case requestCodeMulti:
                // Three results means storage, camera and audio in that order; with two, the first
                // is whichever of storage or camera was pending, so it sets both flags. An empty,
                // cancelled result sets nothing.
                if (grantResults.length == 3) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        storageGranted = true;
                    }
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        cameraGranted = true;
                    }
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        audioGranted = true;
                    }
                } else if (grantResults.length == 2) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        audioGranted = true;
                    }
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        storageGranted = true;
                        cameraGranted = true;
                    }
                } else if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        storageGranted = true;
                        cameraGranted = true;
                    }
                }
                // The video starts only when all three flags hold, including grants recorded
                // before this request.
                if (storageGranted && audioGranted && cameraGranted) {
                    wvHasClickEnventImpl(map);
                    return;
                }
                errorMessage = "SD卡，相机或音频未授权";
                break;
            case requestCodeGallery:
                // This code comes only from the STORAGE-type request of write and read; both must
                // be granted, and nothing is opened afterwards.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    storageGranted = true;
                }
                return;
            case requestCodeCamera:
                // 1 第一项授权时相机权限已授权
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permissions[0] is CAMERA for the requests at 733 and 735, and
                    // WRITE_EXTERNAL_STORAGE for the storage-only request at 743; in that case one
                    // grant covers both flags.
                    cameraGranted = true;
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                        storageGranted = true;
                    }
                }
                // 第二项为SD卡权限
                if (grantResults.length >= 2) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        storageGranted = true;
                    }
                }
                // 2 当以上两项全部为true时
                if (cameraGranted && storageGranted) {
                    // The picType field still holds the type set by takePictures, so the camera
                    // opens with the same file name it would have used directly.
                    openCamera(picType);
                    return;
                }
                errorMessage = "SD卡或相机未授权";
                break;
            case requestCodeAudio:
                // audio permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant of audio alone starts the video only when storage and camera were
                    // already recorded; a denial returns without a toast.
                    audioGranted = true;
                    if (storageGranted && cameraGranted) {
                        wvHasClickEnventImpl(map);
                    }
                }
                return;
            case requestCodeStorage:
                // sdcard permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage granted for the gallery opens it directly.
                    storageGranted = true;
                    openGallery();
                    return;
                }
                errorMessage = "SD卡未授权";
                break;
            case requestCodeCameraPermission:
                // camera permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The QR scan needs only the camera; a denial returns silently.
                    cameraGranted = true;
                    qRCodeScannerImpl();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
        ToastUtil.showToast(this, errorMessage, Toast.LENGTH_SHORT);
    }

    public void refreshMainView() {
        // The flag is set before the message so that a later closeBg call does nothing.
        mainViewRefreshed = true;
        animationHandler.sendEmptyMessage(ANMI_REFRESH_MAIN_VIEW);
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows an exit confirmation. super is never called, so the key never closes the
        // activity by itself, and the dialog is the only exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("温馨提示");
            isExit.setMessage("是否要退出开户流程？");
            isExit.setButton("是", exitDialogListener);
            isExit.setButton2("否", exitDialogListener);
            isExit.show();
            return false;
        }
        return false;
    }

    public static String getMobileNo() {
        return mobileNo;
    }

    /**
     * Writes the static field shared by all instances; it is read back in getRegistMobileNo.
     */
    public static void setMobileNo(String mobileNo) {
        SjkhMainActivity.mobileNo = mobileNo;
    }

    DialogInterface.OnClickListener exitDialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int i) {
            switch (i) {
                case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
                    // The positive button uses super.finish, which skips this class's finish: no
                    // result code, no forward to toPageClass, and finishing stays false.
                    SjkhMainActivity.super.finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Selectors passed to checkAndRequestPermissions, choosing which permissions are checked and
     * what runs once they are granted.
     */
    private final static int PERMISSION_TYPE_STORAGE = 0;// 存储
    private final static int PERMISSION_TYPE_PHOTO = 1;// 相机
    private final static int PERMISSION_TYPE_VIDEO = 2;// 视频
    private final static int PERMISSION_TYPE_GALLERY = 3;// 相册
    private final static int PERMISSION_TYPE_QRCODE = 4;// 扫一扫

    public void qRCodeScannerImpl() {
        // The scan result returns under requestCodeAudio, and onActivityResult reads its "result"
        // extra.
        Intent intent = new Intent(SjkhMainActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCodeAudio);
    }


    /**
     * Dispatches on map "type": 3 starts the video session, 6 sets the certificate password, 7
     * saves a certificate, 8 signs text and 9 checks a serial. A missing or non-numeric type
     * throws NumberFormatException.
     */
    public void wvHasClickEnventImpl(Map<String, String> map) {
        int eventId = Integer.valueOf(map.get("type"));
        if (eventId == 3) {
            // 获取参数，视频界面传参
            Integer userId = Integer.valueOf(map.get("userId"));
            // userId and empNo must be numeric; Integer.valueOf throws on a missing or malformed
            // value.
            Integer msyUserId = Integer.valueOf(map.get("empNo"));
            String videoServer = (String) map.get("videoServer");
            String videoPort = (String) map.get("videoPort");
            String roomId = (String) map.get("roomId");
            String pwd = (String) map.get("pwd");
            Intent intent = new Intent(SjkhMainActivity.this, VideoActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("empId", msyUserId);
            // Blank values fall back to an empty server, port 0 and room 0.
            if (videoServer != null && !"".equals(videoServer)) {
                intent.putExtra("videoServer", videoServer);
            } else {
                intent.putExtra("videoServer", "");
            }
            if (videoPort != null && !"".equals(videoPort)) {
                intent.putExtra("videoPort", Integer.valueOf(videoPort));
            } else {
                intent.putExtra("videoPort", 0);
            }
            if (roomId != null && !"".equals(roomId)) {
                intent.putExtra("roomId", Integer.valueOf(roomId));
            } else {
                intent.putExtra("roomId", 0);
            }
            // An empty pwd only shows a toast; the video activity still starts, without a pwd
            // extra.
            if (pwd != null && !"".equals(pwd)) {
                intent.putExtra("pwd", pwd);
            } else {
                //提示
                ToastUtil.showToast(SjkhMainActivity.this, "服务器错误，密码为空，请联系开户公司，谢谢。", Toast.LENGTH_LONG);
            }
            // 回调
            intent.putExtra("callback", resultCallback);
            // NEW_TASK launches the video activity in a separate task. The start is skipped once
            // finish has run, but the transition below is applied either way.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!finishing) {
                startActivity(intent);
            }
            SjkhMainActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
        }

        if (eventId == 6) {
            // setPassword's return value is passed back as the second argument; the first argument
            // is always '-2'.
            String sn = certHandle.setPassword((String) map.get("pass"));
            String callback = "APP_cert.setPassCallBack";
            // A non-empty "callback" entry replaces the default page function name.
            if (map.get("callback") != null && !"".equals(map.get("callback"))) {
                callback = (String) map.get("callback");
            }
            final String fCallback = callback;
            final String fsn = sn;
            cwjHandler.post(new Runnable() {
                public void run() {
                    callJSFunc(fCallback + "('-2','" + fsn + "')");
                }
            });
            return;
        }
        if (eventId == 7) {
            // After saving, the page is notified through a fixed function name with no arguments.
            Logger.log("SjkhMainActivity 保存证书操作 sn：" + (String) map.get("sn"));
            String serialN = (String) map.get("sn");
            String string = (String) map.get("cert");
            // 保存证书
            certHandle.saveCert(serialN, string);
            cwjHandler.post(new Runnable() {
                public void run() {
                    callJSFunc("clickPopButton_cer_create();");
                }
            });
        }
        if (eventId == 9) {
            Logger.log("SjkhMainActivity 检测SN操作：" + (String) map.get("sn"));
            String serialN = (String) map.get("sn");
            String callback = "APP_cert.certSignCallBack";
            if (map.get("callback") != null && !"".equals(map.get("callback"))) {
                callback = (String) map.get("callback");
            }
            final String fCallback = callback;
            // The second argument, 4, is passed to checkSn unchanged, and its return value is the
            // only callback argument.
            final String fRtnCode = certHandle.checkSn(serialN, 4);
            cwjHandler.post(new Runnable() {
                public void run() {
                    callJSFunc(fCallback + "('" + fRtnCode + "')");
                }
            });
        }
        if (eventId == 8) {
            Logger.log("SjkhMainActivity 私钥签名操作：" + (String) map.get("sn"));
            String str = (String) map.get("text");
            String serialN = (String) map.get("sn");
            String callback = "APP_cert.certSignCallBack";
            if (map.get("callback") != null && !"".equals(map.get("callback"))) {
                callback = (String) map.get("callback");
            }
            // Result mapping: "-101" becomes "-3"; "-102", "-103" or null become "-2"; anything
            // else becomes "0". The raw result is passed too, and null shows up as the text null.
            String rtnStr = certHandle.sign(serialN, str);
            String rtnCode = "0";
            if ("-101".equals(rtnStr)) {
                rtnCode = "-3";
            } else if ("-102".equals(rtnStr) || "-103".equals(rtnStr) || rtnStr == null) {
                rtnCode = "-2";
            }
            final String fCallback = callback;
            final String fRtnCode = rtnCode;
            final String fRtnStr = rtnStr;
            cwjHandler.post(new Runnable() {
                public void run() {
                    // -3 凭证错误或凭证密码错误，-2 系统错误，0 签名成功
                    callJSFunc(fCallback + "('" + fRtnCode + "','" + fRtnStr + "')");
                }
            });
        }
    }

    /**
     * Built in onCreate; the logo sits in rootLayout until it is replaced by the WebView.
     */
    RelativeLayout rootLayout;
    String homeUrl = "";
    ImageView logoImage;

    public void checkVersion(final String appVersion) {
        // Only requests storage permission and logs the version; no shown code compares versions.
        checkAndRequestPermissions(PERMISSION_TYPE_STORAGE);
        cwjHandler.post(new Runnable() {

            @Override
            public void run() {
                Logger.log(">>> 检查app版本：" + appVersion);
            }
        });
    }

    public void clearCookieImpl() {
        // 清除缓存
        cwjHandler.post(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                // 清除 webView 中的缓存、历史及 local storage
                Logger.log("开户系统缓存清理...");
                // Runs on the main thread, as WebView calls must. Passing true also removes disk
                // cache files, not only memory.
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();

                Logger.log(">>>>> 清理WebView Storage");
                WebStorage.getInstance().deleteAllData();
                // From API 21, cookies are removed asynchronously and flush writes the change to
                // storage; older versions must create CookieSyncManager before syncing.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager.createInstance(context);
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
            }
        });
    }

    /**
     * Current logo alpha from 0 to 255, advanced by updateAlpha; alphaComplete turns true when it
     * reaches 255.
     */
    int alphaValue = 0;
    boolean alphaComplete = false;

    /**
     * Drives the logo fade (ANMI_LOGO) and the swap to the WebView (ANMI_REFRESH_MAIN_VIEW) on the
     * main thread.
     */
    Handler animationHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == ANMI_LOGO) {
                    logoImage.setAlpha(alphaValue);
                    updateAlpha();
                } else if (msg.what == ANMI_REFRESH_MAIN_VIEW) {
                    // 移除logo，显示网页
                    rootLayout.removeView(logoImage);
                    if (webView.getParent() == null) {
                        rootLayout.addView(webView);
                    }
                }
            }
        }
    };
    /**
     * Set by refreshMainView; after that, closeBg returns without acting.
     */
    boolean mainViewRefreshed = false;

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        // Dialog 12 lists camera at index 0 and gallery otherwise; each choice enters the
        // permission flow with its own type.
        switch (dialogId) {
            case 12:
                return new AlertDialog.Builder(this)
                        .setTitle("请选择照片")
                        .setItems(new String[]{"拍照", "相册"},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            // 相机端点击处理
                                            checkAndRequestPermissions(PERMISSION_TYPE_PHOTO);
                                        } else {
                                            // 相册点击处理
                                            checkAndRequestPermissions(PERMISSION_TYPE_GALLERY);
                                        }
                                    }
                                })
                        .create();
        }
        return null;
    }

    final void loadUrl(String url) {
        // webView stays null when onCreate took the low-version path, so the null check prevents a
        // crash.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }


    /**
     * Set by the page's complete call and read by finish to choose the result code.
     */
    private boolean completed = false;

    /**
     * 检测是否在home中的方法
     */
    public boolean isHome() {
        //  获取当前正在运行的任务列表
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //  获取当前正在运行的任务栈
        List<RunningTaskInfo> runningAccounts = am.getRunningTasks(1);
        // Compares the package of the top activity in the first running task with every home
        // launcher package found on the device.
        String topActivity = runningAccounts.get(0).topActivity.getPackageName();

        // 判断是否在 home 的包名数组中
        if (getHomeLauncherPackages().contains(topActivity)) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前 home 的 packagename
     */
    private List<String> getHomeLauncherPackages() {
        // Collects the package of every activity that resolves ACTION_MAIN with CATEGORY_HOME, so
        // devices with several launchers return several names.
        List<String> names = new ArrayList<>();
        // 获取 PackageManager
        PackageManager pm = getPackageManager();
        // 创建 Intent
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // 添加 Category
        intent.addCategory(Intent.CATEGORY_HOME);
        // 查询出当前手机中的所有的 homeActivity
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // 遍历添加到Name集合中
        for (ResolveInfo activityInfo : activities) {
            names.add(activityInfo.activityInfo.packageName);
            System.out.println(activityInfo.activityInfo.packageName);
        }
        return names;
    }

    @Override
    public void finish() {
        // Set before anything else, so the video start and progress-dialog dismissal check it even
        // while the activity closes.
        finishing = true;
        // With a next page configured, the saved credentials are passed to it and no result code
        // is set; otherwise the caller receives one of the two result codes.
        if (toPageClass != null) {
            Intent intent = new Intent(SjkhMainActivity.this, toPageClass);
            intent.putExtra("username", this.username);
            intent.putExtra("password", this.password);
            startActivity(intent);
        } else {
            // 1111： 表示开户流程完成
            // 2222： 表示未完成
            setResult(completed ? 1111 : 2222);
        }
        super.finish();
    }

    /**
     * Closes without setting finishing, a result code or a forward.
     */
    public void superFinish() {
        super.finish();
    }

    /**
     * Built lazily by showProgressDialog; it cannot be cancelled, so only dismissProgressDialog
     * closes it.
     */
    protected void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请稍等...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onClick(final View v) {
    }

    public void showProgressDialog(String msg) {
        // The message is updated even if the dialog is already showing; show is skipped while the
        // activity is finishing.
        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.setMessage(msg);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Once finish has run, the dialog is left alone, because dismissing it on a closing
        // activity could fail.
        if (finishing) return;
        if (progressDialog != null
                && progressDialog.isShowing()
                && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    String appCachePath = "";

    /**
     * Message codes for animationHandler.
     */
    private static final int ANMI_LOGO = -100;
    private static final int ANMI_REFRESH_MAIN_VIEW = 102;

    /**
     * 处理启动页面动画的方法
     */
    public void updateAlpha() {
        // Adds 5 every 30 ms, so starting from 0 the fade takes about 50 steps, roughly 1.5 s. At
        // 255 the loop stops, the value is clamped and alphaComplete is set.
        alphaValue += 5;
        if (alphaValue < 255) {
            animationHandler.sendEmptyMessageDelayed(ANMI_LOGO, 30);
        } else {
            alphaValue = 255;
            alphaComplete = true;
        }
    }

    /**
     * 通过scheme回调外部应用
     */
    public void schemeCallBack() {
        if (!schemeName.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeName + "://"));
            startActivity(intent);
        }
    }

}
