/*
 * Builds the personal-center page: it inflates the layout, routes every row to one click handler,
 * and hides rows according to server param flags. On each resume it redraws either a signed-out
 * header or the signed-in user's masked phone, nickname and round head image, and for one app code
 * it refreshes the bound-account cache. Clicks forward to page ids through ForwardUtils, sending
 * signed-out users to page "1-50-4" with the page they wanted in "next_activity_id". Logout is a
 * round trip: the confirm dialog posts a forced UserLogoutEvent, which this view receives over
 * EventBus, then it clears stored login data and repaints by calling onResume.
 */
package com.wellebex.main.baseView.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.UserLogoutEvent;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class UserInfoView extends BaseView implements View.OnClickListener {

    private ImageView messageButton;

    private TextView nickNameText;
    private TextView mobilePhoneText;

    private View quoteSettingView;
    private View tradeSettingView;
    private View systemSettingView;
    private View searchButton;
    private View publicityView;
    private View hotlineView;
    private View feedbackView;
    private View bopLayoutView;
    private View customServiceView;
    private View loginOutView;
    ImageView userImage;

    /**
     * Static, so it is shared by every instance; loadBindAccounts sets it to null before parsing
     * and replaces it only when the response array has at least one element, and a forced logout
     * sets it to null again.
     */
    public static List<BindAccountModel> bindAccountList;

    public UserInfoView(Context context, String nextPageId, Bundle pageParam) {
        super(context, nextPageId, pageParam);

        // The check matters because onResume registers again, and EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Every findViewById in initData depends on this rootView, so the inflate must come first.
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_my_user_info, null);
        // initData must run before applyConfigVisibility, which dereferences the fields initData
        // assigns.
        initData();
        applyConfigVisibility();
    }

    /**
     * Each optional row is shown only when its boolean param flag is true. The hotline also needs
     * a non-empty service number, so with its flag on and no number configured it stays hidden.
     * The message button follows a string flag and is shown only for the exact value "Y".
     */
    private void applyConfigVisibility() {
        if(!HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_extension")){
            publicityView.setVisibility(View.GONE);
        }else {
            publicityView.setVisibility(View.VISIBLE);
        }

        if(!HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_feedback")){
            feedbackView.setVisibility(View.GONE);
        }else {
            feedbackView.setVisibility(View.VISIBLE);
        }

        if(!HsConfiguration.getInstance().getParamConfig().getBoolean(("isshow_ywbl"))){
            bopLayoutView.setVisibility(View.GONE);
        }else{
            bopLayoutView.setVisibility(View.VISIBLE);
        }

        if(!HsConfiguration.getInstance().getParamConfig().getBoolean(("isshow_my_custom_service"))){
            customServiceView.setVisibility(View.GONE);
        }else {
            customServiceView.setVisibility(View.VISIBLE);
        }

        if (hotlineView != null){
            if(!HsConfiguration.getInstance().getParamConfig().getBoolean(("isshow_hot_line"))){
                hotlineView.setVisibility(View.GONE);
            }else {
                hotlineView.setVisibility(TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone")) ?
                    View.GONE : View.VISIBLE);
            }
        }


        if("Y".equals(HsConfiguration.getInstance().getParamConfig().getConfig("home_message_center_show"))){
            messageButton.setVisibility(View.VISIBLE);
        }else{
            messageButton.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initViews() {

    }

    /**
     * Looks up every view and sends all clicks to this object's onClick, which tells them apart by
     * view id; the top layout is registered directly, without a field.
     */
    @Override
    protected void initData() {

        messageButton = rootView.findViewById(R.id.message_btn);
        userImage = rootView.findViewById(R.id.user_image);
        nickNameText = rootView.findViewById(R.id.nick_name);
        mobilePhoneText = rootView.findViewById(R.id.mobile_phone);
        quoteSettingView = rootView.findViewById(R.id.quote_seeting);
        tradeSettingView = rootView.findViewById(R.id.trade_seeting);
        systemSettingView = rootView.findViewById(R.id.system_seeting);
        searchButton = rootView.findViewById(R.id.baiil_search);
        publicityView = rootView.findViewById(R.id.uer_publicity);
        hotlineView = rootView.findViewById(R.id.service_telphone);
        feedbackView = rootView.findViewById(R.id.user_feedback);
        bopLayoutView = rootView.findViewById(R.id.bop_layout);
        customServiceView = rootView.findViewById(R.id.custom_service);
        loginOutView = rootView.findViewById(R.id.login_out);

        // The search button is visible only when the app code matches this one value exactly.
        if("tzyjpaqh".equals(Tool.getAppCode())){
            searchButton.setVisibility(View.VISIBLE);
        }else{
            searchButton.setVisibility(View.GONE);
        }

        messageButton.setOnClickListener(this);
        userImage.setOnClickListener(this);
        nickNameText.setOnClickListener(this);
        mobilePhoneText.setOnClickListener(this);
        quoteSettingView.setOnClickListener(this);
        publicityView.setOnClickListener(this);
        systemSettingView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        tradeSettingView.setOnClickListener(this);
        hotlineView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        bopLayoutView.setOnClickListener(this);
        customServiceView.setOnClickListener(this);
        rootView.findViewById(R.id.top_layout).setOnClickListener(this);
        loginOutView.setOnClickListener(this);
    }

    /**
     * Redraws the header from the runtime config each time the page returns, and onUserLogout also
     * calls it to repaint after logout, so each branch sets every widget it touches.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Signed-out branch: a placeholder label, the default head image, and the phone and logout
        // rows hidden.
        if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
            nickNameText.setText("登录/注册");
            userImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head_img));
            mobilePhoneText.setText("");
            mobilePhoneText.setVisibility(View.GONE);
            loginOutView.setVisibility(View.GONE);
        } else {
            mobilePhoneText.setVisibility(View.VISIBLE);
            loginOutView.setVisibility(View.VISIBLE);
            // For example "12345678901" becomes "123" + "****" + "8901"; the stored mobile must
            // have at least seven characters for substring(7) to succeed.
            String mobileNo = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
            // Mask the middle four digits of the phone number
            mobilePhoneText.setText(mobileNo.substring(0, 3) + "****" + mobileNo.substring(7));
            if (nickNameText != null) {
                String nickname = HsConfiguration.getInstance().getUserNickname();
                // An empty nickname shows a fixed placeholder label instead.
                if (Tool.isEmpty(nickname)){
                    nickNameText.setText("昵称");
                }else{
                    nickNameText.setText(nickname);
                }
            }

            // Only this app code loads bound accounts, and it does so on every resume while the
            // user is signed in.
            if ("yaqhhq".equals(Tool.getAppCode())) {
                loadBindAccounts();
            }

            String imgUrl = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_head_image");
            if (Tool.isEmpty(imgUrl)) {
                userImage.setImageResource(R.drawable.default_head_img);
            } else {
                // Glide decodes the URL into a center-cropped bitmap and shows the placeholder
                // meanwhile; the target below replaces the default square display with a circular
                // drawable.
                Glide.with(context).asBitmap()
                        .load(imgUrl)
                        .placeholder(R.drawable.am_grzx_icon_03)
                        .centerCrop()
                        .into(new BitmapImageViewTarget(userImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // A null or recycled bitmap is skipped, so the placeholder stays
                                // in place.
                                if (resource == null || resource.isRecycled()) {
                                    return;
                                }
                                // The drawable is built from a new mutable ARGB_8888 copy, so it
                                // holds its own pixels apart from the bitmap Glide passes in.
                                Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);

                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                                circularBitmapDrawable.setCircular(true);
                                userImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }
    }

    /**
     * A fresh Intent is made on each click but carries extras only in the branches that add them.
     * Rows that need a signed-in user forward straight to their page when the user is registered,
     * and otherwise go to "1-50-4" with "next_activity_id" set to the requested page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        if (id == R.id.message_btn) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forward(context, "1-22");
            }else {
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (id == R.id.top_layout || id == R.id.user_image || id == R.id.nick_name || id == R.id.mobile_phone) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forward(context,"1-50-6-3");
            }else{
                // Unlike the other gated rows, the header forwards with an Intent that has no
                // "next_activity_id".
                ForwardUtils.forward(context,"1-50-4",intent);
            }
        } else if (id == R.id.quote_seeting) {
            ForwardUtils.forward(context,"2-23-1");
        } else if (id == R.id.trade_seeting) {
            ForwardUtils.forward(context,"2-23-2");
        } else if (id == R.id.system_seeting) {
            ForwardUtils.forward(context,"2-23-3");
        } else if (id == R.id.baiil_search) {
        } else if (id == R.id.uer_publicity) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forward(context, "1-28");
            } else {
                intent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (id == R.id.service_telphone) {
            // The number is read again at click time; when it is empty, a toast is shown and
            // nothing else happens.
            String telephone = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
            HsLog.error("电话号码", telephone);
            if (TextUtils.isEmpty(telephone)){
                Tool.showToast("号码为空");
                return;
            }
            // Open the dialer with the service hotline filled in
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
            // ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets the
            // intent start from whichever activity is on top, and any failure to start it is only
            // logged.
            intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                ForwardUtils.startActivityIntent(HsActivityManager.getInstance().getTopActivity(), intentPhone);
            } catch (Exception e) {
                HsLog.error(e.getMessage());
            }
        } else if(id == R.id.user_feedback){
            if(HsConfiguration.getInstance().getRuntimeConfig().isRegistered()){
                ForwardUtils.forward(context, "1-21-31-41");
            }else{
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if(id == R.id.bop_layout){
            if(!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()){
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(context, "1-50-4", intent);
            }else{
                ForwardUtils.forward(context, "2-57");
            }
        } else if(id == R.id.custom_service){
            // The custom-service page opens whether or not the user is signed in, and its title is
            // passed as an extra.
            intent.putExtra("activity_title_key", "我的客服");
            ForwardUtils.forward(context, "1-38", intent);
        } else if(id == R.id.login_out){
            // The dialog is a shared instance, so the confirm listener is set again each time it
            // opens; confirming posts a forced logout event, which onUserLogout handles.
            FutureTradeDialog.getInstance().createDialog(context, 18, "是否退出登录");
            FutureTradeDialog.getInstance().show();
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    EventBus.getDefault().post(new UserLogoutEvent(true));
                }
            });

        }


    }


    /**
     * Blanks the stored head image and password and marks the user as unregistered before
     * clearLoginState, so the next onResume takes the signed-out branch.
     */
    protected void clearLoginInfo() {
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_password", "");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
        HsConfiguration.getInstance().getRuntimeConfig().clearLoginState();
    }

    // Queries the accounts bound to the current user and caches them
    private void loadBindAccounts() {
        // The query goes to the person-center server address, with the client id, a fixed app type
        // and the user's mobile as parameters and the stored token as a header.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> mapParams = new HashMap<>();
        Map<String, String> mapHeader = new HashMap<>();
        mapParams.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        mapParams.put("app_type", "115");
        mapParams.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        mapHeader.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        // Results go into static state shared with other code: bindAccountList here, and the
        // account fields of BindAccountconfig.
        OkHttpUtils.request(url, mapParams, mapHeader, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.error("shi----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String strbssp = response.body().string();
                        // Old results are cleared before parsing, so an empty array leaves
                        // bindAccountList and both typed accounts null, and therefore
                        // primaryAccount and backupAccount null as well.
                        bindAccountList = null;
                        BindAccountconfig.typeOneAccount = null;
                        BindAccountconfig.typeSevenAccount = null;
                        JSONArray jo = JSONArray.parseArray(strbssp);
                        if (jo != null && jo.size() > 0) {
                            List<BindAccountModel> listAccounts = new ArrayList<>();
                            // Every entry is added to the list, but only type "1" and "7" entries
                            // whose fund account is non-blank after trimming are kept as typed
                            // accounts, and when several qualify the last one wins. Example: type
                            // 1 with "  ", then type 1 with "A1", then type 7 with "B2" gives
                            // typeOneAccount "A1", typeSevenAccount "B2" and a list of size 3.
                            for (int i = 0; i < jo.size(); ++i) {
                                JSONObject item = jo.getJSONObject(i);
                                BindAccountModel accountModel = parseBindAccount(item);
                                String fundAccount = accountModel.getFundAccount();
                                listAccounts.add(accountModel);
                                if ("1".equals(accountModel.getAccountType())) {
                                    if (!Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                        BindAccountconfig.typeOneAccount = accountModel;
                                    }
                                }
                                if ("7".equals(accountModel.getAccountType())) {
                                    if (!Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                        BindAccountconfig.typeSevenAccount = accountModel;
                                    }
                                }
                            }
                            bindAccountList = listAccounts;
                        }
                        // the base profile (1-50-6-4) asks for the type 1 account, else the type 7 one
                        BindAccountconfig.primaryAccount = BindAccountconfig.typeOneAccount;
                        BindAccountconfig.backupAccount = BindAccountconfig.typeSevenAccount;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An error body that is not a JSON object is ignored.
                    try {
                        String resultString = response.body().string();
                        JSONObject jsonObject = JSONObject.parseObject(resultString);
                        // Only an error body with a non-empty "error_info" field produces a toast.
                        String errorMsg = jsonObject == null ? null : jsonObject.getString("error_info");
                        if (!Tool.isEmpty(errorMsg)) {
                            Tool.showToast(errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after either branch finishes.
                response.close();
            }
        });
    }

    /**
     * Copies nine string fields from one response element into a new model; fastjson's getString
     * returns null for a missing key, so absent fields stay null.
     */
    public BindAccountModel parseBindAccount(JSONObject jsonObject) {
        BindAccountModel vo = new BindAccountModel();
        vo.setAppClientId(jsonObject.getString("app_client_id"));
        vo.setFundAccount(jsonObject.getString("fund_account"));
        vo.setAppType(jsonObject.getString("app_type"));
        vo.setClientName(jsonObject.getString("client_name"));
        vo.setIdKind(jsonObject.getString("id_kind"));
        vo.setIdNo(jsonObject.getString("id_no"));
        vo.setCountType(jsonObject.getString("count_type"));
        vo.setAccountType(jsonObject.getString("account_type"));
        vo.setTradingDesks(jsonObject.getString("trading_desks"));
        return vo;
    }


    /**
     * EventBus delivers this on the main thread, and only events with the forced flag do anything.
     * It clears login data and the account cache, calls the login manager's logout only when
     * "user_login_type" is "1", turns off auto-login, blanks the nickname and head image, and then
     * calls onResume to repaint the signed-out header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(UserLogoutEvent userLogoutEvent) {
        if (userLogoutEvent != null && userLogoutEvent.getForced()) {
            clearLoginInfo();
            bindAccountList = null;

            if (HsConfiguration.getInstance().getParamConfig().getConfig("user_login_type").equals("1")) {
                HsConfiguration.getInstance().getLoginManager().logout();
            }
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
            HsConfiguration.getInstance().setUserNickname("");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
            HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
            onResume();
        }
    }

    @Override
    public void onStop() {
        // Unregistering on stop means logout events posted while the page is stopped are not
        // received here; onResume registers again when the page is shown again.
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isScrollable() {
        return true;
    }


}
