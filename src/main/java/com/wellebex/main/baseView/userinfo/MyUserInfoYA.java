/*
 * Builds and drives a personal-center screen whose content switches between a logged-out layout
 * and a logged-in account layout. The constructor picks one of three layouts, then initData binds
 * the views and routes their clicks to the single onClick dispatcher, and updateMenuVisibility
 * applies configuration switches. Each onResume re-reads HsConfiguration to rebuild the logged-in
 * state: the unread-message icon, the masked phone number, the nickname and the round head image.
 * Logout goes through EventBus, which re-runs onResume. The view registers on EventBus in the
 * constructor and in onResume, and unregisters in onStop.
 */
package com.wellebex.main.baseView.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.VerticalScrollView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.UserLogoutEvent;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpCallback;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.message.model.MessageModel;
import com.wellebex.main.message.model.MessageModelInterface;
import com.wellebex.widget.superTextView.SuperTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyUserInfoYA extends BaseView {
    /**
     * Shared by every instance because it is static; onUserLogout sets it to null so bound
     * accounts do not outlive a forced logout.
     */
    public static List<BindAccountModel> bindAccountList;
    ImageView messageIcon;
    private ImageView futureView;
    private ImageView wealthView;
    ImageView messageView;
    ImageView userIcon;
    LinearLayout titleLayout;
    LinearLayout functionLayout;
    private VerticalScrollView scrollView;
    private RelativeLayout topLayout;
    private LinearLayout topAccountLayout;
    private TextView loginButton;
    private LinearLayout personLayout;
    private TextView phoneText;
    private LinearLayout phoneLayout;
    private LinearLayout exitLayout;
    private LinearLayout futureFunctionLayout;
    private LinearLayout wealthFunctionLayout;
    private SuperTextView allMoneyView;
    private SuperTextView accountAnalysisView;
    private SuperTextView futureTradeView;
    private SuperTextView simulationTradeView;
    private SuperTextView simulationReservationView;
    private SuperTextView unusedTextA;
    private SuperTextView unusedTextB;
    private SuperTextView updateIdView;
    private SuperTextView addBankView;
    private SuperTextView changeBankView;
    private SuperTextView unusedTextQ;
    private SuperTextView unusedTextR;
    private SuperTextView unusedTextS;
    private SuperTextView myActivitiesView;
    private SuperTextView myCollectionView;
    private SuperTextView myIntegralView;
    private SuperTextView serverAndFeedbackView;
private SuperTextView businessHandlingView;
    private SuperTextView myFeedbackView;
    private SuperTextView unusedTextT;
    private SuperTextView unusedTextU;
    private SuperTextView unusedTextV;
    private SuperTextView unusedTextW;
    private SuperTextView unusedTextX;
    private SuperTextView unusedTextY;
    private SuperTextView unusedTextZ;
    private SuperTextView calculatorView;
    private SuperTextView qrCodeSpreadView;
    private SuperTextView systemSetUpView;
    private SuperTextView serviceTelephoneView;
    private TextView nameText;

    /**
     * Created without a Looper argument, so it posts to the thread that constructed this view;
     * onResume uses it to move unread-count callbacks back onto that thread.
     */
    Handler handler = new Handler();

    /**
     * Registers before any view exists so a UserLogoutEvent posted during setup is still received;
     * the isRegistered check stops EventBus rejecting a second registration of the same
     * subscriber.
     */
    public MyUserInfoYA(Context context, String name, Bundle bundle) {
        super(context, name, bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Layout choice is ordered: the app-code match wins over the theme flag, and only that
        // first layout has the three extra rows wired to onClick.
        if ("yaqhhq".equals(Tool.getAppCode())) {
            // inflate with a non-null root attaches the layout to container and returns container,
            // so rootView is the LinearLayout built just above.
            rootView = (LinearLayout) inflater.inflate(R.layout.new_person_message_layout, container);
            ((LinearLayout) rootView.findViewById(R.id.ll_my_activity)).setOnClickListener(this);
            ((LinearLayout) rootView.findViewById(R.id.ll_my_shoucang)).setOnClickListener(this);
            ((LinearLayout) rootView.findViewById(R.id.ll_my_order)).setOnClickListener(this);
        } else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            rootView = (LinearLayout) inflater.inflate(R.layout.new_person_message_layout_blue, container);
        } else {
            rootView = (LinearLayout) inflater.inflate(R.layout.new_person_message_hytlayout, container);
        }
        // Opaque light grey drawn behind whichever layout was inflated.
        rootView.setBackgroundColor(0xFFEEEEEE);
        // initData must run first: updateMenuVisibility dereferences the fields it assigns and
        // would throw NullPointerException on null views.
        initData();
        updateMenuVisibility();
    }

    /**
     * Each row is shown only when its boolean config switch is on, so the XML default visibility
     * is always overridden once construction finishes.
     */
    private void updateMenuVisibility() {
        // 显示或隐藏我的二维码
        qrCodeSpreadView.setVisibility(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("isshow_extension") ? View.GONE : View.VISIBLE);

        // 显示或隐藏提交反馈
        myFeedbackView.setVisibility(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("isshow_feedback") ? View.GONE : View.VISIBLE);

        // 显示或隐藏业务办理
        businessHandlingView.setVisibility(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("isshow_ywbl") ? View.GONE : View.VISIBLE);

        // 显示或隐藏我的客服
        serverAndFeedbackView.setVisibility(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("isshow_my_custom_service") ? View.GONE : View.VISIBLE);
        // The enclosing row follows the same switch as its inner item, so a hidden
        // customer-service entry leaves no empty container behind.
        rootView.findViewById(R.id.ll_server_and_feedback).setVisibility(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("isshow_my_custom_service") ? View.GONE : View.VISIBLE);
        // The telephone row stays visible only while the configured number is non-empty; onClick
        // repeats the emptiness check in case the value changes later.
        if (serviceTelephoneView != null) {
            serviceTelephoneView.setVisibility(TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone")) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void initData() {
        // Binds every field that onClick, onResume and updateMenuVisibility read, so it must
        // finish before any of them runs.
        scrollView = (VerticalScrollView) rootView.findViewById(R.id.myinfo_scollview);
        topLayout = rootView.findViewById(R.id.myinfo_top_layout);//顶部布局(未登录情况下显示)
        topAccountLayout = rootView.findViewById(R.id.myinfo_top_account_layout);//顶部布局(登录情况显示)
        loginButton = (TextView) rootView.findViewById(R.id.login_btn);//登录按钮
        personLayout = rootView.findViewById(R.id.my_person);//个人信息布局
        phoneText = (TextView) rootView
                .findViewById(R.id.myinfo_phone);//手机号显示
        phoneLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_phone_layout);

        titleLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_title_layout);
        functionLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_function_layout);
        exitLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_exit);

        futureFunctionLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_future_function_layout);
        futureView = (ImageView) rootView
                .findViewById(R.id.myinfo_future_view);

        wealthFunctionLayout = (LinearLayout) rootView
                .findViewById(R.id.myinfo_wealth_function_layout);
        wealthView = (ImageView) rootView
                .findViewById(R.id.myinfo_wealth_view);

        messageView = (ImageView) rootView
                .findViewById(R.id.myinfo_message_view);
        userIcon = (ImageView) rootView
                .findViewById(R.id.myinfo_home_top_user_icon);
        //我的账号
        allMoneyView = (SuperTextView) rootView
                .findViewById(R.id.all_monney);
        accountAnalysisView = (SuperTextView) rootView
                .findViewById(R.id.account_analysis);
        futureTradeView = (SuperTextView) rootView
                .findViewById(R.id.future_trade);

        simulationTradeView = (SuperTextView) rootView
                .findViewById(R.id.simulation_trade);

        simulationReservationView = (SuperTextView) rootView
                .findViewById(R.id.simulation_reservation);

        updateIdView = (SuperTextView) rootView
                .findViewById(R.id.update_id);
        addBankView = (SuperTextView) rootView
                .findViewById(R.id.add_bank);
        changeBankView = (SuperTextView) rootView
                .findViewById(R.id.change_bank);
        businessHandlingView = (SuperTextView) rootView
                .findViewById(R.id.bussiness_handling);
        myFeedbackView = (SuperTextView) rootView
                .findViewById(R.id.my_feedback);
        // These two views may be absent from some of the three layouts, hence the null checks
        // before wiring clicks.
        if (businessHandlingView != null) {
            businessHandlingView.setOnClickListener(this);
        }
        if (myFeedbackView != null) {
            myFeedbackView.setOnClickListener(this);
        }

        nameText = (TextView) rootView.findViewById(R.id.myinfo_name);

        myActivitiesView = (SuperTextView) rootView.findViewById(R.id.my_activities);
        myCollectionView = (SuperTextView) rootView.findViewById(R.id.my_collection);
        myIntegralView = (SuperTextView) rootView.findViewById(R.id.my_interal);

        serverAndFeedbackView = (SuperTextView) rootView.findViewById(R.id.server_and_feedback);
        // Forced visible here; updateMenuVisibility may hide it again right after, based on
        // isshow_my_custom_service.
        serverAndFeedbackView.setVisibility(View.VISIBLE);

        qrCodeSpreadView = (SuperTextView) rootView.findViewById(R.id.qr_code_spread);

        systemSetUpView = (SuperTextView) rootView.findViewById(R.id.system_set_up);

        serviceTelephoneView = (SuperTextView) rootView.findViewById(R.id.service_telphone);


        // Looked up through findView rather than rootView; with theme style "1" it gets the blue
        // text colour below.
        TextView tvLoginOut = (TextView) findView(R.id.tv_login_out);

        // Theme style "1" swaps the accent colour and two icons to their blue variants, matching
        // the blue layout the constructor may have inflated.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            tvLoginOut.setTextColor(0xFF3491F6);
            myFeedbackView.setIconResource(R.drawable.my_feedback_blue);
            systemSetUpView.setIconResource(R.drawable.my_setting_blue);
        }

        //保证金计算
        calculatorView = (SuperTextView) rootView.findViewById(R.id.jisuan);

        // The margin calculator row is made visible only for this one app code; otherwise its
        // layout visibility stands.
        if ("tzyjpaqh".equals(Tool.getAppCode())) {
            calculatorView.setVisibility(View.VISIBLE);
        }

        messageIcon = rootView.findViewById(R.id.iv_myinfo_message_view);

        futureFunctionLayout.setOnClickListener(this);
        futureView.setOnClickListener(this);
        wealthFunctionLayout.setOnClickListener(this);
        wealthView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findView(R.id.myinfo_user_icon).setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        allMoneyView.setOnClickListener(this);
        accountAnalysisView.setOnClickListener(this);
        futureTradeView.setOnClickListener(this);
        simulationTradeView.setOnClickListener(this);
        simulationReservationView.setOnClickListener(this);
        updateIdView.setOnClickListener(this);
        addBankView.setOnClickListener(this);
        changeBankView.setOnClickListener(this);
        myActivitiesView.setOnClickListener(this);
        myCollectionView.setOnClickListener(this);
        myIntegralView.setOnClickListener(this);
        serverAndFeedbackView.setOnClickListener(this);
        qrCodeSpreadView.setOnClickListener(this);
        systemSetUpView.setOnClickListener(this);
        serviceTelephoneView.setOnClickListener(this);

        calculatorView.setOnClickListener(this);

        // messageIcon is looked up separately from messageView and only gets a listener when the
        // layout contains it.
        if (messageIcon != null) {
            messageIcon.setOnClickListener(this);
        }

        scrollView.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(VerticalScrollView scrollView, int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onOverScrolled(VerticalScrollView view, String overscrollDirection) {

            }
        });

    }

    /**
     * Dispatches every click by view id. Most targets first test isLogin: when logged in they
     * forward straight to the target code; otherwise they forward to "1-50-4" with the target
     * stored in next_activity_id. Example: tapping all_monney while logged out sends "1-50-4" with
     * next_activity_id "1-50-1-1".
     */
    @Override
    public void onClick(View v) {
        // One fresh Intent per click carries the extras for whichever branch runs; branches that
        // forward without it ignore it.
        Intent intent = new Intent();

        int vid = v.getId();

        if (vid == R.id.my_person) {
            ForwardUtils.forward(context, "1-50-6-3");

        } else if (vid == R.id.login_btn || vid == R.id.myinfo_user_icon) {

            // The login button and the avatar share a branch: logged-in users go to the same
            // target as my_person, logged-out users go to "1-50-4" without a next target.
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context, "1-50-6-3");
            } else {
                ForwardUtils.forward(context, "1-50-4", intent);
            }

        } else if (vid == R.id.all_monney) {//我的账户
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context,
                        "1-50-1-1", intent);

            } else {
                intent.putExtra("next_activity_id", "1-50-1-1");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.future_trade) {//我的期货账号，已开户时跳转到交易页面
            // Three checks in order: login, then whether a futures account exists, then whether a
            // trade session is already set; only when all hold is the "trade" page shown directly
            // through UiManager.
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                if (Tool.hasFutureAccount()) {
                    // Without a session the user is sent to "1-21-1" first, with "trade" recorded
                    // as the page to show next.
                    if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                        UiManager.getInstance().showPage("trade", null);
                    } else {
                        intent.putExtra("next_activity_id",
                                "trade");
                        ForwardUtils.forward(context, "1-21-1", intent);
                    }
                } else {
                    // Logged in but without a futures account sends the user to "1-50-1-1-1", the
                    // same target my_interal uses in that case.
                    ForwardUtils.forward(context, "1-50-1-1-1");
                }
            } else {
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(context, "1-50-4", intent);
            }

        } else if (vid == R.id.my_interal) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                if (Tool.hasFutureAccount()) {
                    intent.putExtra("activity_title_key", "我的预约");
                    ForwardUtils.forward(context, "1-50-1-1-7");
                } else {
                    ForwardUtils.forward(context, "1-50-1-1-1");
                }
            } else {
                // Builds its own Intent for the logged-out path, so only next_activity_id travels
                // to "1-50-4".
                Intent loginIntent = new Intent();
                loginIntent.putExtra("next_activity_id", "1-50-1-1-7");
                ForwardUtils.forward(context, "1-50-4", loginIntent);
            }
        } else if (vid == R.id.server_and_feedback) {
            intent.putExtra("activity_title_key", "我的客服");
            ForwardUtils.forward(context, "1-38", intent);
        } else if (vid == R.id.service_telphone) {
                // The number is read from param config on each click, so a config change takes
                // effect without rebuilding the view.
                String telephone = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
                HsLog.error("电话号码", telephone);
                // Empty or null numbers stop here with a toast and no dial attempt.
                if (TextUtils.isEmpty(telephone)) {
                    Tool.showToast("号码为空");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                // NEW_TASK lets the intent start even if the activity used to launch it is not the
                // current task's front.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from launching, for example when no app handles the dial intent,
                // is caught so the click cannot crash the screen.
                try {
                    ForwardUtils.startActivityIntent(HsActivityManager.getInstance().getTopActivity(), in);
                } catch (Exception e) {
                    // 打开拨号程序发生异常时把异常吞掉
                }
        } else if (vid == R.id.qr_code_spread) {//我的二维码
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context, "1-28");
            } else {
                intent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.system_set_up) {
            ForwardUtils.forward(context, "2-23-3");
        } else if (vid == R.id.jisuan) {
            intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("baozhengjin_url"));
            intent.putExtra("activity_title_key", "保证金计算");
            ForwardUtils.forward(context, "1-90", intent);
        } else if (vid == R.id.myinfo_message_view
                || vid == R.id.iv_myinfo_message_view) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context, "1-22");
            } else {
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.myinfo_future_function_layout
                || vid == R.id.myinfo_future_view) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context, "1-50-1-1-4", intent);
            } else {
                intent.putExtra("next_activity_id",
                        "1-50-1-1-4");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.myinfo_wealth_function_layout
                || vid == R.id.myinfo_wealth_view) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                ForwardUtils.forward(context,
                        "1-50-1-1-5", intent);
            } else {
                intent.putExtra("next_activity_id", "1-50-1-1-5");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.bussiness_handling) {
            // The logged-in path sends the user's mobile number encrypted with Des3Filter and then
            // Uri-encoded, so the cipher text survives as a single query parameter value.
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                String mobile = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
                String ss = Des3Filter.instance.encrypt(mobile);
                String urlEncodedString = Uri.encode(ss);
                String url = "http://203.0.113.10:8082/palmHall-front/index.html?mobile=" +
                        urlEncodedString + "&user_impType=android";
                intent.putExtra("url", url);
                intent.putExtra("vediostring", "YOUR_ACCOUNT,YOUR_PASSWORD,www.cloudroom.com");
                ForwardUtils.forward(context, "2-57", intent);
            } else {
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (vid == R.id.my_feedback) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {

                ForwardUtils.forward(context, "1-21-31-41");
            } else {
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(context, "1-50-4", intent);
            }


        } else if (vid == R.id.myinfo_exit) {
            // FutureTradeDialog is a shared instance: createDialog must come before show, and the
            // confirm listener is set after show on the dialog just built.
            FutureTradeDialog.getInstance().createDialog(context, 18, "是否退出登录");
            FutureTradeDialog.getInstance().show();
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    // Posting a forced UserLogoutEvent reaches onUserLogout here (while
                    // registered) and any other subscribers; the dialog is dismissed first so it
                    // does not stay over the refreshed screen.
                    EventBus.getDefault().post(new UserLogoutEvent(true));
                }
            });
        } else if (vid == R.id.my_activities) {
            // my_activities and my_collection only show a toast; they have no target to forward
            // to.
            Tool.showToast("敬请期待");
        } else if (vid == R.id.my_collection) {
            Tool.showToast("敬请期待");
        }
    }

    /**
     * Blanks the stored head image and password and marks the user unregistered; commit persists
     * these values in the runtime config.
     */
    protected void clearUserData() {
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_password", "");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
        HsConfiguration.getInstance().getRuntimeConfig().commit();
    }

    @Override
    public void onPause() {

    }

    /**
     * Rebuilds the state-dependent parts of the screen each time it becomes visible, which is also
     * how onUserLogout redraws after logout.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-registers because onStop unregisters, so logout events are received again after the
        // view comes back.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The message center shows only when the config value is exactly "Y"; any other value,
        // including null, hides messageIcon.
        if ("Y".equals(HsConfiguration.getInstance().getParamConfig().getConfig("home_message_center_show"))) {
            messageIcon.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                // The unread count comes back through a callback, and its UI work is posted
                // through handler rather than done in the callback.
                MessageModel.queryLastMessage(new MessageModelInterface() {
                    @Override
                    public void onUnreadCount(final int count) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Login is checked again inside the posted task because the user
                                // may have logged out between the query and this update; a count
                                // of zero or less keeps the plain icon.
                                if (count > 0 && HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
                                    messageView.setImageResource(R.drawable.home_message_unread_icon);
                                    messageIcon.setImageResource(R.drawable.home_message_unread_icon);
                                } else {
                                    messageView.setImageResource(R.drawable.home_message_icon);
                                    messageIcon.setImageResource(R.drawable.home_message_icon);
                                }
                            }
                        });
                    }
                });
            } else {
                // Logged-out users always see the plain icon with no query made.
                messageIcon.setImageResource(R.drawable.home_message_icon);
            }
        } else {
            messageIcon.setVisibility(View.GONE);
        }

        // Logged out: the top login block is shown and the account block, phone row and exit row
        // are hidden.
        if (!HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
            topLayout.setVisibility(View.VISIBLE);
            exitLayout.setVisibility(View.GONE);
            topAccountLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            // The scroll view is pushed down 164 dp, converted to pixels for the current density,
            // to clear the top login block; the logged-in branch resets it to 0.
            params.topMargin = Tool.dpToPx(164);
            scrollView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView
                    .getLayoutParams();
            params.topMargin = 0;
            scrollView.setLayoutParams(params);
            topAccountLayout.setVisibility(View.VISIBLE);
            exitLayout.setVisibility(View.VISIBLE);
            exitLayout.setBackgroundColor(Color.WHITE);
            topLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            String phone = HsConfiguration.getInstance().getRuntimeConfig()
                    .getMobile();
            // Precondition: the stored mobile number has at least seven characters, else substring
            // throws. Characters 3 to 6 are masked, for example "13812345678" gives ph "1234" and
            // the text "138****5678".
            String ph = phone.substring(3, 7);
            phone = phone.replace(ph, "****");
            phoneText.setText(phone);    // 用户登录账号

            // nameText may be missing from the inflated layout; an empty nickname shows the
            // placeholder "昵称" instead.
            if (nameText != null) {
                String name = HsConfiguration.getInstance().getUserNickname();
                if (Tool.isEmpty(name))
                    nameText.setText("昵称");
                else
                    nameText.setText(name);
            }

            // The extra account request is sent only for this app code and only while logged in.
            if ("yaqhhq".equals(Tool.getAppCode())) {
                fetchYaLcInfo();
            }

            String headUrl = HsConfiguration.getInstance().getRuntimeConfig()
                    .getValue("user_head_image");
            // An empty stored head URL sets the themed default icon right away, before the Glide
            // load below runs.
            if (Tool.isEmpty(headUrl)) {
                if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                    userIcon.setImageResource(R.drawable.am_grzx_icon_03_blue);
                } else {
                    userIcon.setImageResource(R.drawable.am_grzx_icon_03);
                }
            }


            // Loads the head image as a Bitmap, centre-cropped, with the default icon as
            // placeholder while loading.
            Glide.with(context)
                    .asBitmap()
                    .load(headUrl).placeholder(R.drawable.am_grzx_icon_03).centerCrop()
                    .into(new BitmapImageViewTarget(userIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null or recycled bitmap is skipped, leaving whatever icon is
                            // already shown.
                            if (resource == null || resource.isRecycled()) {
                                return;
                            }
                            // The bitmap is copied as a mutable ARGB_8888 bitmap and wrapped in a
                            // RoundedBitmapDrawable with setCircular, so the avatar is drawn as a
                            // circle.
                            Bitmap bt = resource.copy(Bitmap.Config.ARGB_8888, true);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), bt);
                            circularBitmapDrawable.setCircular(true);
                            userIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        }
    }

    /**
     * Posts to the personcenter_server_addr config value plus a fixed path, sending client_id2,
     * app type "115" and the mobile number as parameters.
     */
    private void fetchYaLcInfo() {
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        // The token goes in a request header under the key access_token, read from the runtime
        // value stored as access_tokrn.
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        OkHttpUtils.request(url, params, headers, new OkHttpCallback() {
            @Override
            public void onSuccess(String res) {
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Copies nine string fields from one JSON object into a new BindAccountModel; fastjson's
     * getString returns null for a missing key, so absent fields end up null rather than throwing.
     */
    public BindAccountModel parseBindAccount(JSONObject itemJsonObject) {
        BindAccountModel Bam = new BindAccountModel();
        Bam.setAppClientId(itemJsonObject.getString("app_client_id"));//app系统客户号
        Bam.setFundAccount(itemJsonObject.getString("fund_account"));//资金账号
        Bam.setAppType(itemJsonObject.getString("app_type"));//app类型
        Bam.setClientName(itemJsonObject.getString("client_name"));//客户姓名
        Bam.setIdKind(itemJsonObject.getString("id_kind"));//证件类型
        Bam.setIdNo(itemJsonObject.getString("id_no"));//证件号码
        Bam.setCountType(itemJsonObject.getString("count_type"));
        Bam.setAccountType(itemJsonObject.getString("account_type"));//账户类型
        Bam.setTradingDesks(itemJsonObject.getString("trading_desks"));//交易席位
        return Bam;
    }

    @Override
    protected void initViews() {

    }

    public void onStringReady(String result) {
    }

    /**
     * Delivered on the main thread so the view changes in onResume are safe to make here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(UserLogoutEvent event) {
        // Only forced events clear state; a null event or a non-forced one is ignored.
        if (event != null && event.getForced()) {
            clearUserData();
            bindAccountList = null;
            // The session is dropped only when user_login_type is "1"; the config value must be
            // non-null, since equals is called on it.
            if (HsConfiguration.getInstance().getParamConfig().getConfig("user_login_type").equals("1")) {
                HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
            }
            // Turns off auto login and blanks the nickname, head image and registration flag, some
            // of which clearUserData already reset.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
            HsConfiguration.getInstance().setUserNickname("");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
            // Calling onResume redraws the screen in its logged-out form and re-registers on
            // EventBus if needed.
            onResume();
        }
    }

    /**
     * Unregisters so a stopped view no longer receives events; onResume registers it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
