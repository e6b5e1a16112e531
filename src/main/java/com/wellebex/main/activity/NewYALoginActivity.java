package com.wellebex.main.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 手机号登录/注册/找回密码页(页面 "1-50-4").
 * 登录: loginUrl → 交易账户查询(NewYALoginActivityAccountQueryCallback) → openHome 保存登录信息 → 绑定账户查询(NewYALoginActivityBindAccountCallback) → 转到 next_activity_id.
 * 注册: 短信验证码 → registUrl → 自动登录. 找回密码: 短信验证 → 重置 → 交易系统 719002/719088 同步(NewYALoginActivityResetAccountQueryCallback/NewYALoginActivityNetworkHandler).
 */
public class NewYALoginActivity extends AbstractBaseActivity implements View.OnClickListener {

    EditText loginPhoneEdit, loginPasswordEdit;
    Button loginButton;
    CheckBox rememberPhoneCheckBox, autoLoginCheckBox;
    EditText registerPhoneEdit, registerSafetyEdit, registerPasswordEdit, registerConfirmEdit;
    Button registerSubmitButton;
    EditText revisePhoneEdit, reviseSafetyEdit, revisePasswordEdit;
    private View loginPage, registerPage, revisePage;

    String pendingPhone = "";
    String channelCode = "";
    String pendingAction;
    String currentPage = "LOGIN";
    String clientId = "";
    String clientName = "";
    String fundAccount = "-";
    String userId = "";
    String nextActivityId;
    String nextNextActivityId;
    String pageTitle;
    String pageUrl;
    Serializable stock;
    int curPosition = -1;
    List<String> futureLevelOperators = new ArrayList<>();
    Handler uiHandler = new NewYALoginActivityNetworkHandler(this);

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(context, R.layout.new_yalogin_layout, this.getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        Intent intent = getIntent();
        nextActivityId = intent.getStringExtra("next_activity_id");
        nextNextActivityId = intent.getStringExtra("next_next_activity_id");
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("URL");
        stock = intent.getSerializableExtra("stock_key");
        curPosition = intent.getIntExtra("curPosition", -1);
        channelCode = Tool.getChannel();

        loginPage = findViewById(R.id.login_page);
        registerPage = findViewById(R.id.register_page);
        revisePage = findViewById(R.id.revise_page);
        loginPhoneEdit = (EditText) findViewById(R.id.edit_phone);
        loginPasswordEdit = (EditText) findViewById(R.id.edit_password);
        loginButton = (Button) findViewById(R.id.login_btn);
        rememberPhoneCheckBox = (CheckBox) findViewById(R.id.remember_phone);
        autoLoginCheckBox = (CheckBox) findViewById(R.id.auto_login);
        registerPhoneEdit = (EditText) findViewById(R.id.register_phone);
        registerSafetyEdit = (EditText) findViewById(R.id.register_code);
        registerPasswordEdit = (EditText) findViewById(R.id.register_password);
        registerConfirmEdit = (EditText) findViewById(R.id.register_confirm);
        registerSubmitButton = (Button) findViewById(R.id.register_submit);
        revisePhoneEdit = (EditText) findViewById(R.id.revise_phone);
        reviseSafetyEdit = (EditText) findViewById(R.id.revise_code);
        revisePasswordEdit = (EditText) findViewById(R.id.revise_password);

        loginButton.setTag(0);
        registerSubmitButton.setTag(0);
        loginPhoneEdit.addTextChangedListener(new NewYALoginActivityPhoneWatcher(this));
        loginPasswordEdit.addTextChangedListener(new NewYALoginActivityPasswordWatcher(this));
        loginPasswordEdit.setOnFocusChangeListener(new NewYALoginActivityPasswordFocusListener(this));
        registerPhoneEdit.addTextChangedListener(new NewYALoginActivityRegisterPhoneWatcher(this));
        registerSafetyEdit.addTextChangedListener(new NewYALoginActivityRegisterSafetyWatcher(this));
        registerPasswordEdit.addTextChangedListener(new NewYALoginActivityRegisterPasswordWatcher(this));
        registerConfirmEdit.addTextChangedListener(new NewYALoginActivityRegisterConfirmWatcher(this));
        loginButton.setOnClickListener(this);
        registerSubmitButton.setOnClickListener(this);
        findViewById(R.id.to_register).setOnClickListener(this);
        findViewById(R.id.to_revise).setOnClickListener(this);
        findViewById(R.id.register_send_code).setOnClickListener(this);
        findViewById(R.id.revise_send_code).setOnClickListener(this);
        findViewById(R.id.revise_submit).setOnClickListener(this);

        // 交易系统操作员: "操作员号,密码,营业部"
        String operators = HsConfiguration.getInstance().getParamConfig().getParam("future_level_operator");
        if (!TextUtils.isEmpty(operators)) {
            for (String item : operators.split(",")) {
                futureLevelOperators.add(item);
            }
        }
        if ("true".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("remember_phone"))) {
            loginPhoneEdit.setText(HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone"));
            rememberPhoneCheckBox.setChecked(true);
        }
        pendingPhone = loginPhoneEdit.getText().toString();
        showCurrentPage();
    }

