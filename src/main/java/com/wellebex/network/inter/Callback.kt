/*
 * Receives the outcome of one request sent through HsNetWorkManager: a parsed packet or an error.
 */
package com.wellebex.network.inter

import com.wellebex.armo.sdk.common.busi.TablePacket

interface Callback {

    /**
     * @param funcitonId  功能号
     */
    fun onPacket(funcitonId: Int, tablePacket: TablePacket?)

    fun onError(errorNo: String?, errorInfo: String?, rawData: String?)
}
