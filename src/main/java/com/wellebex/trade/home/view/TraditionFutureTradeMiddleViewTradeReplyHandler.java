/*
 * Network reply handler for the traditional futures order form. It branches on each
 * INetworkEvent's function id and writes results into the shared middle view. On failure it clears
 * the split-close flags for entrust replies and resets keyboard limits for price queries. On
 * success it turns a price query into maximum open amounts and an entrust reply into a result
 * dialog or a pending split leg. A position query goes to checkPositionQuery, a contract bail
 * query becomes a cached code message plus a queued order, and a deposit query becomes a
 * required-margin figure.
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
import com.wellebex.tool.ToastTools;
import com.wellebex.trade.home.model.TradeSendMsg;
import com.wellebex.trade.view.FutureTradeDialog;

import java.text.DecimalFormat;

class TraditionFutureTradeMiddleViewTradeReplyHandler extends HsHandler {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewTradeReplyHandler(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be an INetworkEvent; any other object makes this cast fail.
        INetworkEvent event = (INetworkEvent) msg.obj;
        // A non-zero return code counts as failure, and progress is dismissed for every failed
        // function.
        if (event.getReturnCode() != 0) {
            this.middleView.dismissProgress();
            if (event.getFunctionId() == FutsEntrustConfirmPacket.FUNCTION_ID) {
                // Both split-close flags are cleared, so a failed entrust leaves no leg pending.
                if (this.middleView.pendingSubmit) {
                    this.middleView.pendingSubmit = false;
                }
                if (this.middleView.pendingClose) {
                    this.middleView.pendingClose = false;
                }
                ToastTools.showToast(this.middleView.getContext(), event.getErrorInfo());
            } else if (FutsEntrustPriceQuery.FUNCTION_ID != event.getFunctionId()) {
            } else {
                // A failed price query with no quote loaded changes nothing. With a quote, the
                // keyboard gets the quote's price limits, no order type and a zero maximum.
                if (this.middleView.realtime == null) {
                    return;
                }
                this.middleView.numericKeyBoard.setOrderOptions(null, this.middleView.orderParams, this.middleView.priceStep, this.middleView.realtime.getUpperLimit(), this.middleView.realtime.getLowerLimit(), 0);
            }
        } else {
            int functionId = event.getFunctionId();
            byte[] data = event.getMessageBody();
            // A successful reply without a body is ignored, whatever its function id.
            if (data == null) {
                return;
            }
            switch (functionId) {
                case FutsEntrustPriceQuery.FUNCTION_ID:
                    // If no quote is loaded or the enable amount is blank, handling ends here with
                    // every amount unchanged.
                    FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(data);
                    if (this.middleView.realtime == null) {
                        return;
                    }
                    if (Tool.isBlank(priceQuery.getEnableAmount())) {
                        return;
                    }
                    if (priceQuery.getEnableAmount() != "") {
                        // The amount is parsed as a float and truncated toward zero, so "12.0"
                        // gives 12 and "3.9" gives 3. The same conversion is used for both side
                        // maximums below.
                        this.middleView.maxOpenAmount = (int) Float.parseFloat(priceQuery.getEnableAmount());
                    } else {
                        this.middleView.maxOpenAmount = 0;
                    }
                    HsLog.error(new StringBuilder().append("最大开仓手数：").append(priceQuery.getEnableAmount()).append("============").append(event.getEventId()).append("=======").append(this.middleView.sellPriceRequestId).append("===").append(this.middleView.buyPriceRequestId).toString());
                    // The event id tells which side this reply answers: buyPriceRequestId updates
                    // the buy maximum and sellPriceRequestId the sell maximum. An unmatched id
                    // still updates maxOpenAmount.
                    if (this.middleView.buyPriceRequestId == event.getEventId()) {
                        this.middleView.buyEnableAmount = (int) Float.parseFloat(priceQuery.getEnableAmount());
                    }
                    if (this.middleView.sellPriceRequestId == event.getEventId()) {
                        this.middleView.sellEnableAmount = (int) Float.parseFloat(priceQuery.getEnableAmount());
                    }
                    String stockCode = "";
                    if (this.middleView.stock != null) {
                        stockCode = this.middleView.stock.getStockTypeCode();
                    }
                    this.middleView.numericKeyBoard.setFuturesType(Tool.isFuturesType(stockCode));
                    // Both sides are shown, so the side this reply did not answer keeps its last
                    // known value.
                    this.middleView.numericKeyBoard.setMaxPositionText(new StringBuilder().append("").append(this.middleView.buyEnableAmount).toString(), new StringBuilder().append("").append(this.middleView.sellEnableAmount).toString());
                    this.middleView.numericKeyBoard.setOrderOptions("open", this.middleView.orderParams, this.middleView.priceStep, this.middleView.realtime.getUpperLimit(), this.middleView.realtime.getLowerLimit(), this.middleView.maxOpenAmount);
                    return;
                case FutsEntrustConfirmPacket.FUNCTION_ID:
                    FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(data);
                    // A reply without a dataset is dropped with no dialog, no flag change and no
                    // refresh.
                    if (packet.getDataset() == null) {
                        return;
                    }
                    // Failure means either a non-"0" event error number, or a packet error number
                    // that is non-empty and not "0". Either case shows the packet's error text and
                    // skips the refresh at the end.
                    if (!"0".equals(event.getErrorNo()) || (!Tool.isEmpty((CharSequence) packet.getErrorNo()) && !"0".equals(packet.getErrorNo()))) {
                        String message = new StringBuilder().append("委托失败\n").append(packet.getErrorInfo()).toString();
                        FutureTradeDialog.getInstance().createDialog(this.middleView.getContext(), 8, message);
                        FutureTradeDialog.getInstance().show();
                        return;
                    }
                    String futuresDirection = null;
                    // The direction is read from the request that was sent, not from the reply,
                    // and stays null when the request buffer is missing.
                    if (event.getRequestPacket() != null && event.getRequestPacket().getBuffer() != null) {
                        futuresDirection = new FutsEntrustConfirmPacket(event.getRequestPacket().getBuffer()).getInfoByParam("futures_direction");
                    }
                    // A close-today order on F3/F5 with a pending split is only the first leg
                    if (!"4".equals(futuresDirection) && !"平今仓".equals(futuresDirection)
                            || !"F3".equals(this.middleView.exchangeFlag) && !"F5".equals(this.middleView.exchangeFlag)
                            || !this.middleView.pendingClose) {
                        // Reached for a normal order or the last leg of a split close; clearing
                        // pendingSubmit marks the split as finished.
                        if (this.middleView.pendingSubmit) {
                            this.middleView.pendingSubmit = false;
                        }
                        // Tracked only in this branch, so the first leg of a split close is not
                        // counted.
                        MobclickAgentUtils.trackEvent(this.middleView.context, "trade_trade");
                        String results = "委托成功";
                        String entrustNo = packet.getEntrustNo();
                        // A blank or null entrust number gives the plain success text without a
                        // number line.
                        if (entrustNo != null && entrustNo.trim().length() > 0) {
                            results = new StringBuilder().append("委托成功\n委托编号：").append(entrustNo).toString();
                        }
                        // The entrust number goes to the stop-loss view only while a stop-loss was
                        // requested, and may be null here.
                        if (this.middleView.isStopLossTrigger) {
                            this.middleView.stopLossView.setEntrustNo(entrustNo);
                        }
                        FutureTradeDialog.getInstance().createDialog(this.middleView.getContext(), 8, results);
                        FutureTradeDialog.getInstance().show();
                    } else {
                        // First leg of a split close: pendingClose is consumed, pendingSubmit is
                        // raised, and no dialog is shown for this leg.
                        this.middleView.pendingClose = false;
                        this.middleView.pendingSubmit = true;
                        if (!"买入".equals(this.middleView.tradeDirection)) {
                            "卖出".equals(this.middleView.tradeDirection);
                        }
                    }
                    // Both branches reach this point, so the listener refresh and tab switch
                    // follow every accepted entrust reply, first legs included.
                    this.middleView.pendingDirection = this.middleView.tradeDirection;
                    this.middleView.listener.notifyDataChanged();
                    this.middleView.listener.setTabIndex(Keys.sdkIntThree);
                    return;
                case 1503:
                    // maxOpenAmount is zeroed before parsing, even when the reply turns out to
                    // have no dataset.
                    this.middleView.maxOpenAmount = 0;
                    TradeQuery trade = new TradeQuery(data);
                    // The parsed query is given the same function id before it is passed on.
                    trade.setFunctionId(1503);
                    if (trade.getDataset() != null) {
                        TraditionFutureTradeMiddleView.checkPositionQuery(this.middleView, trade);
                        return;
                    }
                    return;
                case FutsContractBailQuery.FUNCTION_ID:
                    // Progress is dismissed as soon as the bail reply arrives, before it is
                    // parsed.
                    this.middleView.dismissProgress();
                    FutsContractBailQuery query = new FutsContractBailQuery(data);
                    String exchangeType = query.getExchangeType();
                    // With an empty exchange type, nothing is cached and no order is queued.
                    if (!TextUtils.isEmpty(exchangeType)) {
                        CodeMessage codeMessage = new CodeMessage();
                        codeMessage.setCode(query.getContractCode());
                        codeMessage.setProdCode(query.getContractCode());
                        codeMessage.setMarketType(exchangeType);
                        // The cache key is the contract field's current text, while the stored
                        // code comes from the reply.
                        this.middleView.codeMessageMap.put(this.middleView.stockNameEdit.getText().toString(), codeMessage);
                        // The pending order is looked up by the event id it was sent under; when
                        // none is stored, only the cache entry is added.
                        TradeSendMsg sendMsg = this.middleView.sendMsgMap.get(event.getEventId());
                        if (sendMsg != null) {
                            // The order is posted to this handler's queue rather than run inline,
                            // so it starts after this reply has been handled.
                            post(new TraditionFutureTradeMiddleViewPendingOrderRunnable(this, sendMsg));
                            return;
                        }
                        return;
                    }
                    return;
                case FutsCashDepositQueryPacket.FUNCTION_ID:
                    FutsCashDepositQueryPacket depositPacket = new FutsCashDepositQueryPacket(data);
                    String feeAmount = depositPacket.getFeeAmount();
                    this.middleView.marginRatio = depositPacket.getMarginRatio();
                    // Any blank input, or a missing quote, shows "--" instead of a number.
                    if (Tool.isBlank(feeAmount) || Tool.isBlank(this.middleView.marginRatio) || Tool.isBlank(this.middleView.contractUnit) || this.middleView.realtime == null) {
                        this.middleView.requiredMargin = "--";
                    } else {
                        // The pattern always prints two decimals and at least one integer digit,
                        // with no grouping.
                        DecimalFormat format = new DecimalFormat("#######0.00");
                        double needAmount = 0.0d;
                        try {
                            // Margin = latest price × margin ratio × contract unit + fee. Example:
                            // 3500 × 0.1 × 10 + 5 = 3505, shown as "3505.00". A parse failure
                            // leaves needAmount at 0, shown as "0.00".
                            needAmount = (this.middleView.realtime.getNewPrice() * Double.parseDouble(this.middleView.marginRatio) * Double.parseDouble(this.middleView.contractUnit)) + Double.parseDouble(feeAmount);
                        } catch (Exception e) {
                        }
                        this.middleView.requiredMargin = format.format(1.0d * needAmount);
                    }
                    String stockTypeCode = "";
                    if (this.middleView.stock != null) {
                        stockTypeCode = this.middleView.stock.getStockTypeCode();
                    }
                    // The futures mode is refreshed before the margin text is set, using an empty
                    // code when no stock is loaded.
                    this.middleView.numericKeyBoard.setFuturesType(Tool.isFuturesType(stockTypeCode));
                    this.middleView.numericKeyBoard.setMarginText(this.middleView.requiredMargin);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onResult(Message msg) {
    }
}
