/*
 * Receives replies to futures trade requests and updates a FutureTradeMiddleView from them,
 * branching on the reply's function id. A non-zero return code only dismisses progress and resets
 * state. A successful reply with a body updates contract info, margin, position data, the buy/sell
 * enable amounts or the order result. The view's amountTruncated and skipCloseConfirm flags carry
 * a two-step close across replies: a successful close-today order may submit a second close order,
 * and the reply to that second order is reported with both outcomes. Orders held in sendMessages
 * under a request id are resumed when the contract query with that event id succeeds.
 */
package com.wellebex.trade.home.view;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsCashDepositQueryPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.constant.Keys;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.model.TradeSendMsg;
import com.wellebex.trade.view.FutureTradeDialog;

import java.text.DecimalFormat;

class FutureTradeMiddleViewTradeReplyHandler extends HsHandler {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewTradeReplyHandler(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onResult(Message msg) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message must carry an INetworkEvent in obj; any other object makes this cast
        // throw.
        INetworkEvent event = (INetworkEvent) msg.obj;
        if (event.getReturnCode() != 0)// 有错误
        {
            // On any error the progress indicator is dismissed first, whatever the function id.
            middleView.dismissProgress();
            if (event.getFunctionId() == FutsEntrustConfirmPacket.FUNCTION_ID) {
                // A failed order clears both split-close flags, so the next order starts without a
                // pending second leg.
                if (middleView.amountTruncated) {
                    middleView.amountTruncated = false;
                }
                if (middleView.skipCloseConfirm) {
                    middleView.skipCloseConfirm = false;
                }
            } else if (FutsEntrustPriceQuery.FUNCTION_ID == event.getFunctionId()) {
                // On a failed price query the keyboard still gets the price options, with no order
                // type and a max amount of 0; without a quote nothing is shown.
                if (middleView.realTimeData == null)
                    return;
                middleView.softKeyBoard.setOrderOptions(null, middleView.priceItems,
                        middleView.priceStep, middleView.realTimeData.getUpLimitPrice(),
                        middleView.realTimeData.getDownLimitPrice(), 0);
            }

        } else {
            int funcNo = event.getFunctionId();
            byte[] data = event.getMessageBody();
            // A successful reply without a body is ignored.
            if (data != null) {
                switch (funcNo) {
                    case FutsContractBailQuery.FUNCTION_ID: {
                        middleView.dismissProgress();
                        FutsContractBailQuery query = new FutsContractBailQuery(
                                data);
                        // Only a reply with a non-blank exchange type is cached and resumes a
                        // waiting order.
                        String futuExchType = query.getFutuExchType();
                        if (!TextUtils.isEmpty(futuExchType)) {
                            com.wellebex.common.model.CodeMessage codeMessage = new CodeMessage();
                            codeMessage.setCode(query.getContractCode());
                            codeMessage.setStockName(query.getContractCode());
                            // 期货交易所类别
                            codeMessage.setMarketType(futuExchType);
                            // The cache key is the text currently in the stock name field, while
                            // the entry's code and name are both the contract code.
                            middleView.codeMessageCache.put(middleView.stockNameEdit
                                    .getText().toString(), codeMessage);

                            // 如果发现缓存中有该请求，并且查询期货合约响应成功，则发送后续交易请求
                            int requestID = event.getEventId();
                            TradeSendMsg sendMsg = middleView.sendMessages
                                    .get(requestID);
                            if (sendMsg != null) {
                                // The held order is posted to this handler, so it runs after the
                                // current message finishes rather than inside it.
                                post(new FutureTradeMiddleViewPendingOrderRunnable(this, sendMsg));
                            }
                        }
                    }
                    // 继续执行下面的保证金处理
                    case FutsCashDepositQueryPacket.FUNCTION_ID:
                        // This case is reached both by its own replies and by fall-through from
                        // the contract query; in the latter case the same body is read as a
                        // deposit packet.
                        FutsCashDepositQueryPacket depositPacket = new FutsCashDepositQueryPacket(
                                data);
                        String openBailBalance = depositPacket
                                .getOpenBailBalance();
                        // The ratio is stored on the view even when blank; the blank check below
                        // then shows "--".
                        middleView.openBailRatio = depositPacket.getOpenBailRatio();
                        HsLog.error("======OpenBailRatio====" + middleView.openBailRatio
                                + "-------amountPerHand--"
                                + middleView.amountPerHand + "==="
                                + "bailBalance=" + openBailBalance);
                        // 按开仓保证金比例、每手数量和保证金余额计算
                        if (Tool.isBlankValue(openBailBalance)
                                || Tool.isBlankValue(middleView.openBailRatio)
                                || Tool.isBlankValue(middleView.amountPerHand)
                                || middleView.realTimeData == null) {
                            middleView.marginText = "--";
                        } else {
                            // Margin is newPrice × ratio × amountPerHand + balance, to two
                            // decimals: price 100, ratio "0.1", per hand "10" and balance "5" give
                            // "105.00".
                            DecimalFormat decFormat = new DecimalFormat(
                                    "#######0.00");
                            middleView.marginText = decFormat
                                    .format(middleView.realTimeData
                                            .getNewPrice()
                                            * Double
                                                    .parseDouble(middleView.openBailRatio)
                                            * Double
                                                    .parseDouble(middleView.amountPerHand)
                                            + Double
                                                    .parseDouble(openBailBalance)
                                            * 1);
                        }
                        String productCode = null;
                        if (middleView.currentStock != null) {
                            productCode = middleView.currentStock
                                    .getStockTypeCode();
                        }

                        if (middleView.currentStock != null) {
                            // The keyboard's futures flag follows the current stock's type code
                            // and is left unchanged when there is no current stock.
                            middleView.softKeyBoard.setFuturesType(Tool
                                    .isFuturesType(middleView.currentStock
                                            .getStockTypeCode()));
                        }
                        middleView.softKeyBoard.setMarginText(middleView.marginText);
                        break;
                    // A 1503 result resets maxOpenAmount before the dataset is handed to the
                    // view.
                    case 1503:
                        middleView.maxOpenAmount = 0;
                        TradeQuery positionQuery = new TradeQuery(data);
                        positionQuery.setFunctionId(1503);
                        // Product info is requested only when the position reply decodes to a
                        // dataset; maxOpenAmount is reset either way.
                        if (positionQuery.getDatasetAsObject() != null) {
                            FutureTradeMiddleView.requestProductInfoComplicated(middleView, positionQuery);
                        }
                        break;
                    case 217: {
                        event.getEventId();
                        int currentRequestId = middleView.requestCount;
                    }
                    break;
                    case FutsEntrustPriceQuery.FUNCTION_ID: {
                        FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(
                                data);
                        // Without a quote the reply is dropped before maxOpenAmount changes.
                        if (middleView.realTimeData == null)
                            return;
                        if (Tool.isBlankValue(priceQuery
                                .getEnableAmount())) {
                            middleView.maxOpenAmount = 0;
                        } else {
                            // The enable amount is parsed as a float and truncated, so "12.7"
                            // becomes 12.
                            middleView.maxOpenAmount = (int) Float.parseFloat(priceQuery
                                    .getEnableAmount());
                        }

                        // The same handler serves two requests; the event id decides whether the
                        // value is stored in buyEnableAmount or sellEnableAmount.
                        if (middleView.buyPriceRequestId == event.getEventId()) {
                            middleView.buyEnableAmount = middleView.maxOpenAmount;
                        }
                        if (middleView.sellPriceRequestId == event.getEventId()) {
                            middleView.sellEnableAmount = middleView.maxOpenAmount;
                        }
                        if (middleView.currentStock != null) {
                            middleView.softKeyBoard.setFuturesType(Tool
                                    .isFuturesType(middleView.currentStock
                                            .getStockTypeCode()));
                        }
                        // Both amounts are shown each time, so the side not matched by this reply
                        // keeps its earlier value on screen.
                        middleView.softKeyBoard.setMaxPositionText("" + middleView.buyEnableAmount, ""
                                + middleView.sellEnableAmount);
                        middleView.futureTradeStopLossView.setPriceStep(middleView.priceStep);
                        // The order options are set to "open" with maxOpenAmount from this reply,
                        // whichever side it answered.
                        middleView.softKeyBoard.setOrderOptions("open",
                                middleView.priceItems, middleView.priceStep,
                                middleView.realTimeData.getUpLimitPrice(),
                                middleView.realTimeData.getDownLimitPrice(), middleView.maxOpenAmount);
                    }
                    break;

                // 期货委托下单
                    case FutsEntrustConfirmPacket.FUNCTION_ID:
                    FutsEntrustConfirmPacket entrustPacket = new FutsEntrustConfirmPacket(
                            data);
                    if (entrustPacket.getDatasetAsObject() != null) {
                        // Success needs the event's error number to be "0" and the packet's error
                        // number to be empty or "0"; a reply with no dataset shows nothing.
                        if ("0".equals(event.getErrorNo())
                                && ((Tool.isEmptyText(entrustPacket.getErrorNo())) || "0"
                                .equals(entrustPacket.getErrorNo()))) {
                            // 委托成功
                            // 如果是分批平今操作
                            String directionText = null;
                            if (event.getRequestPacket() != null) {
                                if (event.getRequestPacket().getBuffer() != null) {
                                    // The direction comes from the sent request's buffer,
                                    // re-parsed as an entrust packet; with no request or buffer it
                                    // stays null and the second leg is skipped.
                                    FutsEntrustConfirmPacket requestPacket = new FutsEntrustConfirmPacket(
                                            event.getRequestPacket().getBuffer());
                                    directionText = requestPacket.getFieldValue("futures_direction");
                                }
                            }
                            // A second order starts only when the sent direction is "4" or "平今仓",
                            // the product code is F3 or F5, and amountTruncated was set.
                            if (("4".equals(directionText)
                                    || "平今仓".equals(directionText))
                                    && ("F3".equals(middleView.productCode) || "F5"
                                    .equals(middleView.productCode))
                                    && middleView.amountTruncated) {
                                // skipCloseConfirm marks that the second leg is in flight, so its result
                                // is reported as the second leg's outcome.
                                middleView.amountTruncated = false;
                                middleView.skipCloseConfirm = true;
                                // 买入和卖出方向要对调
                                String newDirection = "";
                                // The second leg reverses the current direction; any direction
                                // other than the two checked leaves it as "".
                                if ("买入".equals(middleView.currentDirection)) {
                                    newDirection = "卖出";
                                } else if ("卖出".equals(middleView.currentDirection)) {
                                    newDirection = "买入";
                                }
                                // The second leg closes the remaining amount: entrustAmountValue
                                // 10 with todayOpenAmount 6 submits "4", with an empty code.
                                FutureTradeMiddleView.checkStopLossAndSubmit(middleView,
                                        (middleView.entrustAmountValue - middleView.todayOpenAmount)
                                                + "",
                                        "",
                                        newDirection, // 平昨方向
                                        "平仓"); // 平昨操作
                            } else {
                                // Clearing the flag here means a successful second leg ends the
                                // sequence.
                                if (middleView.skipCloseConfirm) {
                                    middleView.skipCloseConfirm = false;
                                }

                                MobclickAgentUtils.trackEvent(
                                        middleView.appContext, "trade_trade");

                                String text = "委托成功";
                                String entrustnumber = entrustPacket
                                        .getEntrustNo();
                                // The entrust number is appended only when it is not blank after
                                // trimming.
                                if (entrustnumber != null
                                        && entrustnumber.trim().length() > 0) {
                                    text += "\n委托编号：" + entrustnumber;
                                }

                                middleView.priceEdit.setText(FutureTradeMiddleView.opponentPriceLabel);
                                // A stop-loss order hands the entrust number to the stop-loss
                                // view, even when it is null.
                                if (middleView.stopLossOrder) {
                                    middleView.futureTradeStopLossView
                                            .setEntrustNo(entrustnumber);
                                }

                                FutureTradeDialog.getInstance()
                                        .createDialog(
                                                middleView.getContext(),
                                                8, text);
                                FutureTradeDialog.getInstance()
                                        .show();
                            }
                            // The listener is notified and the tab switched after any success,
                            // including when a second leg was just submitted.
                            middleView.listener.notifyDataChanged();
                            middleView.listener.setTabIndex(Keys.sdkIntThree);
                        } else {
                            String errmsg = "";
                            // A failure while skipCloseConfirm is set means the close-today leg already
                            // succeeded and only the second leg failed.
                            if (middleView.productCode != null
                                    && ("F3".equals(middleView.productCode) || "F5"
                                    .equals(middleView.productCode))
                                    && middleView.skipCloseConfirm) {
                                // Unlike a plain failure, this branch also tracks the trade and
                                // clears the stock name, its tag and the price field.
                                errmsg = "平今成功,平昨失败\n"
                                        + entrustPacket.getErrorInfo();
                                middleView.skipCloseConfirm = false;

                                MobclickAgentUtils.trackEvent(
                                        middleView.appContext, "trade_trade");

                                middleView.stockNameEdit.setTag("");
                                middleView.stockNameEdit.setText("");
                                middleView.priceEdit
                                        .setText(FutureTradeMiddleView.opponentPriceLabel);
                            } else {
                                // A plain failure leaves the entered fields and amountTruncated as
                                // they are.
                                errmsg = "委托失败\n" + entrustPacket.getErrorInfo();
                            }
                            FutureTradeDialog.getInstance()
                                    .createDialog(
                                            middleView.getContext(),
                                            8, errmsg);
                            FutureTradeDialog.getInstance()
                                    .show();
                        }
                    }
                    break;
                }
            }

        }

    }
}
