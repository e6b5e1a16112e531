/*
 * Handles network replies for the quick trade popup and updates the shared view's fields, labels
 * and keyboard. A successful reply with a body is routed by function id. A position reply sets the
 * close label and loads contract data. A bail reply sets the market flag, keyboard quote values
 * and price display. An entrust price reply sets the keyboard mode. An entrust confirm reply
 * reports the result or sends a follow-up order. Failures show a toast, except entrust price
 * failures, which are only logged.
 */
package com.wellebex.quote.dialog;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.tool.ToastTools;

class FastBuySellKeyBoardViewTradeHandler extends Handler
{

	final FastBuySellKeyBoardView keyBoardView;

	FastBuySellKeyBoardViewTradeHandler(FastBuySellKeyBoardView view)
	{
		super();
		this.keyBoardView = view;
	}

	public void handleMessage(Message message)
	{
		label0:
		{
			super.handleMessage(message);
			// message.obj must hold an INetworkEvent; this cast assumes it does.
			INetworkEvent event = (INetworkEvent)message.obj;
			byte body[];
			if (event.getReturnCode() == 0)
			{
				int functionId = event.getFunctionId();
				body = event.getMessageBody();
				// A successful reply with a null body, or with an unlisted function id, is
				// ignored.
				if (body != null)
					switch (functionId)
					{
					default:
						break label0;

					case 1503:
						// The parsed rows are also set as the current session's primary query.
						keyBoardView.tradeQuery = new TradeQuery(event.getMessageBody());
						String code = keyBoardView.stock.getCodeInfo().getCode();
						HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPrimaryQuery(keyBoardView.tradeQuery);
						boolean hasShort = false;
						boolean hasLong = false;
						// setPosition moves the query's cursor, so each getString reads row i.
						for (int i = 0; i < keyBoardView.tradeQuery.getRecordCount();i++)
						{
							keyBoardView.tradeQuery.setPosition(i);
							// Skips rows whose hedge_type is "1" and rows for another contract;
							// codes are compared after Tool.trimCode, ignoring case.
							if ("1".equals(keyBoardView.tradeQuery.getString("hedge_type")) || !Tool.trimCode(keyBoardView.tradeQuery.getString("contract_code")).equalsIgnoreCase(code))
								continue;
							// After the loop, entrustBs holds the direction of the last matching
							// row.
							keyBoardView.entrustBs = keyBoardView.tradeQuery.getString("entrust_bs");
							if ("买入".equals(keyBoardView.entrustBs) || keyBoardView.entrustBs.equals("1"))
							{
								try
								{
									// An unparseable today_open_amount falls back to 0 and does
									// not affect hasLong.
									keyBoardView.buyTodayOpenAmount = Integer.parseInt(keyBoardView.tradeQuery.getString("today_open_amount"));
								}
								catch (Exception e)
								{
									keyBoardView.buyTodayOpenAmount= 0;
								}
								// hasLong reflects the last matching long row: it is true only
								// when enable_amount parses to a value above 0, so "0" or "abc"
								// gives false.
								hasLong = true;
								try
								{
									keyBoardView.buyRealAmount = Integer.parseInt(keyBoardView.tradeQuery.getString("enable_amount"));
								}
								catch (Exception e)
								{
									hasLong = false;
								}
								if (keyBoardView.buyRealAmount <= 0)
									hasLong = false;
								continue;
							}
							// Rows that are neither "卖出" nor "2" are skipped; short rows follow
							// the long rules, using the sell fields and hasShort.
							if (!"卖出".equals(keyBoardView.entrustBs) && !keyBoardView.entrustBs.equals("2"))
								continue;
							try
							{
								keyBoardView.sellTodayOpenAmount = Integer.parseInt(keyBoardView.tradeQuery.getString("today_open_amount"));
							}
							catch (Exception e)
							{
								keyBoardView.sellTodayOpenAmount = 0;
							}
							hasShort = true;
							try
							{
								keyBoardView.sellRealAmount = Integer.parseInt(keyBoardView.tradeQuery.getString("enable_amount"));
							}
							catch (Exception e)
							{
								hasShort = false;
							}
							if (keyBoardView.sellRealAmount <= 0)
								hasShort = false;
						}

						// With both sides open the locked label shows, and unlike the other cases
						// hideCangLayout is not called.
						if (hasShort && hasLong)
						{
							keyBoardView.pingCangPriceText.setVisibility(8);
							FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, false);
							keyBoardView.pingCangPriceView.setText("锁仓状态\n平");
						}else if (hasShort)
						{
							keyBoardView.pingCangPriceView.setText("平空");
							keyBoardView.pingCangPriceText.setVisibility(0);
							FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, true);
							keyBoardView.hideCangLayout();
						}else if (hasLong)
						{
							keyBoardView.pingCangPriceView.setText("平多");
							keyBoardView.pingCangPriceText.setVisibility(0);
							FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, true);
							keyBoardView.hideCangLayout();
						}else
						{
							keyBoardView.pingCangPriceView.setText("无持仓");
							keyBoardView.pingCangPriceText.setVisibility(8);
							FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, false);
							keyBoardView.hideCangLayout();
						}
						// Runs for every position reply, including one with no matching rows.
						keyBoardView.loadCodeMessage(code);
						break label0;

