/*
 * Builds a paged grid of function cells from the models that NineCaseHelper loads, and routes each
 * tapped cell to a screen. The constructor loads the models; getView then inflates the layout,
 * creates one to three page groups inside a horizontal scroll view, and fillGrids hands each page
 * up to eight prebuilt cell views through a NinecaseAdapter. Each cell carries a Bundle tag
 * holding its jump id and title. onClick passes the cell to the host listener and then to
 * forwardTo. forwardTo dispatches on the jump id through four consecutive if-chains, so one id can
 * be tracked, rewritten and forwarded by more than one chain. It reads URLs, registration and
 * trade-session state from HsConfiguration.
 */
package com.wellebex.main.baseView.nineCaseWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.HsActivityId;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.model.NineCaseHelper;
import com.wellebex.main.baseView.nineCaseWidget.model.NineCaseModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity used for inflating comes from DataInterface's constructor. The lifecycle and
 * receiveData overrides are empty, so the widget's state is only what getView builds and what
 * forwardTo writes.
 */
public class NinecaseWidget extends DataInterface implements View.OnClickListener {
    private Context context;

    /** 九宫格模块 **/
    private static ViewGroup rootGroup;

    /** 九宫格各页的容器 **/
    private LinearLayout pageContainer;

    GestureDetector gestureDetector;
    HorizontalScrollView scrollView;
    /**
     * Holds one LinearLayout per page, in page order. fillGrids uses each group's position times
     * eight as the first model index for that page.
     */
    private List<ViewGroup> gridGroups = null;

    private ViewGroup currentGroup;

    private LinearLayout bottomLayout;

    /** 当前页码 **/
    byte currentPage;

    /** 九宫格model列表 **/
    private List<NineCaseModel> models = new ArrayList<>();

    /** 功能格点击回调(子类的功能格, position 为功能序号) */
    public interface OnFunctionClickListener {
        void onFucntionClick(View view, int position);
    }

    protected OnFunctionClickListener onFunctionClickListener;

    /**
     * Only forwardTo writes it: true on the 1-21-1 route and false in the default branch. Either
     * way the value is copied into params under "login" before forwarding.
     */
    private boolean logined = false;

    /**
     * Called with true before the 2-61 route shows its view, and before the 2-62 route does when a
     * trade session exists. It may be null, and both call sites check for that.
     */
    public OnClickYuanYouListener clickListener;

    /** 功能格点击回调(宿主页面) */
    private View.OnClickListener itemClickListener;

    /**
     * The models are loaded into the NineCaseHelper singleton here so that inflateLayout, which
     * runs later from getView, can read them with getModels.
     */
    public NinecaseWidget(Activity activity, Handler handler) {
        super(activity, handler);
        context = activity;
        NineCaseHelper.getInstance().loadModels();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent event) {

    }

    @Override
    public void getView(ViewGroup parent) {
        inflateLayout(parent);
        rootGroup = parent;
    }

