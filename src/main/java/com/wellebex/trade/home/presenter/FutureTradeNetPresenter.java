/*
 * Runs the futures account queries one at a time: a start method fills a Stack of packet names,
 * sendNextRequest pops one and fires the matching RequestAPI call with the shared handler, and
 * each response is parsed into a TradeQuery, stored on the current session and reported to the
 * RequestQueueListener before the next pop. The chain ends when the stack empties or no session
 * exists; the top activity's progress dialog is then hidden and, only during a header refresh,
 * onQueueFinished is called. pause and cancelPending stop the chain by clearing the stack and the
 * handler's queued messages.
 */
package com.wellebex.trade.home.presenter;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.RequestQueueListener;

import java.util.HashMap;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * 期货 查询类请求发送及监听
 */
public class FutureTradeNetPresenter {
	private RequestQueueListener listener;
	/**
	 * Packet names still to send; being a Stack, the last name pushed is sent first. It is created
	 * lazily by the build methods, so one of them must run before sendNextRequest.
	 */
	private Stack<String> pendingRequests;

	public FutureTradeNetPresenter(RequestQueueListener listener) {
		this.listener = listener;
	}

	/**
	 * Set by pause and cleared by resume; while true the handler drops results and does not
	 * advance the queue.
	 */
	boolean paused = false; // 页面是否不可见

	/**
	 * 查询，持仓、资金、成交、委托，串行请求
	 */
	public synchronized void startQuery() {
		startQueryFrom(null);
	}

	/**
	 * 查询，持仓、资金、成交、委托
	 *
	 * @param from 排在最后请求的查询类型
	 */
	public synchronized void startQueryFrom(String from) {
		buildQueue(from);
		sendNextRequest();
	}

	/**
	 * 查询持仓、资金委托、成交
	 */
	public synchronized void startFullQuery() {
		// Builds the same queue as startQuery, sent in the order hold, fund, deal, entrust.
		buildQueue(null);
		sendNextRequest();
	}

	/**
	 * 只查询资金
	 */
	public synchronized void startFundQuery() {
		buildQueueFor("fund_query_packet");
		sendNextRequest();
	}

	/**
	 * Pushes from first and then the four packets other than from, so from pops last; from =
	 * "deal_query_packet" gives [deal, entrust, fund, hold] and sends hold, fund, entrust, deal.
	 */
	private void buildQueue(String from) {
		if (pendingRequests == null) {
			pendingRequests = new Stack<String>();
		} else {
			pendingRequests.clear();
		}
		if (from != null) pendingRequests.add(from);
		if (!"entrust_query_packet".equals(from)) pendingRequests.add("entrust_query_packet");
		if (!"deal_query_packet".equals(from)) pendingRequests.add("deal_query_packet");
		if (!"fund_query_packet".equals(from)) pendingRequests.add("fund_query_packet");
		if (!"hold_query_packet".equals(from)) pendingRequests.add("hold_query_packet");
	}

	/**
	 * Pushes only recognised names, in argument order, so they are sent in reverse; unknown names
	 * are skipped and a repeated name is queued twice.
	 */
	private void buildQueueFor(String... names) {
		if (pendingRequests == null) {
			pendingRequests = new Stack<String>();
		} else {
			pendingRequests.clear();
		}
		for (String name : names) {
			if ("entrust_query_packet".equals(name)) pendingRequests.add("entrust_query_packet");
			if ("deal_query_packet".equals(name)) pendingRequests.add("deal_query_packet");
			if ("fund_query_packet".equals(name)) pendingRequests.add("fund_query_packet");
			if ("hold_query_packet".equals(name)) pendingRequests.add("hold_query_packet");
		}
	}

