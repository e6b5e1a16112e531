/*
 * Runs the user profile screen. It shows the avatar, nickname, real name, ID number and address,
 * plus binding, risk-level and wealth-commissioner rows whose visibility and content depend on
 * Tool.getAppType(). onWellebexInitPage binds views and click listeners, requests the profile
 * through postData and registers with EventBus; onResume then refreshes bind state for the current
 * app type. Each network request hands its reply to a separate callback class built with a
 * reference to this activity. Text edits travel from a CenterDialog, whose title doubles as the
 * field key, into setData. Avatar changes go from BottomDialog through a permission check to the
 * camera or gallery, then through onActivityResult to uploadTask on a new thread, while static
 * helpers scale, re-encode and Base64-encode bitmaps and postHttpImg sends the result.
 */
package com.wellebex.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.UserLogoutEvent;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.widget.dialog.HsAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPersonalInformationActivity extends AbstractBaseActivity implements View.OnClickListener {
    /**
     * The camera chooser and the gallery chooser both use this single request code.
     * onActivityResult therefore cannot tell them apart by code and instead checks whether the
     * returned Intent carries a Uri.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private RelativeLayout avatarLayout, nameLayout, accountLayout, passwordLayout, realNameLayout, genderLayout
            , birthLayout, idCardLayout, addressLayout, bindLayout, wealthLayout;
    private RelativeLayout riskLevelLayout;
    private View logOffLayout;
    /**
     * Holds "file:" plus the absolute path of the photo file while the camera app is open.
     * onActivityResult reads it when no Uri comes back and then clears it, and it is saved across
     * activity recreation.
     */
    private String cameraFilePath;
    RelativeLayout baseInfoLayout;
    ImageView avatarView,intoPersonIcon;
    TextView nameView, accountView, realNameView, genderView, birthView, idCardView, addressView, bindView,noBindView
            , riskView, wealthServiceView;

    /**
     * These are cached profile values. onClick pre-fills each edit dialog from the matching field
     * when it is not empty, and getImageStr stores the avatar address in imageUrl.
     */
    String imageUrl = "", nickname = "", userName = "", realName = "", gender = "", birthDate = "", idCardNumber = "", address = "";
    /**
     * Created during construction on the main thread, so it uses the main looper, and any Runnable
     * posted through it, such as the image decode task, runs on the UI thread.
     */
    Handler uiHandler = new Handler();
    String headImgStr = "";
    /**
     * Starts as true and is passed as the "isBind" extra when the bind row is tapped under app
     * type tzyjhyqh.
     */
    boolean isBind = true;
    // 财富专员: 编号与名称
    String clientName = "", lastPhone = "";

    Dialog loadingDialog;
    /**
     * The picked or captured image Uri waiting for upload. onActivityResult starts a new upload
     * only while this is null and assigns it before starting the thread.
     */
    Uri[] uploadUris;

    /**
     * This static wrapper and the one below let other classes in this package call the private
     * showBindResultDialog and showBindLabel on a given activity instance.
     */
    static void showBindResultDialogOn(NewPersonalInformationActivity activity, int result) {
        activity.showBindResultDialog(result);
    }

    static void showBindLabelOn(NewPersonalInformationActivity activity, String label) {
        activity.showBindLabel(label);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewNode) {
        View.inflate(context, R.layout.newpersonalinfor_layout, getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        // LAYOUT_FULLSCREEN lets the layout draw beneath the status bar, and LIGHT_STATUS_BAR asks
        // for dark status-bar icons so they stay readable on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        avatarView = (ImageView) findViewById(R.id.userimg);
        nameView = (TextView) findViewById(R.id.username);
        accountView = (TextView) findViewById(R.id.useraccount);
        realNameView = (TextView) findViewById(R.id.userxm);
        genderView = (TextView) findViewById(R.id.userxb);
        birthView = (TextView) findViewById(R.id.userbrith);
        idCardView = (TextView) findViewById(R.id.usercrdent);
        addressView = (TextView) findViewById(R.id.userin);
        bindView = (TextView) findViewById(R.id.myinfo_user_bind_tv);
        riskView = (TextView) findViewById(R.id.myinfo_user_risk_tv);
        wealthServiceView = (TextView) findViewById(R.id.myinfo_user_wealth_service_tv);

        avatarLayout = (RelativeLayout) findViewById(R.id.userimglayout);
        nameLayout = (RelativeLayout) findViewById(R.id.usernamelayout);
        accountLayout = (RelativeLayout) findViewById(R.id.useraccountlayout);
        baseInfoLayout = (RelativeLayout) findViewById(R.id.person_base_information);
        riskLevelLayout = (RelativeLayout) findViewById(R.id.rl_risk_level);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_modify);
        realNameLayout = (RelativeLayout) findViewById(R.id.userxmlayout);
        genderLayout = (RelativeLayout) findViewById(R.id.userxblayout);
        birthLayout = (RelativeLayout) findViewById(R.id.userbrithlayout);
        idCardLayout = (RelativeLayout) findViewById(R.id.usercrdentlayout);
        addressLayout = (RelativeLayout) findViewById(R.id.userinlayout);
        logOffLayout = findViewById(R.id.userLogOffLayout);
        bindLayout = (RelativeLayout) findViewById(R.id.myinfo_user_bind_layout);
        wealthLayout = (RelativeLayout) findViewById(R.id.myinfo_user_wealth_layout);
        intoPersonIcon = (ImageView) findViewById(R.id.iv_into_person);
        noBindView = (TextView) findViewById(R.id.tv_no_bind);

        // When the app_theme_style config is "1", the default avatar drawable is swapped for the
        // blue variant before any real image loads.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            avatarView.setImageResource(R.drawable.am_grzx_icon_03_blue);
        }
        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        idCardLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        logOffLayout.setOnClickListener(this);
        baseInfoLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        wealthLayout.setOnClickListener(this);

        // These four rows are made visible only for app type yaqhhq. Every other type keeps the
        // visibility set by the layout file.
        if ("yaqhhq".equals(Tool.getAppType())) {
            baseInfoLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.VISIBLE);
            wealthLayout.setVisibility(View.VISIBLE);
            riskLevelLayout.setVisibility(View.VISIBLE);
        }

        logOffLayout.setVisibility(HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_show_logoff") ? View.VISIBLE : View.GONE);

        // The profile request starts here once, when the page is created, not in onResume. This
        // register call is balanced by the unregister in onDestroy.
        postData();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void handleAction(EventAction eventAction) {
        // Uses the default thread mode, so it runs on whatever thread posted the event. Only the
        // "phone_pwd_updated" action closes the page; every other action is ignored.
        if (eventAction.getAction().equals("phone_pwd_updated")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String appType = Tool.getAppType();
        if ("yaqhhq".equals(appType)) {
            // For yaqhhq the label comes from the cached MyUserInfoYA.bindAccountList: a non-empty
            // list shows "解绑" in red, and a null or empty list shows "绑定".
            if (MyUserInfoYA.bindAccountList != null && (MyUserInfoYA.bindAccountList.size() != 0)) {
                bindView.setText("解绑");
                bindView.setTextColor(getResources().getColor(R.color.red));
                noBindView.setVisibility(View.GONE);
                baseInfoLayout.setEnabled(true);
            } else {
                bindView.setText("绑定");
            }
            // This check runs after the bind-list check and has the final say on noBindView and on
            // whether baseInfoLayout accepts taps. An unbound fund account disables it even when
            // the bind list has entries.
            if (Tool.isFundAccountBound()) {
                noBindView.setVisibility(View.GONE);
                baseInfoLayout.setEnabled(true);
                intoPersonIcon.setVisibility(View.VISIBLE);
            } else {
                noBindView.setVisibility(View.VISIBLE);
                baseInfoLayout.setEnabled(false);
                intoPersonIcon.setVisibility(View.GONE);
            }
            // The labels above reflect the cached list. This request asks for a fresh one, and its
            // callback handles the reply. The commissioner and risk rows are filled only for a
            // logged-in user.
            queryBindAccountList();
            if (Tool.isUserLogin()) {
                queryChosenWealthCommissioner();
                showRiskLevel();
            }
        } else if ("tzyjhyqh".equals(appType)) {
            // The tzyjhyqh app type skips the yaqhhq rows and only asks the server for the current
            // bind state.
            queryBindState();
        }

    }

    /**
     * 初始化专业投资者以及风险评估等级
     */
    final void showRiskLevel() {
        String profFlag = HsConfiguration.getInstance().getRuntimeConfig().getConfig("prof_flag");
        String corpRiskLevel = HsConfiguration.getInstance().getRuntimeConfig().getConfig("corp_risk_level");
        // The checks run in priority order. If prof_flag is "1", the row reads "专业投资者" whatever
        // the binding. Otherwise an unbound fund account gives "您尚未完成适当性评估". Otherwise the text is
        // "C" plus corp_risk_level, so a level of "3" shows "C3".
        if ("1".equals(profFlag)) {
            riskView.setText("专业投资者");
        } else if (!Tool.isFundAccountBound()) {
            riskView.setText("您尚未完成适当性评估");
        } else {
            riskView.setText("C" + corpRiskLevel);
        }
    }

    /**
     * 获取当前绑定状态
     */
    private void queryBindState() {
        // The query result arrives in NewPersonalInformationActivityBindStateCallback, off the UI thread as
        // far as this code shows. This method issues the request and does not update any view
        // itself.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr") + "/clienttrans/query";
        Map<String, String> params = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("account_type", "1");
        params.put("app_type", "115");
        OkHttpUtils.getWithQuery(url, params, new NewPersonalInformationActivityBindStateCallback(this));

    }

    final void queryBindAccountList() {
        // Sends a GET to personcenter_server_addr plus /clienttrans/queryYALC with client_id2,
        // app_type 115 and the mobile number. The access token taken from the "access_tokrn"
        // runtime key travels as a header, and
        // NewPersonalInformationActivityBindAccountListCallback handles the reply.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        header.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
        OkHttpUtils.getWithHeaders(url, params, header, new NewPersonalInformationActivityBindAccountListCallback(this));
    }

    private void showBindLabel(String label) {
        // Goes through runOnUiThread so that callers on network callback threads can set the label
        // without touching views off the main thread.
        runOnUiThread(new NewPersonalInformationActivityBindLabelTask(this, label));
    }

    /**
     * parse BindAccountModel from JSONObject
     */

    public BindAccountModel getBindDataFromJson(JSONObject data) {
        // Copies nine string fields one by one. With fastjson, getString yields null for a missing
        // key, so an absent field leaves that model property null rather than failing.
        BindAccountModel model = new BindAccountModel();
        model.setAppClientId(data.getString("app_client_id"));
        model.setFundAccount(data.getString("fund_account"));
        model.setAppType(data.getString("app_type"));
        model.setClientName(data.getString("client_name"));
        model.setIdKind(data.getString("id_kind"));
        model.setIdNo(data.getString("id_no"));
        model.setCountType(data.getString("count_type"));
        model.setAccountType(data.getString("account_type"));
        model.setTradingDesks(data.getString("trading_desks"));
        return model;
    }

    /**
     * 获取个人信息
     */
    public void postData() {
        // The query parameters and the access-token header are built by their own classes.
        // NewPersonalInformationActivityProfileCallback receives the reply from
        // ServerAddr.baseGetUrl.
        NewPersonalInformationActivityClientIdParams params = new NewPersonalInformationActivityClientIdParams(this, 2);
        NewPersonalInformationActivityAccessTokenHeaders headers = new NewPersonalInformationActivityAccessTokenHeaders(this);
        OkHttpUtils.getWithHeaders(ServerAddr.baseGetUrl, params, headers, new NewPersonalInformationActivityProfileCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. The four edit rows each open a CenterDialog whose
        // title string is exactly the type key that setData later matches, so those titles must
        // stay in step.
        int i = v.getId();
        if (i == R.id.userimglayout) {
            BottomDialog dialog = new BottomDialog();
            dialog.show();
        } else if (i == R.id.usernamelayout) {
            CenterDialog dialog = new CenterDialog("修改昵称");
            if (!Tool.isEmpty(nickname)) {
                dialog.editView.setText(nickname);
            }
            dialog.show();
        } else if (i == R.id.userxmlayout) {
            CenterDialog dialog = new CenterDialog("修改姓名");
            if (!Tool.isEmpty(realName)) {
                dialog.editView.setText(realName);
            }
            dialog.show();
        } else if (i == R.id.usercrdentlayout) {
            CenterDialog dialog = new CenterDialog("修改身份证");
            if (!Tool.isEmpty(idCardNumber)) {
                dialog.editView.setText(idCardNumber);
            }
            dialog.show();
        } else if (i == R.id.userinlayout) {
            CenterDialog dialog = new CenterDialog("修改地址");
            if (!Tool.isEmpty(address)) {
                dialog.editView.setText(address);
            }
            dialog.show();
        } else if (i == R.id.myinfo_user_wealth_layout) {
            // The wealth row forwards to the "1-50-1-1-1" route only when no user is logged in. A
            // tap by a logged-in user does nothing here.
            if (!Tool.isUserLogin()) {
                ForwardUtils.forward(this, "1-50-1-1-1");
            }
        } else if (i == R.id.myinfo_user_bind_layout) {
            String appType=Tool.getAppType();
            if ("yaqhhq".equals(appType)) {
                // A null or empty bind list leads to the binding page. Any other list opens the
                // unbind confirmation.
                if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() == 0) {
                    ForwardUtils.forward(this, "1-50-1-1-1");
                } else {
                    // Under yaqhhq a non-empty bind list opens the shared FutureTradeDialog. Its
                    // confirm button gets
                    // NewPersonalInformationActivityFutureTradeConfirmListener, built with this
                    // activity.
                    FutureTradeDialog.getInstance().createDialog(this, 18, "确定解除绑定");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new NewPersonalInformationActivityFutureTradeConfirmListener(this));
                }
            } else if("tzyjhyqh".equals(appType)) {
                // Under tzyjhyqh the "1-49-1" page opens with the current isBind value as an
                // extra.
                Intent intent =new Intent();
                intent.putExtra("isBind", isBind);
                ForwardUtils.forward(this, "1-49-1",intent);
            }
        } else if (i == R.id.person_base_information) {
            ForwardUtils.forward(this, "1-50-6-4");
        } else if (i == R.id.password_modify) {
            ForwardUtils.forward(this, "1-50-5");
        } else if (i == R.id.userLogOffLayout) {
            ForwardUtils.forward(this, "1-50-20");
        }
    }

    /**
     * 提交数据
     *
     * @param data
     */
    public void setData(String type, String data) {
        // Every request carries client_id2. The type must equal one of the four dialog titles to
        // add a field: for example, "修改身份证" adds id_no plus id_kind "0". Any other type sends only
        // client_id.
        Map<String, String> params = new HashMap<>(5);
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        if ("修改姓名".equals(type)) {
            MobclickAgentUtils.trackEvent(this, "userCenter_name");
            params.put("client_name", data);
        } else if ("修改昵称".equals(type)) {
            MobclickAgentUtils.trackEvent(this, "userCenter_nickname");
            params.put("nick_name", data);
        } else if ("修改身份证".equals(type)) {
            MobclickAgentUtils.trackEvent(this, "userCenter_ID_card");
            params.put("id_no", data);
            params.put("id_kind", "0");
        } else if ("修改地址".equals(type)) {
            // The address dialog's text is sent under the "nationality" key.
            params.put("nationality", data);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));

        // The callback receives both type and data, so it can tell which field the server reply
        // belongs to.
        OkHttpUtils.postWithHeaders(ServerAddr.baseSetUrl, params, headers, new NewPersonalInformationActivitySaveFieldCallback(this, type, data));
    }

    /**
     * Checks camera access by actually opening the camera and writing its parameters back. Any
     * Exception or other Throwable along the way returns false, and every path that holds an open
     * camera releases it before returning.
     */
    public static boolean getCameraPermission(Context context) {
        Camera c = null;
        try {
            c = Camera.open();
            Camera.Parameters p = c.getParameters();
            c.setParameters(p);
        } catch (Exception e) {
            if (c != null) {
                try {
                    c.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } catch (Throwable e) {
            if (c != null) {
                try {
                    c.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
        // Reached only when open and setParameters both succeeded. The camera is released so other
        // code or apps can open it.
        if (c != null) {
            try {
                c.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
    }

    final void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            // Creating the file can fail, and then it returns null. In that case no camera chooser
            // is shown; the toast raised inside createImageFile is the only feedback.
            if (photoFile == null) {
                return;
            }
            // Continue only if the File was successfully created
            // Save a file: path
            takePictureIntent.putExtra("PhotoPath", cameraFilePath);
            // The "file:" prefix makes Uri.parse in onActivityResult yield a file Uri pointing at
            // the same photo when the camera returns no data.
            cameraFilePath = "file:" + photoFile.getAbsolutePath();
            // Above API 24 the file is shared through FileProvider with authority package name
            // plus ".fileprovider", which must match a provider declared for the app. At 24 and
            // below a plain file Uri is passed.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT > 24 ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile)
                            : Uri.fromFile(photoFile));
        }
        // The chooser launches even if no camera activity resolved, in which case the wrapped
        // intent carries no output file.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, takePictureIntent);
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
    }

    @SuppressLint("NewApi")
    private File createImageFile() {
        // The name is "JPEG_" plus a second-resolution timestamp. createTempFile adds its own
        // random part, so two photos within the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. An existing directory is fine, and a directory that
        // cannot be created shows up as the IOException below, which yields null.
        storageDir.mkdirs();
        File imageFile;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException ex) {
            ex.printStackTrace();
            Tool.showToast("请检查SD卡权限");
            imageFile = null;
        }
        return imageFile;
    }

    /**
     * 本地获取图片(启动系统相机或图册获取图片)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }
        // Only RESULT_OK fills results; any other result code leaves it null. Camera captures
        // usually come back with no Intent or no Uri, and both cases fall back to cameraFilePath.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (null == data) {
                results = new Uri[]{Uri.parse(cameraFilePath)};
            } else {
                if (data.getData() == null) {
                    results = new Uri[]{Uri.parse(cameraFilePath)};
                } else {
                    String dataString = data.getDataString();
                    Uri uri = data.getData();
                    String path = uri.getPath();
                    // A path containing ':' is resolved through the DATA column to a file Uri. If
                    // that lookup gives null, the raw data string is parsed instead. Paths without
                    // ':' use the data string directly.
                    if (path.contains(":")) {
                        String uriPath = getDataColumn(this, uri, null, null);
                        if (uriPath != null) {
                            results = new Uri[]{Uri.fromFile(new File(uriPath))};
                        } else if (dataString != null) {
                            Uri dataUri = Uri.parse(dataString);
                            results = new Uri[]{dataUri};
                        }
                    } else if (dataString != null) {
                        Uri dataUri = Uri.parse(dataString);
                        results = new Uri[]{dataUri};
                    }
                }
            }
        }
        // Blocks further taps with a non-cancellable loading dialog before uploadTask starts on a
        // new thread.
        if (uploadUris == null) {
            uploadUris = results;
            loadingDialog = CustomDialog.createLoadingDialog(NewPersonalInformationActivity.this, "");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            new Thread(uploadTask).start();
        }
        // Cleared so that a later result cannot reuse the path of this capture.
        cameraFilePath = null;
    }

    public String getDataColumn(Context context, Uri uri,
                                String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Returns the file path held in the DATA column of the first row, or null when the query
        // finds no cursor or no rows. The cursor is closed in finally on every path.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * These handlers and the upload Runnable are created during construction, each holding this
     * activity. uploadTask is what onActivityResult runs on a new thread.
     */
    Handler imageHandler = new NewPersonalInformationActivityProfileHandler(this);
    Runnable uploadTask = new NewPersonalInformationActivityUploadTask(this);
    Handler uploadHandler = new NewPersonalInformationActivityBindStateHandler(this);

    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            HsLog.error("time开始qw：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            HsLog.error("time开始qwe：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            // A provider that returns no cursor makes the Uri string itself the result. Otherwise
            // the DATA value of the first row is returned.
            if (cursor == null) {
                HsLog.error("time开始qwe1：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                return contentUri.toString();
            } else {
                HsLog.error("time开始qwe2：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public Bitmap bitmap = null;

    /**
     * 网络获取图片
     */
    public void getHttpBitmap(String uri) {
        // Clears the held bitmap first, then delegates to getImageStr, which does the real work
        // later on the UI thread.
        bitmap = null;
        getImageStr(uri);
    }

    public void postHttpImg(String headImage) {
        HsLog.error("time开始上传：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        // Sends the encoded image as head_img with client_id2 and the access-token header to
        // ServerAddr.headImgSetUrl. NewPersonalInformationActivityHeadImageUploadCallback handles
        // the reply.
        Map<String, String> params = new HashMap<>(5);
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("head_img", headImage);
        Map<String, String> headers = new HashMap<>();
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
        OkHttpUtils.postWithHeaders(ServerAddr.headImgSetUrl, params, headers, new NewPersonalInformationActivityHeadImageUploadCallback(this));

    }


    public static Bitmap compressScale(Bitmap image) {
        HsLog.error("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 这里100表示不压缩，把压缩后的数据存放到baos中
        if (baos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);//这里压缩到80%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        //开始读入图片，此时把options.inJustDecodeBounds 设回true
        newOpts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 512f;//这里设置的是512*512的缩放比
        float ww = 512f;
        int be = 1;//be=1表示不缩放
        // The longer side sets the sample size, truncated to an int. A 2000 by 1000 image gives
        // (int)(2000/512) = 3, and a 600 by 1200 image gives (int)(1200/512) = 2.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        HsLog.error("time压缩完成：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap); // 这里再进行质量压缩的意义不大，是解决写入文件大小的
    }

    /**
     * Starts at quality 100, then re-encodes at 90, 80 and so on until the output is 100 KB or
     * less, or quality 0 has been tried. It returns the decoded result of the last encoding.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        // Sizes are floored to whole KB, so 103,000 bytes counts as 100 KB and already ends the
        // loop.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;

    }


    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// outputstream
        // PNG at quality 100 is lossless. Base64.DEFAULT inserts line breaks into the output, and
        // those line breaks are part of the string that reaches the server.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    String imgStr = "";

    /**
     * 将网络图片转化成Base64的
     *
     * @param uri
     */
    public void getImageStr(String uri) {
        // Only stores the address and posts NewPersonalInformationActivityImageDecodeTask to
        // uiHandler. The decode therefore runs later on the main thread, after this method
        // returns.
        imageUrl = uri;
        uiHandler.post(new NewPersonalInformationActivityImageDecodeTask(this));
    }


    public Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // A portrait or square image is cropped to a square from its top edge. A 300 by 400 image
        // uses source (0,0,300,300) and roundPx = 300/2 - 5 = 145, computed in integer math before
        // widening to float.
        if (width <= height) {
            roundPx = width / 2 - 5;
            //正方形
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            // A landscape image is cropped evenly on both sides. A 400 by 300 image gives clip 50,
            // source (50,0,350,300), and a 300 by 300 output.
            roundPx = height / 2 - 5;
            float clip = (width - height) / 2.0F;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        // The mask is inset 15 px at the top and left and 20 px at the right and bottom. For a 300
        // px output it spans (15,15) to (280,280).
        final RectF rectF = new RectF(15, 15, dst_right - 20, dst_bottom - 20);

        paint.setAntiAlias(true);
        // The canvas is first cleared to fully transparent, so only the shape drawn next acts as
        // the mask.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded mask was painted, leaving the
        // rest transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    Handler loadHandler = new NewPersonalInformationActivityHeadImageHandler(this);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo path if the system recreates this activity while the camera app
        // is open.
        outState.putString("filePath", cameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored value is used only when the field is empty, so a path set after creation is
        // never overwritten.
        if (Tool.isEmpty(cameraFilePath)) {
            cameraFilePath = savedInstanceState.getString("filePath");
        }
    }

    /**
     * Loads the address through Glide as a centre-cropped bitmap and delivers it to
     * NewPersonalInformationActivityAvatarTarget, which is given avatarView.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getNetBitmap(String uri) {
        ((RequestBuilder) Glide.with(this).asBitmap().load(uri).centerCrop()).into(new NewPersonalInformationActivityAvatarTarget(this, avatarView));
    }


    final void unbindAccount() {
        // Sends client_id2, client_name and id_no, with id_no taken from the "user_id" runtime
        // key, plus id_kind "0", through post2 to uc_server_url plus /clienttrans/doUnBindYALC.
        // Unlike the other requests here it adds no access-token header.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("uc_server_url") + "/clienttrans/doUnBindYALC";
        Map<String, String> params = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        // Null config values become empty strings, so no parameter is ever null.
        if (HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_name") == null) {
            params.put("client_name", "");
        } else {
            params.put("client_name", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_name"));
        }
        if (HsConfiguration.getInstance().getRuntimeConfig().getConfig("user_id") == null) {
            params.put("id_no", "");
        } else {
            params.put("id_no", HsConfiguration.getInstance().getRuntimeConfig().getConfig("user_id"));
        }

        params.put("id_kind", "0");

        OkHttpUtils.post2(url, params, new NewPersonalInformationActivityUnbindCallback(this));
    }

    AlertDialog resultDialog;

    /**
     * 显示是否绑定页面
     *
     * @param isSuccess
     */
    private void showBindResultDialog(int isSuccess) {
        // Builds a new dialog on every call and stores it in resultDialog, replacing the previous
        // reference.
        resultDialog = new AlertDialog.Builder(NewPersonalInformationActivity.this, R.style.AlertDialogStyle).create();
        LinearLayout layout = createBindResultView(isSuccess);
        resultDialog.setView(layout, 0, 0, 0, 0);
        resultDialog.setCanceledOnTouchOutside(true);
        resultDialog.show();
    }

    /**
     * isSuccess 1 ：解绑成功 其他：解绑失败
     */
    private LinearLayout createBindResultView(int isSuccess) {
        LinearLayout resultLayout = (LinearLayout) LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.myinfo_bind_result_success, null);
        ImageView image = (ImageView) resultLayout.findViewById(R.id.bind_icon);
        TextView text = (TextView) resultLayout.findViewById(R.id.bind_result_text);
        Button btn = (Button) resultLayout.findViewById(R.id.bind_btn);
        // Only 1 counts as success. Any other value, including 0 or a negative number, shows the
        // failure icon and "解绑失败,请重试".
        if (isSuccess == 1) {
            image.setImageResource(R.drawable.myinfo_bind_success);
            text.setText("恭喜您,解绑成功");
        } else {
            image.setImageResource(R.drawable.myinfo_bind_fail);
            text.setText("解绑失败,请重试");
        }
        // The close button's listener gets the activity, through which it can reach resultDialog.
        btn.setOnClickListener(new NewPersonalInformationActivityResultDialogCloseListener(this));
        return resultLayout;
    }

    /**
     * 查询所选的财富专员
     **/
    private void queryChosenWealthCommissioner() {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        // Posts an empty JSON body with no headers to yalc_crm_http_address plus the
        // selectChooseWealthCommssioner path. The only parameter is the mobile number after
        // Tool.formatMobileTel.
        params.put("mobile_tel", Tool.formatMobileTel(HsConfiguration.getInstance().getRuntimeConfig().getMobile()));
        com.wellebex.common.json.JSONObject object = new com.wellebex.common.json.JSONObject();
        OkHttpUtils.postJson(url + "/WealthCommissionerController/selectChooseWealthCommssioner", headers, params, object, new NewPersonalInformationActivityWealthCommissionerCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogoutEvent(UserLogoutEvent userLogoutEvent) {
        // Delivered on the main thread. Only a forced logout closes the page; a null event or an
        // unforced logout leaves it open.
        if (userLogoutEvent != null) {
            if (userLogoutEvent.getForced()) {
                finish();
            }
        }
    }

    /**
     * 清空handler的消息
     */
    @Override
    protected void onDestroy() {
        // super.onDestroy is wrapped so that an exception there is only logged and the cleanup
        // below still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            HsLog.error(e.getMessage());
        }
        // Only imageHandler is emptied here; pending work on the other handlers is left in place.
        if (imageHandler != null) {
            imageHandler.removeCallbacksAndMessages(null);
        }
        // Recycling frees the bitmap's pixel memory right away. The isRecycled check avoids
        // recycling it a second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Pairs with the register call in onWellebexInitPage. Without it, EventBus would keep this
        // destroyed activity alive.
        EventBus.getDefault().unregister(this);
    }


    //底部Dialog
    class BottomDialog {
        /**
         * A full-width sheet at the bottom of the screen with camera, album and cancel entries. A
         * new instance is built on each avatar tap.
         */
        Dialog dialog;
        TextView cameraText, photoText, cancelText;

        public BottomDialog() {
            dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.bottom_dialog_personallayout, null);
            dialog.setContentView(view);
            cameraText = (TextView) view.findViewById(R.id.text_camear);
            photoText = (TextView) view.findViewById(R.id.text_photo);
            cancelText = (TextView) view.findViewById(R.id.text_qx);
            // Each listener receives both this dialog and the outer activity, so it can dismiss
            // the sheet and then start capture or picking.
            cameraText.setOnClickListener(new NewPersonalInformationActivityBottomDialogCameraListener(this,
                    NewPersonalInformationActivity.this));
            photoText.setOnClickListener(new NewPersonalInformationActivityBottomDialogAlbumListener(this,
                    NewPersonalInformationActivity.this));
            cancelText.setOnClickListener(new NewPersonalInformationActivityBottomDialogCancelListener(this,
                    NewPersonalInformationActivity.this));
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }

    //弹出框
    class CenterDialog {
        /**
         * A centred single-field editor. The title passed in serves both as the visible heading
         * and as the type key handed to the confirm listener.
         */
        Dialog dialog;
        EditText editView;
        TextView titleView, okView, cancelView;
        String inputText = "";

        public CenterDialog(final String title) {
            dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.center_dialog_personal, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            titleView = (TextView) view.findViewById(R.id.center_dialog_title);
            titleView.setText(title);
            editView = (EditText) view.findViewById(R.id.center_dialog_edit);
            okView = (TextView) view.findViewById(R.id.center_dialog_ok);
            // The confirm listener is given the title so it can tie the entered text to the
            // matching field.
            okView.setOnClickListener(new NewPersonalInformationActivityCenterDialogConfirmListener(this,
                    NewPersonalInformationActivity.this, title));
            cancelView = (TextView) view.findViewById(R.id.center_dialog_qx);
            cancelView.setOnClickListener(new NewPersonalInformationActivityCenterDialogCancelListener(this,
                    NewPersonalInformationActivity.this));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT with CENTER gravity sizes the dialog to its content and centres it. The
            // background drawable replaces the window's default frame.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_center_dialog));
            window.setAttributes(params);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }

    /**
     * @Description 在用户点拍照时，动态权限请求
     **/
    public void openCamera() {
        // If the camera permission is granted, capture starts at once. Otherwise an explanation
        // dialog comes first, and its "允许" button hands off to
        // NewPersonalInformationActivityCameraPermissionListener.
        if (PermissionUtils.checkCameraPermissions(this)) {
            takePhoto();
        } else {
            new HsAlertDialog.Builder(this)
                    .setTitle(String.format("“%s”需要访问您的相机", getText(R.string.app_name)))
                    .setMessage(String.format("“%s”想要访问您的相机、手机文件我们将为您提供拍照上传图片等服务", getString(R.string.app_name)))
                    .addButton("取消")
                    .addButton("允许", new NewPersonalInformationActivityCameraPermissionListener(this))
                    .show();
        }
    }

    final void openImage() {
        // If photo permission is granted, the gallery opens at once. Otherwise an explanation
        // dialog comes first, and its "允许" button hands off to
        // NewPersonalInformationActivityPhotoPermissionListener.
        if (PermissionUtils.checkPhotoPermissions(this)) {
            pickImageFromGallery();
        } else {
            new HsAlertDialog.Builder(this)
                    .setTitle(String.format("“%s”访问您的照片", getString(R.string.app_name)))
                    .setMessage(String.format("“%s”想要访问您的照片，我们将为您提供上存照片等服务", getString(R.string.app_name)))
                    .addButton("取消")
                    .addButton("允许", new NewPersonalInformationActivityPhotoPermissionListener(this))
                    .show();
        }
    }
}
