/*
 * Builds trading, bank-transfer, password, market-data and configuration request packets and hands
 * them to MacsNetManager together with the caller's Handler, which receives the reply. Trade-side
 * requests go through sendPacket or sendPacketWithOptions, which first call fillSessionFields and
 * can then default request_num to 1000. fillSessionFields copies credentials and session keys from
 * the current Session kept by HsConfiguration and adds device and terminal identification fields.
 * Market-data, file, version and parameter packets go straight to MacsNetManager.sendPacket,
 * without any session or device filling. Small integer codes select the account family: 1 stock, 2
 * futures and 3 margin in several methods, while 4 means something different in each.
 */
package com.wellebex.common.network;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsQueryVersionPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockNeighborQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginBackAccountQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginChangeUserPwdPacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginCorssSysSeatInfoPacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginStockAccountQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsApplyFlowQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseApplyPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoBankAccoQuery;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoFundAllotPacket;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoFundInfoQuery;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionChangeUserPwdPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.ModifyPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryBankAccountPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockBankAccoBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockholderQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.TransferPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.UserInfoQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no state of its own; every method is static and reads shared settings through
 * HsConfiguration.getInstance() each time it runs.
 */
public class RequestAPI {

    /**
     * Page-size defaulting is on, so the query goes out with request_num 1000 unless the caller
     * already set one; the int from MacsNetManager.sendTablePacket is returned unchanged.
     */
    public static int sendQuery(final TradeQuery query, Handler handler) {
        return sendPacketWithOptions(query, handler, true);
    }

    /**
     * Delegates with the page-size flag false, so no request_num is added and sendTablePacket also
     * receives false.
     */
    public static int sendContractBailQuery(String contractCode, Handler handler) {
        return sendContractBailQueryWithFlag(contractCode, handler, false);
    }

    /**
     * ifDefaultPageSize is passed through as the page-size option. With it set and no request_num on
     * the query, "1000" is added.
     */
    public static int sendContractBailQueryWithFlag(String contractCode, Handler handler, boolean ifDefaultPageSize) {
        FutsContractBailQuery query = new FutsContractBailQuery();
        query.setContractCode(contractCode);
        // The futures exchange type is always sent as an empty string, and callers cannot supply
        // one.
        query.setFutuExchType("");
        return sendPacketWithOptions(query, handler, ifDefaultPageSize);
    }

    /**
     * Type 1 asks for stockholder accounts, 3 for margin stock accounts and 2 for futures
     * accounts; any other value sends nothing. It uses sendPacket, so session fields are filled
     * but request_num is not defaulted.
     */
    public static void queryStockAccounts(Handler handler, int type) {
        if (type == 1) {
            sendPacket(new StockholderQuery(), handler);
        } else if (type == 3) {
            sendPacket(new MarginStockAccountQuery(), handler);
        } else if (type == 2) {
            sendPacket(new FutsAccountQuery(), handler);
        }
    }

    /**
     * Bank number and money type are always sent empty. Case 4 reuses the stock bank-account
     * packet but sets operation id 18, and any value outside 1 to 4 sends nothing.
     */
    public static void queryBankAccounts(int i, Handler handler) {
        switch (i) {
            case 1:
                QueryBankAccountPacket bankAccountPacket = new QueryBankAccountPacket();
                bankAccountPacket.setMoneyType("");
                bankAccountPacket.setBankNo("");
                sendPacket(bankAccountPacket, handler);
                return;
            case 2:
                FutsBankAccountQuery futsBankAccountQuery = new FutsBankAccountQuery();
                futsBankAccountQuery.setMoneyType("");
                futsBankAccountQuery.setBankNo("");
                sendPacket(futsBankAccountQuery, handler);
                return;
            case 3:
                MarginBackAccountQuery marginBackAccountQuery = new MarginBackAccountQuery();
                marginBackAccountQuery.setBankNo("");
                marginBackAccountQuery.setMoneyType("");
                sendPacket(marginBackAccountQuery, handler);
                return;
            case 4:
                QueryBankAccountPacket bankAccountPacket2 = new QueryBankAccountPacket();
                bankAccountPacket2.setOperationId(18);
                bankAccountPacket2.setMoneyType("");
                bankAccountPacket2.setBankNo("");
                sendPacket(bankAccountPacket2, handler);
                return;
            default:
                return;
        }
    }

