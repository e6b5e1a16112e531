/*
 * Shows an update prompt as a centred, dialog-like activity whose text and behaviour come from
 * Intent extras set by openDialogPage. The button actions are listeners taken from
 * UpdateDialogHelper, and each button closes the activity after calling its listener. The mode
 * extra decides what the user may dismiss: mode 3 hides the ignore button and ignores back, while
 * mode 2 allows ignoring and back and, when ignoreDay is positive, shows a checkbox that stores a
 * snooze deadline under "live_notify_time".
 */
package com.wellebex.servicegmu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

public class UpdateDialogActivity extends AppCompatActivity {

    private String titleText;
    private String message;
    private String positiveBtnText;
    private String negativeBtnText;
    /**
     * Taken from the "mode" extra and -1 when absent; only the values 2 and 3 change the layout or
     * behaviour here.
     */
    int updateMode;
    /**
     * Days to suppress the prompt; 0 when the extra is absent, which hides the checkbox and skips
     * storing a deadline.
     */
    int ignoreDay ;
    DialogInterface.OnClickListener mClickListenerPos;
    DialogInterface.OnClickListener mClickListenerNeg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate with zero animations, so the page appears without a
        // transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        titleText = intent.getStringExtra("title");
        message = intent.getStringExtra("message");
        positiveBtnText = intent.getStringExtra("posText");
        negativeBtnText = intent.getStringExtra("negText");
        updateMode = intent.getIntExtra("mode", -1);
        ignoreDay = intent.getIntExtra("ignoreDay", 0);
        setContentView(R.layout.hlsc_normal_dialog);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.getDecorView().setPadding(0, 0, 0, 0);
        Display d = win.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is 90% of the display width, e.g. 972 px on a 1080 px display; height wraps the
        // content.
        lp.width = (int) (d.getWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();
    }

    private void initView() {
        // Listeners are read once when the view is built, so listeners set on the helper after
        // this point are not used.
        mClickListenerPos = UpdateDialogHelper.getInstance(this).getmClickListenerPos();
        mClickListenerNeg = UpdateDialogHelper.getInstance(this).getmClickListenerNeg();
        final TextView updateTv = (TextView) findViewById(R.id.doUpdate);
        updateTv.setEnabled(true);
        TextView msgTv = (TextView) findViewById(R.id.txt_msg);
        TextView titleTv = (TextView) findViewById(R.id.txt_title);
        TextView ignoreTv = (TextView) findViewById(R.id.ignoreUpdate);
        final CheckBox cb = (CheckBox) findViewById(R.id.cb_isShow);
        updateTv.setText(positiveBtnText);
        msgTv.setText(message);
        titleTv.setText(titleText);
        // The checkbox is offered only in mode 2 with a positive day count; its label reads as a
        // count of days with no further prompt.
        if (updateMode == 2 && ignoreDay > 0) {
            cb.setText(ignoreDay + "天内不再提示");
        } else {
            cb.setVisibility(View.GONE);
        }

        if (updateMode == 3) {//强制更新，bar 中隐藏一个忽略按钮
            // INVISIBLE keeps the button's layout space, so the update button does not shift
            // position.
            ignoreTv.setVisibility(View.INVISIBLE);
        } else if (updateMode == 2) {
            ignoreTv.setText(negativeBtnText);
        }


        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so a second tap before the activity closes cannot call the
                // positive listener again.
                updateTv.setEnabled(false);
                if (updateMode == 2 && ignoreDay > 0) {
                    //指定天数内不再提示
                    if (cb.isChecked()) {
                        // The long literals make the product long: 30 days is 2,592,000,000 ms,
                        // which is past the int limit. The stored value is now plus that span.
                        SharedPreferencesManager.setPreferenceValue(
                                "live_notify_time", System.currentTimeMillis() + ignoreDay * 24l * 60l * 60l * 1000l);
                    }
                }
                if (mClickListenerPos != null) {
                    // Both buttons call their listener with a null dialog and 1 as the which
                    // argument.
                    mClickListenerPos.onClick(null, 1);
                }
                finish();
            }
        });

        ignoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button stays enabled when tapped; it stores the same deadline as the update
                // button when the box is checked.
                if (updateMode == 2 && ignoreDay > 0) {
                    //指定天数内不再提示
                    if (cb.isChecked()) {
                        SharedPreferencesManager.setPreferenceValue(
                                "live_notify_time", System.currentTimeMillis() + ignoreDay * 24l * 60l * 60l * 1000l);
                    }
                }
                if (mClickListenerNeg != null) {
                    mClickListenerNeg.onClick(null, 1);
                }
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the page start from a Context that is not an Activity, such as a
     * Service or the Application.
     */
    public static void openDialogPage(Context context, int mode,String title, String message, String posText, String negText,int ignoreDay) {
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("posText", posText);
        intent.putExtra("negText", negText);
        intent.putExtra("mode", mode);
        intent.putExtra("ignoreDay", ignoreDay);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes ignoreDay as 0, so the checkbox stays hidden and no deadline is stored.
     */
    public static void openDialogPage(Context context, int mode,String title, String message, String posText, String negText) {
        openDialogPage(context, mode, title, message, posText, negText, 0);
    }

    @Override
    public void finish() {
        // Exit animation is disabled as well, matching the silent opening.
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed unless the mode is 2, so in every other mode the page closes only
        // through a button.
        if (updateMode == 2) {
            super.onBackPressed();
            finish();
        }
    }
}
