/*
 * Connects to a trade site and sends request maps as table packets, delivering each response to a
 * Callback. connectSite chooses a site, stores it under site_current and connects to it.
 * sendRequest sends function 28017 through the futures-login builder and any other number as a
 * generic packet. Both paths hand the packet to RequestAPI with a TradeRequestHandler, which turns
 * the network event into onPacket or onError.
 */
package com.wellebex.network.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.wellebex.armo.sdk.common.busi.TablePacket
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent
import com.wellebex.base.HsSysInfoUtils
import com.wellebex.common.config.HsConfiguration
import com.wellebex.common.manager.HsActivityManager
import com.wellebex.common.network.MacsNetManager
import com.wellebex.common.network.RequestAPI
import com.wellebex.common.utils.SiteOffer
import com.wellebex.common.utils.Tool
import com.wellebex.network.NetWorkKeys.COUNTER_TYPE_1
import com.wellebex.network.NetWorkKeys.COUNTER_TYPE_3
import com.wellebex.network.NetWorkKeys.FUNCTION_28017
import com.wellebex.network.NetWorkKeys.KEY_FUNCTION_ID
import com.wellebex.network.NetWorkKeys.KEY_FUTURE_COUNTER_TYPE
import com.wellebex.network.NetWorkKeys.KEY_TRADE_SERVER
import com.wellebex.network.inter.Callback
import com.kingstar.info.infomanager
import java.lang.ref.WeakReference

object HsNetWorkManager {
    /**
     * The thread that first touches this object must have a looper, or the !! throws during
     * initialisation.
     */
    private val mainHandler = Handler(Looper.myLooper()!!)

    @JvmStatic
    fun connectSite() {
        val configuration = HsConfiguration.getInstance()
        // A missing or empty site_current forces a measurement. A stored site is re-measured only
        // when site_random_count is positive, and either new result replaces site_current.
        var site: String? = configuration.runtimeConfig.getConfig("site_current")
        val configuration1 = HsConfiguration.getInstance()
        val count = configuration1.paramConfig.getInt("site_random_count")
        if (site == null || site == "") {
            site = SiteOffer.getInstance().measureSites(0)
            val configuration2 = HsConfiguration.getInstance()
            configuration2.runtimeConfig.setConfig("site_current", site)
        } else if (count > 0) {
            site = SiteOffer.getInstance().measureSites(count)
            val configuration2 = HsConfiguration.getInstance()
            configuration2.runtimeConfig.setConfig("site_current", site)
        }
        val configuration2 = HsConfiguration.getInstance()
        // A network_type of "tcp" passes 1, and any other value or none passes 0. The secondary
        // network is initialised only after connectAndWait returns.
        MacsNetManager.connectAndWait(site, if (configuration2.runtimeConfig.getConfig("network_type") == "tcp") 1 else 0)
        MacsNetManager.initSecondaryNetwork()
    }

    /**
     * @param params 请求参数集合，其中function_id为功能号，trade_server为登录服务器
     */
    @JvmStatic
    fun sendRequest(params: MutableMap<String, String>, callback: Callback): Int {
        // Always returns 0, so results reach the caller only through callback. Validation or parse
        // failures call onError synchronously, before anything is sent.
        val functionId = params[KEY_FUNCTION_ID]
        if (Tool.isTextEmpty(functionId)) {
            callback.onError("-100", "请传入对应请求的功能号！", functionId)
            return 0
        }
        if (FUNCTION_28017 == functionId) {
            sendFuturesLogin(params, callback)
            return 0
        } else {
            try {
                // A non-numeric function_id throws here and is reported as error -10000 by the
                // catch below.
                val functionCode = Integer.parseInt(params[KEY_FUNCTION_ID]!!)
                val tablePacket = TablePacket(111, functionCode)
                for (key in params.keys) {
                    tablePacket.setString(key, params[key])
                }
                RequestAPI.sendPacket(tablePacket, TradeRequestHandler(mainHandler, callback))
            } catch (e: Exception) {
                callback.onError("-10000", "解析数据发生异常！", functionId)
            }
        }
        return 0
    }


