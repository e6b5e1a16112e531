/*
 * Runs the screen where a trade user changes a password. It reads the session's trade type, lists
 * the password kinds that config enables, checks the three inputs, asks for confirmation, and then
 * sends the change through RequestAPI. The reply goes to a Handler and is then parsed in a
 * Runnable on the UI thread. Futures replies (type 2) and options replies (type 4) that carry the
 * matching function id can store the new trade password in the session, show a notice, and then
 * either log out of trade or close the screen. EventBus LoadIngDismissEvent messages close the
 * progress dialog and report server or submission errors; the subscription lasts from page init to
 * onDestroy.
 */
package com.wellebex.trade.password;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionChangeUserPwdPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.event.LoadIngDismissEvent;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the form state shared between the click listeners and the static reply runnable, which
 * reads userType, passType, pwdTypeLabel and the three edit fields through handler.activity.
 */
public class PasswordActivity extends TradeAbstractActivity {
    private Button submitButton;
    private View pwdTypeRow;
    TextView pwdTypeView;
    CharSequence[] pwdTypeOptions = null;
    /**
     * Display names of the enabled password kinds, in config order; the first is the default
     * selection and the picker dialog's index points into this list.
     */
    ArrayList<String> pwdTypeNames;

    EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;

    /**
     * The session's trade type: 3, 4 and any other value use different config keys in
     * loadPasswordTypeNames, and the reply runnable acts only on 2 and 4.
     */
    int userType = 1;

    /**
     * Set from the picker text on submit; it is reused in the success notice and, for futures, to
     * decide whether the session password is updated.
     */
    CharSequence pwdTypeLabel = null;// 密码种类
    /**
     * Code sent with the request: 3 for 通讯密码, 2 for 交易密码, 1 for any other name.
     */
    String pwdTypeCode;
    BottomDialog typeDialog;
    /**
     * These three are taken when submit is pressed, and the confirm-button listener sends these
     * values.
     */
    String oldPwd;
    String newPwd;
    String confirmPwd;
    private ArrayList<String> pwdTypeItems;


    /**
     * Starts at 0 and changes only through onItemClick; the reply runnable stores the trade
     * password only while it is 0.
     */
    public int passType = 0;


    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        // Paired with the unregister in onDestroy, so backResultInfo receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);