					case FutsContractBailQuery.FUNCTION_ID:
						FutsContractBailQuery bailQuery = new FutsContractBailQuery(body);
						// codeReady is set as soon as the reply parses, even when it holds no
						// records.
						keyBoardView.codeReady = true;
						if (bailQuery.getDataset() == null || bailQuery.getRecordCount() < 1)
							break label0;
						bailQuery.getFutuPriceStep();
						keyBoardView.marketFlag = bailQuery.getFutuExchType();
						int marketType = MarketTypeUtils.getMarket(keyBoardView.stock.getCodeInfo().getCodeType());
						// With a blank exchange type, the flag comes from the quote's market type;
						// a market type not listed here leaves the blank value.
						if(Tool.isTrimEmpty(this.keyBoardView.marketFlag)){
							if (marketType == 17152)
								keyBoardView.marketFlag = "F1";
							else if (marketType == 16640)
								keyBoardView.marketFlag = "F2";
							else if (marketType == 16896)
								keyBoardView.marketFlag = "F3";
							else if (marketType == 17664)
								keyBoardView.marketFlag = "F4";
							else if (marketType == 17920)
								keyBoardView.marketFlag = "F5";
						}

						if(this.keyBoardView.quotePacket!=null){
							this.keyBoardView.quoteValues = null;
							// With no buy or sell price ("--") the fifth value is "0"; otherwise it is
							// floor(sell + offset), e.g. 3500.0 + 2 gives "3502.0".
							if("--".equals(keyBoardView.quotePacket.getBid1PriceText()) || "--".equals(keyBoardView.quotePacket.getAsk1PriceText())){
								this.keyBoardView.quoteValues = (new String[] { this.keyBoardView.quotePacket.getBid1PriceText(), keyBoardView.quotePacket.getAsk1PriceText(),
										String.valueOf(keyBoardView.quotePacket.getUpPrice()),this.keyBoardView.quotePacket.getDownPriceText(),"0"});
							}else
								this.keyBoardView.quoteValues = (new String[] { this.keyBoardView.quotePacket.getBid1PriceText(), keyBoardView.quotePacket.getAsk1PriceText(),
										String.valueOf(keyBoardView.quotePacket.getUpPrice()),this.keyBoardView.quotePacket.getDownPriceText(),
										String.valueOf(java.lang.Math.floor(Double.valueOf(this.keyBoardView.quotePacket.getAsk1PriceText()) + Float.valueOf(keyBoardView.priceOffset) ))});

						}
						// The numeric up and down prices go alongside the text array, with the
						// current keyboardMode.
						if(this.keyBoardView.quotePacket!=null)
							this.keyBoardView.softKeyBoard.setOrderOptions("open", this.keyBoardView.quoteValues, this.keyBoardView.priceOffset,this.keyBoardView.quotePacket.getUpPrice(),this.keyBoardView.quotePacket.getDownPrice(),this.keyBoardView.keyboardMode);
						keyBoardView.contractCode = bailQuery.getContractCode();

						// Called even when quotePacket is null, in which case quoteValues and the
						// keyboard options are left untouched.
						FastBuySellKeyBoardView.updatePriceFromPacketOf(keyBoardView, keyBoardView.quotePacket);
						break label0;


					case FutsEntrustPriceQuery.FUNCTION_ID:

						FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(body);
						// Without realtime data or a non-blank enable amount, the handler returns
						// and the keyboard is left unchanged.
						if (keyBoardView.realtime != null && !Tool.isTrimEmpty(priceQuery.getEnableAmount()))
							keyBoardView.keyboardMode = (int)Float.parseFloat(priceQuery.getEnableAmount());
						else
							return;
						keyBoardView.quoteValues = (new String[] { keyBoardView.buyPriceText, keyBoardView.sellPriceText, (new StringBuilder()).append("").append(keyBoardView.realtime.getUpLimitPrice()).toString(),
								(new StringBuilder()).append("").append(keyBoardView.realtime.getDownLimitPrice()).toString() });
						keyBoardView.softKeyBoard.setOrderOptions("open", keyBoardView.quoteValues, keyBoardView.priceOffset, keyBoardView.realtime.getUpLimitPrice(), keyBoardView.realtime.getDownLimitPrice(), keyBoardView.keyboardMode);
						break label0;

					case FutsEntrustConfirmPacket.FUNCTION_ID:
						FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket(body);
						// A reply without an entrust amount leaves the switch and returns with no
						// message.
						if (confirmPacket.getEntrustAmount() != null)
						{
							// Success needs the event's error number to be "0" and the packet's
							// own error number to be empty or "0".
							if ("0".equals(event.getErrorNo()) && (Tool.isEmpty((CharSequence) confirmPacket.getErrorNo()) || "0".equals(confirmPacket.getErrorNo())))
							{
								String direction = null;
								if (event.getRequestPacket() != null && event.getRequestPacket().getBuffer() != null)
								{
									// The direction is read from the request buffer carried by the
									// event; without one it stays null and the follow-up branch is
									// skipped.
									FutsEntrustConfirmPacket requestPacket = new FutsEntrustConfirmPacket(event.getRequestPacket().getBuffer());
									direction = requestPacket.getString("futures_direction");
								}
								// A follow-up is sent only when the direction is "4" or "平今仓", the
								// market flag is F3 or F5, and the first order was marked over the
								// limit.
								if (("4".equals(direction) || "平今仓".equals(direction)) && ("F3".equals(keyBoardView.marketFlag)|| "F5".equals(keyBoardView.marketFlag)) && keyBoardView.amountExceedsLimit)
								{
									keyBoardView.amountExceedsLimit = false;
									keyBoardView.skipLimitCheck = true;
									// The follow-up sends the remainder, e.g. 10 ordered with 6
									// available sends 4; skipLimitCheck marks the next reply as
									// the follow-up's.
									keyBoardView.sendEntrust(keyBoardView.pendingDirection, "平仓", keyBoardView.stock.getCodeInfo().getCode(), keyBoardView.entrustAmount - keyBoardView.availableAmount, keyBoardView.stock.getStockName(), true);
								} else
								{
									if (keyBoardView.skipLimitCheck)
										keyBoardView.skipLimitCheck = false;
									String entrustNo = confirmPacket.getEntrustNo();
									String successMessage = "委托成功";
									if (entrustNo != null && entrustNo.trim().length() > 0)
										successMessage = (new StringBuilder()).append("委托成功\n委托编号：").append(entrustNo).toString();
									AlertTools.showWarningDialog(keyBoardView.activity, successMessage);
								}
							} else
							{
								String failMessage = "委托失败\n";
								// A failed follow-up uses its own message in place of the generic
								// failure text, and both flags are reset.
								if (keyBoardView.skipLimitCheck)
								{
									failMessage = "平今成功,平昨失败\n";
									keyBoardView.skipLimitCheck = false;
								} else if (keyBoardView.amountExceedsLimit)
									keyBoardView.amountExceedsLimit = false;
								AlertTools.showWarningDialog(keyBoardView.activity, (new StringBuilder()).append(failMessage).append(confirmPacket.getErrorInfo()).toString());
							}
							return;
						}
						break;
					}
				return;
			}
			// Reached only for a non-zero return code; a failed confirm resets both flags so no
			// follow-up state outlives the failed order.
			if (event.getFunctionId() == FutsEntrustConfirmPacket.FUNCTION_ID)
			{
				if (keyBoardView.skipLimitCheck)
					keyBoardView.skipLimitCheck = false;
				if (keyBoardView.amountExceedsLimit)
					keyBoardView.amountExceedsLimit = false;
				ToastTools.showToast(keyBoardView.activity, event.getErrorInfo());
			} else
			if (event.getFunctionId() != FutsEntrustPriceQuery.FUNCTION_ID)
				ToastTools.showToast(keyBoardView.activity, event.getErrorInfo());
			else
				HsLog.error((new StringBuilder()).append("FunctionId==1003").append(event.getErrorInfo()).toString());
		}
	}
}
