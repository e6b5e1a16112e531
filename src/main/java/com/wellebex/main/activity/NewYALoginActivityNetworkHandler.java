/*
 * Dispatches packet-network replies by each event's function id. A nonzero return code is an
 * error. For function 719903, a code from 10000 to 1000000 is shown as a toast, and any other code
 * sends a 869913 request built from the activity's clientId and the typed password. A zero return
 * code moves a flow forward: the 719002 reply supplies an auth_id for a 719088 request carrying
 * the new password, and the 719088 reply returns to the login page. Successful 719903 or 869913
 * replies open the home screen. Each outgoing packet is sent with activity.uiHandler.
 */
package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.utils.ToastHelper;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.Tool;

class NewYALoginActivityNetworkHandler extends Handler {
    final NewYALoginActivity activity;


    NewYALoginActivityNetworkHandler(NewYALoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be an INetworkEvent; any other object makes this cast throw
        // ClassCastException.
        INetworkEvent event = (INetworkEvent)message.obj;
        if(event.getReturnCode() != 0) {
            if(event.getFunctionId() == 719903) {
                // Both bounds are inclusive, so 10000 and 1000000 show the server's error text,
                // while a code such as 9999 falls through to the fallback request.
                if(event.getReturnCode() >= 10000 && event.getReturnCode() <= 1000000) {
                    Tool.showToast(event.getErrorInfo());
                } else {
                    // Fall back to authenticating the client id with the entered password
                    String authPassword = this.activity.loginPasswordEdit.getText().toString().trim();
                    TablePacket authPacket = new TablePacket(27, 869913);
                    authPacket.setString("client_id", this.activity.clientId);
                    authPacket.setString("auth_password", authPassword);
                    authPacket.setString("op_station", HsConfiguration.getInstance().getParamConfig().getConfig("future_level_mac"));
                    // futureLevelOperators must hold at least three entries, used as operator
                    // number, operator password and branch number; a shorter list throws
                    // IndexOutOfBoundsException.
                    authPacket.setString("operator_no", activity.futureLevelOperators.get(0));
                    authPacket.setString("op_password", activity.futureLevelOperators.get(1));
                    authPacket.setString("op_branch_no", activity.futureLevelOperators.get(2));
                    MacsNetManager.sendPacket(authPacket, activity.uiHandler);
                }
            } else {
                // Errors from any other function id all produce the same wrong phone-or-password
                // message.
                Tool.showToast("手机号或密码错误");
            }
        } else {
            switch(event.getFunctionId()) {
                case 719002: {
                    // The reply body is wrapped in a TablePacket so its auth_id can be copied into
                    // the reset request.
                    TablePacket responsePacket = new TablePacket(event.getMessageBody());
                    // The new password is read from the reset field when the reply arrives, not
                    // when the first request was sent.
                    String newPassword = this.activity.revisePasswordEdit.getText().toString().trim();
                    TablePacket resetPacket = new TablePacket(5027, 719088);
                    resetPacket.setString("auth_id", responsePacket.getString("auth_id"));
                    resetPacket.setString("password", newPassword);
                    resetPacket.setString("password_type", "2");
                    resetPacket.setString("app_system_id", "1");
                    resetPacket.setString("terminal_way", "1000");
                    resetPacket.setString("op_station", HsConfiguration.getInstance().getParamConfig().getConfig("future_level_mac"));
                    resetPacket.setString("operator_no", activity.futureLevelOperators.get(0));
                    resetPacket.setString("op_password", activity.futureLevelOperators.get(1));
                    resetPacket.setString("op_branch_no", activity.futureLevelOperators.get(2));
                    MacsNetManager.sendPacket(resetPacket, activity.uiHandler);
                    break;
                }
                // Same steps as NewYALoginActivityResetBackToLogin: success toast, login title,
                // then currentPage set to LOGIN before showCurrentPage is called.
                case 719088:
                    ToastHelper.showResetSuccess();
                    this.activity.setCustomeTitle("登录");
                    this.activity.currentPage = "LOGIN";
                    this.activity.showCurrentPage();
                    break;
                // Both success cases read the checkboxes and trimmed login fields at this moment
                // and pass them, with the activity's stored account fields, to openHome.
                case 719903: {
                    String rememberPhone = this.activity.rememberPhoneCheckBox.isChecked() ? "true" : "false";
                    String autoLogin = this.activity.autoLoginCheckBox.isChecked() ? "true" : "false";
                    String loginPhone = this.activity.loginPhoneEdit.getText().toString().trim();
                    String loginPassword = this.activity.loginPasswordEdit.getText().toString().trim();

                    this.activity.openHome(rememberPhone, autoLogin, loginPhone, loginPassword, this.activity.clientId, this.activity.fundAccount, this.activity.clientName, this.activity.userId);
                    break;
                }
                case 869913: {
                    String rememberPhone = this.activity.rememberPhoneCheckBox.isChecked() ? "true" : "false";
                    String autoLogin = this.activity.autoLoginCheckBox.isChecked() ? "true" : "false";
                    String loginPhone = this.activity.loginPhoneEdit.getText().toString().trim();
                    String loginPassword = this.activity.loginPasswordEdit.getText().toString().trim();
                    this.activity.openHome(rememberPhone, autoLogin, loginPhone, loginPassword, this.activity.clientId, this.activity.fundAccount, this.activity.clientName, this.activity.userId);
                    break;
                }
                // Successful replies for any other function id are ignored.
                default:
                    break;
            }
        }

    }
}
