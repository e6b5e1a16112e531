/*
 * Holds one trading login's state in memory: a string map of login fields behind many typed
 * getters and setters, the raw client packet, per-business query results, and per-exchange account
 * lists. These lists are rebuilt from an account-query result by one of the load methods. Each
 * loader replaces accountMap and seatModels by walking the query's records, and four of them also
 * rebuild the delist and risk agreement lists. Until a loader runs, getAccountAt, findSeatValue,
 * resolveRiskLevel and buildDisplayTable find no accounts. Registered observers are told only when
 * the OTC query map is replaced. The futures fund query and a one-shot panel-switch flag are
 * static, so every Session instance shares them.
 */
package com.wellebex.common.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginCorssSysSeatInfoPacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginStockAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.busi.trade.option.DerivativesContractAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.otc.OTCQYAccountInfoQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockholderQuery;
import com.wellebex.common.inter.IChengjiaoObserver;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 保存会话信息
 *
 */
public class Session {
    /**
     * Only stored and returned by its getter and setter; no other method here reads it, so copying
     * state to or from it is left to callers.
     */
    private Session backupSession;
    // 证券账户
    private String tradeAccountNo;
    //辅助证券账户号
    private String secondaryAccountNo;
    /**
     * Created lazily by putSessionParam or the first typed setter, and the getters return null
     * until then. Each typed accessor below wraps one fixed key such as FUND_ACCOUNT, so a value
     * written with putSessionParam under that key is what the matching getter returns.
     */
    private Map<String, String> sessionParams;//登录密码；分公司；资金账号等;临时保存从报文里取出的常用变量
    // 客户信息报文
    private TablePacket clientPacket;
    private TablePacket tablePacket;
    // 成交观察者集合
    private List<IChengjiaoObserver> observers;
    // 交易所账户映射
	/*
	 * key=交易所代码,value=账号列表
	 */
    private Map<String, List<String>> accountMap;
    // 账户明细-key期货账号，value纪录集合
    private Map<String, Map<String, String>> accountDetails;
    // 关联账户的交易所展示内容
    private CharSequence[][] displayTable;
    /**
     * For each exchange type, holds (account, seat number) pairs built by the loaders in record
     * order. Unlike accountMap, the main-flag account is not moved to the front, so positions in
     * the two lists need not line up; look seats up by account through findSeatValue, not by
     * index.
     */
    private Map<String, List<SeatModel>> seatModels;
    //普通资金账户查询
    public static FutsClientFundQuery futsClientFundQuery;

    /**
     * Public fields that also have getters and setters; clearQueries nulls all three together with
     * the static futures fund query.
     */
    public TradeQuery primaryQuery, secondaryQuery, tertiaryQuery;

    // 主银行列表
    private BankBody[] primaryBankBodies;
    // 辅助银行列表
    private BankBody[] secondaryBankBodies;
    /**
     * Its id decides isStockType (1), isFuturesType (2), isOptionType (3) and isOtcType (4), while
     * isMarginType reads its type code instead. With no type set, all five return false.
     */
    private TradeType tradeType;
    private boolean active;
    /**
     * Each of the five maps is keyed by business flag, and getShareQuery and its siblings return
     * null for an absent key. The setters replace the map object itself, so passing null makes the
     * matching getter throw on containsKey.
     */
    private HashMap<String, TradeQuery> shareQueries = new HashMap<String, TradeQuery>();
    private HashMap<String, TradeQuery> creditQueries = new HashMap<String, TradeQuery>();
    private HashMap<String, TradeQuery> futuresQueries = new HashMap<String, TradeQuery>();
    private HashMap<String, TradeQuery> optionQueries = new HashMap<String, TradeQuery>();
    private HashMap<String, TradeQuery> otcQueries = new HashMap<String, TradeQuery>();
    // 登录状态成功标识
    private boolean loggedIn = false;

    /**
     * Public, so code that assigns or fills it directly bypasses the keep-first rule of
     * putExtraParam.
     */
    public HashMap<String, String> extraParams;
    // 平仓信息
    private HashMap<String, PingCangModel> positionModels = new HashMap<String, PingCangModel>();
    //退市协议状态List
    private ArrayList<ArrayList<String>> deListRecords = new ArrayList<ArrayList<String>>();
    //风险协议状态List
    private ArrayList<ArrayList<String>> riskRecords = new ArrayList<ArrayList<String>>();
    private Map<String, List<String>> extraAccountMap = null;
    //期货反手数据
    private Map<String, FutureFanShouMessage> fanShouMessages = null;
    private FutsLoginPacket loginPacket = null;
    // ==========================属性定义开始===========================
    public static final String INVEST_ADVICE = "invest_advice";
    // 客户风险等级
    public static final String CORP_RISK_LEVEL = "corp_risk_level";
    // 客户风险等级名称
    public static final String CORP_RISKLEVEL_NAME = "corp_risklevel_name";
    public static final String CORP_END_DATE = "corp_end_date";
    // 投顾客户有效标志
    public static final String CORP_VALID_FLAG = "corp_valid_flag";
    /**
     * resolveRiskLevel compares risk levels against ZERO_VALUE, ONE_VALUE and TWO_VALUE, and
     * against THREE_CODE for level "3". The status and code constants below hold the same digit
     * strings, so they are interchangeable in those comparisons.
     */
    public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";
    public static final String TWO_VALUE = "2";
    public static final String RISK_TYPE_STRING = "risk_type_string";
    public static final String RISK_DATA_LOCAL_MESSAGE = "用户基金风险等级数据已在本地";
    public static final String CLIENT_RISKLEVEL = "client_risklevel";
    public static final String CLIENT_RISKLEVEL_NAME = "client_risklevel_name";
    public static final String VALID_FLAG = "valid_flag";
    public static final String OP_STATUS = "op_status";
    /**
     * Same key string as CORP_VALID_FLAG, so both constants read and write one map entry.
     */
    public static final String CORP_VALID_FLAG_ALT = "corp_valid_flag";

    public static final String IS_CHOICE = "is_choice";

    public static final String ZERO_STATUS = "0";
    public static final String ONE_STATUS = "1";

    public static final String FUND_RULES_STATUS = "fund_rules_status";

