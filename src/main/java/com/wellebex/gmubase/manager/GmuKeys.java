/*
 * Holds only compile-time constants: gmu page and service names, keys for bundle entries and JSON
 * config fields, color keys, action-style strings and a few int codes. There are no methods and no
 * state. Other code reads these values so that the side that writes a key and the side that reads
 * it agree on one exact string. Several constants in different groups share the same string value,
 * so they address the same entry wherever both are used on one map or JSON object.
 */
package com.wellebex.gmubase.manager;

/**
 * Every field is a static final String or int set from a literal, so Java inlines the value into
 * each compiled caller. Changing a value therefore needs every module that uses it to be
 * recompiled.
 */
public class GmuKeys {

    /**
     * The argument prefix on the next line is the same "?" that separates a standard URL's path
     * from its query.
     */
    public static final String PROTOCOL_SCHEMA = "gmu://";
    public static final String PROTOCOL_ARGUMENT_PREFIX = "?";
    public static final String HL_ARGUMENT = "hl_key_argument";

    public static final String INTENT_KEY_FRAGMENT_CONTAINER_ID = "intent_key_fragment_container_id";

    public static final String GMU_FILE_NAME = "gmu";

    public static final String GMU_ASSETS_PATH = "assetspath";

    /**
     * The value "block_stocks" differs from GMU_NAME_BLOCK_STOCKS ("blockstocks") further down.
     * Despite the similar spelling, the two never compare equal.
     */
    public static final String GMU_NAME_BLOCK_DETAIL = "block_stocks";

    public static final String GMU_NAME_EDITQUOTE = "editquote";

    public static final String GMU_NAME_FACE = "face";

    /**
     * "kline_settings" is distinct from GMU_NAME_KLINESET ("klineset"), and "quote_settings" is
     * distinct from GMU_NAME_EDITQUOTE. Each name matches only its own exact string.
     */
    public static final String GMU_NAME_EDITKLINE = "kline_settings";

    public static final String GMU_NAME_FEEDBACK = "feedback";

    public static final String GMU_NAME_FILE = "file";

    public static final String GMU_NAME_FUTURE_RANK = "futurerank";

    public static final String GMU_NAME_HUGANGTONG = "hugangtong";

    public static final String GMU_NAME_KLINESET = "klineset";

    public static final String GMU_NAME_LOCK = "localauth";

    public static final String GMU_NAME_MAIN = "main";

    public static final String GMU_NAME_SETTINGS = "settings";

    public static final String GMU_NAME_MY_STOCK = "mystock";

    public static final String GMU_NAME_QUOTATION = "globalquote";

    public static final String GMU_NAME_QUOTESET = "quote_settings";

    public static final String GMU_NAME_RANK = "stock_rank";

    public static final String GMU_NAME_DISCOVERY = "discovery";

    public static final String GMU_NAME_RANK_STOCK_LIST = "stock_list";

    public static final String GMU_NAME_SECURITY = "security";
    public static final String GMU_NAME_HOME_TRADE = "trade";
    public static final String GMU_NAME_SHARE = "share";

    public static final String GMU_NAME_SMS = "smsreader";

    public static final String GMU_NAME_STOCK_DETAIL = "stock_detail";

    public static final String GMU_NAME_STOCK_DETAIL_LANDSCAPE = "stockdetaillandscape";

    /**
     * Same value "search" as KEY_GMU_NAVIGATION_TYPE_SEARCH, so the page name and the navigation
     * type compare equal.
     */
    public static final String GMU_NAME_STOCK_SEARCH = "search";

    /**
     * GMU_NAME_EDIT_MY_STOCK and GMU_NAME_STOCK_EDIT both hold "editmystock", so either constant
     * matches the same page name. Editing one value without the other makes them diverge.
     */
    public static final String GMU_NAME_EDIT_MY_STOCK = "editmystock";

    public static final String GMU_NAME_STOCK_EDIT = "editmystock";

    public static final String GMU_NAME_DOG = "dogset";

