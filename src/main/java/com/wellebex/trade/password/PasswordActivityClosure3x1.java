package com.wellebex.trade.password;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionChangeUserPwdPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.widget.toast.HsToast;

/**
 * 网络请求结果解析
 *
 */
class PasswordActivityClosure3x1 implements Runnable {
    private final PasswordActivityClosure3 handler;
    private final Message message;

    PasswordActivityClosure3x1(PasswordActivityClosure3 handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        if (message.obj != null
                && message.obj instanceof INetworkEvent) {
            INetworkEvent errorEvent = (INetworkEvent) message.obj;
            // A non-zero transport return code clears all fields and shows the server's error
            // text.
            if (errorEvent.getReturnCode() != 0) {
                handler.activity.oldPwdEdit.setText("");
                handler.activity.newPwdEdit.setText("");
                handler.activity.confirmPwdEdit.setText("");
                HsToast.makeText(handler.activity, errorEvent.getErrorInfo(), Toast.LENGTH_LONG).show();
            } else {
                int functionId = errorEvent.getFunctionId();
                byte[] buffer = errorEvent.getMessageBody();

                if (handler.activity.userType == 2 && functionId == 28018) {
                    if (buffer != null) {
                        FutsModifyClientPasswdPacket futsModifyClientPasswdPacket =
                                new FutsModifyClientPasswdPacket(buffer);
                        if (futsModifyClientPasswdPacket.getDataset() != null) {
                            // The packet's own error number must be "0" for success. Any other
                            // value only shows the error, and the fields are kept.
                            if (!"0".equals(futsModifyClientPasswdPacket.getErrorNo())) {
                                HsToast.makeText(handler.activity, futsModifyClientPasswdPacket.getErrorInfo(), Toast.LENGTH_LONG).show();
                            } else {

                                // The new password is read back from the field here, before the
                                // fields are cleared below. Reversing the order would save an
                                // empty string.
                                if(handler.activity.passType == 0) {
                                    if ("交易密码".equals(handler.activity.pwdTypeLabel)) {
                                        //本地存储交易密码
                                        HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(handler.activity.newPwdEdit.getText().toString());
                                    }
                                }

                                TradeTools.showToast( handler.activity.pwdTypeLabel + "修改成功");

                                // A changed trade password ends the trade login. Other kinds just
                                // close the screen, and that finish() also triggers the account
                                // restart.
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
                } else if( handler.activity.userType== 4 && functionId == 201) {
                    if (buffer != null) {
                        OptionChangeUserPwdPacket packet =
                                new OptionChangeUserPwdPacket(buffer);
                        if (packet.getDataset() != null) {
                            if (!"0".equals(packet.getErrorNo())) {
                                HsToast.makeText(handler.activity, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
                            } else {
                                // On option accounts the password is saved whenever passType is 0,
                                // whatever the label is, and the session is always logged out
                                // afterwards.
                                if (handler.activity.passType == 0) {
                                    //本地存储交易密码
                                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(handler.activity.newPwdEdit.getText().toString());
                                }
                                String tip = handler.activity.pwdTypeLabel + "修改成功";
                                FutureTradeDialog.getInstance().createDialog(handler.activity, 0, tip);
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
