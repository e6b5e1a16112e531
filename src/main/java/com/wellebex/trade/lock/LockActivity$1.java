package com.wellebex.trade.lock;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared listener for the unlock and logout buttons of LockActivity, told apart by view id.
 */
class LockActivity$1 implements View.OnClickListener {
    LockActivity$1(LockActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.unlock_btn) {
            // With no session there is no password to check against, so this takes the same exit
            // as logout.
            if (outer.session == null) {
                outer.initNetwork();
                return;
            }
            String pwd = outer.session.getPassword();
            // A null stored password always fails. The field is emptied so the user can retry.
            if (pwd == null || !pwd.equals(outer.pwdEditText.getText().toString())) {
                TradeTools.showToast("密码错误，请重新输入");
                outer.pwdEditText.setText("");
                return;
            }
            String time = "";
            try {
                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time = sdf.format(now);
            } catch (Exception localException) {
            }
            TradeTools.showToast("解锁成功" + time);

            Handler mHandler = new Handler();
            RequestAPI.sendPacket(new TablePacket(104, 233), mHandler);
            if (outer.session != null) {
                outer.session.setLoggedIn(false);
            }
            // The "id" extra names the page to forward to after unlocking, and the original intent
            // is passed along. Without it the screen only finishes.
            String id2 = "";
            Intent preIntent = outer.getIntent();
            if (preIntent != null) {
                id2 = preIntent.getStringExtra("id");
                if (id2 != null) {
                    ForwardUtils.postForwardEvent(outer, id2, preIntent);
                }
            }
            outer.finish();
        } else if (id == R.id.logout_btn) {
            // The dialog is a shared singleton, so the confirm listener is set again on every
            // logout tap.
            FutureTradeDialog.getInstance().createDialog(outer, 18, "确认是否退出登录");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LockActivity$1$1(this));
            FutureTradeDialog.getInstance().show();
        }
    }

    final LockActivity outer;
}
