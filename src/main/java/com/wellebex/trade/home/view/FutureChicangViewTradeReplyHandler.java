/*
 * Handles replies to trade requests made from the position view. An entrust confirmation shows a
 * success dialog and records a tracking event. It then asks the middle listener to refresh the
 * positions and switch its tab. A 1503 reply is parsed as a TradeQuery and stored on the current
 * session as the primary query and as the only entry of the credit query map. It is then used to
 * redraw the positions with no row expanded. A null object, an object that is not an
 * INetworkEvent, and any other function id are ignored.
 */
package com.wellebex.trade.home.view;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.Keys;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;

import java.util.HashMap;

class FutureChicangViewTradeReplyHandler extends HsHandler {
    final FutureChicangView chicangView;

    FutureChicangViewTradeReplyHandler(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onResult(Message msg) {
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof INetworkEvent) {
            String text;
            INetworkEvent event = (INetworkEvent)msg.obj;
            switch (event.getFunctionId()) {
                case FutsEntrustConfirmPacket.FUNCTION_ID:
                    text = (new FutsEntrustConfirmPacket(event.getMessageBody())).getEntrustNo();
                    // A number made only of spaces counts as missing, so the dialog then shows
                    // only the plain success text.
                    if (text != null && text.trim().length() > 0) {
                        text = "委托成功\n委托编号：" + text;
                    } else {
                        text = "委托成功";
                    }

                    FutureTradeDialog.getInstance().show(this.chicangView.context, 8, text);
                    FutureTradeDialog.getInstance().showDialog();
                    MobclickAgentUtils.trackEvent(this.chicangView.context, "trade_ID");
                    this.chicangView.middleListener.refreshPositions();
                    this.chicangView.middleListener.setTabIndex(Keys.sdkIntThree);
                    break;
                case 1503:
                    TradeQuery query = new TradeQuery(event.getMessageBody());
                    HashMap queries = new HashMap();
                    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                    // Without a current session the reply is dropped before anything is stored or
                    // redrawn.
                    if (session == null) {
                        return;
                    }

                    // The key joins the account content and trade server strings, the same form
                    // loadTabData in FutureTradeBottomView uses to look up the futures, option and
                    // OTC queries.
                    queries.put(session.getAccountContent() + session.getTradeServer(), query);
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPrimaryQuery(query);
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setCreditQueries(queries);
                    // Along with expanded = false, this is the same reset loadTabData applies
                    // before redrawing the position tab.
                    this.chicangView.expandedIndex = -this.chicangView.expandedIndex;
                    this.chicangView.expanded = false;
                    this.chicangView.refreshPositions(query);
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
