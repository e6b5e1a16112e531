/*
 * Builds the configurable home page, where the comma-separated "home_model" setting lists widget
 * type numbers. Each known number becomes a DataInterface widget, inflated into the scrolling
 * container in that order. The page forwards calls to its widgets: onCreate once after all are
 * built, onResume and onPause on every resume and pause, and onRefresh on a pull refresh. Every
 * INetworkEvent message arriving on the shared handler is forwarded as well. The page also tints
 * the title bar once the content scrolls past 150 pixels and manages the message-centre icon. On
 * resume it runs the agreement dialog and, for one client, a return-visit questionnaire check.
 */
package com.wellebex.main.baseView.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.VerticalScrollView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.model.QuestionModel;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.AdvertiseWidget;
import com.wellebex.main.baseView.calendar.HomeFutureCalendarLayoutWidget;
import com.wellebex.main.baseView.homeBottom.HomeBottomLayoutWidget;
import com.wellebex.main.baseView.homeDataCenter.HomeDataCenterWidget;
import com.wellebex.main.baseView.homeProduct.HomeProductWidget;
import com.wellebex.main.baseView.homenews.HomeNewsLayoutWidget;
import com.wellebex.main.baseView.indexwidget.IndexWidget;
import com.wellebex.main.baseView.newslivewidget.NewsLiveWidget;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;
import com.wellebex.main.baseView.productwidget.ProductInformationWidget;
import com.wellebex.main.control.view.ControlHomeIntegrationWidget;
import com.wellebex.main.message.model.MessageModel;
import com.wellebex.main.message.model.MessageModelInterface;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.widget.pullable.PullDownScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HomeConfigView extends BaseView implements PullDownScrollView.RefreshListener {
    /**
     * Static, so every instance shares it: 1 once the scroll offset passes 150 and 0 otherwise,
     * kept current by the scroll listener set in initData.
     */
    public static int scrolled = 0;
    RelativeLayout titleLayout;
    /**
     * Colour resource id last applied to the title bar; starts transparent.
     */
    int titleBackgroundColor = R.color.transparent;
    public VerticalScrollView scrollView;
    LinearLayout widgetContainer;
    /**
     * Widgets in home_model order; every lifecycle, refresh and network call is forwarded to them
     * in this order.
     */
    ArrayList<DataInterface> widgets = new ArrayList<DataInterface>();
    CustomDialog dialog;
    ImageView messageCenterView;
    PullDownScrollView refreshRoot;
    private View titleSearchLayout;
    /**
     * Union of the codes reported by widgets that implement AutoPushListener; emptied in onPause
     * and rebuilt in onResume.
     */
    private ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
    @SuppressLint("HandlerLeak")
    public Handler handler = new WidgetDataHandler(this);
    private ImageView chatMessageView;

    public HomeConfigView(Context context, String activityId, Bundle bundle) {
        super(context, activityId, bundle);
        // The whole page is built here; any exception is printed and swallowed, so construction
        // still completes.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {

    }

    /**
     * Always true here; subclasses can override it.
     */
    protected boolean shouldShowTitle() {
        return true;
    }


    protected void resetConfig() {
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void initData() {
        rootView = (ViewGroup) inflater.inflate(R.layout.home_activity, null);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        titleLayout.setVisibility(View.VISIBLE);
        // The bar is 47 dp tall plus the status bar height, and that same height is added as top
        // padding, so the bar's content starts below a strip as tall as the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool.dpToPx(47.0F) + Tool.getStatusBarHeight());
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0, Tool.getStatusBarHeight(), 0, 0);
        titleSearchLayout = rootView.findViewById(R.id.title_search_layout);
        chatMessageView = (ImageView) rootView.findViewById(R.id.home_chat_message);
        // Only these two client ids change the chat icon: one shows it and the other hides it. Any
        // other client keeps the visibility set in the layout.
        if ("yaqhhq".equals(Tool.getClientId())) {
            chatMessageView.setVisibility(View.VISIBLE);
        } else if ("tzyjhyqh".equals(Tool.getClientId())) {
            chatMessageView.setVisibility(View.GONE);
        }
        messageCenterView = (ImageView) rootView.findViewById(R.id.home_message_center);
        titleSearchLayout.setOnClickListener(this);
        findView(R.id.title_search_edittext).setOnClickListener(this);
        chatMessageView.setOnClickListener(this);
        messageCenterView.setOnClickListener(this);

        scrollView = (VerticalScrollView) rootView.findViewById(R.id.home_acscview);
        // 滚动超过一定距离后改变标题栏背景色
        scrollView.setOnScrollChanged(new VerticalScrollView.OnScrollChanged() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // t is the new vertical offset in pixels. Past 150 the bar takes the theme colour,
                // one colour for theme "1" and the other for any other value. At 150 or less it
                // turns transparent again.
                if (t > 150) {
                    scrolled = 1;
                    if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
                        titleBackgroundColor = R.color._3491f6;
                    } else {
                        titleBackgroundColor = R.color._EB3349;
                    }
                } else {
                    scrolled = 0;
                    titleBackgroundColor = R.color.transparent;
                }

                titleLayout.setBackgroundResource(titleBackgroundColor);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This acts on finger lift only, and only when home_model contains "18". contains
                // is a substring test, so "2,18" matches, and so does any entry with 18 inside it,
                // such as "180".
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (HsConfiguration.getInstance().getParamConfig().getString("home_model").contains("18")) {
                        // The container's last child is read now; with an empty container
                        // getChildAt(-1) returns null and the runnable does nothing.
                        final View childAt = widgetContainer.getChildAt(widgetContainer.getChildCount() - 1);
                        scrollView.postDelayed(new ShowLastWidgetRunnable(this, childAt), 350L);
                    }
                }
                // Returning false lets the scroll view handle the touch as usual.
                return false;
            }
        });
        widgetContainer = (LinearLayout) findView(R.id.linearLayout);
        refreshRoot = (PullDownScrollView) rootView.findViewById(R.id.refresh_root);
        refreshRoot.setRefreshListener(this);
        // The activity on top at build time is given to the refresh view; with pull-up off, only
        // pull-down refresh exists.
        refreshRoot.setActivity(HsActivityManager.getInstance().getTopActivity());
        refreshRoot.setPullUpEnabled(false);

        // If a session token already exists, it is read as epoch milliseconds and reformatted.
        // Otherwise the current time is stored. A non-numeric token is replaced by the current
        // time.
        String now = Tool.formatTime(System.currentTimeMillis());
        String lastTime = HsConfiguration.getInstance().getSessionToken();
        if (null != lastTime && Tool.isNumeric(lastTime)) {
            now = Tool.formatTime(Long.parseLong(lastTime));
        }
        HsConfiguration.getInstance().setSessionToken(now);

        String config = HsConfiguration.getInstance().getParamConfig().getString("home_model");
        boolean newTab = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        // For example "2, 8,17" gives IndexWidget, HomeNewsLayoutWidget and
        // HomeFutureCalendarLayoutWidget, in that order; a repeated number creates a second
        // widget.
        String split[] = config.split(",");
        for (int i = 0; i < split.length; i++) {
            String temp = split[i];
            // With the tzyj_operation_managercenter_type_for20 flag on, an exact "3" entry (the
            // advertise widget) is skipped; this test runs on the untrimmed entry.
            if (newTab && "3".equals(temp)) {
                continue;
            }
            if (TextUtils.isEmpty(temp)) {
                continue;
            }
            // Non-numeric entries become 0, which createWidget maps to null, so they add nothing.
            DataInterface di = createWidget(widgetContainer, parseIntOrZero(temp.trim()));
            if (di != null) {
                widgets.add(di);
            }
        }
        // onCreate runs only after every widget has been built and inflated, in list order.
        for (DataInterface di : widgets) {
            di.onCreate();
        }
        Tool.afterHomeInit();
    }

   public void showAgreementDialog(){
       // Shown on every resume; agreeing runs the privacy check, while declining does nothing
       // further.
       HomeDialogManager.show(context, new HomeDialogManager.AgreeAgreementCallback() {
           @Override
           public void onAgree() {
               checkPrivacy();
           }

           @Override
           public void onDisagree() {

           }
       });
   }

    /**
     * Returns the number when Tool.isNumeric accepts the string, else 0. A numeric string beyond
     * int range would make Integer.parseInt throw NumberFormatException, which ends initData
     * inside the constructor's catch.
     */
    private int parseIntOrZero(String trim) {
        if (Tool.isNumeric(trim)) {
            return Integer.parseInt(trim);
        } else {
            return 0;
        }
    }

    /**
     * Maps a home_model number to its widget and inflates it into vG at once, so the on-screen
     * order follows the configuration. Every branch casts context to Activity, so this view must
     * be built with an Activity context. Unlisted numbers, including 0, return null and inflate
     * nothing.
     */
    private DataInterface createWidget(ViewGroup vG, int type) {
        DataInterface temp = null;
        switch (type) {

            //新闻
            case 8:
                temp = new HomeNewsLayoutWidget((Activity) context, handler);
                break;
            //产品系列
            case 14:
                temp = new ProductInformationWidget((Activity) context, handler);
                break;
            //指数报价
            case 2:
                temp = new IndexWidget((Activity) context, handler);
                break;
            //广告页
            case 3:
                temp = new AdvertiseWidget((Activity) context, handler);
                break;
            //直播
            case 13:
                temp = new NewsLiveWidget((Activity) context, handler);
                break;
            //九宫格
            case 7:
                temp = new NinecaseWidget((Activity) context, handler);
                break;
            //底部通栏
            case 18:
                temp = new HomeBottomLayoutWidget((Activity) context, handler);
                break;
            case 19:
                temp = new HomeDataCenterWidget((Activity) context, handler);
                break;
            case 17:
                temp = new HomeFutureCalendarLayoutWidget((Activity) context, handler);
                break;
            case 21:
                temp = new HomeProductWidget((Activity) context, handler);
                break;
            case 23:
                temp = new ControlHomeIntegrationWidget((Activity) context, handler);
                break;
            default:
                break;
        }
        if (temp != null) {
            temp.getView(vG);
        }
        return temp;
    }

    @Override
    public void onPause() {
        // The code list is emptied before the widgets pause; onResume collects it again from
        // scratch.
        codeInfos.clear();
        super.onPause();
        for (DataInterface di : widgets) {
            di.onPause();
        }
        // The FutureTradeDialog singleton is dismissed if it is still showing when the home page
        // pauses.
        if (FutureTradeDialog.getInstance().isShowing()) {
            FutureTradeDialog.getInstance().dismiss();
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {

        super.onResume();
        //隐私政策
        showAgreementDialog();
        // The icon shows only when home_message_center_show is exactly "Y". When logged in, the
        // unread count is queried asynchronously and UnreadMessageCallback picks the icon;
        // otherwise the plain icon is set at once.
        if ("Y".equals(HsConfiguration.getInstance().getParamConfig().getString("home_message_center_show"))) {
            messageCenterView.setVisibility(View.VISIBLE);
            if (HsConfiguration.getInstance().getRuntimeConfig().hasLoginAccount()) {
                MessageModel.queryLastMessage(new UnreadMessageCallback(this));

            } else {
                messageCenterView.setImageResource(R.drawable.home_message_icon);
            }
        } else {
            messageCenterView.setVisibility(View.GONE);
        }

        // The privacy check runs here on every resume, whatever the agreement dialog's answer;
        // resetConfig then clears the trade-info sessions.
        checkPrivacy();
        resetConfig();
        super.onResume();
        // Each widget resumes in list order, and its codes are merged in right after its own
        // resume.
        for (DataInterface di : widgets) {
            di.onResume();
            if (di instanceof AutoPushListener) {
                List<? extends CodeInfo> codeInfoList = ((AutoPushListener) di).getCodeInfos();
                if (codeInfoList != null) {
                    // The first list is copied whole. Later lists add only codes not already
                    // present by equals, so a code shared by two widgets appears once, at its
                    // first position.
                    if (codeInfos.isEmpty()) {
                        codeInfos.addAll(codeInfoList);
                    } else {
                        for (CodeInfo code : codeInfoList) {
                            if (!codeInfos.contains(code)) {
                                codeInfos.add(code);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Queries questionnaires only for client "yaqhhq", and only when both the parameter flag
     * is_need_individual_privacy and the runtime flag is_confirm_individual_privacy are true; the
     * result goes to ReturnVisitPapersCallback.
     */
    final void checkPrivacy() {
        if ("yaqhhq".equals(Tool.getClientId())) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_individual_privacy") &&
                    HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_confirm_individual_privacy")) {
                QuestionModel.queryActPapers(new ReturnVisitPapersCallback(this));
            }
        }
    }

    private void postRefresh() {
        handler.post(new StartRefreshRunnable(this));
    }


    @Override
    public void onRefresh(PullDownScrollView view) {
        // Only widgets that implement the refresh listener are told; the others are left alone.
        for (DataInterface di : widgets) {
            if (di instanceof PullDownScrollView.RefreshListener) {
                ((PullDownScrollView.RefreshListener) di).onRefresh(view);
            }

        }
        // The indicator is closed after a fixed 1000 ms, whether or not the widgets have finished
        // loading; the new Handler uses the calling thread's looper.
        new Handler().postDelayed(new FinishRefreshRunnable(this), 1000L);

    }

    @Override
    public void onRefreshDone(PullDownScrollView view) {


    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Registered users go straight to page "1-22"; others are sent to "1-50-4" with "1-22"
        // passed as next_activity_id.
        if (i == R.id.home_message_center) {//消息中心
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forward(context, "1-22");
            } else {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (i == R.id.home_chat_message) {//在线客服
            // The chat button only posts the string "handchatButton" on the default EventBus.
            EventBus.getDefault().post("handchatButton");
        } else if (i == R.id.title_search_layout || i == R.id.title_search_edittext) {//搜索
            ((AbstractBaseActivity) context).handleSoftKeyBoard(view);

        }
    }

    /**
     * The home page's handler: the network replies the widgets request with it (Message.obj an
     * INetworkEvent) are handed to every widget's receiveData.
     */
    static class WidgetDataHandler extends Handler {
        final HomeConfigView homeConfigView;

        WidgetDataHandler(HomeConfigView homeConfigView) {
            this.homeConfigView = homeConfigView;
        }

        @Override
        public void handleMessage(Message msg) {
            // Other messages are ignored. Each widget receives every event, so a widget has to
            // recognise its own replies.
            if (msg.obj instanceof INetworkEvent) {
                for (DataInterface di : homeConfigView.widgets) {
                    di.receiveData((INetworkEvent) msg.obj);
                }
            }
        }
    }

    /**
     * Runs after the finger lifts: when the last home widget (the bottom bar) is only partly shown,
     * the page scrolls on to show it whole.
     */
    static class ShowLastWidgetRunnable implements Runnable {
        final View.OnTouchListener listener;
        final View childAt;

        ShowLastWidgetRunnable(View.OnTouchListener listener, View childAt) {
            this.listener = listener;
            this.childAt = childAt;
        }

        @Override
        public void run() {
            // A null child means the container was empty when the finger lifted.
            if (childAt == null) {
                return;
            }
            ViewParent parent = childAt.getParent();
            // Walks up to the nearest ancestor that is a ScrollView; without one, nothing scrolls.
            while (parent != null && !(parent instanceof ScrollView)) {
                parent = parent.getParent();
            }
            Rect visible = new Rect();
            // getLocalVisibleRect is false when no part of the child is on screen, so only a
            // partly shown child is scrolled into view. For a 300-pixel child with 120 pixels
            // visible, the page scrolls by 180 pixels.
            if (parent != null && childAt.getLocalVisibleRect(visible) && visible.height() < childAt.getHeight()) {
                ((ScrollView) parent).smoothScrollBy(0, childAt.getHeight() - visible.height());
            }
        }
    }

    /**
     * Unread-message result of the home page: switches the message icon on the UI thread.
     */
    static class UnreadMessageCallback implements MessageModelInterface {
        final HomeConfigView homeConfigView;

        UnreadMessageCallback(HomeConfigView homeConfigView) {
            this.homeConfigView = homeConfigView;
        }

        @Override
        public void onUnreadCount(int count) {
            homeConfigView.handler.post(new UpdateMessageIconRunnable(this, count));
        }
    }

    /**
     * Applies one unread count to the message icon. The unread icon needs both a count above zero
     * and a login account at run time, so logging out before this runs leaves the plain icon.
     */
    static class UpdateMessageIconRunnable
    implements Runnable {
        final int unreadCount;
        final UnreadMessageCallback callback;

        UpdateMessageIconRunnable(UnreadMessageCallback callback, int unreadCount) {
            this.callback = callback;
            this.unreadCount = unreadCount;
        }

        @Override
        public void run() {
            if (this.unreadCount > 0 && HsConfiguration.getInstance().getRuntimeConfig().hasLoginAccount()) {
                this.callback.homeConfigView.messageCenterView.setImageResource(R.drawable.home_message_unread_icon);
            } else {
                this.callback.homeConfigView.messageCenterView.setImageResource(R.drawable.home_message_icon);
            }
        }
    }

    /**
     * Result of the contact centre's getActPapers: when a return-visit questionnaire is waiting, the
     * home page asks the user to fill it in and opens it in the web page "1-90".
     */
    static class ReturnVisitPapersCallback implements Callback {
        final HomeConfigView homeConfigView;

        ReturnVisitPapersCallback(HomeConfigView homeConfigView) {
            this.homeConfigView = homeConfigView;
        }

        /**
         * A network failure is ignored, with no dialog and no retry.
         */
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // OkHttp calls this on a background thread, so the dialog is posted to the page
            // handler. A body that fails to parse, a missing "data" array or an empty one shows
            // nothing.
            JSONArray papers = null;
            try {
                JSONObject json = JSON.parseObject(response.body().string());
                papers = json == null ? null : json.getJSONArray("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (papers == null || papers.isEmpty()) {
                return;
            }
            homeConfigView.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The negative button only closes the dialog. The positive one passes the URL
                    // from QuestionModel.buildReturnVisitUrl and the title through the extras
                    // key_url and activity_title_key.
                    new HsAlertDialog.Builder(homeConfigView.context)
                            .setTitle("回访问卷")
                            .setMessage("您有待完成的回访问卷，是否现在填写？")
                            .setNegativeButton("稍后")
                            .setPositiveButton("去填写", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.putExtra("key_url", QuestionModel.buildReturnVisitUrl());
                                    intent.putExtra("activity_title_key", "回访问卷");
                                    ForwardUtils.forward(homeConfigView.context, "1-90", intent);
                                }
                            })
                            .create().show();
                }
            });
        }
    }

    /**
     * Starts a pull refresh of the home page from code.
     */
    static class StartRefreshRunnable implements Runnable {
        final HomeConfigView homeConfigView;

        StartRefreshRunnable(HomeConfigView homeConfigView) {
            this.homeConfigView = homeConfigView;
        }

        @Override
        public void run() {
            // Calls onRefresh directly, so the widgets refresh and the indicator closes a second
            // later, just as after a pull.
            homeConfigView.onRefresh(homeConfigView.refreshRoot);
        }
    }

    /**
     * Ends the pull refresh a second after the widgets were told to refresh.
     */
    static class FinishRefreshRunnable implements Runnable {
        final HomeConfigView homeConfigView;

        FinishRefreshRunnable(HomeConfigView homeConfigView) {
            this.homeConfigView = homeConfigView;
        }

        @Override
        public void run() {
            // Skips finishing when the refresh root was never found.
            if (homeConfigView.refreshRoot != null) {
                homeConfigView.refreshRoot.finishRefresh();
            }
        }
    }
}