    private void inflateLayout(final ViewGroup parent) {
        // A new detector is created on every inflation and is bound to the GestureListener below;
        // the scroll view's touch listener feeds it events.
        gestureDetector = new GestureDetector(activity, new GestureListener());

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Because parent is passed as the root, the layout is attached to it and the returned view
        // is parent itself. The findViewById calls below therefore search the whole parent.
        View view = inflater.inflate(R.layout.home_ninecase_homepage_layout, parent);

        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        scrollView = (HorizontalScrollView) view.findViewById(R.id.home_ninecase_hs);

        rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
        parent.setBackgroundColor(context.getResources().getColor(R.color._eeeeee));

        bottomLayout = (LinearLayout) view.findViewById(R.id.home_ninecase_bottom_layout);

        pageContainer = (LinearLayout) view.findViewById(R.id.home_ninecase_vf);

        // Clearing first stops a repeated getView from stacking new pages after pages left over
        // from an earlier inflation.
        pageContainer.removeAllViews();
        models = NineCaseHelper.getInstance().getModels();

        // Pages hold eight cells each. Worked examples: 5 models give one page with the bottom bar
        // hidden, 12 give two pages, and 20 give three. The count stops at three, so models after
        // the 24th get no cell.
        int menuSize = models.size();
        int pageCount = 1; // 总页数
        if (menuSize <= 8) { // 一页
            bottomLayout.setVisibility(View.GONE);
            pageCount = 1;
        } else {// 一页以上
            bottomLayout.setVisibility(View.VISIBLE);
            pageCount = 2;
        }

        final View view1 = view.findViewById(R.id.view1);
        // view1 is added even when there is a single page, where the whole bottom bar is hidden.
        // The second and third indicators are added and shown only when their page exists.
        pageIndicators.add(view1);
        if (menuSize > 8) {
            view1.setVisibility(View.VISIBLE);
            pageIndicators.add(view.findViewById(R.id.view2));
            view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
        }
        if (menuSize > 16) {
            pageCount = 3;
            pageIndicators.add(view.findViewById(R.id.view3));
            view.findViewById(R.id.view3).setVisibility(View.VISIBLE);
        }
        view1.setSelected(true);
        currentPage = 0;

        if (gridGroups == null) {
            gridGroups = new ArrayList<>();
        }
        gridGroups.clear();
        for (int index = 0; index < pageCount; ++index) {
            // Up to four models fit in the shorter 100dp strip, and more models use 200dp. The
            // root's params are reset on every pass with the same value. Each page is one screen
            // wide, so the pages sit side by side in the horizontal container.
            if (menuSize <= 4) {
                // Inflated with a null root, so the layout's own root params are dropped; the
                // explicit params set below replace them.
                currentGroup = (LinearLayout) inflater.inflate(R.layout.home_ninecase_item_layout, null);
                currentGroup.setFocusableInTouchMode(false);
                rootLayout.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), Tool.dpToPx(100)));
                currentGroup.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }else {
                currentGroup = (LinearLayout) inflater.inflate(R.layout.home_ninecase_item_layout, null);
                currentGroup.setFocusableInTouchMode(false);
                rootLayout.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), Tool.dpToPx(200)));
                currentGroup.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }

            gridGroups.add(currentGroup);
            pageContainer.addView(currentGroup);
        }

        fillGrids();
        // Only down events are passed to the detector. The listener returns true only when the
        // detector reports such an event as handled; otherwise it returns false, which leaves the
        // scroll view to process the touch itself.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_DOWN) && gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        });
    }

    private void fillGrids() {
        // Runs one pass per page group built by inflateLayout. Each pass creates fresh cell views,
        // so calling it twice rebuilds every cell.
        for (int index = 0; index < gridGroups.size(); index++) {
            try {
                ViewGroup group = gridGroups.get(index);
                // A missing group ends the whole fill, so later pages get no adapter.
                if (group == null) {
                    return;
                }
                ArrayList<View> list = new ArrayList<>();

                NineCaseGridView grid = (NineCaseGridView) group.findViewById(R.id.home_ninecase_item);
                int num = 0;
                // 每页最多8个
                while ((num < models.size() - index * 8) && (num < 8)) {
                    NineCaseModel model = models.get(index * 8 + num);
                    HsLog.error("" + model.getMenuName());
                    LinearLayout itemView = createItemView(model);
                    // createItemView is protected and can be overridden; a null result is skipped,
                    // so that page shows fewer cells.
                    if (itemView != null) {
                        list.add(itemView);
                    }
                    ++num;
                }
                // A new adapter is set on each fill and replaces any earlier one on this grid.
                grid.setAdapter(new NinecaseAdapter(activity, list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one cell: an icon and a label, with a Bundle tag that onClick reads back. Subclasses
     * may override it; fillGrids drops a null return.
     */
    protected LinearLayout createItemView(NineCaseModel model) {
        LinearLayout itemLayout;
        ImageView iv;
        TextView tv;
        Bundle bundle;

        // 创建图标对象
        itemLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
        // 获取图标
        iv = (ImageView) itemLayout.findViewById(R.id.iv_icon_home);

        if (model.getImagePath() != null && (model.getImagePath().startsWith("http://") || model.getImagePath().startsWith("https://"))) {
            Glide.with(context).load(model.getImagePath()).into(iv);
        } else {
            iv.setImageResource(NineCaseHelper.getInstance().getIconRes(model.getMenu_id()));
        }

        bundle = new Bundle();
        tv = (TextView) itemLayout.findViewById(R.id.tv_icon_home);

        tv.setText(model.getMenuName());
        // 功能id
        bundle.putString("jumpId", model.getForwardPage());
        bundle.putString("title_name", model.getMenuName());

        // The tag keys jumpId and title_name must match the keys that onClick reads.
        itemLayout.setTag(bundle);
        // Every cell shares this widget as its click listener, so all taps arrive at onClick
        // below.
        itemLayout.setOnClickListener(this);

        return itemLayout;
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a Bundle by createItemView should reach here; a view with a null
        // tag fails with NullPointerException in the forwardTo call. The host listener runs first
        // and sees the same view, and forwardTo runs whatever the host did.
        Bundle bl = (Bundle) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
        forwardTo(((Bundle) v.getTag()).getString("jumpId"), ((Bundle) v.getTag()).getString("title_name"));
    }

    /**
     * Routes a cell's jump id. The checks run in four consecutive if-chains and only some branches
     * return, so an id can pass through several chains. For example, 2-21 is tracked in the first
     * chain and then reaches the final chain, which shows or forwards it. Branches that rewrite
     * menuId, mostly to 1-90, carry the new id into the later chains. menuId must be non-null;
     * menuName is dereferenced on the http path.
     */
    public void forwardTo(String menuId, String menuName) {
        Bundle params = new Bundle();
        Intent i = new Intent();

        // This check runs before all others, so any id containing "richtext" only shows a toast,
        // even one that also starts with http.
        if (menuId.contains("richtext")) {// 富文本
            Tool.showToast("暂未获取到页面信息");
            return;
        }
        if (menuId.equals("1-100")) {
            ForwardUtils.forward(context, "1-80-1");
            return;
        }
        // An id starting with http is used as the page address in key_url. For one title the
        // service telephone is appended to it. The page opens through target 1-90, or through
        // 1-90-1 for the simulation title, which then returns. Otherwise menuId becomes 1-90 and
        // execution continues through the later chains with that id.
        if (menuId.startsWith("http")) {
            if (menuName.equals("智能问答")) {
                i.putExtra("key_url", menuId + "&tel=" + HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"));
            } else {
                i.putExtra("key_url", "" + menuId);
            }
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            if ("期货仿真".equals(menuName)) {
                ForwardUtils.forward(context, "1-90-1", i);
                return;
            }
            ForwardUtils.forward(context, "1-90", i);
        } else if ("2-21".equals(menuId)) {
            MobclickAgentUtils.trackEvent(context, "home_application_center");
        }
        if ("2-39".equals(menuId)) { // 日历
            MobclickAgentUtils.trackEvent(context, " home_calendar");
        } else if (menuId.equals("2-55")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("future_know_stock"));
            i.putExtra("activity_title_key", menuName);
            menuId = "2-55";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-56")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("futures_trading_management"));
            i.putExtra("activity_title_key", menuName);
            menuId = "2-56";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-57")) {
            // Unregistered users are sent to 1-50-4 with next_activity_id naming 2-57. Other gated
            // ids below use the same pattern.
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "2-57", i);
            } else {
                i.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(context, "1-50-4", i);
            }
            return;
        } else if (menuId.equals("2-52")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("asset_management_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-3")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("web_futures_option_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-5")) {// 境外期货
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("abord_futures"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-6")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("tis_managers"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-7")) {// 境外代理
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("outside_offers"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-51")) {// 产品策略
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("product_strategy_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-12")) {// 投教栏目
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-1")) {// 管理人列表
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investment_manager_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-4")) {// 投资人资询
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("invest_consults"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-42")) {// 联系我们
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("contact_us_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-54")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("option_message_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-53")) {// 公司公示
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("company_notice_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("2-58")) {
            // Unlike its neighbours, this branch adds no title extra and returns at once, so 2-58
            // never reaches the later chains.
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url"));
            ForwardUtils.forward(context, menuId, i);
            return;
        } else if (menuId.equals("2-37")) {
            i.putExtra("activity_title_key", menuName);
            // The service telephone is appended as a tel parameter to the configured question URL.
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("question_url") + "&tel=" + HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"));
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("3-2")) {
            // When info_model_type is "1", the page opens through target 1-90; any other value,
            // including null, opens the GMU web entry instead. The configured URL read into urlStr
            // is then replaced by a fixed start page with the title in its query.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {

                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);
            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url");
                urlStr = "info.portal.example/model/general_model.html?user_impType=android&levelType=1&title=" + menuName + "&chnl=tzyjcloudqh";
                // The GMU parameters are the title, the start page and navBarType 1. A
                // JSONException is only printed, and openGmu still runs with whatever keys were
                // added.
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            return;
        } else if (menuId.equals("2-71")) {// 公告
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("notice_board_url"));
            i.putExtra("activity_title_key", menuName);
            menuId = "1-90";
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals("1-29")) {// 财经日历
            // The current user id is appended as a u parameter to the configured calendar URL.
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("economic_calendar_url") + "&u=" + HsConfiguration.getInstance().getRuntimeConfig().getUserId());
            ForwardUtils.forward(context, menuId, i);
        } else if (menuId.equals(HsActivityId.activity_2_60)) {// 在线客服
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("online_customer_service_url"));
            ForwardUtils.forward(context, menuId, i);
        }
        // Third chain. It also sees ids rewritten above, though none of the rewritten values match
        // here. Every branch in it returns, except when it is not entered.
        if (menuId.equals("2-59")) {
            // There are three outcomes. A registered user with a session goes straight to 2-59. A
            // registered user without a session goes to 1-21-1 with 2-59 next. An unregistered
            // user goes to 1-50-4 with 1-21-1 next and 2-59 after that.
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    ForwardUtils.forward(context, "2-59");
                } else {
                    i.putExtra("next_activity_id", "2-59");
                    ForwardUtils.forward(context, "1-21-1", i);
                }
            } else {
                i.putExtra("next_activity_id", "1-21-1");
                i.putExtra("next_next_activity_id", "2-59");
                ForwardUtils.forward(context, "1-50-4", i);
            }
            return;
        } else if (menuId.equals("2-61-1")) {
            i.putExtra("activity_title_key", menuName);
            ForwardUtils.forward(context, menuId, i);
            return;
        } else if (menuId.equals("2-61")) {// 原油
            if (clickListener != null) {
                clickListener.onYuanYouClick(true);
            }
            // The view is shown with an empty params Bundle. The posted event then carries action
            // forward_quote_market_event with the data string 2-4-8 to any EventBus subscriber.
            UiManager.getInstance().showView("1-21-31", params);

            EventAction event = new EventAction();
            event.setAction("forward_quote_market_event");
            event.setData((Object) "2-4-8");
            EventBus.getDefault().post(event);
            return;
        } else if (menuId.equals("2-62")) {// 原油交易
            // A trade session decides between showing the trade view and forwarding to 1-21-1 with
            // is_yuanyou_login set.
            if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                if (clickListener != null) {
                    clickListener.onYuanYouClick(true);
                }
                UiManager.getInstance().showView("trade", params);
            } else {
                i.putExtra("is_yuanyou_login", true);
                ForwardUtils.forward(context, "1-21-1", i);
            }
            return;
        } else if (menuId.equals("2-63")) {

            // Makes the same choice as 3-2. The GMU start pages in the branches below differ only
            // by their levelType value and by the channel from Tool.getChannel; the configured URL
            // is used only on the "1" path.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_information_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);
            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("oil_information_url");
                urlStr = "info.portal.example/model/general_model.html?levelType=6&chnl=" + Tool.getChannel();
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            // 原油 资讯
            return;
        } else if (menuId.equals("2-64")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_hedging_url"));
            i.putExtra("activity_title_key", menuName);
            ForwardUtils.forward(context, "1-90", i);
            return;
        } else if (menuId.equals("2-65")) {
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_video_url"));
            i.putExtra("activity_title_key", menuName);
            ForwardUtils.forward(context, "1-90", i);
            return;
        } else if (menuId.equals("2-66")) {

            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_focusdescription_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);
            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("oil_focusdescription_url");
                urlStr = "info.portal.example/model/general_model.html?levelType=2&chnl=" + Tool.getChannel();
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            // 原油 焦点
            return;
        } else if (menuId.equals("2-67")) {
            // 原油 统计
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_datastatistics_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);

            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("oil_datastatistics_url");
                urlStr = "info.portal.example/model/general_model.html?levelType=3&chnl=" + Tool.getChannel();
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            return;
        } else if (menuId.equals("2-68")) {
            // 原油 动态
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_action_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);
            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("oil_action_url");
                urlStr = "info.portal.example/model/general_model.html?levelType=4&chnl=" + Tool.getChannel();
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            return;
        } else if (menuId.equals("2-69")) {
            // 原油 价格
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))) {
                i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("oil_price_url"));
                i.putExtra("activity_title_key", menuName);
                ForwardUtils.forward(context, "1-90", i);
            } else {
                //给gmu win 传递title参数
                String urlStr = HsConfiguration.getInstance().getParamConfig().getConfig("oil_price_url");
                urlStr = "info.portal.example/model/general_model.html?levelType=5&chnl=" + Tool.getChannel();
                JSONObject gmuWinParamObject = new JSONObject();
                String path = "web";
                String entryName = "WebZiXun";
                try {
                    gmuWinParamObject.put("title", menuName);
                    gmuWinParamObject.put("startPage", urlStr);
                    gmuWinParamObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(context, path, entryName, gmuWinParamObject, null);
            }
            return;
        } else if ("2-70".equals(menuId)) {// 新版适当性评测
            // Registered users who pass Tool.isAccountVerified go straight to 2-70. Registered
            // users who do not pass go to 1-50-1-1-1, and unregistered users go to 1-50-4, both
            // with 2-70 as next_activity_id.
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                if (Tool.isAccountVerified()) {
                    ForwardUtils.forward(context, "2-70");
                } else {
                    i.putExtra("next_activity_id", "2-70");
                    ForwardUtils.forward(context, "1-50-1-1-1", i);
                }
            } else {
                i.putExtra("next_activity_id", "2-70");
                ForwardUtils.forward(context, "1-50-4", i);
            }
            return;
        } else if (menuId.equals("2-70")) {// 适当性评测
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    String newUrl;
                    // A blank corp_valid_flag shows a dialog and returns without building a URL.
                    // The dialog's confirm button forwards to 1-2-24.
                    if (Tool.isTrimEmpty(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("corp_valid_flag"))) {
                        FutureTradeDialog.getInstance().init(context, 0, "信息查询失败，请联系公司客服");
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ForwardUtils.forward(context, "1-2-24");
                            }
                        });
                        return;
                    }
                    // The value "-1" selects the warning page and any other value selects the
                    // result page. Both get the same query: client_id and id_no encrypted and then
                    // URL-encoded, the name URL-encoded twice, and resource=qh.
                    if (!"-1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().
                            getSessionParams().get("corp_valid_flag"))) {
                        StringBuffer urlbuffer = new StringBuffer("https://app.futures.example:8082/h5_proper_new/oldmodel/risk_result.html");
                        urlbuffer.append("?client_id=");
                        try {
                            urlbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("client_id")), "UTF-8"));
                            urlbuffer.append("&id_no=");
                            urlbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("id_no")), "UTF-8"));
                            urlbuffer.append("&full_name=");
                            urlbuffer.append(URLEncoder.encode(URLEncoder.encode(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("risk_client_name"), "UTF-8"), "UTF-8"));
                            urlbuffer.append("&resource=qh");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newUrl = urlbuffer.toString();
                    } else {
                        StringBuffer urlbuffer = new StringBuffer("https://app.futures.example:8082/h5_proper_new/oldmodel/risk_warn.html");
                        urlbuffer.append("?client_id=");
                        try {
                            urlbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("client_id")), "UTF-8"));
                            urlbuffer.append("&id_no=");
                            urlbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("id_no")), "UTF-8"));
                            urlbuffer.append("&full_name=");
                            urlbuffer.append(URLEncoder.encode(URLEncoder.encode(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("risk_client_name"), "UTF-8"), "UTF-8"));
                            urlbuffer.append("&resource=qh");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newUrl = urlbuffer.toString();
                    }
                    i.putExtra("key_url", newUrl);
                    i.putExtra("activity_title_key", "适当性评测");
                    ForwardUtils.forward(context, "2-70", i);
                } else {
                    i.putExtra("next_activity_id", "2-70");
                    ForwardUtils.forward(context, "1-21-1", i);
                }
            } else {
                i.putExtra("next_activity_id", "1-21-1");
                i.putExtra("next_next_activity_id", "2-70");
                ForwardUtils.forward(context, "1-50-4", i);
            }
            return;
        } else if ("1-28".equals(menuId)) {//代码分享
            MobclickAgentUtils.trackEvent(context, " home_code_share");
            // Unregistered users are redirected with this id as next_activity_id and the method
            // returns. Registered users fall through to the final chain, which shows or forwards
            // 1-28 as usual.
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                Intent forwardIntent = new Intent();
                forwardIntent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(context, "1-50-4", forwardIntent);
                return;
            }

        } else if ("1-18".equals(menuId)) {
            MobclickAgentUtils.trackEvent(context, " home_information_middle");

        } else if ("1-21-31-41".equals(menuId)) {//推荐
            MobclickAgentUtils.trackEvent(context, " home_recommend");
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                Intent forwardIntent = new Intent();
                forwardIntent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(context, "1-50-4", forwardIntent);
                return;
            }

        } else if ("2-16".equals(menuId)) {//在线开户
            MobclickAgentUtils.trackEvent(context, " home_online_operation");
        }
        // Final chain. It also receives every id not returned above, including ids rewritten to
        // 1-90.
        if (menuId.equals("1-7")) {
            params.putString("quote_page_id", "2-4-1");
            UiManager.getInstance().showView("1-21-31", params);
        } else if ("qq".equals(menuId)) {
            return;
        } else if (ViewMapping.getViewMap().containsKey(menuId) || "1-21".equals(menuId)) {
            // With asset_view off, 1-21 is gated. Unregistered users go to 1-50-4 with 1-21-1
            // next, registered users without a trade session go to 1-21-1, and only with a session
            // is the trade view shown.
            if (!HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view") && menuId.equals("1-21")) {
                if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                    Intent forwardIntent = new Intent();
                    forwardIntent.putExtra("next_activity_id", "1-21-1");
                    ForwardUtils.forward(context, "1-50-4", forwardIntent);
                    return;
                }
                if (!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                    ForwardUtils.forward(context, "1-21-1");
                    return;
                }
                UiManager.getInstance().showView("trade", null);
                return;
            }

            menuId.equals("1-7");
            if (menuId.equals("1-7")) {
                UiManager.getInstance().showView("1-21-31", params);
            } else {
                UiManager.getInstance().showView(menuId, params);
            }

        } else if (menuId.equals("2-16")) {

            // 如果是开户使用另外的页面
            String openAccountUrl = "";
            // The app type picks which configured opening URL to use; either may be empty, and
            // that decides the routing below.
            if (HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("trade")) {
                openAccountUrl = HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third");
            } else {
                openAccountUrl = HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal");
            }

            // 未登录时跳登录页面
            if (!HsConfiguration.getInstance().getRuntimeConfig().isRegistered() && !("tzyjpaqh".equals(Tool.getChannel()))) {
                if (Tool.isTrimEmpty(openAccountUrl)) {
                    i.putExtra("next_activity_id", "2-16");
                }
                ForwardUtils.forward(context, "1-50-4", i);
            } else {
                // A non-empty opening URL opens in the web page target and returns here, so the
                // channel-specific screens below are reached only when the URL is empty.
                if(!Tool.isEmpty((CharSequence) openAccountUrl)){
                    i.putExtra("key_url", openAccountUrl);
                    i.putExtra("activity_title_key", menuName);
                    ForwardUtils.forward(context, "1-90", i);
                    return;
                }

                // When the URL is empty, two channels get their own screens and every other
                // channel goes to 2-16.
                if ("tzyjgtjaqh".equals(Tool.getChannel())) {
                    ForwardUtils.forward(context, "gtja_open_account");
                } else if ("tzyjpaqh".equals(Tool.getChannel())) {
                    ForwardUtils.forward(context, "paqh_open_account");
                } else {
                    ForwardUtils.forward(context, "2-16");
                }
            }
        } else if (menuId.equals("2-38")) {
            // 基金商城
            i.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("main_fundstore_url"));
            // The title is fixed here, and the icon id and product marker travel with the URL to
            // target 2-38.
            i.putExtra("activity_title_key", "基金商城");
            i.putExtra("icon_home_id", "2-38");
            i.putExtra("hyt_product", "product");
            ForwardUtils.forward(context, "2-38", i);
        } else if (menuId.equals("2-4-1")) {
            params.putString("market_id", "2-4-1");
            UiManager.getInstance().showView("1-21-31", params);
        } else if (menuId.equals("1-21-1")) {

            // The login flag goes into params, which the forward intent copies with putExtras.
            logined = true;
            params.putBoolean("login", logined);

            if (HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()) {
                // Each trade session is keyed as "account,typeCode". The stored history
                // "account_his_list" uses "|" between entries and "," inside each entry, and an
                // entry with no comma throws ArrayIndexOutOfBoundsException on entryFields[1].
                List<Session> sessions = HsConfiguration.getInstance().getTradeInfoConfig().getSessionList();
                // Each key is "account,typeCode" built from the live sessions, with true as a
                // presence marker; the initial capacity of 10 is only a sizing hint.
                HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>(10);
                if (sessions.size() > 0) {
                    for (Session session : sessions) {
                        hashMap.put(session.getAccountContent() + "," + session.getTradeType().getTypeCode(), true);
                    }
                }
                DBUtils dbUtils = DBUtils.getInstance(context);
                HashMap<String, Boolean> tempMap = new HashMap<String, Boolean>(10);
                if (dbUtils != null) {
                    String historyList = dbUtils.getValue("account_his_list");
                    if (!Tool.isEmpty((CharSequence) historyList)) {
                        // Worked example: "a,1|b,2|a,1" splits into a,1, b,2 and a,1, and tempMap
                        // ends with the two keys "a,1" and "b,2".
                        String[] historyEntries = historyList.split("\\|");
                        for (int j = 0; j < historyEntries.length; ++j) {
                            String[] entryFields = historyEntries[j].split(",");
                            // 验证账号重复
                            if (!tempMap.containsKey(entryFields[0] + "," + entryFields[1])) {
                                tempMap.put(entryFields[0] + "," + entryFields[1], true);
                            }
                        }
                    }
                }
                if (sessions.size() > 0) {
                    Session mTradeAccount = null;
                    // Stops at the first session whose counter is "0"; otherwise the loop leaves
                    // the last session selected. Counters ["1","0"] stop at index 1, so nothing is
                    // forwarded. Counters ["1","2"] select "2", so the forward happens.
                    for (int i1 = 0; i1 < sessions.size(); ++i1) {
                        mTradeAccount = sessions.get(i1);
                        if ("0".equals(mTradeAccount.getCounter())) {
                            break;
                        }
                    }
                    if (!"0".equals(mTradeAccount.getCounter())) {
                        Intent forwardIntent = new Intent();
                        forwardIntent.putExtras(params);
                        ForwardUtils.forward(context, menuId, forwardIntent);
                    }
                    // Returns even when the forward was skipped. A set session with an empty list
                    // skips this block, and forwardTo ends without navigating.
                    return;
                }
            } else {
                Intent forwardIntent = new Intent();
                forwardIntent.putExtras(params);
                ForwardUtils.forward(context, menuId, forwardIntent);
            }

        } else if (menuId.equals("2-55-1")) {
            ForwardUtils.forward(context, "2-55-1");

        } else if (menuId.equals("1-21-1")) {
            ForwardUtils.forward(context, menuId, null);
        } else {
            // Every other id is forwarded under its own id with login set to false. The four 6-x
            // ids also get a configured key_url.
            logined = false;
            params.putBoolean("login", logined);
            Intent forwardIntent = new Intent();
            forwardIntent.putExtras(params);
            if (menuId.equals("6-1")) {
                forwardIntent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("invest_consults"));
            }
            if (menuId.equals("6-2")) {
                forwardIntent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("abord_futures"));
            }
            if (menuId.equals("6-3")) {
                forwardIntent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("tis_managers"));
            }
            if (menuId.equals("6-4")) {
                forwardIntent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("outside_offers"));
            }
            ForwardUtils.forward(context, menuId, forwardIntent);
        }
    }

    int pageIndex;

    float flingVelocity;

    /**
     * Only onFling does any work. Every other callback reports the event as not handled.
     */
    private class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The threshold is Tool.dpToPx(200) and is compared with the absolute horizontal
            // velocity, so flings in either direction count.
            int offset = Tool.dpToPx(200);
            if (Math.abs(velocityX) > offset) {
                // Only the horizontal velocity is stored, with its sign, and the vertical velocity
                // is ignored. Returning true marks the fling as consumed.
                flingVelocity = velocityX;
                return true;
            }
            return false;
        }
    }

    /** 底部的页码 **/
    List<View> pageIndicators = new ArrayList<>();

    @Subscribe
    public void onNinecaseUpdate(EventAction updateAction) {
        if ("main_home_ninecase_update".equals(updateAction.getAction())) {

        }
    }

    /**
     * 原油点击回调
     *
     * @param onClickYuanYouListener
     */
    public void setClickListener(OnClickYuanYouListener onClickYuanYouListener) {
        // Replaces any earlier listener. Passing null turns the callback off, because forwardTo
        // checks for null before calling it.
        this.clickListener = onClickYuanYouListener;
    }

    /**
     * 功能格点击回调: the host hears each tap (the cell's Bundle tag) before the widget forwards it
     *
     * @param onClickListener
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    public interface OnClickYuanYouListener {
        void onYuanYouClick(boolean flag);
    }

    /**
     * Static, so it keeps no reference to the widget; it serves the prebuilt cell views as they
     * are.
     */
    public static class NinecaseAdapter extends BaseAdapter {
        private ArrayList<View> items;

        public NinecaseAdapter(Context context, ArrayList<View> items) {
            // The context is ignored and the list is kept as passed, so later changes to the list
            // show up in getCount and getView.
            this.items = items;
        }


        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells rather than throwing.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemView(position);
        }

        public View getItemView(int position) {
            if (items == null) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored. Each position returns its own prebuilt view, so cells keep
            // their tags and click listeners, and no view is recycled.
            return getItemView(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, and getItem returns the same view as getView.
            return position;
        }

    }
}
