/*
 * Screen for changing the account password, with three masked fields (current, new, confirm), an
 * eye button beside each that shows or hides its text, and a submit button. The submit button only
 * works once all three fields hold non-blank text. Submitting checks the input, encrypts the three
 * values when configured to, and posts them with the access token to the password-modify URL. On
 * result "0" it posts an event, clears the stored login state and forwards to route "1-50-4". A
 * second flow fetches an app client id over HTTP, sends packet 719002 through MacsNetManager, and
 * messageHandler answers its reply with 719087, using operator fields taken from operatorList.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The submit button's tag is an integer enable flag (0 or 1). Each eye button's tag is the string
 * "true" when its field is shown and "false" when it is masked.
 */
public class NewPersonReviseActivity extends AbstractBaseActivity implements View.OnClickListener {

    EditText passwordEdit, newPasswordEdit, confirmPasswordEdit;
    private Button passwordBtn, newPasswordBtn, confirmPasswordBtn;
    Button loginButton;
    /**
     * Set to "" before each fetch and filled from the first element of the query response; an
     * empty value sends fetchAppClientId down its relogin path.
     */
    String appClientId = "";
    private String userTokenStr = "";
    /**
     * Built in onWellebexInitPage from a comma-separated parameter. The packet builders read
     * indices 0, 1 and 2, so the parameter needs at least three entries, or get() throws
     * IndexOutOfBoundsException.
     */
    List<String> operatorList;