    /**
     * Fixed fields are set first, then the per-server app_id, auth_code and system info. Caller
     * params are copied last and replace any earlier field with the same key.
     */
    private fun sendFuturesLogin(params: MutableMap<String, String>, callback: Callback) {
        val padding = FutsLoginPacket()
        padding.setEntrustSafety("1")
        padding.setEntrustWay("8")
        padding.setBranchNo("1001")
        padding.setInputContent("1")
        padding.setString("subsystem_no", "111")
        // This writes into the caller's own map.
        params["app_abnormal_type"] = "3"
        val pks = HsConfiguration.getInstance().paramConfig.getString("penetrating_regulation_message")
        if (!Tool.isEmpty(pks)) {
            // penetrating_regulation_message is a comma-separated list of server:app_id:auth_code
            // entries. For example, with "s1:a1:c1,s2:a2:c2" and trade_server s2, app_id becomes
            // a2 and auth_code becomes c2. Every matching entry is applied, so a later duplicate
            // wins.
            val server_config = pks.split(",".toRegex()).toTypedArray()
            for (s in server_config) {
                val configs = s.split(":".toRegex()).toTypedArray()
                if (configs[0] == params[KEY_TRADE_SERVER]) {
                    val counterType = params[KEY_FUTURE_COUNTER_TYPE]
                    padding.setString("app_id", configs[1])
                    padding.setString("auth_code", configs[2])
                    if (COUNTER_TYPE_1 == counterType) {
                        // Failures from infomanager are swallowed, which leaves app_sys_info unset
                        // for counter type 1.
                        try {
                            padding.setString("app_sys_info", infomanager.a(HsConfiguration.getInstance().context))
                        } catch (e: Exception) {
                        }
                    } else if (COUNTER_TYPE_3 == counterType) { //ctp期货
                        padding.setString("app_sys_info", HsConfiguration.getInstance().runtimeConfig.getConfig("ctp_app_sys_info"))
                    } else {
                        // Any other counter type, including a missing one, gathers its system info
                        // from the top activity.
                        HsSysInfoUtils.getInstance().init(HsActivityManager.getInstance().topActivity)
                        padding.setString("app_sys_info", HsSysInfoUtils.getInstance().encryptedReport)
                        padding.setString("app_sys_info_integrity", HsSysInfoUtils.getInstance().encryptedInfo)
                        padding.setString("app_abnormal_type", HsSysInfoUtils.getInstance().status)
                    }
                }
            }
        }
        for (key in params.keys) {
            padding.setString(key, params[key])
        }
        RequestAPI.sendPacket(padding, TradeRequestHandler(mainHandler, callback))
    }

    /**
     * The handler keeps the callback alive until the response arrives.
     */
    private class TradeRequestHandler(handler: Handler, callback: com.wellebex.network.inter.Callback) : Handler() {
        private val handlerRef = WeakReference(handler)
        private val callbackRef = WeakReference(callback)
        private val callbackHold = callback


        /**
         * Runs on the looper of the thread that created this handler, because the no-argument
         * Handler constructor uses that thread. Success needs both error number "0" and return
         * code 0. Otherwise onError receives the message data as text, which is "null" when there
         * is none.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val netEvent = msg.obj as INetworkEvent
            if ("0" == netEvent.getErrorNo() && netEvent.getReturnCode() == 0) {
                val packet = TablePacket(netEvent.getMessageBody())
                packet.setDatasetAsObject(netEvent.getMessageData())
                callbackRef.get()!!.onPacket(netEvent.getFunctionId(), packet)
            } else {
                callbackRef.get()!!.onError(netEvent.getErrorNo(), netEvent.getErrorInfo(), java.lang.String.valueOf(netEvent.getMessageData()))
            }
        }
    }
}