    public static final String GMU_STORAGE = "storage";
    /**
     * The GMU_SERVICE_ values are distinct lower-case strings. GMU_STORAGE, just above, sits with
     * them but has no SERVICE_ prefix.
     */
    public static final String GMU_SERVICE_APPLOG = "applog";
    public static final String GMU_SERVICE_LIVEUP = "liveup";
    public static final String GMU_SERVICE_OFFLINE = "offline";
    public static final String GMU_SERVICE_ONLINE = "online";
    public static final String GMU_SERVICE_HOTFIX = "hotfix";
    public static final String GMU_SERVICE_MGW_RPC = "mgw_rpc";
    public static final String GMU_SERVICE_MINIAPP_PREVIEW = "miniapp_preview";
    public static final String GMU_SERVICE_MINIAPP = "miniapp";
    public static final String GMU_SERVICE_GLOBALJS = "gjsb";

    public static final String GMU_NAME_WEB_PAGE        = "web";
    public static final String GMU_NAME_OCR             = "ocr";
    public static final String GMU_NAME_PUSH            = "push";
    public static final String GMU_NAME_CHAT            = "chat";
    public static final String GMU_NAME_SERVICE         = "service";
    public static final String GMU_NAME_SCANNING        = "scanning";

    public static final String GUM_STOCK_RELATED_BLOCK_REPORT_FORM = "gum_stock_related_block_report_from";
    public static final String GUM_PAGE_NAME = "gum_page_name";

    public static final String GMU_NAME_BLOCK_LIST = "block_rank";
    public static final String GMU_NAME_BLOCK_STOCKS = "blockstocks";

    /**
     * "lma_key" lacks the "bundle_key_" prefix that most BUNDLE_KEY_ values carry.
     */
    public static final String BUNDLE_KEY_GMU_MINIAPP_KEY = "lma_key";
    public static final String BUNDLE_KEY_GMU_CLASS = "bundle_key_gmu_class";// 承载gmu的class
    // 的key
    public static final String BUNDLE_KEY_GMU_ICON = "bundle_key_gmu_icon";// 宿主app
    // tab上的icon
    public static final String BUNDLE_KEY_GMU_SELECTED_ICON = "bundle_key_gmu_selected_icon";//宿主app tab被选中的icon
    public static final String BUNDLE_KEY_GUM_NAME = "bundle_key_gmu_name";// 宿主
    // app
    // tab上的名字
    public static final String BUNDLE_KEY_GMU_URL = "bundle_key_gmu_url";// 承载的gmu的url
    public static final String BUNDLE_KEY_GMU_TITLE = "bundle_key_gmu_title";// gmu的title
    public static final String BUNDLE_KEY_GMU_CONFIG = "bundle_key_gmu_config";// 一些项目自定义配置
    public static final String BUNDLE_KEY_IS_PAGE = "bundle_key_is_page";
    public static final String BUNDLE_KEY_GMU_INPUT_PARAMS = "bundle_key_gmu_input_params";
    public static final String BUNDLE_KEY_UP_INFORMATION = "bundle_key_up_information";
    /**
     * The word order of the value differs from the constant name. Search for
     * "bundle_key_origin_gmu_url" when tracing where it is used.
     */
    public static final String BUNDLE_KEY_GMU_ORIGIN_URL = "bundle_key_origin_gmu_url";// 原始url
    public static final String BUNDLE_KEY_IS_IN_NAVIFRAGMENT = "bundle_key_in_navi";
    public static final String BUNDLE_KEY_TYPE = "bundle_key_type";
    public static final String BUNDLE_KEY_STYLE = "bundle_key_style";
    public static final String BUNDLE_KEY_NAVIFRAGMENT_PAGEID = "bundle_key_navi_pageid";// 在NaviFragment内部打开gmu页面的pageid
    public static final String BUNDLE_KEY_MENU_FRAGMENT = "bundle_key_menu_fragment";// 侧边菜单Fragment的Class
    public static final String BUNDLE_KEY_FRAGMENT_CLASS = "bundle_key_fragment_class";
    public static final String BUNDLE_KEY_START_PAGE = "bundle_key_start_page";
    public static final String BUNDLE_KEY_PRELOADPAGE="bundle_key_preload";//是否为预加载的page
    public static final String BUNDLE_KEY_POP_HISTORY = "bundle_key_pop_history";
    public static final String BUNDLE_KEY_RANK_CUSTOM_STOCKLIST = "bundle_key_rank_csl";
    public static final String BUNDLE_KEY_NEED_CACHE = "bundle_key_need_cache"; // 是否需要缓存
    public static final String BUNDLE_KEY_HASTABBAR = "hastabbar"; //对应位置是否需要显示单独的TabBar
    /**
     * Unlike most BUNDLE_KEY_ values, "pageid" has no prefix and equals JSON_KEY_PAGE_ID. A value
     * stored under one of these names is found under the other in the same map.
     */
    public static final String BUNDLE_KEY_PAGE_ID = "pageid";
    public static final String BUNDLE_KEY_SCHEMEKEY = "urlSchemeKey";