    public static final String ONE_CODE = "1";
    public static final String TWO_CODE = "2";
    public static final String THREE_CODE = "3";
    public static final String ZERO_CODE = "0";
    public static final String TWO_FLAG = "2";
    public static final String USER_PARAM1 = "UserParam1";
    public static final String USER_PARAM2 = "UserParam2";
    public static final String COUNTER = "counter";
    public static final String USER_PARAM3 = "UserParam3";
    /*******
     * 融资融券经纪业务风险测评报告评测结果
     */
    public static final String CLIENT_RIGHTS = "client_rights";
    public static final String SIGN_OTC_AGREEMENT = "sign_otc_agreement";
    /*******
     * 融资融券风险告知评测
     */
    public static final String ETC_CONVENTION_RIGHTS = "etcconvention_rights";

    /******************
     * 投顾风险测评数据评测
     ***************************/
    public static final String INPUT_CONTENT = "input_content";

    public static final String CONTENT_TYPE = "content_type";

    public static final String USER_RESERVE_MESG = "user_reserve_mesg";

    public static final String LAST_OP_IP = "last_op_ip";

    public static final String LAST_MAC_ADDR = "last_mac_addr";

    public static final String LAST_LOGIN_REGION = "last_login_region";
    /**
     * 普通资产账户
     */
    public static final String FUND_ACCOUNT_COMM = "fund_account_comm";

    /**
     * 普通证券账户
     */
    public static final String FUND_ACCOUNT_OPT = "fund_account_opt";

    /**
     * 普通期货账户
     */
    public static final String FUTU_ACCOUNT_COMM = "futu_account_comm";
    /**
     * 交易服务器
     */
    public static final String TRADE_SERVER = "trade_server";
    public static final String TRADE_SERVER_TYPE = "trade_server_type";
    public static final String SUBSYSTEM_NO = "subsystem_no";
    // 资金账号
    public static final String FUND_ACCOUNT = "fund_account";
    // 登录密码
    public static final String PASSWORD = "password";
    // 委托方式
    public static final String OP_ENTRUST_WAY = "op_entrust_way";
    public static final String ENTRUST_WAY = "entrust_way";
    // 分支机构
    public static final String BRANCH_NO = "branch_no";
    public static final String OP_BRANCH_NO = "op_branch_no";
    // 登录日期
    public static final String LOGIN_DATE = "login_date";
    // 用户可用账户信息
    public static final String ACCOUNT_CONTENT = "account_content";
    //安全等级
    public static final String ENTRUST_SAFETY = "entrust_safety";
    // ================================经纪模式====================================
    // 客户代码
    public static final String CLIENT_ID = "client_id";
    // 客户名称
    public static final String CLIENT_NAME = "client_name";
    // 前端客户代码
    public static final String WEB_CLIENT_ID = "web_client_id";
    // ===================================统一模式开始========================================
    // 客户代码
    public static final String USER_CODE = "UserCode";
    // 会话号
    public static final String SESSION_NO = "SessionNo";
    // 登录站点
    public static final String OP_STATION = "op_station";
    // 初始日期
    public static final String INIT_DATE = "init_date";
    // 版本号
    public static final String CLIENT_VER = "client_ver";
    // Ip地址
    public static final String INTERNAL_IP = "internal_ip";
    // CPU ID
    public static final String CPU_ID = "cpuid";
    // 用户安全码
    public static final String SAFETY_INFO = "safety_info";
    // Mac地址
    public static final String MAC_ADDR = "mac_addr";
    // 磁盘ID
    public static final String DISK_SERIAL_ID = "disk_serial_id";
    // ===================================统一模式结束=======================================
    // 风险测评客户注册姓名
    public static final String RISK_CLIENT_NAME = "risk_client_name";
    // 证件类型
    public static final String ID_KIND = "id_kind";
    // 证件号码
    public static final String ID_NO = "id_no";
    // 切换面板标记
    private static boolean pendingSwitch = false;

    // ==========================属性定义结束===========================
    /**
     * 添加观察者<br>
     * 1、回调集合是否存在 <br>
     * 2、回调未加入时加入集合<br>
     *
     * @param tp 回调对象
     */
    public void addObserver(@NonNull IChengjiaoObserver tp) {
        // The list is created on first registration; removeObserver before any add does nothing.
        if (this.observers == null) {
            observers = new ArrayList<>();
        }
        // Duplicates are judged with equals, so registering the same observer twice still notifies
        // it once per update.
        if (!this.observers.contains(tp)) {
            this.observers.add(tp);
        }
    }

    /**
     * 删除观察者<br>
     * 1、是否存在<br>
     * 2、执行删除<br>
     *
     * @param tp 观察者
     */
    public void removeObserver(IChengjiaoObserver tp) {
        // remove takes out only the first equal entry, which is enough because addObserver keeps
        // entries unique.
        if (observers != null && observers.contains(tp)) {
            this.observers.remove(tp);
        }
    }

    private Session parentSession;

    public Session getParentSession() {
        return parentSession;
    }

    public void setParentSession(Session parentSession) {
        this.parentSession = parentSession;
    }

    public void setShareQueries(
            HashMap<String, TradeQuery> shareQueries
    ) {
        this.shareQueries = shareQueries;
    }

    public void setCreditQueries(
            HashMap<String, TradeQuery> creditQueries
    ) {
        this.creditQueries = creditQueries;
    }

    public void setFuturesQueries(
            HashMap<String, TradeQuery> futuresQueries
    ) {
        this.futuresQueries = futuresQueries;
    }

    public void setOptionQueries(
            HashMap<String, TradeQuery> optionQueries
    ) {
        this.optionQueries = optionQueries;
    }

    public void setOtcQueries(
            HashMap<String, TradeQuery> otcQueries
    ) {
        this.otcQueries = otcQueries;
        // Only this setter notifies; replacing the share, credit, futures or option maps informs
        // nobody. Observers receive the same map instance just stored, so any change they make
        // shows through getOtcQuery. Observers must not add or remove observers inside
        // onTradeQueryUpdate, because the ArrayList is iterated directly and its iterator fails on
        // concurrent modification.
        if (observers != null) {
            for (IChengjiaoObserver tp : observers) {
                if (tp != null)
                    tp.onTradeQueryUpdate(otcQueries);
            }
        }
    }

    public TradeQuery getShareQuery(String businessFlag) {
        // containsKey then get: a key mapped to null and an absent key both yield null.
        if (shareQueries.containsKey(businessFlag))
            return shareQueries.get(businessFlag);
        return null;
    }

    public TradeQuery getCreditQuery(String businessFlag) {
        if (creditQueries.containsKey(businessFlag))
            return creditQueries.get(businessFlag);
        return null;
    }

    public TradeQuery getFuturesQuery(String businessFlag) {
        if (futuresQueries.containsKey(businessFlag))
            return futuresQueries.get(businessFlag);
        return null;
    }

    public TradeQuery getOptionQuery(String businessFlag) {
        if (optionQueries.containsKey(businessFlag))
            return optionQueries.get(businessFlag);
        return null;
    }

