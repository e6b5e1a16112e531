/*
 * Holds permission name strings for code that checks or requests them: one platform settings
 * permission and two permissions scoped under the application's own package prefix.
 */
package com.wellebex.winner;

final public class Manifest {
    final public static class permission {
        public static final String WRITE_SETTINGS_PERMISSION = "android.permission.WRITE_SETTINGS";
        /**
         * 允许一个程序接收到推送消息
         */
        public static final String JPUSH_MESSAGE_PERMISSION = "com.wellebex.stockwinner.dyaqh.permission.JPUSH_MESSAGE";
        /**
         * 允许一个程序接收到推送消息
         */
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.wellebex.stockwinner.dyaqh.permission.MIPUSH_RECEIVE";
    }
}
