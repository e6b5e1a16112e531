/*
 * Keeps the app's runtime settings in a map of ConfigItem entries keyed by string, backed by the
 * "runtime_config" SharedPreferences file. initConfig fills it in a fixed order: registered
 * defaults, then overrides from a bundled properties stream, then saved preferences, then the
 * three history lists parsed from their stored strings. Every read and write goes through getValue
 * and setValue, and only keys registered in initDefaults are ever read, written or loaded. The
 * browse, search and product histories live in lists that are rebuilt on load and written back as
 * comma-joined strings. The class also answers login questions by combining stored values with
 * HsConfiguration's parameter config.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.ConfigItem;
import com.wellebex.common.model.LicaiProductSearchItem;
import com.wellebex.common.model.SaleDepartmentModel;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

/**
 * Until initConfig runs, configItems is empty, so every getter returns null or its fallback and
 * every setter is ignored.
 */
public class RuntimeConfig {
    /**
     * The key constants below are the names used both in configItems and as SharedPreferences
     * keys, so renaming a value orphans whatever was already saved under the old name.
     */
    public static final String USER_REMEMBER_PHONE = "user_remember_phone";
    public static final String USER_AUTO_LOGIN = "user_auto_login";
    public static final String USER_AUTO_LOGIN_SETTING = "user_auto_login_setting";
    //密码
    public static final String USER_PASSWORD = "user_password";

    public static final String USER_MACCODE = "user_maccode";

    public static final String CTP_APP_SYS_INFO = "ctp_app_sys_info";
    //期货开户运营商
    public static final String FUTURE_LEVEL_OPERATOR = "future_level_operator";
    //账号类型
    public static final String CLIENT_TYPE = "client_type";
    //是否注册成功
    public static final String IS_REGISTED = "is_registed";

    /**
     * Name of the SharedPreferences file that every read, write and clear in this class opens in
     * mode 0 (private).
     */
    public static final String RUNTIME_CONFIG = "runtime_config";

    //我的销售信息
    public static final String MY_SALE_DEPARTMENT = "my_sale_department";

    //是否禁止消息服务
    public final static String DISABLE_MESSAGE_SERVICE = "disable_message_service";

    //消息中心绑定手机号
    public final static String MESSAGECENTER_BIND_MOBILE = "messagecenter_bind_mobile";

    //联网登录请求的用户客户号
    public static final String USER_ID = "user_id";

    public static final String FUND_ACCOUNT = "fund_account";

    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_ID2 = "client_id2";

    /**
     * Used as the key string exactly as spelled, so saved data depends on this spelling.
     */
    public static final String ACCESS_TOKRN = "access_tokrn";
    public static final String CLOUD_SERVER_ACCESS_TOKRN = "cloud_server_access_tokrn";
    //客户资产属性
    public static final String ASSET_PROP = "asset_prop";

    //客户名称
    public static final String CLIENT_NAME = "client_name";

    //证件类型
    public static final String ID_KIND = "id_kind";

    //证件号码
    public static final String ID_NO = "id_no";

    //风险承受等级开始时间
    public static final String CORP_BEGIN_DATE = "corp_begin_date";

    //风险承受等级结束时间
    public static final String CORP_END_DATE = "corp_end_date";

    //风险承受等级
    public static final String CORP_RISK_LEVEL = "corp_risk_level";

    //历史记录最大数200
    public static final int MAX_HISTORY_SIZE = 200;

    public static final String PSY = "psy";
    public static final String DMA = "dma";
    public static final String VR = "vr";
    public static final String BIAS = "bias";
    public static final String OBV = "obv";
    public static final String ASI = "asi";
    //成交量
    public static final String CJL = "cjl";
    public static final String ZSCY_K = "zscy_k";
    public static final String ZSCY_JJ = "zscy_jj";
    public static final String ZSCY_ZJLL = "zscy_zjll";
    public static final String LIST_PAGE_SET_CHICANG = "list_page_set_chicang";
    public static final String LIST_PAGE_SET_DEAL = "list_page_set_deal";
    public static final String LIST_PAGE_SET_RIZANG = "list_page_set_rizang";
    public static final String LIST_PAGE_SET_CANGCHA = "list_page_set_cangcha";
    public static final String DRAWLINE_PRICE = "drawline_price";
    public static final String FANSHOU_PRICE = "fanshou_price";
    public static final String TUBIAOBAOJIA = "tubiaobaojia";
    public static final String FUNCK_PRICE_COMPARE = "funck_price_compare";
    /**
     * Both null and this empty string mean "nothing stored" to the history loaders, which skip
     * parsing in either case.
     */
    private static final String EMPTY_VALUE = "";
    public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";

    //tcp协议下的地址列表
    public static final String SITE_TCP_LIST = "site_tcp_list";
    //SSL协议下的地址列表
    public static final String SITE_SSL_LIST = "site_ssl_list";
    //tcp协议推送地址列表
    public static final String SITE_TCP_PUSH_LIST = "site_tcp_push_list";
    //行情服务地址
    public static final String SITE_MARKET = "site_market";
    //交易服务地址
    public static final String SITE_TRADE = "site_trade";
    //服务地址列表
    public static final String SITE_TCP_LIST_ALL = "site_tcp_list_all";
    //风险等级是否过期（true：过期）
    public static final String ISDANGER = "isdanger";
    //风险承受等级
    public static final String DANGER_ZG = "danger_zg";
    //风险测评等级
    public static final String DANGER_CF = "danger_cf";
    //风险测评 记录是否弹窗
    public static final String DANGER_LEVLE = "danger_levle";
    //风险测评是否需要弹窗
    public static final String DANGER_NAME = "danger_name";
    //默认申购基金代码
    public static final String PRODUCT_FUND_CODE = "product_fund_code";
    //引导页面标示符
    public static final String GUIDE_MARKEY_KEY = "GUIDE_MARKEY";
    //是否确认个人隐私
    public static final String IS_CONFIRM_INDIVIDUAL_PRIVACY = "is_confirm_individual_privacy";
    /**
     * Registered in initDefaults by its literal string rather than through this constant.
     */
    public static final String VALID_FLAG = "valid_flag";
    //是否测评
    public static final String TEST_PAPER = "test_paper";
    public static final String TEST_ANSWER = "test_answer";
    public static final String IS_CLICK_STOPLOSS_TIPS = "is_click_stoploss_tips";
    //自定义交易风格
    public static final String TRADE_STYLE = "trade_style";
    public static final String IS_OPEN_FIFEH = "is_open_fifeh";
    //MA指标
    public static final String MA = "ma";
    public static final String EXPMA = "expma";
    public static final String SAR = "sar";
    public static final String BOLL = "boll";
    public static final String PUBU = "pubu";
    public static final String WR = "wr";
    public static final String MACD = "macd";
    public static final String KDJ = "kdj";
    public static final String RSI = "rsi";
    public static final String ATR = "atr";
    public static final String DMI = "dmi";
    public static final String CCI = "cci";
    //获取清算单上次拒绝存储权限时间
    public static final String SPLASH_LAST_PERMISSIONS_REFUSE_TIME = "splash_last_permissions_refuse_time";

    public static final String KLINE_SET_PUBU1 = "kline_set_pubu1";
    public static final String KLINE_SET_PUBU2 = "kline_set_pubu2";
    public static final String KLINE_SET_PUBU3 = "kline_set_pubu3";
    public static final String KLINE_SET_PUBU4 = "kline_set_pubu4";
    public static final String KLINE_SET_PUBU5 = "kline_set_pubu5";
    public static final String KLINE_SET_PUBU6 = "kline_set_pubu6";

    public static final String KLINE_INDEX_MACD1 = "kline_index_macd1";
    public static final String KLINE_INDEX_MACD2 = "kline_index_macd2";
    public static final String KLINE_INDEX_MACD3 = "kline_index_macd3";
    public static final String KLINE_INDEX_RSI1 = "kline_index_rsi1";
    public static final String KLINE_INDEX_RSI2 = "kline_index_rsi2";
    public static final String KLINE_INDEX_WR1 = "kline_index_wr1";
    public static final String KLINE_INDEX_WR2 = "kline_index_wr2";
    public static final String KLINE_INDEX_KDJ1 = "kline_index_kdj1";
    public static final String KLINE_INDEX_KDJ2 = "kline_index_kdj2";
    public static final String KLINE_INDEX_KDJ3 = "kline_index_kdj3";
    public static final String KLINE_INDEX_PSY1 = "kline_index_psy1";
    public static final String KLINE_INDEX_PSY2 = "kline_index_psy2";

