/*
 * Lazily created singleton that gathers futures-trade helpers around shared state. Login checks
 * and logout both act on the current session held by HsConfiguration's trade info config. Packets
 * are handed straight to RequestAPI, and one string can be saved to preferences.
 */
package com.wellebex.trade.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.winner.skin_module.constant.SkinConfig;

public class HsFutureTradeManager {
    private static HsFutureTradeManager instance;

    public static HsFutureTradeManager getInstance() {
        if (instance == null) {
            instance = new HsFutureTradeManager();
        }
        return instance;
    }

    private HsFutureTradeManager() {
    }

    public void logout() {
        HsConfiguration.getInstance().getTradeInfoConfig().dropCurrentSession();
    }

    public boolean isLoggedIn() {
        // True exactly when a current session exists, so it turns false as soon as logout drops
        // that session.
        return HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null ? true : false;
    }

    public void sendPacket(TradePacket mutualPacket, Handler netHandler) {
        RequestAPI.sendPacket(mutualPacket, netHandler);
    }

    public void setHandler(Handler netHandler) {

    }

    public void saveSharedString(String str, Context context) {
        SharedPreferences share = context.getSharedPreferences(SkinConfig.getPreferencesName(false), Context.MODE_PRIVATE);
        // apply writes in the background and returns at once; the file name and the key both come
        // from SkinConfig with false.
        share.edit().putString(SkinConfig.getPreferencesKey(false), str).apply();
    }

}
