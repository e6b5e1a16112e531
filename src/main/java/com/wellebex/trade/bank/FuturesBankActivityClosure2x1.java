package com.wellebex.trade.bank;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.model.Session;

class FuturesBankActivityClosure2x1 extends FuturesBankActivity.Runnable {
	final FuturesBankActivityClosure2 handler;
	final Message message;

	FuturesBankActivityClosure2x1(FuturesBankActivityClosure2 handler, Message message) {
		handler.activity.super();
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		// Messages that are not network events are ignored, and the progress dialog is left as it
		// is.
		if (message.obj == null || !(message.obj instanceof INetworkEvent)) {
			return;
		}

		handler.activity.dismissProgressDialog();
		INetworkEvent e = (INetworkEvent) message.obj;

		// A non-zero status is a failure. The event's own message is shown and no
		// function-specific handling runs.
		if (e.getReturnCode() != 0) {
			// 请求失败
			String info = e.getErrorInfo();
			handler.activity.showFutureDialog(info);
			return;
		}

		// 请求成功
		int functionNo = e.getFunctionId();
		byte[] data = e.getMessageBody();

		if (functionNo == 452)// 银期账户查询
		{
			if (data == null) {
				return;
			}
			FutsBankAccountQuery packet = new FutsBankAccountQuery(
					data);
			int bankCount = packet.getRecordCount();
			// A response with no rows, or without a row set, means the account has no linked
			// banks.
			if (bankCount == 0 || packet.getDataset() == null) {
				handler.activity.showFutureDialog("您没有银期转账相关银行！请确认");
				return;
			}

			// Moves to the start before the loop. Each f() call below then advances one row, so
			// row i fills bankBodies[i].
			packet.setPosition(-1);
			handler.activity.bankBodies = new BankBody[bankCount];// 保存银行信息
			for (int i = 0; i < bankCount; i++) {
				packet.moveNext();

				handler.activity.bankBodies[i] = new BankBody();
				handler.activity.bankBodies[i]
						.setBankName(packet.getBankName());
				handler.activity.bankBodies[i]
						.setMoneyType(packet.getMoneyType());
				handler.activity.bankBodies[i].setBankNo(packet
						.getBankNo());
				handler.activity.bankBodies[i]
						.setBankAccount(packet.getBankAccount());
				handler.activity.bankBodies[i]
						.setFundAccount(packet
								.getString("fund_account"));

				String bankPasswordRequire = packet
						.getBankPasswordRequire();
				if (bankPasswordRequire == null
						|| bankPasswordRequire.trim().length() <= 0) {
					bankPasswordRequire = packet
							.getString("showpassword");
				}
				handler.activity.bankBodies[i]
						.setShowPassword(bankPasswordRequire);
			}
			// 保存期货所有银行
			HsConfiguration.getInstance()
					.getTradeInfoConfig().getCurrentSession()
					.setPrimaryBankBodies(handler.activity.bankBodies);
			handler.activity.bankToFuturesView.setBanks(HsConfiguration
					.getInstance()
					.getTradeInfoConfig()
					.getCurrentSession()
					.getBankBodies(1));
			handler.activity.futuresToBankView.setBanks(HsConfiguration
					.getInstance()
					.getTradeInfoConfig()
					.getCurrentSession()
					.getBankBodies(1));

		} else if (functionNo == 1011)// 委托转帐
		{

			FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket(
					data);
			if (packet.getErrorNo().equals("0")) {
				handler.activity.showFutureDialog("转账委托成功，请查询流水！");
				if (handler.activity.currentPage == 0) {
					handler.activity.bankToFuturesView.clearInputs();
				} else if (handler.activity.currentPage == 1) {
					handler.activity.futuresToBankView.clearInputs();

				} else if (handler.activity.currentPage == 2) {
				}
				// A successful transfer marks session data as stale so other screens reload it.
				HsConfiguration
						.getInstance().getTradeInfoConfig()
						.setNeedRefresh(true);
			} else {
				String info = "转账委托失败！\n" + packet.getErrorInfo();
				handler.activity.showFutureDialog(info);
			}

		} else if (functionNo == 1013)// 银行余额查询
		{
			if (data == null) {
				return;
			}

			FutsAccountBalanceQuery packet = new FutsAccountBalanceQuery(
					data);

			if (packet.getRecordCount() > 0
					&& packet.getDataset() != null) {
				if (packet.getErrorNo().equals("0")) {
					packet.setPosition(-1);
					packet.moveNext();
					String balance;
					Session session = HsConfiguration
							.getInstance().getTradeInfoConfig().getCurrentSession();
					// Server type "3" reports the balance in fetch_balance. Other server types use
					// occur_balance.
					if (session.getTradeServerType().equals("3")) {
						balance = packet.getString("fetch_balance");
					} else {
						balance = packet.getString("occur_balance");
					}
					// If a balance is returned it is shown and the method stops. Otherwise the
					// response is treated as an entrust acknowledgement.
					if (balance != null && balance.trim().length() > 0) {
						handler.activity.showBalance(balance);
						handler.activity.bankToFuturesView
								.setRemainder(balance);
						return;
					}

					handler.activity.entrustNo = packet.getSerialNo();
					if (handler.activity.entrustNo.trim().length() > 0) {

						// Immediately queries the serials for the new entrust number.
						FuturesBankActivity.access$12900(handler.activity,
								handler.activity.entrustNo);
						String info = "委托成功, 请到转账流水界面查询, 委托编号:"
								+ handler.activity.entrustNo;
						handler.activity.showFutureDialog(info);
					} else {
						String info = "获取银行余额失败!\n" + packet.getErrorInfo();
						handler.activity.showFutureDialog(info);
					}
				} else {
					String info = "获取银行余额失败!\n" + packet.getErrorInfo();
					handler.activity.showFutureDialog(info);
				}

			} else {
				String info = "获取银行余额失败!\n" + packet.getErrorInfo();
				handler.activity.showFutureDialog(info);
			}

		} else if (functionNo == 1508) { // 可取资金查询
			TradeQuery pack = new TradeQuery(e.getMessageBody());
			pack.setPosition(0);
			String balance = pack.getString("fetch_balance");

			handler.activity.futuresToBankView.setDesirableFund(balance);

		} else if (functionNo == 1012 || functionNo == 418
				|| functionNo == 2) {
			// 流水查询
			functionNo = e.getFunctionId();
			data = e.getMessageBody();
			if (data == null) {
				return;
			}

			handler.activity.balanceView.onResponse(data,
					functionNo);
			return;
		}
	}
}
