/*
 * Builds fixed request maps for a set of trade functions and sends each one through
 * HsNetWorkManager.sendRequest, and every send shares the single callback object declared at the
 * end of the companion. Each map carries a function_id string plus literal or caller-supplied
 * fields, and a few methods take the account from the current session held by HsConfiguration.
 * Replies arrive in callback.onPacket, which logs chosen fields by function ID. For two replies it
 * chains a follow-up request: a 452 reply triggers transferFunds and a 1004 reply triggers
 * cancelEntrust. The only shared state is isEnabled, which that 1004 branch sets to true.
 */
package com.wellebex.main.test

import com.wellebex.armo.sdk.common.busi.TablePacket
import com.wellebex.common.config.HsConfiguration
import com.wellebex.common.utils.HsLog
import com.wellebex.network.inter.Callback
import com.wellebex.network.manager.HsNetWorkManager

/**
 * 执行交易测试用例的工具类
 */
class TestClass {

    companion object {
        /**
         * Changed only through setEnabled, and in this file the one caller is the 1004 branch of
         * callback.onPacket, which sets it to true.
         */
        private var isEnabled: Boolean = false
        fun setEnabled(enabled: Boolean) {
            isEnabled = enabled
        }
        fun isEnabled() = isEnabled


        /**
         * 测试发送修改交易密码的请求数据包
         */
        @JvmStatic
        fun changePassword() {
            // @JvmStatic lets Java callers write TestClass.changePassword() without going through
            // Companion, while the request itself is built by sendChangePassword.
            sendChangePassword()
        }

        /**
         * 测试发送查询合约的请求数据包
         */
        fun queryContract() {
            // The contract code and futu_exch_type are fixed literals, and queryContractBackup
            // builds an identical map.
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1603"
            requestMap["contract_code"] = "C2111-C-2360"
            requestMap["futu_exch_type"] = "F2"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送查询合约的请求数据包
         */
        fun queryContractBackup() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1603"
            requestMap["contract_code"] = "C2111-C-2360"
            requestMap["futu_exch_type"] = "F2"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }


        /**
         * 测试发送资金调拨的请求数据包
         */
        fun queryBankBalance(bank_no: String, bank_account: String, fund_account: String) {
            // The three arguments are stored under keys of the same names next to the fixed
            // password and money_type entries. A reply with function ID 1013 is logged by
            // callback, which prints its fetch_balance.
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1013"
            requestMap["bank_password"] = "BANK_PASSWORD"
            requestMap["fund_password"] = "FUND_PASSWORD"
            requestMap["money_type"] = "0"

            requestMap["bank_no"] = bank_no
            requestMap["bank_account"] = bank_account
            requestMap["fund_account"] = fund_account

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送资金调拨的请求数据包
         */
        fun queryBankList(bank_no: String, bank_account: String, fund_account: String) {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1012"

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送查询当前的交易日期范围
         */
        fun queryTradeDateRange() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "418"
            requestMap["start_date"] = ""
            requestMap["end_date"] = ""
            requestMap["begin_date"] = ""
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送资金调拨的请求数据包
         */
        fun transferFunds(bank_no: String, bank_account: String, fund_account: String) {
            val requestMap = HashMap<String, String>()
            // This is reached either directly or from the 452 branch of callback, which passes the
            // bank_no, bank_account and fund_account read from that reply. occur_balance and
            // transfer_direction stay fixed literals on either path.
            requestMap["function_id"] = "1011"
            requestMap["bank_password"] = "BANK_PASSWORD"
            requestMap["fund_password"] = "FUND_PASSWORD"
            requestMap["money_type"] = "0"

            requestMap["bank_no"] = bank_no
            requestMap["occur_balance"] = "0.1"
            requestMap["bank_account"] = bank_account
            requestMap["transfer_direction"] = "1"
            requestMap["fund_account"] = fund_account

            HsNetWorkManager.sendRequest(requestMap, callback)
        }


        /**
         * 测试发送开户银行的请求数据包
         */
        fun queryBankAccountList() {
            val requestMap = HashMap<String, String>()
            // This starts a two-step chain: the 452 reply handled in callback feeds its bank_no,
            // bank_account and fund_account into transferFunds, so one call here ends in a second
            // request with function_id 1011.
            requestMap["function_id"] = "452"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送持仓查询请求数据包
         */
        fun queryPosition() {
            val requestMap = HashMap<String, String>()
            // A 1503 reply is handled in callback, which logs contract_code after moving the
            // packet to position 2.
            requestMap["function_id"] = "1503"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送持仓明细查询请求数据包
         */
        fun queryPositionDetail() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1504"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送委托查询请求数据包
         */
        fun queryOrderStatus() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1506"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送交割明细查询请求数据包
         */
        fun queryDeliveryInfo() {
            val requestMap = HashMap<String, String>()
            // A 1508 reply is handled in callback, which logs bail_balance after moving the packet
            // to position 2.
            requestMap["function_id"] = "1508"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送资金查询请求数据包
         */
        fun queryFundInfo() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1521"
            // fund_account is read from accountContent of the current session, so a trade config
            // with a current session must exist before this runs. queryAssets fills the key the
            // same way.
            var config = HsConfiguration.getInstance().getTradeInfoConfig()
            var session = config.getCurrentSession()
            requestMap["fund_account"] = session.accountContent
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        fun placeFuturesOrder() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1003"
            requestMap["futu_entrust_price"] = "14700"
            requestMap["contract_code"] = "CF101"
            requestMap["entrust_bs"] = "1"
            requestMap["futu_exch_type"] = "F1"
            requestMap["hedge_type"] = "1"
            requestMap["futures_direction"] = "1"

            // futures_account comes from resolveRiskLevel("F1", "0") on the current session. If
            // the trade config is null, the session is null or the call returns null, the chain
            // yields null and the key is left out. For example, a null config gives
            // futures_account = null, and the map is sent with its seven entries.
            var futures_account =
                if (HsConfiguration.getInstance().getTradeInfoConfig() != null) HsConfiguration.getInstance()
                    .getTradeInfoConfig()!!.getCurrentSession()
                    ?.resolveRiskLevel("F1", "0") else null
            futures_account?.let {
                requestMap["futures_account"] = it
            }

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        fun placeOppositeOrder() {
            // This sends the same fields as placeFuturesOrder plus opposite_flag and
            // entrust_amount. A reply with function ID 1004 makes callback set isEnabled and then
            // cancel the returned entrust through cancelEntrust.
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1004"
            requestMap["opposite_flag"] = "0"

            requestMap["futu_entrust_price"] = "14700"
            requestMap["contract_code"] = "CF101"
            requestMap["entrust_bs"] = "1"
            requestMap["futu_exch_type"] = "F1"
            requestMap["hedge_type"] = "1"
            requestMap["entrust_amount"] = "1"
            requestMap["futures_direction"] = "1"

            var futures_account =
                if (HsConfiguration.getInstance().getTradeInfoConfig() != null) HsConfiguration.getInstance()
                    .getTradeInfoConfig()!!.getCurrentSession()
                    ?.resolveRiskLevel("F1", "0") else null
            futures_account?.let {
                requestMap["futures_account"] = it
            }

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送结算金额检核的请求数据包
         */
        fun querySettlementCheck() {
            val requestMap = HashMap<String, String>()
            // check_date and check_time are fixed literals, so every call asks about the same
            // point in time.
            requestMap["function_id"] = "1008"
            requestMap["check_date"] = "20201215"
            requestMap["check_time"] = "15:00:00"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送撤单请求的请求数据包
         * @param entrust_no 委托编号
         * @param futu_exch_type 期货交易所类型
         * @param seat_no 委托会员号
         * @param entrust_seat_no 委托席位号
         */
        fun cancelEntrust(
            entrust_no: String,
            futu_exch_type: String,
            seat_no: String,
            entrust_seat_no: String
        ) {
            val requestMap = HashMap<String, String>()
            // All four identifiers are passed through unchanged. On the callback path they come
            // from the entrust_no, futu_exch_type, seat_no and entrust_seat_no fields of a 1004
            // reply.
            requestMap["function_id"] = "1005"
            requestMap["entrust_no"] = entrust_no
            requestMap["futu_exch_type"] = futu_exch_type
            requestMap["seat_no"] = seat_no
            requestMap["entrust_seat_no"] = entrust_seat_no
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送查询资产请求的请求数据包
         */
        fun queryAssets() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1500"
            var config = HsConfiguration.getInstance().getTradeInfoConfig()
            var session = config.getCurrentSession()
            requestMap["fund_account"] = session.accountContent
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送合约风险的请求数据包
         */
        fun queryContractRisk() {
            val requestMap = HashMap<String, String>()
            // A 1510 reply is logged by callback, which prints its futu_exch_type.
            requestMap["function_id"] = "1510"
            requestMap["contract_code"] = "CF101"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试保证金率查询的请求数据包
         */
        fun queryMarginRate() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1532"
            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试保值信息查询的请求数据包
         */
        fun queryHedgeInfo() {
            val requestMap = HashMap<String, String>()
            requestMap["function_id"] = "1544"
            requestMap["futu_exch_type"] = "F1"
            requestMap["contract_code"] = "CF101"

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * 测试发送修改交易密码的请求数据包
         */
        fun sendChangePassword() {
            val requestMap = HashMap<String, String>()

            // password_type and the password fields are fixed literals, and new_password_check
            // repeats the value sent as new_password.
            requestMap["function_id"] = "28018"
            requestMap["password_type"] = "1"
            requestMap["old_password"] = "OLD_PASSWORD"
            requestMap["new_password"] = "NEW_PASSWORD"
            requestMap["new_password_check"] = "NEW_PASSWORD"

            HsNetWorkManager.sendRequest(requestMap, callback)
        }

        /**
         * Every send in this companion passes this single Callback instance, so replies to all
         * requests land here and are told apart only by the packet's function ID.
         */
        object callback : Callback {
            override fun onPacket(flag: Int, packet: TablePacket?) {
                HsLog.debug("=======收到回包===" + flag + "==functionId===" + packet?.getFunctionId() + "----count-" + packet?.getRecordCount())
                // A null packet makes the subject null, which matches no branch, so only the debug
                // line above runs. Function IDs without a branch are likewise only logged.
                when (packet?.getFunctionId()) {
                    1503 -> {
                        // The packet is moved to position 2 before reading, so contract_code is
                        // taken from that record rather than from wherever the cursor stood.
                        packet?.setPosition(2)
                        HsLog.error("==============" + packet?.getString("contract_code"))
                    }

                    1508 -> {
                        packet?.setPosition(2)
                        HsLog.error("==============" + packet?.getString("bail_balance"))
                    }
                    1003 -> {
                        HsLog.error("========1003======" + packet?.getString("enable_amount"))
                    }
                    1510 -> {
                        HsLog.error("========1510======" + packet?.getString("futu_exch_type"))
                    }

                    452 -> {
                        // Each !! throws NullPointerException if that field is null in the reply,
                        // so the transfer is sent only when all three values are present.
                        transferFunds(
                            packet?.getString("bank_no")!!,
                            packet?.getString("bank_account")!!,
                            packet?.getString("fund_account")!!
                        )
                    }

                    1013 -> {
                        HsLog.error("========1013======" + packet?.getString("fetch_balance"))
                    }

                    1004 -> {
                        // The flag is set before the reply fields are read, so it stays true even
                        // if one of the !! reads below throws.
                        setEnabled(true)
                        val entrust_no = packet?.getString("entrust_no")
                        HsLog.error("==========entrust_no====" + entrust_no)
                        cancelEntrust(
                            entrust_no!!,
                            packet?.getString("futu_exch_type")!!,
                            packet?.getString("seat_no")!!,
                            packet?.getString("entrust_seat_no")!!
                        )
                    }
                }
            }

            override fun onError(erroNo: String?, errorMsg: String?, functionId: String?) {
                // Errors are only logged, and no retry or follow-up request is made.
                HsLog.error("=======回包错误==erroNo=" + erroNo + "===errorMsg=" + errorMsg + "===functionId==" + functionId)
            }
        }
    }

}