    public TradeQuery getOtcQuery(String businessFlag) {
        if (otcQueries.containsKey(businessFlag))
            return otcQueries.get(businessFlag);
        return null;
    }

    public String getTradeAccountNo() {
        return tradeAccountNo;
    }

    public void setTradeAccountNo(String tradeAccountNo) {
        this.tradeAccountNo = tradeAccountNo;
    }

    public String getSecondaryAccountNo() {
        return secondaryAccountNo;
    }

    public void setSecondaryAccountNo(String secondaryAccountNo) {
        this.secondaryAccountNo = secondaryAccountNo;
    }

    public void setFutsClientFundQuery(FutsClientFundQuery futsClientFundQuery) {
        // Writes the static field, so the value set through any Session is what every Session's
        // getFutsClientFundQuery returns.
        Session.futsClientFundQuery = futsClientFundQuery;
    }


    public void setPrimaryQuery(TradeQuery primaryQuery) {
        this.primaryQuery = primaryQuery;
    }

    public void setSecondaryQuery(TradeQuery secondaryQuery) {
        this.secondaryQuery = secondaryQuery;
    }

    public void setTertiaryQuery(TradeQuery tertiaryQuery) {
        this.tertiaryQuery = tertiaryQuery;
    }

    public FutsClientFundQuery getFutsClientFundQuery() {
        return futsClientFundQuery;
    }


    public TradeQuery getPrimaryQuery() {
        return this.primaryQuery;
    }

    public TradeQuery getSecondaryQuery() {
        return this.secondaryQuery;
    }

    public TradeQuery getTertiaryQuery() {
        return this.tertiaryQuery;
    }

    /**
     * 清空资金查询结果
     */
    public void clearQueries() {
        // futsClientFundQuery is static, so clearing one session's queries also clears the futures
        // fund query for all other sessions.
        futsClientFundQuery = null;
        primaryQuery = null;
        secondaryQuery = null;
        tertiaryQuery = null;
    }

    //期货的登陆包数据处理
    public void saveLoginPacket(FutsLoginPacket loginPacket) {
        // Logs the packet's string form at error level before storing it.
        HsLog.error("==============saveLoginPacket========" + loginPacket);
        this.loginPacket = loginPacket;
    }

    public FutsLoginPacket getLoginPacket() {
        return loginPacket;
    }

    /**
     * Records are lists of three elements [bizType, account, status]. Lists of any other size are
     * skipped. The first record whose bizType and account match wins, and its status at index 2 is
     * returned.
     * Returns null when none match.
     */
    public String findRiskAgreementStatus(String bizType, String accountNo) {
        // Loaders put the exchange type at index 0, so bizType is effectively matched against
        // exchange type. The account is compared with TextUtils.equals, which treats two nulls as
        // equal. Records built by loadOtcSeats hold only two elements, so they never match until
        // updateRiskRecord replaces them.
        for (int i = 0; i < riskRecords.size(); i++) {
            ArrayList<String> record = riskRecords.get(i);
            if (record != null && record.size() == 3
                    && record.get(0).equals(bizType)
                    && TextUtils.equals(record.get(1), accountNo)) {
                return record.get(2);
            }
        }
        return null;
    }


    /**
     * Uses the same three-element record layout as findRiskAgreementStatus. The first record
     * matching bizType wins, and its status at index 2 is returned. Returns null when none match.
     */
    public String findDelistAgreementStatus(String bizType, String exchType) {
        // Insertion order decides which record wins: loaders add records in query order, and
        // updateDelistRecord appends its replacement at the end.
        for (int i = 0; i < deListRecords.size(); i++) {
            ArrayList<String> record = deListRecords.get(i);
            if (record != null && record.size() == 3
                    && record.get(0).equals(bizType)) {
                return record.get(2);
            }
        }
        return null;
    }


    /**
     * 更新退市协议状态
     *
     * @param bizType
     * @param accountNo
     * @param status
     */
    public void updateDelistRecord(String bizType, String accountNo, String status) {
        // Walks backward so that removing index i does not shift records still to be visited.
        // Every record matching both bizType and accountNo is dropped, then one fresh record is
        // appended. Example: [[1,A,x],[2,B,y],[1,A,z]] updated with (1,A,s) becomes
        // [[2,B,y],[1,A,s]]. Two-element records from loadOtcSeats can be matched and become
        // three-element ones that the find methods can read.
        for (int i = deListRecords.size() - 1; i >= 0; i--) {
            ArrayList<String> record = deListRecords.get(i);
            // Each stored record needs at least two elements and a non-null first element; every
            // loader stores exchange type and account at indexes 0 and 1.
            if (record.get(0).equals(bizType) && record.get(1).equals(accountNo)) {
                deListRecords.remove(i);
            }
        }
        ArrayList<String> record = new ArrayList<String>();
        record.add(bizType);
        record.add(accountNo);
        record.add(status);
        deListRecords.add(record);
    }

    /**
     * Applies updateDelistRecord's remove-then-append rule to riskRecords, which
     * findRiskAgreementStatus reads.
     */
    public void updateRiskRecord(String bizType, String accountNo, String status) {
        for (int i = riskRecords.size() - 1; i >= 0; i--) {
            ArrayList<String> record = riskRecords.get(i);
            if (record.get(0).equals(bizType) && record.get(1).equals(accountNo)) {
                riskRecords.remove(i);
            }
        }
        ArrayList<String> record = new ArrayList<String>();
        record.add(bizType);
        record.add(accountNo);
        record.add(status);
        riskRecords.add(record);
    }

    //设置包
    public void setTablePacket(TablePacket tablePacket) {
        this.tablePacket = tablePacket;
    } //获取包

    public TablePacket getTablePacket() {
        return this.tablePacket;
    }

    public Session getBackupSession() {
        return backupSession;
    }

    public void setBackupSession(Session backupSession) {
        this.backupSession = backupSession;
    }

    /**
     * 获取切换面板标记状态，读取后清除
     *
     * @return pendingSwitch
     */
    public static boolean consumePendingSwitch() {
        // One-shot: the first call after markPendingSwitch returns true and clears the flag, and
        // later calls return false until it is marked again. The flag is static, so a mark made
        // through any session is consumed by whichever caller checks first.
        if (pendingSwitch) {
            pendingSwitch = false;
            return true;
        }
        return false;
    }

    /**
     * 设置切换面板标记状态
     */
    public static void markPendingSwitch() {
        pendingSwitch = true;
    }

