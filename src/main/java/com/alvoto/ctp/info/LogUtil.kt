/*
 * Logger.log writes at error level only while debugEnabled is true, and it starts false.
 */
package com.alvoto.ctp.info

import android.util.Log

object LogUtil {
    private var debugEnabled = false

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    val instance = Logger()

    class Logger() {
        fun log(tag: String, msg: String) {
            if (LogUtil.isDebugEnabled()) {
                Log.e(tag, msg)
            }
        }
    }
}