    public static final String KLINE_INDEX_BIAS1 = "kline_index_bias1";
    public static final String KLINE_INDEX_BIAS2 = "kline_index_bias2";
    public static final String KLINE_INDEX_BIAS3 = "kline_index_bias3";
    public static final String KLINE_INDEX_VOLHS1 = "kline_index_volhs1";
    public static final String KLINE_INDEX_VOLHS2 = "kline_index_volhs2";
    public static final String KLINE_INDEX_VOLHS3 = "kline_index_volhs3";
    public static final String KLINE_INDEX_BOLL1 = "kline_index_boll1";
    public static final String KLINE_INDEX_BOLL2 = "kline_index_boll2";
    public static final String KLINE_INDEX_BOLL3_KEY = "kline_index_boll3";
    public static final String KLINE_INDEX_DMA1 = "kline_index_dma1";
    public static final String KLINE_INDEX_DMA2 = "kline_index_dma2";
    public static final String KLINE_INDEX_DMA3 = "kline_index_dma3";
    public static final String KLINE_INDEX_VR1 = "kline_index_vr1";
    public static final String KLINE_INDEX_DMI1 = "kline_index_dmi1";
    public static final String KLINE_INDEX_DMI2 = "kline_index_dmi2";
    public static final String KLINE_INDEX_CCI1 = "kline_index_cci1";

    //消息通知
    public static final String PREVIOUS_NOTICE_DAY = "previous_notice_day";
    public static final String IS_COMMON_NOTICE_SWITCH_OPEN = "is_common_notice_switch_open";
    public static final String KEY_HOME_NOTICE_INDEXS = "key_home_notice_indexs";
    //系统字体大小
    public static final String KEY_SYSTEM_TEXT_SIZE = "key_system_text_size";
    //最近一次我的扫描时间
    public static final String LAST_SACNNER_TIME = "last_sacnner_time";
    //可用资金
    public static final String TRADE_AVAILABLE_AMOUNT = "trade_available_amount";
    public static final String KEY_KLINE_TYPE = "key_kline_type";
    public static final String DEFAULT_KLINE_DATE = "default_kline_date";
    public static final String DEFAULT_FOR_OTHER_KLINE_DATE = "default_for_other_kline_date";
    public static final String TRADE_SUCCESS_NOTICE = "trade_success_notice";
    public static final String TRADE_CONFIRM = "trade_confirm";
    public static final String TRADE_SUCCESS_POPUPWINDOW = "trade_success_popupwindow";
    public static final String DRAWLINE_CHICANG = "drawline_chicang";
    public static final String KLINE_TIME_SET_SHOW = "kline_time_set_show";
    public static final String KEY_QUOTE_RISK_NAME = "key_quote_risk_name";
    public static final String KEY_QUOTE_AMOUNT_NAME = "key_quote_amount_name";
    // 交易登录后输出的验证码
    public static final String KEY_TRADE_LOGIN_AUTH_CODE = "key_trade_login_auth_code";
    //行情页面默认指标切换
    public static final String KEY_QUOTE_ZHIBIAO_CHANGE = "key_quote_zhibiao_change";

    //ssl协议下的全部服务地址列表
    public static final String SITE_SSL_LIST_ALL = "site_ssl_list_all";

    //地址设置是否为高级设置模式
    public static final String SITE_IS_USE_SET = "site_is_use_set";

    //tcp协议下的高级设置模式
    public static final String SITE_TCP_SET = "site_tcp_set";

    //SSL协议下的高级地址设置模式
    public static final String SITE_SSL_SET = "site_ssl_set";
    //开关账号服务
    public static final String ACCOUNT_COUNER_TYPE = "account_couner_type";
    //设置间隔时间
    public static final String TRADE_TIMEINTERVAL = "trade_timeinterval";

    public static final String KLINE_SET_EXPMA1 = "kline_set_expma1";
    public static final String KLINE_SET_EXPMA2 = "kline_set_expma2";
    public static final String KLINE_SET_EXPMA3 = "kline_set_expma3";
    public static final String KLINE_SET_EXPMA4 = "kline_set_expma4";
    public static final String KLINE_SET_EXPMA5 = "kline_set_expma5";
    public static final String KLINE_SET_EXPMA6 = "kline_set_expma6";
    public static final String KLINE_SET_EXPMA7 = "kline_set_expma7";
    public static final String KLINE_SET_EXPMA8 = "kline_set_expma8";

    public static final String KLINE_SET_SAR1 = "kline_set_sar1";
    public static final String KLINE_SET_SAR2 = "kline_set_sar2";
    public static final String KLINE_SET_SAR3 = "kline_set_sar3";
    public static final String KLINE_SET_ATR = "kline_set_atr";
    public static final String KLINE_SET_MA1 = "kline_set_ma1";
    public static final String KLINE_SET_MA2 = "kline_set_ma2";
    public static final String KLINE_SET_MA3 = "kline_set_ma3";
    public static final String KLINE_SET_MA4 = "kline_set_ma4";
    public static final String KLINE_SET_MA5 = "kline_set_ma5";
    public static final String KLINE_SET_MA6 = "kline_set_ma6";
    public static final String KLINE_SET_MA7 = "kline_set_ma7";
    public static final String KLINE_SET_MA8 = "kline_set_ma8";

    public static final String FLOW_HISTORY = "flow_history";

    public static final String KEY_KLINE_ZHIBIAO_CLICK_1 = "key_kline_zhibiao_click_1";
    public static final String KEY_KLINE_ZHIBIAO_CLICK_2 = "key_kline_zhibiao_click_2";
    public static final String KEY_KLINE_ZHIBIAO_CLICK_3 = "key_kline_zhibiao_click_3";
    //国外指标
    public static final String KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_1 = "key_kline_foreign_zhibiao_click_1";
    public static final String KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_2 = "key_kline_foreign_zhibiao_click_2";
    public static final String KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_3 = "key_kline_foreign_zhibiao_click_3";
    public final static String SAFETY_CODE = "safety_code";

    public final static String HXXD_USER_ID = "hxxd_user_id";

    /**
     * Holds the same colon-separated period list that initDefaults registers literally as the
     * KLINE_DATE default.
     */
    private static final String KLINE_PERIOD_NAMES = "1分钟:3分钟:5分钟:10分钟:15分钟:30分钟:1小时:2小时:3小时:4小时:1日:1周:1月:1季:1年";
    /**
     * K线周期
     */
    public static final String KLINE_DATE = "kline_date";

    public static final String PROF_FLAG = "prof_flag";

    /**
     * 选择的智能顾问ID
     */
    public static final String SELECTED_ASSISTANT = "selected_assistant";
    /**
     * 走势指标展示类型
     */
    public static final String TREND_TARGET_TYPE_NUM = "trend_target_type_num";
    /**
     * 记录5日最后点击的天数
     */
    public static final String FIVE_TRENDS_LAST_DAYS = "five_trends_last_days";

    /**
     * 上次更新本地流量的时间
     */
    public static final String FLOW_RESET_TIME = "flow_reset_time";

    //历史浏览记录
    public static final String HISTROY_STOCKS = "histroy_stocks";

    // 历史搜索记录
    public static final String HISTROY_SEARCH_STOCKS = "histroy_search_stocks";

    /**
     * 历史搜索历史（理财版）
     */
    public static final String LICAI_HISTORY_SEARCH_PRODUCT = "licai_history_search_product";

    //我的账号(备用账号),以逗号分隔
    public static final String MY_ACCOUNTS = "my_accounts";

    //用户是否是从标准流程中退出的
    public static final String IS_FROM_WITHDRAW = "is_from_withdraw";

    //是否是首次登陆
    public static final String FIRST_TIME = "first_time";

    //是否使用macs自选股
    public static final String USE_MACS_MYSTOCKS = "use_macs_mystocks";

    //Macs自选股改变标识
    public static final String MYSTOCK_CHANGE_JUG = "mystock_change_jug";

    //Macs自选股，使用mystocks下载结果
    public static final String MY_STOCKS = "my_stocks";

    //Macs自选股下载成功标识
    public static final String MYSTOCK_DOWNLOAD_SUC_FLAG = "mystock_download_suc_flag";

    /**
     * Written to MYSTOCK_CHANGE_JUG on every initConfig and to IS_REGISTED by saveToPrefs;
     * getBoolean reads any value other than "true" (ignoring case) as false.
     */
    public static final String FALSE_VALUE = "false";

    /**
     * 网络连接方式："tcp", "ssl"
     */
    public static final String NETWORK_TYPE = "network_type";
    /**
     * 环境切换
     */
    public static final String SITE_CURRENT = "site_current";
    /**
     * 环境类型选择
     */
    public static final String SITE_TYPE = "site_type";
    /**
     * 环境切换界面是否显示
     */
    public static final String SITE_SELECT_SHOW = "site_select_show";
    /**
     * 登录账号(期货)
     */
    public static final String TRADE_ACCOUNT_FUTS = "trade_account_futs";

    /**
     * 登录账号(融资融券)
     */
    public static final String TRADE_ACCOUNT_MARGIN = "trade_account_margin";

