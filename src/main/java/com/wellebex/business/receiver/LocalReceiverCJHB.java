/*
 * Receives trade-fill broadcasts. For each one it first shows a fill popup, plays a short sound,
 * or both, then checks whether the fill completes a pending futures reversal. Popups are
 * deduplicated per entrust number through a static set shared by all receiver instances. The
 * reversal check reads the current session's fan-shou map, the same map BackHandOpenHandler's
 * timer polls. It removes the entry once the reversal is sent, the fill overshoots or the entry
 * has expired.
 */
package com.wellebex.business.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;

/**
 * 成交回报广播接收器
 * 
 */
public class LocalReceiverCJHB extends BroadcastReceiver {
	/**
	 * Entrust numbers whose popup has already been handled; the copy-on-write set is safe to read
	 * and add to from broadcast and UI threads. Nothing in this class removes entries.
	 */
	private static CopyOnWriteArraySet<String> handledEntrustNos = new CopyOnWriteArraySet<String>();

	@Override
	public void onReceive(Context context, Intent intent) {
		handleTradeSuccess(intent);
	    handleTradeFill(intent);
	}

	// 成交提示弹窗
	public void handleTradeSuccess(Intent intent) {
		
		boolean window = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow");
		boolean musice = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_notice");
		
		// Either toggle enables the rest of the method; with both off it returns early.
		if (!window && !musice) {
			return;
		}
		
		String code = intent.getStringExtra("code");
		// A blank code or the literal text "null" means there is no usable contract.
		if (Tool.isBlank(code)
		        || "null".equals(code)) {
			return;
		}
		String price = intent.getStringExtra("price");
		String entrustAmount = intent.getStringExtra("amount");
		String entrustDirection = intent.getStringExtra("direction");
		String stockBs = intent.getStringExtra("entrust_bs");
		String operation = buildOperationText(stockBs, entrustDirection);
		final String entrust_no = intent.getStringExtra("entrust_no").trim();

		// 获取当前Activity
		Activity activity = HsActivityManager.getInstance().getTopActivity();
		if (!(activity instanceof AbstractBaseActivity)) {
			return;
		}
		// The number is marked before the popup is scheduled, so a repeated broadcast for the same
		// order shows nothing, even when the activity check below later returns early.
		if (handledEntrustNos.contains(entrust_no)) {
			return;
		}
		handledEntrustNos.add(entrust_no);

		// Price precision comes from the contract code; the amount is formatted with no decimals.
		int market = Tool.getDecimalDigits(code);

		String resultMsg = "成交(" + Tool.getCodeName(code) + ","
		        + Tool.formatDecimal(market, price) + ","
		        + operation + Tool.formatDecimal(0, entrustAmount)
		        + "手,委托号" + entrust_no + ")";
		
		// A finishing or destroyed top activity is swapped for the foreground one; if that one is
		// also unusable, nothing is shown.
		if(activity.isFinishing() || Tool.isDestroyed(activity)){
			activity = Tool.getForegroundActivity();
		}
		
		final Activity aactivity = activity;
		if (aactivity == null || aactivity.isFinishing() || Tool.isDestroyed(aactivity)) {
			return;
		}
		final String aresultMsg = resultMsg;
		aactivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// 弹窗
				if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow")) {
					if (aactivity instanceof AbstractBaseActivity) {
						((AbstractBaseActivity) aactivity).showFutureTradeBackPopupWIndow(aresultMsg);
					} else {
						BaseModuleTools.showFutureTradeBackPopup(aactivity,aresultMsg);
					}
				}
				// 声音提醒
				if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_notice")) {
					try {
						final MediaPlayer mp = new MediaPlayer();
						// Plays the bundled raw sound on the ring stream; a Timer then stops and
						// releases the player after 2000 ms. Any failure is only logged.
						mp.setDataSource(aactivity,Uri.parse("android.resource://"+ aactivity.getPackageName() + "/" + R.raw.music));
						mp.setAudioStreamType(AudioManager.STREAM_RING);
						mp.prepare();
						mp.start();
						new Timer().schedule(new TimerTask() {
							@Override
							public void run() {
								mp.stop();
								mp.release();
							}
						}, 2000);
					} catch (Exception e) {
						HsLog.error(e);
					}
				}
			}
		});
	}

	/**
	 * Joins a side label and an action label. entrust_bs "1" gives "买" and any other non-empty
	 * value gives "卖"; direction "1" to "4" give 开, 平, 交割 or 平今, and other values add nothing.
	 * Example: "2" and "4" yield "卖平今".
	 */
	private String buildOperationText(String entrustBs, String entrustDirection) {
		String operation = "";
		String oper1 = "";
		String oper2 = "";
		
		if(!Tool.isEmpty((CharSequence) entrustBs)){
			//委托方向
			if("1".equals(entrustBs)){	//买
				oper1 = "买";
			}else{											//卖
				oper1 = "卖";
			}
		}

		if (!Tool.isEmpty((CharSequence) entrustDirection)) {
			// 开平标志
			switch (entrustDirection) {
				case "1":
					oper2 = "开";// 开仓
					break;
				case "2":
					oper2 = "平";// 平仓
					break;
				case "3":
					oper2 = "交割";// 交割
					break;
				case "4":
					oper2 = "平今";// 平今
					break;
			}
		}
		operation = oper1 + oper2;
		return operation;
	}

	/**********************************公共处理***************************************************/
	public void handleTradeFill(Intent intent) {
		// Matches this fill to a pending reversal by its entrust number.
		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		if (session == null)
			return;
		Map<String, FutureFanShouMessage> fanShouMessages = session.getFanShouMessages();
		if (fanShouMessages == null || fanShouMessages.isEmpty())
			return;
		String entrust_no = intent.getStringExtra("entrust_no").trim();
		FutureFanShouMessage fsms = fanShouMessages.get(entrust_no.trim());
		if (fsms == null)
			return;
		// An entry older than TIMEOUT_MS is dropped with the timeout hint instead of being
		// reversed.
		if (System.currentTimeMillis() > (fsms.getTime() + BackHandOpenHandler.TIMEOUT_MS)) {
			fanShouMessages.remove(entrust_no.trim());
			new BackHandOpenHandler().notifyFanShouFailed();
		} else {
			BaseView view = UiManager.getInstance().getCurrentView();
			int amount = 0;
			try {
				// A missing or unparsable amount stays 0, and fractions are truncated, so "2.0"
				// gives 2.
				amount = (int)Double.parseDouble(intent.getStringExtra("amount"));
			} catch (Exception e) {
				HsLog.error(e);
			}
			int amount2 = fsms.getAmount();
			// A single full fill sends the reversal at once.
			if (amount == amount2) {
				// 自动发送报文去新建反方向仓位
				forwardToFanShou(fsms);
				fanShouMessages.remove(entrust_no);
				if (view != null && view.toString().contains("FutureTradeView")) {
					EventAction action = new EventAction("remove_tradeview_message");
					action.setData((Object) entrust_no);
					EventBus.getDefault().post(action);
				}
			} else if (amount < amount2) {
				// Partial fills are accumulated. For 5 lots filled as 2 and then 3, the first fill
				// adds 2 to the success total; the second sees 2 + 3 = 5 and sends the reversal.
				if ((fsms.getSussess_amount() + amount) == fsms.getAmount()) {
					// 自动发送报文去新建反方向仓位
					forwardToFanShou(fsms);
					fanShouMessages.remove(entrust_no);
					if (view != null && view.toString().contains("FutureTradeView")) {
						EventAction action = new EventAction("remove_tradeview_message");
						action.setData((Object) entrust_no);
						EventBus.getDefault().post(action);
					}
				}
				fsms.setSussess_amount(fsms.getSussess_amount() + amount);
			} else {
				// A fill larger than the tracked amount drops the entry without sending anything.
				fanShouMessages.remove(entrust_no);
			}
		}
	}

	public void forwardToFanShou(FutureFanShouMessage fsms) {
		new BackHandOpenHandler().sendFanShouOrder(fsms, null);
	}
}
