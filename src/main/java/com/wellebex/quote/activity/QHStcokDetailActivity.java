/*
 * Shows a quote detail page inside a WebView, with a native header for the stock name and code and
 * a button that adds the stock to or removes it from the watchlist group. Setup reads the intent,
 * chooses which JavaScript bridge to install depending on whether a "URL" extra was passed, and
 * builds the page URL. The first onResume loads that URL and shows a loading dialog, which the
 * chrome client dismisses once progress reaches 100. JavaScript callbacks run off the main thread,
 * so most of them post codes to the shared handler, which updates the header, finishes the
 * activity or toggles the dialog on the UI thread.
 */
package com.wellebex.quote.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.webview.WinnerWebView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QHStcokDetailActivity extends AbstractBaseActivity implements View.OnClickListener {
    private static final String webViewTag = "QhWpWebView";
    /**
     * Message codes for the handler: DIALOG_LODING_SHOW creates and shows a loading dialog, and
     * DIALOG_LODING_DISSMISS hides it.
     */
    public static final int DIALOG_LODING_SHOW = 1111;
    public static final int DIALOG_LODING_DISSMISS = 2222;
    String title;
    String stockCode;
    WinnerWebView webView;
    ImageButton addStockButton;
    Stock stock;
    StockInfoNew stockInfo;
    private boolean inMyStock;//是否在自选

    private JSONObject jsonData;
    /**
     * Taken from the runtime config when the activity is constructed, and appended as openid only
     * to the default URL built in onWellebexInitPage.
     */
    private String openId = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
    private String url;
    private ValueCallback<Uri> fileCallback;

    TextView stockNameView;
    TextView stockCodeView;
    Dialog loadingDialog;
    private ImageView backImage;
    /**
     * Set on the first onResume so the page is loaded, and the dialog shown, only once however
     * often the activity resumes.
     */
    private boolean pageRequested;

    /**
     * Created as a field initializer with no explicit Looper, so it is bound to the thread that
     * builds the activity, normally the main thread. Messages 66, 44, 3002 and the dialog codes
     * therefore touch views there, even when they are sent from JavaScript bridge threads.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 66:
                    stockNameView.setText(title);
                    // The code view is only ever made visible here, never hidden again, and its
                    // text is set even when the code is null.
                    if (stockCode != null && !"".equals(stockCode)) {
                        stockCodeView.setVisibility(View.VISIBLE);
                    }
                    stockCodeView.setText(stockCode);
                    break;
                case 44:
                    finish();
                    break;
                case 3002:
                    if (msg.obj != null) {
                        DataCenterMessage dataCenterMessage = (DataCenterMessage) msg.obj;
                        // The message merges its data into the current list; an empty or null
                        // result hides the watchlist button entirely.
                        stockList = dataCenterMessage.updateStockList(stockList);
                        if (stockList == null || stockList.size() == 0) {
                            addStockButton.setVisibility(View.GONE);
                            return;
                        } else {
                            addStockButton.setVisibility(View.VISIBLE);
                            for (int i = 0; i < stockList.size(); i++) {
                                String stockTypeCode = stockList.get(i).getStockTypeCode();
                                // The type code's first dot-separated segment becomes the numeric
                                // type, e.g. "4353.x" gives 4353. The cast to short keeps only the
                                // low 16 bits of larger values. A non-numeric segment leaves the
                                // type at 0 and skips the filter check.
                                String[] stockTypes = stockTypeCode.split("\\.");
                                short sFuncStkType = 0;
                                if (stockTypes.length > 0 && Tool.isNumeric(stockTypes[0])) {
                                    sFuncStkType = (short) Long.parseLong(Tool.toNumberString(stockTypes[0]));
                                    // Entries the filter rejects get no StockInfoNew and cannot
                                    // become the current stockInfo.
                                    if (Tool.isFilteredCode(new CodeInfo(stockList.get(i).getCode(), sFuncStkType))) {
                                        continue;
                                    }
                                }

                                StockInfoNew stocknewinfo = new StockInfoNew(stockList.get(i).getCode(), sFuncStkType);
                                stocknewinfo.setStockName(stockList.get(i).getStockName());
                                stocknewinfo.setStockTypeCode(stockTypeCode);
                                stock.setmCodeInfoNew(stocknewinfo);

                                if ((stock.getmCodeInfoNew().getStockTypeCode().equals(stockTypeCode)) && (stock.getmCodeInfoNew().getCode().equals(stockList.get(i).getCode()))) {
                                    stockInfo = stocknewinfo;
                                    // Picks the icon from current membership: the reduce image
                                    // when the stock is already in the watchlist, the add image
                                    // otherwise.
                                    if (MyStockTool.isInMyStocks(stockInfo)) {
                                        addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.reduce_image_btn)); //设置背景图
                                    } else {
                                        addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.add_image_btn)); //设置背景图
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    break;
                case DIALOG_LODING_DISSMISS:
                    loadingDialog.dismiss();
                    break;
                case DIALOG_LODING_SHOW:
                    // Each show creates a new dialog, so the dismiss case only closes the dialog
                    // created most recently.
                    loadingDialog = CustomDialog.createLoadingDialog(QHStcokDetailActivity.this, "");
                    loadingDialog.show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    List<Stock> stockList;

    /**
     * Installed as "WebViewJavascriptBridge" only when a "URL" extra was passed; closePage goes
     * through message 44 so finish runs on the handler's thread.
     */
    public class jsFunction {

        @JavascriptInterface
        public void notifyNative() {
            handler.sendEmptyMessage(33);
        }

        @JavascriptInterface
        public void closePage() {
            handler.sendEmptyMessage(44);
        }
    }

    /**
     * 给web执行一些标题展现逻辑
     */
    class NativeForJs_Return {
        /**
         * Expects a JSON object with "title" and "stock_code" keys, such as
         * {"title":"…","stock_code":"600000"}. The fields are stored on the bridge thread and then
         * shown through message 66. If parsing fails, the stack trace is printed and the header is
         * left unchanged.
         */
        @JavascriptInterface
        public void setTitleData(String stockData) {
            try {
                jsonData = JSONObject.parseObject(stockData);
                title = jsonData.getString("title");
                stockCode = jsonData.getString("stock_code");
                handler.sendEmptyMessage(66);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 供页面关闭当前界面
     */
    class NativeForJs {
        /**
         * Installed as "imJsObj" only when no "URL" extra was passed, which means the default
         * composite page is loaded.
         */
        @JavascriptInterface
        public void closePage() {
            finish();
        }
    }

    /**
     * Wires views, reads the intent and installs the bridges and clients, but does not load the
     * page; loading is left to the first onResume.
     */
    @Override
    protected void onWellebexInitPage() {
        stockNameView = (TextView) findViewById(R.id.stock_name);
        stockCodeView = (TextView) findViewById(R.id.stock_code);
        addStockButton = (ImageButton) findViewById(R.id.add_my_stock_button);
        backImage = (ImageView) findViewById(R.id.back_img);
        backImage.setOnClickListener(this);
        // A theme value of "1" selects the day-style back icon; any other value uses the default
        // one.
        if (HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style").equals("1")) {
            backImage.setImageResource(R.drawable.gtja_icon_back_day);
        } else {
            backImage.setImageResource(R.drawable.home_title_btn_back);
        }
        addStockButton.setOnClickListener(this);
        final Intent intent = getIntent();

            addStockButton.setVisibility(View.VISIBLE);
            stockNameView.setText(intent.getStringExtra("title"));
            /**股票名称**/
            title = intent.getStringExtra("title");
            stockCode = intent.getStringExtra("stock_code");

            stock = (Stock) intent.getSerializableExtra("stock_key");
        // The same extra is read a second time. When present, it becomes the runtime's current
        // stock and supplies stockInfo, which onResume and addMyStock use. Without it, stockInfo
        // stays null and the button only shows the failure toast.
        Stock stock1 = (Stock) intent.getSerializableExtra("stock_key");
        if (stock1 != null) {
            HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(stock1);
            stockInfo = stock1.getmCodeInfoNew();
        }
        if (stockCode != null && !"".equals(stockCode)) {
            stockCodeView.setVisibility(View.VISIBLE);
            stockCodeView.setText(intent.getStringExtra("stock_code"));
        }

        webView = (WinnerWebView) findViewById(R.id.webview);

        // The configured URL is joined with a leading '&', so it must already contain a query
        // string for these parameters to parse.
        url = HsConfiguration.getInstance().getParamConfig().getConfig("composite_information_url") + "&user_impType=android&openid=" + openId;
        HsLog.error("test---" + intent.getStringExtra("URL"));
        // A "URL" extra replaces the whole default URL, including the openid parameter.
        if (intent.getStringExtra("URL") != null) {
            url = intent.getStringExtra("URL");
        }


        if (intent.getStringExtra("URL") == null)
            webView.addJavascriptInterface(new NativeForJs(), "imJsObj");
        else {
            webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
        }
        webView.setWebChromeClient(new MyWebChromeClient());

        // Every navigation the page starts is cancelled and reloaded with a skinColor parameter:
        // white when ColorUtils.currentMode is 1, black otherwise. The parameter is appended with
        // '&' whether or not the link already has a query.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String newUrl;
                if (ColorUtils.currentMode == 1) {
                    newUrl = url + "&skinColor=white";
                } else {
                    newUrl = url + "&skinColor=black";
                }
                webView.loadUrl(newUrl);
                return true;
            }
        });
        /** 给JS调用的外部方法 **/
        webView.addJavascriptInterface(new NativeForJs_Return(), "external");
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(this, R.layout.stock_detal_webview, getMainLayout());
        // Skin is applied after inflation so the newly inflated views are themed too.
        SkinManager.getInstance().applySkin(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so changes made on other screens show up. It checks the named
        // group, whereas addMyStock checks isInMyStocks.
        if (MyStockTool.groupContainsStock("我的自选", stockInfo)) {  //自选股码的判断
            addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.reduce_image_btn));
        } else {
            addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.add_image_btn));
        }
        if (!pageRequested) {
            pageRequested = true;
            webView.loadUrl(url);
            handler.sendEmptyMessage(DIALOG_LODING_SHOW);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        } else if (v.getId() == R.id.add_my_stock_button) {
            addMyStock();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the activity only handles the key once there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles the current stock's membership in the watchlist group. The icon and toast change
     * only when the add or remove call returns true, but inMyStock flips either way.
     */
    public void addMyStock() {
        if (stockInfo==null){
            Tool.showToast("操作失败");
            return;
        }
        inMyStock = MyStockTool.isInMyStocks(stockInfo);
        if (inMyStock) {
            if (MyStockTool.removeFromGroup("我的自选", stockInfo)) {
                addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.add_image_btn));
                Tool.showToast(stockInfo.getStockName() + " 删除成功");

            }
            inMyStock = false;
        } else {
            if (MyStockTool.addToGroup("我的自选", stockInfo)) {
                addStockButton.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources().getDrawable(R.drawable.reduce_image_btn));
                Tool.showToast(stockInfo.getStockName() + " 添加成功");
            }
            inMyStock = true;
        }

        // The event carries the group JSON for this stock and is posted even when the add or
        // remove failed, so subscribers always get a refresh.
        String jsonString = MyStockTool.getGroupOf(stockInfo);
        EventAction commEvent = new EventAction();
        commEvent.setAction("update_my_stock_date");
        commEvent.setData((Object) jsonString);
        EventBus.getDefault().post(commEvent);
    }

    @Override
    protected void createTitleView() {
        // The custom title is inserted at index 0 of the main layout so it sits above the inflated
        // web content.
        preCreateTitleView();
        View customTitle = (View) getLayoutInflater().inflate(R.layout.h5_quote_title_layout, null);
        getMainLayout().addView(customTitle, 0);
        setImmersive(customTitle);
    }

    final class MyWebChromeClient extends WebChromeClient {
        /*
         * 页面加载完成后关闭加载框
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can reach 100 again on later navigations, and each time another dismiss
            // message is sent.
            if (newProgress == 100) {
                handler.sendEmptyMessage(DIALOG_LODING_DISSMISS);
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * All three overloads ignore acceptType and capture and funnel into replaceFileCallback.
         */
        public void setUploadCallback(ValueCallback<Uri> uploadMsg) {
            this.replaceFileCallback(uploadMsg);
        }

        public void setUploadCallback(ValueCallback<Uri> uploadMsg, String acceptType) {
            this.replaceFileCallback(uploadMsg);
        }

        public void setUploadCallback(ValueCallback<Uri> uploadMsg, String acceptType,
                      String capture) {
            this.replaceFileCallback(uploadMsg);
        }

        private void replaceFileCallback(ValueCallback<Uri> uploadMsg) {
            // A pending callback is first answered with null so an earlier file request from the
            // page is cancelled instead of being left waiting.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = uploadMsg;
        }
    }

}