    /**
     * 获取风险等级<br>
     *
     * @return client_risklevel 风险等级
     */
    public String getClientRiskLevel() {
        // An empty map gives null here just as a missing key would; the size check only skips the
        // lookup.
        if (sessionParams == null) {
            return null;
        }
        if (sessionParams.size() <= 0) {
            return null;
        }
        return sessionParams.get(CLIENT_RISKLEVEL);
    }

    /**
     * 获取有效标志<br>
     *
     * @return 有效标志
     */
    public String getValidFlag() {
        if (sessionParams == null) {
            return null;
        }
        if (sessionParams.size() <= 0) {
            return null;
        }
        return sessionParams.get(VALID_FLAG);
    }

    /**
     * 添加登录请求返回信息<br>
     * 1、参数集合是否为空<br>
     * 2、存放参数<br>
     *
     * @param key   参数Key
     * @param value 参数值
     */
    public void putSessionParam(String key, String value) {
        if (sessionParams == null) {
            // Initial capacity 30, while the typed setters create the map with default capacity;
            // whichever setter runs first decides it.
            sessionParams = new HashMap<>(30);
        }
        sessionParams.put(key, value);
    }

    public Map<String, String> getSessionParams() {
        return sessionParams;
    }

    /**
     * Replaces the whole map. Getters and setters then read and write the caller's map object, and
     * passing null sends the getters back to returning null.
     */
    public void setSessionParams(Map<String, String> sessionParams) {
        this.sessionParams = sessionParams;
    }

    public TablePacket getClientPacket() {
        return clientPacket;
    }

    /**
     * 添加客户信息<br>
     * 1、验证参数是否为空 <br>
     * 2、client_type为空时用organ_prop补上<br>
     * 3、存放参数 <br>
     *
     * @param clientPacket
     */
    public void setClientPacket(TablePacket clientPacket) {
        // A null packet is ignored and the packet stored earlier stays.
        if (clientPacket == null) {
            return;
        }

        // client_type为空时用organ_prop代替
        String client_type = clientPacket.getString("client_type");
        if (TextUtils.isEmpty(client_type)) {
            String organ_prop = clientPacket.getString("organ_prop");
            if (!TextUtils.isEmpty(organ_prop)) {
                clientPacket.setString("client_type", organ_prop);
            }
        }
        this.clientPacket = clientPacket;
    }

    public String getClientType() {
        if (clientPacket != null) {
            return clientPacket.getString("client_type");
        }
        return null;
    }

    /**
     * 获取全部可用账户号<br>
     * 1、账户映射集合存在则返回该集合<br>
     * 2、不存在返回空<br>
     *
     * @return 账户映射集合
     */
    public Map<String, List<String>> getAccountMap() {
        // Returns the live map, not a copy, so callers that change it also change what
        // getAccountAt and resolveRiskLevel see; it is null until a loader has run.
        if (accountMap != null) {
            return (accountMap);
        }
        return null;
    }

    public Map<String, Map<String, String>> getAccountDetails() {
        return accountDetails;
    }

    /**
     * 获取账户号<br>
     * 1、账户号集合是否为空，为空返回空 <br>
     * 2、传入的Key值对应的集合是否为空<br>
     * 3、下标是否越界，越界返回空<br>
     * 4、返回账户号<br>
     *
     * @param exchType 交易所Key
     * @param idx      下标
     * @return
     */
    public String getAccountAt(String exchType, int idx) {
        // An empty list or an index past the end returns null, but a negative idx reaches List.get
        // and throws, so callers must pass idx >= 0. Index 0 holds the main account after every
        // loader except loadMarginSeats, which keeps record order.
        if (accountMap == null) {
            return null;
        }
        List<String> qyz = accountMap.get(exchType);
        if (qyz == null || qyz.size() == 0 || idx >= qyz.size()) {
            return null;
        }
        return qyz.get(idx);
    }

    /**
     * 填充融资融券集合－包含交易所和账号
     *
     * @param packet 融资融券账户查询返回包
     */
    public void loadMarginSeats(MarginCorssSysSeatInfoPacket packet) {
        // Replaces the account, seat and both agreement collections before the null check, so a
        // null packet leaves the session with empty collections rather than the old ones. This
        // loader has no main-flag handling: accounts keep the packet's record order.
        accountMap = new HashMap<String, List<String>>(10);
        seatModels = new HashMap<String, List<SeatModel>>(20);
        deListRecords = new ArrayList<ArrayList<String>>(20);
        riskRecords = new ArrayList<ArrayList<String>>(20);
        if (packet == null) {
            return;
        }
        List<String> qyz;
        packet.clearDataset();
        // Advances the packet with one moveNext per counted record and then reads the current row
        // for exchange, account, seat and both statuses.
        for (int i = 0; i < packet.getRecordCount(); i++) {
            packet.moveNext();
            qyz = accountMap.get(packet.getExchangeType());
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            qyz.add(packet.getStockAccount());
            // put runs on every pass; for an existing list it just stores the same object again.
            accountMap.put(packet.getExchangeType(), qyz);
            List<SeatModel> models = seatModels.get(packet.getExchangeType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(packet.getStockAccount(), packet.getSeatNo()));
            seatModels.put(packet.getExchangeType(), models);
            // 退市协议状态
            ArrayList<String> record = new ArrayList<String>();
            record.add(packet.getExchangeType());
            record.add(packet.getStockAccount());
            // The status comes from a named column, making a three-element record that the find
            // and update methods can match.
            record.add(packet.getString("delist_agreement_status"));
            deListRecords.add(record);
            //风险协议状态
            ArrayList<String> riskRecord = new ArrayList<String>();
            riskRecord.add(packet.getExchangeType());
            riskRecord.add(packet.getStockAccount());
            riskRecord.add(packet.getString("risk_agreement_status"));
            riskRecords.add(riskRecord);
        }
    }