    /**
     * 登录账号(证券)
     */
    public static final String TRADE_ACCOUNT_SECU = "trade_account_secu";

    /**
     * 电子签名
     */
    public static final String USER_CERT = "user_cert";

    //用户手机号
    public static final String USER_TELEPHONE = "user_telephone";

    /**
     * 当前客户上网 IP
     */
    public static final String OUT_IP = "out_ip";

    /**
     * 用户头像
     */
    public static final String USER_HEAD_IMAGE = "user_head_image";

    /**
     * The single in-memory store of every setting; a key missing here is silently ignored by
     * setValue and loadProperties and returns null from getValue.
     */
    private HashMap<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

    private Context context;

    /**
     * Browse history entries in "typeCode_code_name" form, oldest at index 0 and newest at the
     * end.
     */
    private ArrayList<String> historyStocks = new ArrayList<String>();

    /**
     * Search history in the same "typeCode_code_name" form and order as historyStocks.
     */
    private ArrayList<String> historySearchStocks = new ArrayList<String>();

    /**
     * Product search history, unlike the other two lists kept newest-first at index 0.
     */
    private ArrayList<String> licaiHistory = new ArrayList<String>();

    private Map<String, ArrayList<Stock>> stockMap = new LinkedHashMap<String, ArrayList<Stock>>();

    /**
     * Only stores the context; loading happens later in initConfig.
     */
    public RuntimeConfig(Context context) {
        this.context = context;
    }

    /**
     * paramConfig is not kept; the parameter-config lookups below go through the HsConfiguration
     * singleton instead.
     */
    public RuntimeConfig(Context context, ParamConfig paramConfig) {
        this.context = context;
    }

    /**
     * Stocks without a type code or a name are dropped because the entry string is built from
     * those fields.
     */
    public void addHistoryStock(Stock stock) {
        if (stock == null) {
            return;
        }
        if (stock.getmCodeInfoNew() == null || Tool.isBlank(stock.getmCodeInfoNew().getStockTypeCode())
                || stock.getStockName() == null) {
            return;
        }
        String data = stock.getmCodeInfoNew().getStockTypeCode() + "_" + stock.getCode() + "_" + stock.getStockName();
        // An exact match is removed once and re-added at the end, moving it to the newest
        // position.
        if (historyStocks.contains(data)) {
            historyStocks.remove(data);
        } else {
            // Otherwise any entry that contains the new text, or whose code field equals this code
            // ignoring case, is removed, so one code never appears twice even if its type or name
            // changed; for example "A_600000_Old" is removed when "B_600000_New" is added. The j--
            // keeps the index on the element shifted into the removed slot.
            for (int j = 0; j < historyStocks.size(); j++) {
                if (historyStocks.get(j) != null && historyStocks.get(j).contains(data)) {
                    historyStocks.remove(j);
                    j--;
                } else if (historyStocks.get(j) != null) {
                    String[] ss = historyStocks.get(j).split("_");
                    if (ss.length > 2 && ss[1].equalsIgnoreCase(stock.getCode())) {
                        historyStocks.remove(j);
                        j--;
                    }
                }
            }
        }

        // Appending before the size check means the list can reach 201 for a moment; removing
        // index 0 then drops the oldest entry to get back to MAX_HISTORY_SIZE.
        historyStocks.add(data);
        if (historyStocks.size() > MAX_HISTORY_SIZE) {
            historyStocks.remove(0);
        }
        // Persisting before posting lets subscribers that reload from storage see the new entry.
        saveHistoryStocks();

        /**
         * 发送事件修改现在的查看股票
         */
        EventAction changeStock = new EventAction();
        changeStock.setAction("update_liu_lan_history");
        // Subscribers match on this action string, so it must stay in step with whatever listens
        // for it.
        EventBus.getDefault().post(changeStock);

    }

    /**
     * The stock's type-code holder must be non-null here; unlike addHistoryStock there is no
     * guard.
     */
    public void addSearchStock(Stock stock) {
        String data = stock.getmCodeInfoNew().getStockTypeCode() + "_" + stock.getCode() + "_" + stock.getStockName();

        if (Tool.isMajorMarketType(stock.getmCodeInfoNew().getStockTypeCode())
                && Tool.isContinuousContract(stock.getCodeInfo())) { // 四大市场及原有期权的连续合约不加入搜索历史
            HsLog.info("四大市场及原有，期权的连续合约，不添加");
            return;
        }

        // Only an exact duplicate is removed, so the same code under a different name can appear
        // twice; the re-add moves it to the newest end.
        if (historySearchStocks.contains(data)) {
            historySearchStocks.remove(data);
        }
        historySearchStocks.add(data);
        if (historySearchStocks.size() > MAX_HISTORY_SIZE) {
            historySearchStocks.remove(0);
        }
        saveSearchStocks();
    }

    public void addLicaiHistory(LicaiProductSearchItem item) {
        // Seven fields joined by "_" form the identity of an entry, so the same product with any
        // field changed counts as a new entry.
        String str = item.getProductCode() + "_" + item.getProductName() + "_" + item.getCompanyCode() + "_" + item.getCompanyName() + "_" + item.getProductType() + "_" + item.getRiskLevel() + "_" + item.getExchangeType();
        if (licaiHistory.contains(str)) {
            licaiHistory.remove(str);
        }
        // Inserting at index 0 keeps this list newest-first, the reverse of the two stock
        // histories.
        licaiHistory.add(0, str);
        if (licaiHistory.size() > MAX_HISTORY_SIZE) {
            // 最新的记录在表头，超出时去掉最旧的一条
            licaiHistory.remove(licaiHistory.size() - 1);
        }
        saveLicaiHistory();
    }

