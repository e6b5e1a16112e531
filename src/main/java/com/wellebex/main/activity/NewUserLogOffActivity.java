/*
 * Lets a signed-in user close their account after proving an 11-character phone number with an SMS
 * code, and also a password when UicServerAddr is configured. Page init picks either the
 * phone-only flow or the password flow. It also attaches a watcher that restyles the log-off
 * button and hides the password row in phone-only mode. The send-code button asks one of two back
 * ends for an SMS and, on success, starts a 60-second countdown. The log-off button checks the
 * inputs, asks for confirmation in a dialog, then posts the matching log-off request. Network
 * replies post their UI work to mHandler, and a successful log-off posts a UserLogoutEvent and
 * finishes the screen.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.constant.UicServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.UserLogoutEvent;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewUserLogOffActivity extends AbstractBaseActivity implements View.OnClickListener {
    Button sendCodeButton;
    Button logOffButton;
    Button passwordToggleButton;
    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    /**
     * True means only phone and SMS code are required; it is recomputed during page init from
     * whether UicServerAddr is configured, and it selects both the SMS request and the log-off
     * request.
     */
    boolean phoneOnlyMode = true;
    /**
     * Held so a new countdown can cancel the previous one and onDestroy can stop ticks once the
     * screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept as a field because SmsCodeHandler holds it only through a WeakReference; this strong
     * reference keeps it reachable until the reply arrives.
     */
    private Runnable smsCodeSentRunnable;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onWellebexInitPage() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Handler on the looper of the thread running page init; network callbacks post view
        // updates through it, and onDestroy clears it.
        mHandler = new Handler(Looper.myLooper());

        phoneOnlyMode = !UicServerAddr.isConfigured();

        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        sendCodeButton = (Button) findViewById(R.id.btn_send_code);
        logOffButton = (Button) findViewById(R.id.btn_logoff);

        View containerPassword = findViewById(R.id.container_psw);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        passwordToggleButton = (Button) findViewById(R.id.button_password);

        // The field starts hidden; togglePasswordInputType compares against this exact flag
        // combination, so changing it here would stop the toggle from recognising the state.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The closed-eye icon matches the hidden initial state; setBounds is needed because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        passwordToggleButton.setCompoundDrawables(null, null, drawable, null);

        // All three fields share one watcher, so any edit re-evaluates the whole form.
        phoneEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);

        sendCodeButton.setOnClickListener(this);
        logOffButton.setOnClickListener(this);

        passwordToggleButton.setOnClickListener(passwordToggleListener);

        // The password row is hidden rather than removed, so passwordEdit still exists and keeps
        // its watcher in phone-only mode.
        containerPassword.setVisibility(phoneOnlyMode ? View.GONE : View.VISIBLE);
    }

    /**
     * After every edit it recomputes whether the form looks complete and only swaps the log-off
     * button's background; the button stays clickable either way, and onClick repeats the checks.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enable;
            if (!phoneOnlyMode) {
                // Password flow: the trimmed phone must be exactly 11 characters, and the code and
                // the password must both be non-blank; e.g. " 12345678901 " trims to 11 characters
                // and passes, while a 10-character number fails.
                enable = (!"".equals(phoneEdit.getText().toString().trim()))
                        && (11 == phoneEdit.getText().toString().trim().length())
                        && (!"".equals(codeEdit.getText().toString().trim()))
                        && (!"".equals(passwordEdit.getText().toString().trim()));
            } else {
                // Phone-only flow uses the same phone rule and ignores the hidden password field.
                enable = (!"".equals(phoneEdit.getText().toString().trim()))
                        && (11 == phoneEdit.getText().toString().trim().length())
                        && (!"".equals(codeEdit.getText().toString().trim()));
            }
            if (enable) {
                logOffButton.setBackgroundResource(R.drawable.binding_button);
            } else {
                logOffButton.setBackgroundResource(R.drawable.new_yalogin_button);
            }
        }
    };

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(context, R.layout.new_userlogoff_layout, getMainLayout());
    }

    /**
     * Flips the password field between hidden and visible text and swaps the eye icon on the
     * pressed button.
     */
    View.OnClickListener passwordToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditText editText = findPasswordEdit(v.getId());
            if (null == editText) {
                return;
            }

            // Zero means the field had neither known input type, so nothing changed and the icon
            // is left as is.
            final int imageToSet = togglePasswordInputType(editText, editText.getInputType());
            if (0 == imageToSet) {
                return;
            }

            if (!(v instanceof Button)) {
                return;
            }

            Drawable drawable = getResources().getDrawable(imageToSet);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((Button) v).setCompoundDrawables(null, null, drawable, null);
        }

        // Maps a button id to the field it controls; any id other than passwordToggleButton's
        // gives null and the click is ignored.
        private EditText findPasswordEdit(int id) {
            if (id == passwordToggleButton.getId()) {
                return passwordEdit;
            }
            return null;
        }

        // Compares the whole input-type value, not single bits, so only the two exact values set
        // in this activity are recognised; the visible state is the bare visible-password
        // variation. It returns the icon for the new state, e.g. hidden text becomes visible and
        // the open-eye id is returned.
        private int togglePasswordInputType(EditText editText, int inputType) {
            int imageToSet = 0;
            if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) == inputType) {
                imageToSet = R.drawable.myinfo_eye_open;
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == inputType) {
                imageToSet = R.drawable.myinfo_eye_close;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            return imageToSet;
        }
    };

    /**
     * Shared by send-code and log-off; the phone check runs first, so neither action goes ahead
     * unless the trimmed phone is 11 characters long.
     */
    @Override
    public void onClick(View v) {
        final int rid = v.getId();

        final String phone = phoneEdit.getText().toString().trim();

        if (Tool.isEmpty(phone) || phone.length() != 11) {
            ToastHelper.showPhoneError();
            return;
        }

        if (rid == R.id.btn_send_code) {
            if (phoneOnlyMode) {
                sendSmsCode(phone);
            } else {
                sendSmsCodeForAccount(phone);
            }
        } else if (rid == R.id.btn_logoff) {
            if (Tool.isEmpty(codeEdit.getText().toString().trim())) {
                Tool.showToast("请输入验证码");
                return;
            }

            // The password is validated only in the password flow; in phone-only mode the hidden
            // field is never read.
            if (!phoneOnlyMode && !Tool.isValidPassword(passwordEdit.getText().toString().trim())) {
                ToastHelper.showPasswordError();
                return;
            }

            // The dialog is a shared instance, so the confirm listener is set again on each press
            // and replaces any earlier one.
            FutureTradeDialog.getInstance().init(this, 18, "您是否确认注销个人中心账户\n此操作不可撤销");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                private String getTrimmedText(EditText editText) {
                    return editText.getText().toString().trim();
                }

                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    // Fields are read again at confirm time instead of at the first click, so
                    // edits made while the dialog is open are what get sent.
                    if (phoneOnlyMode) {
                        logOffWithSmsCode(
                                getTrimmedText(phoneEdit)
                                , getTrimmedText(codeEdit)
                        );
                    } else {
                        logOffWithPassword(
                                getTrimmedText(phoneEdit)
                                , getTrimmedText(codeEdit)
                                , getTrimmedText(passwordEdit)
                        );
                    }
                }
            });
            FutureTradeDialog.getInstance().show();
        }
    }

    /**
     * Requests an SMS code for the phone-only flow through RequestAPI; the reply arrives as a
     * Message for SmsCodeHandler, which posts smsCodeSentRunnable to mHandler only on success.
     */
    private void sendSmsCode(String phone) {
        Map<String, String> params = new HashMap<>(5);
        params.put("business_type", "4");
        params.put("mobile_tel", phone);
        params.put("channel", Tool.getChannelNo());
        params.put("channel_name", getResources().getString(R.string.app_name));
        // Each send replaces the field and drops the strong reference to the previous runnable, so
        // a late reply to an earlier request may find its weak reference cleared and do nothing.
        smsCodeSentRunnable = new Runnable() {
            @Override
            public void run() {
                startSendCodeCountdown();
                ToastHelper.showCodeSent();
            }
        };
        RequestAPI.sendMobileChannelInfo(params, new SmsCodeHandler(mHandler, smsCodeSentRunnable));
    }

    /**
     * Requests an SMS code for the password flow from the UicServerAddr service, sending the
     * access token both as a form field and as a header.
     */
    private void sendSmsCodeForAccount(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("busin_type", "0");
        params.put("mobile_tel", phone);
        params.put("org_code", Tool.getChannelNo());
        params.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
        params.put("user_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));

        Map<String, String> headers = new HashMap<>();
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));

        OkHttpUtils.postWithHeaders(UicServerAddr.smsRecordJournalUrl(), params, headers, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp delivers this callback on a background thread, which is why the countdown
                // that touches views is posted to mHandler.
                if (!response.isSuccessful()) {
                    Tool.showToast(response.message());
                    return;
                }

                if (null == response.body()) {
                    return;
                }

                // A body that fails to parse as JSON leaves jsonObj null, and the reply is then
                // ignored without any message.
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response.body().string());
                } catch (Exception ignore) {
                }

                if (null == jsonObj) {
                    return;
                }

                // Success is the absence of error_no; an error_no of 0 does nothing, and any
                // non-zero value shows error_info.
                if (!jsonObj.has("error_no")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startSendCodeCountdown();
                            ToastHelper.showCodeSent();
                        }
                    });
                } else if ((0L != jsonObj.optLong("error_no"))) {
                    Tool.showToast(jsonObj.optString("error_info"));
                }
            }
        });
    }

    /**
     * Static, so it holds no implicit reference to the activity; it reaches the handler and
     * callback only through weak references, so a pending request does not keep a finished screen
     * reachable.
     */
    private static class SmsCodeHandler extends Handler {
        private WeakReference<Handler> handlerRef;
        private WeakReference<Runnable> runnableRef;

        public SmsCodeHandler(Handler handler, Runnable runnable) {
            this.handlerRef = new WeakReference<>(handler);
            this.runnableRef = new WeakReference<>(runnable);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj must be an INetworkEvent; any other object fails the cast.
            INetworkEvent networkEvent = (INetworkEvent) msg.obj;

            // An error is reported for any function id, but only a reply with function id 710001
            // reaches the success path.
            if (!"0".equals(networkEvent.getErrorNo())) {
                Tool.showToast(networkEvent.getErrorInfo());
                return;
            }

            int subFunctionId = networkEvent.getFunctionId();
            if (710001 != subFunctionId) {
                return;
            }

            // Either reference may have been cleared by garbage collection, in which case the
            // success step is skipped.
            if (null == handlerRef.get() || null == runnableRef.get()) {
                return;
            }

            handlerRef.get().post(runnableRef.get());
        }
    }

    /**
     * Disables the send-code button for 60 seconds and shows the seconds left on each tick, then
     * restores its text, colour, focusability and enabled state.
     */
    final void startSendCodeCountdown() {
        // Cancelling first stops two timers from writing to the same button when a code is
        // requested again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        sendCodeButton.setTextColor(getResources().getColor(R.color._89898b));
        sendCodeButton.setFocusable(false);
        sendCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are cut down to whole seconds, e.g. 59,400 ms shows
                // "59S".
                sendCodeButton.setText(String.format("%sS", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setTextColor(getResources().getColor(R.color._FF6C54_));
                sendCodeButton.setFocusable(true);
                sendCodeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Closes the account in the phone-only flow by posting client id, channel, phone and SMS code
     * to ServerAddr.userLogOffUrl.
     */
    final void logOffWithSmsCode(String phone, String smsCode) {
        final Map<String, String> params = new HashMap<>();
        params.put("clientId", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("channel", Tool.getChannelNo());
        params.put("mobileTel", phone);
        params.put("authCheckCode", smsCode);

        OkHttpUtils.post(ServerAddr.userLogOffUrl, params, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP failures go to FailureCallback's own handling instead of a local toast.
                if (!response.isSuccessful()) {
                    super.onResponse(call, response);
                    return;
                }

                if (null == response.body()) {
                    return;
                }

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response.body().string());
                } catch (Exception ignore) {
                }

                if (null == jsonObj) {
                    return;
                }

                // Success here is the presence of a result key, unlike the password flow, which
                // looks for the absence of error_no; otherwise error_info is shown, as an empty
                // string if it is missing.
                if (jsonObj.has("result")) {
                    // 注销成功
                    mHandler.post(new Runnable() {
                        public void run() {
                            Tool.showToast("注销成功");
                            EventBus.getDefault().post(new UserLogoutEvent(true));
                            finish();
                        }
                    });
                } else {
                    Tool.showToast(jsonObj.optString("error_info"));
                }
            }
        });
    }

    /**
     * Closes the account in the password flow: token, user id, channel, phone, SMS code and
     * password go to the UicServerAddr log-off URL, with the token also sent as a header.
     */
    final void logOffWithPassword(String phone, String smsCode, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
        params.put("user_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("org_code", Tool.getChannelNo());
        params.put("mobile_tel", phone);
        params.put("sms_code", smsCode);

        String encryptedPassword = password;

        // When the person_center_need_encryption parameter is on, the password is encrypted with
        // AES/CBC/PKCS5Padding before it is sent.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("person_center_need_encryption")) {
            try {
                encryptedPassword = AES128CBCNoPaddingCrptUtil.encryptWithTransformation(password, "AES/CBC/PKCS5Padding");
            } catch (Exception ignore) {
            }
        }
        params.put("user_password", encryptedPassword);

        Map<String, String> headers = new HashMap<>();
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));

        OkHttpUtils.postWithHeaders(UicServerAddr.userLogOffUrl(), params, headers, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Tool.showToast(response.message());
                    return;
                }

                if (null == response.body()) {
                    return;
                }

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response.body().string());
                } catch (Exception ignore) {
                }

                if (null == jsonObj) {
                    return;
                }

                // Same outcome rules as sendSmsCodeForAccount: no error_no means success, a
                // non-zero error_no shows error_info, and an error_no of 0 does nothing.
                if (!jsonObj.has("error_no")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Tool.showToast("注销成功");
                            EventBus.getDefault().post(new UserLogoutEvent(true));
                            finish();
                        }
                    });
                } else if (0L != jsonObj.optLong("error_no")) {
                    Tool.showToast(jsonObj.optString("error_info"));
                }
            }
        });
    }

    /**
     * Cancels the timer and clears all pending callbacks and messages on mHandler, so queued
     * success runnables cannot touch views or call finish after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