    /**
     * 填充场外账户集合
     *
     * @param query 场外账户查询返回包
     */
    public void loadOtcSeats(OTCQYAccountInfoQuery query) {
        // Agreement records built here hold only exchange type and account, with no status.
        // findRiskAgreementStatus and findDelistAgreementStatus therefore skip them until
        // updateRiskRecord or updateDelistRecord replaces them.
        accountMap = new HashMap<String, List<String>>();
        seatModels = new HashMap<String, List<SeatModel>>();
        deListRecords = new ArrayList<ArrayList<String>>();
        riskRecords = new ArrayList<ArrayList<String>>();
        if (query == null) {
            return;
        }
        List<String> qyz;
        query.clearDataset();
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.moveNext();
            String exchType = query.getExchangeType();
            qyz = accountMap.get(exchType);
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            String qrFlag = query.getMainFlag();
            // Only a main flag of exactly "1" moves the account to the front; empty, null or any
            // other value appends. Example: on one exchange, A (flag 0), B (flag 1) and C (flag 1)
            // give [A], then [B, A], then [C, B, A]. The last main-flagged record therefore ends
            // up first.
            if (Tool
                    .isEmpty((CharSequence) qrFlag)
                    || !"1".equals(qrFlag)) {
                qyz.add(query.getStockAccount());
            } else {
                qyz.add(0, query.getStockAccount());
            }
            accountMap.put(exchType, qyz);
            List<SeatModel> models = seatModels.get(query.getExchangeType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(query.getStockAccount(), query.getSeatNo()));
            seatModels.put(query.getExchangeType(), models);
            ArrayList<String> record = new ArrayList<String>();
            record.add(exchType);
            record.add(query.getStockAccount());
            deListRecords.add(record);
            ArrayList<String> riskRecord = new ArrayList<String>();
            riskRecord.add(exchType);
            riskRecord.add(query.getStockAccount());
            riskRecords.add(riskRecord);
        }
    }

    /**
     * 填充普通证券集合
     *
     * @param query 证券账户查询返回包
     */
    public void loadStockholderSeats(StockholderQuery query) {
        // Same reset-then-fill steps as loadOtcSeats, but each agreement record carries its status
        // as a third element, so the find methods can match it.
        accountMap = new HashMap<String, List<String>>();
        seatModels = new HashMap<String, List<SeatModel>>();
        deListRecords = new ArrayList<ArrayList<String>>();
        riskRecords = new ArrayList<ArrayList<String>>();
        if (query == null) {
            return;
        }
        List<String> qyz;
        query.clearDataset();
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.moveNext();
            String exchType = query.getExchangeType();
            qyz = accountMap.get(exchType);
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            String mainFlag = query.getMainFlag();
            // Same main-flag rule as loadOtcSeats: only "1" puts the account at index 0.
            if (Tool
                    .isEmpty((CharSequence) mainFlag)
                    || !"1".equals(mainFlag)) {
                qyz.add(query.getStockAccount());
            } else {
                qyz.add(0, query.getStockAccount());
            }
            accountMap.put(exchType, qyz);

            List<SeatModel> models = seatModels.get(query.getExchangeType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(query.getStockAccount(), query.getSeatNo()));
            seatModels.put(query.getExchangeType(), models);

            ArrayList<String> delistRecord = new ArrayList<String>();
            delistRecord.add(exchType);
            delistRecord.add(query.getStockAccount());
            delistRecord.add(query.getDelistAgreementStatus());
            deListRecords.add(delistRecord);

            ArrayList<String> fxzxhRecord = new ArrayList<String>();
            fxzxhRecord.add(exchType);
            fxzxhRecord.add(query.getStockAccount());
            fxzxhRecord.add(query.getRiskAgreementStatus());
            riskRecords.add(fxzxhRecord);


        }
    }

    /**
     * 填充衍生品交易集合
     *
     * @param query 衍生查询返回包
     */
    public void loadDerivativeSeats(DerivativesContractAccountQuery query) {
        // Only the account and seat maps are reset; delist and risk records from an earlier load
        // stay as they were.
        accountMap = new HashMap<String, List<String>>();
        seatModels = new HashMap<String, List<SeatModel>>();
        if (query == null) {
            return;
        }
        List<String> qyz;
        query.clearDataset();
        // Loops on moveNext's return value instead of getRecordCount, and stores option accounts
        // rather than stock accounts in both maps.
        while (query.moveNext()) {
            String exchType = query.getExchangeType();
            qyz = accountMap.get(exchType);
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            String mainFlag = query.getMainFlag();
            if (Tool.isEmpty((CharSequence) mainFlag) || !"1".equals(mainFlag)) {
                qyz.add(query.getOptionAccount());
            } else {
                qyz.add(0, query.getOptionAccount());
            }
            accountMap.put(exchType, qyz);

            List<SeatModel> models = seatModels.get(query.getExchangeType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(query.getOptionAccount(), query.getSeatNo()));
            seatModels.put(query.getExchangeType(), models);
        }
    }

    /**
     * 填充融资融券普通查询
     *
     * @param query
     */
    public void loadMarginStockSeats(MarginStockAccountQuery query) {
        // Unlike loadMarginSeats, this loader honours the main flag and reads agreement statuses
        // through typed getters. Its collections are reset first, as in the other loaders.
        accountMap = new HashMap<String, List<String>>();
        seatModels = new HashMap<String, List<SeatModel>>();
        deListRecords = new ArrayList<ArrayList<String>>();
        riskRecords = new ArrayList<ArrayList<String>>();
        if (query == null) {
            return;
        }
        List<String> qyz;
        query.clearDataset();
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.moveNext();
            qyz = accountMap.get(query.getExchangeType());
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            String mainFlag = query.getMainFlag();
            if (Tool.isEmpty((CharSequence) mainFlag) || !"1".equals(mainFlag)) {
                qyz.add(query.getStockAccount());
            } else {
                qyz.add(0, query.getStockAccount());
            }
            accountMap.put(query.getExchangeType(), qyz);

            List<SeatModel> models = seatModels.get(query.getExchangeType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(query.getStockAccount(), query.getSeatNo()));
            seatModels.put(query.getExchangeType(), models);

            // 退市协议状态
            ArrayList<String> record = new ArrayList<String>();
            record.add(query.getExchangeType());
            record.add(query.getStockAccount());
            record.add(query.getDelistAgreementStatus());
            deListRecords.add(record);
            ArrayList<String> fxzxhRecord = new ArrayList<String>();
            fxzxhRecord.add(query.getExchangeType());
            fxzxhRecord.add(query.getStockAccount());
            fxzxhRecord.add(query.getRiskAgreementStatus());
            riskRecords.add(fxzxhRecord);
        }
    }

    /**
     * 填充期货普通查询
     *
     * @param query 期货普通查询返回包
     */
    public void loadFuturesSeats(FutsAccountQuery query) {
        // Resets accountMap, accountDetails and seatModels but not the agreement lists, so the
        // delist records below are appended to whatever list an earlier load left.
        accountMap = new HashMap<String, List<String>>();
        accountDetails = new HashMap<String, Map<String, String>>();
        seatModels = new HashMap<String, List<SeatModel>>();
        if (query == null) {
            return;
        }
        List<String> qyz;
        Map<String, String> de;
        // Rows are selected with setPosition(i) instead of moveNext, so no reset is done before
        // the loop.
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.setPosition(i);
            String exchType = query.getFutuExchType();
            qyz = accountMap.get(exchType);
            if (qyz == null) {
                qyz = new ArrayList<String>(1);
            }
            String qrFlag = query.getMainFlag();
            String futAccount = query.getFuturesAccount();
            // Same main-flag rule as the other loaders: "1" puts the futures account at index 0 of
            // its exchange list.
            if (Tool
                    .isEmpty((CharSequence) qrFlag)
                    || !"1".equals(qrFlag)) {
                qyz.add(futAccount);
            } else {
                qyz.add(0, futAccount);
            }
            accountMap.put(exchType, qyz);

            de = null;
            // Details are keyed by futures account alone. The same account on two exchanges shares
            // one detail map, and the later row's futuacct_type wins.
            if (accountDetails.containsKey(futAccount)) {
                de = accountDetails.get(futAccount);
            }
            if (de == null) {
                de = new HashMap<String, String>();
            }
            // findAccountByType matches on futuacct_type. With no dataset the value is "", which
            // matches none of the type digits it looks for.
            de.put("futuacct_type",
                    query.getDataset() != null ? query.getDataset().getString(
                            "futuacct_type") : "");
            accountDetails.put(futAccount, de);

            List<SeatModel> models = seatModels.get(query.getFutuExchType());
            if (models == null) {
                models = new ArrayList<Session.SeatModel>();
            }
            models.add(new SeatModel(query.getFuturesAccount(), query.getSeatNo()));
            seatModels.put(query.getFutuExchType(), models);

            // 退市协议状态
            ArrayList<String> record = new ArrayList<String>();
            record.add(query.getFutuExchType());
            record.add(query.getFuturesAccount());
            // Read by column name; the record holds futures exchange type, futures account and
            // status, as the other loaders' records do.
            record.add(query.getString("delist_agreement_status"));
            deListRecords.add(record);
        }
    }

    /**
     * 获取交易账号，F4、F5按期货账户类型选取，其余取首个账号
     *
     * @param fundType  交易所类别
     * @param riskLevel 客户风险等级
     * @return
     */
    public String resolveRiskLevel(String fundType, String riskLevel) {
        // Returns an account number, not a level, chosen by matching the risk level to the
        // futuacct_type that loadFuturesSeats stored. A missing fundType, no accounts at all, or
        // none for that type gives null.
        Map<String, List<String>> accountMap = getAccountMap();
        if (TextUtils.isEmpty(fundType) || accountMap == null || accountMap.isEmpty()) {
            return null;
        } else {
            List<String> accounts = accountMap.get(fundType);
            if (accounts == null || accounts.isEmpty()) {
                return null;
            } else {
                String resultAccount = null;
                // For F4, level "0" or null picks type "1", "1" picks "2", "2" picks "3" and "3"
                // picks "4"; any other level leaves the result null. Example: accounts [X, Y] with
                // types "2" and "3" and level "2" return Y.
                if ("F4".equals(fundType)) {
                    if (Session.ZERO_VALUE.equals(riskLevel) || riskLevel == null) {
                        resultAccount = findAccountByType(accounts, "1");
                    } else if (Session.ONE_VALUE.equals(riskLevel)) {
                        resultAccount = findAccountByType(accounts, "2");
                    } else if (Session.TWO_VALUE.equals(riskLevel)) {
                        resultAccount = findAccountByType(accounts, "3");
                    } else if (Session.THREE_CODE.equals(riskLevel)) {
                        resultAccount = findAccountByType(accounts, "4");
                    }
                } else if ("F5".equals(fundType) && accounts.size() > 1) {
                    if (ZERO_VALUE.equals(riskLevel) || riskLevel == null) {
                        resultAccount = findAccountByType(accounts, "1");
                        if (resultAccount == null)
                            resultAccount = findAccountByType(accounts, "0");
                    } else if (ONE_VALUE.equals(riskLevel)) {
                        resultAccount = findAccountByType(accounts, "2");
                    }
                } else {
                    // Every other exchange type returns the first listed account, which is the
                    // main one after a loader that honours the main flag.
                    resultAccount = accounts.get(0);
                }
                return resultAccount;
            }
        }
    }

    private String findAccountByType(List<String> accounts, String type) {
        // accountDetails is filled only by loadFuturesSeats and is left alone by the other
        // loaders, so after a non-futures load it still holds the last futures details or is null.
        // Accounts are tried in list order, and the first whose futuacct_type equals type wins.
        Map<String, Map<String, String>> accountDetails = getAccountDetails();
        if (accountDetails == null || accountDetails.isEmpty()) {
            return null;
        }
        for (String account : accounts) {
            Map<String, String> model = accountDetails.get(account);
            if (model != null && type.equals(model.get("futuacct_type"))) {
                return account;
            }
        }
        return null;
    }

    /**
     * 判断账户是否属于股票(证券)业务
     *
     * @return 是或否
     */
    public boolean isStockType() {
        if (tradeType == null) {
            return false;
        }
        return 1 == tradeType.getTypeId();
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * 判断账户是否属于期货业务
     *
     * @return 是或否
     */
    public boolean isFuturesType() {
        if (tradeType == null) {
            return false;
        }
        return 2 == tradeType.getTypeId();
    }

    /**
     * 判断账户是否属于融资融券业务 (type 3, as TradeAccountUtils.isMarginAccount reads it)
     */
    public boolean isMarginType() {
        return tradeType != null && 3 == tradeType.getTypeCode();
    }

    /**
     * 判断账户是否属于期权业务
     *
     * @return 是或否
     */
    public boolean isOptionType() {
        if (tradeType == null) {
            return false;
        }
        return 3 == tradeType.getTypeId();
    }

    /**
     * 判断账户是否属于场外业务
     *
     * @return 是或否
     */
    public boolean isOtcType() {
        if (tradeType == null) {
            return false;
        }
        return 4 == tradeType.getTypeId();
    }

    /**
     * 构建账户区域列表内容<br>
     * 1、只构建一次，结果缓存<br>
     * 2、按交易所代码首字符排序插入<br>
     * 3、[0]为交易所代码，[1]为对应账号<br>
     *
     * @return 列表内容的拷贝
     */
    public CharSequence[][] buildDisplayTable() {
        // Built on the first call that finds a non-null accountMap, then cached; displayTable is
        // assigned nowhere else. Each account becomes one row, and the exchange key repeats for
        // every account of that exchange.
        if (displayTable == null && accountMap != null) {
            Map.Entry<String, List<String>> entry;
            List<String> accs;
            List<CharSequence> keyCol;
            List<CharSequence> valueCol;
            Iterator<Map.Entry<String, List<String>>> iterator;
            int existingIndex, j, code, initialCode;
            for (iterator = accountMap.entrySet().iterator(), keyCol = new ArrayList<>(
                    accountMap.size()), valueCol = new ArrayList<>(
                    accountMap.size()); iterator.hasNext(); ) {
                entry = iterator.next();
                accs = entry.getValue();
                // Ordering uses only the key's first character. An empty key would throw
                // StringIndexOutOfBoundsException, and keys sharing a first character are not
                // ordered among themselves.
                initialCode = entry.getKey().charAt(0);
                for (String acc : accs) {
                    if (keyCol.size() == 0) {
                        keyCol.add(entry.getKey());
                        valueCol.add(acc);
                        continue;
                    }
                    // Scans from the end for the last row whose first character is not greater
                    // than this key's, and inserts after it. If none is found, existingIndex stays
                    // 0 and the row goes to the front. Example: rows [2:A, 2:B] plus key "1"
                    // account C give [1:C, 2:A, 2:B]. A further key "2" account D then lands at
                    // index 3, after the existing "2" rows.
                    for (j = keyCol.size() - 1, existingIndex = 0; j > -1; j--) {
                        code = keyCol.get(j).charAt(0);
                        if (code > initialCode) {
                            continue;
                        }
                        existingIndex = j + 1;
                        break;
                    }
                    keyCol.add(existingIndex, entry.getKey());
                    valueCol.add(existingIndex, acc);
                }
            }
            displayTable = new CharSequence[2][];
            displayTable[0] = keyCol.toArray(new CharSequence[0]);
            displayTable[1] = valueCol.toArray(new CharSequence[0]);
        }
        if (displayTable == null) {
            return null;
        }
        // clone copies only the outer two-slot array. The key and account arrays inside are shared
        // with the cache, so writing into them changes later results.
        return displayTable.clone();
    }

    /** Marks this session as the active one of the session list. */
    public void setActive(boolean active) {
        this.active = active;
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    /**
     * Group 2 is returned only once the primary list is set, and ids other than 1 and 2 give null.
     * Both clones are shallow, so the BankBody objects are shared with the session.
     */
    public BankBody[] getBankBodies(int groupId) {
        if (primaryBankBodies == null) {
            return null;
        }
        if (groupId == 1) {
            return primaryBankBodies.clone();
        } else if (groupId == 2) {
            return secondaryBankBodies == null ? null : secondaryBankBodies.clone();
        }
        return null;
    }

    /**
     * 设置主银行列表
     *
     * @param bankBodies 列表主银行
     */
    public void setPrimaryBankBodies(BankBody[] bankBodies) {
        // Copies the array so later changes to the caller's array do not reach the session; a null
        // argument throws from clone.
        this.primaryBankBodies = bankBodies.clone();
    }

    /**
     * 1 selects the primary list and 2 the secondary; other values or an unset list give null.
     * Names keep the stored order.
     */
    public String[] getBankNames(int list) {
        BankBody[] table = null;
        if (list == 1)
            table = primaryBankBodies;
        else if (list == 2)
            table = secondaryBankBodies;
        else
            return null;
        if (table == null)
            return null;
        String[] names = new String[table.length];
        for (int i = 0; i < table.length; i++)
            names[i] = table[i].getBankName();
        return names;
    }

    public String[] getBankLabels(int list) {
        BankBody[] table = null;
        if (list == 1)
            table = primaryBankBodies;
        else if (list == 2)
            table = secondaryBankBodies;
        else
            return null;
        if (table == null)
            return null;
        String[] names = new String[table.length];
        for (int i = 0; i < table.length; i++)
            names[i] = table[i].getBankNo() + "-" + table[i].getBankName();
        return names;
    }

	/**
	 * Returns the live list for one exchange; it is null when no loader has filled seats or the
	 * exchange is absent.
	 */
	public List<SeatModel> getSeatModels(String exchType) {
        if (seatModels == null) {
            return null;
        }
        if (seatModels.size() <= 0) {
            return null;
        }
        return seatModels.get(exchType);
    }

    /**
     * Finds the seat stored for one account on one exchange, since loaders store accounts as keys
     * and seat numbers as values. With no seat data at all it returns null. An exchange with no
     * entries, or no matching account, gives an empty string, so callers must handle both. The
     * first matching entry wins.
     */
    public String findSeatValue(String exchType,String key){
        if (seatModels == null) {
            return null;
        }
        if (seatModels.size() <= 0) {
            return null;
        }
        List<SeatModel> models=seatModels.get(exchType);
        String value="";
        if (models==null||models.size()<=0){
            return value;
        }
        for (int i = 0; i < models.size(); i++) {
            SeatModel seatModel=models.get(i);
            if (seatModel!=null&&seatModel.getKey().equals(key)){
                value=seatModel.getValue();
                return value;
            }
        }
        return value;
    }

    /**
     * 获取资金账号
     *
     * @return fundAccount 资金账号
     */
    public String getFundAccount() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(FUND_ACCOUNT);
    }

    /**
     * 设置资金账号
     *
     * @param fundAccount 资金账号
     */
    public void setFundAccount(String fundAccount) {
        // Each typed setter creates sessionParams on first use and writes one fixed key. A null
        // value is stored as an entry, and the getter then returns null just as for a missing key.
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(FUND_ACCOUNT, fundAccount);
    }

    public String getPassword() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(PASSWORD);
    }

    public void setPassword(String password) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(PASSWORD, password);
    }

    /**
     * 返回分支
     *
     * @return
     */
    public String getBranchNo() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(BRANCH_NO);
    }

    public void setBranchNo(String branchNo) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(BRANCH_NO, branchNo);
    }

    /**
     * 返回机构编号
     *
     * @return
     */
    public String getOpBranchNo() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(OP_BRANCH_NO);
    }

    public void setCounter(String counter) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(COUNTER, counter);
    }

    public String getCounter() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(COUNTER);
    }

    public void setOpBranchNo(String opBranchNo) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(OP_BRANCH_NO, opBranchNo);
    }

    /**
     * 获取登录日期
     *
     * @return loginDate
     */
    public String getLoginDate() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(LOGIN_DATE);
    }

    public void setLoginDate(String loginDate) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(LOGIN_DATE, loginDate);
    }

    /**
     * 返回可用账户信息
     *
     * @return 可用账户信息
     */
    public String getAccountContent() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(ACCOUNT_CONTENT);
    }

    public void setAccountContent(String accountContent) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(ACCOUNT_CONTENT, accountContent);
    }

    public String getTradeServerType() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(TRADE_SERVER_TYPE);
    }

    /**
     * 设置业务服务器的类型
     *
     * @param tradeServerType
     */
    public void setTradeServerType(String tradeServerType) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(TRADE_SERVER_TYPE, tradeServerType);
    }

    /**
     * return trade server here.
     *
     * @return trade server
     */
    public String getTradeServer() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(TRADE_SERVER);
    }

    /**
     * 设置交易服务器
     *
     * @param tradeServer
     */
    public void setTradeServer(String tradeServer) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(TRADE_SERVER, tradeServer);
    }

    public String getSubsystemNo() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(SUBSYSTEM_NO);
    }

    public void setSubsystemNo(String subsystemNo) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(SUBSYSTEM_NO, subsystemNo);
    }

    /**
     * 返回客户代码
     *
     * @return
     */
    public String getClientId() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(CLIENT_ID);
    }

    public void setClientId(String clientId) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(CLIENT_ID, clientId);
    }

    /**
     * 返回前端客户代码
     *
     * @return
     */
    public String getWebClientId() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(WEB_CLIENT_ID);
    }

    public void setWebClientId(String webClientId) {
        if (sessionParams == null) {
            sessionParams = new HashMap<>();
        }
        sessionParams.put(WEB_CLIENT_ID, webClientId);
    }

    public void setSecondaryBankBodies(BankBody[] bankBodies) {
        // Copies the array like setPrimaryBankBodies; a null argument throws from clone.
        secondaryBankBodies = bankBodies.clone();
    }

    /**
     * 获取客户风险等级
     *
     * @return
     */
    public String getCorpRiskLevel() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(CORP_RISK_LEVEL);
    }

    public void setCorpRiskLevel(String corpRiskLevel) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(CORP_RISK_LEVEL, corpRiskLevel);
    }

    /**
     * 获取客户风险等级名称
     *
     * @return
     */
    public String getCorpRiskLevelName() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(CORP_RISKLEVEL_NAME);
    }

    public void setCorpRiskLevelName(String corpRiskLevelName) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(CORP_RISKLEVEL_NAME, corpRiskLevelName);
    }

    /**
     * 获取客户风险等级失效日期
     *
     * @return
     */
    public String getCorpEndDate() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(CORP_END_DATE);
    }

    public void setCorpEndDate(String corpEndDate) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(CORP_END_DATE, corpEndDate);
    }

    /**
     * 获取用户保留信息
     *
     * @return
     */
    public String getUserReserveMesg() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(USER_RESERVE_MESG);
    }

    public void setUserReserveMesg(String user_reserve_mesg) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(USER_RESERVE_MESG, user_reserve_mesg);
    }

    /**
     * 获取上次登录IP
     *
     * @return
     */
    public String getLastOpIp() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(LAST_OP_IP);
    }

    public void setLastOpIp(String lastOpIp) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(LAST_OP_IP, lastOpIp);
    }

    /**
     * 获取上次登录Mac地址
     *
     * @return
     */
    public String getLastMacAddr() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(LAST_MAC_ADDR);
    }

    public void setLastMacAddr(String lastMacAddr) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(LAST_MAC_ADDR, lastMacAddr);
    }

    /**
     * 获取上次登录省份/地区
     *
     * @return
     */
    public String getLastLoginRegion() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(LAST_LOGIN_REGION);
    }

    public void setLastLoginRegion(String lastLoginRegion) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(LAST_LOGIN_REGION, lastLoginRegion);
    }

    /**
     * 获取会话号
     *
     * @return
     */
    public String getSessionNo() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(SESSION_NO);
    }

    public void setSessionNo(String sessionNo) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(SESSION_NO, sessionNo);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * 判断extraParams中是否包含某个key的值
     *
     * @param key
     * @return
     */
    public Boolean containsExtraParam(String key) {
        // Returns a boxed Boolean, which is false when no extra params exist yet. A key mapped to
        // null still counts as present.
        if (extraParams == null)
            return false;
        return extraParams.containsKey(key);
    }

    /**
     * 添加附加参数，已存在的key不覆盖
     */
    public void putExtraParam(String key, String value) {
        if (extraParams == null) {
            extraParams = new HashMap<String, String>();
        }
        // containsKey is used, so a key first stored with a null value also blocks any later
        // value.
        if (!extraParams.containsKey(key)) {
            extraParams.put(key, value);
        }
    }

    /**
     * 获取附加参数，不存在时返回空串
     */
    public String getExtraParam(String key) {
        if (extraParams == null) {
            return "";
        }
        // A key stored with null returns null, not the empty string.
        if (extraParams.containsKey(key)) {
            return extraParams.get(key);
        }
        return "";
    }

    /**
     * 设置客户名称
     *
     * @param clientName
     */
    public void setClientName(String clientName) {
        if (sessionParams == null) {
            sessionParams = new HashMap<String, String>();
        }
        sessionParams.put(CLIENT_NAME, clientName);
    }

    /**
     * 获取客户名称
     *
     * @return
     */
    public String getClientName() {
        if (sessionParams == null) {
            return null;
        }
        return sessionParams.get(CLIENT_NAME);
    }

    /** The MAC address sent with the login (mac_addr). */
    public String getMacAddress() {
        return sessionParams == null ? null : sessionParams.get(MAC_ADDR);
    }

    public Map<String, FutureFanShouMessage> getFanShouMessages() {
        // Returns null whenever sessionParams is unset, even if messages were saved through
        // setFanShouMessages.
        if (sessionParams != null) {
            if (fanShouMessages != null) {
                return fanShouMessages;
            }
        }
        return null;
    }

    //保存期货的反手数据信息
    public void setFanShouMessages(Map<String, FutureFanShouMessage> fanShouMessages) {
        this.fanShouMessages = fanShouMessages;
    }

    /**
     * Returns the live map; setPositionModels replaces it outright.
     */
    public HashMap<String, PingCangModel> getPositionModels() {
        return positionModels;
    }

    public void setPositionModels(HashMap<String, PingCangModel> positionModels) {
        this.positionModels = positionModels;
    }

    /**
     * 账号与席位信息对应关系模型<br>
     * 1、key是账号<br>
     * 2、value是对应信息<br>
     */
    public class SeatModel {
        /**
         * Holds the account the loaders pass in; findSeatValue matches it with equals against the
         * requested key.
         */
        private String key;
        private String value;

        /**
         * SeatModel is an inner, non-static class, so each instance keeps a reference to its
         * creating Session. It can only be built through a Session instance, as the loaders do.
         */
        public SeatModel(String key, String value) {
            super();
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


}