    @Override
    protected void onWellebexInitPage() {
        // Lets the layout draw under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        newPasswordEdit = (EditText) findViewById(R.id.edit_passwordn);
        confirmPasswordEdit = (EditText) findViewById(R.id.edit_toopasswordn);
        passwordBtn = (Button) findViewById(R.id.button_password);
        newPasswordBtn = (Button) findViewById(R.id.button_passwordn);
        confirmPasswordBtn = (Button) findViewById(R.id.button_toopasswordn);
        loginButton = (Button) findViewById(R.id.button_loginn);
        // Starts disabled. onClick reads this back with Integer.parseInt(getTag().toString()), so
        // any tag set here must stay an integer.
        loginButton.setTag(0);
        loginButton.setOnClickListener(this);

        // One Drawable instance, with its bounds set once, is shared by all three eye buttons in
        // their initial masked state.
        Drawable drawableClose = getResources().getDrawable(R.drawable.myinfo_eye_close);
        // 设置图标的位置以及大小
        drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
        passwordBtn.setCompoundDrawables(null, null, drawableClose, null);
        // The string "false" matches the masked input type set on the next line; onClick compares
        // with "true".equals, so any tag other than "true" is treated as masked.
        passwordBtn.setTag("false");
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordBtn.setOnClickListener(this);

        newPasswordBtn.setCompoundDrawables(null, null, drawableClose, null);
        newPasswordBtn.setTag("false");
        newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordBtn.setOnClickListener(this);

        confirmPasswordBtn.setCompoundDrawables(null, null, drawableClose, null);
        confirmPasswordBtn.setTag("false");
        confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordBtn.setOnClickListener(this);

        // The three watchers apply the same rule. Each one tests its own new text together with
        // the current text of the other two fields, so the button state is right whichever field
        // changes last.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before the test, so a field holding only spaces counts as empty.
                // For example, "   " in any field sets tag 0 and the grey background.
                if ("".equals(s.toString().trim()) || "".equals(newPasswordEdit.getText().toString().trim()) || "".equals(confirmPasswordEdit.getText().toString().trim())) {
                    loginButton.setBackgroundResource(R.drawable.new_yalogin_button);
                    loginButton.setTag(0);
                } else {
                    loginButton.setBackgroundResource(R.drawable.binding_button);
                    loginButton.setTag(1);
                }
            }
        });

        newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString().trim()) || "".equals(passwordEdit.getText().toString().trim()) || "".equals(confirmPasswordEdit.getText().toString().trim())) {
                    loginButton.setBackgroundResource(R.drawable.new_yalogin_button);
                    loginButton.setTag(0);
                } else {
                    loginButton.setBackgroundResource(R.drawable.binding_button);
                    loginButton.setTag(1);
                }
            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString().trim()) || "".equals(passwordEdit.getText().toString().trim()) || "".equals(newPasswordEdit.getText().toString().trim())) {
                    loginButton.setBackgroundResource(R.drawable.new_yalogin_button);
                    loginButton.setTag(0);
                } else {
                    loginButton.setBackgroundResource(R.drawable.binding_button);
                    loginButton.setTag(1);
                }
            }
        });

        // Operator credentials for the packet flow, given as one comma-separated string.
        String operator_id_pwd = HsConfiguration.getInstance().getParamConfig().getParam("future_level_operator");
        operatorList = new ArrayList<String>();
        // An empty parameter leaves operatorList empty rather than holding a single "" entry.
        if (operator_id_pwd.length() > 0) {
            // String.split drops trailing empty strings. For example, "a,b,c" gives three entries,
            // but "a,b," gives only two, which is too few for the index reads in the packet
            // builders.
            String[] entries = operator_id_pwd.split(",");
            for (String entry : entries) {
                operatorList.add(entry);
            }
        }

    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        // Inflates into the activity's own main layout from getMainLayout(), not into the
        // mainLayout argument.
        View.inflate(context, R.layout.new_yarevisetoo_layout, this.getMainLayout());
    }

    @Override
    public void onClick(View v) {
        // Handles the three eye toggles and the submit button by view id; other ids do nothing.
        int id = v.getId();
        if (id == R.id.button_password) {
            // A tag of "true" means the text is visible now, so this branch masks it again and
            // swaps to the closed-eye icon.
            if ("true".equals(passwordBtn.getTag())) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Drawable drawableClose = getResources().getDrawable(R.drawable.myinfo_eye_close);
                drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
                passwordBtn.setCompoundDrawables(null, null, drawableClose, null);
                passwordBtn.setTag("false");
                passwordEdit.setSelection(passwordEdit.getText().toString().length()); //将光标移至文字末尾

            } else {
                // Unmasking sets only the visible-password variation flag, with no class flag
                // combined into it.
                passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Drawable drawableOpen = getResources().getDrawable(R.drawable.myinfo_eye_open);
                drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
                passwordBtn.setCompoundDrawables(null, null, drawableOpen, null);
                passwordBtn.setTag("true");
                // Puts the cursor back at the end of the text after the input-type change, as in
                // the masking branch.
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }
        } else if (id == R.id.button_passwordn) {
            // Same toggle as the current-password field, applied to the new-password field and its
            // button.
            if ("true".equals(newPasswordBtn.getTag())) {
                newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Drawable drawableClose = getResources().getDrawable(R.drawable.myinfo_eye_close);
                drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
                newPasswordBtn.setCompoundDrawables(null, null, drawableClose, null);
                newPasswordBtn.setTag("false");
                newPasswordEdit.setSelection(newPasswordEdit.getText().toString().length()); //将光标移至文字末尾

            } else {
                newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Drawable drawableOpen = getResources().getDrawable(R.drawable.myinfo_eye_open);
                drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
                newPasswordBtn.setCompoundDrawables(null, null, drawableOpen, null);
                newPasswordBtn.setTag("true");
                newPasswordEdit.setSelection(newPasswordEdit.getText().toString().length());
            }
        } else if (id == R.id.button_toopasswordn) {
            // Same toggle again, for the confirm field.
            if ("true".equals(confirmPasswordBtn.getTag())) {
                confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Drawable drawableClose = getResources().getDrawable(R.drawable.myinfo_eye_close);
                drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
                confirmPasswordBtn.setCompoundDrawables(null, null, drawableClose, null);
                confirmPasswordBtn.setTag("false");
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().toString().length()); //将光标移至文字末尾
            } else {
                confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Drawable drawableOpen = getResources().getDrawable(R.drawable.myinfo_eye_open);
                drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
                confirmPasswordBtn.setCompoundDrawables(null, null, drawableOpen, null);
                confirmPasswordBtn.setTag("true");
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().toString().length());
            }
        } else if (id == R.id.button_loginn) {
            // The tag was set by the watchers; 0 means at least one field is still blank, so the
            // click is ignored.
            final int isOk = Integer.parseInt(loginButton.getTag().toString());
            if (isOk == 0) {
                return;
            } else {
                // This length check counts the untrimmed text, so leading and trailing spaces
                // count toward the 8 characters. The equality checks in submitPasswordChange compare
                // trimmed values.
                if (newPasswordEdit.getText().toString().length() < 8) {
                    Tool.showToast("请输入至少8位的密码!");
                    return;
                }
                // Only reached when all three fields are non-blank and the untrimmed new password
                // has 8 or more characters.
                submitPasswordChange();
            }
        }
    }

    private void submitPasswordChange() {

        // Trimmed before use, so the value sent never has leading or trailing spaces.
        String oldPwd = passwordEdit.getText().toString().trim();
        if (Tool.isEmpty(oldPwd)) {
            Tool.showToast("密码输入错误");
            return;
        }
        String newPwd = newPasswordEdit.getText().toString().trim();
        String conPwd = confirmPasswordEdit.getText().toString().trim();
        // Both sides are trimmed first. For example, "abc12345" and "abc12345 " count as a match,
        // while "abc12345" and "abc12346" show the mismatch toast.
        if (Tool.isEmpty(newPwd) || !conPwd.equals(newPwd)) {
            ToastHelper.showPasswordMismatchToast();
            return;
        }
        // Compared as plain text, before any encryption, so identical old and new values are
        // refused whatever the encryption setting.
        if (oldPwd.equals(newPwd)) {
            Tool.showToast("新旧密码不能一致!");
            return;
        }
        // Read from runtime config and sent as the request's client_id.
        String clientId2 = HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2");

        // Encryption applies only when the parameter is exactly the string "true"; any other
        // value, such as "TRUE", sends the plain trimmed text.
        if ("true".equals(HsConfiguration.getInstance().getParamConfig().getParam("person_center_need_encryption"))) {
            String plainOld = oldPwd;
            String plainNew = newPwd;
            String plainConfirm = conPwd;
            // 加密失败时，失败的一项及其后的各项都置为空
            oldPwd = "";
            newPwd = "";
            conPwd = "";
            try {
                // The calls run in field order, and each assigns its result before the next
                // begins.
                oldPwd = AES128CBCNoPaddingCrptUtil.encrypt(plainOld);
                newPwd = AES128CBCNoPaddingCrptUtil.encrypt(plainNew);
                conPwd = AES128CBCNoPaddingCrptUtil.encrypt(plainConfirm);
            } catch (Exception e) {
                // The exception is only printed. The request still goes out with whatever values
                // were assigned before the failure.
                e.printStackTrace();
            }
        }

        // Final copies, so the anonymous map initializer below can read them.
        final String password_old = oldPwd;        //旧密码
        final String password = newPwd;        //新密码
        final String password_confirm = conPwd;    //确认新密码

        // A fixed JSON object, parsed here and serialized again into the op_station field.
        final JSONObject operatorInfoObj = JSONObject.parseObject("{\"terminal_platform\":\"6.2.8.3\",\"terminal_device\":\"Android\"}");


        // An anonymous HashMap subclass whose instance initializer fills in the form fields sent
        // to the server.
        final HashMap<String, String> map = new HashMap<String, String>() {{
            put("password_old", password_old);
            put("password", password);
            put("password_confirm", password_confirm);
            put("client_id", clientId2);
            put("app_system_id", "1");
            // A fixed value sent as operator_no in every request from this method.
            put("operator_no", "452029");
            put("terminal_way", "1000");
            put("op_station", operatorInfoObj.toString());   //操作站点信息
        }};
        Map<String, String> header = new HashMap<>();
        // The header is named access_token, but its value is read from the runtime key
        // "access_tokrn".
        header.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        // The result arrives in the callback. Network failures reach onFailure and only show a
        // toast, leaving the fields as they are.
        OkHttpUtils.postWithHeaders(ServerAddr.pwdModifyUrl, map, header, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //更新密码，不是成功，则不跳转
                if (response.isSuccessful()) {
                    // OkHttp's ResponseBody.string() reads the body once and consumes it, so each
                    // branch reads it exactly once.
                    String body = response.body().string();
                    // Unlike the error branch, a JSONException here is not caught, so it leaves
                    // onResponse.
                    JSONObject object = JSONObject.parseObject(body);
                    String result = object.getString("result");
                    if ("0".equals(result)) {
                        EventAction eventAction = new EventAction();
                        eventAction.setAction("phone_pwd_updated");
                        //通知密码已修改
                        EventBus.getDefault().post(eventAction);

                        // Drops the current trade session and turns off auto-login, so the user
                        // has to log in again with the new password. reset() also blanks the
                        // cached password, nickname and head image.
                        HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
                        reset();
                        HsConfiguration.getInstance().setUserNickname("");
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
                        // The stored password row is written back as blank: inserted when
                        // queryValue returns null, updated otherwise, so afterwards the row exists
                        // either way.
                        DBUtils db = DBUtils.getInstance(NewPersonReviseActivity.this);
                        String storedPassword = db.queryValue("user_password");
                        if (storedPassword == null) {
                            db.insertValue("user_password", "", "");
                        } else {
                            db.updateValue("user_password", "", "");
                        }
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
                        Tool.showToast("密码修改成功");
                        reset();
                        HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");

                        HsConfiguration.getInstance().setUserNickname("");
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
                        // Forwards to route "1-50-4", then finishes this screen so Back does not
                        // come back to it.
                        ForwardUtils.forward(NewPersonReviseActivity.this, "1-50-4");
                        finish();
                    } else {
                        // The request went through but result was not "0"; the fields keep their
                        // text so the user can try again.
                        ToastHelper.showModifyFailedToast();
                    }
                } else {
                    // For a non-success status, the body is parsed for error_info. If the body is
                    // not JSON, object stays null and the generic message is shown.
                    String body = response.body().string();
                    JSONObject object = null;
                    try {
                        object = JSONObject.parseObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A missing or empty error_info also falls back to the generic message.
                    String errorInfo = object == null ? "" : object.getString("error_info");
                    if (Tool.isEmpty(errorInfo)) {
                        Tool.showToast("请求失败!");
                    } else {
                        Tool.showToast(errorInfo);
                    }
                }
            }
        });
    }

    //清除本地登录信息
    protected void reset() {
        // Blanks the nickname, head image and cached password, and marks the user as not
        // registered. commit() runs after every runtime-config setValue call in this method.
        HsConfiguration.getInstance().setUserNickname("");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_password", "");
        DBUtils db = DBUtils.getInstance(this);
        // Same insert-or-update pattern as in the success callback: a null query result means no
        // row yet, so one is inserted with blank values.
        String storedPassword = db.queryValue("user_password");
        if (storedPassword == null) {
            db.insertValue("user_password", "", "");
        } else {
            db.updateValue("user_password", "", "");
        }
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
        HsConfiguration.getInstance().getRuntimeConfig().commit();
    }

    /**
     * Clears runtime prefs and parameters and then restores default parameters. The order matters:
     * restoring before clearing would wipe the defaults again.
     */
    protected void resetData() {
        HsConfiguration.getInstance().getRuntimeConfig().clearPrefs();
        HsConfiguration.getInstance().getParamConfig().clearParams();
        HsConfiguration.getInstance().getParamConfig().restoreDefaults();

        resetContentTextSize();
        DBUtils dbUtil = DBUtils.getInstance(getApplicationContext());
        // Writes version records for config types 3 and 4, each with an empty version string,
        // empty creator and time, and id "0".
        saveVersionRecord(dbUtil, "version", "", 3, "", "", "0");
        saveVersionRecord(dbUtil, "version", "", 4, "", "", "0");
    }

    private void resetContentTextSize() {
        // Writes to the app's default SharedPreferences. SharedPreferences.Editor.commit() writes
        // synchronously.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored as the string "16", not as an integer.
        editor.putString("pref_content_text_size_key", "16");
        editor.commit();
    }

    /**
     * Looks up a record by key, type and creator. It inserts when the lookup returns null and
     * updates otherwise, so repeated calls keep one record per lookup. The insert and update calls
     * take their arguments in a different order from this method's parameters.
     */
    private void saveVersionRecord(DBUtils dbUtil, String queryKey, String paramConfigVersion, int configType, String creator, String createTime, String dbId) {
        Object existing;
        existing = dbUtil.queryVersion(queryKey, configType, creator);
        if (existing == null) {
            dbUtil.insertVersion(queryKey, configType, paramConfigVersion, creator, createTime, dbId);
        } else {
            dbUtil.updateVersion(queryKey, configType, paramConfigVersion, creator, createTime, dbId);
        }
    }

    /**
     * Created without an explicit Looper, so handleMessage runs on the looper of the thread that
     * constructed the activity. Both packet replies come here.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message's obj is cast to INetworkEvent. Any nonzero return code stops the chain
            // with a toast, whichever function id it carries.
            INetworkEvent event = (INetworkEvent) msg.obj;
            if (event.getReturnCode() != 0) {
                Tool.showToast("统一认证修改密码失败！");
                return;
            }
            // A two-step chain: the 719002 reply triggers a 719087 request, and the 719087 reply
            // ends the flow. Other function ids are ignored.
            switch (event.getFunctionId()) {
                case 719087: //修改密码成功
                    ToastHelper.showReloginToast();
                    // After a successful 719087, the session is dropped and auto-login is turned
                    // off before forwarding, like the HTTP success path. This path does not call
                    // reset().
                    HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
                    ForwardUtils.forward(NewPersonReviseActivity.this, "1-50-4");
                    finish();
                    break;
                case 719002: //登录查询成功
                    //根据719002返回的auth_id，发送719087修改密码
                    TablePacket loginReply = new TablePacket(event.getMessageBody());
                    TablePacket sender = new TablePacket(5027, 719087);  //统一认证修改密码
                    sender.setString("auth_id", loginReply.getString("auth_id"));
                    // Takes the field text as typed, with no trim and no encryption, unlike the
                    // HTTP path.
                    sender.setString("password", newPasswordEdit.getText().toString());  //新密码
                    sender.setString("password_old", passwordEdit.getText().toString()); //旧密码
                    sender.setString("password_type", "2");
                    sender.setString("app_system_id", "1");
                    sender.setString("terminal_way", "1000");
                    sender.setString("op_station", HsConfiguration.getInstance().getParamConfig().getParam("future_level_mac"));
                    // Operator number, password and branch number come from operatorList positions
                    // 0, 1 and 2 in that order.
                    sender.setString("operator_no", operatorList.get(0));
                    sender.setString("op_password", operatorList.get(1));
                    sender.setString("op_branch_no", operatorList.get(2));
                    // Passing messageHandler routes the 719087 reply back to the case above.
                    MacsNetManager.sendPacket(sender, messageHandler);
                    break;
                default:
                    break;
            }
        }
    };

    //查询app_client_id，查到后发送719002登录查询
    private void fetchAppClientId(String userId, final String loginAccount) {
        // Both fields are reset before the request, so a failed or empty response leaves
        // appClientId as "".
        userTokenStr = "";
        appClientId = "";
        // Query parameters: identify_type is fixed at "2", and user_id is the caller's value.
        Map<String, String> params = new HashMap<String, String>() {{
            put("identify_type", "2");
            put("user_id", userId);
        }};
        HashMap<String, String> header = new HashMap<String, String>() {{
            put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        }};
        OkHttpUtils.getWithHeaders(ServerAddr.transQueryUrl, params, header, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功
                if (response.isSuccessful()) {
                    // An empty body skips parsing and leaves appClientId empty, which leads to the
                    // relogin path below.
                    String token = response.body().string();
                    if (token == null || "".equals(token)) {
                        appClientId = "";
                    } else {
                        try {
                            JSONArray jsonArray = JSONArray.parseArray(token);
                            // Only the first array element is read. For example,
                            // [{"app_client_id":"x"},{"app_client_id":"y"}] gives "x", and an
                            // empty array [] leaves appClientId as "".
                            if (jsonArray.size() > 0) {
                                JSONObject jo = (JSONObject) jsonArray.get(0);
                                appClientId = jo.getString("app_client_id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    appClientId = "";
                }
                //查询失败或没有数据，清除登录信息并跳转
                if ("".equals(appClientId)) {
                    ToastHelper.showReloginToast();
                    HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
                    reset();
                    HsConfiguration.getInstance().setUserNickname("");
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
                    ForwardUtils.forward(NewPersonReviseActivity.this, "1-50-4");
                    finish();
                } else {
                    // A client id was found, so the login query 719002 is sent with the caller's
                    // login account. Its reply reaches messageHandler, which goes on to 719087.
                    TablePacket sender = new TablePacket(5027, 719002);  //统一认证登录查询
                    sender.setString("login_account", loginAccount);
                    sender.setString("login_way", "5");
                    sender.setString("app_system_id", "1");
                    sender.setString("terminal_way", "1000");
                    sender.setString("operator_no", operatorList.get(0));
                    sender.setString("op_password", operatorList.get(1));
                    sender.setString("op_branch_no", operatorList.get(2));
                    sender.setString("op_station", HsConfiguration.getInstance().getParamConfig().getParam("future_level_mac"));

                    MacsNetManager.sendPacket(sender, messageHandler);
                }
                // The base callback's onResponse runs last, after whichever branch ran, and after
                // this method has already read the body.
                super.onResponse(call, response);
            }
        });
    }
}