    public static final String BUNDLE_KEY_REQUEST_RESULT_CODE="bundle_key_request_result_code";

    /**
     * 手势密码在配置文件中的配置
     */
    public static final String KEY_GMU_GESTURE_FUNCTION = "type";
    /**
     * The gesture key above holds "type", the same string as JSON_KEY_TYPE. The four values here
     * are distinct strings and are matched exactly, case included.
     */
    public static final String KEY_GMU_GESTURE_FUN_TYPE_VERIFY = "verify";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_SET = "set";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_CLOSE = "close";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_UPDATE = "update";
    public static final String KEY_GMU_GESTURE_EXTRAS = "extras";
    public static final String KEY_GMU_GESTURE_SHOWCUSTOMBTN = "gescustombtn";
    public static final String KEY_REALWIDTH="realwidth";
    public static final String KEY_REALHEIGHT="realheight";

    public static final String KEY_GMU_NAVIGATION_TYPE_SEARCH = "search";
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM = "left_item";
    /**
     * LEFT_ITEM and LEFT_ITEM1 both hold "left_item", and RIGHT_ITEM and RIGHT_ITEM1 both hold
     * "right_item", so the plain and the "1" names address one field. The "2" variants are
     * separate strings.
     */
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM1 = "left_item";
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM2 = "left_item2";
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM = "right_item";
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM1 = "right_item";
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM2 = "right_item2";
    public static final String KEY_GMU_NAVIGATION_TITLE = "title";
    public static final String KEY_GMU_NAVIGATION_TITLE_ITEM = "title_item";
    public static final String KEY_GMU_NAVIGATION_ALPHA = "alpha";
    public static final String KEY_GMU_NAVIGATION_ICON = "icon";

