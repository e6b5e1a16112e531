/*
 * Shared string keys and values for trade requests: parameter-map keys read by HsNetWorkManager,
 * function numbers sent as packet function codes, and counter-type values that pick how login
 * system info is filled.
 */
package com.wellebex.network

object NetWorkKeys {
    const val KEY_FUNCTION_ID = "function_id"
    const val KEY_TRADE_SERVER = "trade_server"
    const val KEY_FUND_ACCOUNT = "fund_account"

    const val FUNCTION_28017 = "28017" // 登录

    const val FUNCTION_1503 = "1503"

    const val FUNCTION_1504 = "1504"

    const val FUNCTION_1506 = "1506"

    const val FUNCTION_1508 = "1508"

    const val FUNCTION_1521 = "1521"

    const val FUNCTION_1500 = "1500"

    const val FUNCTION_1004 = "1004"

    const val FUNCTION_1005 = "1005"


    const val KEY_FUTURE_COUNTER_TYPE = "future_counter_type"

    const val COUNTER_TYPE_1 = "1"
    const val COUNTER_TYPE_2 = "2"
    const val COUNTER_TYPE_3 = "3"
    const val COUNTER_TYPE_4 = "4"
}
