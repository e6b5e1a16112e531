/*
 * Puts callers behind a privacy consent prompt, with all state held in one shared instance. A
 * check reports agreement at once when config does not require the prompt or consent is already
 * stored. Otherwise it fetches server config and then shows a dialog with clickable agreement
 * links. Declining there opens a second dialog, which offers agreement again or reports
 * onDisagree. The listener classes read the callback field and reset dialogShowing when the user
 * chooses.
 */
package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;

import com.wellebex.business.view.DialogManger;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * 首页相关弹窗的控制管理类
 */

public class HomeDialogManager {

    AgreeAgreementCallback callback;

    private HomeDialogManager() {
    }

    public interface AgreeAgreementCallback{
        void onAgree();
        void onDisagree();
    }

    private static final HomeDialogManager instance = new HomeDialogManager();

    /**
     * Set when a check starts and cleared by the agree listeners, the final disagree or the skip path. It keeps a
     * second privacy dialog from being stacked over the first.
     */
    boolean dialogShowing = false;

    public static void show(Context context,AgreeAgreementCallback callback) {
        instance.checkPrivacyAgreement(context,callback);
    }

    private  void checkPrivacyAgreement(Context context,AgreeAgreementCallback callback) {
        // While a check is in progress, the new callback replaces the old one and no second dialog
        // is built, so the open dialog reports to the latest caller.
        if (dialogShowing) {
            this.callback = callback;
            return;
        }
        dialogShowing = true;
        this.callback = callback;
        boolean showIndividualPrivacy = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_need_individual_privacy");
        // The prompt is needed only when the param config asks for it and no consent is stored;
        // otherwise agreement is reported at once.
        showIndividualPrivacy = showIndividualPrivacy && !HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_confirm_individual_privacy");
        if (!showIndividualPrivacy) {
            // Cleared before onAgree, so a callback that calls show again starts a fresh check.
            dialogShowing = false;
            if (callback != null) {
                callback.onAgree();
            }
            return;
        }
        // The success and failure branches both show the dialog, so a failed fetch does not skip
        // the prompt.
        NotificationsSettingManager.getServerConfig(context, new NotificationsSettingManager.GetServerConfigCallback() {
            @Override
            public void onComplete() {
                showIndividualPrivacyDialog(context);
            }

            @Override
            public void onGetFailed() {
                showIndividualPrivacyDialog(context);
            }
        });
    }
    final void showIndividualPrivacyDialog(Context context) {
        String individualPrivacy = HsConfiguration.getInstance().getParamConfig().getConfig("individual_privacy_txt");
        if (Tool.isEmpty((CharSequence) individualPrivacy)) {
            individualPrivacy = HsConfiguration.getInstance().getContext().getResources().getString(R.string.individual_privacy);
        }
        String message = individualPrivacy +
                "\n" +
                "更多详细信息，请您点击查看《用户协议》和《隐私政策》。点击“同意”，将视为您接受完整内容。";
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan userAgreementClickSpan = new UserAgreementSpan(this, context);
        ClickableSpan privacyPolicySpan = new PrivacyPolicySpan(this, context);
        // Span offsets are lengths of prefixes of the message, so these literals must match the
        // message text exactly. Example: with a 10-character privacy text, the user-agreement link
        // covers 24 to 30, which is 10 plus the newline plus the 13-character lead-in, then the
        // 6-character title.
        spannableString.setSpan(userAgreementClickSpan, (individualPrivacy + "\n" + "更多详细信息，请您点击查看").length(), (individualPrivacy + "\n" + "更多详细信息，请您点击查看" + "《用户协议》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link is one connecting character past the first one, so with the same 10-character
        // text the privacy-policy link covers 31 to 37.
        spannableString.setSpan(privacyPolicySpan, (individualPrivacy + "\n" + "更多详细信息，请您点击查看" + "《用户协议》" + "和").length(), (individualPrivacy + "\n" + "更多详细信息，请您点击查看" + "《用户协议》" + "和" + "《隐私政策》").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Not cancelable, so the user must press a button, and dialogShowing is cleared only
        // through those buttons.
        HsAlertDialog hsAlertDialog = new HsAlertDialog.Builder(context)
                .setTitle(R.string.individual_privacy_title)
                .setMessage(spannableString, Gravity.START)
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDisagreeDialog(context);
                    }
                })
                .setPositiveButton("同意", new PrivacyAgreeListener(this))
                .create();
        DialogManger.getInstance().addDialog(hsAlertDialog);
    }

    final void showDisagreeDialog(Context context) {
        // Each link is spanned on its own piece, and appending a Spanned keeps its span at the
        // shifted position. The privacy link ends up at 3 to 9 and the user-agreement link at 10
        // to 16.
        SpannableStringBuilder styledText = new SpannableStringBuilder("不同意");
        ClickableSpan listener = new PrivacyLinkSpan(this, context);
        //这样就可以点击了
        SpannableString privacy = new SpannableString("《隐私政策》");
        privacy.setSpan(listener, 0, "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.append(privacy).append("与");
        SpannableString user = new SpannableString("《用户协议》");
        user.setSpan(new UserAgreementLinkSpan(this, context), 0, "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.append(user).append("，我们将无法为您提供服务");
        HsAlertDialog hsAlertDialog = new HsAlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(styledText)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Final refusal: it clears the flag so a later show can prompt again, then
                        // reports onDisagree without storing consent.
                        dialogShowing = false;
                        if (callback != null) {
                            callback.onDisagree();
                        }
                    }
                })
                .setPositiveButton("同意",new AgreeListener(this))
                .create();
        DialogManger.getInstance().showDialog(hsAlertDialog);
    }
}
