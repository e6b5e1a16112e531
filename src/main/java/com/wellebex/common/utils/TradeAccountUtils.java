/*
 * Loads the current session's account data through network queries, hands it to waiting listeners,
 * and builds spinner labels, lookups and a stored account history from that data.
 * addCompletionCallback queues a listener. When the session has no account map yet, it sends one
 * query through queryHandler, or two when the type code is 4. The static requesting flag and
 * repliesDue counter stop another call from sending again while replies are due. queryHandler
 * parses each reply by function id into the session, and after the last reply due it notifies and
 * drops the listeners. The display helpers all read the two-row table from buildDisplayTable: row
 * 0 holds type codes and row 1 the matching account numbers.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.armo.sdk.common.busi.margin.MarginCustomerInfoQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginStockAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.option.DerivativesContractAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionFundAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.otc.OTCQYAccountInfoQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockholderQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.UserInfoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易账号工具类：账号数据获取、账号列表适配器、账号历史记录及会话相关判断。
 */
public final class TradeAccountUtils {

    /**
     * Listeners waiting for the account query. Created lazily on first add and set back to null
     * after the last result due, every finish or immediate notify, so each listener fires at most
     * once.
     */
    private static ArrayList<ICompletedNotification> completionListeners;
    /**
     * Package-private guard against sending the account query twice. It is set when a query goes
     * out and cleared by queryHandler once repliesDue reaches zero.
     */
    static boolean requesting = false;
    /** Replies still due to the query in flight: two for type 4, which sends two queries, else one. */
    private static int repliesDue;
    /**
     * One handler serves every account query sent from here. Each reply is routed by function id
     * into the current session, which is fetched again on every access rather than held.
     */
    private static HsHandler queryHandler = new HsHandler() {
        @Override
        public void onResult(Message msg) {
            // Cleared before parsing, once the last reply due is in, so a later call can send
            // again even if parsing below throws.
            requesting = --repliesDue > 0;
            INetworkEvent event = ((INetworkEvent) msg.obj);
            if (event.getReturnCode() == 0) {
                final byte[] bytes = event.getMessageBody();
                if (null != bytes) {
                    int functionId = event.getFunctionId();
                    // Read once per reply and used only by the 415 branch to pick the packet type.
                    int accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                            .getTradeType().getTypeCode();
                    switch (functionId) {
                        // 帐号查询
                        case 407: {
                            // A 407 body is parsed into the seat list that matches the session
                            // kind. If the session is not stock, margin or futures, the body is
                            // ignored, but the listeners are still notified below.
                            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isStockType()) {
                                StockholderQuery stockholderQuery = new StockholderQuery(bytes);
                                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                        .loadStockholderSeats(stockholderQuery);
                            } else if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                    .isMarginType()) {
                                MarginStockAccountQuery marginStockAccountQuery = new MarginStockAccountQuery(bytes);
                                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                        .loadMarginStockSeats(marginStockAccountQuery);
                            } else if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                    .isFuturesType()) {
                                FutsAccountQuery futsAccountQuery = new FutsAccountQuery(bytes);
                                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                        .loadFuturesSeats(futsAccountQuery);
                            }
                            break;
                        }
                        // A 1500 reply is always parsed as futures seats, whatever the session
                        // kind.
                        case 1500: {
                            FutsAccountQuery futsAccountQuery = new FutsAccountQuery(bytes);
                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                    .loadFuturesSeats(futsAccountQuery);
                            break;
                        }
                        // otc帐户基本信息查询
                        case 13016: {
                            OTCQYAccountInfoQuery accountInfoQuery = new OTCQYAccountInfoQuery(bytes);
                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                    .loadOtcSeats(accountInfoQuery);
                            break;
                        }
                        // 客户基本信息查询
                        case 415: {
                            // The client packet is stored only for type codes 1 and 3, the codes
                            // that isStockAccount and isMarginAccount test. Any other type leaves
                            // the session's packet as it was.
                            if (1 == accountType) {
                                UserInfoQuery userInfoQuery = new UserInfoQuery(bytes);
                                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                        .setClientPacket(userInfoQuery);
                            } else if (3 == accountType) {
                                MarginCustomerInfoQuery customerInfoQuery = new MarginCustomerInfoQuery(bytes);
                                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                        .setClientPacket(customerInfoQuery);
                            }
                            break;
                        }
                        case 28511: {
                            DerivativesContractAccountQuery accountQuery = new DerivativesContractAccountQuery(bytes);
                            HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
                                    .loadDerivativeSeats(accountQuery);
                            break;
                        }
                        // This reply answers the OptionFundAccountQuery sent on the type-4 path of
                        // addCompletionCallback.
                        case 602: {
                            OptionFundAccountQuery accountQuery = new OptionFundAccountQuery(bytes);

                            accountQuery.clearDataset();
                            while (accountQuery.moveNext()) {
                                // Only rows whose main flag is "1" are used. Asset prop "0" fills
                                // fund_account_comm and "B" fills fund_account_opt; a later row
                                // with the same prop overwrites an earlier one.
                                if (!"1".equals(accountQuery.getMainFlag())) {
                                    continue;
                                }
                                String commFlag = accountQuery.getAssetProp();
                                if ("0".equals(commFlag)) {
                                    getValidSession().putSessionParam("fund_account_comm", accountQuery.getFundAccount());
                                } else if ("B".equals(commFlag)) {
                                    getValidSession().putSessionParam("fund_account_opt", accountQuery.getFundAccount());
                                }
                            }
                        }
                        default:
                            break;
                    }
                    // Listeners are only notified on return code 0 with a non-null body, and once
                    // every reply due is in. An error code shows the error text and then drops the
                    // listeners without calling them.
                    if (!requesting) {
                        notifyCompletionCallbacks();
                    }
                }
            } else {
                // The error text is shown, and the listeners are then dropped without being called
                // if this was the last reply due.
                Tool.showToast(event.getErrorInfo());
            }
            // For the type-4 path, which sends two requests, the first reply to arrive only updates
            // the session; the second notifies and clears the listeners.
            if (!requesting) {
                clearCompletionCallbacks();
            }
        }

        @Override
        public void onFinish() {
            // A request that finishes without a result also counts as a reply due (the guard is
            // released with the last one) and discards waiting listeners uncalled.
            requesting = --repliesDue > 0;
            clearCompletionCallbacks();
        }
    };

    /**
     * 创建账户类型列表
     *
     * @return ArrayAdapter 账户Spinner的Adapter
     */
    public static ArrayAdapter<CharSequence> createAccountAdapter(Context context) {
        // Returns null when the table is missing or has no rows. Each label is the type name, a
        // dash, then the account; for example, row 0 "1" with row 1 "1000" gives
        // getAccountTypeName("1") + "-1000".
        CharSequence[][] allAccountData = getAccountData();
        if (allAccountData == null || allAccountData[0].length == 0) {
            return null;
        }
        int accountNumber = allAccountData[0].length;
        CharSequence[] accountList1 = new CharSequence[accountNumber];
        for (int i = 0; i < accountList1.length; i++) {
            // Assumes row 1 is at least as long as row 0, since both rows are indexed by the same
            // i.
            accountList1[i] = Tool.getAccountTypeName(allAccountData[0][i]) + "-" + allAccountData[1][i];
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, R.layout.spinner_item_mktbuy,
                accountList1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * 根据账户类型创建账户类型列表
     *
     * @return ArrayAdapter 过滤过账户类型标识的Adapter
     */
    public static ArrayAdapter<CharSequence> createFilteredAccountAdapter(Context context, String type) {
        // Returns null only when there is no data at all. When no row matches, the adapter is
        // built from an empty list instead.
        CharSequence[][] allAccountData = getAccountData();
        if (allAccountData == null || allAccountData[0].length == 0) {
            return null;
        }

        int accountNumber = allAccountData[0].length;
        ArrayList<CharSequence> arrayList = new ArrayList<CharSequence>();
        for (int i = 0; i < accountNumber; i++) {
            // type must be non-null. It is compared exactly against the text of each type code.
            if (type.equals(String.valueOf(allAccountData[0][i]))) {
                arrayList.add(Tool.getAccountTypeName(allAccountData[0][i]) + "-" + allAccountData[1][i]);
            }
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, R.layout.spinner_item_mktbuy,
                arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * 获取所有账户信息
     *
     * @return CharSequence[][] <p>
     * 第一维为账户类型，第二维为账户详细信息
     */
    public static CharSequence[][] getAccountData() {
        // Any exception in the configuration chain, such as a missing session, is printed, and
        // null is returned. Every caller here checks for that null.
        CharSequence[][] accountData = null;
        try {
            accountData = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().buildDisplayTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountData;
    }

    /**
     * 获取账户显示标签
     *
     * @return String 账户-类型字符串
     */
    public static String getAccountLabel(String account) {
        // Null or empty input, a missing table and an account that is not found all return the
        // input unchanged. For duplicate accounts, the first row that matches decides the label.
        if (!Tool.isEmpty(account)) {
            CharSequence[][] allAccountData = getAccountData();
            if (null == allAccountData || allAccountData[0].length == 0) {
                return account;
            }

            int accountNumber = allAccountData[0].length;
            for (int i = 0; i < accountNumber; i++) {
                if (account.equals(allAccountData[1][i])) {
                    account = Tool.getAccountTypeName(allAccountData[0][i]) + "-" + allAccountData[1][i];
                    break;
                }
            }
        }
        return account;
    }

    /**
     * 从用户所选的账号显示字符串获取账号
     *
     * @return String 账号
     */
    public static String extractAccountId(String actDispStr) {
        // Reverses the label format: everything up to and including the first dash is dropped, so
        // "X-1000" becomes "1000". Because the test is pos > 0, a string with no dash, or one that
        // starts with a dash, comes back unchanged.
        if (!Tool.isEmpty(actDispStr)) {
            int pos = actDispStr.indexOf("-");
            if (pos > 0) {
                actDispStr = actDispStr.substring(pos + 1);
            }
        }
        return actDispStr;
    }

    /**
     * 根据账号类型获取账号
     *
     * @param actType 账号类型
     * @return ArrayList<String> 账号List
     */
    public static ArrayList<String> getAccountCodesByType(String actType) {
        // Always returns a fresh list, which is empty for an empty type, a missing table or no
        // match.
        ArrayList<String> actList = new ArrayList<String>();

        if (Tool.isEmpty(actType)) {
            return actList;
        }

        CharSequence[][] allAccountData = getAccountData();
        // Only the outer length is checked; row 1 is then read at every index of row 0.
        if (null != allAccountData && allAccountData.length > 0) {
            for (int i = 0; i < allAccountData[0].length; i++) {
                if (actType.equals(String.valueOf(allAccountData[0][i]))) {
                    actList.add(String.valueOf(allAccountData[1][i]));
                }
            }
        }
        return actList;
    }

    /**
     * 根据账号类型查找账号所在数据索引
     *
     * @param actType 账号类型
     * @return int 账号类型所在索引 -1说明没有账号类型
     */
    public static int indexOfAccountType(String actType) {
        // Returns the first row index with this type code, which can be used to index row 1, or -1
        // when the type is empty or absent.
        if (Tool.isEmpty(actType)) {
            return -1;
        }

        CharSequence[][] allAccountData = getAccountData();
        if (null != allAccountData && allAccountData.length > 0) {
            for (int i = 0; i < allAccountData[0].length; i++) {
                if (actType.equals(String.valueOf(allAccountData[0][i]))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 添加回调通知
     */
    public static void addCompletionCallback(ICompletedNotification l) {
        // A null listener is not stored, but the call still goes on to load or notify.
        if (l != null) {
            if (completionListeners == null) {
                completionListeners = new ArrayList<ICompletedNotification>();
            }
            completionListeners.add(l);
        }

        // While a query is in flight, the listener is only queued. It fires when queryHandler
        // takes the last reply.
        if (requesting) {// 防止重复请求
            return;
        }

        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null) {
            int accountType = session.getTradeType().getTypeCode();
            // With no account map yet, the query is sent and the method returns at once. The
            // queued listeners fire later from queryHandler.
            if (session.getAccountMap() == null) {// 账号信息未加载
                requesting = true;
                // repliesDue is set before sending so that a reply can never find the counter
                // unset.
                repliesDue = 4 == accountType ? 2 : 1;
                if (4 == accountType) {
                    RequestAPI.sendPacket(new DerivativesContractAccountQuery(), queryHandler);
                    RequestAPI.sendPacket(new OptionFundAccountQuery(), queryHandler);
                } else {
                    RequestAPI.queryStockAccounts(queryHandler, accountType);
                }
                return;
            } else if (session.getClientPacket() == null) {
                requesting = true;
            }
        }

        // 数据已加载，直接通知
        notifyCompletionCallbacks();
        requesting = false;
        // Clearing after notifying ensures that each registration fires at most once.
        clearCompletionCallbacks();
    }

    /**
     * 必须要在session存在执行以下方法
     */
    public static void requestAccountInfo() {
        // Requires a current session, or the config chain below throws. Listeners added through
        // addCompletionCallback while this query is in flight are notified by its reply.
        if (requesting) {// 防止重复请求
            return;
        }
        int accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()
                .getTypeCode();
        requesting = true;
        // Always expects a single reply and always uses queryStockAccounts, even for type code 4.
        repliesDue = 1;
        RequestAPI.queryStockAccounts(queryHandler, accountType);
    }

    /**
     * 获取历史使用的账号列表<br>
     * 注意：账号历史记录以|分隔，每条记录以,分隔，第一项为账号，第二项为账号类型
     *
     * @return String[] 账号列表
     */
    public static String[] getAccountHistory(int tradeLine) {
        // Returns field 0 of each record whose field 1 equals tradeLine, first occurrence only, in
        // stored order. Returns null when the stored value is empty or DBUtils is missing. For
        // example, "A,1|B,2|A,1|" with tradeLine 1 gives ["A"]; the trailing "|" adds no record
        // because split drops trailing empty strings.
        String[] arr = null;
        ArrayList<String> accountList = new ArrayList<String>();
        DBUtils dbUtils = DBUtils.getInstance(HsConfiguration.getInstance().getContext());
        if (dbUtils != null) {
            String accountHisList = dbUtils.getStringValue("account_his_list");
            if (!Tool.isEmpty(accountHisList)) {
                arr = accountHisList.split("\\|");
                // 过滤重复数据
                HashMap<String, String> hashMap = new HashMap<String, String>(10);
                for (int i = 0; i < arr.length; i++) {
                    String[] arrChild = arr[i].split(",");
                    // Every record needs a numeric second field, or this line throws.
                    int childTradeLine = Integer.parseInt(arrChild[1]);
                    if ((childTradeLine == tradeLine)) {
                        if (!hashMap.containsKey(arrChild[0])) {
                            accountList.add(arrChild[0]);
                            hashMap.put(arrChild[0], arrChild[0]);
                        }
                    } else {
                        continue;
                    }
                }
                String[] accountArray = new String[accountList.size()];
                return accountList.toArray(accountArray);
            } else {
                return null;
            }
        }
        return arr;
    }

    /**
     * 移除指定账号历史
     *
     * @return String 去除account之后的历史字符串
     */
    private static String removeHistoryEntry(String history, String account) {
        // Tries "|account", then "account|", then the bare account, and replaces every occurrence
        // of the first form that is present. For example, removing "b" from "a|b|" matches "|b"
        // and leaves "a|".
        if (!Tool.isEmpty(history)) {
            if (history.contains("|" + account)) {
                history = history.replace("|" + account, "");
            } else if (history.contains(account + "|")) {
                history = history.replace(account + "|", "");
            } else if (history.contains(account)) {
                history = history.replace(account, "");
            }
        }
        return history;
    }

    /**
     * 保存账号历史，历史记录以|分隔，每条记录至少包含四项，以,分隔
     *
     * @param dbUtils   数据库工具
     * @param record    记录数据
     * @param useBranch 未使用
     */
    public static void saveAccountHistory(DBUtils dbUtils, String record, boolean useBranch) {
        // The stored list is read before the blank check.
        String accountHisList = dbUtils.getStringValue("account_his_list");
        SQLiteDatabase tr = dbUtils.getDatabase();
        if (Tool.isBlank(record)) {
            return;
        }

        // 设置分割记录数据
        String[] recordArray = record.split(",");
        // The first four comma fields form the match key, so record must have at least four
        // fields. Any stored record containing that key is replaced by the new one, which goes
        // first. For example, "A,1,x,y,z|B,1,p,q|" saved with "A,1,x,y,w" becomes
        // "A,1,x,y,w|B,1,p,q|".
        String recordNow = recordArray[0] + "," + recordArray[1] + "," + recordArray[2] + "," + recordArray[3];
        // 匹配分隔的数组
        if (accountHisList == null) {
            // The first save writes the record with a trailing "|", which later saves keep at the
            // end of the list.
            tr.beginTransaction();
            dbUtils.insertValue("account_his_list", record + "|", null);
            // Marking the transaction successful before ending it is what commits the insert.
            tr.setTransactionSuccessful();
            tr.endTransaction();
            return;
        } else {
            String[] arr = accountHisList.split("\\|");
            // 循环分隔数组
            for (String s : arr) {
                boolean matchfound = s.contains(recordNow);
                if (matchfound) {
                    accountHisList = accountHisList.replace(s, "");
                }
            }
            // 替换掉重复的
            String updateList = record + "|" + accountHisList;
            // Collapses the double bar left where a matching record was removed, or where the new
            // record meets an emptied first slot.
            updateList = updateList.replace("||", "|");
            tr.beginTransaction();
            dbUtils.updateValue("account_his_list", updateList, null);
            tr.setTransactionSuccessful();
            tr.endTransaction();
            return;
        }
    }

    /**
     * 获取账号历史ID
     *
     * @return String[] 账号ID列表
     */
    public static String[] getAccountHistoryIds() {
        // Returns field 0 of every record, across all trade lines and including duplicates.
        // Returns null when DBUtils is missing or nothing is stored.
        String[] arr = null;
        DBUtils dbUtils = DBUtils.getInstance(HsConfiguration.getInstance().getContext());
        if (dbUtils != null) {
            String accountHisList = dbUtils.getStringValue("account_his_list");
            if (!Tool.isEmpty(accountHisList)) {
                String[] accountChildHis = accountHisList.split("\\|");
                arr = new String[accountChildHis.length];
                for (int i = 0; i < accountChildHis.length; i++) {
                    String[] arrChild = accountChildHis[i].split(",");
                    arr[i] = arrChild[0];
                }
            }
        }
        return arr;
    }

    /**
     * Iterates over a clone, so a listener that adds a callback during onCompleted does not break
     * the loop.
     */
    static void notifyCompletionCallbacks() {
        if (completionListeners != null && completionListeners.size() > 0) {
            ArrayList<ICompletedNotification> nList = (ArrayList<ICompletedNotification>) completionListeners.clone();
            for (ICompletedNotification l : nList) {
                l.onCompleted();
            }
        }
    }

    /**
     * Setting the field to null lets the next addCompletionCallback start a fresh list.
     */
    static void clearCompletionCallbacks() {
        if (completionListeners != null) {
            completionListeners.clear();
            completionListeners = null;
        }
    }

    /**
     * Requires a current session; with none, the chain throws.
     */
    public static boolean isMarginAccount() {
        int accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()
                .getTypeCode();
        return accountType == 3;
    }

    public static boolean isStockAccount() {
        int accountType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()
                .getTypeCode();
        return accountType == 1;
    }

    /**
     * Reads the same client id as getClientNo. Any exception, such as a missing session, yields
     * "".
     */
    public static String getAccountNo() {
        String stockAccount = "";
        try {
            stockAccount = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId();
        } catch (Exception e) {
        }
        return stockAccount;
    }

    public static String getClientNo() {
        String clientNo = "";
        try {
            clientNo = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId();
        } catch (Exception e) {
        }
        return clientNo;
    }

    /**
     * Returns null whenever any link of the config chain is missing, so callers must check.
     */
    public static Session getValidSession() {
        if (isSessionReady()) {
            return HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        } else {
            return null;
        }
    }

    /**
     * Returns true unless corp_valid_flag is "1" or "2". A missing session or missing params also
     * give true.
     */
    public static boolean isCorpValid() {
        Session session = TradeAccountUtils.getValidSession();
        boolean isCorpValid = true;
        if (session != null && session.getSessionParams() != null) {
            isCorpValid = (!"1".equals(session.getSessionParams().get("corp_valid_flag")))
                    && (!"2".equals(session.getSessionParams().get("corp_valid_flag")));
        }
        return isCorpValid;
    }

    /**
     * Checks each link of the chain in turn, so none of the accesses in the condition can throw.
     */
    public static boolean isSessionReady() {
        if (HsConfiguration.getInstance() != null
                && HsConfiguration.getInstance().getTradeInfoConfig() != null
                && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            return true;
        }
        return false;

    }

    /**
     * Adds the session params to the chain that isSessionReady checks.
     */
    public static boolean isCorpInfoReady() {
        if (HsConfiguration.getInstance() != null
                && HsConfiguration.getInstance().getTradeInfoConfig() != null
                && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null
                && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the stored risk status is "Y" or "I", and false when there is no
     * session.
     */
    public static boolean isFunctionEnabled(String account, String ability) {
        if (TradeAccountUtils.isSessionReady()) {
            String funcValue = TradeAccountUtils.getValidSession().findRiskAgreementStatus(account, ability);
            return "Y".equals(funcValue) || "I".equals(funcValue);
        }
        return false;

    }

    /**
     * Same test as isFunctionEnabled, but against the delist agreement status.
     */
    public static boolean isFunctionAvailable(String account, String ability) {
        if (TradeAccountUtils.isSessionReady()) {
            String funcValue = TradeAccountUtils.getValidSession().findDelistAgreementStatus(account, ability);
            return "Y".equals(funcValue) || "I".equals(funcValue);
        }
        return false;

    }

    /**
     * Writes "Y" for this account and ability when a session exists; otherwise it does nothing.
     */
    public static void setFunctionEnabled(String account, String ability) {
        if (isSessionReady()) {
            TradeAccountUtils.getValidSession().updateRiskRecord(account, ability, "Y");
        }
    }

    public static void setFunctionAvailable(String account, String ability) {
        if (isSessionReady()) {
            TradeAccountUtils.getValidSession().updateDelistRecord(account, ability, "Y");
        }
    }

    /**
     * Returns whatever getSessionParams returns, or null when the session or its params are
     * missing.
     */
    public static Map<String, String> getCorpInfo() {
        if (isCorpInfoReady()) {
            return HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams();
        } else {
            return null;
        }
    }

    /**
     * custName is formatted first, and the emptiness tests use the formatted value. Both non-empty
     * gives "stock/formattedName"; only one gives that one alone; neither gives "".
     */
    public static String buildAccountDisplay(String stockName, String custName) {
        custName = Tool.isEmpty(custName) ? "" : Tool.formatName(custName);
        if (Tool.isEmpty(stockName) || Tool.isEmpty(custName)) {
            if (!Tool.isEmpty(stockName)) {
                return stockName;
            }
            if (!Tool.isEmpty(custName)) {
                return custName;
            }
            return "";
        } else {
            return stockName + "/" + custName;
        }
    }

    /**
     * Called when the account data has loaded or was already present, at most once per
     * registration.
     */
    public interface ICompletedNotification {
        public void onCompleted();
    }
}