        //默认1  userType == 2期货    userType == 4期权
        userType = 1;
        // With no current session, userType stays 1 and the default branch of
        // loadPasswordTypeNames picks the password kinds.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            userType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getType();
        }

        loadPasswordTypeNames();
        initForm();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(context, R.layout.trade_password_activity, getMainLayout());
    }


    /**
     * This sends no request. It only fills pwdTypeNames from config, and it must run before
     * initForm, which reads that list.
     */
    private void loadPasswordTypeNames() {
        pwdTypeNames = new ArrayList<String>();

        // Type 3 reads the 1-21-9-6-x switches; each enabled one adds its kind, so the list holds
        // zero to three names in trade, fund, communication order.
        if (userType == 3) {
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-1")) {
                pwdTypeNames.add("交易密码");
            }

            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-2")) {
                pwdTypeNames.add("资金密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-9-6-3")) {
                pwdTypeNames.add("通讯密码");
            }
        } else if (userType == 4) {
            // For options the names come from the config items under 1-21-2, so they need not
            // match the three fixed labels; on submit, any name that is neither 通讯密码 nor 交易密码 is
            // sent as code 1.
            ArrayList<TradeSysConfig.TradeSysConfigItem> modifyPwdCategorys = HsConfiguration.getInstance().getTradeSysConfig().getItems("option", "1-21-2", null);
            for (TradeSysConfig.TradeSysConfigItem modifyPwdCategory : modifyPwdCategorys) {
                pwdTypeNames.add(modifyPwdCategory.getName());
            }
        } else {
            // Default path, also taken when there is no session: switches 1-21-2, 1-21-12 and
            // 1-21-16 add the trade, fund and communication passwords.
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-2")) {
                pwdTypeNames.add("交易密码");
            }

            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-12")) {
                pwdTypeNames.add("资金密码");
            }
            if (HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-16")) {
                pwdTypeNames.add("通讯密码");
            }

        }


    }

    /**
     * This wires up the form. If no password kind is enabled, the list is empty
     * and neither the type picker nor the submit button gets a listener, so the form cannot be
     * submitted.
     */
    private void initForm() {
        oldPwdEdit = (EditText) findViewById(R.id.oldpwd);
        newPwdEdit = (EditText) findViewById(R.id.newpwd);
        confirmPwdEdit = (EditText) findViewById(R.id.checkpwd);

        pwdTypeRow = findViewById(R.id.tr_pwd_type);
        pwdTypeView = (TextView) findViewById(R.id.pwdTypeSpinner);

        if (!(pwdTypeNames == null || pwdTypeNames.size() == 0)) {
            if (pwdTypeNames.size() > 0) {
                // The first enabled kind becomes the default selection.
                pwdTypeView.setText(pwdTypeNames.get(0));
            }

            // A caller can pass show_types to fix the kind: its text replaces the default and the
            // picker row is hidden, and that text then decides pwdTypeCode on submit.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("show_types"))) {
                pwdTypeView.setText(getIntent().getStringExtra("show_types"));
                pwdTypeRow.setVisibility(View.GONE);
            }
            pwdTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap; picking an index shows that name and
                    // clears all three fields, so text typed for one kind is not sent for another.
                    typeDialog = new BottomDialog(PasswordActivity.this, false);
                    if (v.getId() == R.id.pwdTypeSpinner) {
                        typeDialog.setItems(pwdTypeNames);
                        BottomDialog.Dialogcallback callback = new BottomDialog.Dialogcallback() {
                            @Override
                            public void dialogdo(int select) {
                                pwdTypeView.setText(pwdTypeNames.get(select));
                                oldPwdEdit.setText("");
                                newPwdEdit.setText("");
                                confirmPwdEdit.setText("");

                            }
                        };
                        typeDialog.setDialogCallback(callback);
                        typeDialog.show();
                    }
                }
            });
            submitButton = (Button) findViewById(R.id.submit_ok_button);
            // Theme style 1 swaps in the blue button background; any other value keeps the
            // layout's default.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
                submitButton.setBackgroundResource(R.drawable.submit_shape_blue);
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oldPwd = oldPwdEdit.getText().toString();
                    newPwd = newPwdEdit.getText().toString();
                    confirmPwd = confirmPwdEdit.getText().toString();

                    // Checks run in order and stop at the first failure: empty old, empty new,
                    // empty confirm, mismatch, then new equal to old.
                    if (TextUtils.isEmpty(oldPwd)) {
                        TradeTools.showToast( "请输入旧密码!");
                        return;
                    }

                    if (TextUtils.isEmpty(newPwd)) {
                        TradeTools.showToast( "请输入新密码!");

                        return;
                    }

                    if (TextUtils.isEmpty(confirmPwd)) {
                        TradeTools.showToast( "请输入确认密码!");

                        return;
                    }

                    // 确认密码和新密码不一致
                    if (!newPwd.equals(confirmPwd)) {
                        TradeTools.showToast( "密码输入不一致,请重试!");

                        oldPwdEdit.setText("");// 清空密码输入框
                        newPwdEdit.setText("");
                        confirmPwdEdit.setText("");
                        return;
                    }

                    // 新的密码和旧密码相同
                    if (newPwd.equals(oldPwd)) {
                        TradeTools.showToast( "新旧密码不能相同,请重试!");

                        oldPwdEdit.setText("");
                        newPwdEdit.setText("");
                        confirmPwdEdit.setText("");
                        return;
                    }

                    String name = pwdTypeView
                            .getText().toString();

                    // Example: a picker showing 交易密码 gives code 2, and an option kind whose config
                    // name matches neither fixed label gives 1.
                    pwdTypeCode = null;
                    if ("通讯密码".equals(name)) {
                        pwdTypeCode = "3";// 通信密码
                    } else if ("交易密码".equals(name)) {
                        pwdTypeCode = "2";// 交易密码
                    } else {
                        pwdTypeCode = "1";// 资金密码
                    }

                    pwdTypeLabel = name;


                    // The progress dialog opens before the confirmation dialog. Cancel closes it,
                    // while confirm leaves it up until the handler or a LoadIngDismissEvent
                    // dismisses it.
                    showProgressDialog();
                    FutureTradeDialog.getInstance().createDialog(PasswordActivity.this, FutureTradeDialog.TYPE_WHITE_STYLE, "确认修改密码?");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request carries the values captured on submit plus userType and
                            // pwdTypeCode; the reply arrives through handler.
                            RequestAPI.modifyPassword(confirmPwd, oldPwd, newPwd, userType, pwdTypeCode, handler);
                            FutureTradeDialog.getInstance().dismiss();

                        }
                    });

                    FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel dismisses both dialogs and clears the fields, so the user
                            // starts again from empty inputs.
                            FutureTradeDialog.getInstance().dismiss();
                            dismissProgressDialog();
                            newPwdEdit.setText("");
                            oldPwdEdit.setText("");
                            confirmPwdEdit.setText("");
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                }
            });
        }


    }

    /**
     * 选择密码类型
     **/
    public void onItemClick(int position, View view, int id) {
        // Only the push_down1 list is handled; it sets passType, which the reply runnable checks
        // before storing the trade password.
        if (id == R.id.push_down1) {
            passType = position;
            pwdTypeView.setText(pwdTypeItems
                    .get(position));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backResultInfo(LoadIngDismissEvent event) {

        dismissProgressDialog();
        // Type 1 reports a server error and type 2 a failed submission; any other type only closes
        // the progress dialog.
        switch (event.getDismissType()) {
            case 1: {
                HsToast.makeText(PasswordActivity.this, "服务器错误", Toast.LENGTH_LONG).show();
                break;
            }
            case 2:
                HsToast.makeText(PasswordActivity.this, "提交密码错误，请重新提交", Toast.LENGTH_LONG).show();
                break;
        }
    }


    /**
     * A field initializer, so the handler exists before initForm's listeners pass it to
     * RequestAPI.
     */
    Handler handler = new PasswordChangeHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.menu_mima);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 账户需重新加载时，跳转到 1-21-1 页面
     */
    private void forwardToLoginIfAccountLoaded() {
        // The flag is cleared together with all sessions, so a later finish does not forward again
        // for the same load.
        if (TradeRunTimeValue.accountLoaded) {
            HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
            TradeRunTimeValue.accountLoaded = false;
            //带上之前的Stock
            Stock stock = (Stock) getIntent().getSerializableExtra("stock_key");
            String fromActivity = getIntent().getStringExtra("from_activity_id");

            Intent intent = new Intent();
            if (stock != null)
                intent.putExtra("stock_key", stock);
            if (!Tool.isEmpty(fromActivity))
                intent.putExtra("from_activity_id", fromActivity);

            ForwardUtils.forward(PasswordActivity.this, "1-21-1", intent);
        }
    }

    /**
     * Every exit from this screen goes through forwardToLoginIfAccountLoaded first, so a loaded
     * account is reset and the user is sent to "1-21-1" carrying the original stock and caller extras.
     */
    @Override
    public void finish() {
        forwardToLoginIfAccountLoaded();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // keep calling backResultInfo.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reply handler of the password change: closes the progress dialog and handles the reply on the
     * UI thread.
     */
    static class PasswordChangeHandler extends Handler {
        /**
         * Strong reference to the activity; the runnable reaches the form fields and state through
         * it.
         */
        final PasswordActivity activity;

        PasswordChangeHandler(PasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog closes for every message, before the reply is examined.
            activity.dismissProgressDialog();
            // runOnUiThread runs the runnable at once when this is already the UI thread and
            // otherwise posts it there.
            activity.runOnUiThread(new PasswordChangeReplyRunnable(this, msg));
        }
    }

    /**
     * 网络请求结果解析
     *
     */
    static class PasswordChangeReplyRunnable implements Runnable {
        private final PasswordChangeHandler handler;
        private final Message message;

        PasswordChangeReplyRunnable(PasswordChangeHandler handler, Message message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void run() {
            // A message whose obj is not an INetworkEvent does nothing beyond the dialog dismissal
            // in handleMessage.
            if (message.obj != null
                    && message.obj instanceof INetworkEvent) {
                INetworkEvent replyEvent = (INetworkEvent) message.obj;
                // A nonzero return code clears the fields and shows the server's error text,
                // whatever the function id.
                if (replyEvent.getReturnCode() != 0) {
                    handler.activity.oldPwdEdit.setText("");
                    handler.activity.newPwdEdit.setText("");
                    handler.activity.confirmPwdEdit.setText("");
                    HsToast.makeText(handler.activity, replyEvent.getErrorInfo(), Toast.LENGTH_LONG).show();
                } else {
                    int functionId = replyEvent.getFunctionId();
                    byte[] buffer = replyEvent.getMessageBody();

                    // A reply is parsed only when the session type and function id agree; any
                    // other pairing, or a null body or dataset, is dropped with no message to the
                    // user.
                    if (handler.activity.userType == 2 && functionId == FutsModifyClientPasswdPacket.FUNCTION_ID) {
                        if (buffer != null) {
                            FutsModifyClientPasswdPacket futsModifyClientPasswdPacket =
                                    new FutsModifyClientPasswdPacket(buffer);
                            if (futsModifyClientPasswdPacket.getDataset() != null) {
                                // The packet carries its own error number; only the string 0
                                // counts as success, and any other value shows the packet's error
                                // text.
                                if (!"0".equals(futsModifyClientPasswdPacket.getErrorNo())) {
                                    HsToast.makeText(handler.activity, futsModifyClientPasswdPacket.getErrorInfo(), Toast.LENGTH_LONG).show();
                                } else {

                                    // The session password changes only when passType is 0 and the
                                    // label is 交易密码; it is read from newPwdEdit, which still holds
                                    // the new value because the fields are cleared later.
                                    if(handler.activity.passType == 0) {
                                        if ("交易密码".equals(handler.activity.pwdTypeLabel)) {
                                            //本地存储交易密码
                                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(handler.activity.newPwdEdit.getText().toString());
                                        }
                                    }

                                    TradeTools.showToast( handler.activity.pwdTypeLabel + "修改成功");

                                    // A changed trade password ends the trade login. Other kinds just
                                    // close the screen, and that finish() also runs
                                    // forwardToLoginIfAccountLoaded.
                                    if(handler.activity.passType == 0 &&  "交易密码".equals(handler.activity.pwdTypeLabel)){
                                        handler.activity.oldPwdEdit.setText("");
                                        handler.activity.newPwdEdit.setText("");
                                        handler.activity.confirmPwdEdit.setText("");
                                     handler.activity.logoutTrade();
                                    }else{
                                        handler.activity.oldPwdEdit.setText("");
                                        handler.activity.newPwdEdit.setText("");
                                        handler.activity.confirmPwdEdit.setText("");
                                        handler.activity.finish();
                                    }
                                }
                            }
                        }
                    } else if( handler.activity.userType== 4 && functionId == OptionChangeUserPwdPacket.functionId) {
                        if (buffer != null) {
                            OptionChangeUserPwdPacket packet =
                                    new OptionChangeUserPwdPacket(buffer);
                            if (packet.getDataset() != null) {
                                if (!"0".equals(packet.getErrorNo())) {
                                    HsToast.makeText(handler.activity, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
                                } else {
                                    // Unlike the futures branch, the label is not checked here, so
                                    // with passType 0 the new value replaces the session password
                                    // whatever option kind was changed.
                                    if (handler.activity.passType == 0) {
                                        //本地存储交易密码
                                        HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(handler.activity.newPwdEdit.getText().toString());
                                    }
                                    String tip = handler.activity.pwdTypeLabel + "修改成功";
                                    // Success shows a notice dialog, clears the fields and logs
                                    // out of trade, whatever kind was changed.
                                    FutureTradeDialog.getInstance().createDialog(handler.activity, FutureTradeDialog.TYPE_NONE, tip);
                                    FutureTradeDialog.getInstance().show();
                                    handler.activity.oldPwdEdit.setText("");
                                    handler.activity.newPwdEdit.setText("");
                                    handler.activity.confirmPwdEdit.setText("");
                                    handler.activity.logoutTrade();
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