    /**
     * Joins entries with commas, the same format loadLicaiHistory splits on.
     */
    public void saveLicaiHistory() {
        StringBuffer buffer = new StringBuffer();
        int size = licaiHistory.size();
        for (int i = 0; i < size; i++) {
            buffer.append(licaiHistory.get(i));
            buffer.append(",");
        }
        // Drops the trailing comma left by the loop: ["a","b"] builds "a,b," and is stored as
        // "a,b"; an empty list stores "".
        if (buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        setValue(LICAI_HISTORY_SEARCH_PRODUCT, buffer.toString());
    }

    /**
     * A plain display mode with no persistence; getCurrentSetting returns it as text, and it
     * resets to 0 with each new instance.
     */
    private int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Failure to open or read the stream is only logged, leaving properties empty so the defaults
     * from initDefaults stand.
     */
    private void loadProperties() {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = FileUtils.openConfigStream(context);
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Enumeration<Object> keys = properties.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            // Only keys already registered are taken, so this must run after initDefaults;
            // containsKey uses the raw key while getProperty uses the trimmed key.
            if (configItems.containsKey(key)) {
                try {
                    String value = properties.getProperty(key.toString().trim());
                    // Properties.load decodes bytes as ISO-8859-1, so re-encoding with that
                    // charset restores the raw bytes and decoding them as UTF-8 recovers non-Latin
                    // text written in UTF-8.
                    value = new String(value.getBytes("ISO8859-1"), "UTF-8");
                    HsLog.error("test", key + "---" + value);
                    // Sets the default rather than the value, so a value later loaded from
                    // preferences still wins over the file.
                    configItems.get(key).setDefaultValue(value.trim());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A stored value of null or one character or less counts as empty, so the first account
     * replaces it; later accounts go after a comma, so the newest is last in storage.
     */
    public void addAccount(String account) {
        String value = getValue("my_accounts");
        if (value == null || value.length() <= 1) {
            value = account;
        } else {
            value = value + "," + account;
        }
        setValue("my_accounts", value);
    }

    public void clearSearchHistory() {
        if (historySearchStocks == null || historySearchStocks.size() == 0) {
            return;
        }
        historySearchStocks.clear();
        saveSearchStocks();
    }

    public void clearLicaiHistory() {
        if (licaiHistory == null || licaiHistory.size() == 0) {
            return;
        }
        licaiHistory.clear();
        saveLicaiHistory();
    }

    /**
     * Nulls every in-memory value and then wipes the whole preferences file with a synchronous
     * commit; registered keys stay in configItems.
     */
    public void clearPrefs() {
        SharedPreferences pref = context.getSharedPreferences(RUNTIME_CONFIG, 0);

        for (Map.Entry<String, ConfigItem> entry : configItems.entrySet()) {
            entry.getValue().setValue(null);
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public void removeAccount(String account) {
        String value = getValue("my_accounts");
        if (value == null) {
            return;
        }
        // indexOf finds the first place the text occurs; only a match at position 0 is handled by
        // cutting, since there is no leading comma to match.
        int start = value.indexOf(account);
        if (start == -1) {
            return;
        }
        if (start == 0) {
            if (value.length() == account.length()) {
                value = "";
            } else {
                // Skips the account and the comma after it: removing "a" from "a,b,c" leaves
                // "b,c".
                value = value.substring(account.length() + 1);
            }
        } else {
            // Removes every ",account" occurrence: removing "b" from "a,b,c" leaves "a,c".
            value = value.replace("," + account, "");
        }
        setValue("my_accounts", value);
    }

    public boolean hasAccount(String account) {
        String value = getValue("my_accounts");
        if (value == null) {
            return false;
        }
        // Wrapping both sides in commas makes this a whole-element match: ",a,bc," does not
        // contain ",b,", so "b" is not found.
        return ("," + value + ",").contains("," + account + ",");
    }

    public String getValue(String key) {
        ConfigItem item = configItems.get(key);
        if (item == null) {
            return null;
        }
        return item.getValue();
    }

    /**
     * False when the key is unregistered or its value is empty; otherwise Boolean.parseBoolean
     * gives true only for "true" in any letter case, after trimming.
     */
    public boolean getBoolean(String key) {
        ConfigItem item = configItems.get(key);
        if (item == null || Tool.isEmpty((CharSequence) item.getValue())) {
            return false;
        }
        boolean result = false;
        try {
            result = Boolean.parseBoolean(item.getValue().trim());
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    /**
     * The key must be registered with a non-null value. For TRADE_TIMEINTERVAL the stored number
     * is multiplied by 1000, so the default "1800" returns 1,800,000; other keys return the number
     * as stored, and text that Tool.parseInt cannot read gives 0 via its fallback argument.
     */
    public int getTimeInterval(String key) {
        int multiplier = 1;
        if (key.equals(TRADE_TIMEINTERVAL)) {
            multiplier = 1000;
        }
        String value = configItems.get(key).getValue().trim();
        return multiplier * Tool.parseInt(value, 0);
    }

    /**
     * Returns the live list, not a copy; callers that change it must call saveHistoryStocks for
     * the change to be stored.
     */
    public ArrayList<String> getHistoryStocks() {
        return historyStocks;
    }

    public ArrayList<String> getSearchStocks() {
        return historySearchStocks;
    }

    public ArrayList<String> getLicaiHistory() {
        return licaiHistory;
    }

    public String getDeviceId() {
        return PhoneStateHelper.getDeviceId(context);
    }

    /** The device identifier (IMEI where the platform gives one). */
    public String getImei() {
        return getDeviceId();
    }

    /** MD5 (hex) of the device identifier, the first part of op_station. */
    public String getDeviceMd5() {
        return Tool.md5(getDeviceId());
    }

    /** The device's own (local network) IP address. */
    public String getInternalIp() {
        return Tool.getLocalIpAddress();
    }

    public String getMacAddress() {
        return Tool.getWifiMacAddress();
    }

    /**
     * Reverses the stored order so the most recently added account comes first: "a,b,c" returns
     * [c, b, a]. Returns null, not an empty array, when nothing is stored.
     */
    public String[] getMyAccounts() {
        String value = getValue("my_accounts");
        if (value == null || value.length() == 0) {
            return null;
        }
        String[] valueArray = value.split(",");
        int length = valueArray.length;
        String[] accounts = new String[length];
        for (int i = 0; i < length; i++) {
            accounts[i] = valueArray[length - i - 1];
        }

        return accounts;
    }

    public String[] getAccountsBySuffix(String suffix) {
        String value = getValue("my_accounts");
        if (value == null || value.length() == 0) {
            return null;
        }

        // Matching accounts are gathered in stored order, copied over the front of valueArray and
        // then read back reversed, newest first: "a_x,b_y,c_x" with suffix "_x" returns [c_x,
        // a_x]. The indexs array only supplies the match count; with no match an empty array is
        // returned.
        String[] valueArray = value.split(",");
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < valueArray.length; i++) {
            if (valueArray[i].endsWith(suffix)) {
                list.add(valueArray[i]);
            }
        }
        int count = list.size();
        int indexs[] = new int[count];

        for (int i = 0; i < count; i++) {
            valueArray[i] = list.get(i);
        }

        int length = indexs.length;
        String[] accounts = new String[length];
        for (int i = 0; i < length; i++) {
            accounts[i] = valueArray[length - i - 1];
        }
        return accounts;
    }

    public String getUserCert() {
        return getValue(USER_CERT);
    }

    public boolean isTelephoneBound() {
        return !Tool.isBlank(getUserTelephone());
    }

    public String getUserTelephone() {
        return getValue(USER_TELEPHONE);
    }

    public boolean isRegistered() {
        // Needs both a stored telephone and IS_REGISTED exactly "true"; the flag is read through
        // the HsConfiguration singleton's runtime config, not through this instance.
        return this.getUserTelephone() != null && "true".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue(IS_REGISTED));
    }

    /** Logged in to the user centre: the user's registered telephone is set. */
    public boolean isLogin() {
        return isRegistered();
    }

    public boolean isLoginInfoComplete() {
        // When the login type parameter is not "1" the check always passes.
        if (!isLoginTypeOne()) {
            return true;
        }
        // The "future_counter_type" parameter must be non-null here. When it is "1", a stored
        // password is needed alongside the phone; otherwise the registered flag is needed.
        if (HsConfiguration.getInstance().getParamConfig().getConfig("future_counter_type").equals("1")) {
            return getUserTelephone() != null && getUserPassword() != null;
        } else {
            return getUserTelephone() != null && "true".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue(IS_REGISTED));
        }

    }

    public boolean isLoginTypeOne() {
        return "1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("user_login_type"));
    }

    public String getAutoLogin() {
        return getValue(USER_AUTO_LOGIN);
    }

    public String getUserPassword() {
        return getValue(USER_PASSWORD);
    }

    public boolean needPerfectUserInfo() {
        // True only when the user is not registered and the "perfect_user_info" parameter is on.
        return !"true".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue(IS_REGISTED))
                && HsConfiguration.getInstance().getParamConfig().getConfigBoolean("perfect_user_info");
    }

    public void initConfig() {
        // The order matters: defaults must exist before the properties file and preferences can
        // override them, and the history lists parse values that those steps have just loaded.
        initDefaults();
        loadProperties();
        loadFromPrefs();
        loadHistoryStocks();
        loadSearchStocks();
        loadLicaiHistory();

        // Reset on every start, so a change flag saved by the previous run never carries over.
        setValue(MYSTOCK_CHANGE_JUG, FALSE_VALUE);
    }

    private void initDefaults() {
        // Every key the app reads or writes must be registered here first, because setValue,
        // loadProperties and loadFromPrefs skip unknown keys. Registering a key again with put
        // replaces the earlier entry.
        configItems.put(SPLASH_LAST_PERMISSIONS_REFUSE_TIME, new ConfigItem
                (SPLASH_LAST_PERMISSIONS_REFUSE_TIME, "", 0, 1));
        // 默认行情使用涨跌风险名称
        configItems.put(KEY_QUOTE_RISK_NAME, new ConfigItem(KEY_QUOTE_RISK_NAME, "涨跌", 0, 1));
        // 默认行情使用成交量作为成交金额名字
        configItems.put(KEY_QUOTE_AMOUNT_NAME, new ConfigItem(KEY_QUOTE_AMOUNT_NAME, "成交量", 0, 1));
        configItems.put(ACCOUNT_COUNER_TYPE, new ConfigItem(ACCOUNT_COUNER_TYPE, null, 0, 1));
        //mac地址
        configItems.put(USER_MACCODE, new ConfigItem(USER_MACCODE, null, 0, 1));

        configItems.put(CTP_APP_SYS_INFO, new ConfigItem(CTP_APP_SYS_INFO, EMPTY_VALUE, 0, 1));

        configItems.put("drawline_chicang", new ConfigItem("drawline_chicang", "true", 0, 1));
        configItems.put("kline_time_set_show", new ConfigItem("kline_time_set_show", "false", 0, 1));
        configItems.put("trade_success_popupwindow", new ConfigItem("trade_success_popupwindow", "true", 0, 1));
        configItems.put("trade_success_notice", new ConfigItem("trade_success_notice", "true", 0, 1));
        configItems.put("trade_confirm", new ConfigItem("trade_confirm", "true", 0, 1));

        //账号类型
        configItems.put(CLIENT_TYPE, new ConfigItem(CLIENT_TYPE, null, 0, 1));

        configItems.put(FUTURE_LEVEL_OPERATOR, new ConfigItem(FUTURE_LEVEL_OPERATOR, "", 0, 0));

        configItems.put("user_head_image", new ConfigItem("user_head_image", null, 0, 1));

        //联网登录请求的用户客户号
        configItems.put(USER_ID, new ConfigItem(USER_ID, null, 0, 1));

        configItems.put("fund_account", new ConfigItem("fund_account", null, 0, 1));

        configItems.put("client_id", new ConfigItem("client_id", null, 0, 1));

        configItems.put("client_id2", new ConfigItem("client_id2", null, 0, 1));

        configItems.put(DANGER_NAME, new ConfigItem(DANGER_NAME, "false", 0, 1));

        configItems.put("asset_prop", new ConfigItem("asset_prop", null, 0, 1));
        configItems.put("client_name", new ConfigItem("client_name", null, 0, 1));
        configItems.put("client_type", new ConfigItem("client_type", null, 0, 1));
        configItems.put("isdanger", new ConfigItem("isdanger", null, 0, 1));
        configItems.put("is_confirm_individual_privacy", new ConfigItem("is_confirm_individual_privacy",
                "false", 0, 1));

        configItems.put("danger_zg", new ConfigItem("danger_zg", null, 0, 1));
        configItems.put("danger_cf", new ConfigItem("danger_cf", null, 0, 1));
        configItems.put("danger_levle", new ConfigItem("danger_levle", "false", 0, 1));

        configItems.put(SITE_TCP_LIST, new ConfigItem(SITE_TCP_LIST, null, 0, 1));
        configItems.put(SITE_SSL_LIST, new ConfigItem(SITE_SSL_LIST, null, 0, 1));
        configItems.put(SITE_TCP_PUSH_LIST, new ConfigItem(SITE_TCP_PUSH_LIST, null, 0, 1));
        configItems.put(SITE_MARKET, new ConfigItem(SITE_MARKET, null, 0, 1));
        configItems.put(SITE_TRADE, new ConfigItem(SITE_TRADE, null, 0, 1));

        configItems.put(SITE_IS_USE_SET, new ConfigItem(SITE_IS_USE_SET, "0", 0, 1));
        configItems.put(SITE_TCP_SET, new ConfigItem(SITE_TCP_SET, null, 0, 1));
        configItems.put(SITE_SSL_SET, new ConfigItem(SITE_SSL_SET, null, 0, 1));

        configItems.put(FIRST_TIME, new ConfigItem(FIRST_TIME, "true", 0, 1));//默认为true
        configItems.put(IS_FROM_WITHDRAW, new ConfigItem(IS_FROM_WITHDRAW, "false", 0, 1));//默认为false

        configItems.put(USE_MACS_MYSTOCKS, new ConfigItem(USE_MACS_MYSTOCKS, "true", 0, 1));//默认为true
        configItems.put(MYSTOCK_CHANGE_JUG, new ConfigItem(MYSTOCK_CHANGE_JUG, "false", 0, 1));//默认为false
        configItems.put(MYSTOCK_DOWNLOAD_SUC_FLAG, new ConfigItem(MYSTOCK_DOWNLOAD_SUC_FLAG, "false", 0, 1));//默认为false
        configItems.put(MY_STOCKS, new ConfigItem(MY_STOCKS, EMPTY_VALUE, 0, 1));

        // Fifteen colon-separated periods; getKlineDates splits on ":" and addKlineDate and
        // removeKlineDate edit this string.
        configItems.put(KLINE_DATE, new ConfigItem(KLINE_DATE, "1分钟:3分钟:5分钟:10分钟:15分钟:30分钟:1小时:2小时:3小时:4小时:1日:1周:1月:1季:1年", 0, 1));

        configItems.put(MY_ACCOUNTS, new ConfigItem(MY_ACCOUNTS, null, 0, 1));

        configItems.put(FLOW_HISTORY, new ConfigItem(FLOW_HISTORY, "0", 0, 1));
        configItems.put(FLOW_RESET_TIME, new ConfigItem(FLOW_RESET_TIME, "无数据!", 0, 1));
        configItems.put(USER_TELEPHONE, new ConfigItem(USER_TELEPHONE, null, 0, 1));
        configItems.put(OUT_IP, new ConfigItem(OUT_IP, null, 0, 1));

        configItems.put(USER_AUTO_LOGIN, new ConfigItem(USER_AUTO_LOGIN, "false", 0, 1));
        configItems.put(USER_AUTO_LOGIN_SETTING, new ConfigItem(USER_AUTO_LOGIN_SETTING, "false", 0, 1));
        configItems.put(USER_REMEMBER_PHONE, new ConfigItem(USER_REMEMBER_PHONE, "false", 0, 1));
        configItems.put(USER_PASSWORD, new ConfigItem(USER_PASSWORD, null, 0, 1));
        configItems.put(USER_HEAD_IMAGE, new ConfigItem(USER_HEAD_IMAGE, null, 0, 1));
        configItems.put(USER_CERT, new ConfigItem(USER_CERT, null, 0, 1));
        configItems.put(IS_REGISTED, new ConfigItem(IS_REGISTED, null, 0, 1));

        // Empty-string defaults make the history loaders start with empty lists on a fresh
        // install.
        configItems.put(HISTROY_STOCKS, new ConfigItem(HISTROY_STOCKS, "", 0, 1));
        configItems.put(HISTROY_SEARCH_STOCKS, new ConfigItem(HISTROY_SEARCH_STOCKS, "", 0, 1));

        configItems.put(IS_CLICK_STOPLOSS_TIPS, new ConfigItem(IS_CLICK_STOPLOSS_TIPS, "true", 0, 1));
        configItems.put(LICAI_HISTORY_SEARCH_PRODUCT, new ConfigItem(LICAI_HISTORY_SEARCH_PRODUCT, "", 0, 1));

        configItems.put(NETWORK_TYPE, new ConfigItem(NETWORK_TYPE, "tcp", 0, 1));
        configItems.put(SITE_CURRENT, new ConfigItem(SITE_CURRENT, "", 0, 1));
        configItems.put(SITE_TYPE, new ConfigItem(SITE_TYPE, String.valueOf(1), 0, 1));
        configItems.put(SITE_SELECT_SHOW, new ConfigItem(SITE_SELECT_SHOW, "true", 0, 1));


        configItems.put(MY_SALE_DEPARTMENT, new ConfigItem(MY_SALE_DEPARTMENT, null, 0, 1));

        configItems.put(KLINE_SET_MA1, new ConfigItem(KLINE_SET_MA1, "5", 0, 1));
        configItems.put(KLINE_SET_MA2, new ConfigItem(KLINE_SET_MA2, "10", 0, 1));
        configItems.put(KLINE_SET_MA3, new ConfigItem(KLINE_SET_MA3, "20", 0, 1));
        configItems.put(KLINE_SET_MA4, new ConfigItem(KLINE_SET_MA4, "40", 0, 1));
        configItems.put(KLINE_SET_MA5, new ConfigItem(KLINE_SET_MA5, "60", 0, 1));
        configItems.put(KLINE_SET_MA6, new ConfigItem(KLINE_SET_MA6, "0", 0, 1));
        configItems.put(KLINE_SET_MA7, new ConfigItem(KLINE_SET_MA7, "0", 0, 1));
        configItems.put(KLINE_SET_MA8, new ConfigItem(KLINE_SET_MA8, "0", 0, 1));

        configItems.put(KLINE_SET_EXPMA1, new ConfigItem(KLINE_SET_EXPMA1, "5", 0, 1));
        configItems.put(KLINE_SET_EXPMA2, new ConfigItem(KLINE_SET_EXPMA2, "10", 0, 1));
        configItems.put(KLINE_SET_EXPMA3, new ConfigItem(KLINE_SET_EXPMA3, "20", 0, 1));
        configItems.put(KLINE_SET_EXPMA4, new ConfigItem(KLINE_SET_EXPMA4, "40", 0, 1));
        configItems.put(KLINE_SET_EXPMA5, new ConfigItem(KLINE_SET_EXPMA5, "60", 0, 1));
        configItems.put(KLINE_SET_EXPMA6, new ConfigItem(KLINE_SET_EXPMA6, "0", 0, 1));
        configItems.put(KLINE_SET_EXPMA7, new ConfigItem(KLINE_SET_EXPMA7, "0", 0, 1));
        configItems.put(KLINE_SET_EXPMA8, new ConfigItem(KLINE_SET_EXPMA8, "0", 0, 1));

        configItems.put(KLINE_SET_PUBU1, new ConfigItem(KLINE_SET_PUBU1, "4", 0, 1));
        configItems.put(KLINE_SET_PUBU2, new ConfigItem(KLINE_SET_PUBU2, "6", 0, 1));
        configItems.put(KLINE_SET_PUBU3, new ConfigItem(KLINE_SET_PUBU3, "9", 0, 1));
        configItems.put(KLINE_SET_PUBU4, new ConfigItem(KLINE_SET_PUBU4, "13", 0, 1));
        configItems.put(KLINE_SET_PUBU5, new ConfigItem(KLINE_SET_PUBU5, "18", 0, 1));
        configItems.put(KLINE_SET_PUBU6, new ConfigItem(KLINE_SET_PUBU6, "24", 0, 1));

        configItems.put(KLINE_SET_SAR1, new ConfigItem(KLINE_SET_SAR1, "4", 0, 1));
        configItems.put(KLINE_SET_SAR2, new ConfigItem(KLINE_SET_SAR2, "2", 0, 1));
        configItems.put(KLINE_SET_SAR3, new ConfigItem(KLINE_SET_SAR3, "20", 0, 1));

        configItems.put(KLINE_INDEX_MACD1, new ConfigItem(KLINE_INDEX_MACD1, "12", 0, 1));
        configItems.put(KLINE_INDEX_MACD2, new ConfigItem(KLINE_INDEX_MACD2, "26", 0, 1));
        configItems.put(KLINE_INDEX_MACD3, new ConfigItem(KLINE_INDEX_MACD3, "9", 0, 1));
        configItems.put(KLINE_INDEX_RSI1, new ConfigItem(KLINE_INDEX_RSI1, "7", 0, 1));
        configItems.put(KLINE_INDEX_RSI2, new ConfigItem(KLINE_INDEX_RSI2, "14", 0, 1));
        configItems.put(KLINE_INDEX_WR1, new ConfigItem(KLINE_INDEX_WR1, "14", 0, 1));
        configItems.put(KLINE_INDEX_WR2, new ConfigItem(KLINE_INDEX_WR2, "28", 0, 1));
        configItems.put(KLINE_INDEX_KDJ1, new ConfigItem(KLINE_INDEX_KDJ1, "9", 0, 1));
        configItems.put(KLINE_INDEX_KDJ2, new ConfigItem(KLINE_INDEX_KDJ2, "3", 0, 1));
        configItems.put(KLINE_INDEX_KDJ3, new ConfigItem(KLINE_INDEX_KDJ3, "3", 0, 1));
        configItems.put(KLINE_INDEX_PSY1, new ConfigItem(KLINE_INDEX_PSY1, "12", 0, 1));
        configItems.put(KLINE_INDEX_PSY2, new ConfigItem(KLINE_INDEX_PSY2, "6", 0, 1));

        //消息通知
        configItems.put(IS_COMMON_NOTICE_SWITCH_OPEN, new ConfigItem(IS_COMMON_NOTICE_SWITCH_OPEN, "true", 0, 1));
        configItems.put(PREVIOUS_NOTICE_DAY, new ConfigItem(PREVIOUS_NOTICE_DAY, null, 0, 1));
        configItems.put(KEY_HOME_NOTICE_INDEXS, new ConfigItem(KEY_HOME_NOTICE_INDEXS, "", 0, 1));
        configItems.put(DISABLE_MESSAGE_SERVICE, new ConfigItem(DISABLE_MESSAGE_SERVICE, "false", 0, 1));
        configItems.put(KEY_SYSTEM_TEXT_SIZE, new ConfigItem(KEY_SYSTEM_TEXT_SIZE, "", 0, 1));

        configItems.put(KLINE_INDEX_BIAS1, new ConfigItem(KLINE_INDEX_BIAS1, "6", 0, 1));
        configItems.put(KLINE_INDEX_BIAS2, new ConfigItem(KLINE_INDEX_BIAS2, "12", 0, 1));
        configItems.put(KLINE_INDEX_BIAS3, new ConfigItem(KLINE_INDEX_BIAS3, "24", 0, 1));
        configItems.put(KLINE_INDEX_VOLHS1, new ConfigItem(KLINE_INDEX_VOLHS1, "5", 0, 1));
        configItems.put(KLINE_INDEX_VOLHS2, new ConfigItem(KLINE_INDEX_VOLHS2, "10", 0, 1));
        configItems.put(KLINE_INDEX_VOLHS3, new ConfigItem(KLINE_INDEX_VOLHS3, "20", 0, 1));
        configItems.put(KLINE_INDEX_BOLL1, new ConfigItem(KLINE_INDEX_BOLL1, "26", 0, 1));
        configItems.put(KLINE_INDEX_BOLL2, new ConfigItem(KLINE_INDEX_BOLL2, "26", 0, 1));
        configItems.put(KLINE_INDEX_BOLL3_KEY, new ConfigItem(KLINE_INDEX_BOLL3_KEY, "2", 0, 1));
        configItems.put(KLINE_INDEX_DMA1, new ConfigItem(KLINE_INDEX_DMA1, "10", 0, 1));
        configItems.put(KLINE_INDEX_DMA2, new ConfigItem(KLINE_INDEX_DMA2, "50", 0, 1));
        configItems.put(KLINE_INDEX_DMA3, new ConfigItem(KLINE_INDEX_DMA3, "10", 0, 1));
        configItems.put(KLINE_INDEX_VR1, new ConfigItem(KLINE_INDEX_VR1, "26", 0, 1));
        configItems.put(KLINE_INDEX_DMI1, new ConfigItem(KLINE_INDEX_DMI1, "14", 0, 1));
        configItems.put(KLINE_INDEX_DMI2, new ConfigItem(KLINE_INDEX_DMI2, "6", 0, 1));
        configItems.put(KLINE_INDEX_CCI1, new ConfigItem(KLINE_INDEX_CCI1, "14", 0, 1));


        configItems.put(LIST_PAGE_SET_CHICANG, new ConfigItem(LIST_PAGE_SET_CHICANG, "1", 0, 1));
        configItems.put(LIST_PAGE_SET_DEAL, new ConfigItem(LIST_PAGE_SET_DEAL, "1", 0, 1));
        configItems.put(LIST_PAGE_SET_RIZANG, new ConfigItem(LIST_PAGE_SET_RIZANG, "1", 0, 1));
        configItems.put(LIST_PAGE_SET_CANGCHA, new ConfigItem(LIST_PAGE_SET_CANGCHA, "0", 0, 1));

        configItems.put(ID_KIND, new ConfigItem(ID_KIND, EMPTY_VALUE, 0, 1));//证件类型
        configItems.put(ID_NO, new ConfigItem(ID_NO, EMPTY_VALUE, 0, 1));//证件号码
        configItems.put(CORP_BEGIN_DATE, new ConfigItem(CORP_BEGIN_DATE, EMPTY_VALUE, 0, 1));//风险承受等级开始时间
        configItems.put(CORP_END_DATE, new ConfigItem(CORP_END_DATE, EMPTY_VALUE, 0, 1));//风险承受等级结束时间
        configItems.put(CORP_RISK_LEVEL, new ConfigItem(CORP_RISK_LEVEL, EMPTY_VALUE, 0, 1));//风险承受等级

        configItems.put(PROF_FLAG, new ConfigItem(PROF_FLAG, EMPTY_VALUE, 0, 1));//专业投资者标识

        configItems.put(SELECTED_ASSISTANT, new ConfigItem(SELECTED_ASSISTANT, EMPTY_VALUE, 0, 1));//选择的智能顾问
        configItems.put("valid_flag", new ConfigItem("valid_flag", EMPTY_VALUE, 0, 0));

        configItems.put(TEST_PAPER, new ConfigItem(TEST_PAPER, "false", 0, 1));//是否测评
        configItems.put(TEST_ANSWER, new ConfigItem(TEST_ANSWER, "false", 0, 1));

        /**
         * 自定义交易风格
         */
        configItems.put(TRADE_STYLE, new ConfigItem(TRADE_STYLE, "false", 0, 1));
        configItems.put(IS_OPEN_FIFEH, new ConfigItem(IS_OPEN_FIFEH, "true", 0, 1));

        //消息中心绑定过的手机号
        configItems.put(MESSAGECENTER_BIND_MOBILE, new ConfigItem(MESSAGECENTER_BIND_MOBILE, "", 0, 1));

        configItems.put(GUIDE_MARKEY_KEY, new ConfigItem(GUIDE_MARKEY_KEY, "true", 1, 1));

        configItems.put(MA, new ConfigItem(MA, "1", 0, 1));//是否选择 1是选择 0是不选择

        configItems.put(EXPMA, new ConfigItem(EXPMA, "0", 0, 1));

        configItems.put(SAR, new ConfigItem(SAR, "1", 0, 1));

        configItems.put(BOLL, new ConfigItem(BOLL, "1", 0, 1));

        configItems.put(PUBU, new ConfigItem(PUBU, "0", 0, 1));

        configItems.put(WR, new ConfigItem(WR, "0", 0, 1));

        configItems.put(MACD, new ConfigItem(MACD, "1", 0, 1));

        configItems.put(KDJ, new ConfigItem(KDJ, "1", 0, 1));

        configItems.put(RSI, new ConfigItem(RSI, "0", 0, 1));

        configItems.put(KLINE_SET_ATR, new ConfigItem(KLINE_SET_ATR, "26", 0, 1));//atr日期

        configItems.put(ATR, new ConfigItem(ATR, "0", 0, 1));

        configItems.put(DMI, new ConfigItem(DMI, "0", 0, 1));

        configItems.put(CCI, new ConfigItem(CCI, "0", 0, 1));

        configItems.put(PSY, new ConfigItem(PSY, "0", 0, 1));//心理线


        configItems.put(DMA, new ConfigItem(DMA, "0", 0, 1));
        configItems.put(VR, new ConfigItem(VR, "0", 0, 1));
        configItems.put(BIAS, new ConfigItem(BIAS, "0", 0, 1));
        configItems.put(OBV, new ConfigItem(OBV, "0", 0, 1));
        configItems.put(ASI, new ConfigItem(ASI, "0", 0, 1));
        //设置成交量的默认选中
        configItems.put(CJL, new ConfigItem(CJL, "1", 0, 1));

        //k线设置默认值
        configItems.put(ZSCY_K, new ConfigItem(ZSCY_K, ONE_VALUE, 0, 1));
        configItems.put(ZSCY_JJ, new ConfigItem(ZSCY_JJ, ONE_VALUE, 0, 1));
        configItems.put(ZSCY_ZJLL, new ConfigItem(ZSCY_ZJLL, ONE_VALUE, 0, 1));
        //安全类型
        configItems.put(SAFETY_CODE, new ConfigItem(SAFETY_CODE, EMPTY_VALUE, 0, 1));
        configItems.put(HXXD_USER_ID, new ConfigItem(HXXD_USER_ID, EMPTY_VALUE, 0, 1));

        configItems.put(DRAWLINE_PRICE, new ConfigItem(DRAWLINE_PRICE, "对手价", 0, 1));

        configItems.put(FANSHOU_PRICE, new ConfigItem(FANSHOU_PRICE, "对手价", 0, 1));

        configItems.put(FUNCK_PRICE_COMPARE, new ConfigItem(FUNCK_PRICE_COMPARE, "昨结", 0, 1));

        configItems.put("default_kline_date", new ConfigItem("default_kline_date", "1日", 0, 1));

        configItems.put("default_for_other_kline_date", new ConfigItem("default_for_other_kline_date", "日线", 0, 1));

        configItems.put(TUBIAOBAOJIA, new ConfigItem(TUBIAOBAOJIA, "1", 0, 1));//是否选择 1是选择 0是不选择

        //接口权限
        configItems.put(ACCESS_TOKRN, new ConfigItem(ACCESS_TOKRN, EMPTY_VALUE, 0, 1));

        //交易查询时间间隔
        configItems.put(TRADE_TIMEINTERVAL, new ConfigItem(TRADE_TIMEINTERVAL, "1800", 0, 1));

        configItems.put(KEY_KLINE_TYPE, new ConfigItem(KEY_KLINE_TYPE, "0", 1, 1));

        //最近一次我的扫描时间
        configItems.put(LAST_SACNNER_TIME, new ConfigItem(LAST_SACNNER_TIME, null, 0, 1));

        //可用资金
        configItems.put(TRADE_AVAILABLE_AMOUNT, new ConfigItem(TRADE_AVAILABLE_AMOUNT, null, 0, 1));

        //默认申购基金代码
        configItems.put(PRODUCT_FUND_CODE, new ConfigItem(PRODUCT_FUND_CODE, null, 0, 1));

        // 交易登录后输出的验证码
        configItems.put(KEY_TRADE_LOGIN_AUTH_CODE, new ConfigItem(KEY_TRADE_LOGIN_AUTH_CODE, "false", 0, 1));

        //行情页面默认指标切换
        configItems.put(KEY_QUOTE_ZHIBIAO_CHANGE, new ConfigItem(KEY_QUOTE_ZHIBIAO_CHANGE, "false", 0, 0));

        configItems.put(KEY_KLINE_ZHIBIAO_CLICK_1, new ConfigItem(KEY_KLINE_ZHIBIAO_CLICK_1, "0", 0, 1));
        configItems.put(KEY_KLINE_ZHIBIAO_CLICK_2, new ConfigItem(KEY_KLINE_ZHIBIAO_CLICK_2, "0", 0, 1));
        configItems.put(KEY_KLINE_ZHIBIAO_CLICK_3, new ConfigItem(KEY_KLINE_ZHIBIAO_CLICK_3, "0", 0, 1));

        configItems.put(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_1, new ConfigItem(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_1, "0", 0, 1));
        configItems.put(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_2, new ConfigItem(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_2, "0", 0, 1));
        configItems.put(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_3, new ConfigItem(KEY_KLINE_FOREIGN_ZHIBIAO_CLICK_3, "0", 0, 1));

        configItems.put(TREND_TARGET_TYPE_NUM, new ConfigItem(TREND_TARGET_TYPE_NUM, ZERO_VALUE, 0, 1));
        configItems.put(FIVE_TRENDS_LAST_DAYS, new ConfigItem(FIVE_TRENDS_LAST_DAYS, ONE_VALUE, 0, 1));
        //首页默认打开第二个标签
        configItems.put(SECOND_TAB_DEFAULT, new ConfigItem(SECOND_TAB_DEFAULT, "true", 0, 1));

    }

    public void loadHistoryStocks() {
        String historyString = getValue(HISTROY_STOCKS);
        // The whole stored history is written to the error log each time it is loaded.
        HsLog.error("load-his---" + historyString);
        // Clearing first makes a reload replace the list rather than append duplicates.
        historyStocks.clear();
        if (historyString != null && !EMPTY_VALUE.equals(historyString)) {
            // Comma is the entry separator used by saveHistoryStocks; the "_" inside each entry is
            // left intact.
            String[] historys = historyString.split(",");
            for (int i = 0; i < historys.length; i++) {
                historyStocks.add(historys[i]);
            }
        }
    }

    public void loadSearchStocks() {
        String searchStocks = getValue(HISTROY_SEARCH_STOCKS);
        historySearchStocks.clear();
        if (searchStocks != null && !EMPTY_VALUE.equals(searchStocks)) {
            String[] stocks = searchStocks.split(",");
            for (int i = 0; i < stocks.length; i++) {
                historySearchStocks.add(stocks[i]);
                // Each loaded entry is written to the error log.
                HsLog.error("mystock***", stocks[i]);
            }
        }
    }

    public void loadLicaiHistory() {
        String searchStocks = getValue(LICAI_HISTORY_SEARCH_PRODUCT);
        licaiHistory.clear();
        if (searchStocks != null && !EMPTY_VALUE.equals(searchStocks)) {
            String[] stocks = searchStocks.split(",");
            for (int i = 0; i < stocks.length; i++) {
                licaiHistory.add(stocks[i]);
            }
        }
    }


    /**
     * Only registered keys are copied, and a stored null leaves the default in place. All writes
     * in this class use putString, so getString finds strings under these keys.
     */
    protected void loadFromPrefs() {
        SharedPreferences pref = context.getSharedPreferences(RUNTIME_CONFIG, 0);
        Map<String, ?> all = pref.getAll();
        for (String key : all.keySet()) {
            if (configItems.containsKey(key)) {

                String value = pref.getString(key, null);
                if (value != null) {
                    configItems.get(key).setValue(value);
                }
            }
        }
    }

    public void saveToPrefs() {
        SharedPreferences pref = context.getSharedPreferences(RUNTIME_CONFIG, 0);
        // Unless auto-login is on or the user is already registered, IS_REGISTED is forced to
        // "false" before saving; setValue writes that straight to preferences as well.
        if (!getBoolean(USER_AUTO_LOGIN) && !"true".equals(getValue(IS_REGISTED))) {
            setValue(IS_REGISTED, FALSE_VALUE);
        }
        Iterator<ConfigItem> iterator = configItems.values().iterator();
        SharedPreferences.Editor editor = pref.edit();
        while (iterator.hasNext()) {
            ConfigItem item = iterator.next();
            // Items whose save type is not 1 stay memory-only and are skipped here, matching the
            // check in setValue.
            if (item.getSaveType() != 1) {
                continue;
            }
            editor.putString(item.getKey(), item.getSaveValue());
        }
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    public void saveHistoryStocks() {
        StringBuffer buffer = new StringBuffer();
        int size = historyStocks.size();
        for (int i = 0; i < size; i++) {
            buffer.append(historyStocks.get(i));
            buffer.append(",");
        }
        // Same trailing-comma trim as saveLicaiHistory; the stored string is also logged at error
        // level.
        if (buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        HsLog.error("=============" + buffer.toString());
        setValue(HISTROY_STOCKS, buffer.toString());
    }

    public void saveSearchStocks() {
        StringBuffer buffer = new StringBuffer();
        int size = historySearchStocks.size();
        for (int i = 0; i < size; i++) {
            buffer.append(historySearchStocks.get(i));
            buffer.append(",");
        }
        if (buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        setValue(HISTROY_SEARCH_STOCKS, buffer.toString());
    }

    public void setValue(String key, String value) {
        if (key == null) {
            return;
        }
        // Unregistered keys are ignored with no error, so a misspelled key loses the write
        // silently.
        if (configItems.containsKey(key)) {
            ConfigItem item = configItems.get(key);
            item.setValue(value);
            // Persisted items are committed one key at a time on every call, so each setValue is a
            // synchronous disk write; Android treats putString with null as a remove of the key.
            if (item.getSaveType() == 1) {
                SharedPreferences.Editor editor = context.getSharedPreferences(RUNTIME_CONFIG, 0).edit();
                editor.putString(key, value);
                editor.commit();
            }
        }
    }

    /**
     * putValue, setConfig and setString are plain aliases of setValue, and getRuntimeValue,
     * getString and getConfig of getValue.
     */
    public void putValue(String key, String value) {
        setValue(key, value);
    }

    public void setConfig(String key, String value) {
        setValue(key, value);
    }

    public String getRuntimeValue(String key) {
        return getValue(key);
    }

    public String getString(String key) {
        return getValue(key);
    }

    /**
     * Uses Tool.parseInt with 0 as the fallback, so an unregistered key or non-numeric text yields
     * 0.
     */
    public int getInt(String key) {
        return Tool.parseInt(getValue(key), 0);
    }

    public String getConfig(String key) {
        return getValue(key);
    }

    public void setString(String key, String value) {
        setValue(key, value);
    }

    public void setInt(String key, int value) {
        setValue(key, String.valueOf(value));
    }

    public int getIntValue(String key) {
        return getInt(key);
    }

    /**
     * Any failure, including an unregistered key, a null value or non-numeric text, returns 0; "
     * 42 " returns 42 after trimming.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(getValue(key).trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public String getMobile() {
        return getUserTelephone();
    }

    /**
     * Writes all persisted items at once; setValue already commits each persisted key as it
     * changes.
     */
    public void commit() {
        saveToPrefs();
    }

    public SaleDepartmentModel getSaleDepartment() {
        String value = getValue(MY_SALE_DEPARTMENT);
        if (value == null) return null;
        SaleDepartmentModel model = new SaleDepartmentModel();
        // The value holds five ";"-separated fields; the escaped pattern is just a literal
        // semicolon.
        String[] valueArray = value.split("\\;");
        // With fewer than five fields the out-of-range index is caught, so "001;Main" fills only
        // departmentId and departmentName and the rest keep the model's defaults.
        try {
            model.departmentId = valueArray[0];
            model.departmentName = valueArray[1];
            model.address = valueArray[2];
            model.telephone = valueArray[3];
            model.zipCode = valueArray[4];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public float getTextSize() {
        // The registered default "" falls back to the display's scaledDensity; any other value
        // must parse as a float, or parseFloat throws.
        if ("".equals(getValue(KEY_SYSTEM_TEXT_SIZE))) {
            return context.getResources().getDisplayMetrics().scaledDensity;
        } else {
            return Float.parseFloat(getValue(KEY_SYSTEM_TEXT_SIZE));
        }
    }

    public void setTextSize(String v) {
        setValue(KEY_SYSTEM_TEXT_SIZE, v);
    }


    public String[] getKlineDates() {
        String klineDates = getValue(KLINE_DATE);
        if (klineDates == null) {
            return null;
        }
        return klineDates.split(":");
    }

    /**
     * The stored value must be non-null, since the loop iterates over the array getKlineDates
     * returns.
     */
    public ArrayList<String> getKlineDateList() {
        String[] dates = getKlineDates();
        ArrayList<String> list = new ArrayList<String>();
        for (String string : dates) {
            list.add(string);
        }
        return list;
    }

    /*添加K线周期，此种方法会先去除，再增加*/
    public boolean addKlineDate(String date) {
        /*+号的时候，不该注册数据*/
        if (date == null || "+".equals(date)) {
            return false;
        }
        // Removing first means an existing period moves to the end instead of being listed twice.
        removeKlineDate(date);
        String value = getValue(KLINE_DATE);
        // A value of one character or less is replaced by the new date alone. Trailing colons are
        // stripped because removeKlineDate leaves one when it drops the last period: "1日:1周" with
        // "1周" removed becomes "1日:", then adding "1月" gives "1日:1月".
        if (value.length() > 1) {
            while (value.endsWith(":")) {
                value = value.substring(0, value.length() - 1);
            }
            date = value + ":" + date;
        }
        setValue(KLINE_DATE, date);
        return true;
    }

    public boolean removeKlineDate(String date) {
        // The stored value must be non-null. It always returns true, even when the date is not
        // present.
        String value = getValue(KLINE_DATE);
        String split = ":";
        String[] values = value.split(split);
        List list = Arrays.asList(values);
        ArrayList<String> arrayList = new ArrayList<String>(list);
        StringBuffer sb = new StringBuffer();
        // The separator is appended only when the element is not last in the current list, so
        // dropping a middle or first period gives a clean string; "1日:1周" minus "1日" stores "1周".
        // The i-- rechecks the element shifted into the freed slot.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).equals(date)) {
                arrayList.remove(i);
                i--;
            } else {
                sb.append(arrayList.get(i));
                if (i < arrayList.size() - 1) {
                    sb.append(":");
                }
            }
        }
        setValue(KLINE_DATE, sb.toString());
        return true;
    }

    /**
     * Neither field is persisted; both live only as long as this instance.
     */
    private Stock currentStock;
    private int startedActivityCount;

    /** The stock the user last picked; the next screen reads it. */
    public void setCurrentStock(Stock stock) {
        currentStock = stock;
    }

    public Stock getCurrentStock() {
        return currentStock;
    }

    /** Count of started activities; 0 means the app is in the background. */
    public void setStartedActivityCount(int count) {
        startedActivityCount = count;
    }

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    /** The user has not logged in to the user centre. */
    public boolean needUserLogin() {
        return !isRegistered();
    }

    public boolean hasLoginAccount() {
        return isRegistered();
    }

    /** The display mode as text. */
    public String getCurrentSetting() {
        return String.valueOf(getMode());
    }

    /** "trade" while a trade screen is on top, else "quote". */
    public String getCurrentModule() {
        android.app.Activity top = com.wellebex.common.manager.HsActivityManager.getInstance().getTopActivity();
        // With no top activity the result is "quote"; only a class name under the
        // com.wellebex.trade. package counts as a trade screen.
        return top != null && top.getClass().getName().startsWith("com.wellebex.trade.") ? "trade" : "quote";
    }

    public String getUserId() {
        return getValue(USER_ID);
    }

    /** On upgrade the saved trade accounts go with the deleted account tables. */
    public void clearUpgradeData() {
        // Stored as "", which getMyAccounts and getAccountsBySuffix both treat as no accounts.
        setValue(MY_ACCOUNTS, "");
    }

    /** On upgrade the stock histories kept from the old version are dropped. */
    public void clearUpgradeCache() {
        // Browse and search history are cleared and stored empty; the product history is left as
        // is.
        historyStocks.clear();
        saveHistoryStocks();
        clearSearchHistory();
    }

    /**
     * A plain flag with no synchronisation, set and read by callers; this class never sets it
     * itself.
     */
    private boolean ready = false;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    //首页默认打开第二个标签
    public static final String SECOND_TAB_DEFAULT = "second_tab_default";

    /** Light debug mode: the control files unzipped into files/light_debug replace the published ones. */
    private boolean lightDebug = false;

    public void setDebugMode(boolean debug) {
        lightDebug = debug;
    }

    /**
     * All three getters return the same lightDebug flag.
     */
    public boolean isLightMode() {
        return lightDebug;
    }

    public boolean useLocalControlFile() {
        return lightDebug;
    }

    public boolean isLocalResourceMode() {
        return lightDebug;
    }

    /**
     * Uses getBoolean, so only a value of "true" in any letter case turns it on; the registered
     * default is "true".
     */
    public boolean isSecondTabDefault() {
        return getBoolean(SECOND_TAB_DEFAULT);
    }

    /** Drops what the user-centre login stored for its session (the phone number stays). */
    public void clearLoginState() {
        // Each field is stored as "" rather than null; USER_TELEPHONE and IS_REGISTED are not
        // touched, so isRegistered and isLogin keep their result after this call.
        setValue(USER_ID, EMPTY_VALUE);
        setValue(CLIENT_ID, EMPTY_VALUE);
        setValue(FUND_ACCOUNT, EMPTY_VALUE);
        setValue(CLIENT_NAME, EMPTY_VALUE);
        setValue(CLIENT_ID2, EMPTY_VALUE);
        setValue(ACCESS_TOKRN, EMPTY_VALUE);
    }

}