    /**
     * config配置的key的常量
     */
    public static final String JSON_KEY_SHOW="show";
    public static final String JSON_KEY_STYLE="style";
    public static final String JSON_KEY_STANDARD="standard";
    public static final String JSON_KEY_POP_MENUS="popMenus";
    public static final String JSON_KEY_NAVIGATION_BAR="navigationbar";
    /**
     * These repeat "right_item" and "icon" from the KEY_GMU_NAVIGATION_ group, as JSON_KEY_ICON
     * and JSON_KEY_TITLE do for "icon" and "title". Either name reads the same JSON field.
     */
    public static final String JSON_KEY_NAVIGATION_RIGHT_ITEM = "right_item";
    public static final String JSON_KEY_NAVIGATION_ICON = "icon";
    public static final String JSON_KEY_VERSION = "version";
    /**
     * "main" is also the value of GMU_NAME_MAIN.
     */
    public static final String JSON_KEY_MAIN = "main";
    public static final String JSON_KEY_PAGES = "pages";
    public static final String JSON_KEY_PAGE_ID = "pageid";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_SUBTITLE = "subtitle";
    public static final String JSON_KEY_TITLE_COLOR = "titleColor";
    public static final String JSON_KEY_TITLE_SELECTED_COLOR = "titleSelectedColor";
    public static final String JSON_KEY_TITLE_BUTTON_COLOR = "buttonColor";
    public static final String JSON_KEY_TABBAR_BACKGROUND_COLOR = "tabBarBackgroundColor";
    public static final String JSON_KEY_TABBAR_BACKGROUND_COLOR2= "tabBarBackgroundColor2";
    public static final String JSON_KEY_BACKGROUND_COLOR = "backgroundColor";
    public static final String JSON_KEY_TEXT_COLOR = "textColor";
    /**
     * This constant and JSON_KEY_TABLE_CELL_HIGHLIGHTED_COLOR, three lines down, both hold
     * "tableCellHighlightedColor", so they name one field.
     */
    public static final String JSON_KEY_SELECTED_BACKGROUND_COLOR = "tableCellHighlightedColor";
    public static final String JSON_KEY_SEPERATOR_LINE_COLOR = "seperatorLineColor";
    public static final String JSON_KEY_TABLE_CELL_BACKGROUND_COLOR = "tableCellBackgroundColor";
    public static final String JSON_KEY_TABLE_CELL_HIGHLIGHTED_COLOR = "tableCellHighlightedColor";
    public static final String JSON_KEY_STATUS_BAR_HIDDEN = "statusBarHidden";
    public static final String JSON_KEY_STATUS_BAR_STYLE = "statusBarStyle";
    public static final String JSON_KEY_DISABLE_SWIPE_GESTUREBACK="disableSwipeGestureBack";
    public static final String JSON_KEY_ENABLE_PULL_DOWN_REFRESH="enablePulldownRefresh";
    public static final String JSON_KEY_PULL_REFRESH_READY_TEXT="pullRefreshReadyText";
    public static final String JSON_KEY_PULL_REFRESH_NORMAL_TEXT="pullRefreshNormalText";
    public static final String JSON_KEY_PULL_REFRESH_REFRESHING_TEXT="pullRefreshRefreshingText";
    public static final String JSON_KEY_IMMERSIVEMODE = "immersiveMode";
    public static final String JSON_KEY_ENABLE_INJECT_HYBRID_JS = "injectHybridJs";
    public static final String JSON_KEY_ENABLE_INJECT_REMOTE_JS = "enableInjectRemoteScript";
    public static final String JSON_KEY_DISABLE_SYSTEMBARTINT="disableSystemBarTint";
    public static final String JSON_KEY_TITLE_BUTTON_COLOR_MODE = "buttonColorMode";

    public static final String JSON_KEY_PATH = "path";
    public static final String JSON_KEY_START_PAGE = "startPage";
    public static final String JSON_KEY_ERROR_PAGE_URL = "errorPageUrl";
    public static final String JSON_KEY_MINIAPP_JUMPTO = "lmajumpto";
    public static final String JSON_KEY_MINIAPP_JUMPTO_QUERY = "lmajumpquery";
    public static final String JSON_KEY_MINIAPP_JUMPTO_SCENE = "lmajumpscene";
    public static final String JSON_KEY_MINIAPP_JUMPTO_EXTRADATA = "lmajumpdata";
    public static final String JSON_KEY_MINIAPP_FROMAPPID = "fromAppId";
    public static final String JSON_KEY_MINIAPP_FROMPAGECOMPONENT = "fromPageComponent";
    public static final String JSON_KEY_MINIAPP_SPLASHPAGE = "splashPage";

    /**
     * gmu_config.json里存的菜单配置的json节点
     */
    public static final String JSON_KEY_NG_DIVIDERMARGINLEFT = "dividermarginleft";
    public static final String JSON_KEY_NG_DIVIDERMARGINRIGHT = "dividermarginright";
    public static final String JSON_KEY_NG_LISTITEMHEIGHT = "listitemheight";
    public static final String JSON_KEY_NG_HEADERBARHEIGHT = "headerbarheight";
    public static final String JSON_KEY_ITEMS = "items";

    public final static String TITLE_BACKGROUND_COLOR = "titleBackgroundColor";
    public final static String TITLE_COLOR = "titleColor";
    public final static String TITLE_SELECTED_COLOR = "titleSelectedColor";
    /**
     * "titleButtonColor" differs from JSON_KEY_TITLE_BUTTON_COLOR ("buttonColor"). By contrast,
     * TITLE_COLOR and TITLE_SELECTED_COLOR equal their JSON_KEY_ counterparts.
     */
    public final static String TITLE_BUTTON_COLOR = "titleButtonColor";