    /** 显示当前页(LOGIN/REGISTER/REVISE) */
    void showCurrentPage() {
        loginPage.setVisibility("LOGIN".equals(currentPage) ? View.VISIBLE : View.GONE);
        registerPage.setVisibility("REGISTER".equals(currentPage) ? View.VISIBLE : View.GONE);
        revisePage.setVisibility("REVISE".equals(currentPage) ? View.VISIBLE : View.GONE);
    }

    void setCustomeTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_btn) {
            if (Integer.valueOf(1).equals(loginButton.getTag())) {
                login(loginPhoneEdit.getText().toString().trim(), loginPasswordEdit.getText().toString().trim());
            }
        } else if (id == R.id.to_register) {
            switchPage("REGISTER", "注册");
        } else if (id == R.id.to_revise) {
            switchPage("REVISE", "找回密码");
        } else if (id == R.id.register_send_code) {
            sendSmsCode(registerPhoneEdit.getText().toString().trim());
        } else if (id == R.id.revise_send_code) {
            sendSmsCode(revisePhoneEdit.getText().toString().trim());
        } else if (id == R.id.register_submit) {
            if (Integer.valueOf(1).equals(registerSubmitButton.getTag())) {
                register();
            }
        } else if (id == R.id.revise_submit) {
            revise();
        }
    }

    @Override
    public void onBackPressed() {
        if (!"LOGIN".equals(currentPage)) {
            switchPage("LOGIN", "登录");
            return;
        }
        super.onBackPressed();
    }

    private void switchPage(String page, String title) {
        currentPage = page;
        setCustomeTitle(title);
        showCurrentPage();
    }

    private String encrypt(String password) {
        if ("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("person_center_need_encryption"))) {
            try {
                return AES128CBCNoPaddingCrptUtil.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    private void sendSmsCode(String phone) {
        if (phone.length() != 11) {
            Tool.showToast("请输入正确的手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", phone);
        params.put("channel", channelCode);
        OkHttpUtils.post2(ServerAddr.smsAuthCodeSendUrl, params, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Tool.showToast(response.isSuccessful() ? "验证码已发送" : "验证码发送失败");
                super.onResponse(call, response);
            }
        });
    }

    /** 手机号+密码登录 */
    final void login(final String mobileTel, final String password) {
        if (mobileTel.length() != 11) {
            Tool.showToast("请输入正确的手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", mobileTel);
        params.put("password", encrypt(password));
        params.put("channel", channelCode);
        params.put("op_station", Tool.getOpStation());
        OkHttpUtils.post2(ServerAddr.loginUrl, params, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onLoginResponse(response.isSuccessful(), response.body().string(), mobileTel, password);
                super.onResponse(call, response);
            }
        });
    }

    /**
     * 登录应答: 保存 client_id/access_token 后查询交易账户(NewYALoginActivityAccountQueryCallback).
     */
    final void onLoginResponse(boolean success, String body, String mobileTel, String password) {
        JSONObject result = JSONObject.parseObject(body);
        if (!success || result == null || TextUtils.isEmpty(result.getString("client_id"))) {
            String error = result == null ? null : result.getString("error_info");
            Tool.showToast(TextUtils.isEmpty(error) ? "手机号或密码错误" : error);
            return;
        }
        String clientId2 = result.getString("client_id");
        HsConfiguration.getInstance().getRuntimeConfig().putValue("access_tokrn", result.getString("access_token"));
        HsConfiguration.getInstance().getRuntimeConfig().putValue("client_id2", clientId2);
        OkHttpUtils.getWithHeaders(ServerAddr.transQueryUrl, new NewYALoginActivityAccountQueryParams(this, clientId2, mobileTel),
                new NewYALoginActivityAccessTokenHeaders(this), new NewYALoginActivityAccountQueryCallback(this, clientId2, mobileTel, password));
        String channelUrl = HsConfiguration.getInstance().getParamConfig().getConfig("open_account_channel_url");
        if (!TextUtils.isEmpty(channelUrl)) {
            Map<String, String> query = new HashMap<>();
            query.put("telephone", mobileTel);
            OkHttpUtils.getWithQuery(channelUrl, query, new NewYALoginActivityChannelCallback(this));
        }
    }

    private void register() {
        final String phone = registerPhoneEdit.getText().toString().trim();
        final String password = registerPasswordEdit.getText().toString().trim();
        if (!password.equals(registerConfirmEdit.getText().toString().trim())) {
            Tool.showToast("两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", phone);
        params.put("auth_code", registerSafetyEdit.getText().toString().trim());
        params.put("password", encrypt(password));
        params.put("channel", channelCode);
        OkHttpUtils.post2(ServerAddr.registUrl, params, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject result = JSONObject.parseObject(response.body().string());
                if (response.isSuccessful() && result != null && "0".equals(result.getString("result"))) {
                    Tool.showToast("注册成功");
                    login(phone, password);
                } else {
                    String error = result == null ? null : result.getString("error_info");
                    Tool.showToast(TextUtils.isEmpty(error) ? "注册失败" : error);
                }
                super.onResponse(call, response);
            }
        });
    }

    /** 找回密码: 先校验短信验证码, 通过后重置并登录(NewYALoginActivityPasswordResetCallback) */
    private void revise() {
        String phone = revisePhoneEdit.getText().toString().trim();
        String password = revisePasswordEdit.getText().toString().trim();
        if (phone.length() != 11 || password.length() == 0) {
            Tool.showToast("请输入手机号和新密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", phone);
        params.put("auth_code", reviseSafetyEdit.getText().toString().trim());
        params.put("password", encrypt(password));
        if (futureLevelOperators.size() >= 3) {
            // 期货交易系统账户: 查出客户号后经 719002/719088 重置交易密码(NewYALoginActivityResetAccountQueryCallback/NewYALoginActivityNetworkHandler)
            OkHttpUtils.getWithHeaders(ServerAddr.transQueryUrl, new NewYALoginActivityAccountQueryParams(this, "", phone),
                    new NewYALoginActivityAccessTokenHeaders(this), new NewYALoginActivityResetAccountQueryCallback(this, phone));
        } else {
            OkHttpUtils.post2(ServerAddr.pwdResetUrl, params, new NewYALoginActivityPasswordResetCallback(this, password));
        }
    }

    /**
     * 保存登录结果, 再查询绑定账户(NewYALoginActivityBindAccountCallback), 由它转到下一页面并关闭本页.
     */
    void openHome(String rememberPhone, String autoLogin, String mobileTel, String password, String clientId,
                  String fundAccount, String clientName, String userId) {
        HsConfiguration config = HsConfiguration.getInstance();
        config.setUserTelephone(mobileTel);
        config.getRuntimeConfig().setValue("remember_phone", rememberPhone);
        config.getRuntimeConfig().setValue("user_auto_login", autoLogin);
        config.getRuntimeConfig().setValue("client_id", clientId);
        config.getRuntimeConfig().setValue("fund_account", fundAccount);
        config.getRuntimeConfig().setValue("client_name", clientName);
        config.getRuntimeConfig().setValue("user_id", userId);
        DBUtils db = DBUtils.getInstance(this);
        String saved = "true".equals(autoLogin) ? encrypt(password) : "";
        if (db.queryValue("user_password") == null) {
            db.insertValue("user_password", saved, "");
        } else {
            db.updateValue("user_password", saved, "");
        }
        config.getRuntimeConfig().commit();

        Map<String, String> params = new HashMap<>();
        params.put("client_id", config.getRuntimeConfig().getValue("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", mobileTel);
        OkHttpUtils.getWithHeaders(config.getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC",
                params, new NewYALoginActivityAccessTokenHeaders(this), new NewYALoginActivityBindAccountCallback(this, routeOf(nextActivityId)));
        OkHttpUtils.getWithHeaders(ServerAddr.baseGetUrl, params, new NewYALoginActivityAccessTokenHeaders(this), new NewYALoginActivityBaseInfoCallback(this));
    }

    /** NewYALoginActivityBindAccountCallback 认识的去向; 其它页面按 "1-21-1" 的方式带参数转到 next_activity_id */
    private String routeOf(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            nextActivityId = "1-4";
            return "1-21-1";
        }
        if ("1-50-1-1".equals(pageId) || "2-70".equals(pageId) || "1-90".equals(pageId)) {
            return pageId;
        }
        return "1-21-1";
    }

    /** 查询是否已选择财富专员(NewYALoginActivityAssistantChoiceCallback) */
    void queryWealthCommissionerChoice() {
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_tel", Tool.formatMobileTel(HsConfiguration.getInstance().getRuntimeConfig().getMobile()));
        OkHttpUtils.postJson(url + "/WealthCommissionerController/selectChooseWealthCommssioner", new HashMap<String, String>(),
                params, new com.wellebex.common.json.JSONObject(), new NewYALoginActivityAssistantChoiceCallback(this));
    }

    /** 登录后清掉提示登录的通知 */
    void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public BindAccountModel getBindDataFromJson(JSONObject data) {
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
}
