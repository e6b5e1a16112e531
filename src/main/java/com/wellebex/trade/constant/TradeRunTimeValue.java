/*
 * Holds trade runtime state as public static fields, so every class reads and writes the same
 * shared values directly.
 */
package com.wellebex.trade.constant;

import com.wellebex.common.model.FutureFanShouMessage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用来保存一些交易系统运行时的值
 */
public class TradeRunTimeValue {
	public static boolean sessionActive;
	public static boolean quoteSubscribed;
	public static boolean accountLoaded;
	public static boolean tradeRefreshPending = false;
	public static boolean orderRefreshPending = false;
	/**
	 * Set to true by the trade header's refresh() before it asks for positions to be reloaded.
	 */
	public static boolean headerRefreshing = false;
	public static int fanShouMessageCount;
	public static boolean needsRelogin=false;
	/**
	 * Concurrent map keyed by Integer, so threads can add or remove messages without external
	 * locking; it rejects null keys and values.
	 */
	public static ConcurrentHashMap<Integer, FutureFanShouMessage> fanShouMessages = 
			new ConcurrentHashMap<Integer, FutureFanShouMessage>();
}