	final void sendNextRequest() {

		// An empty stack means the chain is done: the progress dialog is hidden, and the listener
		// hears of it only while a header refresh runs.
		if (pendingRequests.isEmpty()) {
			if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
				((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
			}

			if (TradeRunTimeValue.headerRefreshing) {
				listener.onQueueFinished();
			}
			return;
		}
		// Without a trade config and current session nothing can be sent, so the rest of the queue
		// is dropped and the same end-of-chain steps run.
		if (HsConfiguration.getInstance().getTradeInfoConfig() != null && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			// A popped name that matches none of the branches below is consumed without sending a
			// request.
			String packet = pendingRequests.pop();
			if ("fund_query_packet".equals(packet)) {
				RequestAPI.queryMoneyTypes(((Handler) handler));
			} else if ("deal_query_packet".equals(packet)) {
				RequestAPI.queryDescendingRank(((Handler) handler));
			} else if ("entrust_query_packet".equals(packet)) {
				RequestAPI.queryAscendingRank(((Handler) handler));
			} else if ("hold_query_packet".equals(packet)) {
				RequestAPI.queryBaseInfo(((Handler) handler));
			}
		} else {
			if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
				((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
			}

			pendingRequests.clear();

			if (TradeRunTimeValue.headerRefreshing) {
				listener.onQueueFinished();
			}
		}
	}

	private HsHandler handler = new HsHandler() {

		@Override
		public void onResult(Message msg) {
			// Results arriving after pause are dropped without touching session data.
			if (paused) {
				return;
			}
			INetworkEvent event = (INetworkEvent) msg.obj;
			handleResponse(event);
		}

		@Override
		public void onFinish() {
			if (paused) {
				return;
			}
			// Advances the queue when a request finishes.
			sendNextRequest();
		}

		@Override
		public void handleErrorEvent(INetworkEvent event) {
			// Error number -1090 is dropped silently; every other error gets the default handling.
			if ("-1090".equals(event.getErrorNo())) {

			} else {
				super.handleErrorEvent(event);
			}
		}


	};

	private void handleResponse(INetworkEvent event) {
		byte[] buffer = event.getMessageBody();
		TradeQuery result = new TradeQuery(buffer);
		HashMap<String, TradeQuery> data = new HashMap<String, TradeQuery>();
		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		// Without a session the result has nowhere to go, so the dialog is hidden, the queue
		// cancelled, and no further request is sent.
		if (session == null) {
			if (HsActivityManager.getInstance().getTopActivity() instanceof AbstractBaseActivity) {
				((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
			}
			cancelPending();
			return;
		}
		// Each stored map holds one entry, keyed by account content followed by trade server.
		data.put(session.getAccountContent() + session.getTradeServer(), result);
		// Function ids map back to packet names: 1508 fund, 1503 hold, 1504 entrust, 1506 deal;
		// any other id stores nothing but still advances the queue.
		if (event.getFunctionId() == 1508) {//资金
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setShareQueries(data);
			if (listener != null) {
				listener.onPacketReceived("fund_query_packet");
			}
		} else if (event.getFunctionId() == 1503) {
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPrimaryQuery(result);
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setCreditQueries(data);
			if (listener != null) {
				listener.onPacketReceived("hold_query_packet");
			}
			EventBus.getDefault().post(new EventAction("event_quote_refresh_hold"));
		} else if (event.getFunctionId() == 1504) {//委托
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setOptionQueries(data);
			// The filter deletes rows, so it gets a second TradeQuery built from the same buffer
			// rather than the one stored by setOptionQueries.
			TradeQuery filteredResult = filterActiveEntrusts(new TradeQuery(buffer));
			HashMap<String, TradeQuery> entrustData = new HashMap<>();
			entrustData.put(session.getAccountContent() + session.getTradeServer(), filteredResult);
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setFuturesQueries(entrustData);
			if (listener != null) {
				listener.onPacketReceived("entrust_query_packet");
			}
		} else if (event.getFunctionId() == 1506) { // 成交
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setOtcQueries(data);
			if (listener != null) {
				listener.onPacketReceived("deal_query_packet");
			}

		}
		sendNextRequest();

	}

	/**
	 * 只保留未完结的委托，删除其余记录
	 */
	private TradeQuery filterActiveEntrusts(TradeQuery result) {

		String statusName = "";
		// Resets the cursor to -1 before any early return.
		result.setPosition(-1);
		if (result.getDataset() == null) {
			return result;
		}
		for (int i = 0; i < result.getRowCount(); i++) {
			result.setPosition(i);
			statusName = result.getString("status_name");
			// Falls back to entrust_status when status_name is null or blank.
			if (statusName == null || statusName.trim().length() <= 0) {
				statusName = result.getString("entrust_status");
			}
			// A row with neither status ends the filtering: it and every row after it are returned
			// as they are.
			if (statusName == null || statusName.trim().length() <= 0) {
				return result;
			}
			// A row survives only when its status equals one of the listed texts; any other status
			// deletes it.
			if (!"未报".equals(statusName) && !"已报".equals(statusName)
					&& !"部成".equals(statusName) && !"等待撤除".equals(statusName)
					&& !"正在申报".equals(statusName) && !"等待发出".equals(statusName)
					&& !"正在申报".equals(statusName) && !"已经报入".equals(statusName)
					&& !"部分成交".equals(statusName)) {

				result.deleteRow(i);
				// The step back lets the loop re-read index i, where the row after the deleted one
				// is expected; with rows A kept, B removed, C, deleting at i=1 sets i to 0, the
				// increment makes it 1, and C is read there.
				i--;
			}
		}
		return result;
	}

	/**
	 * 暂停：取消待发请求并忽略后续回调
	 */
	public void pause() {
		// The queue and handler messages are cleared first, and the flag then makes the handler
		// ignore anything that still arrives.
		cancelPending();
		paused = true;
	}

	/**
	 * 恢复处理回调
	 */
	public void resume() {
		// Only lifts the flag; the cleared queue is not rebuilt, so a start method must be called
		// to query again.
		paused = false;
	}

	public void cancelPending() {
		if (pendingRequests != null) {
			pendingRequests.clear();
		}
		// A null token makes Handler remove every pending callback and message, so queued results
		// and finish notices are discarded.
		handler.removeCallbacksAndMessages(null);
	}
}