    public final static String MYSTOCK_REFRESH_TIME_GSM = "mystock_refresh_time_gsm";

    public final static String GLOBALJS_APPID="appId";
    public final static String GLOBALJS_CALLBACKID="callbackid";

    public final static String KEY_BUNDLE_URL="bundleurl";

    public static final String RISE_COLOR = "riseColor";
    public static final String STABLE_COLOR="stableColor";
    public static final String STOCK_NAME_COLOR = "stockNameColor";
    public static final String STOCK_CODE_COLOR = "stockCodeColor";
    public static final String STOCK_INFO_COLOR="stockInfoColor";// 股票的其他信息字体的颜色

    public static final String TABVIEW_BACKGROUND_COLOR="tabViewBackgroundColor";//TabView头部的默认背景颜色
    public static final String TABVIEW_TEXT_COLOR="tabViewTextColor";//TabView未选中TabText的颜色
    public static final String TABVIEW_SELECTED_TAB_TEXT_COLOR="tabViewSelectedTextColor";//TabView选中TabText的颜色
    /**
     * This key and the next reuse the strings of JSON_KEY_SEPERATOR_LINE_COLOR and
     * JSON_KEY_BACKGROUND_COLOR. In a single JSON object, a TabView entry and a page entry under
     * these keys are the same entry.
     */
    public static final String TABVIEW_SEPERATOR_LINE_COLOR="seperatorLineColor";//TabView头部下面的分割线的颜色
    public static final String TABVIEW_CONTENT_VIEW_BACKGROUND_COLOR="backgroundColor";//TabView的Content的背景色
    public static final String TABVIEW_CONTENT_HEADER_BACKGROUND_COLOR="headerBackgroundColor";//TabView的Content中HeaderBar的背景色
    public static final String TABVIEW_CONTENT_HEADER_TEXT_COLOR="headerTextColor";//TabView的Content中HeaderBar的字体颜色

    public static final String KEY_LMA_SERVER_LIST="lma_server_list";
    public static final String KEY_IS_SYNC="issync";

    public final static String JSON_KEY_BADGE_CONFIG = "badge_config";
    public static final String JSON_KEY_ID = "id";
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_ICON = "icon";
    public static final String JSON_KEY_SELECTED_ICON = "icon_sel";
    public static final String JSON_KEY_CONTENT = "content";
    public static final String JSON_KEY_TEMPLATE = "template";
    public static final String JSON_KEY_TRANSFORM = "transform";
    public static final String JSON_KEY_BACK_BUTTON = "backButton";
    public static final String JSON_KEY_RED_POINTS = "redPoints";
    public static final String JSON_KEY_BACKGROUND = "background";
    public static final String JSON_KEY_POSITION = "position";
    public static final String JSON_KEY_INDEX = "index";
    public static final String JSON_KEY_VALUE = "value";
    public static final String JSON_KEY_TOP = "top";
    public static final String JSON_KEY_BOTTOM = "bottom";
    public static final String JSON_KEY_CENTER = "center";
    public static final String JSON_KEY_ANIM_IN = "anim_in";
    public static final String JSON_KEY_ANIM_OUT = "anim_out";
    public static final String JSON_KEY_ACTION = "action";
    public static final String JSON_KEY_ARGUMENTS = "args";
    public static final String JSON_KEY_INPUT_PARAMS = "inputParams";
    public static final String JSON_KEY_CONTAINER_ID = "containerId";

    /**
     * 页面加载时执行的js脚本
     */
    public static final String JSON_KEY_APPEND_SCRIPT = "append_script";

    /**
     * 标记是否可以像小程序那样，能通过swipe手势和navibar上的backbutton回退到上个页面
     */
    public static final String JSON_KEY_DISABLEBACK = "disableBack";

    /**
     * 前一个页面的过渡动画
     */
    public static final String JSON_KEY_PREPAGE_ANIM_OUT = "prepage_anim_out";