    /**
     * Does not call fillSessionFields. It copies client id, fund account, password, branch and
     * SessionNo from the session passed in rather than from the current one, and sets only
     * mac_addr, client_ver, op_entrust_way and an optional terminal_way itself. session must not
     * be null, and its parameter map is read for SessionNo.
     */
    public static int sendSeatInfoQuery(Handler handler, Session session, String exchangeType, String actionIn) {
        MarginCorssSysSeatInfoPacket marginCorssSysSeatInfoPacket = new MarginCorssSysSeatInfoPacket();
        marginCorssSysSeatInfoPacket.setClientId(session.getClientId());
        marginCorssSysSeatInfoPacket.setActionIn(actionIn);
        marginCorssSysSeatInfoPacket.setInfoByParam("fund_account", session.getFundAccount());
        marginCorssSysSeatInfoPacket.setInfoByParam("password", session.getPassword());
        marginCorssSysSeatInfoPacket.setInfoByParam("branch_no", session.getBranchNo());
        marginCorssSysSeatInfoPacket.setExchangeType(exchangeType);
        // The client id is set a second time here, after setExchangeType(exchangeType), with the same
        // value as the first call.
        marginCorssSysSeatInfoPacket.setClientId(session.getClientId());
        marginCorssSysSeatInfoPacket.setSessionNo((String) session.getSessionParams().get("SessionNo"));
        marginCorssSysSeatInfoPacket.setInfoByParam("op_entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_secu"));
        setField(marginCorssSysSeatInfoPacket, "mac_addr", Tool.getDefaultMacAddress());
        setField(marginCorssSysSeatInfoPacket, "client_ver", "6.2.8.3");
        String terminalWay = HsConfiguration.getInstance().getParamConfig().getConfig("terminal_way");
        // terminal_way is added only when the configuration holds a non-empty value; otherwise the
        // field is left out.
        if (!TextUtils.isEmpty(terminalWay)) {
            setField(marginCorssSysSeatInfoPacket, "terminal_way", terminalWay);
        }
        // Sent with the page-size flag false, and no request_num is added.
        return MacsNetManager.sendTablePacket(marginCorssSysSeatInfoPacket, handler, false);
    }

    /**
     * Same path as sendQuery, with request_num defaulted to 1000, but the send result is
     * discarded.
     */
    public static void sendTradeQuery(TradeQuery query, Handler handler) {
        sendPacketWithOptions(query, handler, true);
    }

    /**
     * Identical to sendTradeQuery: request_num is defaulted and the result is dropped.
     */
    public static void sendTradeQueryForward(TradeQuery query, Handler handler) {
        sendPacketWithOptions(query, handler, true);
    }

    public static void sendBankFutuTransBill(FutsBankFutuTransBillPacket futsBankFutuTransBillPacket, Handler handler) {
        sendPacket(futsBankFutuTransBillPacket, handler);
    }

    public static void sendTransfer(TransferPacket transferPacket, Handler handler) {
        sendPacket(transferPacket, handler);
    }

    /**
     * A fresh UserInfoQuery carries only what fillSessionFields adds from the session and the
     * device.
     */
    public static void sendUserInfoQuery(Handler handler) {
        sendPacket(new UserInfoQuery(), handler);
    }

    /**
     * Despite the name, this defaults request_num exactly as sendTradeQuery does.
     */
    public static void sendTradeQueryNoCount(TradeQuery query, Handler handler) {
        sendPacketWithOptions(query, handler, true);
    }

    /**
     * Goes through sendPacket, so request_num is left as the caller set it.
     */
    public static int sendEntrustPriceQuery(Handler handler, FutsEntrustPriceQuery futsEntrustPriceQuery) {
        return sendPacket(futsEntrustPriceQuery, handler);
    }

    /**
     * Function 1504 under subsystem 111, with sort_direction "1".
     */
    public static int queryAscendingRank(Handler handler) {
        TradeQuery query = new TradeQuery(111, 1504);
        query.setInfoByParam("sort_direction", "1");
        return sendPacketWithOptions(query, handler, true);
    }

    /**
     * Differs from queryAscendingRank only in the function id, 1506; sort_direction is the same
     * "1".
     */
    public static int queryDescendingRank(Handler handler) {
        TradeQuery query = new TradeQuery(111, 1506);
        query.setInfoByParam("sort_direction", "1");
        return sendPacketWithOptions(query, handler, true);
    }

    public static int sendQueryWithHandler(Handler handler, TradeQuery tradeQuery) {
        return sendPacketWithOptions(tradeQuery, handler, true);
    }

    /**
     * Function 1503 under subsystem 111 with no extra fields, so only session, device and
     * request_num fields are sent.
     */
    public static int queryBaseInfo(Handler handler) {
        return sendPacketWithOptions(new TradeQuery(111, 1503), handler, true);
    }

    public static int sendTradeQueryAlt(TradeQuery query, Handler handler) {
        return sendPacketWithOptions(query, handler, true);
    }

    public static int sendEntrustConfirm(FutsEntrustConfirmPacket futsEntrustConfirmPacket, Handler handler) {
        return sendPacket(futsEntrustConfirmPacket, handler);
    }

    public static int sendEntrustCancel(FutsEntrustCancelPacket futsEntrustCancelPacket, Handler handler) {
        return sendPacket(futsEntrustCancelPacket, handler);
    }

    /**
     * Same function 1508 as queryFundByMoneyType, but money_type is explicitly empty instead of a
     * caller value.
     */
    public static int queryMoneyTypes(Handler handler) {
        TradeQuery query = new TradeQuery(111, 1508);
        query.setInfoByParam("money_type", "");
        return sendPacketWithOptions(query, handler, true);
    }

    public static int queryFundByMoneyType(Handler handler, String moneyType) {
        TradeQuery query = new TradeQuery(111, 1508);
        query.setInfoByParam("money_type", moneyType);
        return sendPacketWithOptions(query, handler, true);
    }

    /**
     * Function 28979 under subsystem 111, with the caller's money_type.
     */
    public static int queryMoneyTypeAlt(Handler handler, String moneyType) {
        TradeQuery query = new TradeQuery(111, 28979);
        query.setInfoByParam("money_type", moneyType);
        return sendPacketWithOptions(query, handler, true);
    }

    public static void sendTradeQueryRaw(TradeQuery query, Handler handler) {
        sendPacketWithOptions(query, handler, true);
    }

    /**
     * accountType selects the account family, 1 to 4, in the same order as queryBankAccounts. For any other
     * value no packet is built and nothing is sent.
     */
    public static void modifyPassword(String newPasswordCheck, String oldPassword, String newPassword, int accountType, String passwordType, Handler handler) {
        // Stays null when accountType is outside 1 to 4; the null check below then skips sending.
        TablePacket modifyPacket = null;
        switch (accountType) {
            case 1:
                ModifyPacket modifyPacket2 = new ModifyPacket();
                modifyPacket = modifyPacket2;
                modifyPacket2.setNewPassword(newPassword);
                modifyPacket2.setNewPasswordCheck(newPasswordCheck);
                modifyPacket2.setOldPassword(oldPassword);
                modifyPacket2.setPasswordType(passwordType);
                break;
            case 2:
                FutsModifyClientPasswdPacket futsModifyClientPasswdPacket = new FutsModifyClientPasswdPacket();
                modifyPacket = futsModifyClientPasswdPacket;
                futsModifyClientPasswdPacket.setNewPassword(newPassword);
                // The futures packet takes the confirmation by field name new_password_check and
                // the old password through setPassword, and money_type is fixed at "0".
                futsModifyClientPasswdPacket.setInfoByParam("new_password_check", newPasswordCheck);
                futsModifyClientPasswdPacket.setPassword(oldPassword);
                futsModifyClientPasswdPacket.setPasswordType(passwordType);
                futsModifyClientPasswdPacket.setInfoByParam("money_type", "0");
                break;
            case 3:
                MarginChangeUserPwdPacket marginChangeUserPwdPacket = new MarginChangeUserPwdPacket();
                modifyPacket = marginChangeUserPwdPacket;
                marginChangeUserPwdPacket.setOldPassword(oldPassword);
                marginChangeUserPwdPacket.setNewPassword(newPassword);
                marginChangeUserPwdPacket.setNewPasswordCheck(newPasswordCheck);
                marginChangeUserPwdPacket.setPasswordType(passwordType);
                // The margin and option packets each receive oldPassword twice, through setOldPassword
                // and through setPassword.
                marginChangeUserPwdPacket.setPassword(oldPassword);
                break;
            case 4:
                OptionChangeUserPwdPacket optionChangeUserPwdPacket = new OptionChangeUserPwdPacket();
                modifyPacket = optionChangeUserPwdPacket;
                optionChangeUserPwdPacket.setOldPassword(oldPassword);
                optionChangeUserPwdPacket.setNewPassword(newPassword);
                optionChangeUserPwdPacket.setNewPasswordCheck(newPasswordCheck);
                optionChangeUserPwdPacket.setPasswordType(passwordType);
                optionChangeUserPwdPacket.setPassword(oldPassword);
                break;
        }
        if (modifyPacket != null) {
            // Because the futures, margin and option packets already carry oldPassword in
            // password, fillSessionFields leaves it alone, since it fills password only when that
            // field is blank. The stock ModifyPacket does not call setPassword here, so it may
            // receive the session password. Sending with flag false matches sendPacket.
            fillSessionFields(modifyPacket);
            MacsNetManager.sendTablePacket(modifyPacket, handler, false);
        }
    }

    /**
     * Type 1 or 4 builds the stock balance query, with 4 adding operation id 18; 2 builds the
     * futures query and 3 the margin query; any other type sends nothing. A null or empty
     * fundAccount falls back to the current session's fund account. A checkPwdMode other than 1 to
     * 3 sets no bank or fund password here.
     */
    public static void queryBankAccountBalance(String bankNo, String bankPwd, String fundPwd, String moneyType, int type, Handler handler, int checkPwdMode, String currencyType, String fundAccount) {
        switch (type) {
            case 1:
            case 4:
                StockBankAccoBalanceQuery query = new StockBankAccoBalanceQuery();
                query.setBankNo(bankNo);
                // checkPwdMode: 2 = bank password, 1 = fund password, 3 = both
                if (checkPwdMode == 2) {
                    query.setBankPassword(bankPwd);
                } else if (checkPwdMode == 1) {
                    query.setFundPassword(fundPwd);
                } else if (checkPwdMode == 3) {
                    query.setBankPassword(bankPwd);
                    query.setFundPassword(fundPwd);
                }
                query.setMoneyType(moneyType);
                if (fundAccount == null || "".equals(fundAccount)) {
                    // A current session is required here, because getCurrentSession() is
                    // dereferenced without a check.
                    query.setFundAccount(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
                } else {
                    query.setFundAccount(fundAccount);
                }
                query.setInfoByParam("currency_type", currencyType);
                if (type == 4) {
                    query.setOperationId(18);
                }
                sendPacket(query, handler);
                return;
            case 2:
                FutsAccountBalanceQuery futsAccountBalanceQuery = new FutsAccountBalanceQuery();
                futsAccountBalanceQuery.setBankNo(bankNo);
                if (checkPwdMode == 2) {
                    futsAccountBalanceQuery.setBankPassword(bankPwd);
                } else if (checkPwdMode == 1) {
                    futsAccountBalanceQuery.setBankPassword(fundPwd);
                } else if (checkPwdMode == 3) {
                    futsAccountBalanceQuery.setBankPassword(bankPwd);
                    futsAccountBalanceQuery.setFundPassword(fundPwd);
                }
                futsAccountBalanceQuery.setMoneyType(moneyType);
                if (fundAccount == null || "".equals(fundAccount)) {
                    futsAccountBalanceQuery.setFundAccount(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
                } else {
                    futsAccountBalanceQuery.setFundAccount(fundAccount);
                }
                // When future_counter_type is "3", the fund password is set whatever checkPwdMode
                // is. The configured value must not be null, because equals is called on it.
                if (HsConfiguration.getInstance().getParamConfig().getConfig("future_counter_type").equals("3")) {
                    futsAccountBalanceQuery.setFundPassword(fundPwd);
                }
                // currency_type is always written, even when currencyType is empty.
                futsAccountBalanceQuery.setInfoByParam("currency_type", currencyType);
                sendPacket(futsAccountBalanceQuery, handler);
                return;
            case 3:
                MarginAccountBalanceQuery query2 = new MarginAccountBalanceQuery();
                query2.setBankNo(bankNo);
                if (checkPwdMode == 2) {
                    query2.setBankPassword(bankPwd);
                } else if (checkPwdMode == 1) {
                    query2.setFundPassword(fundPwd);
                } else if (checkPwdMode == 3) {
                    query2.setBankPassword(bankPwd);
                    query2.setFundPassword(fundPwd);
                }
                query2.setMoneyType(moneyType);
                if (fundAccount == null || "".equals(fundAccount)) {
                    query2.setFundAccount(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
                } else {
                    query2.setFundAccount(fundAccount);
                }
                query2.setInfoByParam("currency_type", currencyType);
                sendPacket(query2, handler);
                return;
            default:
                return;
        }
    }

    /**
     * Type maps to subsystem/function pairs: 1 → 103/501, 2 → 111/1012, 3 → 112/501 and 4 →
     * 18/501; any other type sends nothing. Function 1012 is one of the ids that fillSessionFields
     * moves to the parent session when special bank transfer is on.
     */
    public static void queryDailySerials(String serialNo, int type, Handler handler) {
        TradeQuery query = null;
        switch (type) {
            case 1:
                query = new TradeQuery(103, 501);
                break;
            case 2:
                query = new TradeQuery(111, 1012);
                break;
            case 3:
                query = new TradeQuery(112, 501);
                break;
            case 4:
                query = new TradeQuery(18, 501);
                break;
        }
        if (query != null) {
            // Start and end date are both today's date, so the query covers the current day only;
            // serial_no carries the caller's value.
            query.setInfoByParam("start_date", Tool.formatDate(System.currentTimeMillis()));
            query.setInfoByParam("end_date", Tool.formatDate(System.currentTimeMillis()));
            query.setInfoByParam("serial_no", serialNo);
            sendPacketWithOptions(query, handler, true);
        }
    }

    /**
     * quoteVersion is parsed as a long. Any parse failure, including a null argument, prints the
     * stack trace and sends 0 as the client version.
     */
    public static void sendParamUpdate(String quoteVersion, String cfgVersion, String sysConfigVersion, String marketId, Handler handler) {
        long parseLong;
        try {
            parseLong = Long.parseLong(quoteVersion);
        } catch (Exception e) {
            e.printStackTrace();
            parseLong = 0;
        }
        MacsParamUpdatePacket macsParamUpdatePacket = new MacsParamUpdatePacket();
        macsParamUpdatePacket.setGroup(1L);
        macsParamUpdatePacket.setClientVersionNo(parseLong);
        macsParamUpdatePacket.setClientReqVersion(cfgVersion);
        macsParamUpdatePacket.setClientSysVersion(sysConfigVersion);
        macsParamUpdatePacket.setClientAppVersion("6.2.8.3");
        macsParamUpdatePacket.setMarketType(marketId);
        macsParamUpdatePacket.setClientType(0L);
        // With cloud_channel set to "abc", QHName becomes "client_cfg_abc.xml"; a blank channel
        // sends an empty QHName.
        String cloudChannel = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_channel");
        if (Tool.isBlank(cloudChannel)) {
            macsParamUpdatePacket.setInfoByParam("QHName", "");
        } else {
            macsParamUpdatePacket.setInfoByParam("QHName", "client_cfg_" + cloudChannel + ".xml");
        }
        // Sent through MacsNetManager.sendPacket, so none of the session or device fields are
        // added.
        MacsNetManager.sendPacket(macsParamUpdatePacket, handler);
    }

    public static int downloadFile(String fileName, Handler handler) {
        MacsFileDownPacket macsFileDownPacket = new MacsFileDownPacket();
        macsFileDownPacket.setFileName(fileName);
        // The file name is the only field set, and the send result is returned.
        return MacsNetManager.sendPacket(macsFileDownPacket, handler);
    }

    public static void queryVersion(Handler handler) {
        MacsNetManager.sendPacket(new MacsQueryVersionPacket(), handler);
    }

    /**
     * When ifDirect is true, the request goes through sendPacket, which fills session and device
     * fields and uses sendTablePacket. When false, the bare packet goes to
     * MacsNetManager.sendPacket.
     */
    public static int querySiteInfo(Handler handler, boolean ifDirect) {
        MacsSiteInfoePacket macsSiteInfoePacket = new MacsSiteInfoePacket();
        return ifDirect ? sendPacket(macsSiteInfoePacket, handler) : MacsNetManager.sendPacket(macsSiteInfoePacket, handler);
    }

    /**
     * Common entry for packets that must not get a default request_num.
     */
    public static int sendPacket(TablePacket tablePacket, Handler handler) {
        return sendPacketWithOptions(tablePacket, handler, false);
    }

    /**
     * ifDefaultPageSize both decides the request_num default and is forwarded to sendTablePacket.
     * For example, with the flag true, a query without request_num goes out with "1000", while one
     * that set "50" keeps 50. Session filling always happens before the default is checked.
     */
    public static int sendPacketWithOptions(final TablePacket packet, Handler handler, boolean ifDefaultPageSize) {
        fillSessionFields(packet);
        if (ifDefaultPageSize && packet != null && Tool.isEmpty((CharSequence) packet.getInfoByParam("request_num"))) {
            packet.setInfoByParam("request_num", "1000");
        }
        return MacsNetManager.sendTablePacket(packet, handler, ifDefaultPageSize);
    }

    /**
     * Skips the write when the value or the field name is empty by Tool.isEmpty, so nothing
     * already in the packet is overwritten with an empty value.
     */
    private static void setFieldIfNotEmpty(TablePacket tablePacket, String field, String value) {
        if (!Tool.isEmpty((CharSequence) value) && !Tool.isEmpty((CharSequence) field)) {
            tablePacket.setInfoByParam(field, value);
        }
    }

    /**
     * Fills the session part first and the device part second, then returns nothing; the packet is
     * changed in place. A FutsLoginPacket skips the session part entirely and gets only the 602
     * rule and the device fields.
     */
    public static void fillSessionFields(TablePacket tablePacket) {
        if (!(tablePacket instanceof FutsLoginPacket)) {
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            // Bank transfer functions use the related session when special bank transfer is enabled
            if (!(session == null || session.getParentSession() == null || !HsConfiguration.getInstance().getParamConfig().getBoolean("is_special_bank_transfer"))) {
                if (tablePacket.getFunctionId() == 452 || tablePacket.getFunctionId() == 418 || tablePacket.getFunctionId() == 1011 || tablePacket.getFunctionId() == 1012 || tablePacket.getFunctionId() == 1013) {
                    session = session.getParentSession();
                }
            }
            // isSessionSet guards every session read below; when it is false, only the 602 rule
            // and the device fields apply.
            boolean loginTag = HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet();
            if (loginTag && session.getSessionParams() != null) {
                String value = tablePacket.getInfoByParam("fund_account");
                // A fund_account the caller set wins; the session's value is used only when the
                // field is missing or empty.
                if (value == null || value.length() == 0) {
                    setFieldIfNotEmpty(tablePacket, "fund_account", session.getFundAccount());
                }
                if (Tool.isBlank(tablePacket.getInfoByParam("password"))) {
                    setFieldIfNotEmpty(tablePacket, "password", session.getPassword());
                }
                // trade_server is copied only when the session's stored subsystem_no, as text,
                // equals the packet's subsystem number, for example "103" for a packet built with
                // subsystem 103.
                if (!Tool.isBlank(String.valueOf(tablePacket.getSubSystemNo()))) {
                    value = (String) session.getSessionParams().get("subsystem_no");
                    if (value != null && value.equals(String.valueOf(tablePacket.getSubSystemNo()))) {
                        setFieldIfNotEmpty(tablePacket, "trade_server", Tool.normalizeString((String) session.getSessionParams().get("trade_server")));
                    }
                }
                // These keys are written only when the session holds a non-empty value, and then
                // they replace any value the caller set.
                setFieldIfNotEmpty(tablePacket, "UserCode", (String) session.getSessionParams().get("UserCode"));
                setFieldIfNotEmpty(tablePacket, "SessionNo", (String) session.getSessionParams().get("SessionNo"));
                setFieldIfNotEmpty(tablePacket, "branch_no", session.getBranchNo());
                setFieldIfNotEmpty(tablePacket, "op_branch_no", session.getOpBranchNo());
                setFieldIfNotEmpty(tablePacket, "client_id", session.getClientId());
                setFieldIfNotEmpty(tablePacket, "UserParam1", (String) session.getSessionParams().get("UserParam1"));
                setFieldIfNotEmpty(tablePacket, "UserParam2", (String) session.getSessionParams().get("UserParam2"));
                setFieldIfNotEmpty(tablePacket, "UserParam3", (String) session.getSessionParams().get("UserParam3"));
            }
            // At most one branch applies, checked in the order stock, futures, margin, option.
            // Futures also sets entrust_way, and margin takes op_entrust_way from
            // entrust_way_margin instead of entrust_way_secu.
            if (loginTag && session.isStockType()) {
                setFieldIfNotEmpty(tablePacket, "op_entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_secu"));
                setFieldIfNotEmpty(tablePacket, "entrust_safety", (String) session.getSessionParams().get("entrust_safety"));
            } else if (loginTag && session.isFuturesType()) {
                setFieldIfNotEmpty(tablePacket, "entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_futs"));
                setFieldIfNotEmpty(tablePacket, "op_entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_secu"));
                setFieldIfNotEmpty(tablePacket, "entrust_safety", (String) session.getSessionParams().get("entrust_safety"));
            } else if (loginTag && session.isMarginType()) {
                setFieldIfNotEmpty(tablePacket, "op_entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_margin"));
                setFieldIfNotEmpty(tablePacket, "entrust_safety", (String) session.getSessionParams().get("entrust_safety"));
            } else if (loginTag && session.isOptionType()) {
                setFieldIfNotEmpty(tablePacket, "op_entrust_way", HsConfiguration.getInstance().getParamConfig().getConfig("entrust_way_secu"));
                setFieldIfNotEmpty(tablePacket, "entrust_safety", (String) session.getSessionParams().get("entrust_safety"));
            }
        }
        // Function 602 always leaves with an empty fund_account. setField writes unconditionally,
        // so this overrides both the caller's value and the session fill above.
        if (tablePacket.getFunctionId() == 602) {
            setField(tablePacket, "fund_account", "");
        }
        // mac_addr falls back to the default address when Tool.getMacAddress() gives nothing; the
        // same choice is written again further down.
        setField(tablePacket, "mac_addr", Tool.isEmpty((CharSequence) Tool.getMacAddress()) ? Tool.getDefaultMacAddress() : Tool.getMacAddress());
        setField(tablePacket, "client_ver", "6.2.8.3");
        // cpuid and safety_info are always sent as empty strings.
        setField(tablePacket, "cpuid", "");
        setField(tablePacket, "safety_info", "");
        // op_station is built from the device values joined by ";" and ends with the terminal type
        String macAddress = "";
        String md5 = HsConfiguration.getInstance().getRuntimeConfig().getDeviceMd5();
        if (!TextUtils.isEmpty(md5)) {
            macAddress = macAddress + md5 + ";";
        }
        // A configured out_ip takes precedence over the locally detected address, and internal_ip
        // receives whichever value was chosen.
        String optionIp = HsConfiguration.getInstance().getRuntimeConfig().getValue("out_ip");
        if (Tool.isEmpty((CharSequence) optionIp)) {
            optionIp = Tool.getLocalIpAddress();
        }
        if (!TextUtils.isEmpty(optionIp)) {
            macAddress = macAddress + optionIp + ";";
        }
        setField(tablePacket, "internal_ip", optionIp);
        // From here on, optionIp is reused to hold first the MAC address and then the device id.
        if (Tool.isEmpty((CharSequence) Tool.getMacAddress())) {
            optionIp = Tool.getDefaultMacAddress();
        } else {
            optionIp = Tool.getMacAddress();
        }
        setField(tablePacket, "mac_addr", optionIp);
        if (!TextUtils.isEmpty(optionIp)) {
            macAddress = macAddress + optionIp + ";";
        }
        optionIp = HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
        if (!TextUtils.isEmpty(optionIp)) {
            macAddress = macAddress + optionIp + ";";
        }
        // With md5 "m", IP "i", MAC "a" and device id "d", op_station becomes "m;i;a;d;02". Each
        // empty part is dropped together with its separator, so with none present the value is
        // just "02".
        setField(tablePacket, "op_station", macAddress + "02");
        setField(tablePacket, "disk_serial_id", HsConfiguration.getInstance().getRuntimeConfig().getDeviceId());
        setField(tablePacket, "terminal_type", "02");
        // imei_code receives the device id, because that is what optionIp holds at this point.
        setField(tablePacket, "imei_code", optionIp);
        String terminalWay = HsConfiguration.getInstance().getParamConfig().getConfig("terminal_way");
        if (!TextUtils.isEmpty(terminalWay)) {
            setField(tablePacket, "terminal_way", terminalWay);
        }
    }

    /**
     * Unlike setFieldIfNotEmpty, this writes whatever value it is given, empty included, and
     * replaces any earlier value for the field.
     */
    private static void setField(TablePacket tablePacket, String field, String value) {
        tablePacket.setInfoByParam(field, value);
    }

    /**
     * The subsystem number comes from Tool.getTradeSubSystemNo(); queryAccount9602Alt sends the
     * same function with subsystem 103 fixed.
     */
    public static void queryAccount9602(HsHandler mInHandler) {
        sendPacketWithOptions(new TradeQuery(Tool.getTradeSubSystemNo(), 9602), mInHandler, true);
    }

    public static void queryAccount9604(HsHandler inHandler) {
        sendPacketWithOptions(new TradeQuery(Tool.getTradeSubSystemNo(), 9604), inHandler, true);
    }

    /**
     * Same path as sendTradeQuery, taking an HsHandler.
     */
    public static void sendHsQuery(HsHandler inHandler, TradeQuery query) {
        sendPacketWithOptions(query, inHandler, true);
    }

    /**
     * Sent with the page-size flag false, so no request_num is added.
     */
    public static void queryMixBankAccounts(HsHandler inHandler) {
        sendPacketWithOptions(new MixAccoBankAccoQuery(), inHandler, false);
    }

    public static void queryAccount9601(HsHandler inHandler) {
        sendPacketWithOptions(new TradeQuery(Tool.getTradeSubSystemNo(), 9601), inHandler, true);
    }

    public static void queryMixFundInfo(HsHandler inHandler) {
        sendPacket(new MixAccoFundInfoQuery(), inHandler);
    }

    public static void queryAccount9602Alt(HsHandler inHandler) {
        sendPacketWithOptions(new TradeQuery(103, 9602), inHandler, true);
    }

    /**
     * Goes through sendPacket, so session fields are filled and request_num is not defaulted; the
     * send result is returned.
     */
    public static int allotMixFund(String fundAccountS, String fundAccountD, String occurBalance, String moneyType, HsHandler inHandler) {
        MixAccoFundAllotPacket packet = new MixAccoFundAllotPacket();
        packet.setOccurBalance(occurBalance);
        packet.setMoneyType(moneyType);
        packet.setFundAccountS(fundAccountS);
        packet.setFundAccountD(fundAccountD);
        return sendPacket(packet, inHandler);
    }

    /**
     * Builds a raw packet with subsystem 101 and function 710001 from four keys of param, which
     * must not be null. It is sent bare through MacsNetManager.sendPacket, with no session or
     * device fields.
     */
    public static void sendMobileChannelInfo(Map<String, String> param, Handler inHandler) {
        TablePacket protocolPacket = new TablePacket(101, 710001);
        protocolPacket.setInfoByParam("mobile_tel", param.get("mobile_tel"));
        protocolPacket.setInfoByParam("business_type", param.get("business_type"));
        protocolPacket.setInfoByParam("channel", param.get("channel"));
        protocolPacket.setInfoByParam("channel_name", param.get("channel_name"));
        MacsNetManager.sendPacket(protocolPacket, inHandler);
    }

    /**
     * Raw packet with subsystem 115 and function 710117, sent bare, so only the given fund_account
     * goes out.
     */
    public static void queryFundAccountDetail(String fundAccount, Handler inHandler) {
        TablePacket protocolPacket = new TablePacket(115, 710117);
        protocolPacket.setInfoByParam("fund_account", fundAccount);
        MacsNetManager.sendPacket(protocolPacket, inHandler);
    }

    public static void queryFundAccount(Handler inHandler) {
        FutsAccountQuery futsAccountQuery = new FutsAccountQuery();
        // fund_account is set to an empty string. fillSessionFields treats it as empty and fills
        // in the session's fund account.
        futsAccountQuery.setFundAccount("");
        sendPacket(futsAccountQuery, inHandler);
    }

    public static void queryClientFund(Handler inHandler) {
        FutsClientFundQuery futsClientFundQuery = new FutsClientFundQuery();
        // money_type is fixed at "0".
        futsClientFundQuery.setMoneyType("0");
        sendPacket(futsClientFundQuery, inHandler);
    }

    public static void openH5DataCenter(Context context, Handler inHandler) {
        // The handler is set on the H5DataCenter singleton before connect is called with the
        // context and 0.
        H5DataCenter h5DataCenter = H5DataCenter.getInstance();
        h5DataCenter.setHandler(inHandler);
        h5DataCenter.connect(context, 0);
    }

    public static int sendExerciseApply(FutsExerciseApplyPacket packet, Handler inHandler) {
        return sendPacket(packet, inHandler);
    }

    public static int sendPacketDefault(TablePacket packet, Handler inHandler) {
        return sendPacket(packet, inHandler);
    }

    public static int queryApplyFlow(Handler inHandler) {
        // Explicitly sends with the flag false, which gives the same result as sendPacket.
        return sendPacketWithOptions(new FutsApplyFlowQuery(), inHandler, false);
    }

    public static int sendPacketAlt(TablePacket packet, Handler inHandler) {
        return sendPacket(packet, inHandler);
    }

    public static int sendPenetratingPacket(TablePacket packet, Handler inHandler) {
        // app_id and auth_code come from configuration. fillSessionFields writes neither key, so
        // these values reach the server as set here.
        packet.setInfoByParam("app_id", HsConfiguration.getInstance().getParamConfig().getConfig("penetrating_regulation_app_id"));
        packet.setInfoByParam("auth_code", HsConfiguration.getInstance().getParamConfig().getConfig("penetrating_regulation_auth_code"));
        return sendPacket(packet, inHandler);
    }

    public static int sendQuoteSort(short marketNo, short sortField, int frameCount, byte sortDirection, byte[] stockCodeTypeList, ArrayList<CodeInfo> addStockList, Handler inHandler) {
        // Sort request 5022, sent bare through MacsNetManager.sendPacket without session fields; a
        // fixed raw-request byte array is attached to every call.
        QuoteMacsSortPacket packet = new QuoteMacsSortPacket(5022);
        packet.setMarket(marketNo);
        packet.setSortField(sortField);
        packet.setCount(frameCount);
        packet.setSortDirection(sortDirection);
        packet.setRawRequest(new byte[]{(byte) 1, (byte) 49, (byte) 2, (byte) 50, (byte) 51, (byte) 47, (byte) 48, (byte) 46, (byte) 98, (byte) 84, (byte) 72, (byte) 77, (byte) 78});
        // A code list is attached only when addStockList is non-null; otherwise no codes are set
        // on the packet.
        if (addStockList != null) {
            packet.setCodes(addStockList);
            packet.setSortField(sortField);
        }
        return MacsNetManager.sendPacket(packet, inHandler);
    }

    public static int queryStockEx(Handler inHandler, int marketCode, String stockCode) {
        MacsStockExQuery packet = new MacsStockExQuery();
        packet.setCode(stockCode);
        packet.setType(marketCode);
        // The result count is fixed at 50.
        packet.setCount(50L);
        return MacsNetManager.sendPacket(packet, inHandler);
    }

    /**
     * stock must not be null; its code and code type are used, and 10 results are requested.
     */
    public static void queryStockNeighbor(Stock stock, Handler inHandler) {
        MacsStockNeighborQuery packet = new MacsStockNeighborQuery();
        packet.setInputCode(stock.getCode());
        packet.setInputCodeType(stock.getCodeType());
        packet.setRequestNum("10");
        MacsNetManager.sendPacket(packet, inHandler);
    }

    public static int queryCode(Handler inHandler, long category, String inputCode) {
        MacsCodeQuery packet = new MacsCodeQuery();
        packet.setType(category);
        packet.setCode(inputCode);
        // The result count is fixed at 20.
        packet.setCount((int) 20);
        return MacsNetManager.sendPacket(packet, inHandler);
    }

    /**
     * Same as sendPacketWithOptions with the flag true, but with the handler passed first.
     */
    public static int sendPacketWithFlag(Handler handler, TablePacket packet) {
        return sendPacketWithOptions(packet, handler,  true);
    }
}
