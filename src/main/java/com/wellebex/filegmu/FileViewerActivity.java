/*
 * Shows a local file in a TbsReaderView page or, when the reader cannot handle the extension,
 * hands it to a system viewer, and offers a share button in the page header. onSetContentView
 * shows either the reader view or a loading hint, depending on a persisted "fileviewer_init" flag.
 * onInitPage settles the share settings from the page config and the "previewParam" input. The
 * first window focus reads filePath, swaps in the reader and opens the file. Reader callbacks are
 * turned into a delayed main-thread message that trims a child view, and onDestroy stops the
 * reader and may delete the file.
 */
package com.wellebex.filegmu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class FileViewerActivity extends PageBaseActivity implements TbsReaderView.ReaderCallback {

    //文件绝对路径
    private String filePath = "";
    //渲染引擎缓存目录
    private final String tempPath = AppConfig.QII_LOCAL_PATH + "fileViewer/temp";
    //用来存放文件预览组件
    TbsReaderView readerView;
    //用来显示首次启动预览中的初始化等待提示文案
    private TextView loadingView = null;
    private static final String loadingHint = "首次启动预览文件模块，初始化中请稍候......";
    //标识预览组件是否已初始化，每次调用前判断
    private boolean viewerInitialized = false;
    /**
     * Makes the load in onWindowFocusChanged run once per activity instance, since focus is
     * regained each time the window comes back to the front.
     */
    private boolean firstFocus = true;
    /**
     * Stays null when the "previewParam" input is not valid JSON, so readers of it check for null
     * first.
     */
    private JSONObject previewParam;
    /**
     * When true, onDestroy deletes the file at filePath.
     */
    private boolean isPreview = false;
    private boolean showShareButton = false;
    private String shareChannel = "";

    @Override
    protected void onSetContentView(Context ctx, ViewGroup container) {
        //动态新建组件并添加到root容器中
        readerView = new TbsReaderView(this, this);
        LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        loadingView = new TextView(this);
        loadingView.setText(loadingHint);
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        loadingView.setTextColor(Color.parseColor("#000000"));
        loadingView.setGravity(Gravity.CENTER);
        //根据是否已初始化决定显示预览组件还是加载提示
        if(TextUtils.isEmpty(AppConfig.getConfig("fileviewer_init"))){
            viewerInitialized = false;
        }else{
            viewerInitialized= true;
        }

        // Only one of the two views is attached here; the loading hint is replaced by the reader
        // on first focus.
        if(viewerInitialized) {
            mLayout.getContent().addView(readerView, fp);
        }else{
            mLayout.getContent().addView(loadingView, fp);
        }
    }

    @Override
    protected void onInitPage() {
        if(mGmuConfig!= null){
            JSONObject configJson= mGmuConfig.getConfig();
            if(configJson != null){
                showShareButton = configJson.optBoolean("showShareButton");
                shareChannel = configJson.optString("shareChannel");
            }
        }
        // optString gives "" when the key is missing, and new JSONObject("") throws, which leaves
        // previewParam null and the config values in force.
        String previewParamJsonstr = getGMUInputParam().optString("previewParam");
        try {
            previewParam = new JSONObject(previewParamJsonstr);
            // For example, {"showShareButton":true} turns the button on, while
            // {"showShareButton":"true"} is a string and forces it off.
            if(previewParam.has("showShareButton")){
                //如果传参中动态含有分享按钮参数,则覆盖plist配置中
                if(previewParam.get("showShareButton") instanceof Boolean) {
                    showShareButton = previewParam.optBoolean("showShareButton");
                }else{
                    showShareButton=false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the header button state every time the page comes back to the foreground.
        showShareButton(showShareButton,shareChannel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //防止重复渲染（通过firstFocus）
        if (hasFocus && firstFocus) {
            firstFocus = false;
            JSONObject inputParams = getGMUInputParam();
            //设置数据
            if (inputParams != null) {
                filePath = inputParams.optString("filePath");
                isPreview = inputParams.optBoolean("isPreview");
            }
            try{
                //检测文件是否存在
                File f = new File(filePath);
                // A missing file only shows a toast, and execution goes on to the checks below.
                if (!f.exists()) {
                    Toast.makeText(FileViewerActivity.this, "预览文件不存在!", Toast.LENGTH_SHORT).show();
                }
                //检测文件名合规且文件含有后缀名
                if(TextUtils.isEmpty(filePath) || (!filePath.contains(".")) || (filePath.length()<=1)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putString("tempPath", tempPath);
                // The extension is the text after the last dot, so "/x/report.v2.docx" gives
                // "docx".
                String fileExt = filePath.substring(filePath.lastIndexOf(".") + 1);
                // Whether the reader accepts this extension decides between in-app rendering and
                // the system viewer below.
                boolean canShow = readerView.preOpen(fileExt, false);

                // The reader is attached before either branch runs, so it replaces the hint even
                // when an external app shows the file.
                if(!viewerInitialized){
                    mLayout.getContent().removeView(loadingView);
                    LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    mLayout.getContent().addView(readerView, fp);
                    //第一次调用预览将已经初始化的标志记在app.config中
                }
                // The flag is stored even on the fallback path, so later launches attach the
                // reader at once.
                AppConfig.setConfig("fileviewer_init","yes");
                viewerInitialized= true;

                if (canShow) {//优先走腾讯x5渲染能行,其他走手机原系统预览
                    readerView.openFile(bundle);
                } else {
                    //不能走腾讯x5时，则走手机原系统预览
                    String filePostfix = FileUtiles.getFileSuffix(filePath);

                    String type = "*/*";
                    if(TextUtils.isEmpty(filePostfix)) {
                    }else {
                        for (int i = 0; i < FileUtiles.mimeTable.length; i++) {
                            if (filePostfix.equals(FileUtiles.mimeTable[i][0])) {
                                type = FileUtiles.mimeTable[i][1];
                            }
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FileProvider builds a content URI for the file under the authority package
                    // name plus ".provider", which must match a provider declared by the app.
                    intent.setDataAndType(FileProvider.getUriForFile(FileViewerActivity.this,
                                    getApplicationContext().getPackageName()+".provider",
                                    f),
                            type);
                    // Without this flag the receiving app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Started from the page manager's current activity rather than from this one.
                    HybridCore.getInstance().getPageManager().getCurrentActivity().startActivity(intent);
                }

            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    //处理从腾讯x5回调出来的消息
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only messages sent by onCallBackAction carry this code.
            if (msg.what == 2020) {
                if (readerView != null) {
                    //查找预览组件的根布局
                    if ((FrameLayout) readerView.getChildAt(0) != null) {
                        if (((FrameLayout) readerView.getChildAt(0)).getChildAt(1) != null) {
                            if (((FrameLayout) ((FrameLayout) readerView.getChildAt(0)).getChildAt(1)).getChildCount() >0) {
                                //该布局可见时移除其第一个子view
                                if (((FrameLayout) ((FrameLayout) readerView.getChildAt(0)).getChildAt(1)).getVisibility() == View.VISIBLE) {
                                    ((FrameLayout) ((FrameLayout) readerView.getChildAt(0)).getChildAt(1)).removeViewAt(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        if (handler != null) {
            Message message = new Message();
            message.what = 2020;
            handler.sendMessageDelayed(message, 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            // Stops the reader when the page is destroyed.
            readerView.onStop();
        }
        //若是预览功能则需要删除掉文件
        if(isPreview){
            try{
                File f = new File(filePath);
                f.delete();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * The second argument receives shareChannel, not button text; the label is always set to the
     * share text.
     */
    public void showShareButton(boolean visible, String rightBtn1Text) {
        if (getHeader() != null) {
            getHeader().getRightBtn1().setText("分享");
            if (visible == true) {
                getHeader().getRightBtn1().setVisibility(View.VISIBLE);
            } else {
                getHeader().getRightBtn1().setVisibility(View.GONE);
            }
            // When the input supplied showShareButton, the visibility set above is final.
            if(previewParam!=null && previewParam.has("showShareButton")){
                //如果传参中动态含有分享按钮参数,则覆盖plist配置中
                return;
            }
            // Otherwise a configured shareChannel decides: "system" or "all" shows the button and
            // any other value hides it, so visible true with shareChannel "mail" ends hidden.
            JSONObject configJson = mGmuConfig.getConfig();
            if (configJson != null && configJson.has("shareChannel")) {
                if ("system".equals(rightBtn1Text) || "all".equals(rightBtn1Text)) {
                    getHeader().getRightBtn1().setVisibility(View.VISIBLE);
                } else {
                    getHeader().getRightBtn1().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRight1ButtonClicked(View view) {
        super.onRight1ButtonClicked(view);
        try {
            //根据是否配置了share组件选择对应的ShareManager
            Class shareManagerClass = null;
            // Chooses between two ShareManager classes depending on whether a "share" component
            // config loads.
            if (GmuManager.getInstance().loadGmuConfig("share")!=null){
                shareManagerClass = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
            }else {
                shareManagerClass = Class.forName("com.wellebex.share.manager.ShareManager");
            }

            Method getInstanceMethod = null;
            Object shareManager = null;
            getInstanceMethod = shareManagerClass.getMethod("getInstance");
            // The target passed is still null, which works because getInstance is static.
            shareManager = getInstanceMethod.invoke(shareManager);
            // The "system" channel shares the file at once; other channels only receive the
            // parameters, and the dialog is shown in both cases.
            if ("system".equals(shareChannel)) {
                Method shareMethod = shareManagerClass.getMethod("share", String.class, Context.class, String.class, String.class
                        , String.class, Bitmap.class, String.class);
                shareMethod.invoke(shareManager, "system", getActivity(), null, filePath, null, null, "file");
            } else {
                Method setShareParamsMethod = shareManagerClass.getMethod("setShareParams", Context.class, String.class, String.class, String.class
                        , Bitmap.class, String.class);
                setShareParamsMethod.invoke(shareManager,getActivity(), null, filePath, null, null, "file");
            }

            Method showShareDialogMethod = shareManagerClass.getMethod("showShareDialog");
            showShareDialogMethod.invoke(shareManager);
        } catch (ClassNotFoundException e) {
            Toast.makeText(getActivity(),"请加载分享组件才能进行分享",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns null when the input could not be parsed.
     */
    public JSONObject getPreviewParam() {
            return previewParam;
    }
}