    /**
     * 下一个页面的动画
     */
    public static final String JSON_KEY_NEXTPAGE_ANIM_IN = "nextpage_anim_in";

    /**
     * 标记是否关闭承载页面的Activity
     */
    public static final String KEY_FINISH_WRAPPER_AC = "finish_wrapper_activity";

    /**
     * KEY_OPEN_SLIDEMENU is 6101 and KEY_CLOSE_SLIDEMENU is 6102. Code that compares one int
     * against both relies on the two staying distinct.
     */
    public static final int KEY_CLOSE_SLIDEMENU = 6102;
    public static final int KEY_OPEN_SLIDEMENU = 6101;

    /**
     * These strings are compared exactly, so the sender and the receiver must both use the
     * constant rather than retyping it. BC_SLIDEMENU is a different string from the open and close
     * strings.
     */
    public static final String BC_SLIDEMENU = "com.wellebex.SlideMenu";
    public static final String BC_CLOSE_SLIDEMENU = "com.wellebex.closeSlideMenu";
    public static final String BC_OPEN_SLIDEMENU = "com.wellebex.openSlideMenu";
    public static final String BC_ADD_TABBAR_BADGE = "com.wellebex.add_tabbarBadge";
    public static final String BC_REMOVE_TABBAR_BADGE = "com.wellebex.remove_tabbarBadge";
    public static final String BC_DESTROY_MINIAPP = "com.wellebex.destroyMiniapp";
    public static final String FRAGMENT_WRAPPER = "fragment_wrapper";
    /**
     * "container_id" differs from JSON_KEY_CONTAINER_ID ("containerId") and from
     * INTENT_KEY_FRAGMENT_CONTAINER_ID, so each key reaches only its own entry.
     */
    public static final String CONTAINER_ID = "container_id";
    /**
     * These two are negative ints, -2 and -3, unlike the String keys around them. Code that tells
     * them apart compares exact values, so they must stay unequal.
     */
    public static final int KEY_FORCE_LOCK_ORIENTATION = -2;
    public static final int KEY_FORCE_UNLOCK_ORIENTATION = -3;

    public static final String KEY_MINIAPP_NAME = "miniapp_name";

    public static final String KEY_PUSH_EXTRA = "push_extra";

    public static final String JSON_KEY_ASSISTIVETOUCH = "assistivetouch";
    public static final String JSON_KEY_OEPNBY_MINIAPP= "openbyminiapp";
    public static final String JSON_KEY_OEPNBY_APP = "openbyapp";

    public static final String JSON_KEY_FIRST_PAGE = "firstPage";


    public static final String JSON_KEY_NONGMUSTYLE = "nongmustyle";



    //APP跳转到子页面
    public static final String ACTION_SWITCHTAB_FROM_SUBPAGE="action_stfs";

    /**
     * "jumpto" has no prefix and is distinct from JSON_KEY_MINIAPP_JUMPTO ("lmajumpto").
     */
    public static final String BUNDLE_KEY_JUMP_TO = "jumpto";
    
    /**
     * Same "backgroundColor" string as JSON_KEY_BACKGROUND_COLOR and
     * TABVIEW_CONTENT_VIEW_BACKGROUND_COLOR.
     */
    public static final String BACKGROUND_COLOR = "backgroundColor";
    public static final String FALL_COLOR = "fallColor";

    public static final String JSON_KEY_SLIDEMENU = "slidemenu";
    public static final String JSON_KEY_MENU = "menu";

    /**
     * Unlike the other keys, this value is upper case. String keys compare case-sensitively, so it
     * must be used exactly as written.
     */
    public static final String KEY_GMU_OPENPARAMS = "GMU_JSON_OBJECT_PARAM";

    public static final String JSON_KEY_NAV_BAR_STYLE = "navBarStyle";
    public static final String JSON_KEY_NAV_BAR_TYPE = "navBarType";
    public static final String JSON_KEY_DISABLEHTMLTITLE ="disableHTMLTitle";
    public static final String JSON_KEY_CONFIG = "config";

}
